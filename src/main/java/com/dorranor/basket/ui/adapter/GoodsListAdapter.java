/*
 * Shows the user's collected goods, wrapping each row in a SlideView that can slide open to reveal
 * a delete area. Deleting posts the product id with Type 1 through productCollect. On status "1"
 * it drops the item from arrayList and redraws. The adapter listens to every row's slide and
 * closes the previously opened row, so at most one stays open.
 */
package com.dorranor.basket.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.model.user.GoodsCollect;
import com.dorranor.basket.utils.BitmapCache;
import com.dorranor.basket.utils.DialogUtil;
import com.dorranor.basket.view.slide.SlideView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsListAdapter extends BaseAdapter implements SlideView.OnSlideListener {

    /**
     * Owned by the adapter: refresh copies data into it rather than keeping the caller's list.
     */
    private List<GoodsCollect> arrayList = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * One ImageLoader shared by all rows, backed by the Volley queue and the BitmapCache
     * singleton.
     */
    private ImageLoader mImageLoader;
    /**
     * The row reported open most recently; it is not cleared when that row closes.
     */
    private SlideView mLastSlideViewWithStatusOn;


    public GoodsListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.initLoader();
    }


    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public GoodsCollect getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private void initLoader() {

        this.mImageLoader = new ImageLoader(VolleyUtil.getInstance(context).getmQueue(), BitmapCache.getInstance());


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The cast holds because every view this method returns is a SlideView; convertView is
        // null for a fresh row.
        SlideView slideView=(SlideView) convertView;
        ViewHolder holder;
        if (convertView == null){
            View itemView = inflater.inflate(R.layout.fragment_goods_listview_item, null, false);
            slideView=new SlideView(context);
            slideView.setContentView(itemView);

            holder = new ViewHolder(slideView);

            slideView.setOnSlideListener(this);
            slideView.setTag(holder);

        }else{

            holder = (ViewHolder) convertView.getTag();
        }

        final GoodsCollect item = arrayList.get(position);
        // The item keeps a link to the row showing it, and shrink closes a recycled row that was
        // left open for another item.
        item.slideView = slideView;
        item.slideView.shrink();


        holder.goods_icon.setDefaultImageResId(R.drawable.store_logo);
        holder.goods_icon.setErrorImageResId(R.drawable.store_logo);

        holder.goods_icon.setImageUrl(arrayList.get(position).getImage(), mImageLoader);

        holder.price.setText("楼 " + arrayList.get(position).getPrice());
        holder.price_strike.setText("楼 " + arrayList.get(position).getMarket_price());
        holder.title.setText(arrayList.get(position).getFull_name());

        holder.price_strike.getPaint()
                .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Hidden only for the exact string "0.00".
        if (arrayList.get(position).getMarket_price().equals("0.00")) {
            holder.price_strike.setVisibility(View.GONE);
        } else {
            holder.price_strike.setVisibility(View.VISIBLE);
        }

        // A new listener per bind captures this item, so the delete acts on the item now shown,
        // not on the one the row first held.
        holder.deleteHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteStore(item);
            }
        });

        return slideView;
    }

    public class ViewHolder {

        private NetworkImageView goods_icon;
        private TextView title;
        public ViewGroup deleteHolder;
        /**
         * Lookups run on the SlideView that holds the inflated item as its content.
         */
        public ViewHolder(View view) {

            goods_icon = (NetworkImageView) view.findViewById(R.id.goods_icon);

            price = (TextView) view.findViewById(R.id.price);
            price_strike = (TextView) view.findViewById(R.id.price_strike);
            title = (TextView) view.findViewById(R.id.title);
            deleteHolder=(ViewGroup)view.findViewById(R.id.holder);
        }

        private TextView price_strike;
        private TextView price;

    }

    private void deleteStore(final GoodsCollect store) {
        DialogUtil.showProgressDialog(context, "", false);
        Map<String, Object> obj = new HashMap<>();
        // Sends, for example, {"Product": 12, "Type": 1}, with the id value passed on as getId
        // returns it.
        obj.put("Product", store.getId());
        obj.put("Type", 1);
        VolleyUtil.getInstance(context).productCollect(new JSONObject(obj), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    DialogUtil.dismissProgressDialog();
                    if (obj.getString("status").equals("1")) {
                        // Removal is by object rather than index, so it does not rely on the
                        // item's position when the response arrives.
                        arrayList.remove(store);
                        notifyDataSetChanged();
                    }else{
                        Toast.makeText(context,obj.getString("info"),Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                DialogUtil.dismissProgressDialog();
                Toast.makeText(context,error.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });


    }


    public void refresh(List<GoodsCollect> data) {
        // A null list is ignored and leaves the current rows in place.
        if (data != null) {
            // With equal sizes, items are compared pairwise by id and full name. For [A, B]
            // against new [A, C], index 1 differs and the list is replaced. If all pairs match,
            // the old objects are kept, so changes to other fields such as price do not show.
            if (data.size() == arrayList.size()) {
                boolean isChanged = false;
                for (int i = 0; i < data.size(); i++) {
                    if (!data.get(i).getId().equals(arrayList.get(i).getId())
                            || !data.get(i).getFull_name()
                            .equals(arrayList.get(i).getFull_name())) {
                        isChanged = true;
                        break;
                    }
                }
                if (isChanged) {
                    arrayList.clear();
                    arrayList.addAll(data);

                    notifyDataSetChanged();
                }
            } else {
                arrayList.clear();
                arrayList.addAll(data);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSlide(View view, int status) {
        // Closes the previously opened row when a different row slides, which keeps only one
        // delete area visible.
        if (mLastSlideViewWithStatusOn != null && mLastSlideViewWithStatusOn != view) {
            mLastSlideViewWithStatusOn.shrink();

        }

        // Only an opening slide is recorded; other statuses leave the stored row as it was.
        if (status == SlideView.SLIDE_STATUS_ON) {
            mLastSlideViewWithStatusOn = (SlideView) view;
        }
    }
}
