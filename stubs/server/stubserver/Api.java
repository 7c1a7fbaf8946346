// Test-only working replacement of the app's server: the endpoints, each computed from the
// in-memory store in Db. Paths are as VolleyUtil builds them, less HOST and ".jhtml".
// Envelope: {"status":"1"|"0","info":...,"content":...} ("Content" for /areas, /person, /adresss).
// A member call without a valid UUID header is refused with status "0".
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import stubserver.Db.*;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

class Api {
	static class Req { JsonObject p; byte[] body; String contentType, uuid; Member m; }

	static class Fail extends RuntimeException {
		Fail(String info) { super(info); }
	}

	final Gson gson = new GsonBuilder().create();
	private final Db db;
	private final Random random = new Random();
	private final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();

	Api(Db db) {
		this.db = db;
		// members
		routes.put("/register/authorcode", r -> code(r, false));
		routes.put("/password/forgetauthorcode", r -> code(r, true));
		routes.put("/register/register", this::register);
		routes.put("/login/login", this::login);
		routes.put("/password/findpassword", this::findpassword);
		routes.put("/personedit", this::personedit);
		routes.put("/person", r -> okC("", user(need(r))));
		routes.put("/login/updatePayPasswd", this::updatePayPasswd);
		routes.put("/login/getToken", r -> with(ok("", null), "token", "chat-" + need(r).id + "-" + r.m.phone));
		routes.put("/addDeliveryCenter", this::addDeliveryCenter);
		routes.put("/deliveryCenter", this::deliveryCenter);
		routes.put("/Member/qiandao", this::qiandao);
		// catalogue
		routes.put("/store", this::stores);
		routes.put("/storeDetails", this::storeDetails);
		routes.put("/adlist", this::adlist);
		routes.put("/areas", this::areas);
		routes.put("/categorys", this::categorys);
		routes.put("/productList", r -> ok("", goodsList(r, sorted(filter(r), str(r.p, "orderby"), "desc".equals(str(r.p, "direction"))), 8)));
		routes.put("/hotgoods", this::hotgoods);
		routes.put("/goodsDetails", r -> goodsDetails(r, findGoods(g -> String.valueOf(g.id).equals(str(r.p, "Goodsid")))));
		routes.put("/goodsSnDetails", r -> goodsDetails(r, findGoods(g -> g.sn.equals(str(r.p, "GoodsSn")))));
		routes.put("/listGroupBuying", this::listGroupBuying);
		routes.put("/detailGroupBuying", this::detailGroupBuying);
		routes.put("/searcher", this::searcher);
		routes.put("/commentlist", this::commentlist);
		// member data
		routes.put("/addcar", this::addcar);
		routes.put("/carlist", this::carlist);
		routes.put("/delectegoods", this::delectegoods);
		routes.put("/delectegoodsall", r -> { need(r).cart.clear(); return with(ok("购物车已清空", null), "totalQty", 0); });
		routes.put("/collect", this::collect);
		routes.put("/productcollect", this::productcollect);
		routes.put("/collectstores", this::collectstores);
		routes.put("/adresss", this::adresss);
		routes.put("/addAdress", this::addAdress);
		routes.put("/updateAdress", this::updateAdress);
		routes.put("/deleteAdress", this::deleteAdress);
		routes.put("/listCoupon", this::listCoupon);
		routes.put("/getCoupon", this::getCoupon);
		routes.put("/message", this::message);
		routes.put("/shareorders", r -> shares(r, null));
		routes.put("/mineshareorders", r -> shares(r, need(r)));
		routes.put("/shareorder", this::shareorder);
		routes.put("/Shai/detail", this::shaiDetail);
		routes.put("/upload", this::upload);
		routes.put("/point", r -> with(ok("", gson.toJsonTree(Map.of("point", need(r).point))), "point", r.m.point));
		// orders and billing
		routes.put("/ordercommit", this::ordercommit);
		routes.put("/orderlist", this::orderlist);
		routes.put("/orderDetails", r -> ok("", db.orderJson(order(r))));
		routes.put("/deleteorder", this::deleteorder);
		routes.put("/ordercomplete", r -> move(r, 3, 4, "确认收货成功", "该订单不能确认收货"));
		routes.put("/refunds", r -> move(r, 2, 7, "退款申请已提交", "该订单不能退款"));
		routes.put("/reminder", r -> move(r, 2, 2, "已提醒商家尽快发货", "该订单无需提醒发货"));
		routes.put("/addcomment", this::addcomment);
		routes.put("/logistics", this::logistics);
		routes.put("/baicaiyuanPay", this::pay);
	}

	/** The answer for a path, or null when there is no such endpoint. */
	JsonObject call(String path, Req r) {
		Function<Req, JsonObject> h = routes.get(path);
		if (h == null) return null;
		String uuid = r.uuid != null && !r.uuid.isEmpty() ? r.uuid : path.equals("/Member/qiandao") ? str(r.p, "key") : "";
		Integer id = db.sessions.get(uuid);
		r.m = id == null ? null : db.member(id);
		try {
			return h.apply(r);
		} catch (Fail f) {
			return fail(f.getMessage());
		}
	}

	// ---- envelope and parameters ----
	static JsonObject fail(String info) {
		JsonObject o = new JsonObject();
		o.addProperty("status", "0");
		o.addProperty("info", info);
		return o;
	}

