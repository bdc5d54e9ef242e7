/*
 * Draws a unit-square chart on a white Swing panel: axes with ticks from 0.1 to 1.0, two polylines
 * A (blue) and B (green) given as rows of [x, y], and red dots for equilibrium points. Callers
 * store the arrays through the setters, and paint reads them on every repaint, turning each value
 * into pixels through transform. If one line starts and ends at the same point, paint fills the
 * whole square and draws the other line red. equilibriaLength decides how many equilibrium points
 * get dots and whether they are joined or the square is filled.
 */
package alnovia;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class Grafika extends JPanel
{
	private static final long	serialVersionUID	= 1L;

	/**
	 * Pixels per 0.1 unit, and also the distance of the origin from the left and bottom edges.
	 */
	private int					range				= 30;
	/**
	 * Tick length, label offset and the diameter of the equilibrium dots.
	 */
	private int					corr				= 7;
	/**
	 * Stroke width for line A; B uses one less and the equilibria two less, so 3 gives widths 3, 2
	 * and 1.
	 */
	private int					thickness			= 3;
	
	private double[][]			drawLineA			= null;
	private double[][]			drawLineB			= null;
	private double[][]			equilibria			= null;
	private boolean				allBlueIsRed		= false;
	private boolean				allGreenIsRed		= false;
	/**
	 * Index of the last equilibrium row, not a count: the dot loop runs up to it inclusively, so
	 * equilibria needs equilibriaLength + 1 rows.
	 */
	private int					equilibriaLength;

	public Grafika()
	{
		setPreferredSize(new Dimension(400, 400));
		setBackground(Color.WHITE);
	}

	public void paint(Graphics g1)
	{
		Graphics2D g = (Graphics2D) g1;
		super.paint(g);
		int h = getHeight();
		int w = getWidth();
		g.drawLine(0, h - range, w, h - range);
		g.drawLine(range, 0, range, h);
		g.drawString("koordináta-rendszer A: Kék B: Zöld", 340, 20);
		g.drawString("0", range - corr, h - 2 * corr);
		// With range 30, i = 4 puts the 0.5 tick at x = 30 + 5 * 30 = 180 on the horizontal axis
		// and at height - 30 - 150 on the vertical one.
		for (int i = 0; i < 10; i++)
		{
			Double d = new Double((double) (i + 1) / 10);

			g.drawLine(range + (i + 1) * range, h - range, range + (i + 1) * range, h - range - corr);
			g.drawString(d.toString(), range - corr + (i + 1) * range, h - 2 * corr);

			g.drawLine(range, h - range - (i + 1) * range, range + corr, h - range - (i + 1) * range);
			g.drawString(d.toString(), 10, h - range - (i + 1) * range + corr);
		}

		// The flags are cleared on each paint so that a closed line from an earlier repaint does
		// not recolour the current one.
		allBlueIsRed = false;
		allGreenIsRed = false;

		g.setStroke(new BasicStroke(thickness));
		if (drawLineA != null && drawLineB != null)
		{
			g.setColor(Color.BLUE);
			// Exact equality of the first and last point marks a closed line; the fill covers 0..1
			// on both axes, e.g. range 30 and height 400 give a 300 by 300 square from (30, 70).
			if (drawLineA[0][0] == drawLineA[drawLineA.length - 1][0]
					&& drawLineA[0][1] == drawLineA[drawLineA.length - 1][1])
			{
				g.fillRect(transform(0, "x"), transform(1, "y"), range * 10, range * 10);
				// A closed A makes B be drawn red below, and a closed B does the same for A.
				allGreenIsRed = true;
			}

			g.setColor(Color.GREEN);
			if (drawLineB[0][0] == drawLineB[drawLineB.length - 1][0]
					&& drawLineB[0][1] == drawLineB[drawLineB.length - 1][1])
			{
				g.fillRect(transform(0, "x"), transform(1, "y"), range * 10, range * 10);
				allBlueIsRed = true;
			}
		}

		if (drawLineA != null)
		{

			if (allBlueIsRed)
			{
				g.setColor(Color.RED);
			}
			else
			{
				g.setColor(Color.BLUE);
			}
			// Joins consecutive points, so an array with one point draws nothing.
			for (int i = 0; i < drawLineA.length - 1; i++)
			{
				g.drawLine(transform(drawLineA[i][0], "x"), transform(drawLineA[i][1], "y"),
						transform(drawLineA[i + 1][0], "x"), transform(drawLineA[i + 1][1], "y"));
			}
		}		
		g.setStroke(new BasicStroke(thickness - 1));
		if (drawLineB != null)
		{
			
			if (allGreenIsRed)
			{
				g.setColor(Color.RED);
			}
			else
			{
				g.setColor(Color.GREEN);
			}
			for (int i = 0; i < drawLineB.length - 1; i++)
			{
				g.drawLine(transform(drawLineB[i][0], "x"), transform(drawLineB[i][1], "y"),
						transform(drawLineB[i + 1][0], "x"), transform(drawLineB[i + 1][1], "y"));
			}
		}
		g.setStroke(new BasicStroke(thickness - 2));
		g.setColor(Color.RED);

		if (equilibria != null)
		{
			for (int i = 0; i <= equilibriaLength; i++)
			{
				g.fillOval(transform(equilibria[i][0], "x") - (corr / 2),
						transform(equilibria[i][1], "y") - (corr / 2), corr, corr);
			}
			// Four points (index 3) fill the whole square red.
			if (equilibriaLength == 3)
			{
				g.fillRect(transform(0, "x"), transform(1, "y"), range * 10, range * 10);
			}
			// With three points, each pair that shares an x or a y is joined by a horizontal or
			// vertical segment.
			if (equilibriaLength == 2)
			{
				if ((equilibria[0][0] == equilibria[1][0]) || (equilibria[0][1] == equilibria[1][1]))
				{
					g.drawLine(transform(equilibria[0][0], "x"), transform(equilibria[0][1], "y"),
							transform(equilibria[1][0], "x"), transform(equilibria[1][1], "y"));
				}
				if ((equilibria[0][0] == equilibria[2][0]) || (equilibria[0][1] == equilibria[2][1]))
				{
					g.drawLine(transform(equilibria[0][0], "x"), transform(equilibria[0][1], "y"),
							transform(equilibria[2][0], "x"), transform(equilibria[2][1], "y"));
				}
				if ((equilibria[1][0] == equilibria[2][0]) || (equilibria[1][1] == equilibria[2][1]))
				{
					g.drawLine(transform(equilibria[1][0], "x"), transform(equilibria[1][1], "y"),
							transform(equilibria[2][0], "x"), transform(equilibria[2][1], "y"));
				}
			}
			if (equilibriaLength == 1)
			{
				if ((equilibria[0][0] == equilibria[1][0]) || (equilibria[0][1] == equilibria[1][1]))
				{
					g.drawLine(transform(equilibria[0][0], "x"), transform(equilibria[0][1], "y"),
							transform(equilibria[1][0], "x"), transform(equilibria[1][1], "y"));
				}
			}
		}
	}

	/**
	 * Maps a unit value to pixels from the origin (range, height - range), with x growing right
	 * and y growing upward; 0.5 with range 30 gives x = 180. An axis string that ends in neither
	 * letter returns 0, and the cast truncates.
	 */
	private int transform(double coord, String axis) // ez csak egy transzformáció
	{
		int nullaX = range;
		int nullaY = getHeight() - range;
		int newCoord = 0;
		if (axis.endsWith("x"))
			newCoord = (int) (nullaX + coord * 10 * range);
		if (axis.endsWith("y"))
			newCoord = (int) (nullaY - coord * 10 * range);
		return newCoord;
	}

    public void setRange(int range)
    {
        this.range = range;
    }

    public void setCorr(int corr)
    {
        this.corr = corr;
    }
	
	public void setDrawLineA(double[][] drawLineA) {
		this.drawLineA = drawLineA;
	}

	public void setDrawLineB(double[][] drawLineB) {
		this.drawLineB = drawLineB;
	}

	public double[][] getDrawLineA()
	{
		return drawLineA;
	}

	public double[][] getDrawLineB()
	{
		return drawLineB;
	}
	
	public double[][] getEquilibria() {
		return equilibria;
	}

	public void setEquilibria(double[][] equilibria) {
		this.equilibria = equilibria;
	}

	public int getEquilibriaLength() {
		return equilibriaLength;
	}

	public void setEquilibriaLength(int equilibriaLength) {
		this.equilibriaLength = equilibriaLength;
	}
}
