/*
 * Solves a two-player 2x2 game shown on a TorriRexPanel. When the button with action command
 * "Számol" fires, loadDemo copies the eight spinner values into matrices A and B, and then
 * playGame computes a threshold for each matrix and a step-shaped line over the unit square. Those
 * lines go to the panel's Grafika. Their shared vertices, plus an interior mixed point, are
 * collected as equilibria, shown as text and repainted. closeGame clears the drawing and sets the
 * spinners back to zero.
 */
package torriRex;

import cyvetec.Cyvetec;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import org.w3c.dom.Document;

public class TorriRex implements Cyvetec,ActionListener
{
	/**
	 * Holds the two 2x2 matrices between loadDemo, which writes them, and playGame, which reads
	 * them.
	 */
	private TorriRexGameData jgd=new TorriRexGameData();
	private TorriRexPanel jk0002=new TorriRexPanel();

	public TorriRex()
	{
		// Only the start button is listened to, and actionPerformed still checks the command text.
		this.jk0002.getStart().addActionListener(this);
	}
	
	@Override
	public void closeGame()
	{
		// Nulling the three arrays leaves Grafika drawing only the axes on the repaint at the end.
		this.jk0002.setPanel("input");
		
		this.jk0002.getGr().setDrawLineA(null);
		this.jk0002.getGr().setDrawLineB(null);
		this.jk0002.getGr().setEquilibria(null);
		
		this.jk0002.getGameResults().setText("Eredmények");

		this.jk0002.getJspA11().setValue(0);
		this.jk0002.getJspA12().setValue(0);
		this.jk0002.getJspA21().setValue(0);
		this.jk0002.getJspA22().setValue(0);
		
		this.jk0002.getJspB11().setValue(0);
		this.jk0002.getJspB12().setValue(0);
		this.jk0002.getJspB21().setValue(0);
		this.jk0002.getJspB22().setValue(0);		
		
		this.jk0002.getGr().repaint();
	}

	@Override
	public boolean createSaveDataFormat(File save)
	{
		return true;
	}

	@Override
	public void loadData(Document d)
	{
	}

	public void loadDemo()
	{
		Double aData[][]=new Double[2][2];
		Double bData[][]=new Double[2][2];
		
		// Spinner values are read as Integer, so every entry is a whole number stored as Double.
		// The row index comes first, so A21 goes to aData[1][0].
		aData[0][0]=new Double(((Integer)this.jk0002.getJspA11().getValue()).intValue());
		aData[0][1]=new Double(((Integer)this.jk0002.getJspA12().getValue()).intValue());
		
		aData[1][0]=new Double(((Integer)this.jk0002.getJspA21().getValue()).intValue());
		aData[1][1]=new Double(((Integer)this.jk0002.getJspA22().getValue()).intValue());
		
		bData[0][0]=new Double(((Integer)this.jk0002.getJspB11().getValue()).intValue());
		bData[0][1]=new Double(((Integer)this.jk0002.getJspB12().getValue()).intValue());
		
		bData[1][0]=new Double(((Integer)this.jk0002.getJspB21().getValue()).intValue());
		bData[1][1]=new Double(((Integer)this.jk0002.getJspB22().getValue()).intValue());
		
		this.jgd.setAdata(aData);
		this.jgd.setBdata(bData);
	}
	
