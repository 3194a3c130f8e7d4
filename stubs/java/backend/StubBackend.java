/*
 * The backend's small working replacement: an HTTP server on loopback that takes the JSON bodies
 * the app's tasks post ({"<Record key>": {...}}) and answers {errorCode, errorMessage, data},
 * computed from its data. The data start from the seed file stubs/backend/seed.json (or the
 * "m9m10.seed" property) and change in memory as requests come in; each start reads the seed
 * again. Routes live in the *Routes classes beside this one, one per part of the app.
 * It also serves pictures at /pictures/<name>: those the routes keep (a registered avatar), else
 * the files of the "pictures" folder beside the seed. The data name pictures by that path; each
 * reply puts this server's address in front, so the app loads them from it whatever its port.
 *
 * Run alone: java backend.StubBackend [port]   (port 0 takes a free one; default 8080)
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubBackend {

	/** A request as a route sees it: the posted record, and the files of a multipart post. */
	public static class Request {
		public final JsonObject record;
		public final Map<String, byte[]> files;

		Request(JsonObject record, Map<String, byte[]> files) {
			this.record = record;
			this.files = files;
		}

		/** The record's field as text; "" when it is missing or null. */
		public String str(String key) {
			return StubBackend.str(record, key);
		}
	}

	public interface Route {
		/** Returns the reply's data, or throws Failure for an error reply with its text. */
		JsonElement handle(Request request);
	}

	/** An error reply: errorCode 1 with the given text. */
	public static class Failure extends RuntimeException {
		public Failure(String message) {
			super(message);
		}
	}

	/** The path under which the data name pictures. */
	public static final String PICTURES = "/pictures/";

	/** All data, tables of JSON objects by name, as the seed file holds them. */
	public final JsonObject data;
	/** Pictures kept while the server runs, by path; others come from the pictures folder. */
	public final Map<String, byte[]> pictures = new HashMap<String, byte[]>();
	private final Path pictureFolder;
	private final Map<String, Route> routes = new HashMap<String, Route>();
	private final HttpServer server;
	private int sequence = 1000;

	private StubBackend(int port, String seedPath) throws IOException {
		data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8))
				.getAsJsonObject();
		pictureFolder = Paths.get(seedPath).toAbsolutePath().resolveSibling("pictures");
		EventRoutes.register(this);
		WineRoutes.register(this);
		ShopRoutes.register(this);
		AccountRoutes.register(this);
		CommentRoutes.register(this);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		// One thread: requests are handled one at a time, so routes need no locking.
		server.createContext("/", this::serve);
		server.start();
	}

	/** Starts a server on loopback with fresh seed data; port 0 takes a free port. */
	public static StubBackend start(int port) throws IOException {
		return new StubBackend(port, System.getProperty("m9m10.seed", "stubs/backend/seed.json"));
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public String url() {
		return "http://127.0.0.1:" + port();
	}

	public void stop() {
		server.stop(0);
	}

	public void route(String path, Route route) {
		routes.put(path, route);
	}

	/** The named table of the data, made empty when the seed has none. */
	public JsonArray table(String name) {
		if (!data.has(name)) {
			data.add(name, new JsonArray());
		}
		return data.getAsJsonArray(name);
	}

	/** The table's rows as a list, to filter and sort. */
	public List<JsonObject> rows(String name) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement e : table(name)) {
			rows.add(e.getAsJsonObject());
		}
		return rows;
	}

	/** The first row of the table whose field has the value, or null. */
	public JsonObject find(String table, String key, String value) {
		for (JsonObject row : rows(table)) {
			if (str(row, key).equals(value)) {
				return row;
			}
		}
		return null;
	}

	/** A new id, unique in this server's run, with the given prefix. */
	public String newId(String prefix) {
		return prefix + (++sequence);
	}

	/** The field as text; "" when it is missing or null. */
	public static String str(JsonObject o, String key) {
		JsonElement e = o == null ? null : o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	/** The field as a number; 0 when it is missing, empty or not a number. */
	public static double num(JsonObject o, String key) {
		try {
			return Double.parseDouble(str(o, key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Adds delta to the row's counter field (a number kept as text), never below 0. */
	public static void count(JsonObject row, String key, int delta) {
		row.addProperty(key, String.valueOf(Math.max(0, (int) num(row, key) + delta)));
	}

	/** The rows from the request's startnum up to its endnum, as the app pages by ten. */
	public static JsonArray page(List<JsonObject> rows, Request request) {
		int start = Math.max(0, (int) num(request.record, "startnum"));
		int end = Math.min(rows.size(), (int) num(request.record, "endnum"));
		JsonArray page = new JsonArray();
		for (int i = start; i < end; i++) {
			page.add(rows.get(i));
		}
		return page;
	}

	/** A copy of the row with only the given fields. */
	public static JsonObject pick(JsonObject row, String... keys) {
		JsonObject copy = new JsonObject();
		for (String key : keys) {
			if (row.has(key)) {
				copy.add(key, row.get(key).deepCopy());
			}
		}
		return copy;
	}

	/** A copy of the data in which each picture path is an address on this server. */
	private JsonElement addresses(JsonElement e) {
		if (e.isJsonPrimitive() && e.getAsString().startsWith(PICTURES)) {
			return new JsonPrimitive(url() + e.getAsString());
		}
		if (e.isJsonArray()) {
			JsonArray copy = new JsonArray();
			for (JsonElement item : e.getAsJsonArray()) {
				copy.add(addresses(item));
			}
			return copy;
		}
		if (e.isJsonObject()) {
			JsonObject copy = new JsonObject();
			for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
				copy.add(field.getKey(), addresses(field.getValue()));
			}
			return copy;
		}
		return e;
	}

	/** Sends the picture at the path, or 404 when there is none. */
	private void picture(HttpExchange exchange, String path) throws IOException {
		byte[] bytes = pictures.get(path);
		if (bytes == null) {
			Path file = pictureFolder.resolve(path.substring(PICTURES.length()));
			bytes = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
		}
		send(exchange, bytes.length == 0 ? 404 : 200, "image/png", bytes);
	}

	/** Sends the reply with its status and body; an empty body is sent as none. */
	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream os = exchange.getResponseBody();
		os.write(body);
		os.close();
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.startsWith(PICTURES)) {
			picture(exchange, path);
			return;
		}
		JsonObject reply = new JsonObject();
		int status = 200;
		try {
			Route route = routes.get(path);
			if (route == null) {
				status = 404;
			} else {
				byte[] body = readAll(exchange.getRequestBody());
				String type = exchange.getRequestHeaders().getFirst("Content-Type");
				Request request = type != null && type.startsWith("multipart/form-data")
						? multipart(body, type.substring(type.indexOf("boundary=") + 9))
						: json(body);
				JsonElement result;
				try {
					result = route.handle(request);
					reply.addProperty("errorCode", 0);
					reply.addProperty("errorMessage", "");
				} catch (Failure f) {
					result = JsonNull.INSTANCE;
					reply.addProperty("errorCode", 1);
					reply.addProperty("errorMessage", f.getMessage());
				}
				reply.add("data", addresses(result));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			status = 400;
		}
		byte[] out = status == 200 ? reply.toString().getBytes(StandardCharsets.UTF_8) : new byte[0];
		send(exchange, status, "application/json; charset=utf-8", out);
	}

	private static Request json(byte[] body) {
		JsonObject wrapper = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
		JsonObject record = new JsonObject();
		for (Map.Entry<String, JsonElement> e : wrapper.entrySet()) {
			record = e.getValue().getAsJsonObject();
		}
		return new Request(record, new HashMap<String, byte[]>());
	}

	/** Reads a multipart/form-data body: the "json" field is the record, parts with a file name are files. */
	private static Request multipart(byte[] body, String boundary) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		JsonObject record = new JsonObject();
		Map<String, byte[]> files = new HashMap<String, byte[]>();
		for (String part : text.split("--" + boundary)) {
			int headerEnd = part.indexOf("\r\n\r\n");
			if (headerEnd < 0) {
				continue;
			}
			String headers = part.substring(0, headerEnd);
			String content = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
			int n = headers.indexOf("name=\"");
			String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
			byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
			if (headers.contains("filename=")) {
				files.put(name, bytes);
			} else if (name.equals("json")) {
				record = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
			}
		}
		return new Request(record, files);
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	public static void main(String[] args) throws IOException {
		StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("stub backend listening on " + backend.url());
	}
}
