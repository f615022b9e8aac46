/*
 * Holds two distributions of the sum of anzahlWuerfel dice with anzahlSeiten sides each. Exact
 * probabilities are computed once in Reset, while relative frequencies of simulated throws
 * accumulate through Wuerfeln. Both are stored in arrays indexed directly by the sum, from 0 to
 * dice times sides, and entries below the dice count stay 0. The lookup methods return 0 for sums
 * outside that range. Reset must run before the other methods, since the no-argument constructor
 * leaves the arrays unset.
 */
import java.util.Random;

public class Wertetabelle {

	/**Variables --------------------------------------------------------------------*/
	
	private static final boolean FALTUNG = true;  //true heisst Faltung (iterativ), sonst rekursive Berechnung
	/**
	 * Abs arrays hold counts and Rel arrays hold fractions; the lookup methods read only
	 * simVertRel and thVertRel.
	 */
	private double[] simVertAbs, thVertAbs, simVertRel, thVertRel;
	private int anzahlWuerfel;
	private int anzahlSeiten;
	private long wuerfeGesamt;
	private double mittelwert, standardabweichung;
	
	/**Constructors ---------------------------------------------------------------*/
	public Wertetabelle() {	
		
	}
	
	public Wertetabelle(WuerfelConfig conf) {
		Reset(conf);
	}
	
	/**External functions ----------------------------------------------------------*/
	public void Reset(WuerfelConfig conf) {
		//Hole Infos
		anzahlWuerfel = conf.anzahlWuerfel;
		anzahlSeiten = conf.anzahlSeiten;
		mittelwert = conf.mittelwert();
		standardabweichung = conf.standardabweichung();
		wuerfeGesamt = 0;
		// Arrays get length+1 slots so the largest sum, dice times sides, is a valid index.
		int length = anzahlSeiten * anzahlWuerfel;
		
		//Alle Werte zuruecksetzen         
		simVertAbs = new double[length+1];
		thVertAbs = new double[length+1];
		simVertRel = new double[length+1];
		thVertRel = new double[length+1];
		for(int i=0; i<=length; i++) {
			simVertAbs[i] = 0;
			thVertAbs[i] = 0;
			simVertRel[i] = 0;
			thVertRel[i] = 0;
		}
		
		//Theoretische Verteilung Berechnen		
		CalcThVert();
	}
	
	/**
	 * Divides each entry by counts into a new array; a negative counts first takes the total as
	 * the sum of the entries, truncating each running sum to a whole number.
	 */
	private double[] Abs_nach_Rel(double[] oldvals, long counts) {
		int length = oldvals.length;
		double[] newvals = new double[length];
		
		//Wenn counts negativ, dann Angaben aufsummieren
		if(counts<0) { 
			counts = 0;
			for(int i=0; i<length; i++) {
				counts=(long)(counts+oldvals[i]);
			}
		}
		
		//Relative Werte berechnen
		for(int i=0; i<length; i++){
			newvals[i] = oldvals[i]/counts;
		}
		
		return newvals;
	}

	private void CalcThVert(){
	  //Bei relativen arrays
	  if(FALTUNG) { 
		  CalcThVertFaltung();
	  } else {
		  //Bei Absoluten Arrays, rekursiv
		  CalcThVertRekursiv(anzahlWuerfel, 0);
	  }
	}

	/**
	 * Enumerates all sides^dice outcomes and adds 1 to thVertAbs at each total, so the work grows
	 * exponentially with the dice count.
	 */
	private void CalcThVertRekursiv(int rest_in, int value_in) {
		//Methode ist rekursiv, d.h. Punkte speichern erst Stuecke, dann ganze Daten
		if(rest_in>0){
			for(int i=1; i<=anzahlSeiten; i++){
				CalcThVertRekursiv(rest_in-1, value_in+i);
			}
		} else {
			thVertAbs[value_in] = thVertAbs[value_in]+1;
		}
	}
	
