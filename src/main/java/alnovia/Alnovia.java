package alnovia;

import cyvetec.Cyvetec;

import java.io.File;
import java.io.IOException;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/***
 * <p>
 * Ez az osztály a játék implementációja, vagyis a játék szabályai, menete stb.
 * 
 */
public class Alnovia implements Cyvetec {
	
	/**
	 * Width attribute written into every table that createGameContent builds for the input view.
	 */
	private static int tableWidth = 500;
	private Cyvetec0002GameData jgd = new Cyvetec0002GameData();
	private Cyvetec0002Panel jk0002 = new Cyvetec0002Panel();
	

	/***
	 * Ez a játékpanel alaphelyzetbe állítását, a játék bezárását lehetővé tévő metódus az 
	 * aktuális játékolt játék lezárását teszi lehetővé.
	 */
	@Override
	public void closeGame() {
		jk0002.getGameInputContent().setText("");
		jgd.setToExcel(false);
		jk0002.getGameResults().setText("Eredmények"); 
		jk0002.setPanel("input");
		// playGame reads both lines back from the graphic, so they are cleared here to keep the
		// next game from seeing this game's lines.
		jk0002.getGr().setDrawLineA(null);
		jk0002.getGr().setDrawLineB(null);
		jgd.setEquilibriaString(null);
		jgd.setEquilibriaLength(0);
		jk0002.getGr().setEquilibria(null);
		jk0002.getGr().setEquilibriaLength(0);
		jk0002.getGr().repaint();
	}
	
