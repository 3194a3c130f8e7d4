/*
 * Sends every backend call as an HTTP POST to SERVER plus a path and returns the reply body
 * decoded as UTF-8. httpPostJson and httpUpload each get a connection from open, write the whole
 * body, close the stream, then hand the connection to read. read checks the status, collects the
 * body and always disconnects. One instance comes from getInstance and keeps no state between
 * calls.
 */
package com.elnetro.m9m10.http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * Talks to the backend: JSON bodies posted to a path, and multipart uploads. Each call returns
 * the reply's body and throws when the call fails or the reply is not 200.
 */
public class HttpHelper {
	/**
	 * The backend's address, to which each path is appended. It is the system property
	 * "m9m10.server", and loopback when that is unset.
	 */
	public static String SERVER = System.getProperty("m9m10.server", "http://127.0.0.1:8080");

	/**
	 * 15 seconds, applied separately to connecting and to each read.
	 */
	private static final int TIMEOUT = 15000;
	private static HttpHelper instance;

	/**
	 * Synchronized so two threads asking at once cannot create two instances.
	 */
	public static synchronized HttpHelper getInstance() {
		if (instance == null) {
			instance = new HttpHelper();
		}
		return instance;
	}

	private HttpURLConnection open(String path, String contentType) throws IOException {
		// The path is appended as is, so it must begin with a slash. For example, "/login" gives
		// SERVER + "/login".
		HttpURLConnection connection = (HttpURLConnection) new URL(SERVER + path).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		// Must be set before getOutputStream, or the body cannot be written.
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", contentType);
		return connection;
	}

	private String read(HttpURLConnection connection) throws IOException {
		try {
			// Asking for the code sends the request and waits for the reply. Any status but 200
			// throws with the code and URL, and the body is not read.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " from " + connection.getURL());
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Copies in 4096-byte chunks until read returns -1 at the end of the stream.
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			in.close();
			// Decodes as UTF-8 whatever charset the reply declares.
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			// Runs on success and on every throw, so the connection is released either way.
			connection.disconnect();
		}
	}

	public String httpPostJson(String path, String json) throws IOException {
		HttpURLConnection connection = open(path, "application/json; charset=utf-8");
		OutputStream out = connection.getOutputStream();
		out.write(json.getBytes(StandardCharsets.UTF_8));
		// Closing finishes the body before read asks for the status.
		out.close();
		return read(connection);
	}

	/**
	 * Posts the fields and the files as multipart/form-data. A null file is left out.
	 */
	public String httpUpload(String path, Map<String, String> fields, Map<String, File> files)
			throws IOException {
		// The boundary comes from the clock, so two uploads in the same millisecond share one.
		String boundary = "----m9m10" + System.currentTimeMillis();
		HttpURLConnection connection = open(path, "multipart/form-data; boundary=" + boundary);
		OutputStream out = connection.getOutputStream();
		for (Map.Entry<String, String> field : fields.entrySet()) {
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
					+ "\"\r\nContent-Type: text/plain; charset=utf-8\r\n\r\n").getBytes(StandardCharsets.UTF_8));
			// Each field value must be non-null, since getBytes on null throws
			// NullPointerException.
			out.write(field.getValue().getBytes(StandardCharsets.UTF_8));
			out.write("\r\n".getBytes(StandardCharsets.UTF_8));
		}
		for (Map.Entry<String, File> file : files.entrySet()) {
			if (file.getValue() == null) {
				continue;
			}
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
					+ "\"; filename=\"" + file.getValue().getName()
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
			// Reads the whole file into memory at once. A missing or unreadable file throws
			// IOException before the request is sent.
			out.write(Files.readAllBytes(file.getValue().toPath()));
			out.write("\r\n".getBytes(StandardCharsets.UTF_8));
		}
		// The closing boundary ends in "--", which tells the server the form is finished.
		out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		out.close();
		return read(connection);
	}
}
