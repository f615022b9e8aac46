/*
 * The dice program's main window: the plot in the middle, the controls and the status text on
 * the right. Every change of a control goes into the one WuerfelConfig, from there into the plot,
 * and the status text is rebuilt from it.
 */
import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Holds the one WuerfelConfig that the plot also receives in its constructor, and listens to its
 * own controls: as ChangeListener for the spinners, as ActionListener for check boxes and buttons.
 */
public class WuerfelFrame extends JFrame implements ActionListener, ChangeListener {

	/**Daten ---------------------------------------------------------------*/
	private static final long serialVersionUID = 5170391546214458821L;

	//Controls
	WuerfelConfig conf = new WuerfelConfig();
	Koordinatensystem koordinatensystem;
	StatusPanel statusPanel = new StatusPanel();
	JSpinner spinnerWuerfel, spinnerSeiten, spinnerWuerfe;
	JCheckBox boxTh, boxNV, boxSim;
	JButton buttonWuerfeln, buttonReset, buttonHilfe;
	/**
	 * One-column grid that the three helper methods fill in call order, so the constructor's order
	 * of calls fixes the controls from top to bottom; it is built at declaration so it exists
	 * before they run.
	 */
	private JPanel steuerung = new JPanel(new GridLayout(0, 1));
	private String helpFile;
	private AppletContext appContext;

	/**Construct -----------------------------------------------------------*/
	public WuerfelFrame(String imageBase, String helpFile, AppletContext appContext) {
		super("Zentraler Grenzwertsatz mit Würfeln");
		this.helpFile = helpFile;
		this.appContext = appContext;
		try {
			// If the icon cannot be read, the IOException is ignored and the window just has no
			// icon of its own.
			setIconImage(ImageIO.read(WuerfelFrame.class.getResourceAsStream(imageBase+"logo.png")));
		} catch (IOException e) {}

		//Startwerte: 1 Wuerfel mit 6 Seiten, alle Kurven
		conf.anzahlWuerfel = 1;
		conf.anzahlSeiten = 6;
		// The start values must be in conf before the plot is built and before the spinner models
		// read them; wuerfeGesamt stays at the field default 0.
		conf.wuerfe = 100;
		conf.zeigeTh = conf.zeigeNV = conf.zeigeSim = true;
		koordinatensystem = new Koordinatensystem(conf);
		koordinatensystem.setPreferredSize(new Dimension(640, 480));

		//Controls, mit den Startwerten aus conf
		spinnerWuerfel = neuerSpinner("Anzahl Würfel", new SpinnerNumberModel(conf.anzahlWuerfel, 1, 10, 1));
		// Ranges are 1 to 10 dice, 2 to 20 sides and 1 to 100000 throws, stepping by 100; the
		// models hold Integer values, which UpdateConfig casts back.
		spinnerSeiten = neuerSpinner("Anzahl Seiten pro Würfel", new SpinnerNumberModel(conf.anzahlSeiten, 2, 20, 1));
		spinnerWuerfe = neuerSpinner("Anzahl Würfe pro Durchlauf", new SpinnerNumberModel(conf.wuerfe, 1, 100000, 100));
		boxTh = neueBox("Theoretisch (Wahrscheinlichkeit)", Color.red, conf.zeigeTh);
		boxNV = neueBox("Näherung Normalverteilung", Color.black, conf.zeigeNV);
		boxSim = neueBox("Würfelergebnis (rel. Häufigkeit)", new Color(0,128,0), conf.zeigeSim);
		buttonWuerfeln = neuerButton("Würfeln");
		buttonReset = neuerButton("Zurücksetzen");
		buttonHilfe = neuerButton("Hilfe");

		//Init Paneles
		JPanel rechts = new JPanel(new BorderLayout());
		rechts.add(steuerung, BorderLayout.NORTH);
		rechts.add(statusPanel, BorderLayout.CENTER);
		getContentPane().add(koordinatensystem, BorderLayout.CENTER);
		getContentPane().add(rechts, BorderLayout.EAST);
		// No event has fired yet, so the first status text is built here from the start values.
		statusPanel.UpdateText(conf);
		// Closing disposes only this window and does not end the program.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
	}

	private JSpinner neuerSpinner(String text, SpinnerNumberModel model) {
		JSpinner spinner = new JSpinner(model);
		spinner.addChangeListener(this);
		steuerung.add(new JLabel(text));
		steuerung.add(spinner);
		return spinner;
	}

	private JCheckBox neueBox(String text, Color farbe, boolean gezeigt) {
		JCheckBox box = new JCheckBox(text, gezeigt);
		box.setForeground(farbe);
		box.addActionListener(this);
		steuerung.add(box);
		return box;
	}

	private JButton neuerButton(String text) {
		JButton button = new JButton(text);
		button.addActionListener(this);
		steuerung.add(button);
		return button;
	}

	/**Events --------------------------------------------------------------*/
	private void UpdateConfig() {
		//Controls in die Konfiguration uebernehmen
		conf.anzahlWuerfel = (Integer) spinnerWuerfel.getValue();
		conf.anzahlSeiten = (Integer) spinnerSeiten.getValue();
		conf.wuerfe = (Integer) spinnerWuerfe.getValue();
		conf.zeigeTh = boxTh.isSelected();
		conf.zeigeNV = boxNV.isSelected();
		conf.zeigeSim = boxSim.isSelected();
		// All six control values are copied on every event, so one change resyncs the whole
		// config; the plot then reads conf, and its return value becomes the total shown in the
		// status.
		conf.wuerfeGesamt = koordinatensystem.UpdateConfig(conf);
	}

	public void stateChanged(ChangeEvent e) {
		UpdateConfig();
		statusPanel.UpdateText(conf);
	}

	public void actionPerformed(ActionEvent e) {
		// Help opens the page in a new target and returns before the status update; a malformed
		// helpFile raises MalformedURLException, which the IOException catch also takes.
		if (e.getSource() == buttonHilfe) {
			try {
				appContext.showDocument(new URL(helpFile), "_blank");
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			return;
		}
		if (e.getSource() == buttonWuerfeln) {
			// The plot returns the running total, e.g. two clicks at 100 throws per run give 200.
			conf.wuerfeGesamt = koordinatensystem.Wuerfeln(conf.wuerfe);
		} else if (e.getSource() == buttonReset) {
			// Reset passes -1 instead of a throw count and stores the returned total like any
			// other.
			conf.wuerfeGesamt = koordinatensystem.Wuerfeln(-1);
		} else {
			// Any other source is one of the check boxes, so only the config is refreshed.
			UpdateConfig();
		}
		statusPanel.UpdateText(conf);
	}

}
