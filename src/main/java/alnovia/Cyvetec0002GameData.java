/*
 * Holds one 2x2 bimatrix game as plain properties: the game's code, name, description, author and
 * date, the two column and two row labels, the payoff matrices A and B, the HTML used for input,
 * and the computed equilibria. It has no logic of its own: values go in through the setters and
 * come back out through the getters. The only state set at construction is the export flag, which
 * starts false.
 */
package alnovia;

import cyvetec.GameData;

/**
 * A 2x2-es bimátrix játék adatai: a címkék, az A és B mátrix (data[sor][oszlop]) és a számított
 * egyensúlypontok.
 */
public class Cyvetec0002GameData extends GameData
{
	private String code;
	private String name;
	private String description;
	private String author;
	private String date;
	private String col1;
	private String col2;
	private String row1;
	private String row2;
	/**
	 * Payoffs of the row player, indexed [row][column]. The setter keeps the caller's array
	 * reference, so any later change to that array shows through getAdata.
	 */
	private Double[][] adata;
	/**
	 * Payoffs of the column player, with the same [row][column] indexing and the same by-reference
	 * storage as adata.
	 */
	private Double[][] bdata;
	private String gameInputHtmlContent;
	/**
	 * All equilibria as one text of braced pairs. For A = {{3,0},{0,1}} and B = {{1,0},{0,3}}, the
	 * example test reads back {{0.0,0.0}{1.0,1.0}{0.75,0.25}}.
	 */
	private String equilibriaString;
	private int equilibriaLength;
	private boolean toExcel;

	public Cyvetec0002GameData()
	{
		// Export starts disabled and changes only through setToExcel.
		toExcel=false;
	}

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code=code;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name=name;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description=description;
	}

	public String getAuthor()
	{
		return author;
	}

	public void setAuthor(String author)
	{
		this.author=author;
	}

	public String getDate()
	{
		return date;
	}

	public void setDate(String date)
	{
		this.date=date;
	}

	public String getCol1() {
		return col1;
	}

	public void setCol1(String col1) {
		this.col1 = col1;
	}

	public String getCol2() {
		return col2;
	}

	public void setCol2(String col2) {
		this.col2 = col2;
	}

	public String getRow1() {
		return row1;
	}

	public void setRow1(String row1) {
		this.row1 = row1;
	}

	public String getRow2() {
		return row2;
	}

	public void setRow2(String row2) {
		this.row2 = row2;
	}

	public Double[][] getAdata() {
		return adata;
	}

	public void setAdata(Double[][] adata) {
		this.adata = adata;
	}

	public Double[][] getBdata() {
		return bdata;
	}

	public void setBdata(Double[][] bdata) {
		this.bdata = bdata;
	}

	public String getGameInputHtmlContent()
	{
		return gameInputHtmlContent;
	}

	public void setGameInputHtmlContent(String gameInputHtmlContent)
	{
		this.gameInputHtmlContent=gameInputHtmlContent;
	}

	public String getEquilibriaString() {
		return equilibriaString;
	}

	public void setEquilibriaString(String equilibriaString) {
		this.equilibriaString = equilibriaString;
	}

	public void setEquilibriaLength(int equilibriaLength) {
		this.equilibriaLength = equilibriaLength;
	}

	public boolean isToExcel()
	{
		return toExcel;
	}

	public void setToExcel(boolean toExcel)
	{
		this.toExcel=toExcel;
	}
}
