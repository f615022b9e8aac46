/*
 * Read-only, non-focusable HTML text pane that lists the current dice settings and which curves
 * the plot shows.
 */
import javax.swing.JTextPane;

public class StatusPanel extends JTextPane {

	/**Daten --------------------------------------------------------------*/	
	private static final long serialVersionUID = -3159347480201775290L;

	
	/**Internal Functions --------------------------------------------------*/	
	public StatusPanel() {
		//Einstellungen
		setEditable(false);
		setFocusable(false);
		setContentType("text/html");
		
	}	
	
	/**
	 * Replaces the whole pane content on every call, built from conf alone; the curve names carry
	 * the plot's colours: red for theoretical, black for normal, green for simulated.
	 */
	public void UpdateText(WuerfelConfig conf) {
		//String erzeugen
		String text;
		// Standard deviation rounded to three decimals, so 1.70783 becomes 1708 thousandths and
		// prints as 1.708; the mean prints unrounded.
		double mA = Math.round(1000*conf.standardabweichung())/1000d;
		
		//Text zusammenbasteln
		text = "<html>" +
				"<font face='arial' size='-1'>" +
				"Anzahl Würfel:<br><b>" +
				conf.anzahlWuerfel+" Würfel</b><br><br>"+
				"Anzahl Seiten pro Würfel:<br><b>" +
				conf.anzahlSeiten+ " Seiten</b><br><br>" +
				"Anzahl Würfe pro Durchlauf:<br><b>" +
				conf.wuerfe+" Würfe</b><br><br>" +
				"Aufsummierte Würfe:<br><b>" +				
				conf.wuerfeGesamt+" Würfe</b><br><br>" +
				"Mittelwert:<br><b>" +
				conf.mittelwert()+"</b><br><br>" +
				"Standardabweichung:<br><b>" +
				mA+"</b><br><br>" +
				"Momentan gezeigt:" +
				(conf.zeigeTh ? "<br><font color='red'><b><i>-Theoretisch (Wahrscheinlichkeit)</i></b></font>" : "") +
				(conf.zeigeNV ? "<br><font color='black'><b><i>-Näherung Normalverteilung</i></b></font>" : "") +
				(conf.zeigeSim ? "<br><font color='green'><b><i>-Würfelergebnis (rel. Häufigkeit)</i></b></font>" : "") +
				"</ul></font></html>";
		//Und in Objekt einfuellen
		setText(text);
	}

}