	static JsonObject ok(String info, JsonElement content) {
		JsonObject o = new JsonObject();
		o.addProperty("status", "1");
		o.addProperty("info", info);
		if (content != null) o.add("content", content);
		return o;
	}

	static JsonObject okC(String info, JsonElement content) {
		JsonObject o = ok(info, null);
		o.add("Content", content);
		return o;
	}

	static JsonObject with(JsonObject o, String key, Object v) {
		o.add(key, v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(String.valueOf(v)));
		return o;
	}

	Member need(Req r) {
		if (r.m == null) throw new Fail("请先登录");
		return r.m;
	}

	static String str(JsonObject p, String... keys) {
		for (String k : keys) {
			JsonElement e = p.get(k);
			if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
		}
		return "";
	}

	static int num(JsonObject p, int def, String... keys) {
		for (String k : keys) {
			try {
				if (p.has(k) && !p.get(k).isJsonNull()) return (int) p.get(k).getAsDouble();
			} catch (RuntimeException e) {
				return def;
			}
		}
		return def;
	}

	static boolean bool(JsonObject p, boolean def, String... keys) {
		String s = str(p, keys);
		return s.isEmpty() ? def : s.equals("true") || s.equals("1");
	}

	static <T> List<T> page(List<T> l, int page, int count) {
		page = Math.max(1, page);
		count = count > 0 ? count : Math.max(1, l.size());
		int from = Math.min(l.size(), (page - 1) * count);
		return l.subList(from, Math.min(l.size(), from + count));
	}

	static <T> List<T> page(Req r, List<T> l, int count) {
		return page(l, num(r.p, 1, "Page", "page"), num(r.p, count, "Count", "count"));
	}

	static JsonArray array(List<? extends JsonElement> l) {
		JsonArray a = new JsonArray();
		l.forEach(a::add);
		return a;
	}

	// ---- members ----
	private JsonObject code(Req r, boolean forget) {
		String phone = str(r.p, "phonenumber");
		if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
		if (forget && db.member(phone) == null) throw new Fail("该手机号未注册");
		String code = String.format("%06d", random.nextInt(1000000));
		db.codes.put(phone, code);
		System.out.println("[stub server] verification code for " + phone + ": " + code);
		return ok("验证码已发送", null);
	}

	private void checkCode(String phone, String code) {
		if (code.isEmpty() || !code.equals(db.codes.get(phone))) throw new Fail("验证码错误");
		db.codes.remove(phone);
	}

	private JsonObject user(Member m) {
		JsonObject o = new JsonObject();
		o.addProperty("id", m.id);
		o.addProperty("username", m.phone);
		o.addProperty("name", m.name);
		o.addProperty("point", m.point);
		o.addProperty("avatar", db.abs(m.avatar));
		return o;
	}

	private JsonObject register(Req r) {
		String phone = str(r.p, "phonenumber"), pwd = str(r.p, "password");
		// the app shows its "phone taken" text for exactly this info
		if (db.member(phone) != null) throw new Fail("E-mail已被注册");
		if (pwd.isEmpty()) throw new Fail("请输入密码");
		checkCode(phone, str(r.p, "authorcode"));
		Member m = new Member();
		m.id = db.seq++;
		m.phone = phone;
		m.password = pwd.toLowerCase();
		m.name = phone;
		db.members.add(m);
		return ok("注册成功", user(m));
	}

	private JsonObject login(Req r) {
		Member m = db.member(str(r.p, "username"));
		if (m == null || !m.password.equalsIgnoreCase(str(r.p, "password"))) throw new Fail("用户名或密码错误");
		String uuid = UUID.randomUUID().toString();
		db.sessions.put(uuid, m.id);
		return with(ok("登录成功", user(m)), "UUID", uuid);
	}

	private JsonObject findpassword(Req r) {
		String phone = str(r.p, "username"), pwd = str(r.p, "password");
		Member m = db.member(phone);
		if (m == null) throw new Fail("该手机号未注册");
		if (pwd.isEmpty()) throw new Fail("请输入密码");
		checkCode(phone, str(r.p, "authorcode"));
		m.password = pwd.toLowerCase();
		return ok("密码重置成功", null);
	}

	private JsonObject personedit(Req r) {
		Member m = need(r);
		String name = str(r.p, "name");
		if (name.isEmpty()) throw new Fail("请输入名称");
		m.name = name;
		if (!str(r.p, "avatar").isEmpty()) m.avatar = str(r.p, "avatar");
		return ok("修改成功", user(m));
	}

	private JsonObject updatePayPasswd(Req r) {
		Member m = need(r);
		String np = str(r.p, "paypasswd");
		if (!np.matches("\\d{6}")) throw new Fail("支付密码须为6位数字");
		m.payPassword = np;
		return ok("支付密码设置成功", null);
	}

	private JsonObject addDeliveryCenter(Req r) {
		Member m = need(r);
		Centre c = db.centre(num(r.p, -1, "deliveryId"));
		if (c == null) throw new Fail("提货点不存在");
		m.centre = c.id;
		return ok("提货点设置成功", null);
	}

