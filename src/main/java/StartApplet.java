/*
 * Shows a start page inside the applet: one button with a logo icon on a fixed-position layout.
 * Clicking it opens the dice program in its own window. The applet context fetched in init is
 * passed on to that window together with the image base and help file fields.
 */
import java.applet.AppletContext;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingConstants;

public class StartApplet extends JApplet implements ActionListener {
	/**Daten ---------------------------------------------------------------*/
	private static final long serialVersionUID = 4000550514095889858L;
	private static final String IMAGEFOLDER = "images/";
	private static final String	HELPFILE = "../html/Anleitung_Grenzwertsatz.htm";
	private static final Color BGCOLOR = new Color(235,238,247);
	private static final Font SCHRIFT = new Font("SansSerif", Font.BOLD , 14);	
	
	
	//Controls
	private JFrame app_frame = null;
	private JButton buttonStart;
	private AppletContext appContext;
	private String imageBase, helpFile;

	/**Main Function ------------------------------------------------------*/	
	public void init() {
		try {	       	    
			appContext = getAppletContext();
			imageBase = "/"+IMAGEFOLDER;
			helpFile = new URL(getCodeBase(), HELPFILE).toString();
	        
	        
	       	//Init Paneles
			getContentPane().setLayout(null);
			getContentPane().setBackground(BGCOLOR);
			
			//Buttons
			buttonStart = new JButton("Applet starten");
			try {
				// The logo is read from the classpath under /images/; an IOException while reading
				// leaves the button with its text only.
				buttonStart.setIcon(new ImageIcon(ImageIO.read(StartApplet.class.getResourceAsStream("/"+IMAGEFOLDER+"logo.png")))); //Image als Icon des Buttons wird in diesem Code geladen
			} catch (IOException e) {}
			buttonStart.setIconTextGap(20);
			buttonStart.setBackground(BGCOLOR);
			buttonStart.setFont(SCHRIFT);
			buttonStart.setHorizontalAlignment(SwingConstants.LEFT);
			// With a null layout the button gets no size from a layout manager, so its bounds are
			// set explicitly.
			buttonStart.setBounds(10,10,250,100);
			buttonStart.addActionListener(this);	        
			// Inside this adapter setCursor acts on the applet itself, so the hand cursor shows
			// only while the mouse is over the button.
			buttonStart.addMouseListener(new MouseAdapter(){
					public void mouseEntered(MouseEvent e) {
						setCursor(new Cursor(Cursor.HAND_CURSOR));
					}
					public void mouseExited(MouseEvent e) {
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}        
			});      
			getContentPane().add(buttonStart);
	        
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

   /**Events --------------------------------------------------------------*/	
	public void actionPerformed(ActionEvent e) {
	    //Erzeugt ein neues Fenster mit dem Programm	
		app_frame = new WuerfelFrame(imageBase, helpFile, appContext);
	    // Each click builds and shows a new WuerfelFrame; app_frame holds only the latest one.
	    app_frame.setVisible(true);       
	}
	
}
