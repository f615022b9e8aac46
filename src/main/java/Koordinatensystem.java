/*
 * Plots the distribution of a dice sum against the mean face value, which is the sum divided by
 * the dice count. Simulated relative frequencies appear as green bars, exact probabilities as a
 * red step line and a normal curve in black, with axes and labels painted last. UpdateConfig
 * copies the settings. When dice or sides change, it resets the Wertetabelle, recomputes the plot
 * ranges and rebuilds every pixel list; Wuerfeln adds throws and rebuilds only the bar list.
 * Ranges must be set before FullRefresh, since every list is mapped through them, and a resize
 * reruns FullRefresh.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

public class Koordinatensystem extends Component implements ComponentListener {

	
	/**Variables -----------------------------------------------------------------*/
	private static final long serialVersionUID = -4931841547334862744L;	
	private static final Font BESCHRIFTUNG = new Font("Arial", Font.PLAIN, 12);
	private static final Color ACHSENFARBE = Color.black;
	private static final Color SIMFARBEI = Color.green;
	private static final Color SIMFARBEO = new Color(0,100,0);
	private static final Color THFARBE = Color.red;
	private static final Color NVFARBE = Color.black;	

	private int frameWidth, frameHeight;
	/**
	 * Plot range in data units (x is mean face value, y a probability) and tick spacing, all set
	 * by UpdateWertebereich.
	 */
	private double xMin, xMax, yMin, yMax, xStep, yStep;
	/**
	 * Pixel points built ahead of paint; the simulation x list has one more entry than its y list,
	 * the right edge of the last bar.
	 */
	private int xListThVert[], yListThVert[], xListNVert[], yListNVert[], 
	            xListSimVert[], yListSimVert[];	
		
	private Wertetabelle werteTabelle;	
	/**
	 * Start at -1 so the first UpdateConfig, called from the constructor, always sees a change and
	 * rebuilds.
	 */
	public int anzahlWuerfel = -1;
	public int anzahlSeiten = -1;
	private double mittelwert;
	private double standardabweichung;
	public boolean zeigeNV;
	public boolean zeigeTh;
	public boolean zeigeSim;

		
	/**Construct ------------------------------------------------------------------*/
	public Koordinatensystem(WuerfelConfig conf) {
				
		//Set Listener
		addComponentListener (this);

		//Init
		werteTabelle = new Wertetabelle();
		UpdateConfig(conf);

	}

	
	/**Painting Routine ------------------------------------------------------------*/	
	@Override
	public void paint(Graphics g) {	

		// Bars go first so the lines, axes and labels painted afterwards lie on top of them.
		if(zeigeSim) drawHistogram(xListSimVert, yListSimVert, SIMFARBEI, SIMFARBEO, g);		
		
		if(zeigeTh) {
			g.setColor(THFARBE);
			drawPolylineFat(xListThVert, yListThVert, 2, g);
		}
		
		if(zeigeNV){
			//Normalverteilung anzeigen
			g.setColor(NVFARBE);
			drawPolylineFat(xListNVert, yListNVert, 2, g);
		}		

		//Draw Axes						
		zeichneKoordinatenSystem(g);
		zeichneBeschriftung(g);	

	}	
	
	/**Public Functions -------------------------------------------------------------*/	
	public long Wuerfeln(int wuerfe){
		
		//Update table
		if(wuerfe>=0) {
			// A negative count clears the simulated data instead of throwing; either way the bar
			// list is rebuilt and the new total returned.
			werteTabelle.Wuerfeln(wuerfe);
		} else {
			werteTabelle.ResetSim();
		}
		
		UpdateSimTable();
		repaint();
		return werteTabelle.getWuerfeGesamt();
	}
	
	public long UpdateConfig(WuerfelConfig conf) {
		//Daten uebernehmen in jetziges Objekt
		boolean wuerfeltabelleNeuBerechnen = anzahlWuerfel != conf.anzahlWuerfel || anzahlSeiten != conf.anzahlSeiten;
		boolean siehtAnders = !(zeigeNV == conf.zeigeNV && zeigeSim == conf.zeigeSim && zeigeTh == conf.zeigeTh && !wuerfeltabelleNeuBerechnen);
		anzahlWuerfel = conf.anzahlWuerfel;
		anzahlSeiten = conf.anzahlSeiten;
		mittelwert = conf.mittelwert();
		standardabweichung = conf.standardabweichung();
		zeigeNV = conf.zeigeNV;
		zeigeSim = conf.zeigeSim;
		zeigeTh = conf.zeigeTh;
		
		// Reset comes before UpdateWertebereich because the y range is read from the table's
		// normal curve, which needs the new mean and deviation.
		if(wuerfeltabelleNeuBerechnen){
			werteTabelle.Reset(conf);
			UpdateWertebereich();
			FullRefresh();
		}
		
		if(siehtAnders) repaint();
		
		return werteTabelle.getWuerfeGesamt();
	}
	
	
	/**Update Functions --------------------------------------------------------------*/	
	private void UpdateSimTable() {
		//Add values to array
		int wuerfel = anzahlWuerfel;
		int seiten = anzahlSeiten;

		// One bar per reachable sum plus a closing x edge. Example: 2 dice of 6 sides give 11 bars
		// for sums 2 to 12, with left edges at 3/4, 5/4, ... 23/4 and the closing edge at 25/4.
		xListSimVert = new int[(seiten-1)*wuerfel + 2];
		yListSimVert = new int[(seiten-1)*wuerfel + 1];
		for(int data = wuerfel; data<=seiten*wuerfel; data++) {
			xListSimVert[data-wuerfel] = calcPosX((2*data-1d)/(2*wuerfel));
			yListSimVert[data-wuerfel] = calcPosY(werteTabelle.SimulationsVerteilung(data));
		}
		xListSimVert[(seiten-1)*wuerfel+1] = calcPosX((2*seiten*wuerfel+1d)/(2*wuerfel));		
		
	}	
	
	private void UpdateThTable() {
		//Add values to array		
		int wuerfel = anzahlWuerfel;
		int seiten = anzahlSeiten;

		// Two points per bar edge share one x: the first sits at the probability of the sum to the
		// left, the second at the sum to the right. The loop runs one past the largest sum, and
		// out-of-range sums give 0, so the line starts and ends on the axis.
		xListThVert = new int[2*(seiten-1)*wuerfel + 4];
		yListThVert = new int[2*(seiten-1)*wuerfel + 4];
		for(int data = wuerfel; data<=seiten*wuerfel+1; data++) {
			xListThVert[2*(data-wuerfel)] = calcPosX( (2*data-1d)/(2*wuerfel) );
			xListThVert[2*(data-wuerfel)+1] = xListThVert[2*(data-wuerfel)];
			yListThVert[2*(data-wuerfel)] = calcPosY(werteTabelle.TheoretischeVerteilung(data-1));
			yListThVert[2*(data-wuerfel)+1] = calcPosY(werteTabelle.TheoretischeVerteilung(data));
		}			
	}
	
	private void UpdateNVTable() {
		double xStart = 0;
		double xEnde = anzahlSeiten+1;
		// One sample per pixel column from x = 0 to sides+1; this local xStep shadows the
		// tick-spacing field, which stays untouched. With no columns a step of 1 is used.
		int   counts = calcPosX(xEnde)-calcPosX(xStart);    	
		double xStep = counts>0 ? (xEnde-xStart)/counts : 1;
		
		xListNVert = new int[counts+1];
		yListNVert = new int[counts+1];
    	  
		double xWert;
		for(int i=0; i<=counts; i++) {
			xWert = xStart + i*xStep;
			xListNVert[i] = calcPosX(xWert);
			yListNVert[i] = calcPosY(werteTabelle.NormalVerteilung(xWert));
		}    	
	}


	
	/**Private Functions -----------------------------------------------------------*/
	private void UpdateWertebereich() {				
		//Maxima
		xMin = - (anzahlSeiten+1)* 0.05;
		xMax = (anzahlSeiten+1)* 1.1;
		
		yMin = -0.1*werteTabelle.NormalVerteilung(mittelwert);
		yMax = 1.5*werteTabelle.NormalVerteilung(mittelwert);
								
		// A tenth of the x span, floored and at least 1: 6 sides give 0.805, raised to 1; 20 sides
		// give 2.415, floored to 2.
		xStep = (xMax-xMin)/10d; 
		//diverse runden mit genauigkeit 1
		if(xStep == 0) xStep = 1;
		else if(xStep>1) xStep = Math.floor(xStep); 
		else if(xStep<1) xStep = 1;
		
		//diverse runden mit genauigkeit 0.1
		yStep = (yMax-yMin)*15d;
		// Span times 15 is snapped up to 0.1, 0.2, 0.5, 1, 2, 5, 10 or 20; exactly 10 matches no
		// branch and stays. A span of 0.16 gives 2.4, snapped to 5.
		if(yStep == 0) yStep = 1;
		else if(yStep<0.1) yStep = 0.1;
		else if(yStep<0.2) yStep = 0.2;
		else if(yStep<0.5) yStep = 0.5;
		else if(yStep<1) yStep = 1;
		else if(yStep<2) yStep = 2;
		else if(yStep<5) yStep = 5;
		else if(yStep<10) yStep = 10;
		else if(yStep>10) yStep = 20;

	}

	private void FullRefresh() {
		// Before layout the size may be 0; componentResized calls this again once the real size is
		// known.
		frameWidth = getWidth();
		frameHeight = getHeight();
		UpdateThTable();
		UpdateNVTable();
		UpdateSimTable();
		
		
	}
	
	private int calcPosX(double x) {
		// x = xMax maps to pixel frameWidth and x = xMin to about pixel 0.
		return frameWidth-(int)((frameWidth/(xMax-xMin))*xMax - (frameWidth/(xMax-xMin))*x);
	}
	private int calcPosY(double y) {
		// Inverted: y = yMax maps to pixel 0 at the top and yMin to frameHeight.
		return (int)((frameHeight/(yMax-yMin))*yMax - (frameHeight/(yMax-yMin))*y);
	}		
	
	
	/**Grids and Labels -----------------------------------------------------------------*/
	private void zeichneKoordinatenSystem(Graphics g) {
		//Zeichnet Achsen
		int size=5;
		// Each axis stops asize pixels short of its maximum, and a filled triangle of half-width
		// size fills that gap as the arrowhead.
		int asize=20;
		//Zeichnet "stumpfe" Achsen, etwas kuerzer als das gesamtes Angezeigte Bild, 
		int xAchsenY0 = calcPosY(0);
		int xAchsenX0 = calcPosX(xMin);
		int xAchsenX1 = calcPosX(xMax)-asize;

		int yAchsenY0 = calcPosY(yMin);
		int yAchsenX0 = calcPosX(0);
		int yAchsenY1 = calcPosY(yMax)+asize;

        int[] xListPfeil={calcPosX(xMax)-asize, calcPosX(xMax)-asize, calcPosX(xMax)};
        int[] yListPfeil={calcPosY(0)+size, calcPosY(0)-size, calcPosY(0)};
        int[] xListPfeil2={calcPosX(0)+size, calcPosX(0)-size, calcPosX(0)};
        int[] yListPfeil2={calcPosY(yMax)+asize, calcPosY(yMax)+asize, calcPosY(yMax)};
        
        g.setColor(ACHSENFARBE);   
		//xAchse
		g.fillRect(xAchsenX0, xAchsenY0-1, xAchsenX1-xAchsenX0, 3);
        g.fillPolygon(xListPfeil, yListPfeil, 3);		
		//yAchse
		g.fillRect(yAchsenX0-1, yAchsenY1, 3, yAchsenY0-yAchsenY1);
		g.fillPolygon(xListPfeil2, yListPfeil2, 3);		
		
	}	
		
	private void zeichneBeschriftung(Graphics g) {
		//Variablen
		double xw, yw;
        
		//Schriftart holen
		g.setColor(ACHSENFARBE);        
        g.setFont(BESCHRIFTUNG);
        FontMetrics fm = getFontMetrics(BESCHRIFTUNG);
        
        //Zeichen
        for( yw=0; yw<=95*yMax; yw=yw+yStep) {
        	// yw counts in percent: the tick sits at yw/100 and the label is truncated to one
        	// decimal, so yw = 2.5 marks 0.025 as 2.5%.
        	if(yw!=0) {
		        String label = String.valueOf((int)(10*yw)/10d); 
		        //Striche zeichnen            
	            g.drawLine(calcPosX(0)+3, calcPosY(yw/100), calcPosX(0)-3, calcPosY(yw/100));
	            g.drawString(label + "%", calcPosX(0)+5, calcPosY(yw/100)+4); 
        	}
        }  
        //fuer x-werte
        for( xw=0; xw<=0.95*xMax; xw=xw+xStep) {
        	//Beschriftungstext
	        String label = String.valueOf(xw);
	        int breite = fm.stringWidth(label);        
			//Striche zeichnen                	            
            g.drawLine(calcPosX(xw), calcPosY(0)+3, calcPosX(xw), calcPosY(0)-3);
		    g.drawString(label, calcPosX(xw)-breite/2, calcPosY(0)+14);        
        }     

        //Labels Texzeichnen
        g.drawString("Wahrscheinlichkeit bzw. relative Häufigkeit", calcPosX(0)+8, calcPosY(yMax)+10);   
        String beschrift = "Mittlere Augenzahl";
        int breite = fm.stringWidth(beschrift)+10;
        g.drawString(beschrift, calcPosX(xMax)-breite, calcPosY(0)+26);        			
	}
	
	
	/**Zeichenfunktionen -----------------------------------------------------------------*/
	private void drawLineFat(int startX, int startY, int endeX, int endeY, int dicke, Graphics g) {
		// Stamps filled circles of diameter 2*dicke, one per pixel along the axis with the larger
		// change, so steep lines have no gaps; the end point is left to the next segment, and
		// equal end points give one dot.
		if( (endeX==startX) && (endeY==startY) ){
			g.fillOval(startX-dicke, startY-dicke, 2*dicke, 2*dicke);
		} else if ( Math.abs(endeX-startX) >= Math.abs(endeY-startY) ) {
			//normale geradendarstellung
			double m, x, y, n;
			m = (endeY-startY)/(double)(endeX-startX);
			n = -m*startX + startY;
			// A double counter stepped by plus or minus 1 from an integer start reaches endeX
			// exactly, which ends the loop.
			for(x = startX; x!=endeX; x = x + Math.signum(endeX-startX)) {
				y = m*x+n;
				g.fillOval((int)x-dicke, (int)Math.round(y)-dicke, 2*dicke, 2*dicke);				
			} 		
		} else {
			//Ueberstehende Lineare Darstellung (a+b*y)
			double a, b, x, y;
			b = (endeX-startX)/(double)(endeY-startY);
			a = -b*startY + startX;
			for(y = startY; y!=endeY; y = y + Math.signum(endeY-startY)) {
				x = b*y + a;
				g.fillOval((int)Math.round(x)-dicke, (int)y-dicke, 2*dicke, 2*dicke);				
			} 					
		}		
	}

	private void drawPolylineFat(int[] xList, int[] yList, int dicke, Graphics g) {
		int anzCoords = Math.min(xList.length, yList.length);
		if (anzCoords > 1) {
			for (int i = 0; i < anzCoords - 1; i++) {
				drawLineFat(xList[i], yList[i], xList[i + 1], yList[i + 1], dicke, g);
			}
		} else {
			drawLineFat(xList[0], yList[0], xList[0], yList[0], dicke, g);
		}
	}

	private void drawHistogram(int[] xList, int[] yList, Color innenfarbe, Color randfarbe, Graphics g){
		int length = xList.length;
		int posY0 = calcPosY(0.0);
		
		// Only a list pair with one more x edge than heights is drawn; each bar is filled, then
		// outlined, down to the y = 0 baseline.
		if(xList.length == yList.length+1) {						
			//Draw Schleife			
			for(int i=0; i<length-1; i++){
				g.setColor(innenfarbe);				
				g.fillRect(xList[i],yList[i],xList[i+1]-xList[i],posY0-yList[i]);
				g.setColor(randfarbe);
				g.drawRect(xList[i],yList[i],xList[i+1]-xList[i],posY0-yList[i]);						
			}				
		} 		
		 		
	}
	
	
	@Override
	public void componentResized(ComponentEvent e) {
		// Ranges and table data stay as they are; only the size-dependent pixel lists are rebuilt,
		// then painted, since a paint before this event drew them at size 0.
		FullRefresh();
		repaint();
	}

	@Override
	public void componentMoved(ComponentEvent e) {
		
	}
	@Override
	public void componentShown(ComponentEvent e) {
		
	}
	@Override
	public void componentHidden(ComponentEvent e) {
		
	}



}