	/** Areas whose name fits the asked area (e.g. "山东省临沂市"), each with its centres under "deiverys" (sic). */
	private JsonObject deliveryCenter(Req r) {
		String q = str(r.p, "area");
		JsonArray out = new JsonArray();
		for (Area a : db.areas) {
			if (!(q.isEmpty() || a.full_name.contains(q) || q.contains(a.name))) continue;
			JsonArray items = new JsonArray();
			for (Centre c : db.centres) {
				if (c.area != a.id) continue;
				JsonObject o = gson.toJsonTree(c).getAsJsonObject();
				o.addProperty("create_date", Db.day(db.t0));
				o.addProperty("modify_date", Db.day(db.t0));
				o.addProperty("area_name", a.full_name);
				o.addProperty("area", a.name);
				o.addProperty("isDefalut", r.m != null && r.m.centre == c.id);
				items.add(o);
			}
			if (items.size() == 0) continue;
			JsonObject o = new JsonObject();
			o.addProperty("areaid", a.id);
			o.addProperty("area", a.name);
			o.add("deiverys", items);
			out.add(o);
		}
		return ok("", out);
	}

	private JsonObject qiandao(Req r) {
		Member m = need(r);
		long now = System.currentTimeMillis();
		if (m.signs.contains(Db.day(now))) throw new Fail("今天已经签到过了");
		m.signs.add(Db.day(now));
		m.point += 5;
		JsonArray days = new JsonArray();
		String month = Db.day(now).substring(0, 8);
		for (String d : m.signs) if (d.startsWith(month)) days.add(Integer.parseInt(d.substring(8)));
		JsonObject c = new JsonObject();
		c.addProperty("point", m.point);
		c.add("days", days);
		return with(with(ok("签到成功，积分+5", c), "point", m.point), "days", days);
	}

	// ---- catalogue ----
	private List<Goods> storeGoods(int store) {
		return db.goods.stream().filter(g -> g.store == store).collect(Collectors.toList());
	}

	static List<Goods> sorted(List<Goods> l, String orderby, boolean desc) {
		Comparator<Goods> c = orderby.equals("price") ? Comparator.comparingDouble(g -> Double.parseDouble(g.price))
				: orderby.equals("sales") ? Comparator.comparingInt(g -> g.sales)
				: orderby.equals("is_top") ? Comparator.comparingInt(g -> g.is_top) : Comparator.comparingInt(g -> 0);
		List<Goods> out = new ArrayList<>(l);
		out.sort((desc ? c.reversed() : c).thenComparingInt(g -> g.id));
		return out;
	}

	private List<Goods> filter(Req r) {
		int classify = num(r.p, 0, "classify");
		return db.goods.stream().filter(g -> db.inCategory(g, classify)).collect(Collectors.toList());
	}

	private JsonArray goodsList(Req r, List<Goods> l, int count) {
		return array(page(r, l, count).stream().map(g -> db.goodsJson(g, r.m)).collect(Collectors.toList()));
	}

	private Goods findGoods(java.util.function.Predicate<Goods> p) {
		return db.goods.stream().filter(p).findFirst().orElseThrow(() -> new Fail("商品不存在"));
	}

	private JsonObject stores(Req r) {
		List<Store> l = new ArrayList<>(db.stores);
		l.sort(Comparator.comparingInt((Store s) -> -s.is_top).thenComparingInt(s -> s.id));
		JsonArray a = new JsonArray();
		for (Store s : page(r, l, 10))
			a.add(db.storeJson(s, r.m, page(sorted(storeGoods(s.id), "is_top", true), 1, 3)));
		return ok("", a);
	}

	private JsonObject storeDetails(Req r) {
		Store s = db.store(num(r.p, -1, "storeId"));
		if (s == null) throw new Fail("店铺不存在");
		int classify = num(r.p, 0, "classify");
		List<Goods> l = storeGoods(s.id).stream().filter(g -> db.inCategory(g, classify)).collect(Collectors.toList());
		l = sorted(l, str(r.p, "orderby"), !"asc".equals(str(r.p, "direction")));
		return ok("", db.storeJson(s, r.m, page(r, l, 8)));
	}

	private JsonObject adlist(Req r) {
		JsonArray a = new JsonArray();
		for (Ad ad : db.ads) {
			if (ad.type != num(r.p, 3, "type")) continue;
			JsonObject o = new JsonObject();
			o.addProperty("path", db.abs(ad.path));
			o.addProperty("url", ad.product ? ad.url : db.abs(ad.url));
			o.addProperty("product", ad.product);
			a.add(o);
		}
		return ok("", a);
	}

	/** {} gives the districts of the city; {"full_name"} the parts of the named area. */
	private JsonObject areas(Req r) {
		String q = str(r.p, "full_name");
		Area target = db.areas.stream().filter(a -> q.isEmpty() ? a.parent == 0 : a.name.equals(q) || a.full_name.equals(q))
				.findFirst().orElse(null);
		JsonArray out = new JsonArray();
		if (target != null)
			for (Area a : db.areas) if (a.parent == target.id) out.add(gson.toJsonTree(a));
		return okC("", out);
	}

	private JsonObject categorys(Req r) {
		int parent = num(r.p, 0, "Treepath");
		JsonArray a = new JsonArray();
		for (Category c : db.categories) {
			if (c.parent != parent) continue;
			JsonObject o = gson.toJsonTree(c).getAsJsonObject();
			o.addProperty("treepath", c.parent == 0 ? "," : "," + c.parent + ",");
			o.addProperty("grade", c.parent == 0 ? 0 : 1);
			a.add(o);
		}
		return ok("", a);
	}

	/** Price_order / Sales_order: 1 ascending, 0 descending; without either, best sellers first. */
	private JsonObject hotgoods(Req r) {
		List<Goods> l = filter(r);
		if (r.p.has("Price_order")) l = sorted(l, "price", num(r.p, 0, "Price_order") == 0);
		else l = sorted(l, "sales", !r.p.has("Sales_order") || num(r.p, 0, "Sales_order") == 0);
		return ok("", goodsList(r, l, 8));
	}

