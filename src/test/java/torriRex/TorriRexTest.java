/*
 * Sets the demo's eight payoff spinners, presses start and reads the equilibria text from the
 * result label. The cases cover two pure equilibria plus a mixed one, a single dominant pair, a
 * single mixed point, and the all-zero game where every corner counts.
 */
package torriRex;

import static org.junit.Assert.assertEquals;

import javax.swing.JSpinner;

import org.junit.Test;

public class TorriRexTest {

	/**
	 * Values go in the order A11, A12, A21, A22, then B11, B12, B21, B22, one per spinner.
	 */
	private static String play(TorriRex demo, int... values) {
		TorriRexPanel p = demo.getJk0002Demo();
		JSpinner[] spinners = {p.getJspA11(), p.getJspA12(), p.getJspA21(), p.getJspA22(),
				p.getJspB11(), p.getJspB12(), p.getJspB21(), p.getJspB22()};
		for (int i = 0; i < spinners.length; i++) {
			spinners[i].setValue(values[i]);
		}
		p.getStart().doClick();
		return p.getGameResults().getText();
	}

	@Test
	public void computesTheEquilibriaSetInTheSpinners() {
		TorriRex demo = new TorriRex();
		assertEquals("Egyensúlypont: {{0.0,0.0}{1.0,1.0}{0.75,0.25}}", play(demo, 3, 0, 0, 1, 1, 0, 0, 3));
		// The result text lists three points while the graph reports 2 for the same game.
		assertEquals(2, demo.getJk0002Demo().getGr().getEquilibriaLength());
	}

	@Test
	public void picksTheLinesBySignAndThreshold() {
		TorriRex demo = new TorriRex();
		// Prisoner's dilemma: both second strategies dominate.
		assertEquals("Egyensúlypont: {{0.0,0.0}}", play(demo, 3, 0, 5, 1, 3, 5, 0, 1));
		// Matching pennies: alfa > 0, beta < 0, only the mixed point.
		assertEquals("Egyensúlypont: {{0.5,0.5}}", play(demo, 1, -1, -1, 1, -1, 1, 1, -1));
		// All zero: both players are indifferent, every corner is an equilibrium.
		assertEquals("Egyensúlypont: {{0.0,0.0}{0.0,1.0}{1.0,1.0}{1.0,0.0}}", play(demo, 0, 0, 0, 0, 0, 0, 0, 0));
	}
}
