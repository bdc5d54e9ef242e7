/*
 * Plays the investment-decision example with rows Részvény, Kötvény, Bankbetét, Arany and
 * Ingatlan. It checks each criterion's chosen row and value, the Hurwicz best choice for alfa 0 to
 * 1, the result label and the Excel cells. A second test uses a three-row game with ties, and a
 * third reads the data without braces and rejects a non-numeric value.
 */
package zaldador;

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

public class ZaldadorTest {
	@Rule
	public final TestRule onEdt = TestSupport.ON_EDT;

	@Test
	public void playsTheExampleAndExportsItsResults() throws Exception {
		Zaldador game = new Zaldador();
		game.loadData(TestSupport.load("web/zaldador.xml"));
		File xls = File.createTempFile("zaldador", ".xls");
		assertFalse("export before play", game.createSaveDataFormat(xls));

		game.playGame();

		// Rows: Részvény {7,3,19}, Kötvény {4,15,15}, Bankbetét {6,13,10}, Arany {9,5,3},
		// Ingatlan {20,0,7}.
		Cyvetec0001GameData jgd = game.getJgd();
		// Row maxima are 19, 15, 13, 9 and 20; the smallest is Arany with 9.
		assertEquals("{{Arany,9.0}}", jgd.getMinPair());
		// Row minima are 3, 4, 6, 3 and 0; the largest is Bankbetét with 6.
		assertEquals("{{Bankbetét,6.0}}", jgd.getMaxPair());
		// Column maxima are 20, 15 and 19. Részvény's regrets {13,12,0} give the smallest worst
		// regret, 13.
		assertEquals("{{Részvény,13.0}}", jgd.getMinPairR());
		assertEquals("{{Ingatlan,20.0}}", jgd.getMaxMaxPair());
		// Kötvény has the best average, (4+15+15)/3.
		assertEquals("{{Kötvény," + 34.0 / 3 + "}}", jgd.getAvgMaxPair());

		// max*(1-alfa) + min*alfa for alfa = 0, 0.1 ... 1
		double[] values = {20, 18, 16, 14.2, 12.6, 11, 9.4, 8.1, 7.4, 6.7, 6};
		// Index of the winning row for each alfa, matching the values above.
		int[] rows = {4, 4, 4, 0, 0, 0, 0, 2, 2, 2, 2};
		Double[][] best = jgd.getBestChoice();
		assertEquals(11, best.length);
		for (int i = 0; i < best.length; i++) {
			assertEquals("alfa " + i, values[i], best[i][0], 1e-9);
			assertEquals("alfa " + i, rows[i], best[i][1].intValue());
		}
		assertTrue(game.getJk0001().getGameResults().getText().contains("Választás:{{Arany,9.0}}"));

		assertTrue(game.createSaveDataFormat(xls));
		Sheet s = Workbook.getWorkbook(xls).getSheet(0);
		assertEquals("Befektetési döntés", s.getName());
		assertEquals("zaldador", s.getCell(1, 3).getContents());
		assertEquals("Fellendülés", s.getCell(3, 13).getContents());
		assertEquals("Ingatlan", s.getCell(0, 18).getContents());
		assertEquals("19", s.getCell(3, 14).getContents());
		// Best-choice rows start at the twenty-fifth row for alfa 0.3, which makes alfa 1.0 row
		// index 31.
		assertEquals("0.3", s.getCell(0, 24).getContents());
		assertEquals("Részvény", s.getCell(2, 24).getContents());
		assertArrayEquals(new String[] {"1", "6", "Bankbetét"},
				new String[] {s.getCell(0, 31).getContents(), s.getCell(1, 31).getContents(), s.getCell(2, 31).getContents()});
	}

	@Test
	public void tiesListEveryChoice() throws Exception {
		// Rows A {2,5}, B {5,2} and C {1,6}: A and B tie on both maximum 5 and minimum 2.
		String text = TestSupport.read("zaldador.xml")
				.replaceAll("<collabels>.*</collabels>", "<collabels>E1,E2</collabels>")
				.replaceAll("<rowlabels>.*</rowlabels>", "<rowlabels>A,B,C</rowlabels>")
				.replaceAll("<data>.*</data>", "<data>{{2,5},{5,2},{1,6}}</data>");
		Zaldador game = new Zaldador();
		game.loadData(TestSupport.load(TestSupport.write("ties.xml", text).getPath()));
		game.playGame();

		assertEquals("{{A,5.0},{B,5.0}}", game.getJgd().getMinPair());
		assertEquals("{{A,2.0}},{{B,2.0}}", game.getJgd().getMaxPair());
		// Column maxima are 5 and 6, so the worst regrets are A 3, B 4 and C 4; A alone wins.
		assertEquals("{{A,3.0}}", game.getJgd().getMinPairR());
	}

	@Test
	public void readsDataWithoutBracesAndRefusesMissingValues() throws Exception {
		String text = TestSupport.read("zaldador.xml");
		Zaldador game = new Zaldador();
		// With every brace removed the data is one flat list, which must still give the same
		// choices.
		game.loadData(TestSupport.load(TestSupport.write("flat.xml", text.replace("{", "").replace("}", "")).getPath()));
		game.playGame();
		assertEquals("{{Arany,9.0}}", game.getJgd().getMinPair());
		assertEquals("{{Ingatlan,20.0}}", game.getJgd().getMaxMaxPair());

		// One value becomes "x", and the load fails with the format error as the last caught
		// message.
		game.loadData(TestSupport.load(TestSupport.write("missing.xml", text.replace("{20,0,7}", "{20,x,7}")).getPath()));
		assertEquals("Hibás formátumú fájl!", TestSupport.messages.get(TestSupport.messages.size() - 1));
	}
}
