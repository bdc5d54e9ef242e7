/*
 * Builds Fajlkezelo on three broken inputs taken from the alnovia example: a copy without the
 * DOCTYPE, a copy whose Bdata element is renamed, and a path that does not exist. Each one must
 * come out invalid, and the missing file must also leave no game document.
 */
package pellaren;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Test;

import cyvetec.TestSupport;

public class FajlkezeloTest {

	@Test
	public void refusesFilesThatBreakTheDtd() throws Exception {
		String example = TestSupport.read("alnovia.xml");

		// Without the DOCTYPE the document is not valid, even beside the DTD.
		File noDoctype = TestSupport.write("nodoctype.xml", example.replace("<!DOCTYPE game SYSTEM \"cyvetec.dtd\">", ""));
		assertFalse(new Fajlkezelo(noDoctype.getPath()).isValid());

		// Renaming both tags keeps the XML well formed but breaks the DTD.
		File wrongElement = TestSupport.write("wrong.xml", example.replace("Bdata>", "Cdata>"));
		assertFalse(new Fajlkezelo(wrongElement.getPath()).isValid());

		// The missing file sits in an existing folder, so only its absence makes it fail.
		Fajlkezelo missing = new Fajlkezelo(new File(noDoctype.getParent(), "nincs.xml").getPath());
		assertFalse(missing.isValid());
		assertNull(missing.getGameDoc());
	}
}
