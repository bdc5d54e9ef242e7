package cyvetec;

import javax.swing.JPanel;

/**
 * 
 * <p>
 * Ez az osztály olyan osztályok számára szolgál alapul, amelyek a játékok megjelenítését hivatottak elvégezni.
 */
public abstract class CyvetecPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	/**
	 * Both methods do nothing here; subclasses override the ones they use.
	 */
	public void setPanel(String code) {}
	
	public void showMessage(String messageType) {}

}