	private void CalcThVertFaltung(){
	    //Diskrete Faltung, iterativ, daher erst ganze Daten, dann Stuecke
		double probepsilon = Math.pow(anzahlSeiten, -anzahlWuerfel);
		double[] altliste = new double[anzahlSeiten];
		double[] neuliste;
		
		//Initialisieren mit Feldern fuer 1 - anzahlSeiten
		for(int index=0;index<altliste.length;index++) {
			altliste[index] = probepsilon;
		}
		for(int wuerfelplus=1; wuerfelplus<anzahlWuerfel; wuerfelplus++) {
			//Neu-Liste erzeugen + belegen
			neuliste = new double[anzahlSeiten+(anzahlSeiten-1)*wuerfelplus];
			for(int index=0;index<neuliste.length;index++){
			  neuliste[index] = 0;
			}
			for(int index=0; index<anzahlSeiten; index++) {
				for(int fill=0; fill<altliste.length; fill++){
					neuliste[index+fill] = neuliste[index+fill]+altliste[fill];	
				}
			}
			altliste = neuliste;
		}
		//Und jetzt in thVertRel uebertragen
		System.arraycopy(altliste, 0, thVertRel, anzahlWuerfel, altliste.length );

	}

	
	public long getWuerfeGesamt(){
		return wuerfeGesamt;
	}
		
	public long Wuerfeln(int pWuerfe) {
		Random rand = new Random();
		long value;				
		
		//Errechne "pWuerfe" mal die Summe der von n mal rand.nextint()
		wuerfeGesamt=wuerfeGesamt+pWuerfe;
		// Each throw adds dice values from 1 to sides, and that sum indexes its count; the running
		// total is raised before the loop and the fractions are recomputed against it.
		for(int i=0; i<pWuerfe; i++) {
			value = 0;
    		//Random Event & Nummer erzeugen
			for(int k=0; k<anzahlWuerfel; k++) {
				//1 seite wuerfeln + k mal wuerfeln fuer k Wuerfel
				value = value + 1+Math.floorMod(rand.nextInt(), anzahlSeiten);
    		}
    		//Eintragen
			simVertAbs[(int)value] = simVertAbs[(int)value]+1;		
		}		
		//Relative Werte ausrechnen		
		simVertRel = Abs_nach_Rel(simVertAbs, wuerfeGesamt);	
		
		return wuerfeGesamt;
	}
	
	public long ResetSim(){
		int length = anzahlSeiten * anzahlWuerfel;
		// Clears only the simulated data; the theoretical distribution stays.
		for(int i=0;i<=length; i++){
			simVertAbs[i] = 0;
			simVertRel[i] = 0;
		}
	
		wuerfeGesamt=0;
		return wuerfeGesamt;
	}

	public double SimulationsVerteilung(int wuerfelsumme_in) {
		// Sums outside dice to dice*sides give 0, which lets callers probe past both ends, as the
		// step line in Koordinatensystem does.
		if ((wuerfelsumme_in<anzahlWuerfel) || (wuerfelsumme_in>anzahlSeiten*anzahlWuerfel)) {
			return 0.;
		} else {
			return simVertRel[wuerfelsumme_in];
		}
	}
	
	public double TheoretischeVerteilung(int wuerfelsumme_in) {
		if ((wuerfelsumme_in<anzahlWuerfel) || (wuerfelsumme_in>anzahlSeiten*anzahlWuerfel)) {
			return 0.;
		} else {			
			return thVertRel[wuerfelsumme_in];
		}
	}

	public double NormalVerteilung(double wuerfelsumme_in) {
		//Normalverteilung Berechnen: (1/(sigma*sqrt(2*pi)))/n * e^(-(x-mu)^2/(2*sigma^2))
		double sigma = standardabweichung;
		double mu = mittelwert;
		// Koordinatensystem calls this at the mean to set its y range and once per pixel column to
		// draw the curve.
		return Math.pow(Math.sqrt(2*Math.PI)*sigma,-1)/anzahlWuerfel*Math.exp(-1*Math.pow(wuerfelsumme_in-mu, 2)/(2*Math.pow(sigma, 2)));
	}
		
}