	private JsonObject goodsDetails(Req r, Goods g) {
		return with(ok("", db.goodsJson(g, r.m)), "totalQty", db.cartTotal(r.m));
	}

	private int joined(GroupBuy gb) {
		long begin = db.t0 + gb.beginHours * Db.HOUR;
		return gb.joined + (int) db.orders.stream().filter(o -> o.created >= begin && o.lines.stream().anyMatch(l -> l.goods == gb.product)).count();
	}

	private JsonObject groupJson(GroupBuy gb, JsonObject o) {
		Goods g = db.goods(gb.product);
		o.addProperty("id", gb.id);
		o.addProperty("product_id", g.id);
		o.addProperty("image", db.abs(g.image));
		o.addProperty("full_name", g.full_name);
		o.addProperty("unit", g.unit);
		o.addProperty("weight", g.weight);
		o.addProperty("stock", g.stock);
		o.addProperty("market_price", g.price);
		o.addProperty("price", gb.price);
		o.addProperty("groupprice", gb.price);
		o.addProperty("group_buying_name", gb.name);
		o.addProperty("person", gb.person);
		o.addProperty("current_person", joined(gb));
		o.add("begin_date", Db.date(db.t0 + gb.beginHours * Db.HOUR));
		o.add("end_date", Db.date(db.t0 + gb.endHours * Db.HOUR));
		return o;
	}

	private JsonObject listGroupBuying(Req r) {
		long now = System.currentTimeMillis();
		List<JsonObject> l = db.groupBuys.stream().filter(gb -> db.t0 + gb.endHours * Db.HOUR > now)
				.map(gb -> groupJson(gb, new JsonObject())).collect(Collectors.toList());
		return ok("", array(page(r, l, 30)));
	}

	private JsonObject detailGroupBuying(Req r) {
		GroupBuy gb = db.groupBuys.stream().filter(x -> x.id == num(r.p, -1, "id")).findFirst().orElseThrow(() -> new Fail("团购不存在"));
		Goods g = db.goods(gb.product);
		JsonObject o = groupJson(gb, db.goodsJson(g, r.m));
		o.addProperty("cost", g.price);
		o.addProperty("iscollected", r.m != null && r.m.goodsCollects.contains(g.id) ? 1 : 0);
		o.addProperty("brand", db.store(g.store).store_name);
		o.addProperty("product_category", db.category(g.category).name);
		o.addProperty("memo", "");
		o.addProperty("prefix", "");
		o.addProperty("price_expression", "");
		return with(ok("", o), "totalQty", db.cartTotal(r.m));
	}

	/** type "1" searches stores, anything else goods. */
	private JsonObject searcher(Req r) {
		String key = str(r.p, "content").trim();
		if (key.isEmpty()) throw new Fail("请输入关键字");
		JsonArray a = new JsonArray();
		if (str(r.p, "type").equals("1")) {
			for (Store s : db.stores)
				if (s.store_name.contains(key) || s.store_summary.contains(key)) a.add(db.storeJson(s, r.m, List.of()));
		} else {
			for (Goods g : db.goods)
				if (g.name.contains(key) || g.full_name.contains(key)) a.add(db.goodsJson(g, r.m));
		}
		return ok("", a);
	}

	private JsonObject commentJson(Comment c) {
		JsonObject o = gson.toJsonTree(c).getAsJsonObject();
		o.addProperty("image", db.abs(c.image));
		o.add("create_date", Db.date(c.created));
		return o;
	}

	private JsonObject commentlist(Req r) {
		int goods = num(r.p, -1, "Goodsid"), lo = num(r.p, 0, "initialScore"), hi = num(r.p, 5, "endScore");
		List<JsonObject> l = db.comments.stream().filter(c -> c.goods == goods && c.desc_score >= lo && c.desc_score <= hi)
				.sorted(Comparator.comparingLong((Comment c) -> -c.created)).map(this::commentJson).collect(Collectors.toList());
		return ok("", array(page(r, l, 20)));
	}

	// ---- member data ----
	private JsonObject addcar(Req r) {
		Member m = need(r);
		Goods g = db.goods(num(r.p, -1, "product"));
		int q = num(r.p, 1, "quantity");
		if (g == null) throw new Fail("商品不存在");
		if (!g.marketable) throw new Fail("该商品已下架");
		if (q <= 0) throw new Fail("请选择购买数量");
		int have = m.cart.getOrDefault(g.id, 0);
		if (have + q > g.stock) throw new Fail("库存不足");
		m.cart.put(g.id, have + q);
		return with(ok("加入购物车成功", null), "totalQty", db.cartTotal(m));
	}

	/** Cart items grouped by store: [{id, store_name, checked, children:[goods + quantity, thumbnail]}]. */
	private JsonObject carlist(Req r) {
		Member m = need(r);
		Map<Integer, JsonArray> byStore = new LinkedHashMap<>();
		m.cart.forEach((id, q) -> {
			Goods g = db.goods(id);
			JsonObject c = db.goodsJson(g, m);
			c.addProperty("quantity", q);
			c.addProperty("thumbnail", db.abs(g.image));
			c.addProperty("checked", false);
			byStore.computeIfAbsent(g.store, k -> new JsonArray()).add(c);
		});
		List<JsonObject> groups = new ArrayList<>();
		byStore.forEach((id, children) -> {
			JsonObject s = new JsonObject();
			s.addProperty("id", id);
			s.addProperty("store_name", db.store(id).store_name);
			s.addProperty("store_logo", db.abs(db.store(id).store_logo));
			s.addProperty("checked", false);
			s.add("children", children);
			groups.add(s);
		});
		return with(ok("", array(page(r, groups, 30))), "totalQty", db.cartTotal(m));
	}

