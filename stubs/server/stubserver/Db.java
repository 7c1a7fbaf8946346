// Test-only working replacement of the app's server: the in-memory store (seed data read from
// stubs/server/seed.json, then changed by the app's calls) and the JSON views of its records,
// with the keys, nesting and types that the app's screens and Gson models read.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Db.load reads the seed with Gson, which leaves the transient fields (base, t0, sessions,
 * uploads) out of the JSON. It then stamps each order, comment, share and message with a creation
 * time of load time minus daysAgo days. The look-ups scan their lists in order and give null when
 * no id or phone matches. The JSON views start from the record's Gson tree and then override or
 * add keys: absolute image URLs through abs, 0/1 collected flags for the given member (0 when the
 * member is null), and order totals less the discount, never below zero. orderJson groups order
 * lines by store in the order each store first appears.
 */
class Db {
	static final long DAY = 86400000L, HOUR = 3600000L;

	List<Store> stores;
	List<Category> categories;
	List<Goods> goods;
	List<GroupBuy> groupBuys;
	List<Ad> ads;
	List<Area> areas;
	List<Centre> centres;
	List<Coupon> coupons;
	Courier courier;
	List<Member> members;
	List<Order> orders;
	List<Comment> comments;
	List<Share> shares;
	Map<String, String> codes = new LinkedHashMap<>(); // phone -> last verification code issued
	boolean paid; // billing stand-in: false = every payment answers unpaid
	int seq = 100; // next id for records the app creates
	transient long t0;
	transient String base; // e.g. http://127.0.0.1:18765/VegetableBasket/app
	transient Map<String, Integer> sessions = new HashMap<>(); // UUID header -> member id
	transient Map<String, byte[]> uploads = new HashMap<>(); // path -> uploaded bytes

	static Db load(String file, String base) throws IOException {
		String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
		Db db = new Gson().fromJson(json, Db.class);
		db.base = base;
		db.t0 = System.currentTimeMillis();
		db.sessions = new HashMap<>();
		db.uploads = new HashMap<>();
		for (Order o : db.orders) o.created = db.t0 - o.daysAgo * DAY;
		for (Comment c : db.comments) c.created = db.t0 - c.daysAgo * DAY;
		for (Share s : db.shares) s.created = db.t0 - s.daysAgo * DAY;
		for (Member m : db.members)
			for (Msg g : m.messages) g.created = db.t0 - g.daysAgo * DAY;
		return db;
	}

	// ---- records (field name = seed key; most also = answer key) ----
	static class Store { int id, is_top; String store_name, store_logo, store_summary, store_detail, send_word; }
	static class Category { int id, parent; String name; }
	static class Goods {
		int id, store, category, stock, allocated_stock, sales, is_top;
		String name, full_name, sn, unit, price, market_price, image, introduction;
		double weight;
		boolean marketable;
	}
	static class GroupBuy { int id, product, person, joined, beginHours, endHours; String name, price; }
	static class Ad { int type; String path, url; boolean product; }
	static class Area { int id, parent; String name, full_name; }
	static class Centre {
		long id;
		int area;
		String name, address, contact, phone, mobile, zip_code, startHours, endHours, memo = "";
		double latitude, longitude;
	}
	static class Coupon {
		int id, coupon_type, minimum_price, minimum_quantity, maximum_price, maximum_quantity, point, beginDays, endDays;
		long store_id;
		String name, prefix, introduction, price_expression = "";
		boolean is_enabled, is_exchange;
	}
	static class Courier { String shippingName, phone, vehicleNo; }
	static class Member {
		int id, point;
		long centre;
		String phone, password, name, avatar = "", payPassword = "";
		List<Address> addresses = new ArrayList<>();
		LinkedHashMap<Integer, Integer> cart = new LinkedHashMap<>(); // goods id -> quantity
		Set<Integer> goodsCollects = new LinkedHashSet<>(), storeCollects = new LinkedHashSet<>(),
				storeAttentions = new LinkedHashSet<>();
		List<Integer> coupons = new ArrayList<>(), usedCoupons = new ArrayList<>();
		List<String> signs = new ArrayList<>(); // yyyy-MM-dd of each sign-in
		List<Msg> messages = new ArrayList<>();
	}
	static class Address { long id; String consignee = "", phone = "", zip_code = "", address = "", area_name = ""; boolean is_default; }
	static class Order {
		int id, member, status, coupon, daysAgo;
		long centre, created;
		boolean online = true;
		String sn, memo = "", discount = "0.00", consignee = "", phone = "", address = "";
		List<Line> lines = new ArrayList<>();
	}
	static class Line { int goods, quantity; String price; boolean commented; }
	static class Comment {
		int goods, order, desc_score, server_score, quality_score, logistics_score, daysAgo;
		String name = "", content = "", image = "";
		long created;
	}
	static class Share { int id, product, member, support, daysAgo; String member_name = "", avatar = "", image = "", content = ""; long created; }
	static class Msg { int id, message_type, content_id, conetent_status, daysAgo; String title = "", content = ""; long created; }

