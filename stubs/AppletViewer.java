/*
 * Stand-in for the browser's applet host, not part of the program: it shows StartApplet in a
 * window of the applet page's size, hands it the code base (the project's target/ folder, beside
 * html/) and shows the pages the program asks for, as a browser would, in a plain window.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class AppletViewer extends JFrame implements AppletStub, AppletContext {

	/**Daten ---------------------------------------------------------------*/
	final StartApplet applet = new StartApplet();
	URL gezeigt;

	/**Main Function -------------------------------------------------------*/
	public static void main(String[] args) {
		new AppletViewer().setVisible(true);
	}

	public AppletViewer() {
		super("StartApplet");
		applet.setStub(this);
		applet.init();
		applet.start();
		applet.setPreferredSize(new Dimension(270, 120));
		getContentPane().add(applet);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		pack();
	}

	/**AppletStub ----------------------------------------------------------*/
	public boolean isActive() {
		return true;
	}

	public URL getCodeBase() {
		try {
			return new URL(new File("").getAbsoluteFile().toURI().toURL(), "target/");
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e);
		}
	}

	public URL getDocumentBase() {
		return getCodeBase();
	}

	public String getParameter(String name) {
		return null;
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
	}

	/**AppletContext -------------------------------------------------------*/
	public void showDocument(URL url) {
		showDocument(url, "_blank");
	}

	public void showDocument(URL url, String target) {
		System.out.println(url);
		gezeigt = url;
		try {
			JFrame browser = new JFrame(url.toString());
			browser.getContentPane().add(new JScrollPane(new JEditorPane(url)));
			browser.setSize(600, 500);
			browser.setVisible(true);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public AudioClip getAudioClip(URL url) {
		return null;
	}

	public Image getImage(URL url) {
		return null;
	}

	public Applet getApplet(String name) {
		return null;
	}

	public Enumeration<Applet> getApplets() {
		return null;
	}

	public void showStatus(String status) {
	}

	public void setStream(String key, InputStream stream) {
	}

	public InputStream getStream(String key) {
		return null;
	}

	public Iterator<String> getStreamKeys() {
		return null;
	}

}
