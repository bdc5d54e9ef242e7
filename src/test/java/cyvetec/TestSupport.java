package cyvetec;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.w3c.dom.Document;

import com.sun.net.httpserver.HttpServer;

import pellaren.Fajlkezelo;

/**
 * Test helper: closes each dialog as it opens and keeps its message, loads the web/ examples
 * through Fajlkezelo, and serves web/ over HTTP with a stand-in for the answer script.
 */
public final class TestSupport {
	/** Messages of the dialogs closed so far, oldest first. */
	public static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());

	static {
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof Dialog) {
				Dialog d = (Dialog) e.getSource();
				JOptionPane pane = find(d);
				messages.add(pane == null ? d.getTitle() : String.valueOf(pane.getMessage()));
				d.dispose();
			}
		}, AWTEvent.WINDOW_EVENT_MASK);
	}

	/**
	 * Runs each test on the event dispatch thread, as the program's own actions run: a dialog
	 * shown from another thread may still be half shown when the closer disposes it.
	 */
	public static final TestRule ON_EDT = (base, description) -> new Statement() {
		@Override
		public void evaluate() throws Throwable {
			Throwable[] thrown = new Throwable[1];
			SwingUtilities.invokeAndWait(() -> {
				try {
					base.evaluate();
				} catch (Throwable t) {
					thrown[0] = t;
				}
			});
			if (thrown[0] != null) {
				throw thrown[0];
			}
		}
	};

	private TestSupport() {}

	private static JOptionPane find(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JOptionPane) {
				return (JOptionPane) child;
			}
			if (child instanceof Container) {
				JOptionPane p = find((Container) child);
				if (p != null) {
					return p;
				}
			}
		}
		return null;
	}

	/** Parses the file at path as the file menu does and checks that it is valid. */
	public static Document load(String path) {
		Fajlkezelo f = new Fajlkezelo(path);
		if (!f.isValid()) {
			throw new AssertionError(path + " is not valid");
		}
		return f.getGameDoc();
	}

	/** Writes text as FILE beside a copy of the DTD, in a new temporary folder. */
	public static File write(String file, String text) throws IOException {
		File dir = Files.createTempDirectory("cyvetec").toFile();
		Files.copy(new File("web/cyvetec.dtd").toPath(), new File(dir, "cyvetec.dtd").toPath());
		File f = new File(dir, file);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	public static String read(String webFile) throws IOException {
		return new String(Files.readAllBytes(new File("web", webFile).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Serves web/ on localhost:PORT (0 for any free port); each POST body is added to posts and
	 * answered with the given line.
	 */
	public static HttpServer serve(int port, String answer, List<String> posts) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", ex -> {
			byte[] body;
			if ("POST".equals(ex.getRequestMethod())) {
				posts.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				body = (answer + "\n").getBytes(StandardCharsets.UTF_8);
			} else {
				File f = new File("web", ex.getRequestURI().getPath());
				body = f.isFile() ? Files.readAllBytes(f.toPath()) : null;
			}
			ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				try (OutputStream out = ex.getResponseBody()) {
					out.write(body);
				}
			}
			ex.close();
		});
		server.start();
		return server;
	}
}
