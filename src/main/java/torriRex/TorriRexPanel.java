/*
 * Builds a Swing input panel for two 2×2 integer matrices, a and b, shown side by side as spinners
 * with subscripted labels, plus a result label, a "Számol" button and a Grafika component below
 * them. The controls are protected fields with getters so that another class can read the spinner
 * values, attach a listener to the button and write into the result label. The constructor only
 * lays out the components; it attaches no listeners of its own.
 */
package torriRex;

import customize.Custom;

import cyvetec.CyvetecPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class TorriRexPanel extends CyvetecPanel {

	private static final long serialVersionUID = 8564812576014765114L;

	/**
	 * Outer wrapper that carries the themed border; setPanel toggles its visibility.
	 */
	protected JPanel inputPanel = new JPanel();
	protected Grafika gr = new Grafika();		

	// Az eredmény kiírása
	protected JLabel gameResults = new JLabel("Eredmények");
		
	// Engedélyezzük, hogy a futtató osztály elérje ezeket a példánymezőket.
	protected JLabel jlA11;
	protected JLabel jlA12;
	protected JLabel jlA21;
	protected JLabel jlA22;
	protected JLabel jlB11;
	protected JLabel jlB12;
	protected JLabel jlB21;
	protected JLabel jlB22;
	protected JSpinner jspA11;
	protected JSpinner jspA12;
	protected JSpinner jspA21;
	protected JSpinner jspA22;
	protected JSpinner jspB11;
	protected JSpinner jspB12;
	protected JSpinner jspB21;
	protected JSpinner jspB22;
	protected JButton start = new JButton("Számol");

	
	public TorriRexPanel()
	{
		// Each spinner needs its own model, because spinners sharing one model would always show
		// the same value; each starts at 0 and allows whole numbers from -10 to 10 in steps of 1.
		SpinnerNumberModel model1 = new SpinnerNumberModel(0, -10, 10, 1);
		SpinnerNumberModel model2 = new SpinnerNumberModel(0, -10, 10, 1);
		SpinnerNumberModel model3 = new SpinnerNumberModel(0, -10, 10, 1);
		SpinnerNumberModel model4 = new SpinnerNumberModel(0, -10, 10, 1);
		SpinnerNumberModel model5 = new SpinnerNumberModel(0, -10, 10, 1);
		SpinnerNumberModel model6 = new SpinnerNumberModel(0, -10, 10, 1);
		SpinnerNumberModel model7 = new SpinnerNumberModel(0, -10, 10, 1);
		SpinnerNumberModel model8 = new SpinnerNumberModel(0, -10, 10, 1);
		
		// A JSpinner-ben beállíthatóak az alsó és a felső határértékek és a lépésköz is.
		jspA11 = new JSpinner(model1);
		// BoxLayout respects maximum sizes, so this cap stops the spinner from stretching across
		// the row.
		jspA11.setMaximumSize(new Dimension(20, 30));
		jspA12 = new JSpinner(model2);
		jspA12.setMaximumSize(new Dimension(20, 30));
		jspA21 = new JSpinner(model3);
		jspA21.setMaximumSize(new Dimension(20, 30));
		jspA22 = new JSpinner(model4);
		jspA22.setMaximumSize(new Dimension(20, 30));
		jspB11 = new JSpinner(model5);
		jspB11.setMaximumSize(new Dimension(20, 30));
		jspB12 = new JSpinner(model6);
		jspB12.setMaximumSize(new Dimension(20, 30));
		jspB21 = new JSpinner(model7);
		jspB21.setMaximumSize(new Dimension(20, 30));
		jspB22 = new JSpinner(model8);
		jspB22.setMaximumSize(new Dimension(20, 30));
		
		// html java label szöveg
		jlA11 = new JLabel("<html>a<sub>11</sub></html>");
		jlA11.setHorizontalAlignment(JLabel.CENTER);
		jlA12 = new JLabel("<html>a<sub>12</sub></html>");
		jlA12.setHorizontalAlignment(JLabel.CENTER);
		jlA21 = new JLabel("<html>a<sub>21</sub></html>");
		jlA21.setHorizontalAlignment(JLabel.CENTER);
		jlA22 = new JLabel("<html>a<sub>22</sub></html>");
		jlA22.setHorizontalAlignment(JLabel.CENTER);
		
		jlB11 = new JLabel("<html>b<sub>11</sub></html>");
		jlB11.setHorizontalAlignment(JLabel.CENTER);
		jlB12 = new JLabel("<html>b<sub>12</sub></html>");
		jlB12.setHorizontalAlignment(JLabel.CENTER);
		jlB21 = new JLabel("<html>b<sub>21</sub></html>");
		jlB21.setHorizontalAlignment(JLabel.CENTER);
		jlB22 = new JLabel("<html>b<sub>22</sub></html>");
		jlB22.setHorizontalAlignment(JLabel.CENTER);
		
		// Centred and framed so that the result text written into it later stands out under the
		// matrices.
		gameResults.setHorizontalAlignment(JLabel.CENTER);
		gameResults.setBorder(BorderFactory.createLineBorder(Color.black));
		
		this.setLayout(new FlowLayout());
		Box ab = Box.createVerticalBox();
		Box inBoxA = Box.createHorizontalBox();
		Box inBoxB = Box.createHorizontalBox();
	
		// Row one holds a11, a12, then a gap, then b11, b12; row two repeats this for the second
		// matrix rows, so matrix a sits on the left and matrix b on the right.
		inBoxA.add(jlA11);
		inBoxA.add(jspA11);
		inBoxA.add(jlA12);
		inBoxA.add(jspA12);

		// Fixed 100-pixel gap that visually separates matrix a from matrix b.
		inBoxA.add(Box.createHorizontalStrut(100));

		inBoxA.add(jlB11);
		inBoxA.add(jspB11);
		inBoxA.add(jlB12);
		inBoxA.add(jspB12);
		
		
		inBoxB.add(jlA21);
		inBoxB.add(jspA21);
		inBoxB.add(jlA22);
		inBoxB.add(jspA22);

		inBoxB.add(Box.createHorizontalStrut(100));
		
		inBoxB.add(jlB21);
		inBoxB.add(jspB21);
		inBoxB.add(jlB22);
		inBoxB.add(jspB22);
		
		ab.add(inBoxA);
		ab.add(Box.createVerticalStrut(10));
		ab.add(inBoxB);
		ab.add(Box.createVerticalStrut(10));
		ab.add(gameResults);
		ab.add(Box.createVerticalStrut(10));
		ab.add(start);


		Box box = Box.createVerticalBox();
		// Fixes the preferred size of the whole content area, which the surrounding FlowLayout
		// uses when sizing it.
		box.setPreferredSize(new Dimension(550, 500));		
		box.add(ab);
		box.add(gr);

		inputPanel.add(box);
		// Color.decode expects a numeric colour string such as "#RRGGBB" and throws
		// NumberFormatException otherwise, so Custom must supply a value in that form.
		inputPanel.setBorder(BorderFactory.createLineBorder(Color.decode(Custom.getBorderColor()),
				Custom.getBorderThickness()));
		add(inputPanel);
		
		// Runs the override below, which makes inputPanel visible.
		setPanel("input");
	}
	
	
	@Override
	public void showMessage(String messageType) {
		// Calling equals on the literal keeps a null messageType from throwing; any value other
		// than "loaded" shows nothing.
		if("loaded".equals(messageType))
		{
			JOptionPane.showMessageDialog(this,
					"Sikeres betöltés. Kattintson az OK gombra!", "Betöltés", JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	
	public JLabel getGameResults() {
		return gameResults;
	}

	/**
	 * Replaces only the field reference; the label already added to the layout stays on screen, so
	 * later writes through the field no longer reach the visible label.
	 */
	public void setGameResults(JLabel gameResults) {
		this.gameResults = gameResults;
	}

	public Grafika getGr() {
		return gr;
	}

	public JSpinner getJspA11() {
		return jspA11;
	}


	/**
	 * As with every setter here, the new spinner is not added to the layout, so the visible
	 * spinner and the field can diverge.
	 */
	public void setJspA11(JSpinner jspA11) {
		this.jspA11 = jspA11;
	}


	public JSpinner getJspA12() {
		return jspA12;
	}


	public void setJspA12(JSpinner jspA12) {
		this.jspA12 = jspA12;
	}


	public JSpinner getJspA21() {
		return jspA21;
	}


	public void setJspA21(JSpinner jspA21) {
		this.jspA21 = jspA21;
	}


	public JSpinner getJspA22() {
		return jspA22;
	}


	public void setJspA22(JSpinner jspA22) {
		this.jspA22 = jspA22;
	}


	public JSpinner getJspB11() {
		return jspB11;
	}


	public void setJspB11(JSpinner jspB11) {
		this.jspB11 = jspB11;
	}


	public JSpinner getJspB12() {
		return jspB12;
	}


	public void setJspB12(JSpinner jspB12) {
		this.jspB12 = jspB12;
	}


	public JSpinner getJspB21() {
		return jspB21;
	}


	public void setJspB21(JSpinner jspB21) {
		this.jspB21 = jspB21;
	}


	public JSpinner getJspB22() {
		return jspB22;
	}


	public void setJspB22(JSpinner jspB22) {
		this.jspB22 = jspB22;
	}


	public JButton getStart() {
		return start;
	}


	public void setStart(JButton start) {
		this.start = start;
	}


	@Override
	public void setPanel(String s) {
		// Only "input" has an effect; other names leave visibility unchanged, and a null argument
		// throws NullPointerException.
		if(s.equals("input"))
		{
			inputPanel.setVisible(true);
		}
	}

}
