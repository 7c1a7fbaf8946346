/*
 * Backs an expandable shopping cart list in which each group is a store (CartGroup) and each child
 * is one of its goods (CartChild). All of them live in the shared mlist, and every listener reads
 * and edits it by position. Group and child checkboxes keep each other in step, and the plus and
 * minus buttons change a child's quantity in place. The delete button posts the store and goods
 * ids to the server. After a selection or quantity change the adapter sends message 1 to the
 * handler, and after a delete the server accepted it sends message 2.
 */
package com.dorranor.basket.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.model.cart.CartChild;
import com.dorranor.basket.model.cart.CartGroup;
import com.dorranor.basket.utils.BitmapCache;
import com.dorranor.basket.utils.DialogUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车
 *
 */

public class DelSlideAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Receives the what codes 1 (selection or quantity changed) and 2 (delete accepted by the
     * server); the adapter attaches no data to these messages.
     */
    private Handler handler;
    /**
     * Listeners keep positions, not objects, so a click acts on whatever sits at that index when
     * it happens.
     */
    private LinkedList<CartGroup> mlist = null;


    public DelSlideAdapter(Context mContext, LinkedList<CartGroup> mlist, Handler handler) {
        this.mContext = mContext;
        this.mlist = mlist;
        this.inflater = LayoutInflater.from(mContext);
        this.handler = handler;
    }


    /**
     * Builds a plain row label: full width, 64 pixels tall, 36 pixels of left padding, black 20sp
     * text centred vertically.
     */
    TextView getTextView() {
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 64);
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(36, 0, 0, 0);
        textView.setTextSize(20);
        textView.setTextColor(Color.BLACK);
        return textView;
    }

    @Override
    public int getGroupCount() {
        return mlist.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mlist.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mlist.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mlist.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupHodler holder;

        // Inflating once and caching the views in a GroupHodler tag avoids repeated findViewById
        // calls when the list recycles rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cart_group_item, null);
            holder = new GroupHodler();
            holder.cart_check_icon = (ImageView) convertView
                    .findViewById(R.id.cart_check_icon);
            holder.store_name = (TextView) convertView
                    .findViewById(R.id.store_name);
            holder.mTitileCheck = (CheckBox) convertView
                    .findViewById(R.id.cart_check);
            convertView.setTag(holder);
        } else {
            holder = (GroupHodler) convertView.getTag();
        }

        // State is re-applied on every bind because a recycled row still shows the checkbox of the
        // group it last displayed.
        holder.mTitileCheck.setChecked(mlist.get(groupPosition).isChecked());
        // A new listener per bind ties the click to this groupPosition rather than to the group
        // the recycled view first showed.
        holder.mTitileCheck.setOnClickListener(new Group_CheckBox_Click(
                groupPosition));

        holder.store_name.setText(mlist.get(groupPosition).getStore_name());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final CartChild goods = mlist.get(groupPosition).getChildItem(
                childPosition);
        ViewExHolder viewHolder;
        CartChildClickListener clickListener;


        // The CartChildClickListener is created once per row view and kept as a second tag keyed
        // by the delete button's id, so a recycled row reuses it; setPoint below points it at the
        // current child.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cart_child_item, null);
            viewHolder = new ViewExHolder();
            clickListener = new CartChildClickListener();

            viewHolder.price = (TextView) convertView.findViewById(R.id.price);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);

            viewHolder.price_strike = (TextView) convertView.findViewById(R.id.price_strike);
            viewHolder.cart_item_child_img = (NetworkImageView) convertView.findViewById(R.id.cart_item_child_img);

            viewHolder.num_buy = (TextView) convertView.findViewById(R.id.num_buy);

            viewHolder.num_up = (ImageView) convertView.findViewById(R.id.num_up);
            viewHolder.num_down = (ImageView) convertView.findViewById(R.id.num_down);
            viewHolder.delete_action = (TextView) convertView.findViewById(R.id.delete_action);

            viewHolder.check_action = (CheckBox) convertView.findViewById(R.id.cart_check);

            viewHolder.delete_action.setOnClickListener(clickListener);
            convertView.setTag(viewHolder);
            convertView.setTag(viewHolder.delete_action.getId(), clickListener);
        } else {
            viewHolder = (ViewExHolder) convertView.getTag();
            clickListener = (CartChildClickListener) convertView.getTag(viewHolder.delete_action.getId());
        }


        // Listeners are set on every bind; at creation only delete_action got one, so this is
        // where num_up and num_down get theirs.
        viewHolder.delete_action.setOnClickListener(clickListener);
        viewHolder.num_up.setOnClickListener(clickListener);
        viewHolder.num_down.setOnClickListener(clickListener);

        viewHolder.price_strike.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG);
        // The model is the source of truth: after a click the adapter redraws and this line resets
        // the box from the model.
        viewHolder.check_action.setChecked(goods.isChecked());
        viewHolder.check_action.setOnClickListener(new Child_CheckBox_Click(
                groupPosition, childPosition));
        viewHolder.num_buy.setText(new StringBuilder().append(goods.getQuantity()).toString());
        // Retargets the listener's text view, positions and cached quantity, since the listener
        // object outlives the child it first served.
        clickListener.setPoint(viewHolder.num_buy, groupPosition, childPosition);


        viewHolder.price_strike.getPaint()
                .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.price_strike.setText(goods.getMarket_price().toString());
        viewHolder.title.setText(goods.getName().toString());
        viewHolder.price.setText(goods.getPrice().toString());

        // store_logo is shown while the image loads and if loading fails.
        viewHolder.cart_item_child_img.setDefaultImageResId(R.drawable.store_logo);
        viewHolder.cart_item_child_img.setErrorImageResId(R.drawable.store_logo);

        // A new ImageLoader is built on each bind, sharing the Volley request queue and the
        // BitmapCache singleton.
        viewHolder.cart_item_child_img.setImageUrl(goods.getThumbnail(), new ImageLoader(VolleyUtil.getInstance(mContext).getmQueue(), BitmapCache.getInstance()));


        // The struck-through market price is hidden only when it is exactly the string "0.00";
        // other zero forms such as "0" or "0.0" still show.
        if (goods.getMarket_price().equals("0.00")) {
            viewHolder.price_strike.setVisibility(View.GONE);
        } else {
            viewHolder.price_strike.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * 删除购物车中的商品
     *
     * @param storeid
     * @param goodsid
     */
    private void delecteGoods(int storeid, int goodsid) {
        DialogUtil.showProgressDialog(mContext, "", false);
        // The request body is a JSON object built from this map, for example
        // {"storeid":3,"goodsid":17}.
        Map<String, Object> map = new HashMap<>();
        map.put("storeid", storeid);
        map.put("goodsid", goodsid);
        VolleyUtil.getInstance(mContext).delectegoods(new JSONObject(map), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    DialogUtil.dismissProgressDialog();
                    // Status "1" means the server accepted the delete; the info text is shown
                    // either way. mlist is not edited here, so the deleted row stays in the list
                    // until refresh is given new data.
                    if (obj.getString("status").equals("1")) {
                        Toast.makeText(mContext, obj.getString("info"), Toast.LENGTH_SHORT).show();
                        notifyDataSetChanged();
                        handler.sendEmptyMessage(2);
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
                // The error path also dismisses the progress dialog shown at the start of the
                // request.
                DialogUtil.dismissProgressDialog();
                Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;


    }


    public void refresh(LinkedList<CartGroup> data) {
        // The warning does not stop the replace: an empty list is still assigned, and null clears the list.
        if (data == null || data.size() == 0) {
            Toast.makeText(mContext, "没有可用数据!", Toast.LENGTH_SHORT).show();
        }
        this.mlist = data != null ? data : new LinkedList<CartGroup>();
        notifyDataSetChanged();
    }

    /**
     * 自定义组件
     *
     */
    class ViewExHolder {
        public TextView title;
        public TextView price;
        public TextView price_strike;
        public NetworkImageView cart_item_child_img;
        public TextView num_buy;
        public ImageView num_up;
        public ImageView num_down;
        public CheckBox check_action;
        public TextView delete_action;
    }


    private class GroupHodler {
        private ImageView cart_check_icon;
        private TextView store_name;
        private ImageView mTitileView;
        private CheckBox mTitileCheck;

    }

    /**
     * 对父层的CheckBox事件监听器Listener
     *
     */
    class Group_CheckBox_Click implements View.OnClickListener {
        private int groupPosition;

        Group_CheckBox_Click(int groupPosition) {
            this.groupPosition = groupPosition;
        }

        @Override
        public void onClick(View v) {
            // Toggles the store first, then copies its new state to every child, so checking a
            // store selects all its goods and unchecking clears them.
            mlist.get(groupPosition).toggle();
            int childrenCount = mlist.get(groupPosition).getChildren().size();
            boolean groupIsChecked = mlist.get(groupPosition).isChecked();
            for (int i = 0; i < childrenCount; i++) {
                mlist.get(groupPosition).getChildItem(i)
                        .setChecked(groupIsChecked);
            }
            notifyDataSetChanged(); // 刷新显示
            // Message 1 tells the handler the selection changed.
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * 对子层的CheckBox事件监听器Listener
     *
     */
    class Child_CheckBox_Click implements View.OnClickListener {
        private int groupPosition;
        private int childPosition;

        Child_CheckBox_Click(int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        @Override
        public void onClick(View v) {
            // Toggles this child; the store is then checked only if every child is checked. With
            // three goods of which two are checked, checking the third also checks the store,
            // while unchecking any one unchecks it.
            mlist.get(groupPosition).getChildItem(childPosition).toggle();
            int childrenCount = mlist.get(groupPosition).getChildren().size();
            boolean childrenAllIsChecked = true;
            for (int i = 0; i < childrenCount; i++) {
                boolean isChecked = mlist.get(groupPosition).getChildItem(i)
                        .isChecked();
                if (!isChecked) {
                    childrenAllIsChecked = false;
                }
            }
            mlist.get(groupPosition).setChecked(childrenAllIsChecked);
            notifyDataSetChanged(); // 刷新显示
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * 绑定一个Listener到控件
     *
     */
    class CartChildClickListener implements View.OnClickListener {
        private static final String TAG = "OnClickListener";
        TextView view;
        int groupPosition, childPosition;
        /**
         * Quantity cached from the model at the last setPoint; plus and minus work from this copy
         * and write it back, so it must be reset on every bind.
         */
        int sum;

        /**
         * The real store and goods ids are looked up only when deleting.
         */
        public void setPoint(TextView textView, int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
            this.view = textView;
            sum = mlist.get(groupPosition).getChildren().get(childPosition).getQuantity();
        }

        @Override
        public void onClick(View v) {
            CartGroup cg;
            // Dispatches on the clicked view's id because one listener serves the delete, plus and
            // minus buttons of a row.
            switch (v.getId()) {
                case R.id.num_up:
                    // For a quantity of 2, this line shows "2" and leaves sum at 3; the model is
                    // then set to 3 and the text rewritten to "3".
                    view.setText("" + sum++);
                    mlist.get(groupPosition).getChildren().get(childPosition).setQuantity(sum);
                    view.setText("" + sum);
                    handler.sendEmptyMessage(1);
                    break;
                case R.id.num_down:
                    // Quantity never drops below 1: at 1, a minus click writes 1 back and still
                    // sends message 1.
                    if (sum > 1) {
                        sum--;
                    }
                    mlist.get(groupPosition).getChildren().get(childPosition).setQuantity(sum);
                    view.setText("" + sum);
                    handler.sendEmptyMessage(1);
                    break;
                case R.id.delete_action:
                    // Ids are read from the model at click time, so the request uses whatever
                    // group and child now sit at the saved positions.
                    cg = mlist.get(groupPosition);
                    // This local holds the store's model id taken from the group.
                    int storeid = cg.getId();
                    int goodId = cg.getChildren().get(childPosition).getId();
                    delecteGoods(storeid, goodId);
                    break;
            }
        }

    }

}