	private JsonObject delectegoods(Req r) {
		Member m = need(r);
		if (m.cart.remove(num(r.p, -1, "goodsid")) == null) throw new Fail("购物车中没有该商品");
		return with(ok("删除成功", null), "totalQty", db.cartTotal(m));
	}

	/** type 0 collects the store, type 1 follows it; isCancel 1 undoes either. */
	private JsonObject collect(Req r) {
		Member m = need(r);
		Store s = db.store(num(r.p, -1, "storeId"));
		if (s == null) throw new Fail("店铺不存在");
		boolean follow = num(r.p, 0, "type") == 1, cancel = num(r.p, 0, "isCancel") == 1;
		java.util.Set<Integer> set = follow ? m.storeAttentions : m.storeCollects;
		if (cancel) set.remove(s.id);
		else set.add(s.id);
		return ok((cancel ? "已取消" : "") + (follow ? "关注" : "收藏") + (cancel ? "" : "成功"), null);
	}

	/** Type 0 collects the goods, Type 1 uncollects them. */
	private JsonObject productcollect(Req r) {
		Member m = need(r);
		Goods g = db.goods(num(r.p, -1, "Product"));
		if (g == null) throw new Fail("商品不存在");
		boolean cancel = num(r.p, 0, "Type") == 1;
		if (cancel) m.goodsCollects.remove(g.id);
		else m.goodsCollects.add(g.id);
		return ok(cancel ? "已取消收藏" : "收藏成功", null);
	}

	/** Type 0: collected stores; Type 1: collected goods. */
	private JsonObject collectstores(Req r) {
		Member m = need(r);
		List<JsonObject> l = new ArrayList<>();
		if (num(r.p, 0, "Type") == 1) for (int id : m.goodsCollects) l.add(db.goodsJson(db.goods(id), m));
		else for (int id : m.storeCollects) l.add(db.storeJson(db.store(id), m, page(storeGoods(id), 1, 3)));
		return ok("", array(page(r, l, 10)));
	}

	private JsonObject adresss(Req r) {
		List<Address> l = new ArrayList<>(need(r).addresses);
		l.sort(Comparator.comparing((Address a) -> !a.is_default));
		return okC("", gson.toJsonTree(l));
	}

	private static void makeDefault(Member m, Address a) {
		for (Address x : m.addresses) x.is_default = x == a;
	}

	private JsonObject addAdress(Req r) {
		Member m = need(r);
		Address a = new Address();
		a.consignee = str(r.p, "consignee");
		a.phone = str(r.p, "phone");
		a.address = str(r.p, "address");
		a.zip_code = str(r.p, "zip_code");
		a.area_name = str(r.p, "areaName", "area_name");
		if (a.consignee.isEmpty() || a.phone.isEmpty() || a.address.isEmpty()) throw new Fail("请填写完整的收货信息");
		if (!a.phone.matches("\\d{11}")) throw new Fail("手机号格式错误");
		a.id = db.seq++;
		m.addresses.add(a);
		if (bool(r.p, false, "is_default") || m.addresses.size() == 1) makeDefault(m, a);
		return ok("添加成功", gson.toJsonTree(a));
	}

	private Address address(Member m, long id) {
		return m.addresses.stream().filter(a -> a.id == id).findFirst().orElseThrow(() -> new Fail("地址不存在"));
	}

	/** Only the fields sent non-empty change; is_default true makes it the one default, false clears it. */
	private JsonObject updateAdress(Req r) {
		Member m = need(r);
		Address a = address(m, num(r.p, -1, "id"));
		if (!str(r.p, "consignee").isEmpty()) a.consignee = str(r.p, "consignee");
		if (!str(r.p, "phone").isEmpty()) {
			if (!str(r.p, "phone").matches("\\d{11}")) throw new Fail("手机号格式错误");
			a.phone = str(r.p, "phone");
		}
		if (!str(r.p, "zip_code").isEmpty()) a.zip_code = str(r.p, "zip_code");
		if (!str(r.p, "address").isEmpty()) a.address = str(r.p, "address");
		if (!str(r.p, "areaName", "area_name").isEmpty()) a.area_name = str(r.p, "areaName", "area_name");
		if (r.p.has("is_default")) {
			if (bool(r.p, false, "is_default")) makeDefault(m, a);
			else a.is_default = false;
		}
		return ok("修改成功", gson.toJsonTree(a));
	}

	private JsonObject deleteAdress(Req r) {
		Member m = need(r);
		Address a = address(m, num(r.p, -1, "id"));
		m.addresses.remove(a);
		if (a.is_default && !m.addresses.isEmpty()) makeDefault(m, m.addresses.get(0));
		return ok("删除成功", null);
	}

	private boolean usable(Coupon c, Member m) {
		long now = System.currentTimeMillis();
		return c.is_enabled && !m.usedCoupons.contains(c.id) && now >= db.t0 + c.beginDays * Db.DAY && now <= db.t0 + c.endDays * Db.DAY;
	}