	@Override
	public void playGame()
	{
		Double data[][]=this.jgd.getAdata();
		
		// lambda = (A22-A12)/(A11-A12-A21+A22); for example A = [[3,0],[0,1]] gives a=1, alfa=4,
		// lambda=0.25. When alfa is 0 the division yields NaN or an infinity, so every later test
		// checks alfa's sign first.
		Double a=data[1][1]-data[0][1];
		Double alfa=data[0][0]-data[0][1]-data[1][0]+data[1][1];
		
		Double lambda=a/alfa;
		
		data=this.jgd.getBdata();
		// mu is built the same way from B but along the other index: B = [[1,0],[0,3]] gives b=3,
		// beta=4, mu=0.75, which is used as an x value.
		Double b=data[1][1]-data[1][0];
		Double beta=data[0][0]-data[0][1]-data[1][0]+data[1][1];
		
		Double mu=b/beta;
		
		// Each block below picks A's or B's line from the sign of alfa (or beta) and where lambda
		// (or mu) lies relative to 0 and 1. All of them write the same panel field, so when two
		// match the later one wins; for example, alfa<0 with lambda 0 takes the later alfa<0 block
		// over the earlier alfa!=0 one.
		if((alfa.compareTo(new Double(0))==0)&&(a.compareTo(new Double(0))==0))
		{
			// With a and alfa both 0 the outline starts and ends at (0,0), which Grafika fills as
			// the whole square.
			double drawLineA[][]={{0.0,0.0},{0.0,1.0},{1.0,1.0},{1.0,1.0},{1.0,0.0},{1.0,0.0},{0.0,0.0}};
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		if((beta.compareTo(new Double(0))==0)&&(b.compareTo(new Double(0))==0))
		{
			double drawLineB[][]={{0.0,0.0},{0.0,1.0},{1.0,1.0},{1.0,1.0},{1.0,0.0},{1.0,0.0},{0.0,0.0}};
			jk0002.getGr().setDrawLineB(drawLineB);
		}
		
		if((alfa.compareTo(new Double(0))==0)&&(a.compareTo(new Double(0))>0))
		{
			double drawLineA[][]={{0.0,0.0},{0.0,1.0}};
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		if((beta.compareTo(new Double(0))==0)&&(b.compareTo(new Double(0))>0))
		{
			double drawLineB[][]={{0.0,0.0},{1.0,0.0}};
			jk0002.getGr().setDrawLineB(drawLineB);
		}
		
		if((alfa.compareTo(new Double(0))==0)&&(a.compareTo(new Double(0))<0))
		{
			double drawLineA[][]={{1.0,0.0},{1.0,1.0}};
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		if((beta.compareTo(new Double(0))==0)&&(b.compareTo(new Double(0))<0))
		{
			double drawLineB[][]={{0.0,1.0},{1.0,1.0}};
			jk0002.getGr().setDrawLineB(drawLineB);
		}
			
		if((alfa.compareTo(new Double(0))!=0)&&(lambda.doubleValue()==0.0))
		{
			double drawLineA[][]={{0.0,0.0},{1.0,0.0},{1.0,0.0},{1.0,1.0}};
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		if((beta.compareTo(new Double(0))!=0)&&(mu.doubleValue()==0.0))
		{
			double drawLineB[][]={{0.0,0.0},{0.0,1.0},{0.0,1.0},{1.0,1.0}};
			jk0002.getGr().setDrawLineB(drawLineB);
		}
		
		// Interior threshold with alfa>0: the line rises up the left edge to lambda, crosses at
		// y=lambda, then rises up the right edge. For lambda 0.25 that gives
		// (0,0),(0,0.25),(1,0.25),(1,1).
		if((alfa.compareTo(new Double(0))>0)&&((lambda>0.0)&&(lambda<1.0)))
		{
			double drawLineA[][]={{0.0,0.0},{0.0,lambda},{0.0,lambda},{1.0,lambda},{1.0,lambda},{1.0,1.0}};
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		if((beta.compareTo(new Double(0))>0)&&((mu>0.0)&&(mu<1.0)))
		{
			// B's line is the same shape turned on its side, stepping at x=mu: for mu 0.75 the
			// points are (0,0),(0.75,0),(0.75,1),(1,1).
			double drawLineB[][]={{0.0,0.0},{mu,0.0},{mu,0.0},{mu,1.0},{mu,1.0},{1.0,1.0}};
			jk0002.getGr().setDrawLineB(drawLineB);
		}
		
		if((alfa.compareTo(new Double(0))<0)&&((lambda>0.0)&&(lambda<1.0)))
		{
			double drawLineA[][]={{1.0,0.0},{1.0,lambda},{1.0,lambda},{0.0,lambda},{0.0,lambda},{0.0,1.0}};
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		if((beta.compareTo(new Double(0))<0)&&((mu>0.0)&&(mu<1.0)))
		{
			double drawLineB[][]={{1.0,0.0},{mu,0.0},{mu,0.0},{mu,1.0},{mu,1.0},{0.0,1.0}};
			jk0002.getGr().setDrawLineB(drawLineB);
		}
		
		if((alfa.compareTo(new Double(0))<0)&&lambda<0.0)
		{
			double drawLineA[][]={{0.0,0.0},{0.0,1.0}};
			jk0002.getGr().setDrawLineA(drawLineA);
		}

		if((beta.compareTo(new Double(0))<0)&&mu<0.0)
		{
			double drawLineB[][]={{0.0,0.0},{1.0,0.0}};
			jk0002.getGr().setDrawLineB(drawLineB);
		}
		
		if((alfa.compareTo(new Double(0))>0)&&lambda<0.0)
		{
			double drawLineA[][]={{1.0,0.0},{1.0,1.0}};
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		if((beta.compareTo(new Double(0))>0)&&mu<0.0)
		{
			double drawLineB[][]={{0.0,1.0},{1.0,1.0}};
			jk0002.getGr().setDrawLineB(drawLineB);
		}

		if((alfa.compareTo(new Double(0))<0)&&(lambda.doubleValue()==0.0))
		{
			double drawLineA[][]={{0.0,1.0},{0.0,0.0},{0.0,0.0},{1.0,0.0}};
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		if((beta.compareTo(new Double(0))<0)&&(mu.doubleValue()==0.0))
		{
			double drawLineB[][]={{0.0,1.0},{0.0,0.0},{0.0,0.0},{1.0,0.0}};
			jk0002.getGr().setDrawLineB(drawLineB);
		}
		
		if((alfa.compareTo(new Double(0))>0)&&(lambda.doubleValue()==1.0))
		{
			double drawLineA[][]={{0.0,0.0},{0.0,1.0},{0.0,1.0},{1.0,1.0}};
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		if((beta.compareTo(new Double(0))>0)&&(mu.doubleValue()==1.0))
		{
			double drawLineB[][]={{0.0,0.0},{1.0,0.0},{1.0,0.0},{1.0,1.0}};
			jk0002.getGr().setDrawLineB(drawLineB);
		}	
			
		if((alfa.compareTo(new Double(0))<0)&&(lambda.doubleValue()==1.0))
		{
			double drawLineA[][]={{0.0,1.0},{1.0,1.0},{1.0,1.0},{1.0,0.0}};
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		if((beta.compareTo(new Double(0))<0)&&(mu.doubleValue()==1.0))
		{
			double drawLineB[][]={{1.0,0.0},{1.0,1.0},{1.0,1.0},{0.0,1.0}};
			jk0002.getGr().setDrawLineB(drawLineB);
		}	
			
		if((alfa.compareTo(new Double(0))>0)&&(lambda>1.0))
		{
			double drawLineA[][]={{0.0,0.0},{0.0,1.0}};
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		if((beta.compareTo(new Double(0))>0)&&(mu>1.0))
		{
			double drawLineB[][]={{0.0,0.0},{1.0,0.0}};
			jk0002.getGr().setDrawLineB(drawLineB);
		}
		
		if((alfa.compareTo(new Double(0))<0)&&(lambda>1.0))
		{
			double drawLineA[][]={{1.0,0.0},{1.0,1.0}};
			jk0002.getGr().setDrawLineA(drawLineA);
		}
		
		if((beta.compareTo(new Double(0))<0)&&(mu>1.0))
		{
			double drawLineB[][]={{0.0,1.0},{1.0,1.0}};
			jk0002.getGr().setDrawLineB(drawLineB);
		}
		
		// k is the last filled index, -1 while empty. The lines are read back from the panel, so
		// they are whatever the blocks above left there.
		int k=-1;
		double[][] drawLineA=jk0002.getGr().getDrawLineA();
		double[][] drawLineB=jk0002.getGr().getDrawLineB();
		double[][] equilibria=new double[4][2];
		
		// distinct vertices shared by both lines are equilibria
		for(int i=0;i<drawLineA.length;i++)
			for(int j=0;j<drawLineB.length;j++)
				if((drawLineA[i][0]==drawLineB[j][0])&&(drawLineA[i][1]==drawLineB[j][1]))
				{
					boolean isA=false;
					// Linear scan of the points found so far, so a vertex met again through
					// repeated points is stored once. For the example matrices this keeps (0,0)
					// and (1,1).
					for(int l=0;l<=k;l++)
					{
						if((equilibria[l][0]==drawLineA[i][0])&&(equilibria[l][1]==drawLineA[i][1]))
						{
							isA=true;
							break;
						}
					}
					if(!isA)
					{
						k=k+1;
						equilibria[k][0]=drawLineA[i][0];
						equilibria[k][1]=drawLineA[i][1];
					}
				}

		// mixed equilibrium inside the square
		if((lambda>0.0)&&(lambda<1.0)&&(mu>=0.0)&&(mu<=1.0))
		{
			// Reached when lambda is strictly inside (0,1) and mu is in [0,1], or the reverse
			// through the else branch. The point is stored as (mu, lambda) to match the lines' x,y
			// order, here (0.75,0.25), which makes k=2.
			k=k+1;
			equilibria[k][0]=mu;
			equilibria[k][1]=lambda;
		}
		else if((lambda>=0.0)&&(lambda<=1.0)&&(mu>0.0)&&(mu<1.0))
		{
			k=k+1;
			equilibria[k][0]=mu;
			equilibria[k][1]=lambda;
		}
		
		// Builds text such as {{0.0,0.0}{1.0,1.0}{0.75,0.25}} for the example matrices, in the
		// order the points were found.
		String points="{";
		for(int i=0;i<=k;i++)
		{
			points=points+"{"+equilibria[i][0]+","+equilibria[i][1]+"}";
		}
		points=points+"}";
		
		// Passes k, a last index, which Grafika's paint relies on for its inclusive loop and its
		// cases for 1, 2 and 3.
		this.jk0002.getGr().setEquilibriaLength(k);
		this.jk0002.getGr().setEquilibria(equilibria);
		this.jk0002.getGameResults().setText("Egyensúlypont: "+points); 
		this.jk0002.getGr().repaint();
	}
	
	/**
	 * Returns the panel this instance drives; its Grafika and spinners are the ones read and
	 * written here.
	 */
	public TorriRexPanel getJk0002Demo()
	{
		return jk0002;
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		String ac=e.getActionCommand();
		// loadDemo runs first so that playGame uses the current spinner values rather than the
		// previous matrices.
		if(ac.equals("Számol"))
		{
			this.loadDemo();
			this.playGame();
		}
		
	}
}
