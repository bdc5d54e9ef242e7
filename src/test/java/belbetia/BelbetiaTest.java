/*
 * Plays the alfa-pessimism questionnaire against a local HTTP server that records each POST body
 * and answers with a given reply. The start helper wires the code base and script name into the
 * game data before loading and playing. answerUp then clicks one button per shown value, so each
 * test can set exactly where the choice changes. The tests check the computed alfa, the encoded
 * POST fields, the Excel cells, how a failed store stops the game, and that random order still
 * covers every value once.
 */
package belbetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.w3c.dom.Document;

import com.sun.net.httpserver.HttpServer;

import cyvetec.TestSupport;

public class BelbetiaTest {
	@Rule
	public final TestRule onEdt = TestSupport.ON_EDT;

	/**
	 * POST bodies in arrival order. The list is synchronized because the server's handler threads
	 * add to it while the test reads it.
	 */
	private final List<String> posts = Collections.synchronizedList(new ArrayList<String>());
	private HttpServer server;

	@After
	public void stop() {
		// Port 0 lets the system pick a free port, so each test stops its own server here.
		server.stop(0);
	}

	/** Loads the document and starts the game with the answer script behind the given reply. */
	private Belbetia start(Document doc, String reply) throws Exception {
		server = TestSupport.serve(0, reply, posts);
		Belbetia game = new Belbetia();
		// The answer URL must point at this test's server, whose port is known only after serve
		// returns.
		game.getJgd().setCodeBase(new URL("http://localhost:" + server.getAddress().getPort() + "/"));
		game.getJgd().setPhpName("valaszok.php");
		game.loadData(doc);
		game.playGame();
		return game;
	}

	/** Answers the shown value v (0, 0.1 ... 1 in the up order) by the first button whose limit v is below. */
	private static void answerUp(Belbetia game, double a1Below, double indifferentBelow) {
		// Eleven rounds, one per shown value 0 to 1. The panel is fetched again each round.
		for (int round = 0; round <= 10; round++) {
			// Example answerUp(game, 0.35, 0.55): v from 0 to 0.3 picks A1, 0.4 and 0.5 pick
			// indifferent, and 0.6 to 1 pick A2.
			double v = round / 10.0;
			Cyvetec0003Panel p = game.getJk0003();
			(v < a1Below ? p.getA1() : v < indifferentBelow ? p.getIndifferent() : p.getA2()).doClick();
		}
	}

	@Test
	public void recordsEveryAnswerAndMeasuresAlfa() throws Exception {
		Belbetia game = start(TestSupport.load("web/belbetia.xml"), "success");
		File xls = File.createTempFile("belbetia", ".xls");
		assertFalse("export before play", game.createSaveDataFormat(xls));
		// Sex and age are chosen before any answer, so every POST carries age=30 and sex=nő.
		game.getJk0003().getSex().setSelectedItem("nő");
		game.getJk0003().getAge().setSelectedItem(30);

		// Részvény below 0.4, indifferent at 0.4 and 0.5, Bankbetét from 0.6: alfa = 1 - 0.45.
		answerUp(game, 0.35, 0.55);

		assertEquals(0.55, game.getJgd().getAlfa(), 1e-9);
		assertTrue(game.getJk0003().getGameResults().getText().contains("<font color=#FF0000>0.55</font>"));
		// One POST per click, because the server replied "success" each time.
		assertEquals(11, posts.size());
		// The texts go URL-encoded as UTF-8, as a form posts them.
		assertTrue(posts.get(0), posts.get(0).startsWith("E1=Fellend%C3%BCl%C3%A9s&E2=V%C3%A1ls%C3%A1g&A1=R%C3%A9szv%C3%A9ny"
				+ "&A2=Bankbet%C3%A9t&A1v=0.0&A2v=0.0&choice=R%C3%A9szv%C3%A9ny&age=30&sex=n%C5%91&timestamp="));
		// The fifth post belongs to v=0.4, the first indifferent answer, and both values are sent
		// as 0.4.
		assertTrue(posts.get(4), posts.get(4).contains("&A1v=0.4&A2v=0.4&choice=Indifferens&"));
		assertTrue(posts.get(10), posts.get(10).contains("&A1v=1.0&A2v=1.0&choice=Bankbet%C3%A9t&"));
		assertTrue(TestSupport.messages.contains("Az adatokat sikeresen mentettük!"));

		assertTrue(game.createSaveDataFormat(xls));
		Sheet s = Workbook.getWorkbook(xls).getSheet(0);
		assertEquals("Adatok", s.getName());
		// Answers start at the sixteenth row, one row per value: 0 sits in row index 15, 0.4 in 19
		// and 1.0 in 25.
		assertEquals("Részvény", s.getCell(6, 15).getContents());
		assertEquals("0.4", s.getCell(4, 19).getContents());
		assertEquals("Indifferens", s.getCell(6, 19).getContents());
		assertEquals("30", s.getCell(7, 25).getContents());
		assertEquals("nő", s.getCell(8, 25).getContents());
		assertEquals("Az Ön alfa-pesszimizmus értéke: 0.55", s.getCell(1, 29).getContents());
	}

