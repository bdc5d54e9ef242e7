/*
 * Draws a unit square as a coordinate system and plots two polylines over it, A in blue and B in
 * green, with red equilibrium points on top. Callers pass point arrays through the setters and
 * then repaint. paint maps each (x, y) pair through transform, which puts the origin range pixels
 * in from the left and bottom edges and makes one unit 10*range pixels long. When both lines are
 * set and one of them ends where it starts, it is filled as the whole square and the other line is
 * drawn in red. equilibriaLength holds the last used index of equilibria, not a count.
 */
package torriRex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class Grafika extends JPanel 
{
	private static final long serialVersionUID = 1L;

	/**
	 * Pixel length of one tenth of a unit, so 28 gives a 280-pixel square with ticks every 28
	 * pixels.
	 */
	private int range=28;
	/**
	 * Tick mark length and label offset in pixels, and also the diameter of the equilibrium dots.
	 */
	private int corr=7;
	/**
	 * Stroke width of line A. B is drawn one pixel thinner and the lines between equilibria two
	 * pixels thinner, so B stays visible on top of A.
	 */
	private int thickness=3;
	
	private double[][] drawLineA=null;
	private double[][] drawLineB=null;
	private double[][] equilibria=null;
	/**
	 * Last valid row index of equilibria: 0 means one point and -1 means none, and paint loops up
	 * to and including it.
	 */
	private int equilibriaLength;

	/**
	 * Derived again in every paint call: a flag is set when the other line is closed and its fill
	 * would hide this colour.
	 */
	private boolean allBlueIsRed=false;
	private boolean allGreenIsRed=false;
	
	public Grafika()
	{
		this.setPreferredSize(new Dimension(300,300));
		this.setBackground(Color.WHITE);
	}
	
	
	@Override
	public void paint(Graphics g2) 
	{
		Graphics2D g=(Graphics2D)g2;
        super.paint(g);
        
		int h=this.getHeight();
		int w=this.getWidth();
        
        // The axes cross at (range, h-range), the same origin that transform uses.
        g.drawLine(0,h-range,w,h-range);
        g.drawLine(range,0,range,h);
        
        g.drawString(("koordináta-rendszer A: Kék B: Zöld"),340,20);
        
        g.drawString("0",range-corr,h-2*corr);
        
        // Ten ticks per axis, labelled 0.1 to 1.0. For i=4 the tick sits at range+5*range, which
        // is 168 px with range 28, exactly where transform(0.5,"x") lands.
        for(int i=0;i<10;i++)
        {
        		Double d=new Double(((i+1)/10.0));
        		
        		g.drawLine(range+(i+1)*range,h-range,range+(i+1)*range,h-range-corr);
        		g.drawString(d.toString(),(range-corr)+(i+1)*range,h-2*corr);
        	
        		g.drawLine(range,h-range-(i+1)*range,range+corr,h-range-(i+1)*range);
        		g.drawString(d.toString(),10,h-range-(i+1)*range+corr);
        }
        // Reset before use so that a closed line from an earlier paint does not recolour the
        // current lines.
        allBlueIsRed=false;
        allGreenIsRed=false;
        
        g.setStroke(new BasicStroke(thickness));
        
        // a closed line covers the whole unit square, so it is filled
        if((drawLineA!=null)&&(drawLineB!=null))
        {
        		g.setColor(Color.BLUE);
        		// First point equal to last point marks a closed outline. It is filled from
        		// transform(0,"x"), transform(1,"y"), the square's top-left corner, over range*10
        		// pixels each way.
        		if((drawLineA[0][0]==drawLineA[drawLineA.length-1][0])&&(drawLineA[0][1]==drawLineA[drawLineA.length-1][1]))
        		{
        			g.fillRect(transform(0.0,"x"),transform(1.0,"y"),range*10,range*10);
        			allGreenIsRed=true;
        		}	
        		
        		g.setColor(Color.GREEN);
        		if((drawLineB[0][0]==drawLineB[drawLineB.length-1][0])&&(drawLineB[0][1]==drawLineB[drawLineB.length-1][1]))
        		{
        			g.fillRect(transform(0.0,"x"),transform(1.0,"y"),range*10,range*10);
        			allBlueIsRed=true;
        		}
        }
        
        if(drawLineA!=null)
        {
        		if(allBlueIsRed)
        			g.setColor(Color.RED);
        		else
        			g.setColor(Color.BLUE);
        		
        		// Consecutive points are joined, so repeated points in the array only add
        		// zero-length segments.
        		for(int i=0;i<drawLineA.length-1;i++)
        			g.drawLine(transform(drawLineA[i][0],"x"),transform(drawLineA[i][1],"y"),
        					transform(drawLineA[i+1][0],"x"),transform(drawLineA[i+1][1],"y"));
        }
        
        g.setStroke(new BasicStroke(thickness-1));
        
        if(drawLineB!=null)
        {
    		if(allGreenIsRed)
    			g.setColor(Color.RED);
    		else
    			g.setColor(Color.GREEN);
    		
    		for(int i=0;i<drawLineB.length-1;i++)
    			g.drawLine(transform(drawLineB[i][0],"x"),transform(drawLineB[i][1],"y"),
    					transform(drawLineB[i+1][0],"x"),transform(drawLineB[i+1][1],"y"));
        }

        g.setStroke(new BasicStroke(thickness-2));
        g.setColor(Color.RED);
        if(equilibria!=null)
        {
        		// Inclusive bound because equilibriaLength is a last index; with -1 nothing is
        		// drawn.
        		for(int i=0;i<=equilibriaLength;i++)
        			g.fillOval(transform(equilibria[i][0],"x")-(corr/2),transform(equilibria[i][1],"y")-(corr/2),corr,corr);
        		
        		// Four points fill the whole square in red.
        		if(equilibriaLength==3)
        			g.fillRect(transform(0.0,"x"),transform(1.0,"y"),range*10,range*10);
        			
        		// With three points, each pair sharing an x or a y value is joined by a segment.
        		if(equilibriaLength==2)
        		{
        			if((equilibria[0][0]==equilibria[1][0])||(equilibria[0][1]==equilibria[1][1]))
        				g.drawLine(transform(equilibria[0][0],"x"),transform(equilibria[0][1],"y"),
        						   transform(equilibria[1][0],"x"),transform(equilibria[1][1],"y"));
        			
        			if((equilibria[0][0]==equilibria[2][0])||(equilibria[0][1]==equilibria[2][1]))
        				g.drawLine(transform(equilibria[0][0],"x"),transform(equilibria[0][1],"y"),
     						   transform(equilibria[2][0],"x"),transform(equilibria[2][1],"y"));
        			
        			if((equilibria[1][0]==equilibria[2][0])||(equilibria[1][1]==equilibria[2][1]))
        				g.drawLine(transform(equilibria[1][0],"x"),transform(equilibria[1][1],"y"),
   						   transform(equilibria[2][0],"x"),transform(equilibria[2][1],"y"));
        		}
        		
        		if(equilibriaLength==1)
        			if((equilibria[0][0]==equilibria[1][0])||(equilibria[0][1]==equilibria[1][1]))
	        			g.drawLine(transform(equilibria[0][0],"x"),transform(equilibria[0][1],"y"),
	        						   transform(equilibria[1][0],"x"),transform(equilibria[1][1],"y"));
        }
        
	}
	
	// maps a unit-square coordinate to panel pixels along the given axis
	private int transform(double coord,String s)
	{
		int nullaX=range;
		int nullaY=this.getHeight()-range;
		int newCoord=0;
		
		// The axis is chosen by the string's last character, and any other suffix returns 0. With
		// range 28 and height 300, x 0.5 gives 28+140=168 and y 0.5 gives 272-140=132.
		if(s.endsWith("x"))
			newCoord=(int)(nullaX+coord*10*range);
		
		if(s.endsWith("y"))
			newCoord=(int)(nullaY-coord*10*range);
		
		return newCoord;
	}

	/**
	 * Axes, ticks and plotted data all derive from range, so they rescale together on the next
	 * repaint.
	 */
	public void setRange(int range)
	{
		this.range = range;
	}


	public void setCorr(int corr)
	{
		this.corr = corr;
	}

	public void setDrawLineA(double[][] drawLineA)
	{
		this.drawLineA = drawLineA;
	}

	public void setDrawLineB(double[][] drawLineB)
	{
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


	public double[][] getEquilibria()
	{
		return equilibria;
	}


	public void setEquilibria(double[][] equilibria)
	{
		this.equilibria = equilibria;
	}


	public int getEquilibriaLength()
	{
		return equilibriaLength;
	}


	public void setEquilibriaLength(int equilibriaLength)
	{
		this.equilibriaLength = equilibriaLength;
	}

}
