/*
 * Lists delivery centers from a DeliveryCenter model, one row per item showing the name, address
 * and opening and closing hours. The default center's name is drawn in green. Passing a new model
 * to the notifyDataSetChanged overload swaps the data and redraws the list.
 */
package com.dorranor.basket.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorranor.basket.act.R;
import com.dorranor.basket.model.DeliveryCenter;

public class DeliverytCenterAdapter extends BaseAdapter {

    protected static final String TAG = "HotGoodListAdapter";

    private Context context;
    private LayoutInflater inflater;

    DeliveryCenter deliveryCenter;

    public DeliverytCenterAdapter(Context context, DeliveryCenter deliveryCenter) {
        this.context = context;
        this.deliveryCenter = deliveryCenter;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        // A null model counts as empty, so the list asks for no rows.
        return deliveryCenter == null ? 0 : deliveryCenter.getDeliveryCenterCount();
    }

    @Override
    public DeliveryCenter.DeliveryCenterItem getItem(int position) {

        return deliveryCenter.getDeliveryCenterItem(position);
    }

    /**
     * Replaces the whole model, which may be null, before redrawing.
     */
    public void notifyDataSetChanged(DeliveryCenter deliveryCenter) {
        this.deliveryCenter = deliveryCenter;

        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Uses the item's own id rather than its position.
        return deliveryCenter.getDeliveryCenterItem(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        DeliveryCenter.DeliveryCenterItem prodect = deliveryCenter
                .getDeliveryCenterItem(position);


        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.delivery_center_item, null);

            holder = new ViewHolder();
            holder.deliveryname = (TextView) convertView.findViewById(R.id.deliveryname);
            holder.status = (ImageView) convertView.findViewById(R.id.status);
            holder.distance = (TextView) convertView.findViewById(R.id.distance);
            holder.startHours = (TextView) convertView.findViewById(R.id.startHours);
            holder.endHours = (TextView) convertView.findViewById(R.id.endHours);
            holder.deveryDetails = (ImageView) convertView.findViewById(R.id.deveryDetails);

            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        // The default center's name is drawn in RGB 80, 167, 98 and all others in black; both
        // branches set the colour, so a recycled row never keeps the previous one.
        if (prodect.isDefalut()) {

            holder.deliveryname.setTextColor(Color.rgb(80, 167, 98));
        } else {
            holder.deliveryname.setTextColor(Color.BLACK);
        }
        holder.deliveryname.setText(prodect.getName());

        // The distance view shows the address string.
        holder.distance.setText(prodect.getAddress());
        holder.startHours.setText(prodect.getStartHours());
        holder.endHours.setText(prodect.getEndHours());
        return convertView;
    }


    private class ViewHolder {
        private TextView deliveryname, distance, startHours, endHours;
        private ImageView deveryDetails, status;
    }
}
