/*
 * Builds a two-part Swing view: a bordered input panel with heading labels and two content labels
 * stacked vertically, and a bordered output panel whose result label sits in a scroll pane.
 * setPanel shows one side and hides the other, and the constructor starts on the input side.
 * showMessage shows a dialog for a few fixed message keys. Text and border colours come from
 * Custom.
 */
package zaldador;

import customize.Custom;

import cyvetec.CyvetecPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Cyvetec0001Panel extends CyvetecPanel
{
	private static final long serialVersionUID = -8466616319395899266L;
	protected JPanel inputPanel = new JPanel(); 
	protected JPanel outputPanel = new JPanel();
	protected JScrollPane js; 
	protected JLabel description=new JLabel("");
	protected JLabel gameInputContent = new JLabel("");
	protected JLabel gameResults = new JLabel("");
	
	public Cyvetec0001Panel()
	{  
		// FlowLayout kell, hogy az inputPanel és az outputPanel szorosan egymás mellett legyen
		this.setLayout(new FlowLayout());  
		// inputPanel BoxLayout-ot fog használni, ami függőleges elrendezést szolgáltat
		Box box= Box.createVerticalBox(); 
		// Gives both sides the same fixed preferred size of 550 by 500.
		box.setPreferredSize(new Dimension(550,500));
		// Swing renders text that starts with <html> as HTML, so the two paragraphs appear on
		// separate lines.
		JLabel gameDescription = new JLabel("<html>"
				+ "<p>Inputok</p>"
				+ "<p>A játék leírása</p>");
		JLabel gameInput = new JLabel("A játék inputja");
		// Ha nem szeretnénk, hogy a betűk feketék legyenek
		gameDescription.setForeground(Color.decode(Custom.getBaseTextColor()));
		// Color.decode throws NumberFormatException if the configured colour string is not a valid
		// number such as a hex value.
		gameInput.setForeground(Color.decode(Custom.getBaseTextColor()));
		// Box layout szerinti sorrendben hozzáadjuk a panelokat
		box.add(gameDescription);
		box.add(Box.createVerticalStrut(10));
		box.add(description);
		description.setForeground(Color.decode(Custom.getBaseTextColor()));
		box.add(Box.createVerticalStrut(10));
		box.add(gameInput);
		box.add(Box.createVerticalStrut(10));
		box.add(gameInputContent);
		gameInputContent.setForeground(Color.decode(Custom.getBaseTextColor()));
		// ezeket a panelokat berakjuk az inputPanelbe
        inputPanel.add(box);
        inputPanel.setBorder(BorderFactory.createLineBorder(Color.decode(Custom.getBorderColor()), Custom.getBorderThickness()));
        
        // hasonlóan az outputPanel is BoxLayoutot kapjon
        Box box2= Box.createVerticalBox(); 
		box2.setPreferredSize(new Dimension(550,500));
		
		gameResults = new JLabel("A számított eredmények");
		
		// The scroll pane lets long results scroll inside the fixed-size output box.
		js=new JScrollPane(gameResults);
		
		box2.add(js);
		box2.add(Box.createVerticalStrut(10));
		outputPanel.add(box2);
		outputPanel.setBorder(BorderFactory.createLineBorder(Color.decode(Custom.getBorderColor()), Custom.getBorderThickness()));
        gameResults.setForeground(Color.decode(Custom.getBaseTextColor()));
         
        this.add(inputPanel); 
        this.add(outputPanel);
        // Must come after js is created, since setPanel changes its visibility.
        setPanel("input");
	}  
	
	/**
	 * Picks a dialog by key: loaded shows a success note, toExcelProblem warns that results cannot
	 * be saved before the game ends, and notValid reports a badly formatted file; any other key,
	 * including null, shows nothing.
	 */
	public void showMessage(String messageType)
	{
		if("loaded".equals(messageType))
		{
			JOptionPane.showMessageDialog(this, "Sikeres betöltés. Kattintson az OK gombra!", "Betöltés", 
			                    JOptionPane.INFORMATION_MESSAGE);
		}
		else
			if("toExcelProblem".equals(messageType))
			{
				JOptionPane.showMessageDialog(this, "Az eredményeket addig nem lehet elmenteni, amíg a játék véget nem ért!", "Figyelmeztetés", JOptionPane.WARNING_MESSAGE);
			}
			else
		if ("notValid".equals(messageType))
			{
				JOptionPane.showMessageDialog(this,
					    		"Hibás formátumú fájl!",
					    		"Hiba",
					    		JOptionPane.ERROR_MESSAGE);
			}
	}

	public JPanel getOutputPanel()
	{
		return outputPanel;
	}

	public void setOutputPanel(JPanel outputPanel)
	{
		this.outputPanel=outputPanel;
	}

	public JLabel getGameResults()
	{
		return gameResults;
	}

	public void setGameResults(JLabel gameResults)
	{
		this.gameResults=gameResults;
	}

	public JLabel getDescription()
	{
		return description;
	}

	public void setDescription(JLabel description)
	{
		this.description=description;
	}

	public JLabel getGameInputContent()
	{
		return gameInputContent;
	}

	public void setGameInputContent(JLabel gameInputContent)
	{
		this.gameInputContent=gameInputContent;
	}
	
	/**
	 * Only input and output change anything; other names leave visibility as it is, and a null
	 * name throws NullPointerException.
	 */
	public void setPanel(String panelName)
	{
		if(panelName.equals("input"))
		{
			inputPanel.setVisible(true);
			outputPanel.setVisible(false);
			// The scroll pane is hidden together with its panel and shown again with it.
			js.setVisible(false);
		}
		else if(panelName.equals("output"))
		{
			outputPanel.setVisible(true);
			js.setVisible(true);
			inputPanel.setVisible(false);
		}
	}
	
}