	/** The member's coupons; is_enabled is false once used or out of date. */
	private JsonObject listCoupon(Req r) {
		Member m = need(r);
		List<JsonObject> l = new ArrayList<>();
		for (int id : m.coupons) {
			Coupon c = db.coupon(id);
			JsonObject o = gson.toJsonTree(c).getAsJsonObject();
			o.addProperty("is_enabled", usable(c, m));
			o.add("begin_date", Db.date(db.t0 + c.beginDays * Db.DAY));
			o.add("end_date", Db.date(db.t0 + c.endDays * Db.DAY));
			l.add(o);
		}
		return ok("", array(page(r, l, 20)));
	}

	private JsonObject getCoupon(Req r) {
		Member m = need(r);
		Coupon c = db.coupon(num(r.p, -1, "id"));
		if (c == null) throw new Fail("优惠券不存在");
		if (m.coupons.contains(c.id)) throw new Fail("您已领取过该优惠券");
		m.coupons.add(c.id);
		return ok("领取成功", null);
	}

	private void msg(Member m, int type, int contentId, String title, String content) {
		Msg g = new Msg();
		g.id = db.seq++;
		g.message_type = type;
		g.content_id = contentId;
		g.title = title;
		g.content = content;
		g.created = System.currentTimeMillis();
		m.messages.add(g);
	}

	/** Newest first; for an order message the status follows the order, for a coupon message receive = claimed. */
	private JsonObject message(Req r) {
		Member m = need(r);
		List<JsonObject> l = new ArrayList<>();
		List<Msg> msgs = new ArrayList<>(m.messages);
		msgs.sort(Comparator.comparingLong((Msg g) -> -g.created));
		for (Msg g : msgs) {
			JsonObject o = gson.toJsonTree(g).getAsJsonObject();
			Order ord = g.message_type == 0 ? db.order(m, g.content_id) : null;
			int status = ord != null ? ord.status : g.message_type == 1 && m.coupons.contains(g.content_id) ? 1 : g.conetent_status;
			o.addProperty("conetent_status", status);
			o.addProperty("content_status", status);
			o.addProperty("receive", g.message_type == 1 && m.coupons.contains(g.content_id) ? 1 : 0);
			o.addProperty("storeImage", ord != null ? db.abs(db.store(db.goods(ord.lines.get(0).goods).store).store_logo) : "");
			o.add("modifyDate", Db.date(g.created));
			l.add(o);
		}
		return ok("", array(l));
	}

	private JsonObject shareJson(Share s) {
		JsonObject o = gson.toJsonTree(s).getAsJsonObject();
		o.addProperty("support_count", String.valueOf(s.support));
		o.addProperty("avatar", db.abs(s.avatar));
		o.addProperty("image", db.abs(s.image));
		o.add("create_date", Db.date(s.created));
		return o;
	}

	private JsonObject shares(Req r, Member mine) {
		List<JsonObject> l = db.shares.stream().filter(s -> mine == null || s.member == mine.id)
				.sorted(Comparator.comparingLong((Share s) -> -s.created)).map(this::shareJson).collect(Collectors.toList());
		return ok("", array(page(r, l, 8)));
	}

	/** A photo share of goods the member has received (order status 4 or 6). */
	private JsonObject shareorder(Req r) {
		Member m = need(r);
		Goods g = db.goods(num(r.p, -1, "Product"));
		String image = str(r.p, "Image");
		if (g == null) throw new Fail("商品不存在");
		if (image.isEmpty()) throw new Fail("请上传图片");
		boolean bought = db.orders.stream().anyMatch(o -> o.member == m.id && (o.status == 4 || o.status == 6)
				&& o.lines.stream().anyMatch(l -> l.goods == g.id));
		if (!bought) throw new Fail("收货后才能晒单");
		Share s = new Share();
		s.id = db.seq++;
		s.product = g.id;
		s.member = m.id;
		s.member_name = m.name;
		s.avatar = m.avatar;
		s.image = image;
		s.content = g.full_name;
		s.created = System.currentTimeMillis();
		db.shares.add(s);
		return ok("晒单成功", shareJson(s));
	}

	/** mHttpMaster: the share detail as a flat object (ShaiDetail keys). */
	private JsonObject shaiDetail(Req r) {
		Share s = db.shares.stream().filter(x -> x.id == num(r.p, -1, "id")).findFirst().orElseThrow(() -> new Fail("晒单不存在"));
		JsonObject o = ok("", null);
		o.addProperty("id", s.id);
		o.addProperty("product", s.product);
		o.addProperty("img_default", db.abs(s.image));
		o.addProperty("title", db.goods(s.product).full_name);
		o.addProperty("add_time", String.format("%tF %<tR", s.created));
		o.addProperty("content", s.content);
		o.addProperty("member_name", s.member_name);
		o.addProperty("comment_num", String.valueOf(db.comments.stream().filter(c -> c.goods == s.product).count()));
		return o;
	}

