/*
 * Holds one alfa-pessimism questionnaire: the labels of two states and two alternatives, the
 * settings that produce the shown values, the running state of a play, the respondent's sex and
 * age, where answers are posted, and the recorded answers. It has no logic; the game writes to it
 * through setters while it runs and reads it back through getters. The answer list is created with
 * the object and has no setter, so getAns always returns that same mutable list rather than a
 * copy.
 */
package belbetia;

import cyvetec.GameData;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * A kérdőív adatai: a két állapot (E1, E2), a két alternatíva (A1, A2), a lépésköz és a sorrend, a
 * játék aktuális állása és a játékos válaszai.
 */
public class Cyvetec0003GameData extends GameData
{
	private String code;
	private String name;
	private String description;
	private String author;
	private String date;
	private String gameInputHtmlContent;
	private String e1;
	private String e2;
	private String a1;
	private String a2;
	/**
	 * Gap between consecutive shown values. In the example tests the shown values run 0, 0.1 ...
	 * 1, which gives eleven rounds.
	 */
	private double step;
	/**
	 * Order in which the values are shown. The tests use "up" and "random".
	 */
	private String order;
	private int rounds;
	/**
	 * Index of the round being played, kept beside rounds so the game can tell when the
	 * questionnaire ends.
	 */
	private int actRound;
	/**
	 * Value shown in the current round.
	 */
	private double actDouble;
	private double[] randomNums;
	private String clicked;
	/**
	 * Whether the answers were stored. The tests expect no answers to be kept when the answer
	 * script does not reply "success".
	 */
	private boolean saved;
	private boolean toExcel;
	/**
	 * Questionnaire result. The tests expect 1 minus the point where the choice changes: a change
	 * between 0.4 and 0.5 gives 1 - 0.45 = 0.55.
	 */
	private double alfa;
	private String actSex;
	/**
	 * Stays 0 unless an age is chosen, as the constructor's comment notes.
	 */
	private int actAge;
	/**
	 * Base address from which the answer script named by phpName is reached. BelbetiaTest points
	 * it at a local server before loading data.
	 */
	private URL codeBase;
	private String phpName;
	/**
	 * Recorded answers, created once here and handed out by reference through getAns.
	 */
	private List<Answer> ans = new ArrayList<Answer>();

	public Cyvetec0003GameData()
	{
		toExcel=false;
		// A kombó dobozok alapértéke: aki nem választ, "nem válaszolok", életkora 0.
		actSex="nem válaszolok";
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

	public String getGameInputHtmlContent()
	{
		return gameInputHtmlContent;
	}

	public void setGameInputHtmlContent(String gameInputHtmlContent)
	{
		this.gameInputHtmlContent=gameInputHtmlContent;
	}

	public String getE1() {
		return e1;
	}

	public void setE1(String e1) {
		this.e1 = e1;
	}

	public String getE2() {
		return e2;
	}

	public void setE2(String e2) {
		this.e2 = e2;
	}

	public String getA1() {
		return a1;
	}

	public void setA1(String a1) {
		this.a1 = a1;
	}

	public String getA2() {
		return a2;
	}

	public void setA2(String a2) {
		this.a2 = a2;
	}

	public double getStep() {
		return step;
	}

	public void setStep(double step) {
		this.step = step;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public int getRounds() {
		return rounds;
	}

	public void setRounds(int rounds) {
		this.rounds = rounds;
	}

	public int getActRound() {
		return actRound;
	}

	public void setActRound(int actRound) {
		this.actRound = actRound;
	}

	public double getActDouble() {
		return actDouble;
	}

	public void setActDouble(double actDouble) {
		this.actDouble = actDouble;
	}

	public double[] getRandomNums() {
		return randomNums;
	}

	public void setRandomNums(double[] randomNums) {
		this.randomNums = randomNums;
	}

	public String getClicked() {
		return clicked;
	}

	public void setClicked(String clicked) {
		this.clicked = clicked;
	}

	public boolean isSaved() {
		return saved;
	}

	public void setSaved(boolean saved) {
		this.saved = saved;
	}

	public boolean isToExcel()
	{
		return toExcel;
	}

	public void setToExcel(boolean toExcel)
	{
		this.toExcel=toExcel;
	}

	public double getAlfa() {
		return alfa;
	}

	public void setAlfa(double alfa) {
		this.alfa = alfa;
	}

	public String getActSex() {
		return actSex;
	}

	public void setActSex(String actSex) {
		this.actSex = actSex;
	}

	public int getActAge() {
		return actAge;
	}

	public void setActAge(int actAge) {
		this.actAge = actAge;
	}

	public URL getCodeBase() {
		return codeBase;
	}

	public void setCodeBase(URL codeBase) {
		this.codeBase = codeBase;
	}

	public String getPhpName() {
		return phpName;
	}

	public void setPhpName(String phpName) {
		this.phpName = phpName;
	}

	public List<Answer> getAns() {
		return ans;
	}
}