	/***
	 * Ez a metódus a lejátszott játék adatait és eredményeit Excel munkafüzetbe menti.
	 * 
	 * @param save Ez a paraméter a mentés helyét megadó objektum.
	 * @return Sikeresség esetén true, egyébként false logikai értéket 
	 * 	fogja visszatéríteni a metódus.
	 */
	@Override
	public boolean createSaveDataFormat(File save){
		// The flag is set only at the end of playGame. A loaded but unplayed game therefore shows
		// a warning and writes nothing.
		if (!jgd.isToExcel()) {
			jk0002.showMessage("toExcelProblem");
			return false;
		}
		try{
			// jxl addresses cells as (column, row), both counted from zero. The sheet is named
			// after the game.
			WritableWorkbook workbook = Workbook.createWorkbook(save);
			WritableSheet sheet = workbook.createSheet(jgd.getName(), 0);
			
			sheet.addCell(new Label(0, 0, "Információk a játékról"));
			sheet.addCell(new Label(0, 3, "Kód"));
			sheet.addCell(new Label(1, 3, jgd.getCode()));
			sheet.addCell(new Label(0, 5, "Név"));
			sheet.addCell(new Label(1, 5, jgd.getName()));
			sheet.addCell(new Label(0, 7, "Szerző"));
			// The authors are stored with "<br>" breaks for the screen; the cell gets line breaks.
			sheet.addCell(new Label(1, 7, jgd.getAuthor().replace("<br>", "\n").trim()));
			sheet.addCell(new Label(0, 9, "Dátum"));
			sheet.addCell(new Label(1, 9, jgd.getDate()));
			sheet.addCell(new Label(0, 11, "A"));
			sheet.addCell(new Label(1, 11, jgd.getCol1()));
			sheet.addCell(new Label(2, 11, jgd.getCol2()));
			sheet.addCell(new Label(0, 12, jgd.getRow1()));
			sheet.addCell(new Label(0, 13, jgd.getRow2()));
			sheet.addCell(new Label(4, 11, "B"));
			sheet.addCell(new Label(5, 11, jgd.getCol1()));
			sheet.addCell(new Label(6, 11, jgd.getCol2()));
			sheet.addCell(new Label(4, 12, jgd.getRow1()));
			sheet.addCell(new Label(4, 13, jgd.getRow2()));
			// Each matrix is stored as data[row][col]. The loops run column first but place value
			// [j][i] at column start+i, row 12+j, so the sheet keeps the matrix layout. For
			// example, Adata[1][0] lands in column 1, row 13, and Bdata[1][0] in column 5, row 13.
			int currCellCol = 1;
			int currCellRow = 12;
			for(int i = 0; i < 2; i++) {
				for(int j = 0; j < 2; j++) {
					sheet.addCell(new jxl.write.Number(currCellCol + i, currCellRow + j, jgd.getAdata()[j][i]));
				}	
			}
			currCellCol = 5;
			for(int i = 0; i < 2; i++) {
				for(int j = 0; j < 2; j++) {
					sheet.addCell(new jxl.write.Number(currCellCol + i, currCellRow + j, jgd.getBdata()[j][i]));
				}	
			}
			sheet.addCell(new Label(0, 15, "Egyensúlypontok"));
			sheet.addCell(new Label(1, 15, jgd.getEquilibriaString()));

			workbook.write();
			workbook.close();
			
			return true;
		}catch(WriteException e) {
			e.printStackTrace();
		}catch(IOException w) {
			w.printStackTrace();
		}
		return false;
	}

	
	/***
	 * Ez az adatbetöltést biztosító metódus.
	 * 
	 * @param document Ez az a dokumentum, amely alapján betöltődnek az adatok.
	 */
	@Override
	public void loadData(Document document) {
		
		// gameElement and children are only scratch variables handed to getLabel. Java passes
		// references by value, so its assignments never reach these locals.
		Element root = document.getDocumentElement();
		
		Element gameElement = null;
		NodeList children = null;
		
		/* játék kódjának betöltése */
		String eName = "information";
		// The code comes from the "code" attribute of the information element, not from its text.
		getLabel(root, gameElement, children, eName);
		
		/* játék névének betöltése */
		eName = "name";
		getLabel(root, gameElement, children, eName);
		
		/* játék rövid leírásának betöltése */
		eName = "description";
		getLabel(root, gameElement, children, eName);
		
		/* játék elkészítésének a dátuma */
		eName = "date";
		getLabel(root, gameElement, children, eName);
		
		/* A mátrixpéldány A és B adatmátrixainak oszlopcímkéinek betöltése */
		eName = "col1";
		getLabel(root, gameElement, children, eName);
		
		/* A mátrixpéldány A és B adatmátrixainak oszlopcímkéinek betöltése */
		eName = "col2";
		getLabel(root, gameElement, children, eName);
		
		/* A mátrixpéldány A és B adatmátrixainak sorcímkéinek betöltése */
		eName = "row1";
		getLabel(root, gameElement, children, eName);
		
		/* A mátrixpéldány A és B adatmátrixainak sorcímkéinek betöltése */
		eName = "row2";
		getLabel(root, gameElement, children, eName);
		
		/* Szerzők szépen formázott sorokba szervezése */
		String author = "";
		/* Szerzőnevek beolvasása */
		eName = "author";
		// Every author element adds its text followed by "<br>", so two authors give
		// "first<br>second<br>" with a trailing break.
		children = root.getElementsByTagName(eName);
		for(int childrenNum = 0; childrenNum < children.getLength(); childrenNum++ ) {
			gameElement = (Element)children.item(childrenNum);
			author += gameElement.getFirstChild().getNodeValue() + "<br>";
		}
		
		/* A mátrixpéldány A adatmátrixának betöltése (2x2 méret) */
		eName = "Adata";
		children = root.getElementsByTagName(eName);
		gameElement = (Element)children.item(0);
		String tempData = gameElement.getFirstChild().getNodeValue();
		
		/* Adatmátrix tábla formájának kialakítása */
		tempData = tempData.replace("{", ",");
		tempData = tempData.replace("}", ",");
		String[] tempDataArray = tempData.split(",");
		
		int k = 0;
		int j = 0;
		int rows =  2, cols = 2;
		Double[][] data = new Double[rows][cols];
		
		// Empty pieces fail to parse and are skipped without moving k, so only real numbers fill
		// the matrix row by row. k is the next column and wraps to the next row after two values,
		// with or without braces between the rows. Fewer than four numbers leave null cells, which
		// the load reports as a faulty file, and a fifth number indexes row 2 and throws
		// ArrayIndexOutOfBoundsException.
		for(int i = 0; i < tempDataArray.length; i++) {
			try {
				if(k != cols) {
					data[j][k] = Double.parseDouble(tempDataArray[i]);
					k++;
				} else {
					k = 0;
					j++;
					data[j][k] = Double.parseDouble(tempDataArray[i]);
					k++;
				}
			}catch(NumberFormatException e) {
				e.getMessage();
			}
		}
		jgd.setAdata(data);
		
		/* A mátrixpéldány B adatmátrixának betöltése (2x2 méret) */
		eName = "Bdata";
		children = root.getElementsByTagName(eName);
		gameElement = (Element)children.item(0);
		tempData = gameElement.getFirstChild().getNodeValue();
		
		/* Adatmátrix tábla formájának kialakítása */
		tempData = tempData.replace("{", ",");
		tempData = tempData.replace("}", ",");
		tempDataArray = tempData.split(",");
		
		k = 0;
		j = 0;
		rows = 2;
		cols = 2; 
		data = new Double[rows][cols];
		
		// Same parsing as for Adata, with the same limits.
		for(int i = 0; i < tempDataArray.length; i++) {
			try {
				if(k != cols) {
					data[j][k] = Double.parseDouble(tempDataArray[i]);
					k++;
				} else {
					k = 0;
					j++;
					data[j][k] = Double.parseDouble(tempDataArray[i]);
					k++;
				}
			}catch(NumberFormatException e) {
				e.getMessage();
			}
		}
		jgd.setBdata(data);
		
		/* Szerzők nevének tárolása */
		jgd.setAuthor(author) ;
		
		// The labels are read back from jgd, so getLabel must have stored them first.
		String[] cls = {jgd.getCol1(), jgd.getCol2()};
		String[] rws = {jgd.getRow1(), jgd.getRow2()};
		
		jgd.setGameInputHtmlContent("<html><p>A</p>" + 
				createGameContent(rws, cls, jgd.getAdata(), tableWidth) + "<br><p>B</p>" +
				createGameContent(rws, cls, jgd.getBdata(), tableWidth) +
				"</html>");
		// A piece that is not a number, or too few numbers, leaves a cell null: such a file is
		// reported as faulty, not as loaded.
		boolean complete = true;
		for(int r = 0; r < rows; r++)
			for(int c = 0; c < cols; c++)
				complete = complete && jgd.getAdata()[r][c] != null && jgd.getBdata()[r][c] != null;
		jk0002.showMessage(complete ? "loaded" : "notValid");
	}
	
	
	/* Ez a metódus a paraméterként kapott elemnévnek megfelelő XML elem értékét 
	 * a jgd játékinformációt tároló példány megfelelő beállító metódusával tárolja. */
	private void getLabel(Element root, Element gameElement, NodeList children, String elementName) {
		// A missing element makes item(0) null, and an element without text has no first child;
		// both end in a NullPointerException. Names not listed below are looked up but ignored.
		children = root.getElementsByTagName(elementName);
		gameElement = (Element)children.item(0);
		if(elementName.equals("information"))
			jgd.setCode(gameElement.getAttribute("code"));
		else if(elementName.equals("name"))
			jgd.setName(gameElement.getFirstChild().getNodeValue()); 
		else if(elementName.equals("description"))
			jgd.setDescription(gameElement.getFirstChild().getNodeValue());
		else if(elementName.equals("date"))
			jgd.setDate(gameElement.getFirstChild().getNodeValue());
		else if(elementName.equals("col1"))
			jgd.setCol1(gameElement.getFirstChild().getNodeValue());
		else if(elementName.equals("col2"))
			jgd.setCol2(gameElement.getFirstChild().getNodeValue());
		else if(elementName.equals("row1"))
			jgd.setRow1(gameElement.getFirstChild().getNodeValue());
		else if(elementName.equals("row2"))
			jgd.setRow2(gameElement.getFirstChild().getNodeValue());
	}
	
	
	/* HTML táblázatot készít a sor- és oszlopcímkékből és az adatmátrixból. */
	private String createGameContent(String[] rowL, String[] colL, Double[][] dt, int tbWidth) {
		// The top-left "/" cell sits above the row labels. Row and column counts come from the
		// label arrays, so dt needs at least rowL.length rows and colL.length columns. A null
		// entry prints as "null".
		StringBuffer sb =  new StringBuffer("<table border=1 width=" + tbWidth + "><tr><td align=center>/</td>");
		for(int i = 0; i < colL.length; i++)
			sb.append("<td>" + colL[i] + "</td>");
		sb.append("</tr>");
		for(int i = 0; i < rowL.length; i++) {
			sb.append("<tr>");
			sb.append("<td>" + rowL[i] + "</td>");
			for(int j = 0; j < colL.length; j++)
				sb.append("<td>" + dt[i][j] + "</td>");
			sb.append("</tr>");
		}
		sb.append("</table>");
		return sb.toString();
	}
	
