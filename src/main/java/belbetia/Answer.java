package belbetia;

import java.util.Comparator;

/**
 * A kérdőív egy válasza: a megjelenített érték (an1) és a választás (an2), a játék címkéivel és a
 * játékos adataival együtt. Összehasonlítóként az an1 érték szerint növekvő sorrendbe rendez.
 */
public class Answer implements Comparator<Answer>
{
	private String e1;
	private String e2;
	private String a1;
	private String a2;
	private double an1;
	private String an2;
	private String sex;
	private int age;

	public Answer()
	{
	}

	public Answer(String e1, String e2, String a1, String a2, double an1, String an2, String sex, int age)
	{
		this.e1=e1;
		this.e2=e2;
		this.a1=a1;
		this.a2=a2;
		this.an1=an1;
		this.an2=an2;
		this.sex=sex;
		this.age=age;
	}

	@Override
	public int compare(Answer x, Answer y) {
		return Double.compare(x.getAn1(), y.getAn1());
	}

	public double getAn1() {
		return an1;
	}

	public String getAn2() {
		return an2;
	}

	public void setAn2(String an2) {
		this.an2 = an2;
	}
}
