/*
 * Checks the numbers behind the curves: mean and spread from WuerfelConfig, and Wertetabelle's
 * exact, simulated and normal-approximation values for small dice sets.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class WertetabelleTest {

	private static WuerfelConfig config(int wuerfel, int seiten) {
		WuerfelConfig conf = new WuerfelConfig();
		conf.anzahlWuerfel = wuerfel;
		conf.anzahlSeiten = seiten;
		return conf;
	}

	@Test
	void mittelwertUndStandardabweichung() {
		// For 1 die with 6 sides the mean is (6+1)/2 = 3.5 and the deviation sqrt((36-1)/12/1) =
		// sqrt(35/12) ≈ 1.70783; for 2 dice with 20 sides, (400-1)/12/2 gives 399/24.
		assertEquals(3.5, config(1, 6).mittelwert());
		assertEquals(1.70783, config(1, 6).standardabweichung(), 1e-5);
		assertEquals(10.5, config(2, 20).mittelwert());
		assertEquals(Math.sqrt(399/24d), config(2, 20).standardabweichung(), 1e-12);
	}

	@Test
	void exakteVerteilungZweierWuerfel() {
		Wertetabelle tabelle = new Wertetabelle();
		tabelle.Reset(config(2, 6));
		double summe = 0;
		for (int s = 2; s <= 12; s++) {
			// With two six-sided dice the sum s comes up in 6-|s-7| of 36 ways, e.g. 7 gives 6/36
			// and 2 gives 1/36.
			assertEquals((6 - Math.abs(s - 7)) / 36d, tabelle.TheoretischeVerteilung(s), 1e-12);
			summe += tabelle.TheoretischeVerteilung(s);
		}
		assertEquals(1, summe, 1e-12);
		assertEquals(0, tabelle.TheoretischeVerteilung(1));
		assertEquals(0, tabelle.TheoretischeVerteilung(13));
	}

	@Test
	void simulationSummiertSichAufUndWirdZurueckgesetzt() {
		Wertetabelle tabelle = new Wertetabelle(config(2, 6));
		tabelle.Wuerfeln(100);
		// Wuerfeln returns the running total, so 100 then 150 throws give 250.
		assertEquals(250, tabelle.Wuerfeln(150));
		double summe = 0;
		for (int s = 2; s <= 12; s++) summe += tabelle.SimulationsVerteilung(s);
		assertEquals(1, summe, 1e-12);

		assertEquals(0, tabelle.ResetSim());
		for (int s = 2; s <= 12; s++) assertEquals(0, tabelle.SimulationsVerteilung(s));
		// ResetSim clears only the simulated values; the exact ones stay.
		assertEquals(6 / 36d, tabelle.TheoretischeVerteilung(7), 1e-12);
	}

	@Test
	void normalverteilungHatIhrMaximumAmMittelwert() {
		WuerfelConfig conf = config(2, 6);
		Wertetabelle tabelle = new Wertetabelle(conf);
		double spitze = tabelle.NormalVerteilung(conf.mittelwert());
		// The expected peak is half of 1/(sqrt(2π)σ); with σ = sqrt(35/24) ≈ 1.208 that is about
		// 0.165.
		assertEquals(1 / (Math.sqrt(2 * Math.PI) * conf.standardabweichung()) / 2, spitze, 1e-12);
		assertTrue(spitze > tabelle.NormalVerteilung(conf.mittelwert() - 0.5));
		assertTrue(spitze > tabelle.NormalVerteilung(conf.mittelwert() + 0.5));
	}
}
