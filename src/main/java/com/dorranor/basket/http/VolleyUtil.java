/*
 * Wraps one shared Volley request queue and turns each server call into an asynchronous JSON
 * request against the HOST base. Each public method builds a URL from HOST plus a fixed path. GET
 * calls add query parameters by plain string concatenation and go through requestNet, which sends
 * no body. POST calls go through requestPostNet, which sends the JSONObject as the body. Both
 * helpers subclass JsonObjectRequest inline so every request carries a UUID header, and callers
 * get the object through getInstance and receive either the parsed JSONObject or the error through
 * their own listeners.
 */
package com.dorranor.basket.http;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dorranor.basket.utils.SharedPreferencesUtils;
import com.dorranor.basket.utils.VegetableApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VolleyUtil {

	/**
	 * Created lazily by getInstance and never assigned again, so it holds a single object for the
	 * rest of the process.
	 */
	private static VolleyUtil instance;
	/**
	 * Built once in the constructor; every helper below enqueues onto it, and getmQueue exposes it
	 * so other code can add its own requests to the same queue.
	 */
	private RequestQueue mQueue;

	/**
	 * Read once, when the class is loaded: if the basket.host system property is set by then it
	 * replaces the default. Every path below begins with a slash, so the base must not end with
	 * one; for example, base plus "/config.jhtml" gives a single separator.
	 */
	public static final String HOST = System.getProperty("basket.host", "http://203.0.113.10:8080/VegetableBasket/app");

	private VolleyUtil(Context context) {
		// Volley sets up the queue's disk cache and network stack from the given context.
		mQueue = Volley.newRequestQueue(context);
		// Starts the dispatcher threads that take requests off the queue, so requests enqueued by
		// the helpers get sent.
		mQueue.start();
	}

	/**
	 * Only the Context passed on the first call is used; later calls return the same object and
	 * ignore their argument.
	 */
	public static VolleyUtil getInstance(Context context) {
		if (instance == null) {
			instance = new VolleyUtil(context);
		}

		return instance;
	}

	public RequestQueue getmQueue() {
		return mQueue;
	}

	/**
	 * Enqueues a GET with a null body and returns at once; the request runs on Volley's worker
	 * threads, and response or erroeListener is called later with the parsed JSONObject or the
	 * failure.
	 */
	private void requestNet(String url, Listener<JSONObject> response,
			ErrorListener erroeListener) {
		// Logs the full URL, query values included, under the cifer tag at error level.
		Log.e("cifer", "get url------>" + url);
		mQueue.add(new JsonObjectRequest(Method.GET, url, null, response,
				erroeListener) {

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				HashMap<String, String> headers = new HashMap<String, String>();

				headers.put("UUID", SharedPreferencesUtils.getUuid(VegetableApplication
								.getInstance()));
				Log.e("cifer", "headers" + headers);
				return headers;
			}
		});
	}

	/**
	 * Enqueues a POST whose body is jsonRequest serialized as JSON text; methods with nothing to
	 * send pass an empty JSONObject rather than null.
	 */
	private void requestPostNet(String url, JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		Log.e("cifer", "post url------>" + url);
		mQueue.add(new JsonObjectRequest(Method.POST, url, jsonRequest,
				response, erroeListener) {

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				HashMap<String, String> headers = new HashMap<String, String>();

				headers.put("UUID",
						SharedPreferencesUtils.getUuid(VegetableApplication
								.getInstance()));
				Log.e("cifer", "headers" + headers);
				return headers;
			}
		});
	}

	public void praiseList(String imageIds, Listener<JSONObject> response,
			ErrorListener erroeListener) {
		// Query values throughout this class are appended without URL encoding, so callers must
		// pass text that is already valid in a query string; a null argument is appended as the
		// literal text null.
		String url = HOST + "/getImages.action?imageIds=" + imageIds;
		requestNet(url, response, erroeListener);
	}

	public void systemMessage(String msgId, Listener<JSONObject> response,
			ErrorListener erroeListener) {
		String url = HOST + "/admessage.action?msgId=" + msgId;
		requestNet(url, response, erroeListener);
	}

	public void doLogin(JSONObject jsonRequest, Listener<JSONObject> response,
			ErrorListener erroeListener) {

		// Credentials travel only in the POST body, never in the URL.
		String url = HOST + "/login/login.jhtml";

		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void doGetAuthorCode(Listener<JSONObject> response,
			ErrorListener erroeListener) {

		// Takes no arguments; the only per-user data sent is the UUID header added by requestNet.
		String url = HOST + "/password/updateauthorcode.jhtml";

		requestNet(url, response, erroeListener);
	}
	
	public void getPointScale(Listener<JSONObject> response,
			ErrorListener erroeListener) {

		String url = HOST + "/config.jhtml";

		requestNet(url, response, erroeListener);
	}
	
	
	public void doGetLoginAuthorCode(Listener<JSONObject> response,
			ErrorListener erroeListener) {

		// Same shape as doGetAuthorCode, differing only in the path.
		String url = HOST + "/loginphone/uuidauthorcode.jhtml";

		requestNet(url, response, erroeListener);
	}

	public void doModifyPasswd(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		String url = HOST + "/password/update.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}
	
	public void doModifyLoginPhone(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		String url = HOST + "/loginphone/update.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void getAuthorcode(String phone_number,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		// This method and the next two send the same phonenumber query parameter and differ only
		// in the endpoint path.
		String url = HOST + "/register/authorcode.jhtml?phonenumber="
				+ phone_number;
		requestNet(url, response, erroeListener);
	}

	public void getForgetcode(String phone_number,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		String url = HOST + "/password/forgetauthorcode.jhtml?phonenumber="
				+ phone_number;
		requestNet(url, response, erroeListener);
	}

	public void getLoginAuthorcode(String phone_number,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		String url = HOST + "/loginphone/phoneauthorcode.jhtml?phonenumber="
				+ phone_number;
		requestNet(url, response, erroeListener);
	}

	public void doRegister(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		// Registration data is posted as given; no fields are added here.
		String url = HOST + "/register/register.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void findpassword(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		String url = HOST + "/password/findpassword.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	/**
	 * 修改登录手机号时检查验证码
	 * @param jsonRequest
	 * @param response
	 * @param erroeListener
	 */
	public void doCheckAuthorcode(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		// Unlike the code-request methods, this one uses POST, so the code travels in the JSON
		// body rather than in the URL.
		String url = HOST + "/loginphone/checkAuthorcode.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void doSearch(JSONObject jsonRequest, Listener<JSONObject> response,
			ErrorListener erroeListener) {

		String url = HOST + "/searcher.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void loadAD(int type, Listener<JSONObject> response,
			ErrorListener erroeListener) {

		// The int is appended in decimal; for example, type 2 gives "/adlist.jhtml?type=2".
		String url = HOST + "/adlist.jhtml" + "?type=" + type;
		requestNet(url, response, erroeListener);
	}

	public void listGroupBuying(int Page, Listener<JSONObject> response,
			ErrorListener erroeListener) {

		// Page size is fixed at 30 for this endpoint, while the other list calls fix Count at 10,
		// 20 or 8, so paging code must use the count that matches its endpoint.
		String url = HOST + "/listGroupBuying.jhtml" + "?Page=" + Page +"&Count=30";
		requestNet(url, response, erroeListener);
	}

	public void detailGroupBuying(int id, Listener<JSONObject> response,
			ErrorListener erroeListener) {

		String url = HOST + "/detailGroupBuying.jhtml" + "?id=" + id;
		requestNet(url, response, erroeListener);
	}

	public void loadMore(String Page, Listener<JSONObject> response,
			ErrorListener erroeListener) {
		// Page is a String here and is appended exactly as passed.
		String url = HOST + "/store.jhtml" + "?Page=" + Page + "&Count=10";
		requestNet(url, response, erroeListener);
	}

	public void doCollect(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {

		String url = HOST + "/collect.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void loadShopDetail(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {

		String url = HOST + "/storeDetails.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void loadProducts(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {

		String url = HOST + "/productList.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void loadGoodsDetails(String Goodsid, Listener<JSONObject> response,
			ErrorListener erroeListener) {

		String url = HOST + "/goodsDetails.jhtml" + "?Goodsid=" + Goodsid;
		requestNet(url, response, erroeListener);
	}

	public void loadCategorys(String Treepath, Listener<JSONObject> response,
			ErrorListener erroeListener) {

		String url = HOST + "/categorys.jhtml";
		// A null Treepath requests categorys.jhtml with no query; any non-null value is appended
		// as the Treepath parameter.
		if (Treepath != null)
			url = HOST + "/categorys.jhtml" + "?Treepath=" + Treepath;
		requestNet(url, response, erroeListener);
	}

	public void loadCommentlist(String Goodsid, int initialScore,
			int endScore, int Page, Listener<JSONObject> response,
			ErrorListener erroeListener) {

		// Example: Goodsid "12", initialScore 1, endScore 5 and Page 2 give
		// "/commentlist.jhtml?Goodsid=12&initialScore=1&endScore=5&Page=2&Count=20".
		String url = HOST + "/commentlist.jhtml" + "?Goodsid=" + Goodsid
				+ "&initialScore=" + initialScore + "&endScore=" + endScore
				+ "&Page=" + Page +"&Count=20";
		requestNet(url, response, erroeListener);
	}

	public void doUpload(JSONObject jsonRequest, Listener<JSONObject> response,
			ErrorListener erroeListener) {

		String url = HOST + "/upload.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void addComment(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {

		String url = HOST + "/addcomment.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void addCar(JSONObject jsonRequest, Listener<JSONObject> response,
			ErrorListener erroeListener) {

		String url = HOST + "/addcar.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void carList(JSONObject jsonRequest, Listener<JSONObject> response,
			ErrorListener erroeListener) {
		String url = HOST + "/carlist.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void delectegoods(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		String url = HOST + "/delectegoods.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void orderList(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {

		// This method and the order methods below pass the caller's JSON body through unchanged;
		// each differs only in its path.
		String url = HOST + "/orderlist.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void orderDetails(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {

		String url = HOST + "/orderDetails.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void deleteOrder(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {

		String url = HOST + "/deleteorder.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	// 确认收货
	public void confirmReceipt(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {

		String url = HOST + "/ordercomplete.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void orderCommit(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {

		String url = HOST + "/ordercommit.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void doPay(JSONObject jsonRequest, Listener<JSONObject> response,
			ErrorListener erroeListener) {

		String url = HOST + "/pay.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void getPayMethod(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		String url = HOST + "/paymethod.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void getShipMethod(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		String url = HOST + "/shippingmethod.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void getAdresss(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		String url = HOST + "/adresss.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void addAdress(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		String url = HOST + "/addAdress.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void getPoint(JSONObject jsonRequest, Listener<JSONObject> response,
			ErrorListener erroeListener) {
		String url = HOST + "/point.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void getAreas(JSONObject jsonRequest, Listener<JSONObject> response,
			ErrorListener erroeListener) {
		String url = HOST + "/areas.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void CollectStores(int Page, int Type,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		// Page and Type are appended around a fixed Count of 10.
		String url = HOST + "/collectstores.jhtml?Page=" + Page
				+ "&Count=10&Type=" + Type;
		requestNet(url, response, erroeListener);
	}

	public void getGoods(int Page, Listener<JSONObject> response,
			ErrorListener erroeListener) {
		String url = HOST + "/goodss.jhtml?Page=" + Page + "&Count=20";
		requestNet(url, response, erroeListener);
	}

	public void getHotGoods(int Type, int classify, int Price_order,
			int Sales_order, int Page, Listener<JSONObject> response,
			ErrorListener erroeListener) {
		// Page, Count, Type and classify are always sent; the two sort parameters are optional.
		String url = HOST + "/hotgoods.jhtml?Page=" + Page + "&Count=8&Type="
				+ Type + "&classify=" + classify;
		// A negative value leaves the parameter out. Example: Price_order -1 and Sales_order 0
		// give "...&classify=3&Sales_order=0" with no Price_order.
		if (Price_order >= 0) {
			url += "&Price_order=" + Price_order;
		}
		if (Sales_order >= 0) {
			url += "&Sales_order=" + Sales_order;
		}
		requestNet(url, response, erroeListener);
	}

	public void getCategorys(int Treepath, Listener<JSONObject> response,
			ErrorListener erroeListener) {
		String url = HOST + "/categorys.jhtml";
		// -1 is the value that means "no Treepath" in this int overload, where loadCategorys uses
		// null; any other value, negative or not, is appended.
		if (Treepath != -1) {
			url = HOST + "/categorys.jhtml" + "?Treepath=" + Treepath;
		}
		requestNet(url, response, erroeListener);
	}

	public void shareOrder(int Product, String Image,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		// Image is placed in the query string as is, so its text must already be valid in a URL.
		String url = HOST + "/shareorder.jhtml?Image=" + Image + "&Product="
				+ Product;
		requestNet(url, response, erroeListener);
	}

	public void listCoupon(int page, Listener<JSONObject> response,
			ErrorListener erroeListener) {
		// Uses lowercase page and count, unlike the Page and Count names of the other list
		// endpoints.
		String url = HOST + "/listCoupon.jhtml?page=" + page + "&count=20";
		requestNet(url, response, erroeListener);
	}

	public void shareOrders(String param, JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		// param is appended directly to HOST, so it must start with a slash; whatever it holds,
		// including any query string, is sent verbatim.
		requestPostNet(HOST + param, jsonRequest, response, erroeListener);
	}

	public void mineShareOrders(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		String url = HOST + "/mineshareorders.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}
	
	public void supporte(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		String url = HOST + "/supporte.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
		
	}

	public void productCollect(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		String url = HOST + "/productcollect.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void getPerson(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		String url = HOST + "/person.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void personEdit(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		String url = HOST + "/personedit.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void deleteAdress(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		String url = HOST + "/deleteAdress.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void updateAdress(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		String url = HOST + "/updateAdress.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void anotherLogin(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {

		String url = HOST + "/login/anotherLogin.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void boundAcount(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {

		String url = HOST + "/login/boundAcount.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void getToken(Listener<JSONObject> response,
			ErrorListener erroeListener) {
		Map<String, Object> map = new HashMap<String, Object>();
		String url = HOST + "/login/getToken.jhtml";
		// An empty map yields a JSONObject with no fields, so the body sent is "{}".
		requestPostNet(url, new JSONObject(map), response, erroeListener);
	}

	/**
	 * 清空购物车
	 * @param response
	 * @param erroeListener
	 */
	public void deleteShoppingCart(Listener<JSONObject> response,
			ErrorListener erroeListener) {
		Map<String, Object> map = new HashMap<String, Object>();
		String url = HOST + "/delectegoodsall.jhtml";
		// Same empty "{}" body as getToken; the server is given no item ids.
		requestPostNet(url, new JSONObject(map), response, erroeListener);
	}

	public void isAbounded(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {

		String url = HOST + "/login/isAbounded.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}
	
	public void logistics(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {

		String url = HOST + "/logistics.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}

	public void wxin(String url, Listener<JSONObject> response,
			ErrorListener erroeListener) {
		// The url is used exactly as given, without HOST, and still goes through requestNet, so it
		// receives the same UUID header as every other call.
		requestNet(url, response, erroeListener);
	}
	
	public void goodsSnDetails(String GoodsSn,
			Listener<JSONObject> response, ErrorListener erroeListener) {

		// GoodsSn is appended unencoded, like the other query values.
		String url = HOST + "/goodsSnDetails.jhtml?GoodsSn="+GoodsSn;
		requestNet(url, response, erroeListener);
	}
	
	public void getCoupon(int id,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		String url = HOST + "/getCoupon.jhtml?id="+id;
		requestNet(url, response, erroeListener);
	}
	
	public void listCoupon(String page,
			Listener<JSONObject> response, ErrorListener erroeListener) {
		// String overload of listCoupon; it builds the same URL, with page appended as passed.
		String url = HOST + "/listCoupon.jhtml?page=" + page + "&count=20";
		requestNet(url, response, erroeListener);
	}

	public void refunds(String Orderid,
			Listener<JSONObject> response, ErrorListener erroeListener) {

		Map<String, Object> map=new HashMap<String, Object>();
		// The id is trimmed and parsed before anything is enqueued. For example, " 42 " is sent as
		// the number 42 in {"Orderid":42}. Non-numeric text throws NumberFormatException and null
		// throws NullPointerException, and in both cases no request is made.
		map.put("Orderid",Integer.valueOf(Orderid.trim()));
		String url = HOST + "/refunds.jhtml";
		
		requestPostNet(url, new JSONObject(map), response, erroeListener);
	
	}
	
	public void reminder(String Orderid,
			Listener<JSONObject> response, ErrorListener erroeListener) {

		Map<String, Object> map=new HashMap<String, Object>();
		// Same parsing and failure cases as refunds; only the path differs.
		map.put("Orderid",Integer.valueOf(Orderid.trim()));
		String url = HOST + "/reminder.jhtml";
		
		requestPostNet(url, new JSONObject(map), response, erroeListener);
	
	}
	
	public void message(Listener<JSONObject> response, ErrorListener erroeListener) {
		String url = HOST + "/message.jhtml";
		// new JSONObject() gives the same "{}" body as the empty-map form used in getToken.
		requestPostNet(url, new JSONObject(), response, erroeListener);
	
	}
	
	
	public void deliveryCenter(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {

		String url = HOST + "/deliveryCenter.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}
	
	/**
	 * 修改配送中心
	 * @param jsonRequest
	 * @param response
	 * @param erroeListener
	 */
	public void updateMemberdeliveryCenter(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {

		// The update is posted to the addDeliveryCenter path with the caller's body unchanged.
		String url = HOST + "/addDeliveryCenter.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}
	
	/**
	 * 获取配送中心
	 * @param response
	 * @param erroeListener
	 */
	public void geteMemberdeliveryCenter(
			Listener<JSONObject> response, ErrorListener erroeListener) {

		String url = HOST + "/getDeliveryCenter.jhtml";
		// Plain GET with no query; the only per-user data sent is the UUID header.
		requestNet(url, response, erroeListener);
	}
	
	public void getPayToken(JSONObject jsonRequest, Listener<JSONObject> response,
			ErrorListener erroeListener) {

		String url = HOST + "/getPayToken.jhtml";
		// This and the next two payment calls post the caller's JSON body unchanged; each differs
		// only in its path.
		requestPostNet(url, jsonRequest, response, erroeListener);
	}
	
	public void doBaicaiyuanPay(JSONObject jsonRequest, Listener<JSONObject> response,
			ErrorListener erroeListener) {

		String url = HOST + "/baicaiyuanPay.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}
	
	/**
	 * 设置或修改支付密码
	 * @param jsonRequest
	 * @param response
	 * @param erroeListener
	 */
	public void doModifyPayPasswd(JSONObject jsonRequest,
			Listener<JSONObject> response, ErrorListener erroeListener) {

		// This path sits under /login like the other account calls, and the body is passed through
		// without added fields.
		String url = HOST + "/login/updatePayPasswd.jhtml";
		requestPostNet(url, jsonRequest, response, erroeListener);
	}
}
