/*
 * Lists the goods of one order as rows, each with a network image, price, title and quantity. The
 * market price is struck through, or hidden when it reads exactly "0.00". Each recycled row keeps
 * one click listener in a keyed tag and rebinds it to the current goods id, so a tap opens the
 * goods details screen for the row shown.
 */
package com.dorranor.basket.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.dorranor.basket.act.R;
import com.dorranor.basket.http.VolleyUtil;
import com.dorranor.basket.model.commodity.Goods;
import com.dorranor.basket.ui.activity.DetailsGoodsActivity;
import com.dorranor.basket.utils.BitmapCache;

import java.util.LinkedList;

public class OrderGoodsAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private LinkedList<Goods> goods;

    public OrderGoodsAdapter(Context context, LinkedList<Goods> goods){
        this.mContext = context;
        this.goods = goods;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem has no such guard, but it is only reached for
        // positions below this count.
        return goods != null ? goods.size() : 0;
    }

    @Override
    public Goods getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Goods group = getItem(position);
        ViewHodler holder;
        OnClick onClick;
        // Fresh views create the holder and the listener once. Recycled views fetch both back from
        // their tags, with the listener stored under the row layout's resource id.
        if (view == null) {
            view = inflater.inflate(R.layout.order_goods_item, null);
            holder = new ViewHodler();
            onClick = new OnClick();
            holder.cart_item_child_img = (NetworkImageView) view.findViewById(R.id.order_goods_img);
            holder.cart_item_child_price = (TextView) view.findViewById(R.id.order_goods_price);
            holder.cart_item_child_price_strike = (TextView) view.findViewById(R.id.order_goods_price_strike);
            holder.cart_item_child_title = (TextView) view.findViewById(R.id.order_goods_title);
            holder.cart_item_child_num = (TextView) view.findViewById(R.id.order_goods_num);
            holder._order_item = (LinearLayout) view.findViewById(R.id.order_goods_item);
            holder._order_item.setOnClickListener(onClick);
            view.setTag(holder);
            view.setTag(holder._order_item.getId(), onClick);

        }else{
            holder = (ViewHodler)view.getTag();
            onClick = (OnClick)view.getTag(holder._order_item.getId());
        }

        // A new ImageLoader is built on every bind, but it wraps the VolleyUtil request queue and
        // the BitmapCache singleton, so cached bitmaps are reused across rows.
        holder.cart_item_child_img.setImageUrl(group.getImage(),new ImageLoader(VolleyUtil.getInstance(mContext).getmQueue(), BitmapCache.getInstance()));
        holder.cart_item_child_price.setText("楼 " + group.getPrice().toString());
        holder.cart_item_child_price_strike.setText("楼 " + group.getMarket_price().toString());
        holder.cart_item_child_title.setText(group.getFull_name());
        holder.cart_item_child_num.setText("x" + group.getQuantity());
        onClick.setPoint(group.getId());

        // This is an exact string match, so a market price of "0" or "0.0" is still shown and
        // struck through. Visibility is set on both paths, so a recycled row never keeps the
        // previous row's state.
        if(group.getMarket_price().equals("0.00")) {
            holder.cart_item_child_price_strike.setVisibility(View.GONE);
        }else{
            holder.cart_item_child_price_strike.setVisibility(View.VISIBLE);
            holder.cart_item_child_price_strike.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        return view;
    }

    class OnClick implements View.OnClickListener{
        String goodsid;

        public void setPoint(String id){
            // The id is concatenated into the extra when clicked, so a null id is sent as the text
            // "null" under "position".
            this.goodsid = id;
        }
        @Override
        public void onClick(View v) {
            Intent mIntent = new Intent(mContext,
                    DetailsGoodsActivity.class);
            mIntent.putExtra("position",""+ goodsid);
            mContext.startActivity(mIntent);

        }
    }

    private class ViewHodler {
        private TextView cart_item_child_price;
        private TextView cart_item_child_price_strike;
        private TextView cart_item_child_title;
        private NetworkImageView cart_item_child_img;
        private TextView cart_item_child_num;
        private LinearLayout _order_item;
    }

}
