// Stand-in for the app-list server behind AppHelper.home_static_url, AppHelper.market_app_url
// and ExitListActivity's static_ad_link and all_ad_link: a small HTTP server on loopback, on a
// port chosen at start, that answers every path, GET or POST, with {"data":[...]} built from
// the apps it is given.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListServer {

	private final HttpServer server;
	private final List<JSONObject> apps = new CopyOnWriteArrayList<JSONObject>();

	public AppListServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(
				InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange);
			}
		});
		server.start();
	}

	public void add(String app_name, String package_name, String app_icon,
			String app_desc) {
		try {
			apps.add(new JSONObject().put("app_name", app_name)
					.put("package_name", package_name)
					.put("app_icon", app_icon).put("app_desc", app_desc));
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	// one app a line: name, package, icon URL and description, tab-separated
	public void load(String path) throws IOException {
		for (String line : Files.readAllLines(Paths.get(path),
				StandardCharsets.UTF_8)) {
			String[] fields = line.split("\t", -1);
			if (fields.length == 4) {
				add(fields[0], fields[1], fields[2], fields[3]);
			}
		}
	}

	public String url(String path) {
		return "http://" + server.getAddress().getAddress().getHostAddress()
				+ ":" + server.getAddress().getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		// the POST's form (packagename) is read off and not needed
		exchange.getRequestBody().readAllBytes();
		byte[] body;
		try {
			body = new JSONObject().put("data", new JSONArray(apps)).toString()
					.getBytes(StandardCharsets.UTF_8);
		} catch (JSONException e) {
			throw new IOException(e);
		}
		exchange.getResponseHeaders().set("Content-Type",
				"application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
