// Test-only working replacement of the app's server (the real one can't be had), on the JDK's
// com.sun.net.httpserver. It serves the paths VolleyUtil builds (HOST + "/x.jhtml"), the
// mHttpMaster paths (/Member/qiandao/, /Shai/detail), /upload and every image path as one
// small placeholder PNG, with real logic over the in-memory store in Db (seed: stubs/server/seed.json).
//
// Public API for tests:
//   StubServer.startOnce()      starts it once per JVM on the host, port and path of the system
//                               property basket.host (default http://127.0.0.1:18765/VegetableBasket/app)
//   lastCode(phone)             last verification code issued for the phone (also printed)
//   setPaid(boolean)            billing stand-in: /baicaiyuanPay answers unpaid until set
//   ship(orderId)               the seller ships an order: status 2 (to ship) -> 3 (to receive)
//   state()                     snapshot of the whole store as JSON (members with cart, collects,
//                               addresses, coupons, messages; orders; comments; shares; goods; codes; paid)
//   cartCount(phone), orders(phone)   the member's cart quantity sum and its orders (from state())
// If another class loader in this JVM already started it, these calls go to that instance.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Strips the configured path prefix from each request and answers image paths from Db.uploads or
 * the built-in PNG. Every other path, without .jhtml or trailing slashes, goes to Api.call with
 * the merged query and body parameters; a null result becomes a 404 and any exception a 500 JSON
 * failure. Every read or write of the store happens while holding the Api instance's monitor. The
 * test calls reduce to one newline-joined command string, and startOnce publishes the owning
 * instance's handler in the system properties so that copies from other class loaders forward to
 * it instead of binding the port again.
 */
public class StubServer {
	static final String DEFAULT_HOST = "http://127.0.0.1:18765/VegetableBasket/app";
	private static final String CONTROL = "stubserver.control";
	private static StubServer instance;

	private Db db;
	private Api api;
	private String prefix;
	private Function<String, String> remote; // set when another class loader owns the port
	private static final byte[] PNG = png(8, 8, 0x4CAF50);

	public static synchronized StubServer startOnce() {
		if (instance != null) return instance;
		StubServer s = new StubServer();
		Object ctl = System.getProperties().get(CONTROL);
		if (ctl instanceof Function) {
			@SuppressWarnings("unchecked") Function<String, String> f = (Function<String, String>) ctl;
			s.remote = f;
		} else {
			try {
				s.start(System.getProperty("basket.host", DEFAULT_HOST));
			} catch (IOException e) {
				throw new IllegalStateException("stub server did not start", e);
			}
			Function<String, String> f = s::control;
			System.getProperties().put(CONTROL, f);
		}
		return instance = s;
	}

	public static void main(String[] a) throws InterruptedException {
		startOnce();
		System.out.println("stub server on " + System.getProperty("basket.host", DEFAULT_HOST));
		Thread.currentThread().join();
	}

