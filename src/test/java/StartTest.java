/*
 * Drives the program as a user would, through the AppletViewer host: each test opens the start
 * page, clicks its button and checks the WuerfelFrame that appears by its config, plot and status
 * text. Every test body runs in invokeAndWait on the event thread, and doClick runs the listeners
 * at once, so state can be read straight after a click. After each test all frames are disposed.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.io.File;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The jobs as a user does them: start page in the host stand-in, its button, the window. */
class StartTest {

	private AppletViewer viewer;

	/** Starts the applet under the stand-in and clicks its start button. */
	private WuerfelFrame starten() {
		viewer = new AppletViewer();
		viewer.setVisible(true);
		// The start button must be the applet's first component and carry an icon.
		JButton start = (JButton) viewer.applet.getContentPane().getComponent(0);
		assertNotNull(start.getIcon());
		start.doClick();
		for (Frame frame : Frame.getFrames()) {
			// getFrames also lists windows disposed by earlier tests, so only a visible
			// WuerfelFrame counts.
			if (frame instanceof WuerfelFrame && frame.isVisible()) return (WuerfelFrame) frame;
		}
		throw new AssertionError("Kein WuerfelFrame geöffnet");
	}

	private static String status(WuerfelFrame fenster) {
		try {
			// Reads the whole status document, from offset 0 up to its length.
			return fenster.statusPanel.getDocument().getText(0, fenster.statusPanel.getDocument().getLength());
		} catch (BadLocationException e) {
			throw new AssertionError(e);
		}
	}

	@AfterEach
	void schliessen() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Frame frame : Frame.getFrames()) frame.dispose();
		});
	}

	@Test
	void wuerfelnSummiertUndZuruecksetzenLoescht() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			WuerfelFrame fenster = starten();
			assertTrue(status(fenster).contains("1 Würfel"));
			fenster.buttonWuerfeln.doClick();
			fenster.buttonWuerfeln.doClick();
			// At the start value of 100 throws per run, two clicks sum to 200.
			assertEquals(200, fenster.conf.wuerfeGesamt);
			assertTrue(status(fenster).contains("Aufsummierte Würfe: 200 Würfe"));
			fenster.buttonReset.doClick();
			assertEquals(0, fenster.conf.wuerfeGesamt);
			assertTrue(status(fenster).contains("Aufsummierte Würfe: 0 Würfe"));
		});
	}

	@Test
	void neueWuerfelzahlSetztZurueckUndKurveVerschwindet() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			WuerfelFrame fenster = starten();
			fenster.buttonWuerfeln.doClick();
			// setValue fires stateChanged just as an arrow click would, and the summed total is
			// expected back at 0.
			fenster.spinnerWuerfel.setValue(2);
			assertEquals(0, fenster.conf.wuerfeGesamt);
			assertTrue(status(fenster).contains("2 Würfel"));
			fenster.buttonWuerfeln.doClick();
			fenster.spinnerSeiten.setValue(20);
			assertEquals(0, fenster.conf.wuerfeGesamt);
			assertTrue(status(fenster).contains("20 Seiten"));

			assertTrue(status(fenster).contains("Näherung Normalverteilung"));
			fenster.boxNV.doClick();
			assertFalse(status(fenster).contains("Näherung Normalverteilung"));
			assertFalse(fenster.koordinatensystem.zeigeNV);
		});
	}

	@Test
	void hilfeZeigtDieAnleitung() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			starten().buttonHilfe.doClick();
			// gezeigt holds the last URL the host was asked to show; the file check needs the html
			// folder beside target/.
			assertTrue(viewer.gezeigt.toString().endsWith("/html/Anleitung_Grenzwertsatz.htm"));
			assertTrue(new File(viewer.gezeigt.getPath()).isFile());
		});
	}
}
