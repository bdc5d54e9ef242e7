package alnovia;

import customize.Custom;

import cyvetec.CyvetecPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/***
 * <p>
 * A játék grafikus felülete egy input és egy output panelből áll.
 * A labelek szolgálnak logikai egységként a különböző megjelenítendő szerkezeti 
 * elemeknek.
 *
 *
 */
public class Cyvetec0002Panel extends CyvetecPanel{

	private static final long serialVersionUID = -7889258191269602977L;
	
	/*** Input panel ***/
	protected JPanel inputPanel;
	/*** Output panel ***/
	protected JPanel outputPanel;
	/*** Ez a példány fogja befoglalni az ábrát minden szükséges 
	 * rajzolt objektummal együtt.
	 */
	protected Grafika gr;
	/* Az eredménycímke görgetését lehetővé tevő panel. */
	protected JScrollPane js;
	
	/***
	 * Ez a mező fogja tartalmazni a játékról egy rövid összefoglalást.
	 */
	protected JLabel description;
	/***
	 * Ez a mező fogja tárolni a játék bemenetét, vagyis hogy mik alapján 
	 * történik a számítás.
	 */
	protected JLabel gameInputContent;
	/***
	 * Ez a mező fogja tartalmazni a számítás eredményeit, viszonylag tömören.
	 */
	protected JLabel gameResults;
	
	
	
	/**
	 * Places the input box and the output panel side by side in a FlowLayout; setPanel keeps only
	 * one of them visible.
	 */
	public Cyvetec0002Panel() {
		super();
		description = new JLabel("");
		gameInputContent = new JLabel("");
		gameResults = new JLabel("");
		inputPanel = new JPanel();
		outputPanel =  new JPanel(new BorderLayout());
		gr = new Grafika();
		
		this.setLayout(new FlowLayout());
		
		/*** Input panel kezelése ***/
		Box box = Box.createVerticalBox();
		box.setPreferredSize(new Dimension(550, 500));
		
		JLabel gameDescription = new JLabel("<html>" + "<p>Inputok</p>" + 
			"<p>A játék leírása</p>");
		JLabel gameInput = new JLabel("A játék inputja");
		
		box.add(gameDescription);
		box.add(Box.createVerticalStrut(10));
		box.add(description);
		box.add(Box.createVerticalStrut(10));
		box.add(gameInput);
		box.add(Box.createVerticalStrut(10));
		box.add(gameInputContent);
		box.add(Box.createVerticalStrut(10));
		inputPanel.add(box);
		// Color.decode throws NumberFormatException if the configured border color is not a
		// decodable color string.
		inputPanel.setBorder(BorderFactory.createLineBorder(Color.decode(Custom.getBorderColor()), 
				Custom.getBorderThickness()));
		
		/*** Output panel kezelése ***/
		gameResults = new JLabel("A számított eredmények");
		// The scroll pane has the fixed size; its view keeps the size of the label text, so
		// longer results can be scrolled.
		js = new JScrollPane(gameResults);
		js.setPreferredSize(new Dimension(500, 130));
		outputPanel.setPreferredSize(new Dimension(550, 500));
		outputPanel.add(js, BorderLayout.NORTH);
		outputPanel.add(gr, BorderLayout.CENTER);
		outputPanel.setBorder(BorderFactory.createLineBorder(Color.decode(Custom.getBorderColor()), 
				Custom.getBorderThickness()));
		
		this.gameResults.setForeground(Color.decode(Custom.getBaseTextColor()));
		
		this.add(inputPanel);
		this.add(outputPanel);
		
		// This call must come after the scroll pane is created, because setPanel toggles js as
		// well. The game starts on the input view.
		this.setPanel("input");
	}
	
	
	/**
	 * A paraméterként megadott üzenettípus alapján megjeleníti a megfelelő üzenetablakot.
	 * 
	 * @param messageType Az üzenet típusa: "loaded", "toExcelProblem" vagy "notValid".
	 */
	@Override
	public void showMessage(String messageType) {
		// The dialogs are modal, so the caller waits until the user closes them. Unknown types
		// show nothing.
		if("loaded".equals(messageType)) 
			JOptionPane.showMessageDialog(this, "Sikeres betöltés. Kattintson az OK gombra!",
					"Betöltés", JOptionPane.INFORMATION_MESSAGE);
		else if("toExcelProblem".equals(messageType))
			JOptionPane.showMessageDialog(this, "Az eredményeket addig nem lehet elmenteni, " + 
					"amíg a játék véget nem ért!", "Figyelmeztetés", JOptionPane.WARNING_MESSAGE);
		else if("notValid".equals(messageType)){
			JOptionPane.showMessageDialog(this, "Hibás formátumú fájl!",
					"Hiba", JOptionPane.ERROR_MESSAGE);
		}
	}

