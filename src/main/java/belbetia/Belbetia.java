/*
 * Runs a choice game: loadData reads an XML description into the game-data object, panel events
 * reach playGame through actionPerformed, and createGameContent builds the next round's HTML table
 * or, after the last round, the results. Each round compares a fixed option (1 under E1, 0 under
 * E2) with an option worth x under both, where x rises, falls or comes shuffled in steps set by
 * the XML. At the end the answers are sorted and an alpha-pessimism value is derived from where
 * the choices switch. Every answer is then posted to a server script, and this class raises the
 * Excel export flag only after a successful post. closeGame clears that state, so a new game must
 * be loaded.
 */
package belbetia;

import cyvetec.Cyvetec;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Random;

import javax.swing.JComboBox;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Ez a program alkotja a menedzser és a játék közötti kommunikáció
 * programját. Az interfészt megvalósítva alkalmazza a szükséges metódusok segítségével
 * a beolvasott adatokat, és ezeket közvetíti a menedzser felé.
 */

public class Belbetia implements Cyvetec,ActionListener{
	/* táblázatot megjelenít ablak szélessége */
	private static int tableWidth = 500;
	
	/* a játékadatokat tartalmazó objektum */
	private Cyvetec0003GameData jgd;
	/* a játékpanelt megvalósító objektum */
	private Cyvetec0003Panel jk0003;
	
	/** A konstruktor létrehozza a játék adatait és panelét. Beállítja a parancsokhoz
	 * a válaszokat. */
	
	public Belbetia(){
		// Every button and combo box event lands in actionPerformed. The combo boxes get the fixed
		// commands "sex" and "age". The A1 and A2 buttons are told apart by comparing their
		// command with the option texts that loadData writes onto them.
		jgd = new Cyvetec0003GameData();
		jk0003 = new Cyvetec0003Panel();
		jk0003.getIndifferent().addActionListener(this);
		jk0003.getA1().addActionListener(this);
		jk0003.getA2().addActionListener(this);
		jk0003.getSex().setActionCommand("sex");
		jk0003.getSex().addActionListener(this);
		jk0003.getAge().setActionCommand("age");
		jk0003.getAge().addActionListener(this);
	}
	
	/** Bezárja és alapállapotba hozza az adatokat, gombokat. Szöveges megjelenítések is beállítására alapértelmezésre vissza.*/
	public void closeGame(){
		// Drops the answers, the random value pool and the last click, and clears the export flag.
		// createSaveDataFormat then refuses until a new game finishes and posts. The option
		// buttons stay disabled until playGame enables them.
		jk0003.getGameResults().setText(
			"Számított eredmények");
		jk0003.getGameInputContent().setText("");
		jgd.getAns().clear();
		jgd.setRandomNums(null);
		jgd.setClicked(null);
		jgd.setSaved(false);
		jgd.setToExcel(false);
		jk0003.setPanel("input");
		jk0003.getA1().setEnabled(false);
		jk0003.getA2().setEnabled(false);
		jk0003.getIndifferent().setEnabled(false);
	}
	
