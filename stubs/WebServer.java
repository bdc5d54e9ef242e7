/*
 * Stand-in for the thesis' web server: it serves the folder web/ (the applet's code base, its
 * settings and example games) on localhost:PORT, and for a POST to SCRIPT it stands in for the PHP
 * script that stored each answer of game 0003 in a database. The posted fields go as one
 * tab-separated line into RECORDS and the reply is "success"; a POST that lacks a field is not
 * stored and gets no "success".
 *
 * java stubs/WebServer.java PORT SCRIPT RECORDS
 */

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class WebServer {
	static final String[] FIELDS = {"E1", "E2", "A1", "A2", "A1v", "A2v", "choice", "age", "sex", "timestamp"};

	public static void main(String[] args) throws IOException {
		File records = new File(args[2]);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			if ("POST".equals(ex.getRequestMethod()) && path.equals("/" + args[1])) {
				// The game sends the fields URL-encoded as UTF-8; store decodes them, as PHP does.
				String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
				reply(ex, 200, store(body, records) ? "success" : "hiba: hiányzó mező");
				return;
			}
			File f = new File("web", path);
			if ("GET".equals(ex.getRequestMethod()) && !path.contains("..") && f.isFile()) {
				reply(ex, 200, Files.readAllBytes(f.toPath()));
			} else {
				reply(ex, 404, "nincs ilyen fájl");
			}
		});
		server.start();
		System.out.println("web/ kiszolgálása: http://localhost:" + args[0] + "/, válaszok: " + records);
	}

	static synchronized boolean store(String body, File records) throws IOException {
		Map<String, String> fields = new HashMap<>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		StringBuilder line = new StringBuilder();
		for (String name : FIELDS) {
			if (!fields.containsKey(name)) {
				return false;
			}
			line.append(line.length() == 0 ? "" : "\t").append(fields.get(name));
		}
		try (OutputStream out = new FileOutputStream(records, true)) {
			out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
		}
		return true;
	}

	static void reply(HttpExchange ex, int status, String text) throws IOException {
		reply(ex, status, (text + "\n").getBytes(StandardCharsets.UTF_8));
	}

	static void reply(HttpExchange ex, int status, byte[] body) throws IOException {
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
