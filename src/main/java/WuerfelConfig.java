/*
 * The settings of one dice experiment: dice, sides per die, throws per run, the throws summed so
 * far and which curves the plot shows, with the mean face value and its standard deviation.
 */
public class WuerfelConfig {

	/**Daten --------------------------------------------------------------*/
	public int anzahlWuerfel;
	public int anzahlSeiten;
	public int wuerfe;
	public long wuerfeGesamt;
	public boolean zeigeTh, zeigeNV, zeigeSim;

	/**External Functions --------------------------------------------------*/
	public double mittelwert() {
		//Mittlere Augenzahl eines Wuerfels
		return (anzahlSeiten+1)/2d;
	}

	public double standardabweichung() {
		//Standardabweichung der mittleren Augenzahl von anzahlWuerfel Wuerfeln
		return Math.sqrt((Math.pow(anzahlSeiten, 2)-1)/12d/anzahlWuerfel);
	}

}