	/** A játéknak megfelelően létrehozza az Excel-munkafüzetet.
	 * @param save a mentés helyét az objektum tartalmazza
	 * @return ha a létrehozás sikeres
	 */
	public boolean createSaveDataFormat(File save){
		// The export flag is raised in this class only after every answer was posted, so an
		// unfinished or unsent game yields only the message.
		if(!jgd.isToExcel()){
			jk0003.showMessage("toExcelProblem");
			return false;
		}
		try {
			WritableWorkbook w = Workbook.createWorkbook(save);
			WritableSheet s = w.createSheet("Adatok",
					0);
			// fejléc készítése
			s.addCell(new Label(0, 0, "Információk a játékról"));
			// Captions go in column 0 and values in column 1, on rows 3, 5, 7 and 9, with blank
			// rows between them. The answer table header follows on row 14.
			s.addCell(new Label(0, 3, "Kód"));
			s.addCell(new Label(1, 3,jgd.getCode()));
			s.addCell(new Label(0, 5, "Név"));
			s.addCell(new Label(1, 5,jgd.getName()));
			s.addCell(new Label(0, 7, "Szerző"));
			// The authors are stored with "<br>" breaks for the screen; the cell gets line breaks.
			s.addCell(new Label(1, 7,jgd.getAuthor().replace("<br>", "\n").trim()));
			s.addCell(new Label(0, 9, "Dátum"));
			s.addCell(new Label(1, 9,jgd.getDate()));
			// adatok táblázatba rendezése
			s.addCell(new Label(0, 14,"E1"));
			s.addCell(new Label(1, 14,"E2"));
			s.addCell(new Label(2, 14,"A1"));
			s.addCell(new Label(3, 14,"A2"));
			s.addCell(new Label(4, 14,"A1 - data"));
			s.addCell(new Label(5, 14,"A2 - data"));
			s.addCell(new Label(6, 14,"Választás"));
			s.addCell(new Label(7, 14,"életkor"));
			s.addCell(new Label(8, 14,"nem"));
			// Writes one row per stored answer, starting at row 15. Age and sex are read from the
			// game data at export time. Five answers fill rows 15 to 19 and leave rowNum at 20.
			int rowNum = 15;
			for(int i=0; i<jgd.getAns().size();i++){
				s.addCell(new Label(0, rowNum,jgd.getE1()));
				s.addCell(new Label(1, rowNum,jgd.getE2()));
				s.addCell(new Label(2, rowNum,jgd.getA1()));
				s.addCell(new Label(3, rowNum,jgd.getA2()));
				s.addCell(
						new jxl.write.Number(4, rowNum,
								jgd.getAns().get(i).getAn1()));
				s.addCell(
						new jxl.write.Number(5, rowNum,
								jgd.getAns().get(i).getAn1()));
				s.addCell(new Label(6, rowNum, jgd.getAns().get(i).getAn2()));
				s.addCell(new jxl.write.Number(7, rowNum, jgd.getActAge()));
				s.addCell(new Label(8,rowNum, jgd.getActSex()));
				rowNum++;
			}
			// az alfa-pesszimizmus értékének kiírása
			DecimalFormat df = new DecimalFormat("###.########");
			// calculateAlfa marks an undeterminable result with a negative value. The line goes
			// three rows below the last answer, e.g. row 23 after five answers.
			if(jgd.getAlfa() >= 0){
				s.addCell(new Label(1, rowNum+3,
						"Az Ön alfa-pesszimizmus értéke: "
								+ df.format(jgd.getAlfa())));
			}else{
				s.addCell(new Label(1, rowNum+3,
						"Az Ön alfa-pesszimizmus értéke: Válaszai alapján nem meghatározható."));
			}
			// Nothing reaches the file until write. A WriteException or IOException is printed and
			// reported as false.
			w.write();
			w.close();
			return true;
		} catch (WriteException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/** Elküldi a válaszok eredményét a szerver számára. A visszaadott válaszból
	 * eldönti, hogy sikeres volt-e a küldés.
	 * @return ha a küldés sikeres volt
	 */
	public boolean sendDataToPhp(){
		// The timestamp is taken once, to the second, before the loop, so every answer of this
		// game is posted with the same value.
		SimpleDateFormat timestampFormatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
		Timestamp currentTimestamp = new Timestamp(System.currentTimeMillis());
		String timestampStr = timestampFormatter.format(currentTimestamp);
		// kódolandó adatok létrehozása
		for(int i=0; i<jgd.getAns().size();i++){
			boolean val = false;
			String resultsAsString = "E1=" + URLEncoder.encode(jgd.getE1(), StandardCharsets.UTF_8)
					+ "&E2=" + URLEncoder.encode(jgd.getE2(), StandardCharsets.UTF_8)
					+ "&A1=" + URLEncoder.encode(jgd.getA1(), StandardCharsets.UTF_8)
					+ "&A2=" + URLEncoder.encode(jgd.getA2(), StandardCharsets.UTF_8)
					+ "&A1v=" + jgd.getAns().get(i).getAn1()
					+ "&A2v=" + jgd.getAns().get(i).getAn1()
					+ "&choice=" + URLEncoder.encode(jgd.getAns().get(i).getAn2(), StandardCharsets.UTF_8)
					+ "&age=" + jgd.getActAge()
					+ "&sex=" + URLEncoder.encode(jgd.getActSex(), StandardCharsets.UTF_8)
					+ "&timestamp=" + timestampStr;
			// The texts are URL-encoded as UTF-8, so the body is plain ASCII.
			byte[] resultsAsBytes = resultsAsString.getBytes();
			// The address is the code base's string form with the script name appended, so any
			// separator such as a trailing slash must already be in one of the two parts.
			URL url = jgd.getCodeBase();
			try {
				url = new URL(url+jgd.getPhpName());
				URLConnection con = url.openConnection();
				((HttpURLConnection) con).setRequestMethod("POST");
				con.setDoOutput(true);
				con.setDoInput(true);
				con.setUseCaches(false);
				OutputStream out = con.getOutputStream();
				out.write(resultsAsBytes);
				out.flush();
				BufferedReader in = new BufferedReader(new InputStreamReader(
						con.getInputStream()));
				// Reads the reply line by line until it ends or until the first empty line. Any
				// line containing "success" before that point marks this answer as accepted.
				String line = in.readLine();
				while (line != null) {
					if(line.contains("success")){
						val = true;
					}
					if(line.equals(""))
						break;
					line = in.readLine();
				}
				in.close();
				out.close();
			} catch (MalformedURLException e){
				// Any failure, including an unreachable server, shows the error and stops at once.
				// Answers posted earlier in the loop stay sent.
				jk0003.showMessage("mysqlError");
				return false;
			} catch (IOException e) {
				jk0003.showMessage("mysqlError");
				return false;
			} catch (Exception e) {
				jk0003.showMessage("mysqlError");
				return false;
			}
			if(!val){
				jk0003.showMessage("mysqlError");
				return false;
			}
		}
		return true;
	}
	
	/** Betölti az XML-dokumentum alapján a játék adatait.
	 * @param d a szöveges tartalom
	 */
	public void loadData(Document d){
		// játék elemeinek beolvasása
		String author = "";
		// Each lookup searches all descendants of the root by tag name and uses the first match. A
		// missing element gives a null item and a NullPointerException where it is read.
		Element root = d.getDocumentElement();
		Element gameElement = null;
		NodeList children = null;
		children = root.getElementsByTagName("input");
		gameElement = (Element) children.item(0);
		/* A választások iránya */
		jgd.setOrder(gameElement.getAttribute("order"));
		getLabel(root, gameElement, children,"information");
		getLabel(root, gameElement, children,"name");
		getLabel(root, gameElement, children,"description");
		getLabel(root, gameElement, children,"date");
		getLabel(root, gameElement, children,"E1");
		getLabel(root, gameElement, children,"E2");
		getLabel(root, gameElement, children,"A1");
		getLabel(root, gameElement, children,"A2");
		getLabel(root, gameElement, children,"step");
		// Each author name is followed by "<br>" for HTML display. createSaveDataFormat turns
		// these back into line breaks.
		children = root.getElementsByTagName("author");
		/* a szerzők listája */
		for (int childrenNum = 0; childrenNum < children.getLength(); childrenNum++) {
			gameElement = (Element) children.item(childrenNum);
			author = author + gameElement.getFirstChild().getNodeValue() + "<br>";
		}
		jk0003.getA1()
				.setText(jgd.getA1());
		jk0003.getA2()
				.setText(jgd.getA2());
		// rounds is the integer part of 1/step, e.g. 4 for step 0.25. Rounds 0 to 4 then show five
		// tables.
		jgd.setActRound(0);
		jgd.setAuthor(author);
		/* a játékban végzendő választások száma */
		jgd.setRounds((int) (1 / jgd.getStep()));
		// ha random a választások módja, létre kell hozzuk a szükséges tartalmat
		if ("random".equals(jgd.getOrder())) {
			// The pool holds the rounds+1 values 0, step, ..., rounds*step, e.g. 0, 0.25, 0.5,
			// 0.75 and 1. createGameContent draws each of them once.
			double[] newRnd = new double[jgd.getRounds() + 1];
			for(int i = 0; i <= jgd.getRounds(); i++){
				newRnd[i] = jgd.getStep()*i;
			}
			jgd.setRandomNums(newRnd);
		}
		// Builds the first table and sets actRound to 1. playGame passes that number back to get
		// the next table.
		jgd.setGameInputHtmlContent("<html>"
				+ createGameContent(jgd.getOrder(), jgd.getActRound())
				+ "</html>");
		jk0003.showMessage("loaded");
	}
	
	/** Az XML-dokumentum egy elemét beállítja a játéknak megfelelően.
	 * @param root az eredeti dokumentum
	 * @param gameElement az elem, ami alapján beállítani szükséges az adatokat
	 * @param children az eredeti elem listája
	 * @param elementName az elem neve
	 */
	private void getLabel(Element root, Element gameElement, NodeList children,String elementName){
		// Assigning to the parameters changes only local copies. Each name must match an element
		// with a text child, and step must parse as a double.
		children = root.getElementsByTagName(elementName);
		gameElement = (Element) children.item(0);
		if(elementName.equals("information")){
			jgd.setCode(gameElement.getAttribute("code"));
		}else if(elementName.equals("name")){
			jgd.setName(gameElement.getFirstChild().getNodeValue());
		}else if(elementName.equals("description")){
			jgd.setDescription(gameElement.getFirstChild().getNodeValue());
		}else if(elementName.equals("date")){
			jgd.setDate(gameElement.getFirstChild().getNodeValue());
		}else if(elementName.equals("E1")){
			jgd.setE1(gameElement.getFirstChild().getNodeValue());
		}else if(elementName.equals("E2")){
			jgd.setE2(gameElement.getFirstChild().getNodeValue());
		}else if(elementName.equals("A1")){
			jgd.setA1(gameElement.getFirstChild().getNodeValue());
		}else if(elementName.equals("A2")){
			jgd.setA2(gameElement.getFirstChild().getNodeValue());
		}else if(elementName.equals("step")){
			jgd.setStep(Double.parseDouble(gameElement
					.getFirstChild().getNodeValue()));
		}
	}
	
	/** A következő meghatározott szerint létrehozza az elkért játékmenetnek megfelelő HTML-tartalmat.
	 * @param order a választések iránya
	 * @param round az aktuális választás sorszáma
	 * @return a létrehozott HTML-tartalom
	 */
	private String createGameContent(String order, int round){
		StringBuffer html = new StringBuffer();
		DecimalFormat df = new DecimalFormat("###.########");
		/*
		 * ha nincs több választás, és nem elmentett állapotot tölt be a
		 * játék, befejeződik; könnyebb feldolgozhatóság érdekében rendezi és a
		 * szükséges adatokat meghatározza
		 */
		if (round > jgd.getRounds() && !jgd.isSaved()) {
			// Disabling the buttons stops further answers. The sort uses Answer as comparator, and
			// calculateAlfa relies on this order when it looks for switch points.
			jk0003.getA1().setEnabled(false);
			jk0003.getA2().setEnabled(false);
			jk0003.getIndifferent().setEnabled(false);
			Collections.sort(jgd.getAns(), new Answer());
			String answers = "<html><p>Az Ön által adott válaszok</p><hr><table border=1 width="
					+ tableWidth + ">";
			for(int i=0; i < jgd.getAns().size(); i++){
				answers += "<tr><td>"
						+ df.format(jgd.getAns().get(i).getAn1())
						+ "</td><td>" + jgd.getAns().get(i).getAn2() + "</tr>";
			}
			answers += "</table>";
			// alfa is stored so createSaveDataFormat can write it later.
			jgd.setAlfa(calculateAlfa());
			if(jgd.getAlfa() >= 0){
				answers += "<p>Az Ön alfa-pesszimizmus értéke: <font color=#FF0000>"
						+ df.format(jgd.getAlfa()) + "</font></p></html>";
			}else{
				answers += "<p>Az Ön alfa-pesszimizmus értéke: <font color=#FF0000> Válaszai alapján nem meghatározható.</font></p></html>";
			}
			html.append(answers);
			jk0003.getGameResults().setText(html.toString());
			// The answers are sent once, here. Success enables Excel export. Failure runs
			// closeGame, which also resets the results text set just above. Either way the content
			// becomes a notice.
			if (sendDataToPhp()) {
				jk0003.showMessage("mysqlOK");
				jgd.setToExcel(true);
				html = new StringBuffer();
				html.append("<p>A tesztnek vége. Megtekintheti az eredményeket.</p>");
			} else {
				closeGame();
				html = new StringBuffer();
				html.append("<p>Az eredményeket nem sikerült menteni, így nem tudjuk azokat feldolgozni.</p>");
			}
			
		} else {
			/*
			 * A 3 választás mindegyik esetén (felfelé, lefelé s random) létrehozza
			 * a játékmenetnek megfelelő HTML-tartalmat
			 */
			jgd.setActRound(round + 1);
			// actRound is already advanced, so playGame's next call asks for the following round.
			// Every order builds the same table: A1 shows 1 under E1 and 0 under E2, A2 shows x
			// under both. Only x differs between orders.
			String[] colL = { jgd.getE1(),
					jgd.getE2() };
			String[] rowL = { jgd.getA1(),
					jgd.getA2() };
			double x;
			// x is step times round, e.g. 0.75 for step 0.25 and round 3. It is stored as
			// actDouble so playGame records it with the answer.
			if ("up".equals(order)) {
				x = jgd.getStep() * round;
				jgd.setActDouble(x);
				html = new StringBuffer("<table border=1 width=" + tableWidth
						+ "><tr><td align=center>" + "/" + "</td>");
				for (int i = 0; i < colL.length; i++) {
					html.append("<td>" + colL[i] + "</td>");
				}
				html.append("</tr>");
				html.append("<tr>");
				html.append("<td>" + rowL[0] + "</td>");
				html.append("<td>" + "1" + "</td>" + "<td>" + "0" + "</td>");
				html.append("</tr>");
				html.append("<tr>");
				html.append("<td>" + rowL[1] + "</td>");
				html.append("<td>" + df.format(x)
						+ "</td><td>" + df.format(x) + "</td>");
				html.append("</tr>");
				html.append("</table>");
			} else if ("down".equals(order)) {
				// Mirrors the upward case starting from 1, so round 3 with step 0.25 gives 0.25.
				x = 1 - jgd.getStep() * round;
				jgd.setActDouble(x);
				html = new StringBuffer("<table border=1 width=" + tableWidth
						+ "><tr><td align=center>" + "/" + "</td>");
				for (int i = 0; i < colL.length; i++) {
					html.append("<td>" + colL[i] + "</td>");
				}
				html.append("</tr>");
				html.append("<tr>");
				html.append("<td>" + rowL[0] + "</td>");
				html.append("<td>" + "1" + "</td><td>" + "0" + "</td>");
				html.append("</tr>");
				html.append("<tr>");
				html.append("<td>" + rowL[1] + "</td>");
				html.append("<td>" + df.format(x) + "</td><td>"
						+ df.format(x) + "</td>");
				html.append("</tr>");
				html.append("</table>");
			} else if ("random".equals(order)) {
				// At actRound a, the unused values sit in indexes 0 to rounds+1-a. One of the
				// first rounds+1-a indexes is drawn and refilled from the top index, which shrinks
				// the pool by one. With rounds 1 and pool {0, 1}, round 0 takes index 0 and moves
				// 1 into it; round 1 has no draw left and takes index 0, so each value appears
				// once.
				if (jgd.getRounds() + 1 - jgd.getActRound() > 0) {
					Random rnd = new Random();
					int randomNumber = rnd.nextInt(jgd.getRounds() + 1
							- jgd.getActRound());
					x = jgd.getRandomNums()[randomNumber];
					jgd.getRandomNums()[randomNumber] = jgd
							.getRandomNums()[jgd.getRounds() + 1
							- jgd.getActRound()];
				} else {
					// The last round uses the single value left at index 0.
					x = jgd.getRandomNums()[0];
				}
				jgd.setActDouble(x);
				html = new StringBuffer("<table border=1 width=" + tableWidth
						+ "><tr><td align=center>" + "/" + "</td>");
				for (int i = 0; i < colL.length; i++) {
					html.append("<td>" + colL[i] + "</td>");
				}
				html.append("</tr>");
				html.append("<tr>");
				html.append("<td>" + rowL[0] + "</td>");
				html.append("<td>" + "1" + "</td><td>" + "0" + "</td>");
				html.append("</tr>");
				html.append("<tr>");
				html.append("<td>" + rowL[1] + "</td>");
				html.append("<td>" + df.format(x) + "</td><td>"
						+ df.format(x) + "</td>");
				html.append("</tr>");
				html.append("</table>");
			}
		}
		return html.toString();
	}
	
	/** Számítja a játék utáni eredményt, a válaszok adatainak megjelenítését előkészítve.*/
	public void playGame(){
		/*
		 * a felhasználói választás alapján dönti el, hogy hogyan járjon el,
		 * miközben létrehozza a válaszokat
		 */
		if (!jgd.isSaved()) {
			// While a saved state is loaded, nothing happens. Before any click, the call only
			// enables the buttons.
			if(jgd.getClicked() == null){
				jk0003.getA1().setEnabled(true);
				jk0003.getA2().setEnabled(true);
				jk0003.getIndifferent().setEnabled(true);
			} else if (jgd.getClicked().equals(
				jgd.getA1())) {
				// Stores the current x with the chosen label, then builds and shows the next
				// round's table. The call after the last round yields the results instead.
				jgd.getAns().add(new Answer(
						jgd.getE1(),
						jgd.getE2(),
						jgd.getA1(),
						jgd.getA2(),
						jgd.getActDouble(),
						jgd.getA1(), jgd.getActSex(),jgd.getActAge()));
				jgd.setGameInputHtmlContent("<html>"
						+ createGameContent(jgd.getOrder(),
								jgd.getActRound()) + "</html>");
				jk0003.getGameInputContent().setText(
						jgd.getGameInputHtmlContent());
			} else if (jgd.getClicked().equals(
				jgd.getA2())) {
				jgd.getAns().add(new Answer(
						jgd.getE1(),
						jgd.getE2(),
						jgd.getA1(),
						jgd.getA2(),
						jgd.getActDouble(),
						jgd.getA2(), jgd.getActSex(),jgd.getActAge()));
				jgd.setGameInputHtmlContent("<html>"
						+ createGameContent(jgd.getOrder(),
								jgd.getActRound()) + "</html>");
				jk0003.getGameInputContent().setText(
						jgd.getGameInputHtmlContent());
			} else if (jgd.getClicked().equals("Indifferens")) {
				// Indifference is stored under the fixed label "Indifferens", which calculateAlfa
				// looks for.
				jgd.getAns().add(new Answer(
						jgd.getE1(),
						jgd.getE2(),
						jgd.getA1(),
						jgd.getA2(),
						jgd.getActDouble(),
						"Indifferens", jgd.getActSex(),jgd.getActAge()));
				jgd.setGameInputHtmlContent("<html>"
						+ createGameContent(jgd.getOrder(),
								jgd.getActRound()) + "</html>");
				jk0003.getGameInputContent().setText(
						jgd.getGameInputHtmlContent());
			}
		}
	}
	
	/** Létrehozza az alfa pesszimizmus értékét.
	 * @return az alfa-értéke
	 */
	private double calculateAlfa(){
		// Walks the sorted answers and counts switches of the chosen label. The first answer sets
		// change to 0. Each later switch records the index of its first answer in changePos and
		// adds one. The walk stops after a third switch, so three slots suffice.
		int change = -1;
		int[] changePos = new int[3];
		int i = 0;
		int p = 0;
		Answer prev = new Answer();
		prev.setAn2("");
		for(Answer ans : jgd.getAns()){
			if(!prev.getAn2().equals(ans.getAn2())){
				if(change >= 0){
					changePos[p] = i;
					p++;
				}
				change++;
				if(change > 2){
					break;
				}
				prev = ans;
			}
			i++;
		}
		// A single choice throughout gives no switch point to estimate from, which is signalled by
		// -1.
		if(change == 0){
			return -1;
		} else if (change == 1){
			// A direct switch between the two options takes the midpoint of the x values on either
			// side. A1 at 0.25 then A2 at 0.5 gives 1 - 0.375 = 0.625.
			if(!jgd.getAns().get(changePos[0]).getAn2().equals("Indifferens")){
				return 1-((jgd.getAns().get(changePos[0]).getAn1()+
						jgd.getAns().get(changePos[0]-1).getAn1())/2);
			} else {
				// A switch into indifference averages the x values of the run of "Indifferens"
				// answers starting there. Values 0.5, 0.75 and 1 give 1 - 0.75 = 0.25.
				double db = 0;
				double avg = 0;
				for(int k=changePos[0];k<jgd.getAns().size() && jgd.getAns().get(k).getAn2().equals("Indifferens");k++){
						avg += jgd.getAns().get(k).getAn1();
						db++;
				}
				return 1-(avg/db);
			}
		} else if (change == 2){
			// Two switches give a value only when the choices before and after differ, as in A1,
			// Indifferens, A2. Then alfa is 1 minus the mean x of all indifferent answers, so a
			// single one at 0.5 gives 0.5. A return to the first choice gives -1.
			String firstChoice = jgd.getAns().get(changePos[0]-1).getAn2();
			String secondChoice = jgd.getAns().get(changePos[1]).getAn2();
			if(firstChoice.equals(secondChoice)){
				return -1;
			} else {
				double db=0;
				double avg=0;
				for(int k=0;k<jgd.getAns().size();k++){
					if(jgd.getAns().get(k).getAn2().equals("Indifferens")){
						avg += jgd.getAns().get(k).getAn1();
						db++;
					}
				}
				return 1-(avg/db);
			}
		} else if (change > 2){
			// More than two switches also gives -1.
			return -1;
		}
		
		return 100000;
	}
	
	/** Eléri a játékadatokat.
	 * @return a játékobjektum
	 */
	public Cyvetec0003GameData getJgd() {
		return jgd;
	}

	/** Eléri a játékpanelt.
	 * @return a panel
	 */
	public Cyvetec0003Panel getJk0003() {
		return jk0003;
	}

	@Override
	/** Parancsesemény esetén írja az adatokat és megmondja a játéknak,
	 * mit választottak. */
	public void actionPerformed(ActionEvent e) {
		// The checks run in order, so an option text equal to "Indifferens", "sex" or "age" is
		// handled as that option. The combo boxes only update the stored sex and age, which later
		// answers take. The age box must hold Integer items or the cast fails.
		String ac = e.getActionCommand();
		if (ac.equals(jgd.getA1())) {
			jgd.setClicked(jgd.getA1());
			playGame();
		} else if (ac.equals(jgd.getA2())) {
			jgd.setClicked(jgd.getA2());
			playGame();
		} else if (ac.equals("Indifferens")){
			jgd.setClicked("Indifferens");
			playGame();
		} else if (ac.equals("sex")){
			@SuppressWarnings("rawtypes")
			JComboBox cbsex = (JComboBox)e.getSource();
			jgd.setActSex((String) cbsex.getSelectedItem());
		} else if (ac.equals("age")){
			@SuppressWarnings("rawtypes")
			JComboBox cbage = (JComboBox)e.getSource();
			jgd.setActAge((Integer) cbage.getSelectedItem());
		}
	}
}
