package cyvetec;

import java.io.File;

import org.w3c.dom.Document;

/**
 * 
 * <p>
 * Ez az interfész a játékosztályok számára egy közös pontot biztosít.
 */
public interface Cyvetec {
	/**
	 * Implementations read their game data from an already parsed DOM document.
	 */
	public void loadData(Document gDoc);
	
	public void playGame();
	
	public boolean createSaveDataFormat(File f);
	
	public void closeGame();
}