	// ---- look-ups ----
	Goods goods(int id) { for (Goods g : goods) if (g.id == id) return g; return null; }
	Store store(int id) { for (Store s : stores) if (s.id == id) return s; return null; }
	Category category(int id) { for (Category c : categories) if (c.id == id) return c; return null; }
	Centre centre(long id) { for (Centre c : centres) if (c.id == id) return c; return null; }
	Coupon coupon(int id) { for (Coupon c : coupons) if (c.id == id) return c; return null; }
	Area area(int id) { for (Area a : areas) if (a.id == id) return a; return null; }
	Member member(String phone) { for (Member m : members) if (m.phone.equals(phone)) return m; return null; }
	Member member(int id) { for (Member m : members) if (m.id == id) return m; return null; }
	Order order(Member m, int id) { for (Order o : orders) if (o.id == id && o.member == m.id) return o; return null; }

	/** classify 0 = every category; otherwise the category and its children. */
	boolean inCategory(Goods g, int classify) {
		Category c = category(g.category);
		return classify <= 0 || g.category == classify || (c != null && c.parent == classify);
	}

	int cartTotal(Member m) {
		int n = 0;
		if (m != null) for (int q : m.cart.values()) n += q;
		return n;
	}

	static String money(double d) { return String.format(Locale.US, "%.2f", d); }

	String abs(String path) { return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path; }

	// ---- JSON views ----
	/** java.util.Date in Gson's field form, as the app's CategoryDate reads it. */
	static JsonObject date(long t) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(t);
		JsonObject o = new JsonObject();
		o.addProperty("date", c.get(Calendar.DAY_OF_MONTH));
		o.addProperty("day", c.get(Calendar.DAY_OF_WEEK) - 1);
		o.addProperty("hours", c.get(Calendar.HOUR_OF_DAY));
		o.addProperty("minutes", c.get(Calendar.MINUTE));
		o.addProperty("month", c.get(Calendar.MONTH));
		o.addProperty("nanos", 0);
		o.addProperty("seconds", c.get(Calendar.SECOND));
		o.addProperty("time", t);
		o.addProperty("timezoneOffset", -(c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / 60000);
		o.addProperty("year", c.get(Calendar.YEAR) - 1900);
		return o;
	}

	static String day(long t) { return String.format(Locale.US, "%tF", t); }

	JsonObject goodsJson(Goods g, Member m) {
		JsonObject o = new Gson().toJsonTree(g).getAsJsonObject();
		o.addProperty("image", abs(g.image));
		o.addProperty("is_collected", m != null && m.goodsCollects.contains(g.id) ? 1 : 0);
		// all that was put on sale: the detail screens show allocated_stock - stock as sold
		o.addProperty("allocated_stock", g.stock + g.sales);
		JsonArray imgs = new JsonArray();
		for (String p : new String[] { g.image, g.image.replace(".png", "b.png") }) {
			JsonObject i = new JsonObject();
			i.addProperty("source", abs(p));
			imgs.add(i);
		}
		o.add("product_images", imgs);
		return o;
	}

	JsonObject storeJson(Store s, Member m, List<Goods> list) {
		JsonObject o = new Gson().toJsonTree(s).getAsJsonObject();
		o.addProperty("store_logo", abs(s.store_logo));
		o.addProperty("is_collected", m != null && m.storeCollects.contains(s.id) ? 1 : 0);
		o.addProperty("is_attention", m != null && m.storeAttentions.contains(s.id) ? 1 : 0);
		JsonArray a = new JsonArray();
		for (Goods g : list) a.add(goodsJson(g, m));
		o.add("goods", a);
		return o;
	}

	double total(Order o) {
		double t = 0;
		for (Line l : o.lines) t += Double.parseDouble(l.price) * l.quantity;
		return Math.max(0, t - Double.parseDouble(o.discount));
	}

	/** An order as model.order.Order reads it: orderId, orderSn, order_status, stores[goods[]]. */
	JsonObject orderJson(Order o) {
		JsonObject r = new JsonObject();
		r.addProperty("orderId", String.valueOf(o.id));
		r.addProperty("orderSn", o.sn);
		r.addProperty("order_status", String.valueOf(o.status));
		Map<Integer, JsonArray> byStore = new LinkedHashMap<>();
		for (Line l : o.lines) {
			Goods g = goods(l.goods);
			JsonObject j = goodsJson(g, null);
			j.addProperty("price", l.price);
			j.addProperty("quantity", l.quantity);
			j.addProperty("commented", l.commented);
			byStore.computeIfAbsent(g.store, k -> new JsonArray()).add(j);
		}
		JsonArray stores = new JsonArray();
		byStore.forEach((id, list) -> {
			JsonObject s = new JsonObject();
			s.addProperty("id", id);
			s.addProperty("store_name", store(id).store_name);
			s.addProperty("store_logo", abs(store(id).store_logo));
			s.add("goods", list);
			stores.add(s);
		});
		r.add("stores", stores);
		r.addProperty("price", money(total(o)));
		r.addProperty("discount", o.discount);
		r.addProperty("coupon", o.coupon);
		r.addProperty("memo", o.memo);
		r.addProperty("isOnline", o.online);
		r.addProperty("consignee", o.consignee);
		r.addProperty("phone", o.phone);
		r.addProperty("address", o.address);
		Centre c = centre(o.centre);
		r.addProperty("deliveryId", o.centre);
		r.addProperty("deliveryCenter", c == null ? "" : c.name + " " + c.address);
		r.add("create_date", date(o.created));
		return r;
	}
}
