/*
 * Plays the "Nemek harca" 2x2 example end to end. It checks the equilibria text, the two
 * best-response lines drawn by Grafika, the result label and the Excel export, then loads the same
 * matrices written without braces and a file with a non-numeric entry. Each test runs on the event
 * dispatch thread so that TestSupport can catch every dialog and record its message.
 */
package alnovia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

import cyvetec.TestSupport;

public class AlnoviaTest {
	@Rule
	public final TestRule onEdt = TestSupport.ON_EDT;

	@Test
	public void findsTheEquilibriaOfTheExampleAndExportsThem() throws Exception {
		Alnovia game = new Alnovia();
		game.loadData(TestSupport.load("web/alnovia.xml"));
		File xls = File.createTempFile("alnovia", ".xls");
		// Export is refused until the game has been played, so the same temp file can be reused
		// after playGame.
		assertFalse("export before play", game.createSaveDataFormat(xls));

		game.playGame();

		// A = {{3,0},{0,1}}: lambda = 1/4; B = {{1,0},{0,3}}: mu = 3/4.
		assertEquals("{{0.0,0.0}{1.0,1.0}{0.75,0.25}}", game.getJgd().getEquilibriaString());
		Grafika gr = game.getJk0002().getGr();
		// Row player's line as point pairs: at x=0 it rises from 0 to lambda=0.25, crosses to x=1,
		// then rises to 1. B's line mirrors this with its step at mu=0.75.
		assertArrayEquals(new double[][] {{0, 0}, {0, .25}, {0, .25}, {1, .25}, {1, .25}, {1, 1}}, gr.getDrawLineA());
		assertArrayEquals(new double[][] {{0, 0}, {.75, 0}, {.75, 0}, {.75, 1}, {.75, 1}, {1, 1}}, gr.getDrawLineB());
		assertEquals(2, gr.getEquilibriaLength());
		assertTrue(game.getJk0002().getGameResults().getText().contains("Lambda: 0.25"));

		assertTrue(game.createSaveDataFormat(xls));
		Sheet s = Workbook.getWorkbook(xls).getSheet(0);
		assertEquals("Nemek harca", s.getName());
		// jxl's getCell takes column first, then row, so (1,11) is the second column of the
		// twelfth row.
		assertEquals("Színház", s.getCell(1, 11).getContents());
		assertEquals("Meccs", s.getCell(4, 13).getContents());
		assertEquals("3", s.getCell(1, 12).getContents());
		assertEquals("1", s.getCell(2, 13).getContents());
		assertEquals("3", s.getCell(6, 13).getContents());
		assertEquals("{{0.0,0.0}{1.0,1.0}{0.75,0.25}}", s.getCell(1, 15).getContents());
	}

	@Test
	public void readsMatricesWithoutBracesAndRefusesMissingNumbers() throws Exception {
		String text = TestSupport.read("alnovia.xml");
		Alnovia game = new Alnovia();
		// Same matrices as flat comma lists, which must give the same equilibria as the braced
		// form.
		game.loadData(TestSupport.load(TestSupport.write("flat.xml",
				text.replace("{{3,0},{0,1}}", "3,0,0,1").replace("{{1,0},{0,3}}", "1,0,0,3")).getPath()));
		game.playGame();
		assertEquals("{{0.0,0.0}{1.0,1.0}{0.75,0.25}}", game.getJgd().getEquilibriaString());

		// One entry becomes "x". The load is rejected, and its error dialog is the newest message
		// TestSupport caught.
		game.loadData(TestSupport.load(TestSupport.write("missing.xml", text.replace("{0,3}", "{0,x}")).getPath()));
		assertEquals("Hibás formátumú fájl!", TestSupport.messages.get(TestSupport.messages.size() - 1));
	}
}