	/** Multipart (first file part) or raw body; the file is kept and served at the URL answered. */
	private JsonObject upload(Req r) {
		byte[] data = r.body;
		String name = "";
		int b = r.contentType.indexOf("boundary=");
		if (b >= 0) {
			String boundary = "--" + r.contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
			String s = new String(r.body, StandardCharsets.ISO_8859_1);
			int f = s.indexOf("filename=\"");
			if (f < 0) throw new Fail("没有文件");
			name = s.substring(f + 10, s.indexOf('"', f + 10));
			int start = s.indexOf("\r\n\r\n", f) + 4, end = s.indexOf("\r\n" + boundary, start);
			data = java.util.Arrays.copyOfRange(r.body, start, end < 0 ? r.body.length : end);
		}
		if (data.length == 0) throw new Fail("没有文件");
		String ext = name.matches(".*\\.\\w+$") ? name.substring(name.lastIndexOf('.')).toLowerCase()
				: r.contentType.contains("png") ? ".png" : ".jpg";
		String path = "/upload/" + db.seq++ + ext;
		db.uploads.put(path, data);
		return with(ok("上传成功", new JsonPrimitive(db.abs(path))), "url", db.abs(path));
	}

	// ---- orders ----
	/** Goods id -> quantity from "carlist" (the cart groups), "goods" [{id, quantity}] or "ids"; quantity defaults to the cart's. */
	private LinkedHashMap<Integer, Integer> items(JsonObject p, Member m) {
		LinkedHashMap<Integer, Integer> items = new LinkedHashMap<>();
		JsonElement e = p.has("carlist") ? p.get("carlist") : p.has("goods") ? p.get("goods") : p.get("ids");
		if (e != null && e.isJsonPrimitive()) {
			String s = e.getAsString().trim();
			e = s.startsWith("[") ? JsonParser.parseString(s) : new JsonArray();
			if (!s.startsWith("[")) for (String id : s.split(",")) if (!id.trim().isEmpty()) e.getAsJsonArray().add(id.trim());
		}
		if (e == null || !e.isJsonArray()) return items;
		for (JsonElement x : e.getAsJsonArray()) {
			List<JsonElement> lines = new ArrayList<>();
			if (x.isJsonObject() && x.getAsJsonObject().has("children")) x.getAsJsonObject().getAsJsonArray("children").forEach(lines::add);
			else lines.add(x);
			for (JsonElement l : lines) {
				JsonObject o = l.isJsonObject() ? l.getAsJsonObject() : new JsonObject();
				if (!l.isJsonObject()) o.add("id", l);
				if (o.has("checked") && !bool(o, true, "checked")) continue;
				int id = num(o, -1, "id", "product", "goodsid");
				items.put(id, num(o, m.cart.getOrDefault(id, 0), "quantity"));
			}
		}
		return items;
	}

	/**
	 * Creates one order from the goods sent (see items), with "addressId" (else the default
	 * address), "deliveryId" (else the member's centre), "couponId", "memo" and "isOnline" (true:
	 * status 1 to pay; false = cash on delivery: status 2 to ship; "payMethod" 2 also means
	 * on delivery). The goods leave the cart.
	 */
	private JsonObject ordercommit(Req r) {
		Member m = need(r);
		LinkedHashMap<Integer, Integer> items = items(r.p, m);
		if (items.isEmpty()) throw new Fail("请选择要结算的商品");
		Order o = new Order();
		double sum = 0, couponBase = 0;
		Coupon c = db.coupon(num(r.p, 0, "couponId", "couponid"));
		for (Map.Entry<Integer, Integer> it : items.entrySet()) {
			Goods g = db.goods(it.getKey());
			if (g == null) throw new Fail("商品不存在");
			if (!g.marketable) throw new Fail(g.name + "已下架");
			if (it.getValue() <= 0) throw new Fail("请选择购买数量");
			if (it.getValue() > g.stock) throw new Fail(g.name + "库存不足");
			Line l = new Line();
			l.goods = g.id;
			l.quantity = it.getValue();
			l.price = g.price;
			o.lines.add(l);
			sum += Double.parseDouble(g.price) * l.quantity;
			if (c != null && (c.store_id == 0 || c.store_id == g.store)) couponBase += Double.parseDouble(g.price) * l.quantity;
		}
		long aid = num(r.p, -1, "addressId", "adressId", "address_id");
		Address a = m.addresses.stream().filter(x -> aid >= 0 ? x.id == aid : x.is_default).findFirst().orElse(null);
		if (a == null) throw new Fail("请选择收货地址");
		o.centre = num(r.p, (int) m.centre, "deliveryId", "deliveryCenterId");
		if (o.centre > 0 && db.centre(o.centre) == null) throw new Fail("提货点不存在");
		if (num(r.p, 0, "couponId", "couponid") > 0) {
			if (c == null || !m.coupons.contains(c.id) || !usable(c, m)) throw new Fail("优惠券不可用");
			if (couponBase == 0) throw new Fail("优惠券不适用于所选商品");
			o.coupon = c.id;
			o.discount = Db.money(Math.min(c.minimum_price, couponBase));
			m.usedCoupons.add(c.id);
		}
		o.id = db.seq++;
		o.member = m.id;
		o.created = System.currentTimeMillis();
		o.sn = String.format("%tY%<tm%<td%04d", o.created, o.id);
		o.online = bool(r.p, true, "isOnline") && num(r.p, 1, "payMethod", "paymethod") != 2;
		o.status = o.online ? 1 : 2;
		o.memo = str(r.p, "memo");
		o.consignee = a.consignee;
		o.phone = a.phone;
		o.address = a.area_name + a.address;
		for (Line l : o.lines) {
			Goods g = db.goods(l.goods);
			g.stock -= l.quantity;
			g.sales += l.quantity;
			m.cart.remove(g.id);
		}
		db.orders.add(o);
		msg(m, 0, o.id, "订单已提交", "订单" + o.sn + "已提交，共" + o.lines.size() + "件商品");
		JsonObject out = db.orderJson(o);
		out.addProperty("name", o.consignee);
		return ok("下单成功", out);
	}

