/*
 * Builds a Swing panel that hosts several game panels in one shared center area and drives
 * loading, playing, viewing, saving and closing a game through one action listener. The
 * constructor reads a properties file through Fajlkezelo, then lays out a title and menu bar, a
 * button column, and a stack of center panels of which setPanel keeps one visible. A load from a
 * file dialog, the URL field or a property-supplied example URL checks validity, stores the game
 * code in code, and whichGame enables the game buttons, locks the File and Games menus and shows
 * the matching panel. Later actions branch on code, and closeGame restores the start state. The
 * four game objects are static, so every instance of this panel shares them.
 */
package dravalix;

import customize.Custom;

import pellaren.Fajlkezelo;

import zaldador.Zaldador;

import alnovia.Alnovia;

import torriRex.TorriRex;

import belbetia.Belbetia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/**
 * Acts as its own listener: every menu item and button registers this, and actionPerformed
 * dispatches on the component's text.
 */
public class CyvetecGUI extends JPanel implements
		ActionListener {
	private static final long serialVersionUID = 881274259982962449L;

	/**
	 * Read only when the load-from-URL button is pressed; 20 is its width in columns, not a length
	 * limit.
	 */
	protected JTextField urlTextField = new JTextField(20);

	protected JPanel centerPanelLoadFile = new JPanel();

	protected JPanel centerPanelWelcome = new JPanel();
	

	protected JPanel centerPanelLoadFileFromURL = new JPanel();

	protected JLabel gameInfo;

	/**
	 * All five start disabled. whichGame enables all of them, closeGame disables all of them, and
	 * playTorriRex enables only closeGame.
	 */
	protected JButton closeGame, playGame, saveGame, viewResults, viewInputs;

	/**
	 * Games and File are disabled while a game is open, so a new game can only be loaded after
	 * closing the current one; Help stays enabled throughout.
	 */
	JMenu menuGames = new JMenu("Játékok"), menuFile = new JMenu("Fájl"),
			menuHelp = new JMenu("Segítség");

	/**
	 * These game instances are static and therefore shared by all CyvetecGUI instances.
	 */
	protected static Zaldador jk0001 = new Zaldador();

	protected static Alnovia jk0002 = new Alnovia();

	/**
	 * Started only from the menu through playTorriRex, which sets code to "jatek0002Demo" without
	 * reading any file.
	 */
	protected static TorriRex jk0002Demo = new TorriRex();

	protected static Belbetia jk0003 = new Belbetia();

	/**
	 * Game code of the open game, or "" when none is open; each dispatcher compares a constant
	 * against it, so "" selects no branch.
	 */
	protected String code = "";

	// properties fájl:
	protected Fajlkezelo fProp; 
	


	/**
	 * The base URL's text is joined directly to propName, so base must end with a separator, for
	 * example a directory URL ending in a slash plus a bare file name. The layout is a
	 * BorderLayout of north (title and menus), west (info table and buttons), center (stacked
	 * panels) and south (subtitle).
	 */
	public CyvetecGUI(URL base, String propName, String phpName) {

			super(new BorderLayout());
		
		URL prop;
		String urlString = base.toString();
		
		// On a malformed URL or a read error the stack trace is printed and construction continues
		// with fProp never assigned.
		try {
			prop = new URL(urlString + propName);
			fProp = new Fajlkezelo(prop.openStream());
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// jk0003 is a static field, so this code base and script name are shared by every CyvetecGUI
		// in the JVM, and the last constructed instance wins.
		jk0003.getJgd().setCodeBase(base);
		jk0003.getJgd().setPhpName(phpName);

		JLabel head = new JLabel(
				"A kétszemélyes játékok interaktív és geometriai reprezentációi",
				SwingConstants.CENTER);
		// Every Custom color getter result passes through Color.decode, so each must be a string
		// it can parse, such as a hex or decimal number, or a NumberFormatException ends
		// construction.
		head.setForeground(Color.decode(Custom.getBaseTextColor()));
		
		
		JMenuBar menuBar = new JMenuBar();

		// Item labels double as action commands, so renaming one here also requires changing the
		// matching string in actionPerformed.
		menuFile = new JMenu("Fájl");
		menuFile.add(make("Játék betöltése fájlból"));
		menuFile.add(make("Játék betöltése URL megadással"));
		menuFile.setForeground(Color.decode(Custom.getMenuElementsColor()));

		menuGames = new JMenu("Játékok");
		menuGames.add(make("Játék0001 példa"));
		menuGames.add(make("Játék0002 példa"));
		menuGames.add(make("Játék0002Demo"));
		menuGames.add(make("Játék0003 példa"));
		menuGames.setForeground(Color.decode(Custom.getMenuElementsColor()));

		menuHelp = new JMenu("Segítség");
		menuHelp.add(make("Szakdolgozat megnyitása"));
		menuHelp.add(make("Névjegy"));
		menuHelp.setForeground(Color.decode(Custom.getMenuElementsColor()));

		menuBar.add(menuFile);
		menuBar.add(menuGames);
		menuBar.add(menuHelp);
		menuBar.setBackground(Color.decode(Custom.getMenuBarColor()));
		menuBar.setBorder(BorderFactory
				.createBevelBorder(BevelBorder.RAISED));

		// A GridLayout with zero rows and one column stacks the title above the menu bar, adding
		// rows as needed.
		JPanel northPanel = new JPanel(new GridLayout(0, 1));
		northPanel.setBackground(Color.decode(Custom.getNorthPanelColor()));
		northPanel.add(head);
		northPanel.add(menuBar);

		// Like the menu items, each button's caption is the action command that actionPerformed
		// matches.
		playGame = new JButton("Játék indítása");
		playGame.addActionListener(this);
		playGame.setEnabled(false);
		playGame.setAlignmentX(JComponent.CENTER_ALIGNMENT);
		playGame.setForeground(Color.decode(Custom.getBaseTextColor()));

		viewResults = new JButton("Eredmények");
		viewResults.addActionListener(this);
		viewResults.setEnabled(false);
		viewResults.setAlignmentX(JComponent.CENTER_ALIGNMENT);
		viewResults.setForeground(Color.decode(Custom.getBaseTextColor()));

		viewInputs = new JButton("Inputok");
		viewInputs.addActionListener(this);
		viewInputs.setEnabled(false);
		viewInputs.setAlignmentX(JComponent.CENTER_ALIGNMENT);
		viewInputs.setForeground(Color.decode(Custom.getBaseTextColor()));

		saveGame = new JButton("Eredmény mentése: Excel");
		saveGame.addActionListener(this);
		saveGame.setEnabled(false);
		saveGame.setAlignmentX(JComponent.CENTER_ALIGNMENT);
		saveGame.setForeground(Color.decode(Custom.getBaseTextColor()));

		closeGame = new JButton("Játék bezárása");
		closeGame.addActionListener(this);
		closeGame.setEnabled(false);
		closeGame.setAlignmentX(JComponent.CENTER_ALIGNMENT);
		closeGame.setForeground(Color.decode(Custom.getBaseTextColor()));

		JLabel exitWarn = new JLabel(
				"<html><p align=center>Új játék betöltéséhez be kell zárnia az éppen megnyitott játékot!</p></html>");
		exitWarn.setAlignmentX(JComponent.CENTER_ALIGNMENT);
		exitWarn.setForeground(Color.decode(Custom.getBaseTextColor()));

		JPanel westPanel = new JPanel();
		Box box = Box.createVerticalBox();
		box.setPreferredSize(new Dimension(200, 580));

		// Empty info table. The same markup is rebuilt in each fillAndShowLabels overload,
		// closeGame and playTorriRex, so a layout change must be repeated in all of them.
		gameInfo = new JLabel(
				"<html><table border=1 width=180>"
						+ "\t\t\t\t\t<tr>"
						+ "\t\t\t\t\t\t<td colspan=2 align=center>Információk a játékról</td>"
						+ "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t<tr>"
						+ "\t\t\t\t\t\t<td align=right width=50>Kód</td><td width=130></td>"
						+ "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t<tr>"
						+ "\t\t\t\t\t\t<td align=right>Név</td><td></td>"
						+ "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t<tr>"
						+ "\t\t\t\t\t\t<td align=right>Szerző</td><td></td>"
						+ "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t<tr>"
						+ "\t\t\t\t\t\t<td align=right>Dátum</td><td></td>"
						+ "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t</table></html>");

		gameInfo.setAlignmentX(JComponent.CENTER_ALIGNMENT);

		gameInfo.setForeground(Color.decode(Custom.getBaseTextColor()));

		box.add(gameInfo);
		box.add(Box.createVerticalStrut(10));
		box.add(playGame);
		box.add(Box.createVerticalStrut(10));
		box.add(viewInputs);
		box.add(Box.createVerticalStrut(10));
		box.add(viewResults);
		box.add(Box.createVerticalStrut(10));
		box.add(saveGame);
		box.add(Box.createVerticalStrut(10));
		box.add(closeGame);
		box.add(Box.createVerticalStrut(10));
		box.add(exitWarn);
		westPanel.add(box);
		westPanel.setBackground(Color.decode(Custom.getWestPanelColor()));

		// Holds all six center panels. FlowLayout places only visible components, so the one panel
		// setPanel leaves visible takes the top of the area.
		JPanel mainCenterPanel = new JPanel(new FlowLayout());
		mainCenterPanel.setPreferredSize(new Dimension(550, 500));

		// -- centerPanelWelcome elemei --

		centerPanelWelcome.setLayout(new FlowLayout());
		centerPanelWelcome.setPreferredSize(new Dimension(550, 500));

		// The welcome text from the properties file is wrapped in html tags so the JLabel renders
		// its markup.
		JLabel welcomeLabel = new JLabel("<html>" + fProp.getWelcomeLabel()
				+ "</html>");
		welcomeLabel.setForeground(Color.decode(Custom.getBaseTextColor()));

		centerPanelWelcome.add(welcomeLabel);
		centerPanelWelcome.setBackground(Color.decode(Custom
				.getCenterPanelColor()));
		centerPanelWelcome.setBorder(BorderFactory.createLineBorder(Color
				.decode(Custom.getBorderColor()), Custom.getBorderThickness()));

		// -- centerPanelLoadFileFromURL elemei --

		centerPanelLoadFileFromURL.setLayout(new FlowLayout());

		JLabel urlAddress = new JLabel("Adja meg a teljes URL címet!");

		// Its caption is the command that makes actionPerformed pass urlTextField's text to
		// loadFromURL.
		JButton loadFileFromURL = new JButton("Játék betöltése URL-ből");
		loadFileFromURL.addActionListener(this);
		loadFileFromURL.setEnabled(true);

		centerPanelLoadFileFromURL.add(urlAddress);
		centerPanelLoadFileFromURL.add(urlTextField);
		centerPanelLoadFileFromURL.add(loadFileFromURL);

		centerPanelLoadFileFromURL.setBackground(Color.decode(Custom
				.getCenterPanelColor()));
		centerPanelLoadFileFromURL.setBorder(BorderFactory.createLineBorder(
				Color.decode(Custom.getBorderColor()), Custom
						.getBorderThickness()));

		// setPanel only toggles visibility, so calling it before the game panels are added still
		// hides them; the welcome panel is the starting view.
		setPanel("centerPanelWelcome");

		mainCenterPanel.add(centerPanelWelcome);
		mainCenterPanel.add(centerPanelLoadFileFromURL);
		// These panels come from the static game objects. A Swing component has only one parent,
		// so building a second CyvetecGUI moves them into the newer instance's center area.
		mainCenterPanel.add(jk0001.getJk0001());
		mainCenterPanel.add(jk0002.getJk0002());
		mainCenterPanel.add(jk0002Demo.getJk0002Demo());
		mainCenterPanel.add(jk0003.getJk0003());

		mainCenterPanel.setBackground(Color.decode(Custom
				.getMainCenterPanelColor()));

		JLabel subtitle = new JLabel(
				"Debreceni Egyetem Informatikai Kar - 2010 - Szakdolgozat",
				SwingConstants.RIGHT);
		JPanel southPanel = new JPanel(new GridLayout(1, 1));
		southPanel.add(subtitle);

		subtitle.setVisible(true);
		subtitle.setForeground(Color.decode(Custom.getBaseTextColor()));

		southPanel.setBackground(Color.decode(Custom.getSouthPanelColor()));

		JPanel mainPanel = new JPanel(new BorderLayout());

		mainPanel.add(northPanel, BorderLayout.NORTH);
		mainPanel.add(westPanel, BorderLayout.WEST);
		mainPanel.add(southPanel, BorderLayout.SOUTH);
		mainPanel.add(mainCenterPanel, BorderLayout.CENTER);

		mainPanel.setPreferredSize(new Dimension(800, 600));

		// The outer panel's BorderLayout puts mainPanel in its center, because add without a
		// constraint uses CENTER.
		add(mainPanel);

	}

	/**
	 * Creates a menu item in the menu colors with this as listener; the item's text is its action
	 * command.
	 */
	private JMenuItem make(String name) {
		JMenuItem m = new JMenuItem(name);
		m.setBackground(Color.decode(Custom.getMenuBarColor()));
		m.setForeground(Color.decode(Custom.getMenuElementsColor()));
		m.addActionListener(this);
		return m;
	}

	/**
	 * Megjelenítik a választott játék paneljét és elrejtik a többit.
	 * 
	 * @param panelName
	 *            A játék panel neve
	 */
	private void setPanel(String panelName) {
		// Each branch makes exactly one of the six panels visible and hides the other five. These
		// names are internal keys, not action commands. Any unmatched name, including "", changes
		// nothing.
		if (panelName.equals("centerPanelWelcome")) {
			centerPanelWelcome.setVisible(true);
			jk0001.getJk0001().setVisible(false);
			jk0002.getJk0002().setVisible(false);
			jk0002Demo.getJk0002Demo().setVisible(false);
			jk0003.getJk0003().setVisible(false);

			centerPanelLoadFileFromURL.setVisible(false);

		} else if (panelName.equals("j0001p")) {
			jk0001.getJk0001().setVisible(true);
			jk0002.getJk0002().setVisible(false);
			jk0002Demo.getJk0002Demo().setVisible(false);
			jk0003.getJk0003().setVisible(false);

			centerPanelWelcome.setVisible(false);
			centerPanelLoadFileFromURL.setVisible(false);

		} else if (panelName.equals("j0002p")) {
			jk0002.getJk0002().setVisible(true);
			jk0001.getJk0001().setVisible(false);
			jk0002Demo.getJk0002Demo().setVisible(false);
			jk0003.getJk0003().setVisible(false);

			centerPanelWelcome.setVisible(false);
			centerPanelLoadFileFromURL.setVisible(false);

		} else if (panelName.equals("j0002pDemo")) {
			jk0002Demo.getJk0002Demo().setVisible(true);
			jk0001.getJk0001().setVisible(false);
			jk0002.getJk0002().setVisible(false);
			jk0003.getJk0003().setVisible(false);

			centerPanelWelcome.setVisible(false);
			centerPanelLoadFileFromURL.setVisible(false);
		} else if (panelName.equals("centerPanelLoadFileFromURL")) {
			centerPanelLoadFileFromURL.setVisible(true);
			centerPanelWelcome.setVisible(false);
			jk0001.getJk0001().setVisible(false);
			jk0002.getJk0002().setVisible(false);
			jk0003.getJk0003().setVisible(false);
			jk0002Demo.getJk0002Demo().setVisible(false);

		} else if (panelName.equals("j0003p")) {
			jk0003.getJk0003().setVisible(true);
			jk0001.getJk0001().setVisible(false);
			jk0002Demo.getJk0002Demo().setVisible(false);
			jk0002.getJk0002().setVisible(false);

			centerPanelWelcome.setVisible(false);
			centerPanelLoadFileFromURL.setVisible(false);
		} else if (panelName.equals("")) {

		}
	}

	/**
	 * Opens an AWT load dialog on a temporary Frame that is disposed once the dialog returns. A
	 * cancelled dialog gives a null file name and a warning. Otherwise the chosen path goes to
	 * Fajlkezelo and is accepted only if isValid.
	 */
	private void loadFile() {
		Frame filePanel = new Frame();
		FileDialog fd = new FileDialog(filePanel, "Válasszon ki egy fájlt!",
				FileDialog.LOAD);
		// The FileDialog is modal, so show blocks until the user picks a file or cancels.
		fd.show();
		filePanel.dispose();
		String selectedItem = fd.getFile();
		if (selectedItem == null) {
			JOptionPane.showMessageDialog(this, "Nem választott ki fájlt!",
					"Figyelmeztetés", JOptionPane.WARNING_MESSAGE);
		} else {
			Fajlkezelo f = new Fajlkezelo(fd.getDirectory() + File.separator
					+ fd.getFile());
			if (f.isValid()) {
				// code is stored before whichGame runs, so the later play, view, save and close
				// dispatchers see the new game.
				code = f.getCode(f.getGameDoc());
				whichGame(f);
			} else {
				JOptionPane.showMessageDialog(this, "Hibás formátumú fájl!",
						"Hiba", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * Works like loadFile but hands the string straight to Fajlkezelo. Used for the
	 * property-supplied example URLs and for the URL field.
	 */
	private void loadFromURL(String urlString) {
		Fajlkezelo f = new Fajlkezelo(urlString);
		if (f.isValid()) {
			code = f.getCode(f.getGameDoc());
			whichGame(f);
		} else {
			JOptionPane.showMessageDialog(this, "Hibás formátumú fájl!",
					"Hiba", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Buttons and menus change before the code is matched. Any valid file therefore locks the
	 * menus and enables the buttons, even if its code matches no branch, and afterwards only close
	 * restores them.
	 */
	private void whichGame(Fajlkezelo f) {
		closeGame.setEnabled(true);
		playGame.setEnabled(true);
		viewResults.setEnabled(true);
		viewInputs.setEnabled(true);
		saveGame.setEnabled(true);
		menuGames.setEnabled(false);
		menuFile.setEnabled(false);
		// Comparing from the constant side means a null code matches no branch instead of
		// throwing. "torriRex" is not handled here; that mode starts only from the menu.
		if ("zaldador".equals(f.getCode(f.getGameDoc()))) {
			// Each branch follows the same order: load the document into the game, show its panel,
			// then fill the info table and its labels.
			jk0001.loadData(f.getGameDoc());
			setPanel("j0001p");
			fillAndShowLabels(jk0001);
		} else if ("alnovia".equals(f.getCode(f.getGameDoc()))) {
			jk0002.loadData(f.getGameDoc());
			setPanel("j0002p");
			fillAndShowLabels(jk0002);
		} else if ("belbetia".equals(f.getCode(f.getGameDoc()))) {
			jk0003.loadData(f.getGameDoc());
			setPanel("j0003p");
			fillAndShowLabels(jk0003);
		}
	}

	/**
	 * One of three overloads, chosen at compile time by the argument's static type. It fills the
	 * info table with code, name, author and date from getJgd(), wraps the description in a
	 * 390-wide table, and sets the input view's HTML. Values are concatenated without escaping, so
	 * any markup in them is rendered.
	 */
	private void fillAndShowLabels(Zaldador game) {
		gameInfo
				.setText("<html><table border=1 width=180>"
						+ "\t\t\t\t\t<tr>"
						+ "\t\t\t\t\t\t<td colspan=2 align=center>Információk a játékról</td>"
						+ "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t<tr>"
						+ "\t\t\t\t\t\t<td align=right width=50>Kód</td><td width=130>"
						+ game.getJgd().getCode() + "</td>" + "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t<tr>" + "\t\t\t\t\t\t<td align=right>Név</td><td>"
						+ game.getJgd().getName() + "</td>" + "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t<tr>" + "\t\t\t\t\t\t<td align=right>Szerző</td><td>"
						+ game.getJgd().getAuthor() + "</td>" + "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t<tr>" + "\t\t\t\t\t\t<td align=right>Dátum</td><td>"
						+ game.getJgd().getDate() + "</td>" + "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t</table></html>");

		game.getJk0001().getDescription().setText(
				"<html><table border=1 width=390>" + "\t\t\t\t\t<tr>"
						+ "\t\t\t\t\t\t<td>" + game.getJgd().getDescription() + "</td>"
						+ "\t\t\t\t\t</tr>" + "\t\t\t\t\t</table></html>");

		game.getJk0001().getGameInputContent().setText(
				game.getJgd().getGameInputHtmlContent());
	}

	/**
	 * Same as the Zaldador overload except that it writes into the getJk0002() panel.
	 */
	private void fillAndShowLabels(Alnovia game) {
		gameInfo
				.setText("<html><table border=1 width=180>"
						+ "\t\t\t\t\t<tr>"
						+ "\t\t\t\t\t\t<td colspan=2 align=center>Információk a játékról</td>"
						+ "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t<tr>"
						+ "\t\t\t\t\t\t<td align=right width=50>Kód</td><td width=130>"
						+ game.getJgd().getCode() + "</td>" + "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t<tr>" + "\t\t\t\t\t\t<td align=right>Név</td><td>"
						+ game.getJgd().getName() + "</td>" + "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t<tr>" + "\t\t\t\t\t\t<td align=right>Szerző</td><td>"
						+ game.getJgd().getAuthor() + "</td>" + "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t<tr>" + "\t\t\t\t\t\t<td align=right>Dátum</td><td>"
						+ game.getJgd().getDate() + "</td>" + "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t</table></html>");

		game.getJk0002().getDescription().setText(
				"<html><table border=1 width=390>" + "\t\t\t\t\t<tr>"
						+ "\t\t\t\t\t\t<td>" + game.getJgd().getDescription() + "</td>"
						+ "\t\t\t\t\t</tr>" + "\t\t\t\t\t</table></html>");

		game.getJk0002().getGameInputContent().setText(
				game.getJgd().getGameInputHtmlContent());
	}

	/**
	 * Same again, writing into the getJk0003() panel.
	 */
	private void fillAndShowLabels(Belbetia game) {
		gameInfo
				.setText("<html><table border=1 width=180>"
						+ "\t\t\t\t\t<tr>"
						+ "\t\t\t\t\t\t<td colspan=2 align=center>Információk a játékról</td>"
						+ "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t<tr>"
						+ "\t\t\t\t\t\t<td align=right width=50>Kód</td><td width=130>"
						+ game.getJgd().getCode() + "</td>" + "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t<tr>" + "\t\t\t\t\t\t<td align=right>Név</td><td>"
						+ game.getJgd().getName() + "</td>" + "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t<tr>" + "\t\t\t\t\t\t<td align=right>Szerző</td><td>"
						+ game.getJgd().getAuthor() + "</td>" + "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t<tr>" + "\t\t\t\t\t\t<td align=right>Dátum</td><td>"
						+ game.getJgd().getDate() + "</td>" + "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t</table></html>");

		game.getJk0003().getDescription().setText(
				"<html><table border=1 width=390>" + "\t\t\t\t\t<tr>"
						+ "\t\t\t\t\t\t<td>" + game.getJgd().getDescription() + "</td>"
						+ "\t\t\t\t\t</tr>" + "\t\t\t\t\t</table></html>");

		game.getJk0003().getGameInputContent().setText(
				game.getJgd().getGameInputHtmlContent());
	}

	/**
	 * Dispatches on code. Only for "belbetia" is the start button disabled first, so that game
	 * cannot be started twice from it, while the others stay clickable.
	 */
	private void play() {
		if ("zaldador".equals(code)) {
			jk0001.playGame();
		} else if ("alnovia".equals(code)) {
			jk0002.playGame();
		} else if ("jatek0002Demo".equals(code)) {
			jk0002Demo.playGame();
		} else if ("belbetia".equals(code)) {
			playGame.setEnabled(false);
			jk0003.playGame();
		}
	}

	/**
	 * Switches the open game's own panel to its "output" view. The demo code has no branch, so
	 * nothing happens for it.
	 */
	private void viewResults() {
		if ("zaldador".equals(code)) {
			jk0001.getJk0001().setPanel("output");
		} else if ("alnovia".equals(code)) {
			jk0002.getJk0002().setPanel("output");
		} else if ("belbetia".equals(code)) {
			jk0003.getJk0003().setPanel("output");
		}
	}

	/**
	 * Same dispatch as viewResults but selects the game panel's "input" view.
	 */
	private void viewInputs() {
		if ("zaldador".equals(code)) {
			jk0001.getJk0001().setPanel("input");
		} else if ("alnovia".equals(code)) {
			jk0002.getJk0002().setPanel("input");
		} else if ("belbetia".equals(code)) {
			jk0003.getJk0003().setPanel("input");
		}
	}

	/**
	 * The interface is reset first, then the game-specific close uses code, and code is cleared
	 * last. Clearing code earlier would skip the game's own closeGame.
	 */
	private void closeGame() {
		setPanel("centerPanelWelcome");

		closeGame.setEnabled(false);
		playGame.setEnabled(false);
		viewResults.setEnabled(false);
		saveGame.setEnabled(false);
		viewInputs.setEnabled(false);
		menuGames.setEnabled(true);
		menuFile.setEnabled(true);

		gameInfo
				.setText("<html><table border=1 width=180>"
						+ "\t\t\t\t\t<tr>"
						+ "\t\t\t\t\t\t<td colspan=2 align=center>Információk a játékról</td>"
						+ "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t<tr>"
						+ "\t\t\t\t\t\t<td align=right width=50>Kód</td><td width=130></td>"
						+ "\t\t\t\t\t</tr>" + "\t\t\t\t\t<tr>" + "\t\t\t\t\t\t<td align=right>Név</td><td></td>"
						+ "\t\t\t\t\t</tr>" + "\t\t\t\t\t<tr>"
						+ "\t\t\t\t\t\t<td align=right>Szerző</td><td></td>" + "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t<tr>" + "\t\t\t\t\t\t<td align=right>Dátum</td><td></td>"
						+ "\t\t\t\t\t</tr>" + "\t\t\t\t\t</table></html>");

		if ("zaldador".equals(code)) {
			jk0001.closeGame();
		} else if ("alnovia".equals(code)) {
			jk0002.closeGame();
		} else if ("jatek0002Demo".equals(code)) {
			jk0002Demo.closeGame();
		} else if ("belbetia".equals(code)) {
			jk0003.closeGame();
		}

		code = "";
	}

	/**
	 * Three branches that differ only in which game object writes the file. Each asks for a target
	 * with a save dialog and reports success only when createSaveDataFormat returns true.
	 */
	private void saveGame() {
		if ("zaldador".equals(code)) {
			Frame filePanel = new Frame();
			File save = null;
			FileDialog fd = new FileDialog(filePanel,
					"Válasszon ki egy fájlt!", FileDialog.SAVE);
			fd.show();
			filePanel.dispose();
			String selectedItem = fd.getFile();
			if (selectedItem == null) {
				JOptionPane.showMessageDialog(this, "Nem választott ki fájlt!",
						"Figyelmeztetés", JOptionPane.WARNING_MESSAGE);
			} else {
				save = new File(fd.getDirectory() + File.separator
						+ fd.getFile());
			}
			// On cancel, save stays null and the && skips the write. A cancelled dialog therefore
			// shows the warning and then the failure message.
			if (save != null && jk0001.createSaveDataFormat(save)) {
				JOptionPane.showMessageDialog(this, "Sikeres mentés.",
						"Mentés", JOptionPane.INFORMATION_MESSAGE);
			} else {
				JOptionPane.showMessageDialog(this, "A mentés nem hajtható végre.",
						"Mentés",
						JOptionPane.ERROR_MESSAGE);
			}
		} else if ("alnovia".equals(code)) {
			Frame filePanel = new Frame();
			File save = null;
			FileDialog fd = new FileDialog(filePanel,
					"Válasszon ki egy fájlt!", FileDialog.SAVE);
			fd.show();
			filePanel.dispose();
			String selectedItem = fd.getFile();
			if (selectedItem == null) {
				JOptionPane.showMessageDialog(this, "Nem választott ki fájlt!",
						"figyelmeztetés", JOptionPane.WARNING_MESSAGE);
			} else {
				save = new File(fd.getDirectory() + File.separator
						+ fd.getFile());
			}
			// Same null-guarded save as the first branch, for the second game object.
			if (save != null && jk0002.createSaveDataFormat(save)) {
				JOptionPane.showMessageDialog(this, "Sikeres mentés.",
						"Mentés", JOptionPane.INFORMATION_MESSAGE);
			} else {
				JOptionPane.showMessageDialog(this, "A mentés nem hajtható végre.",
						"Mentés",
						JOptionPane.ERROR_MESSAGE);
			}
		} else if ("belbetia".equals(code)) {
			Frame filePanel = new Frame();
			File save = null;
			FileDialog fd = new FileDialog(filePanel,
					"Válasszon ki egy fájlt!", FileDialog.SAVE);
			fd.show();
			filePanel.dispose();
			String selectedItem = fd.getFile();
			if (selectedItem == null) {
				JOptionPane.showMessageDialog(this, "Nem választott ki fájlt!",
						"Figyelmeztetés", JOptionPane.WARNING_MESSAGE);
			} else {
				save = new File(fd.getDirectory() + File.separator
						+ fd.getFile());
			}
			// Same null-guarded save as the first branch, for the third game object.
			if (save != null && jk0003.createSaveDataFormat(save)) {
				JOptionPane.showMessageDialog(this, "Sikeres mentés.",
						"Mentés", JOptionPane.INFORMATION_MESSAGE);
			} else {
				JOptionPane.showMessageDialog(this, "A mentés nem hajtható végre.",
						"Mentés",
						JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * Starts the demo without a file: it sets code directly, enables only the close button, and
	 * fills the info table from fixed literals instead of getJgd(). No loadData or
	 * fillAndShowLabels call is made.
	 */
	private void playTorriRex() {
		code = "jatek0002Demo";
		closeGame.setEnabled(true);
		menuGames.setEnabled(false);
		menuFile.setEnabled(false);
		gameInfo
				.setText("<html><table border=1 width=180>"
						+ "\t\t\t\t\t<tr>"
						+ "\t\t\t\t\t\t<td colspan=2 align=center>Információk a játékról</td>"
						+ "\t\t\t\t\t</tr>"
						+ "\t\t\t\t\t<tr>"
						+ "\t\t\t\t\t\t<td align=right width=50>Kód</td><td width=130>"
						+ "jk0002Demo" + "</td>" + "\t\t\t\t\t</tr>" + "\t\t\t\t\t<tr>"
						+ "\t\t\t\t\t\t<td align=right>Név</td><td>" + "Nash - Demo"
						+ "</td>" + "\t\t\t\t\t</tr>" + "\t\t\t\t\t<tr>"
						+ "\t\t\t\t\t\t<td align=right>Szerző</td><td>" + "Minta Béla"
						+ "</td>" + "\t\t\t\t\t</tr>" + "\t\t\t\t\t<tr>"
						+ "\t\t\t\t\t\t<td align=right>Dátum</td><td>" + "2010.03.20."
						+ "</td>" + "\t\t\t\t\t</tr>" + "\t\t\t\t\t</table></html>");
		setPanel("j0002pDemo");

	}
	
	/**
	 * Shows a fixed information dialog with the author line.
	 */
	private void about() {
		JOptionPane.showMessageDialog(this, "Szakdolgozat - Minta Béla",
				"Névjegy", JOptionPane.INFORMATION_MESSAGE);
	}

	// Kattintási események:
	public void actionPerformed(ActionEvent e) {
		// No setActionCommand is called anywhere, so every command is the component's displayed
		// text and each comparison must match that text exactly.
		String ac = e.getActionCommand();

		if (ac.equals("Játék betöltése fájlból")) {
			loadFile();
		} else if (ac.equals("Játék0001 példa")) {
			// Example game locations come from the properties file and are loaded exactly like a
			// user-entered URL.
			loadFromURL(fProp.getCyvetec0001Example());
		} else if (ac.equals("Játék0002 példa")) {
			loadFromURL(fProp.getCyvetec0002Example());
		} else if (ac.equals("Játék0002Demo")) {
			playTorriRex();
		} else if (ac.equals("Játék0003 példa")) {
			loadFromURL(fProp.getCyvetec0003Example());
		} else if (ac.equals("Játék betöltése URL megadással")) {
			// Only shows the URL input panel; loading waits for its button.
			setPanel("centerPanelLoadFileFromURL");
		} else if (ac.equals("Eredmények betöltése")) {
			// left blank for event "nothing happens"
		} else if (ac.equals("Névjegy")) {
			about();
		} else if (ac.equals("Játék bezárása")) {
			closeGame();
		} else if (ac.equals("Játék indítása")) {
			play();
		} else if (ac.equals("Eredmény mentése: Excel")) {
			saveGame();
		} else if (ac.equals("Eredmények")) {
			viewResults();
		} else if (ac.equals("Inputok")) {
			viewInputs();
		} else if (ac.equals("Játék betöltése URL-ből")) {

			loadFromURL(urlTextField.getText());

		}
		// A separate if after the chain. No earlier branch matches this string, so it acts as one
		// more case.
		if (ac.equals("Szakdolgozat megnyitása")) {
			String url;
			try {
				url = fProp.getSzakdolgozatText();

				// rundll32 with url.dll's FileProtocolHandler is the Windows way to open a path or
				// URL with its default handler. On another system exec fails with an IOException
				// and the error dialog appears. Runtime.exec(String) splits on whitespace, so a
				// value containing spaces would be passed as several arguments.
				String cmdString = "rundll32 url.dll,FileProtocolHandler "
						+ url;
				// exec starts the process and returns at once without waiting for it to finish.
				Runtime.getRuntime().exec(cmdString);
			} catch (IOException e1) {
				JOptionPane.showMessageDialog(this, "A fájl nem nyitható meg.",
						"HIBA", JOptionPane.ERROR_MESSAGE);
				e1.printStackTrace();
			} catch (Exception e1) {
				JOptionPane.showMessageDialog(this, "A fájl nem nyitható meg.",
						"HIBA", JOptionPane.ERROR_MESSAGE);
				e1.printStackTrace();
			}
		}
	}

}
