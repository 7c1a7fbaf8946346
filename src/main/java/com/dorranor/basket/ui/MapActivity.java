/*
 * Shows the delivery position for one order on an AMap map, along with the courier's details and
 * the straight-line distance from the user's own location. onCreate sets up the map and reads the
 * order extras, then calls logistics, which posts the order id through VolleyUtil. A successful
 * reply goes to addMark, which draws the marker and fills the text views. The map drives location
 * through activate, onLocationChanged and deactivate, and both addMark and onLocationChanged call
 * setDistance. The state these paths share is targetLat, currentLat, aLocation and telNo, so the
 * distance text appears only once both a reply and a location fix have arrived.
 */
package com.dorranor.basket.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.model.Logistics;
import com.dorranor.basket.utils.DialogUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MapActivity extends Activity implements LocationSource,
		AMapLocationListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener,
		AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener {
	private MapView mapView;
	private static final String TAG = "MapActivity";
	private AMap aMap;
	/**
	 * Callback the map hands over in activate; it is cleared in deactivate, and onLocationChanged
	 * forwards fixes only while it is set.
	 */
	private LocationSource.OnLocationChangedListener mListener;
	private LocationManagerProxy mAMapLocationManager;
	/**
	 * The last fix received. setDistance treats a non-null value here as proof that currentLat is
	 * also set, since both are assigned together.
	 */
	private AMapLocation aLocation;
	/**
	 * Position of the delivery marker from the latest reply; it stays null until the first
	 * successful reply that has data.
	 */
	private LatLng targetLat;
	private NetworkImageView main_listVItm_img_headview;
	private TextView name, vechileNo, main_listvItm_tc_newprice,
			main_listvItm_speed;
	private LatLng currentLat;
	/**
	 * Phone number from the last reply; callPhone dials it, or shows a toast while it is still
	 * empty.
	 */
	private String telNo;
	private String orderId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fragment_logistics);

		initMap(savedInstanceState);

		main_listVItm_img_headview = (NetworkImageView) findViewById(R.id.main_listVItm_img_headview);
		main_listVItm_img_headview.setDefaultImageResId(R.drawable.kuaidi_icon);
		main_listVItm_img_headview.setErrorImageResId(R.drawable.kuaidi_icon);
		name = (TextView) findViewById(R.id.main_listvItm_tv_title);
		vechileNo = (TextView) findViewById(R.id.main_listvItm_tv_subtitle);
		main_listvItm_tc_newprice = (TextView) findViewById(R.id.main_listvItm_tc_newprice);
		// The zoom comes after initMap, because that is where the map's lifecycle onCreate is
		// forwarded.
		mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(13));

		// The order id comes in the "position" extra and is reused when the refresh button is
		// pressed.
		orderId = this.getIntent().getStringExtra("position");
		logistics(orderId);

		TextView order_sn = (TextView) findViewById(R.id.main_order_value);
		order_sn.setText(getIntent().getStringExtra("sn"));

		// Status 3 shows the call button and sets a status label, and status 4 hides the button.
		// Any other value, including a missing extra that defaults to 0, leaves the layout as it
		// is.
		if (getIntent().getIntExtra("status", 0) == 3) {
			this.findViewById(R.id.main_listvItm_img_post).setVisibility(
					View.VISIBLE);
			TextView status = (TextView) this
					.findViewById(R.id.main_listvItm_order_state);
			status.setText("\u59dd\uff45\u6e6a\u5a32\u9e43\ufffd\ufffd");
		} else if (getIntent().getIntExtra("status", 0) == 4) {
			this.findViewById(R.id.main_listvItm_img_post).setVisibility(
					View.GONE);
			TextView status = (TextView) this
					.findViewById(R.id.main_listvItm_order_state);
			status.setText("\u5bb8\u832c\ue137\u93c0\ufffd");
		}
		main_listvItm_speed = (TextView) findViewById(R.id.main_listvItm_speed);

		findViewById(R.id.main_listvItm_img_post).setOnClickListener(
				clickListener);
		findViewById(R.id.get_gps_data).setOnClickListener(clickListener);
		findViewById(R.id.activity_map_back).setOnClickListener(clickListener);
	}

	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.get_gps_data:
				// Refreshing repeats the whole request, and addMark clears the old marker before
				// drawing the new one.
				logistics(orderId);
				break;
			case R.id.main_listvItm_img_post:
				callPhone();
				break;
			case R.id.activity_map_back:
				finish();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * The order id must be a numeric string, because Integer.valueOf throws before any request is
	 * sent otherwise. The progress dialog shown here is dismissed on both the success path and the
	 * error path.
	 */
	public void logistics(String orderid) {
		DialogUtil.showProgressDialog(MapActivity.this, "", false);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("Orderid", Integer.valueOf(orderid.trim()));
		VolleyUtil.getInstance(MapActivity.this).logistics(
				new JSONObject(map), new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Logistics logistics = null;
						Log.e(TAG, response.toString());
						try {
							DialogUtil.dismissProgressDialog();
							JSONObject obj = new JSONObject(response.toString());
							// When status is not "1", nothing on screen changes, apart from the
							// dialog having been dismissed.
							if (obj.getString("status").equals("1")) {
								Gson gson = new Gson();
								// the logistics list arrives as an escaped JSON string
								List<Logistics> allData = gson
										.fromJson(
												obj.getString("logistics")
														.toString()
														.replaceAll("\\\\", ""),
												new TypeToken<List<Logistics>>() {
												}.getType());
								// Only the first entry is used, with the courier fields taken from
								// "shipping_info". If the list is empty, logistics stays null,
								// addMark does nothing and only initBluePoint runs.
								if (allData.size() > 0) {
									logistics = allData.get(0);
									JSONObject arr = obj
											.getJSONObject("shipping_info");
									logistics.setPhone(arr.getString("phone"));
									logistics.setVehicleNo(arr
											.getString("vehicleNo"));
									logistics.setShippingName(arr
											.getString("shippingName"));
									logistics.setSn(arr.getString("sn"));
								}
								addMark(logistics);
								// This re-applies the location style and source on each reply.
								// activate starts a new location manager only when none exists, so
								// updates are not requested twice.
								initBluePoint();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						DialogUtil.dismissProgressDialog();
						Toast.makeText(MapActivity.this.getApplicationContext(),
								error.getMessage(), Toast.LENGTH_SHORT).show();
					}
				});
	}

	private ArrayAdapter<String> getAdapter(String[] level) {
		ArrayAdapter<String> add = new ArrayAdapter<String>(this,
				R.layout.wash_spinner_drop_item, level);
		add.setDropDownViewResource(R.layout.wash_spinner_drop_item);
		return add;
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		// Releasing location updates here stops fixes from arriving while the screen is in the
		// background.
		deactivate();
	}

	private void initMap(Bundle savedInstanceState) {
		mapView = (MapView) findViewById(R.id.map_view);
		mapView.onCreate(savedInstanceState);

		// The map listeners and the location layer are set up only once per activity instance.
		if (aMap == null) {
			aMap = mapView.getMap();
			initBluePoint();

			aMap.setOnMarkerClickListener(this);
			aMap.setOnInfoWindowClickListener(this);
			aMap.setInfoWindowAdapter(this);
		}
	}

	private void initBluePoint() {

		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.location_marker));
		myLocationStyle.strokeColor(Color.BLACK);
		myLocationStyle.strokeWidth(1);
		myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
		aMap.setMyLocationStyle(myLocationStyle);
		aMap.setLocationSource(this);
		aMap.getUiSettings().setMyLocationButtonEnabled(true);
		// Turning on the location layer makes the map call activate with its listener, which
		// starts the location requests.
		aMap.setMyLocationEnabled(true);
	}

	private void addMark(Logistics logistics) {
		if (aMap != null && logistics != null) {
			LatLng lalo = new LatLng(logistics.getLatitude(),
					logistics.getLongitude());
			MarkerOptions marker = new MarkerOptions();
			marker.anchor(0.5f, 0.5f).position(lalo);
			marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.location3));
			marker.draggable(false);
			// Clearing first leaves a single delivery marker on the map after each refresh.
			aMap.clear();
			aMap.addMarker(marker);
			targetLat = new LatLng(logistics.getLatitude(),
					logistics.getLongitude());
			name.setText("\u95b0\u5d89\ufffd\u4f78\u61b3\u951b\ufffd" + logistics.getShippingName());
			vechileNo.setText("\u675e\ufe41\u7de0\u9359\u98ce\u589d\u951b\ufffd" + logistics.getVehicleNo());
			main_listvItm_tc_newprice.setText("\u7481\u3220\u5d1f\u7f02\u6827\u5f7f\u951b\ufffd" + logistics.getSn());
			telNo = logistics.getPhone();

			// The distance is updated right away in case a location fix is already known.
			setDistance();
		}
	}

	private void callPhone() {
		if (TextUtils.isEmpty(telNo)) {
			Toast.makeText(MapActivity.this, "\u93b6\u8fa8\u74d1\u951b\u5c7e\u6b8f\u93c3\u72b5\u6578\u7487\u6fc4\ufffd\ufffd", Toast.LENGTH_LONG)
					.show();
		} else {
			// ACTION_CALL places the call directly rather than opening the dialer.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ telNo));
			startActivity(intent);
		}
	}

	@Override
	public void onLocationChanged(AMapLocation aLocation) {
		// Fixes that arrive after deactivate has cleared mListener are ignored.
		if (mListener != null && aLocation != null) {
			this.aLocation = aLocation;
			mListener.onLocationChanged(aLocation);
			currentLat = new LatLng(aLocation.getLatitude(),
					aLocation.getLongitude());
			setDistance();
		}
	}

	@Override
	public void onLocationChanged(Location location) {
	}

	/**
	 * A placeholder text is set first and is replaced only when both positions are known. The line
	 * distance is in metres and is divided by 1000 to give kilometres, so 1500 m becomes 1.5 and
	 * is shown as "1.50".
	 */
	private void setDistance() {
		String distances = "\u93c6\u509b\u6e6d\u7039\u6c2b\u7d85";
		main_listvItm_speed.setText(distances);
		if (aLocation != null && targetLat != null) {
			float distancef = AMapUtils.calculateLineDistance(currentLat,
					targetLat) / 1000;
			DecimalFormat decimalFormat = new DecimalFormat("0.00");
			distances = decimalFormat.format(distancef);
			main_listvItm_speed.setText("\u7efe\ufffd" + distances + "\u934f\ue104\u5677");
		}

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}


	@Override
	public void activate(OnLocationChangedListener listener) {
		mListener = listener;
		// Updates are requested every 2000 ms or every 10 m of movement, and only when no manager
		// exists yet, so repeated activate calls keep a single request.
		if (mAMapLocationManager == null) {
			mAMapLocationManager = LocationManagerProxy.getInstance(this);
			mAMapLocationManager.requestLocationData(
					"lbs", 2000, 10, this);
		}

	}

	@Override
	public void deactivate() {
		mListener = null;
		if (mAMapLocationManager != null) {
			mAMapLocationManager.removeUpdates(this);
			mAMapLocationManager.destory();
		}
		// Setting the field to null lets the next activate build a new manager.
		mAMapLocationManager = null;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		Log.e(TAG, "onMarkerClick title------>" + marker.getTitle());
		marker.showInfoWindow();
		// Returning false keeps the map's default marker-click handling as well as the info
		// window.
		return false;
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		Log.e(TAG, "onInfoWindowClick title------>" + marker.getTitle());
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// Returning null here and from getInfoContents leaves the info window to the map's default
		// rendering.
		return null;
	}

	@Override
	public View getInfoContents(Marker marker) {
		Log.e(TAG, "getInfoContents title------>" + marker.getTitle());
		return null;
	}

	@Override
	public void onBusRouteSearched(BusRouteResult result, int errorCode) {
	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
	}

	/**
	 * Converts the map's LatLng into the LatLonPoint type that the route search services take.
	 */
	public static LatLonPoint convertToLatLonPoint(LatLng latlon) {
		return new LatLonPoint(latlon.latitude, latlon.longitude);
	}
}