	private static boolean ofType(Order o, int type) {
		return type == 0 || (type == 5 ? o.status == 5 || o.status == 7 || o.status == 8 : o.status == type);
	}

	/** Type 0 all, 1 to pay, 2 to ship, 3 to receive, 4 to evaluate, 5 after-sales; type1..type5 count each. */
	private JsonObject orderlist(Req r) {
		Member m = need(r);
		int type = num(r.p, 0, "Type");
		List<Order> mine = db.orders.stream().filter(o -> o.member == m.id).sorted(Comparator.comparingInt((Order o) -> -o.id))
				.collect(Collectors.toList());
		List<JsonObject> l = mine.stream().filter(o -> ofType(o, type)).map(db::orderJson).collect(Collectors.toList());
		JsonObject out = ok("", array(page(r, l, 50)));
		for (int t = 1; t <= 5; t++) {
			int tt = t;
			out.addProperty("type" + t, mine.stream().filter(o -> ofType(o, tt)).count());
		}
		return out;
	}

	private Order order(Req r) {
		Order o = db.order(need(r), num(r.p, -1, "Orderid", "Oderid", "orderId", "id"));
		if (o == null) throw new Fail("订单不存在");
		return o;
	}

	private JsonObject move(Req r, int from, int to, String info, String refused) {
		Order o = order(r);
		if (o.status != from) throw new Fail(refused);
		o.status = to;
		if (to == 4) r.m.point += (int) db.total(o);
		return ok(info, null);
	}

	/** The seller ships (test API): to ship -> to receive. */
	void ship(int id) {
		Order o = db.orders.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new IllegalArgumentException("no order " + id));
		if (o.status != 2) throw new IllegalStateException("order " + id + " is not waiting to ship");
		o.status = 3;
		msg(db.member(o.member), 0, o.id, "订单已发货", "订单" + o.sn + "已发货，配送员" + db.courier.shippingName);
	}

	/** Cancelling an unpaid order gives back stock and coupon; orders being shipped or refunded stay. */
	private JsonObject deleteorder(Req r) {
		Order o = order(r);
		if (o.status == 2 || o.status == 3 || o.status == 7) throw new Fail("该订单当前不能删除");
		if (o.status == 1) {
			for (Line l : o.lines) {
				db.goods(l.goods).stock += l.quantity;
				db.goods(l.goods).sales -= l.quantity;
			}
			r.m.usedCoupons.remove(Integer.valueOf(o.coupon));
		}
		db.orders.remove(o);
		return ok(o.status == 1 ? "订单已取消" : "删除成功", null);
	}

	/** One goods line of a received order; when every line has its comment the order is done (6). */
	private JsonObject addcomment(Req r) {
		Order o = order(r);
		if (o.status != 4) throw new Fail("该订单不能评价");
		int product = num(r.p, -1, "product");
		Line line = o.lines.stream().filter(l -> l.goods == product && !l.commented).findFirst().orElseThrow(() -> new Fail("该商品已评价或不在订单中"));
		if (str(r.p, "content").trim().isEmpty()) throw new Fail("请填写评价内容");
		Comment c = new Comment();
		c.goods = product;
		c.order = o.id;
		c.name = r.m.name;
		c.content = str(r.p, "content");
		c.image = str(r.p, "image");
		c.desc_score = num(r.p, 5, "desc_score");
		c.server_score = num(r.p, 5, "server_score");
		c.quality_score = num(r.p, 5, "quality_score");
		c.logistics_score = num(r.p, 5, "logistics_score");
		c.created = System.currentTimeMillis();
		db.comments.add(c);
		line.commented = true;
		if (o.lines.stream().allMatch(l -> l.commented)) o.status = 6;
		return ok("评价成功", null);
	}

	/** Courier position (near the order's centre) as an escaped JSON string, plus shipping_info. */
	private JsonObject logistics(Req r) {
		Order o = order(r);
		if (o.status != 3 && o.status != 4 && o.status != 6) throw new Fail("订单尚未发货");
		Centre c = db.centre(o.centre) != null ? db.centre(o.centre) : db.centres.get(0);
		JsonObject pos = new JsonObject();
		pos.addProperty("latitude", c.latitude + (o.id % 10) * 0.001);
		pos.addProperty("longitude", c.longitude + (o.id % 10) * 0.001);
		pos.addProperty("time", String.format("%tF %<tR", System.currentTimeMillis()));
		pos.addProperty("content", o.status == 3 ? "正在派送" : "已签收");
		JsonArray track = new JsonArray();
		track.add(pos);
		JsonObject info = gson.toJsonTree(db.courier).getAsJsonObject();
		info.addProperty("sn", o.sn);
		return with(with(ok("", null), "logistics", track.toString()), "shipping_info", info);
	}

	/** Billing stand-in: unpaid unless a test set it paid; then the pay password (when set) is checked. */
	private JsonObject pay(Req r) {
		Order o = order(r);
		if (o.status != 1) throw new Fail("该订单无需支付");
		if (!db.paid) throw new Fail("未支付：支付未完成");
		if (!r.m.payPassword.isEmpty() && !r.m.payPassword.equals(str(r.p, "paypasswd", "payPasswd", "password")))
			throw new Fail("支付密码错误");
		o.status = 2;
		return ok("支付成功", db.orderJson(o));
	}
}