	private void start(String host) throws IOException {
		URI u = URI.create(host);
		int port = u.getPort() < 0 ? 80 : u.getPort();
		prefix = u.getPath().replaceAll("/+$", "");
		db = Db.load("stubs/server/seed.json", u.getScheme() + "://" + u.getHost() + ":" + port + prefix);
		api = new Api(db);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(u.getHost()), port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		}));
		// the dispatcher thread takes its daemon flag from the thread that starts it
		Thread starter = new Thread(server::start);
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	// ---- test API ----
	public String lastCode(String phone) { return ctl("lastCode", phone); }

	public void setPaid(boolean paid) { ctl("setPaid", String.valueOf(paid)); }

	public void ship(int orderId) { ctl("ship", String.valueOf(orderId)); }

	public JsonObject state() { return JsonParser.parseString(ctl("state", "")).getAsJsonObject(); }

	public int cartCount(String phone) {
		int n = 0;
		for (JsonElement m : state().getAsJsonArray("members"))
			if (m.getAsJsonObject().get("phone").getAsString().equals(phone))
				for (String k : m.getAsJsonObject().getAsJsonObject("cart").keySet())
					n += m.getAsJsonObject().getAsJsonObject("cart").get(k).getAsInt();
		return n;
	}

	/** The member's orders as stored (id, sn, status, lines[goods, quantity, price, commented], ...). */
	public JsonArray orders(String phone) {
		JsonObject s = state();
		JsonArray r = new JsonArray();
		int id = -1;
		for (JsonElement m : s.getAsJsonArray("members"))
			if (m.getAsJsonObject().get("phone").getAsString().equals(phone)) id = m.getAsJsonObject().get("id").getAsInt();
		for (JsonElement o : s.getAsJsonArray("orders"))
			if (o.getAsJsonObject().get("member").getAsInt() == id) r.add(o);
		return r;
	}

	private String ctl(String cmd, String arg) {
		return remote != null ? remote.apply(cmd + "\n" + arg) : control(cmd + "\n" + arg);
	}

	/** The one channel of the test API; plain strings so that it works across class loaders. */
	private String control(String line) {
		String cmd = line.substring(0, line.indexOf('\n')), arg = line.substring(line.indexOf('\n') + 1);
		synchronized (api) {
			switch (cmd) {
			case "lastCode": return db.codes.get(arg);
			case "setPaid": db.paid = Boolean.parseBoolean(arg); return "";
			case "ship": api.ship(Integer.parseInt(arg)); return "";
			case "state": return api.gson.toJson(db);
			default: throw new IllegalArgumentException(cmd);
			}
		}
	}

	// ---- HTTP ----
	private void handle(HttpExchange x) {
		try {
			String path = x.getRequestURI().getRawPath();
			byte[] body = x.getRequestBody().readAllBytes();
			if (!path.startsWith(prefix)) {
				send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				return;
			}
			path = path.substring(prefix.length());
			if (path.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) {
				byte[] up;
				synchronized (api) { up = db.uploads.get(path); }
				send(x, 200, up != null ? "image/" + (path.endsWith("png") ? "png" : "jpeg") : "image/png", up != null ? up : PNG);
				return;
			}
			String name = path.replaceAll("\\.jhtml$", "").replaceAll("/+$", "");
			String type = x.getRequestHeaders().getFirst("Content-Type");
			Api.Req r = new Api.Req();
			r.body = body;
			r.contentType = type == null ? "" : type;
			r.p = params(x.getRequestURI().getRawQuery(), body, r.contentType);
			r.uuid = x.getRequestHeaders().getFirst("UUID");
			JsonObject out;
			synchronized (api) { out = api.call(name, r); }
			send(x, out == null ? 404 : 200, "application/json; charset=utf-8",
					(out == null ? Api.fail("no such endpoint: " + name) : out).toString().getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			try {
				send(x, 500, "application/json; charset=utf-8", Api.fail(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
			} catch (IOException ignored) {
			}
		} finally {
			x.close();
		}
	}

	private static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, b.length);
		x.getResponseBody().write(b);
	}

	/** Query parameters, then a JSON or form body, as one JSON object (query values are strings). */
	static JsonObject params(String query, byte[] body, String type) {
		JsonObject p = new JsonObject();
		form(query, p);
		String s = new String(body, StandardCharsets.UTF_8).trim();
		if (s.startsWith("{")) {
			JsonObject b = JsonParser.parseString(s).getAsJsonObject();
			for (String k : b.keySet()) p.add(k, b.get(k));
		} else if (type.startsWith("application/x-www-form-urlencoded")) {
			form(s, p);
		}
		return p;
	}

	private static void form(String q, JsonObject p) {
		if (q == null || q.isEmpty()) return;
		for (String kv : q.split("&")) {
			int i = kv.indexOf('=');
			String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
			p.addProperty(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
		}
	}

	/** A w x h solid-colour RGB PNG, built by hand (no AWT in the test JVM). */
	static byte[] png(int w, int h, int rgb) {
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < h; y++) {
			raw.write(0);
			for (int i = 0; i < w; i++) {
				raw.write(rgb >> 16 & 255);
				raw.write(rgb >> 8 & 255);
				raw.write(rgb & 255);
			}
		}
		Deflater d = new Deflater();
		d.setInput(raw.toByteArray());
		d.finish();
		byte[] buf = new byte[1024];
		int n = d.deflate(buf);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes(new byte[] { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10 });
		chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
		chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
		out.writeBytes(t);
		out.writeBytes(data);
		out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}
}
