/*
 * Serves two separate jobs, chosen by constructor. The path constructor parses an XML game file
 * with DTD validation into gameDoc. It records any failure in the shared valid flag, which
 * acceptFile and the inner error handler can only clear. The stream constructor loads display
 * texts from a properties file instead. getCode then reads the "code" attribute of the first
 * "information" element in a parsed document.
 */
package pellaren;

import com.sun.xml.txw2.IllegalAnnotationException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * 
 * <p>
 * Ez az osztály felelős a fájlbetöltésért és a fájl helyes formátumának teszteléséért.
 */
public class Fajlkezelo {
	private String path;
	private Document gameDoc;
	private boolean valid;
	
	private String welcomeLabel;
	
	private String cyvetec0001Example;
	private String cyvetec0002Example;
	private String cyvetec0003Example;
	
	private String szakdolgozatText;
	
	/**
	 * valid must be set to true before acceptFile runs, because parsing can only clear it, never
	 * set it.
	 */
	public Fajlkezelo(String p) {
		valid = true;
		path = p;
		gameDoc = acceptFile(path);
	}
	
	/**
	 * This constructor never assigns valid or gameDoc, so for such an instance isValid returns
	 * false and getGameDoc returns null. A load failure is only printed, and the text fields then
	 * stay null.
	 */
	public Fajlkezelo(InputStream f) {
		try {
			Properties props = new Properties();
			props.load(f);
			// getProperty returns null for a missing key, and the matching getter then returns
			// null.
			welcomeLabel = props.getProperty("szakdolgozat.welcomeLabel");
			
			cyvetec0001Example = props.getProperty("szakdolgozat.cyvetec0001Example");
			cyvetec0002Example = props.getProperty("szakdolgozat.cyvetec0002Example");
			cyvetec0003Example = props.getProperty("szakdolgozat.cyvetec0003Example");
			
			szakdolgozatText = props.getProperty("szakdolgozat.szakdolgozatText");
		} catch (IOException e) {
			System.out.println("Hiba: nem lehet betölteni a konfigurációs állományt!");
			e.printStackTrace();
		}
	}
	
	private Document acceptFile(String pathName) {
		// Inicializálás
		Document document = null;

		try {
			// Validáló értelmező létrehozása
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Validation problems reach XMLErrorHandler instead of being thrown, so a document
			// that fails validation is still returned, but with valid cleared.
			dbf.setValidating(true);
			// Külső általános entitások tiltása
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			DocumentBuilder builder = dbf.newDocumentBuilder();
			// XML-beolvasó beállítása
			builder.setErrorHandler(new XMLErrorHandler());
			// A dokumentum felolvasása
			document = builder.parse(pathName);
		} catch (ParserConfigurationException e) {
			// Each failure leaves document null and valid false, so callers should check isValid
			// before using getGameDoc.
			valid = false;
		} catch (SAXException e) {
			valid = false;
		} catch (IOException e) {
			valid = false;
		}
		// A létrejött dokumentumobjektum visszaadása
		return document;
	}

	/**
	 * Hibaüzenetekhez tartozó belső osztály
	 */
	
	private class XMLErrorHandler implements ErrorHandler {
		/**
		 * The handler swallows every report rather than rethrowing it. Even a warning marks the
		 * file invalid.
		 */
		public void warning(SAXParseException ex) throws SAXException {
			notValid(ex);
		}
		public void error(SAXParseException ex) throws SAXException {
			notValid(ex);
		}
		public void fatalError(SAXParseException ex) throws SAXException {
			notValid(ex);
		}
		private void notValid(SAXParseException ex) {
			valid = false;
		}
		public void error(IllegalAnnotationException e) {
			valid = false;			
		}
	}
	
	public Document getGameDoc() {
		return gameDoc;
	}
	
	public boolean isValid() {
		return valid;
	}
	
	/**
	 * This takes the first "information" element in document order anywhere below the root. If
	 * there is none, item(0) is null and getAttribute throws a NullPointerException.
	 */
	public String getCode(Document doc) {
		// A dokumentum gyökérelemének lekérdezése
		Element root = doc.getDocumentElement();
		Element gameElement = null;
		NodeList list = null;
		// Az „information” elemek lekérdezése a gyökérelemből
		list = root.getElementsByTagName("information");
		// Az első „information” elem beolvasása
		gameElement = (Element) list.item(0);
		return gameElement.getAttribute("code");
	}

	public String getWelcomeLabel() {
		return welcomeLabel;
	}

	/**
	 * Setters only replace the loaded text in memory. The properties file is not touched.
	 */
	public void setWelcomeLabel(String welcomeLabel) {
		this.welcomeLabel = welcomeLabel;
	}

	public String getCyvetec0001Example() {
		return cyvetec0001Example;
	}

	public void setCyvetec0001Example(String cyvetec0001Example) {
		this.cyvetec0001Example = cyvetec0001Example;
	}

	public String getCyvetec0002Example() {
		return cyvetec0002Example;
	}

	public void setCyvetec0002Example(String cyvetec0002Example) {
		this.cyvetec0002Example = cyvetec0002Example;
	}

	public String getCyvetec0003Example() {
		return cyvetec0003Example;
	}

	public void setCyvetec0003Example(String cyvetec0003Example) {
		this.cyvetec0003Example = cyvetec0003Example;
	}

	public String getSzakdolgozatText() {
		return szakdolgozatText;
	}

	public void setSzakdolgozatText(String szakdolgozatText) {
		this.szakdolgozatText = szakdolgozatText;
	}
}