	/***
	 * Ez az Output Panel példányát visszaadó lekérdező metódus.
	 * 
	 * @return Ez az Output Panel példánya, amelyet kér ez a lekérdező metódus.
	 */
	public JPanel getOutputPanel() {
		return outputPanel;
	}

	/***
	 * Ez az Output Panelt beállító metódus.
	 * 
	 * @param outputPanel Ez az Output Panel példánya, amelyet állít ez a metódus.
	 */
	public void setOutputPanel(JPanel outputPanel) {
		// Only the field changes. The panel added in the constructor stays in the layout, while
		// setPanel then toggles the new one instead.
		this.outputPanel = outputPanel;
	}

	/***
	 * Ez az áttekintő eredményeket megjelenítő címke példányát visszaadó lekérdező metódus.
	 * 
	 * @return Ez az áttekintő eredményeket megjelenítő címke példánya, amelyet kér 
	 * 	ez a lekérdező metódus.
	 */
	public JLabel getGameResults() {
		return gameResults;
	}

	/***
	 * Ez az áttekintő eredményeket megjelenítő címke példányát beállító metódus.
	 * 
	 * @param gameResults Ez az áttekintő eredményeket megjelenítő címke 
	 * 	példánya, amelyet állít ez a metódus.
	 */
	public void setGameResults(JLabel gameResults) {
		// Only the field changes. The game writes its results to whatever getGameResults returns,
		// which is not shown unless the caller adds it.
		this.gameResults = gameResults;
	}

	/***
	 * Ez a játékleírás címkéjének példányát visszaadó lekérdező metódus.
	 * 
	 * @return Ez a játékleíráshoz létrehozott címke példánya, amelyet kér 
	 * 	ez a lekérdező metódus.
	 */
	public JLabel getDescription() {
		return description;
	}

	/***
	 * Ez a játékleíráshoz létrehozott címkét beállító metódus.
	 * 
	 * @param description Ez a játékleíráshoz létrehozott címke példánya, amelyet állít 
	 *  ez a metódus.
	 */
	public void setDescription(JLabel description) {
		this.description = description;
	}

	/***
	 * Ez a kiindulójáték adatai megjelenítésére szolgáló címke példányát 
	 * visszaadó lekérdező metódus.
	 * 
	 * @return Ez a kiindulójáték adatai megjelenítésére szolgáló címke példánya, 
	 * 	amelyet kér 
	 * 	ez a lekérdező metódus.
	 */
	public JLabel getGameInputContent() {
		return gameInputContent;
	}

	/***
	 * Ez a kiindulójáték adatai megjelenítésére szolgáló címke példányát 
	 * beállító metódus.
	 * 
	 * @param gameInputContent Ez a kiindulójáték adatai megjelenítésére szolgáló címke 
	 *  példánya, amelyet állít ez a metódus.
	 */
	public void setGameInputContent(JLabel gameInputContent) {
		this.gameInputContent = gameInputContent;
	}


	/***
	 * Ez a grafika panel példányát visszaadó lekérdező metódus.
	 * 
	 * @return Ez a grafika panel példánya, amelyet kér 
	 * 	ez a lekérdező metódus.
	 */
	public Grafika getGr() {
		return gr;
	}


	/**
	 * A megadott név alapján az input vagy az output panelt jeleníti meg.
	 * 
	 * @param panelName A megjelenítendő panel neve: "input" vagy "output".
	 */
	@Override
	public void setPanel(String panelName) {
		// A null panelName throws NullPointerException, and any other name leaves visibility
		// unchanged. The scroll pane is hidden and shown together with the output panel.
		if(panelName.equals("input")) {
			inputPanel.setVisible(true);
			outputPanel.setVisible(false);
			js.setVisible(false);
		}else if(panelName.equals("output")){
			outputPanel.setVisible(true);
			js.setVisible(true);
			inputPanel.setVisible(false);
		}
	}
}
