/*
 * Stand-in for the applet host (the browser that ran the thesis' web page): it gives
 * dravalix.CyvetecApplet its code base and the page's parameters propName and phpName, puts it in
 * a frame, calls init() and start(), and shows it.
 *
 * java -cp CLASSPATH stubs/AppletHost.java CODEBASE PROPNAME PHPNAME
 */

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import dravalix.CyvetecApplet;

@SuppressWarnings("removal")
public class AppletHost {
	public static void main(String[] args) throws Exception {
		URL codeBase = new URL(args[0]);
		CyvetecApplet applet = new CyvetecApplet();
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return codeBase; }
			public URL getCodeBase() { return codeBase; }
			public String getParameter(String name) {
				return "propName".equals(name) ? args[1] : "phpName".equals(name) ? args[2] : null;
			}
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) {}
		});
		// init waits on the event dispatch thread itself, so it is called from here.
		applet.init();
		applet.start();
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame("Szakdolgozat");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(applet);
			frame.pack();
			frame.setVisible(true);
		});
	}
}
