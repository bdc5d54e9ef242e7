/*
 * Builds the user interface when the applet starts, running createGUI on the Swing event thread
 * through invokeAndWait. It passes the code base and the "propName" and "phpName" parameters to
 * CyvetecGUI, and getParameter returns null for any missing parameter. If construction fails, only
 * a message is printed.
 */
package dravalix;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

/**
 * Az applet, amely létrehozza a CyvetecGUI felületet a kódbázis és a
 * "propName", "phpName" paraméterek alapján.
 */
public class CyvetecApplet extends JApplet {
    private static final long serialVersionUID = 1L;
    
    @Override
    public void init() {
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    createGUI();
                }
            });
        } catch (Exception e) {
            System.err.println("Nem sikerült a felületet létrehozni.");
        }
    }
    
    private void createGUI() {
        CyvetecGUI contentPane = new CyvetecGUI(getCodeBase(), getParameter("propName"), getParameter("phpName"));
        contentPane.setOpaque(true);
        setContentPane(contentPane);
    }
    
}