	@Test
	public void closesTheGameWhenTheScriptDoesNotStoreTheAnswers() throws Exception {
		// Reply "hiba": the first answer is not stored, so no more posts follow, no answers are
		// kept, the buttons are disabled and export is refused.
		Belbetia game = start(TestSupport.load("web/belbetia.xml"), "hiba");
		answerUp(game, 0.35, 0.35);

		assertEquals(1, posts.size());
		assertTrue(TestSupport.messages.contains("Nem sikerült az adatokat elmenteni az adatbázisba!"));
		assertTrue(game.getJgd().getAns().isEmpty());
		assertFalse(game.getJk0003().getA1().isEnabled());
		assertFalse(game.createSaveDataFormat(File.createTempFile("belbetia", ".xls")));
	}

	@Test
	public void alfaFollowsWhereTheChoiceChanges() throws Exception {
		// One change between 0.3 and 0.4: alfa = 1 - 0.35.
		Belbetia game = start(TestSupport.load("web/belbetia.xml"), "success");
		// A1 up to 0.3, then A2 from 0.4: one change between them gives alfa 1 - 0.35.
		answerUp(game, 0.35, 0.35);
		assertEquals(0.65, game.getJgd().getAlfa(), 1e-9);
		game.closeGame();

		// One change onto a run of indifferent answers at 0.9 and 1.0: alfa = 1 - 0.95.
		game.loadData(TestSupport.load("web/belbetia.xml"));
		game.playGame();
		// A1 up to 0.8, then indifferent at 0.9 and 1.0: the change lies at 0.95, so alfa is 0.05.
		answerUp(game, 0.85, 2);
		assertEquals(0.05, game.getJgd().getAlfa(), 1e-9);
		game.closeGame();

		// No change: alfa cannot be given.
		game.loadData(TestSupport.load("web/belbetia.xml"));
		game.playGame();
		// Limits above 1 make every answer A1, so the choice never changes and no alfa can be
		// given.
		answerUp(game, 2, 2);
		assertTrue(game.getJk0003().getGameResults().getText().contains("Válaszai alapján nem meghatározható."));
	}

	@Test
	public void randomOrderShowsEachValueOnce() throws Exception {
		// Only the order attribute is changed in a copy of the example.
		String text = TestSupport.read("belbetia.xml").replace("order=\"up\"", "order=\"random\"");
		Belbetia game = start(TestSupport.load(TestSupport.write("random.xml", text).getPath()), "success");
		for (int round = 0; round <= 10; round++) {
			game.getJk0003().getA1().doClick();
		}
		List<Answer> ans = game.getJgd().getAns();
		assertEquals(11, ans.size());
		// With zero tolerance, the eleven recorded values must be 0.1*i in ascending order, each
		// value exactly once, even though random order was played.
		for (int i = 0; i < ans.size(); i++) {
			assertEquals(0.1 * i, ans.get(i).getAn1(), 0);
		}
	}
}
