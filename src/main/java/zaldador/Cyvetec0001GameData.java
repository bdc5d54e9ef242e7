/*
 * Holds the input and computed results of a matrix game as plain fields with get and set pairs,
 * and extends GameData. Nothing is computed or checked here: other code fills the labels, the data
 * matrix and the row statistics, then reads them back. Setters keep the array references they are
 * given, so later edits to an array by its owner show up through the getter.
 */
package zaldador;

import cyvetec.GameData;

public class Cyvetec0001GameData extends GameData
{
	private String code;
	private String name;
	private String description;
	private String author;
	private String date;
	/**
	 * Label and data sizes are not checked against each other here; whoever sets them keeps rows
	 * and columns consistent.
	 */
	private String[] colLabels;
	private String[] rowLabels;
	/**
	 * Uses boxed Double, so single cells can also be null.
	 */
	private Double[][] data;
	private String gameInputHtmlContent;

	/**
	 * The result fields have no initializer and stay null until their setter runs, so readers must
	 * allow for null before results are stored.
	 */
	private Double min;
	private Double max;
	private Double[] minByRows;
	private Double maxOfMinByRows;
	/**
	 * The pair fields are plain text; their format is decided by the code that sets them.
	 */
	private String maxPair;
	private Double[] maxByRows;
	private Double minOfMaxByRows;
	private String minPair;
	private Double[][] rByCols;
	private Double[] maxByRowsR;
	private String minPairR;
	private String maxMaxPair;
	private Double[] avgByRows;
	private String avgMaxPair;
	private Double[][] bestChoice;
	/**
	 * Read through isToExcel; starts false.
	 */
	private boolean toExcel;
	
	public Cyvetec0001GameData()
	{
		// Explicitly false, the same as the boolean default, so a new object starts with the flag
		// off.
		toExcel=false;
	}
	
	public Double[][] getBestChoice() {
		return bestChoice;
	}

	public void setBestChoice(Double[][] bestChoice) {
		this.bestChoice = bestChoice;
	}

	public String getAvgMaxPair() {
		return avgMaxPair;
	}

	public void setAvgMaxPair(String avgMaxPair) {
		this.avgMaxPair = avgMaxPair;
	}

	public Double[] getAvgByRows() {
		return avgByRows;
	}

	public void setAvgByRows(Double[] avgByRows) {
		this.avgByRows = avgByRows;
	}

	public String getMaxMaxPair() {
		return maxMaxPair;
	}

	public void setMaxMaxPair(String maxMaxPair) {
		this.maxMaxPair = maxMaxPair;
	}

	public String getMinPairR() {
		return minPairR;
	}

	public void setMinPairR(String minPairR) {
		this.minPairR = minPairR;
	}

	public Double[] getMaxByRowsR() {
		return maxByRowsR;
	}

	public void setMaxByRowsR(Double[] maxByRowsR) {
		this.maxByRowsR = maxByRowsR;
	}

	public Double[][] getRByCols() {
		return rByCols;
	}

	/**
	 * The parameter name differs from the field, so the assignment needs no this.
	 */
	public void setRByCols(Double[][] byCols) {
		rByCols = byCols;
	}

	public String getMinPair() {
		return minPair;
	}

	public void setMinPair(String minPair) {
		this.minPair = minPair;
	}

	public Double getMinOfMaxByRows() {
		return minOfMaxByRows;
	}

	public void setMinOfMaxByRows(Double minOfMaxByRows) {
		this.minOfMaxByRows = minOfMaxByRows;
	}

	public Double[] getMaxByRows() {
		return maxByRows;
	}

	public void setMaxByRows(Double[] maxByRows) {
		this.maxByRows = maxByRows;
	}

	public String getMaxPair() {
		return maxPair;
	}

	public void setMaxPair(String maxPair) {
		this.maxPair = maxPair;
	}

	public Double getMaxOfMinByRows() {
		return maxOfMinByRows;
	}

	public void setMaxOfMinByRows(Double maxOfMinByRows) {
		this.maxOfMinByRows = maxOfMinByRows;
	}

	public Double[] getMinByRows() {
		return minByRows;
	}

	public void setMinByRows(Double[] minByRows) {
		this.minByRows = minByRows;
	}

	public Double getMax() {
		return max;
	}

	public void setMax(Double max) {
		this.max = max;
	}

	public Double getMin() {
		return min;
	}

	public void setMin(Double min) {
		this.min = min;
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

	public String[] getColLabels() {
		return colLabels;
	}

	public void setColLabels(String[] colLabels) {
		this.colLabels = colLabels;
	}

	public String[] getRowLabels() {
		return rowLabels;
	}

	public void setRowLabels(String[] rowLabels) {
		this.rowLabels = rowLabels;
	}

	public Double[][] getData() {
		return data;
	}

	/**
	 * Stores the reference itself, so the matrix is shared with the caller.
	 */
	public void setData(Double[][] data) {
		this.data = data;
	}

	public String getGameInputHtmlContent()
	{
		return gameInputHtmlContent;
	}

	/**
	 * The HTML text is kept exactly as given; it is not parsed here.
	 */
	public void setGameInputHtmlContent(String gameInputHtmlContent)
	{
		this.gameInputHtmlContent=gameInputHtmlContent;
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