	/***
	 * Ez a metódus a játék játszása közbeni okosságokat valósítja meg, számítja ki az 
	 * egyensúlypontokat, és ezeket az eredményeket a megfelelő panelekre kirakatja.
	 */
	@Override
	public void playGame() {
		/* a, alfa és lambda számítása az Adata tömbből */
		Double[][] data = jgd.getAdata();
		// Example: A = {{3,0},{0,1}} gives a = 1, alfa = 4 and lambda = 0.25. When alfa is 0 the
		// Double division does not throw but yields an infinity or NaN, so only the alfa and a
		// sign tests below decide the line.
		Double a = data[1][1] - data[0][1];
		Double alfa = data[0][0] - data[0][1] - data[1][0] + data[1][1];
		Double lambda = a / alfa;
		
		/* b, beta és mu számítása a Bdata tömbből */
		data = jgd.getBdata();
		// b uses the second row of B. Example: B = {{1,0},{0,1}} gives b = 1, beta = 2 and mu =
		// 0.5.
		Double b = data[1][1] - data[1][0]; 
		Double beta = data[0][0] - data[0][1] - data[1][0] + data[1][1];
		Double mu = b / beta;
		
		double[][] drawLineA, drawLineB; 
		
		/* alfa = 0 és a = 0. */
		if((alfa.compareTo(Double.valueOf(0)) == 0) && (a.compareTo(Double.valueOf(0)) == 0)) {
				double[][] item = {{0,0}, 
						{0,1}, 
						{1,1}, 
						{1,1},
						{1,0}, 
						{1,0},
						{0,0}}; 
				drawLineA = item;
				jk0002.getGr().setDrawLineA(drawLineA);
			}
		
		/* beta = 0 és b = 0. */
		if((beta.compareTo(Double.valueOf(0)) == 0) && (b.compareTo(Double.valueOf(0)) == 0)) {
				double[][] item = {{0,0}, 
						{0,1}, 
						{1,1}, 
						{1,1},
						{1,0}, 
						{1,0},
						{0,0}}; 
				drawLineB = item;
				jk0002.getGr().setDrawLineB(drawLineB);
			}
		
		/* alfa = 0 és a > 0. */
		if((alfa.compareTo(Double.valueOf(0)) == 0) && (a.compareTo(Double.valueOf(0)) > 0)) {
			double[][] item = {{0,0}, 
					{0,1}};
			drawLineA = item;
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		/* beta = 0 és b > 0. */
		if((beta.compareTo(Double.valueOf(0)) == 0) && (b.compareTo(Double.valueOf(0)) > 0)) {
			double[][] item = {{0,0}, 
					{1,0}};
			drawLineB = item;
			jk0002.getGr().setDrawLineB(drawLineB);
		}
		
		/* alfa = 0 és a < 0. */
		if((alfa.compareTo(Double.valueOf(0)) == 0) && (a.compareTo(Double.valueOf(0)) < 0)) {
			double[][] item = {{1,0}, 
					{1,1}};
			drawLineA = item;
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		/* beta = 0 és b < 0. */
		if((beta.compareTo(Double.valueOf(0)) == 0) && (b.compareTo(Double.valueOf(0)) < 0)) {
			double[][] item = {{0,1}, 
					{1,1}};
			drawLineB = item;
			jk0002.getGr().setDrawLineB(drawLineB);
		}
		
		/* alfa ≠ 0 és lambda = 0. */
		if((alfa.compareTo(Double.valueOf(0)) != 0)  && (lambda == 0)) {
			double[][] item = {{0,0}, 
						{1,0}, 
						{1,0}, 
						{1,1}};
			drawLineA = item;
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		/* beta ≠ 0 és mu = 0. */
		if((beta.compareTo(Double.valueOf(0)) != 0)  && (mu == 0)) {
			double[][] item = {{0,0}, 
						{0,1}, 
						{0,1}, 
						{1,1}};
			drawLineB = item;
			jk0002.getGr().setDrawLineB(drawLineB);
		}
		
		/* alfa > 0 és 0 < lambda < 1. */
		if((alfa.compareTo(Double.valueOf(0)) > 0) &&  (lambda > 0 && lambda < 1)) {
			double[][] item = {{0,0}, 
						{0,lambda}, 
						{0,lambda}, 
						{1,lambda}, 
						{1,lambda}, 
						{1,1}};
			drawLineA = item;
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		/* beta > 0 és 0 < mu < 1. */
		if((beta.compareTo(Double.valueOf(0)) > 0) &&  (mu > 0 && mu < 1)) {
			double[][] item = {{0,0}, 
						{mu,0}, 
						{mu,0}, 
						{mu,1}, 
						{mu,1}, 
						{1,1}};	
			drawLineB = item;
			jk0002.getGr().setDrawLineB(drawLineB);
		}
		
		/* alfa < 0 és 0 < lambda < 1. */
		if((alfa.compareTo(Double.valueOf(0)) < 0) &&  (lambda > 0 && lambda < 1)) {
			double[][] item = {{1,0}, 
						{1,lambda}, 
						{1,lambda}, 
						{0,lambda},
						{0,lambda}, 
						{0,1}};
			drawLineA = item;
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		/* beta < 0 és 0 < mu < 1. */
		if((beta.compareTo(Double.valueOf(0)) < 0) &&  (mu > 0 && mu < 1)) {
			double[][] item = {{1,0}, 
						{mu,0},
						{mu,0}, 
						{mu,1},
						{mu,1}, 
						{0,1}};
			drawLineB = item;
			jk0002.getGr().setDrawLineB(drawLineB);
		}
		
		/* alfa < 0 és lambda < 0. */
		if((alfa.compareTo(Double.valueOf(0)) < 0) &&  (lambda < 0))  {
			double[][] item = {{0,0}, 
						{0,1}};
			drawLineA = item;
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		
		/* beta < 0 és mu < 0. */
		if((beta.compareTo(Double.valueOf(0)) < 0) &&  (mu < 0))  {
			double[][] item = {{0,0}, 
						{1,0}};
			drawLineB = item;
			jk0002.getGr().setDrawLineB(drawLineB);
		}
			
		/* alfa > 0 és lambda < 0. */
		if((alfa.compareTo(Double.valueOf(0)) > 0) &&  (lambda < 0))  {
			double[][] item = {{1,0}, 
						{1,1}};
			drawLineA = item;
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		
		/* beta > 0 és mu < 0. */
		if((beta.compareTo(Double.valueOf(0)) > 0) &&  (mu < 0))  {
			double[][] item = {{0,1}, 
						{1,1}};
			drawLineB = item;
			jk0002.getGr().setDrawLineB(drawLineB);
		}
		
		/* alfa < 0 és lambda = 0. */
		if((alfa.compareTo(Double.valueOf(0)) < 0) &&  (lambda == 0)) {
			double[][] item = {{0,1}, 
						{0,0},
						{0,0},
						{1,0}};
			drawLineA = item;
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		
		/* beta < 0 és mu = 0. */
		if((beta.compareTo(Double.valueOf(0)) < 0) &&  (mu == 0)) {
			double[][] item = {{0,1}, 
						{0,0},
						{0,0},
						{1,0}};
			drawLineB = item;
			jk0002.getGr().setDrawLineB(drawLineB);
		}
		
		/* alfa > 0 és lambda = 1. */
		if((alfa.compareTo(Double.valueOf(0)) > 0) &&  (lambda == 1)) {
			double[][] item = {{0,0}, 
					{0,1}, 
					{0,1}, 
					{1,1}};
			drawLineA = item;
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		/* beta > 0 és mu = 1. */
		if((beta.compareTo(Double.valueOf(0)) > 0) &&  (mu == 1)) {
			double[][] item = {{0,0}, 
					{1,0}, 
					{1,0}, 
					{1,1}};
			drawLineB = item;
			jk0002.getGr().setDrawLineB(drawLineB);
		}
		
		/* alfa < 0 és lambda = 1. */
		if((alfa.compareTo(Double.valueOf(0)) < 0) &&  (lambda == 1)) {
			double[][] item = {{0,1}, 
					{1,1}, 
					{1,1}, 
					{1,0}};
			drawLineA = item;
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		/* beta < 0 és mu = 1. */
		if((beta.compareTo(Double.valueOf(0)) < 0) &&  (mu == 1)) {
			double[][] item = {{1,0}, 
					{1,1}, 
					{1,1}, 
					{0,1}};
			drawLineB = item;
			jk0002.getGr().setDrawLineB(drawLineB);
		}
		
		/* alfa > 0 és lambda > 1. */
		if((alfa.compareTo(Double.valueOf(0)) > 0) &&  (lambda > 1)) {
			double[][] item = {{0,0}, 
					{0,1}};
			drawLineA = item;
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		/* beta > 0 és mu > 1. */
		if((beta.compareTo(Double.valueOf(0)) > 0) &&  (mu > 1)) {
			double[][] item = {{0,0}, 
					{1,0}};
			drawLineB = item;
			jk0002.getGr().setDrawLineB(drawLineB);
		}
		
		/* alfa < 0 és lambda > 1. */
		if((alfa.compareTo(Double.valueOf(0)) < 0) &&  (lambda > 1)) {
			double[][] item = {{1,0}, 
					{1,1}};
			drawLineA = item;
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		/* beta < 0 és mu > 1. */
		if((beta.compareTo(Double.valueOf(0)) < 0) &&  (mu > 1)) {
			double[][] item = {{0,1}, 
					{1,1}};
			drawLineB = item;
			jk0002.getGr().setDrawLineB(drawLineB);
		}
		
		/* Egyensúlyvonalak meghatározása. */
		int k = -1;
		// The locals are assigned only inside the branches, so the lines set there are fetched
		// back from the graphic.
		drawLineA = jk0002.getGr().getDrawLineA();
		drawLineB = jk0002.getGr().getDrawLineB();
		// Room for four points. k is the index of the last stored point, or -1 when there is none,
		// so the count is k + 1.
		double[][] equilibria = new double[4][2];
		
		/* Aktuális egyensúlypontok keresése. */
		for(int i = 0; i < drawLineA.length; i++) {
			for(int j = 0; j < drawLineB.length; j++) {
				if(drawLineA[i][0] == drawLineB[j][0] && 
						drawLineA[i][1] == drawLineB[j][1]) {	
					boolean isA = false;
					for(int l = 0; l <= k; l++)
						if(equilibria[l][0] == drawLineA[i][0] &&
							equilibria[l][1] == drawLineA[i][1]) {
							isA = true;
							break;
						}
					if(!isA) {
						k = k + 1;
						equilibria[k][0] = drawLineA[i][0];
						equilibria[k][1] = drawLineA[i][1];
					}
				}
			}
		}
		
		// The point (mu, lambda) is added when one of them lies strictly inside (0, 1) and the
		// other lies in [0, 1]; both branches add the same point. An infinite or NaN value fails
		// every test. With the examples above the result is "{{0.0,0.0}{1.0,1.0}{0.5,0.25}}" and k
		// = 2.
		if((lambda > 0 && lambda < 1) && (mu >= 0 && mu <= 1)) { 
			k = k + 1;
			equilibria[k][0] = mu;
			equilibria[k][1] = lambda;
		}else if((lambda >= 0 && lambda <= 1) && (mu > 0 && mu < 1)){
			k = k + 1;
			equilibria[k][0] = mu;
			equilibria[k][1] = lambda;
		}
		
		String points = "{";
		for(int i = 0; i <= k; i++)
			points += "{" + equilibria[i][0] + "," + equilibria[i][1] + "}";		
		points += "}";
		
		// Both receivers get k, the last used index, not the count. Two points give 1 and none
		// gives -1.
		jgd.setEquilibriaLength(k);
		jgd.setEquilibriaString(points);
		jk0002.getGr().setEquilibria(equilibria);
		jk0002.getGr().setEquilibriaLength(k);
		jk0002.getGameResults().setText("<html><p>Egyensúlypont: " + points 
				+ "<br>" + "a: " + a +
				"<br>" + "Alfa: " + alfa + 
				"<br>" + "Lambda: " + lambda +
				"<hr>" + 
				"b: " + b + 
				"<br>" + "Béta: " + beta + 
				"<br>" + "Mu: " + mu +
				"</p></html>");
		jk0002.getGr().repaint();
		// Saving is allowed only from here on, until closeGame clears the flag.
		jgd.setToExcel(true);
	}

	/***
	 * Ez a játékadatokat tároló osztály példányát visszaadó lekérdező metódus.
	 * 
	 * @return Ez a játékadatokat tároló osztály példánya, amelyet átad ez a lekérdező metódus.
	 */
	public Cyvetec0002GameData getJgd() {
		return jgd;
	}

	/***
	 * A játék szintű panel példányát visszaadó metódus.
	 * 
	 * @return Ez a játékosztályhoz tartozó panelt szolgáltató metódus.
	 */
	public Cyvetec0002Panel getJk0002() {
		return jk0002;
	}
	
	
}
