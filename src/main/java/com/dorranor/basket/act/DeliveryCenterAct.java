/*
 * Shows delivery centers for the city the device is located in. initGps registers a GPSUtil
 * observer, and each location fix with a non-empty city posts a delivery-center request through
 * VolleyUtil. onResponse parses the reply into DeliveryCenter objects for two lists: the areas,
 * and the centers of the selected area. Area taps reload the center list; center taps do nothing
 * here.
 */
package com.dorranor.basket.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.model.DeliveryCenter;
import com.dorranor.basket.ui.adapter.AreasAdapter;
import com.dorranor.basket.ui.adapter.DeliverytCenterAdapter;
import com.dorranor.basket.utils.GPSUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryCenterAct extends SuperTextActivity implements Response.Listener<JSONObject>, Response.ErrorListener, AdapterView.OnItemClickListener {
	private ListView areas, deliverys;
	private AreasAdapter areasAdapter;
	/**
	 * Set only inside onResponse on the first reply; before that both lists have no rows, so row
	 * clicks cannot reach the handlers.
	 */
	private DeliverytCenterAdapter deliverytCenterAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClientContentView(R.layout.deliverycenteract);
		areas = (ListView) findViewById(R.id.areas);
		deliverys = (ListView) findViewById(R.id.deliverys);
		areas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Marks the tapped area selected, then hands its DeliveryCenter to the center
				// adapter to redraw.
				areasAdapter.setSelect(position);
				deliverytCenterAdapter.notifyDataSetChanged(areasAdapter.getSelectDeliveryCenter());
			}
		});
		deliverys.setOnItemClickListener(this);
		initGps();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	// 获取经纬度
	private void initGps() {
		GPSUtil gpsUtil = GPSUtil.getInstance(this);
		Log.e("DeliveryCenterAct", "start get gps info......");
		gpsUtil.initGPS(new GPSUtil.GPSObserver() {
			@Override
			public void LocationListener(BDLocation locations) {
				// A fix whose city is null or empty sends nothing, so the screen stays blank until
				// a fix with a city arrives.
				if (!TextUtils.isEmpty(locations.getCity())) {
					JSONObject json = new JSONObject();
					try {
						// The located city becomes the area field of the request body.
						json.put("area", locations.getCity());
						VolleyUtil.getInstance(DeliveryCenterAct.this).deliveryCenter(json, DeliveryCenterAct.this, DeliveryCenterAct.this);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			Log.d("DeliveryCenterAct", "response......" + response.toString());
			// Each element of content is one area with its own array of centers; any missing key
			// or wrong type throws JSONException, which abandons the whole parse and leaves the
			// lists as they were.
			JSONArray base = response.getJSONArray("content");
			List<DeliveryCenter> deliveryCenters = new ArrayList<DeliveryCenter>();
			for (int i = 0; i < base.length(); i++) {
				JSONObject areaJson = base.getJSONObject(i);
				long areaid = areaJson.getLong("areaid");
				String area = areaJson.getString("area");
				DeliveryCenter deliveryCenter = new DeliveryCenter(areaid, area);
				JSONArray jArray = areaJson.getJSONArray("deiverys");
				for (int j = 0; j < jArray.length(); j++) {
					JSONObject deliveryJson = jArray.getJSONObject(j);
					DeliveryCenter.DeliveryCenterItem deliveryItem = new DeliveryCenter.DeliveryCenterItem();
					deliveryItem.setId(deliveryJson.getLong("id"));
					deliveryItem.setCreate_date(deliveryJson.getString("create_date"));
					deliveryItem.setModify_date(deliveryJson.getString("modify_date"));
					deliveryItem.setAddress(deliveryJson.getString("address"));
					deliveryItem.setArea_name(deliveryJson.getString("area_name"));
					deliveryItem.setArea(deliveryJson.getString("area"));
					deliveryItem.setContact(deliveryJson.getString("contact"));
					deliveryItem.setMemo(deliveryJson.getString("memo"));
					deliveryItem.setMobile(deliveryJson.getString("mobile"));
					deliveryItem.setName(deliveryJson.getString("name"));
					deliveryItem.setPhone(deliveryJson.getString("phone"));
					deliveryItem.setZip_code(deliveryJson.getString("zip_code"));
					deliveryItem.setStartHours(deliveryJson.getString("startHours"));
					deliveryItem.setEndHours(deliveryJson.getString("endHours"));
					deliveryItem.setDefalut(deliveryJson.getBoolean("isDefalut"));
					// The area's default flag is overwritten once per center, so the last center
					// decides it: flags true then false leave the area false.
					deliveryCenter.setDefalut(deliveryJson.getBoolean("isDefalut"));
					deliveryCenter.addDeliveryCenterItem(deliveryItem);
				}
				deliveryCenters.add(deliveryCenter);
			}
			// Later replies do not replace an existing adapter, so only the first reply's areas
			// are listed.
			if (areasAdapter == null) {
				areasAdapter = new AreasAdapter(this, deliveryCenters);
			}
			if (deliverytCenterAdapter == null) {
				if (deliveryCenters.size() > 0) {
					deliverytCenterAdapter = new DeliverytCenterAdapter(this, deliveryCenters.get(0));
				} else {
					deliverytCenterAdapter = new DeliverytCenterAdapter(this, null);
				}
			}
			areas.setAdapter(areasAdapter);
			deliverys.setAdapter(deliverytCenterAdapter);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Registered only on deliverys; the branch is chosen by the id of the view passed in. The
		// areas case does the same selection as the anonymous area listener, and the deliverys
		// case does nothing.
		switch (view.getId()) {
		case R.id.areas: {
			areasAdapter.setSelect(position);
			deliverytCenterAdapter.notifyDataSetChanged(areasAdapter.getSelectDeliveryCenter());
			break;
		}
		case R.id.deliverys: {
			break;
		}
		}
	}

}
