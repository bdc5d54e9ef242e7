package torriRex;

import cyvetec.GameData;

/**
 * A bemutató játék spinnerekből beolvasott A és B mátrixa (data[sor][oszlop]).
 */
public class TorriRexGameData extends GameData
{
	private Double[][] adata;
	private Double[][] bdata;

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
}
