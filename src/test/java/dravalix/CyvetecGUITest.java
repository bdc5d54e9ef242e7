/*
 * Drives the main window built with a local server's URL, the settings file and the answer script
 * name. It fires menu commands by label and checks which panels and menus are visible or enabled.
 * The server, the window and the captured empty game-info text are shared across tests, so every
 * test ends by closing its game and checking the window is back to its welcome state. Each example
 * game is run through load, play, results and close; the tests also load from a typed URL and
 * start the demo.
 */
package dravalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.io.FileInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;

import com.sun.net.httpserver.HttpServer;

import cyvetec.TestSupport;
import pellaren.Fajlkezelo;

/** The window as the applet builds it, with its settings and examples served from web/. */
public class CyvetecGUITest {
	@Rule
	public final TestRule onEdt = TestSupport.ON_EDT;

	/**
	 * Shared by all tests, since one server serves the whole class.
	 */
	private static final List<String> posts = Collections.synchronizedList(new ArrayList<String>());
	private static HttpServer server;
	private static CyvetecGUI gui;
	private static String emptyInfo;
	private static Fajlkezelo settings;

	@BeforeClass
	public static void start() throws Exception {
		// The settings name the examples by full URL, so the server takes the port they name.
		settings = new Fajlkezelo(new FileInputStream("web/szakdolgozat.properties"));
		// The settings name their examples by full URL, so the server must listen on the port
		// those URLs give.
		int port = new URL(settings.getCyvetec0001Example()).getPort();
		server = TestSupport.serve(port, "success", posts);
		gui = new CyvetecGUI(new URL("http://localhost:" + port + "/"), "szakdolgozat.properties", "valaszok.php");
		// Game-info text before any game is loaded. assertClosed compares against it to prove a
		// close cleared the info.
		emptyInfo = gui.gameInfo.getText();
	}

	@AfterClass
	public static void stop() {
		server.stop(0);
	}

	private static void click(String label) {
		// Sends the command straight to the window's listener with the menu label as action
		// command, without going through a menu item.
		gui.actionPerformed(new ActionEvent(gui, ActionEvent.ACTION_PERFORMED, label));
	}

	/**
	 * After a close, the game and file menus come back, play and close are disabled, and the
	 * welcome panel shows again.
	 */
	private static void assertClosed() {
		assertEquals(emptyInfo, gui.gameInfo.getText());
		assertTrue(gui.menuGames.isEnabled() && gui.menuFile.isEnabled());
		assertFalse(gui.playGame.isEnabled() || gui.closeGame.isEnabled());
		assertTrue(gui.centerPanelWelcome.isVisible());
	}

	@Test
	public void playsEachExampleFromTheMenu() {
		assertTrue(((JLabel) gui.centerPanelWelcome.getComponent(0)).getText().contains("Üdvözöljük!"));
		// Each row holds the menu label, then two texts the game info must contain, then a text
		// the results must contain.
		String[][] examples = {{"Játék0001 példa", "zaldador", "Befektetési döntés", "Legjobb választás"},
				{"Játék0002 példa", "alnovia", "Nemek harca", "Egyensúlypont"},
				{"Játék0003 példa", "belbetia", "Alfa-pesszimizmus", "alfa-pesszimizmus értéke"}};
		JPanel[] panels = {CyvetecGUI.jk0001.getJk0001(), CyvetecGUI.jk0002.getJk0002(), CyvetecGUI.jk0003.getJk0003()};
		JPanel[] outputs = {CyvetecGUI.jk0001.getJk0001().getOutputPanel(), CyvetecGUI.jk0002.getJk0002().getOutputPanel(),
				CyvetecGUI.jk0003.getJk0003().getOutputPanel()};
		JLabel[] results = {CyvetecGUI.jk0001.getJk0001().getGameResults(), CyvetecGUI.jk0002.getJk0002().getGameResults(),
				CyvetecGUI.jk0003.getJk0003().getGameResults()};
		for (int i = 0; i < examples.length; i++) {
			click(examples[i][0]);
			assertTrue(gui.gameInfo.getText().contains(examples[i][1]));
			assertTrue(gui.gameInfo.getText().contains(examples[i][2]));
			assertTrue(panels[i].isVisible() && !gui.centerPanelWelcome.isVisible());
			assertFalse(gui.menuGames.isEnabled() || gui.menuFile.isEnabled());

			click("Játék indítása");
			// The third example waits for eleven answers before results make sense, so A2 is
			// clicked once per shown value.
			if (i == 2) {
				for (int round = 0; round <= 10; round++) {
					CyvetecGUI.jk0003.getJk0003().getA2().doClick();
				}
			}
			click("Eredmények");
			assertTrue(outputs[i].isVisible());
			assertTrue(results[i].getText(), results[i].getText().contains(examples[i][3]));

			click("Játék bezárása");
			assertClosed();
		}
		// Only the questionnaire posts answers, one per click, so the whole run adds eleven.
		assertEquals(11, posts.size());
	}

	@Test
	public void loadsAGameFromATypedUrl() {
		click("Játék betöltése URL megadással");
		assertTrue(gui.centerPanelLoadFileFromURL.isVisible());

		// An empty URL must fail with the format error and leave the URL panel open and no game
		// loaded.
		gui.urlTextField.setText("");
		click("Játék betöltése URL-ből");
		assertEquals("Hibás formátumú fájl!", TestSupport.messages.get(TestSupport.messages.size() - 1));
		assertEquals(emptyInfo, gui.gameInfo.getText());
		assertTrue(gui.menuFile.isEnabled() && gui.centerPanelLoadFileFromURL.isVisible());

		// The example's URL from the settings file, served by this class's server.
		gui.urlTextField.setText(settings.getCyvetec0002Example());
		click("Játék betöltése URL-ből");
		assertTrue(gui.gameInfo.getText().contains("alnovia"));
		assertTrue(CyvetecGUI.jk0002.getJk0002().isVisible());

		click("Játék bezárása");
		assertClosed();
	}

	@Test
	public void startsTheDemoFromTheMenu() {
		click("Játék0002Demo");
		assertTrue(gui.gameInfo.getText().contains("Nash - Demo"));
		assertTrue(CyvetecGUI.jk0002Demo.getJk0002Demo().isVisible());
		// The demo has no separate play step, so only closing is offered.
		assertTrue(gui.closeGame.isEnabled() && !gui.playGame.isEnabled());

		click("Játék bezárása");
		assertClosed();
	}
}
