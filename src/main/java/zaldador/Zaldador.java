/*
 * Reads a payoff-matrix game from an XML document, computes several row-choice criteria over it,
 * shows input and results as HTML in the panel, and exports a summary sheet through jxl. State
 * shared by all methods lives in jgd (game data) and jk0001 (the panel). loadData must run first
 * to fill labels and the matrix. playGame then derives every result into jgd and sets the toExcel
 * flag, which createSaveDataFormat requires before it writes anything. closeGame clears the panel
 * and resets that flag, so a new export needs another playGame.
 */
package zaldador;

import cyvetec.Cyvetec;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Zaldador implements Cyvetec
{
	/**
	 * Width attribute of the HTML tables built for the input matrix, the regret matrix and the
	 * best-choice table.
	 */
	private static int tableWidth = 500;
	
	private Cyvetec0001GameData jgd = new Cyvetec0001GameData();
	
	private Cyvetec0001Panel jk0001 = new Cyvetec0001Panel();
	
	@Override
	public boolean createSaveDataFormat(File save) 
	{
		// The flag is set only at the end of playGame and cleared by closeGame, so export refuses
		// data that was loaded but not computed.
		if(!jgd.isToExcel())
		{
			jk0001.showMessage("toExcelProblem");
			return false;
		}
		
		try 
		{
			WritableWorkbook w = Workbook.createWorkbook(save);
			
			// The sheet takes the game's name and sits at index 0, the only sheet written.
			WritableSheet s = w.createSheet(jgd.getName(), 0);
			
			s.addCell(new Label(0,0,"Információk a játékról"));
			
			s.addCell(new Label(0,3,"Kód"));
			s.addCell(new Label(1,3,jgd.getCode()));
			
			s.addCell(new Label(0,5,"Név"));
			s.addCell(new Label(1,5,jgd.getName()));
			
			s.addCell(new Label(0,7,"Szerző"));
			// The authors are stored with "<br>" breaks for the screen; the cell gets line breaks.
			s.addCell(new Label(1,7,jgd.getAuthor().replace("<br>", "\n").trim()));
			
			s.addCell(new Label(0,9,"Dátum"));
			s.addCell(new Label(1,9,jgd.getDate()));
			
			//oszlop nevek
			s.addCell(new Label(0,11,"Input mátrix"));
			// Layout: column labels go in row 13 from column 1, row labels in column 0 from row
			// 14, and data[j][i] lands at column 1+i, row 14+j, so the matrix keeps its on-screen
			// orientation.
			for(int i = 0; i < jgd.getColLabels().length; i++)
			{
				s.addCell(new Label(i+1,13,jgd.getColLabels()[i]));
			}
			//sor nevek
			for(int i = 0; i < jgd.getRowLabels().length; i++)
			{
				s.addCell(new Label(0,14+i,jgd.getRowLabels()[i]));
			}
			//input mátrix adat
			for(int i = 0; i < jgd.getColLabels().length; i++)
			{
				for(int j = 0; j < jgd.getRowLabels().length; j++)
				{
					s.addCell(new jxl.write.Number(1+i,14+j,jgd.getData()[j][i]));
				}
			}
			//best choice table
			int startAt = 14+1+jgd.getRowLabels().length+1;
			double alfaMax = 0.0;
			double divide = 10.0;
			// startAt is rows+16, which leaves one blank row after the matrix with the heading
			// above startAt; with 3 rows, data fills 14–16, 17 is blank, the heading is in 18 and
			// choices start at 19.
			s.addCell(new Label(0,startAt-1,"Legjobb választás"));
			for(int i = 0; i < jgd.getBestChoice().length; i++)
			{
				// The alpha written is i/10, which gives 0.0 to 1.0 for the 11 rows that
				// getBestChoice(0.0,1.0,0.1) produces.
				s.addCell(new jxl.write.Number(0,startAt+i,alfaMax/divide));
				s.addCell(new jxl.write.Number(1,startAt+i,jgd.getBestChoice()[i][0]));
				// Column 1 of each best-choice row holds the winning row index as a double, turned
				// back into an int to look up its label.
				s.addCell(new Label(2,startAt+i,jgd.getRowLabels()[jgd.getBestChoice()[i][1].intValue()]));
				alfaMax+=1;
			}
			
			// The workbook is built in memory and goes to the file only on write(); close() then
			// releases it.
			w.write(); 
			w.close();
		} 
		catch (WriteException e) 
		{
		// Either failure is printed and reported as false; the caller gets no message from the
		// panel here.
		e.printStackTrace();
		return false;
		} 
		catch (IOException e) 
		{
		e.printStackTrace();
		return false;
		}
		
		return true;
	}

	@Override
	public void closeGame() 
	{
		// Clears input and results, resets the export gate and switches back to the input panel so
		// a new game can be loaded.
		jk0001.getGameInputContent().setText("");
		jgd.setToExcel(false);
		
		jk0001.getGameResults().setText("A számított eredmények");
		jk0001.setPanel("input");
	}

	@Override
	public void loadData(Document d) 
	{
		Element root = d.getDocumentElement(); // Teljes dokumentum tartalma.
	    Element gameElement = null;
	    NodeList children = null;
	    
	    // Each call reads the first element with that tag; information supplies its code
	    // attribute, the rest their first text node.
	    getLabel(root,gameElement,children,"information");
	    getLabel(root,gameElement,children,"name");
	    getLabel(root,gameElement,children,"description");
	    getLabel(root,gameElement,children,"date");
		
		//author
		String author = "";
		children = root.getElementsByTagName("author");
		int childrenNum = 0;
		while(childrenNum < children.getLength())
		{
			  gameElement = (Element) children.item(childrenNum);
			  // Every author element is appended with a trailing break, so two authors give
			  // "A<br>B<br>"; the export turns breaks into newlines and trims the last one.
			  author+=gameElement.getFirstChild().getNodeValue() + "<br>";
			  childrenNum++;
		}
		jgd.setAuthor(author);
		
		//collabels
		children = root.getElementsByTagName("collabels");
		gameElement = (Element) children.item(0);
		// Labels are split on commas only, so surrounding spaces stay part of each label and the
		// count of pieces sets the matrix width.
		jgd.setColLabels(gameElement.getFirstChild().getNodeValue().split(","));
		//rowlabels
		children = root.getElementsByTagName("rowlabels");
		gameElement = (Element) children.item(0);
		jgd.setRowLabels(gameElement.getFirstChild().getNodeValue().split(","));
		//input data
		children = root.getElementsByTagName("data"); 
		gameElement = (Element) children.item(0);
		String tempData = gameElement.getFirstChild().getNodeValue();
		// Braces become commas, so "{1,2}{3,4}" turns into ",1,2,,3,4,"; the empty pieces fail to
		// parse and are skipped, and with cols=2 the values fill [0][0],[0][1],[1][0],[1][1].
		tempData = tempData.replace("{", ",");
		tempData = tempData.replace("}", ",");
		String[] tempDataArray = tempData.split(",");
		int k = 0;
		int j = 0;
		int rows = jgd.getRowLabels().length;
		int cols = jgd.getColLabels().length;
		Double data[][] = new Double[rows][cols];
		for(int i = 0; i < tempDataArray.length; i++)
		{
			try
			{
				// Values fill row by row, with or without braces between the rows; once k reaches
				// cols the next value starts row j+1.
				if(k != cols)
				{
					data[j][k] = Double.parseDouble(tempDataArray[i]);
					k++;
				}
				else
				{
					k = 0;
					j++;
					data[j][k] = Double.parseDouble(tempDataArray[i]);
					k++;
				}	
			}
			catch(NumberFormatException e)
			{
				// A piece that is not a number is skipped without moving k, and values past the
				// last row throw on the index and are dropped; neither stops the loop.
				e.getMessage();
			}
			catch(ArrayIndexOutOfBoundsException e)
			{
				e.getMessage();
			}	
		}
		jgd.setData(data);
		// The input table is shown as HTML; an unfilled cell prints as "null".
		jgd.setGameInputHtmlContent("<html>"+createGameContent(jgd.getRowLabels(),jgd.getColLabels(),jgd.getData())+"</html>");
		
		// A value that is not a number, or too few values, leaves a cell null: such a file is
		// reported as faulty, not as loaded.
		boolean complete = true;
		for(int r = 0; r < rows; r++)
		{
			for(int c = 0; c < cols; c++)
			{
				complete = complete && data[r][c] != null;
			}
		}
		jk0001.showMessage(complete ? "loaded" : "notValid");
	}
	
	/**
	 * gameElement and children are Java parameters, so assigning them here changes only the local
	 * copies and leaves loadData's variables untouched.
	 */
	private void getLabel(Element root, Element gameElement, NodeList children, String elementName)
	{
		children = root.getElementsByTagName(elementName); 
	    gameElement = (Element) children.item(0);
	    
	    if(elementName.equals("information"))
	    {
	    	jgd.setCode(gameElement.getAttribute("code"));
	    }
	    else if(elementName.equals("name"))
	    {
	    	jgd.setName(gameElement.getFirstChild().getNodeValue());
	    }
	    else if(elementName.equals("description"))
	    {
	    	jgd.setDescription(gameElement.getFirstChild().getNodeValue());
	    }
	    else if(elementName.equals("date"))
	    {
	    	jgd.setDate(gameElement.getFirstChild().getNodeValue());
	    }
	}
	
	/**
	 * Builds a bordered table with "/" in the corner, column labels across the top and each row's
	 * label followed by its values; playGame reuses it for the regret matrix.
	 */
	private String createGameContent(String[] rowL, String[] colL, Double[][] dt)
	{
		StringBuffer sb = new StringBuffer("<table border=1 width="+tableWidth+">" +"<tr><td align=center>"+"/"+"</td>");
		for(int i = 0; i < colL.length; i++)
		{
			sb.append("<td>"+colL[i]+"</td>");
		}
		sb.append("</tr>");
		for(int i = 0; i < rowL.length; i++)
		{
			sb.append("<tr>");
			sb.append("<td>"+rowL[i]+"</td>");
			for(int j = 0; j < colL.length; j++)
			{
				sb.append("<td align=center>"+dt[i][j]+"</td>");
			}
			sb.append("</tr>");
		}
		sb.append("</table>");
		
		return sb.toString();
	}

	@Override
	public void playGame() 
	{
		// Prints up to eight fraction digits with no trailing zeros, so 2.5 shows as "2.5" and 3.0
		// as "3".
		DecimalFormat df = new DecimalFormat("###.########");
		
		// Order matters: getBestChoice reads the row minima and maxima from jgd, so both must be
		// stored before it runs. A null cell left by loadData makes the unboxing comparisons
		// throw.
		jgd.setMin(getMinPayOff());
		jgd.setMax(getMaxPayOff());
		
		jgd.setMinByRows(getMinsByRows());
		jgd.setMaxOfMinByRows(getMaxOfMinsByRows(jgd.getMinByRows()));
		jgd.setMaxPair(getMaxPair(jgd.getMinByRows()));
		
		jgd.setMaxByRows(getMaxsByRows());
		jgd.setMinOfMaxByRows(getMinsOfMaxsByRows(jgd.getMaxByRows()));
		jgd.setMinPair(getMinPair(jgd.getMaxByRows()));
		
		jgd.setRByCols(rByCols());
		jgd.setMaxByRowsR(getMaxByRowsR(jgd.getRByCols()));
		jgd.setMinPairR(getMinPair(jgd.getMaxByRowsR()));
		// Maximax reuses the row maxima already computed for minimax.
		jgd.setMaxMaxPair(getMaxPair(jgd.getMaxByRows()));
		
		jgd.setAvgByRows(getAvgByRows());
		jgd.setAvgMaxPair(getMaxPair(jgd.getAvgByRows()));
		
		jgd.setBestChoice(getBestChoice(0.0,1.0,0.1));
		
		String minsByRows = "<table border=1>";
		for(int i = 0; i < jgd.getMinByRows().length; i++)
		{
			minsByRows += "<tr><td>"+jgd.getRowLabels()[i]+"</td>"+"<td align=center>"+df.format(jgd.getMinByRows()[i])+"</td></tr>";
		}
		minsByRows+="</table>";
		
		String maxsByRows = "<table border=1>";
		for(int i = 0; i < jgd.getMaxByRows().length; i++)
		{
			maxsByRows += "<tr><td>"+jgd.getRowLabels()[i]+"</td>"+"<td align=center>"+df.format(jgd.getMaxByRows()[i])+"</td></tr>";
		}
		maxsByRows+="</table>";
		
		String maxsByRowsR = "<table border=1>";
		for(int i = 0; i < jgd.getMaxByRowsR().length; i++)
		{
			maxsByRowsR += "<tr><td>"+jgd.getRowLabels()[i]+"</td>"+"<td align=center>"+df.format(jgd.getMaxByRowsR()[i])+"</td></tr>";
		}
		maxsByRowsR+="</table>";
		
		String avgByRows = "<table border=1>";
		// The regret-maxima array has one entry per row, the same as the averages, so the loop
		// covers every row.
		for(int i = 0; i < jgd.getMaxByRowsR().length; i++)
		{
			avgByRows += "<tr><td>"+jgd.getRowLabels()[i]+"</td>"+"<td align=center>"+df.format(jgd.getAvgByRows()[i])+"</td></tr>";
		}
		avgByRows+="</table>";
		
		String bestChoiceTable = "<hr>Legjobb választás<hr><table border=1 width="+tableWidth+">";
		bestChoiceTable += "<tr><td>Alfa-érték</td><td>Legjobb választás értéke</td><td>Választás</tr>";
		double alfaMax = 0.0;
		double divide = 10.0;
		for(int i = 0; i < jgd.getBestChoice().length; i++)
		{
			bestChoiceTable += "<tr><td align=center>"+df.format(alfaMax/divide)+"</td>"+"<td align=center>"+df.format(jgd.getBestChoice()[i][0])+"</td>"+
								"<td>"+jgd.getRowLabels()[jgd.getBestChoice()[i][1].intValue()]+"</tr>";
			alfaMax+=1;
		}
		bestChoiceTable+="</table>";
		
		StringBuffer sbResult = new StringBuffer();
		sbResult.append("<html><p>Eredmények</p>"+createGameContent(jgd.getRowLabels(),jgd.getColLabels(),jgd.getData()));
		
		sbResult.append("<hr><p>Minimax kritérium:<br>" +
							"Választható alternatívák maximális értékei<br>");	
		sbResult.append(maxsByRows);
		sbResult.append("<br><font color=#FF0000>Választás:"+jgd.getMinPair()+"</font></p>");
		
		sbResult.append("<hr><p>Maximin kritérium:<br>" +
				"Választható alternatívák minimális értékei<br>");	
		sbResult.append(minsByRows);
		sbResult.append("<br><font color=#FF0000>Választás:"+jgd.getMaxPair()+"</font>");
		
		sbResult.append("<hr><p>Minimax megbánás kritérium:<br>" +
				"Befektetési alternatívák és társadalmi helyzet esetén a megbánás értékek");	
		sbResult.append(createGameContent(jgd.getRowLabels(),jgd.getColLabels(),jgd.getRByCols()));
		sbResult.append("<br>Választható alternatívák maximális értékei<br>");	
		sbResult.append(maxsByRowsR);
		sbResult.append("<br><font color=#FF0000>Választás:"+jgd.getMinPairR()+"</font>");
		
		sbResult.append("<hr><p>Maximax kritérium:<br>" +
				"Választható alternatívák maximális értékei<br>");	
		sbResult.append(maxsByRows);
		sbResult.append("<br><font color=#FF0000>Választás:"+jgd.getMaxMaxPair()+"</font>");
		
		sbResult.append("<hr><p>Nem elégséges ok kritérium:<br>" +
				"Választható alternatívák átlagos értékei<br>");	
		sbResult.append(avgByRows);
		sbResult.append("<br><font color=#FF0000>Választás:"+jgd.getAvgMaxPair()+"</font>");
		
		sbResult.append(bestChoiceTable);
		
		sbResult.append("</html>");
		jk0001.getGameResults().setText(sbResult.toString());
		jgd.setToExcel(true);
	}
	
	/**
	 * Scans every cell; with no cells the result stays positive infinity.
	 */
	private Double getMinPayOff()
	{
		Double min = Double.POSITIVE_INFINITY;
		Double[][] data = jgd.getData();
		for(int i = 0 ; i < jgd.getRowLabels().length; i++)
		{
			for(int j = 0 ; j < jgd.getColLabels().length; j++)
			{
				if(data[i][j] < min)
				{
					min = data[i][j];
				}
			}
		}
		
		return min;
	}
	
	private Double getMaxPayOff()
	{
		Double max = Double.NEGATIVE_INFINITY;
		Double[][] data = jgd.getData();
		for(int i = 0 ; i < jgd.getRowLabels().length; i++)
		{
			for(int j = 0 ; j < jgd.getColLabels().length; j++)
			{
				if(data[i][j] > max)
				{
					max = data[i][j];
				}
			}
		}
		
		return max;
	}
	
	private Double[] getMinsByRows()
	{
		Double[][] data = jgd.getData();
		Double[] mins = new Double[jgd.getRowLabels().length];
		for(int i = 0; i < mins.length; i++)
		{
			mins[i] = Double.POSITIVE_INFINITY;
		}
		
		for(int i = 0 ; i < jgd.getRowLabels().length; i++)
		{
			for(int j = 0 ; j < jgd.getColLabels().length; j++)
			{
				if(data[i][j] < mins[i])
				{
					mins[i] = data[i][j];
				}
			}
		}
		
		return mins;
	}
	
	private Double getMaxOfMinsByRows(Double[] data)
	{
		Double maxMin = Double.NEGATIVE_INFINITY;
		
		for(int i = 0; i < data.length; i++)
		{
			if(data[i] > maxMin)
			{
				maxMin = data[i];
			}
		}
		return maxMin;
	}
	
	/**
	 * Collects every row tied at the largest value: for [3,5,5] on rows A,B,C the first row is
	 * replaced by B, then C is appended, giving "{{B,5.0}},{{C,5.0}}".
	 */
	private String getMaxPair(Double[] data) //maxmin kritérium választás
	{
		String pair = "{";
		Double max = Double.NEGATIVE_INFINITY;
		
		for(int i = 0; i < data.length; i++)
		{
			if(Double.compare(data[i],max) > 0)
			{
				max = data[i];
				pair = "{{"+jgd.getRowLabels()[i]+"," + max + "}}";
			}
			else if(Double.compare(data[i],max) == 0)
			{
				max = data[i];
				pair += ",{{"+jgd.getRowLabels()[i]+"," + max + "}}";
			}
		}
		
		return pair;
	}
	
	private Double[] getMaxsByRows()
	{
		Double[][] data = jgd.getData();
		Double[] maxs = new Double[jgd.getRowLabels().length];
		for(int i = 0; i < maxs.length; i++)
		{
			maxs[i] = Double.NEGATIVE_INFINITY;
		}
		
		for(int i = 0 ; i < jgd.getRowLabels().length; i++)
		{
			for(int j = 0 ; j < jgd.getColLabels().length; j++)
			{
				if(data[i][j] > maxs[i])
				{
					maxs[i] = data[i][j];
				}
			}
		}
		
		return maxs;
	}
	
	private Double getMinsOfMaxsByRows(Double[] data)
	{
		Double minMax = Double.POSITIVE_INFINITY;
		
		for(int i = 0; i < data.length; i++)
		{
			if(data[i] < minMax)
			{
				minMax = data[i];
			}
		}
		return minMax;
	}
	
	/**
	 * Keeps every row tied at the smallest value and wraps the list in one more pair of braces:
	 * [4,2,2] gives "{{B,2.0},{C,2.0}}".
	 */
	private String getMinPair(Double[] data) //minmax kritérium választás
	{
		String pair = "";
		Double minMax = Double.POSITIVE_INFINITY;
		
		for(int i = 0; i < data.length; i++)
		{
			if(Double.compare(data[i],minMax) < 0)
			{
				minMax = data[i];
				pair = "{"+jgd.getRowLabels()[i]+"," + minMax+"}";
			}
			else if(Double.compare(data[i],minMax) == 0)
			{
				minMax = data[i];
				pair += ",{"+jgd.getRowLabels()[i]+"," + minMax+"}";
			}
		}
		
		return "{"+pair+"}";
	}
	
	/**
	 * Regret per column is that column's maximum minus each cell, so every entry is zero or more;
	 * column [3,7,5] becomes [4,0,2], and the row holding the maximum scores 0.
	 */
	private Double[][] rByCols()
	{
		Double[][] r = new Double[jgd.getRowLabels().length][jgd.getColLabels().length];
		Double[][] data = jgd.getData();
		Double rMax = Double.NEGATIVE_INFINITY;
		
		for(int i = 0; i < jgd.getColLabels().length; i++)
		{
			rMax = Double.NEGATIVE_INFINITY;
			for(int j = 0; j < jgd.getRowLabels().length; j++)
			{
				if(data[j][i] > rMax)
				{
					rMax = data[j][i];
				}
			}	
			for(int k = 0 ; k < jgd.getRowLabels().length; k++)
			{
				r[k][i] = rMax - data[k][i];
			}
		}
		
		return r;
	}
	
	/**
	 * Same scan as getMaxsByRows, but over the matrix passed in, here the regrets.
	 */
	private Double[] getMaxByRowsR(Double[][] data)
	{
		Double[] maxs = new Double[jgd.getRowLabels().length];
		for(int i = 0; i < maxs.length; i++)
		{
			maxs[i] = Double.NEGATIVE_INFINITY;
		}
		
		for(int i = 0 ; i < jgd.getRowLabels().length; i++)
		{
			for(int j = 0 ; j < jgd.getColLabels().length; j++)
			{
				if(data[i][j] > maxs[i])
				{
					maxs[i] = data[i][j];
				}
			}
		}
		
		return maxs;
	}
	
	/**
	 * Divides each row sum by the column count: [2,4,9] gives 15/3 = 5.0.
	 */
	private Double[] getAvgByRows()
	{
		Double[][] data = jgd.getData();
		Double[] avg = new Double[jgd.getRowLabels().length];
		
		for(int i = 0; i < jgd.getRowLabels().length; i++)
		{
			avg[i] = 0.0;
			for(int j = 0; j < jgd.getColLabels().length; j++)
			{
				avg[i] = avg[i] + data[i][j];
			}
			avg[i] = avg[i] / jgd.getColLabels().length;
		}
		
		return avg;
	}
	
	/**
	 * Row count is (to-from)/scale+1, so 0.0 to 1.0 by 0.1 gives 11. Each row weighs a row's
	 * maximum by 1-alpha and its minimum by alpha; a row with max 10 and min 2 scores 10*0.7 +
	 * 2*0.3 = 7.6 at alpha 0.3.
	 */
	private Double[][] getBestChoice(Double from, Double to, Double scale)
	{
		Double[][] bestChoice = new Double[(int)((to - from)/scale + 1)][2];
		Double[] maxs = jgd.getMaxByRows();
		Double[] mins = jgd.getMinByRows();
		Double scaleTmp = from;
		
		for(int k = 0; k < bestChoice.length; k++)
		{
			bestChoice[k][0] = Double.NEGATIVE_INFINITY;
			for(int i = 0; i < maxs.length; i++)
			{
				Double tmpMax = maxs[i]*(1-scaleTmp) + mins[i]*scaleTmp;
				
				// Strictly greater only, so on a tie the earlier row keeps the choice.
				if(Double.compare(tmpMax, bestChoice[k][0]) > 0)
				{
					bestChoice[k][0] = tmpMax;
					bestChoice[k][1] = (double)i;
				}
			}
			// Alpha grows by repeated addition of scale, while the shown and exported alpha is
			// recomputed as i/10.
			scaleTmp = scaleTmp+scale;
		}
		
		return bestChoice;
	}

	/**
	 * Exposes the shared game data and panel.
	 */
	public Cyvetec0001GameData getJgd() {
		return jgd;
	}

	public Cyvetec0001Panel getJk0001() {
		return jk0001;
	}
}
