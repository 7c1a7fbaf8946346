/*
 * Shows the shopping cart as an expandable list: each group is a store showing its name, each
 * child is one of its goods with a struck-through price and a delete button. Every inflated child
 * row keeps one delete listener that getChildView repoints at the current group and child
 * positions. A delete click posts the store and goods ids, and on success removes those goods, and
 * a store left empty, from the backing list before redrawing. refresh swaps in the caller's list
 * by reference.
 */
package com.dorranor.basket.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.model.cart.CartChild;
import com.dorranor.basket.model.cart.CartGroup;
import com.dorranor.basket.utils.DialogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SlideAdapter extends BaseExpandableListAdapter {
	private LayoutInflater inflater;
	/**
	 * Cart stores, each holding its goods as children; refresh may replace it with the caller's
	 * own list.
	 */
	private LinkedList<CartGroup> mlist = null;
	private Context mContext;

	public SlideAdapter(Context context, LinkedList<CartGroup> list) {
		this.mContext = context;
		this.mlist = list;
		inflater = LayoutInflater.from(context);
	}

	public int getGroupCount() {
		return mlist.size();
	}

	public Object getGroup(int groupPosition) {
		return mlist.get(groupPosition);
	}

	/**
	 * Group and child ids are simply their positions.
	 */
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public int getChildrenCount(int groupPosition) {
		return mlist.get(groupPosition).getChildren().size();
	}

	public Object getChild(int groupPosition, int childPosition) {
		return mlist.get(groupPosition).getChildren().get(childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public boolean hasStableIds() {
		return true;
	}

	/**
	 * The group row only sets the store name; its check icon and checkbox are looked up but not
	 * set here.
	 */
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupHodler titleHodler = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.wuliu_group_item, null);
			titleHodler = new GroupHodler();
			titleHodler.cart_check_icon = (ImageView) convertView.findViewById(R.id.cart_check_icon);
			titleHodler.store_name = (TextView) convertView.findViewById(R.id.store_name);
			titleHodler.mTitileCheck = (CheckBox) convertView.findViewById(R.id.cart_check);
			convertView.setTag(titleHodler);
		} else {
			titleHodler = (GroupHodler) convertView.getTag();
		}
		titleHodler.store_name.setText(mlist.get(groupPosition).getStore_name());

		return convertView;
	}

	/**
	 * A new child row gets one delete listener, stored as a keyed tag under delete_action's id so
	 * a recycled row gets it back with its holder.
	 */
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ViewExHolder viewHolder = null;
		ChildDeleteListener childDeleteListener = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.wuliu_child_item, null);
			viewHolder = new ViewExHolder();
			childDeleteListener = new ChildDeleteListener();

			viewHolder.price_strike = (TextView) convertView.findViewById(R.id.price_strike);
			viewHolder.delete_action = (TextView) convertView.findViewById(R.id.delete_action);
			viewHolder.check_action = (CheckBox) convertView.findViewById(R.id.cart_check);
			viewHolder.delete_action.setOnClickListener(childDeleteListener);
			convertView.setTag(viewHolder);
			convertView.setTag(viewHolder.delete_action.getId(), childDeleteListener);
		} else {
			viewHolder = (ViewExHolder) convertView.getTag();
			childDeleteListener = (ChildDeleteListener) convertView.getTag(viewHolder.delete_action.getId());
		}
		viewHolder.delete_action.setOnClickListener(childDeleteListener);
		// Draws the old price struck through; setFlags replaces the paint's flags with this single
		// flag.
		viewHolder.price_strike.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		// The listener now serves this group and child.
		childDeleteListener.setPoint(groupPosition, childPosition);

		return convertView;
	}

	class ViewExHolder {
		public TextView price_strike;
		public TextView delete_action;
		public CheckBox check_action;
	}

	/*
	 * 删除item
	 */
	class ChildDeleteListener implements View.OnClickListener {
		/**
		 * Positions from the last bind; the ids are looked up in mlist only when the button is
		 * clicked.
		 */
		int groupPosition;
		int childPosition;

		public void setPoint(int groupPosition, int childPosition) {
			this.groupPosition = groupPosition;
			this.childPosition = childPosition;
		}

		public void onClick(View v) {
			delecteGoods(mlist.get(groupPosition).getId(), mlist.get(groupPosition).getChildren().get(childPosition).getId());
		}
	}

	//删除单个
	private void delecteGoods(final int storeid, final int goodsid) {
		// Progress dialog stays up until the server answers; both the success and the error
		// listener dismiss it.
		DialogUtil.showProgressDialog(mContext, "", false);
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("storeid", storeid);
		maps.put("goodsid", goodsid);
		VolleyUtil.getInstance(mContext).delectegoods(new JSONObject(maps), new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				Gson gson = new Gson();
				try {
					JSONObject obj = new JSONObject(response.toString());
					DialogUtil.dismissProgressDialog();
					// Status "1" removes the goods locally; any other status leaves the cart as it
					// is and only shows the server's info text.
					if (obj.getString("status").equals("1")) {
						Toast.makeText(mContext, obj.getString("info"), Toast.LENGTH_SHORT).show();
						// The deleted goods leave the list, and so does a store left without goods.
						for (Iterator<CartGroup> groups = mlist.iterator(); groups.hasNext();) {
							CartGroup group = groups.next();
							// Ids are ints, so == compares values; every goods child with goodsid
							// is removed from each store with storeid.
							if (group.getId() == storeid) {
								for (Iterator<CartChild> goods = group.getChildren().iterator(); goods.hasNext();) {
									if (goods.next().getId() == goodsid) goods.remove();
								}
								if (group.getChildren().isEmpty()) groups.remove();
							}
						}
						notifyDataSetChanged();
					} else {
						Toast.makeText(mContext, obj.getString("info"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				DialogUtil.dismissProgressDialog();
				Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private class GroupHodler {
		private ImageView mTitileView, cart_check_icon;
		private TextView store_name;
		private CheckBox mTitileCheck;
	}

	/**
	 * Replaces the backing list by reference, so the adapter reads the caller's list directly
	 * afterwards. A null or empty list shows "no data", and null leaves the list empty.
	 */
	public void refresh(LinkedList<CartGroup> data) {
		if (data == null || data.size() == 0)Toast.makeText(mContext, "没有可用数据!", Toast.LENGTH_SHORT).show();
		mlist = data != null ? data : new LinkedList<CartGroup>();
		notifyDataSetChanged();
	}
}
