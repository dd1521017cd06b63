/*
 * Binds the user's classified ads, as MyOrderModel objects, to rows inflated from
 * classifieds_my_orders_adapter. Date, area and price get fixed label prefixes, and the image is
 * loaded through Picasso. The list is held by reference, so changes the owning activity makes
 * appear once it notifies.
 */
package com.prisalia.xcelenciasmain.Classifieds.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.prisalia.xcelenciasmain.Classifieds.model.MyOrderModel;
import com.prisalia.xcelenciasmain.R;

import java.util.List;

/**
 * Shows one of the user's classified ads per row; "View Details" carries the row position as its
 * tag for MyOrders.itemdes (android:onClick in the row layout).
 */
public class MyOrdersAdapter extends RecyclerView.Adapter<MyOrdersAdapter.MyViewHolder> {
    Context mContext;
    List<MyOrderModel> list;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, date, area, details, price;
        ImageView image;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The name field is shown in the row's title view.
            name = (TextView) itemView.findViewById(R.id.title);
            date = (TextView) itemView.findViewById(R.id.date);
            area = (TextView) itemView.findViewById(R.id.area);
            price = (TextView) itemView.findViewById(R.id.price);
            details = (TextView) itemView.findViewById(R.id.view_details);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }

    public MyOrdersAdapter(Context context, List<MyOrderModel> mList) {
        this.mContext = context;
        this.list = mList;
    }

    @Override
    public MyOrdersAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.classifieds_my_orders_adapter, parent, false);
        return new MyOrdersAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyOrdersAdapter.MyViewHolder holder, int position) {
        MyOrderModel model = list.get(position);
        holder.name.setText(model.getName());
        // Each value is prefixed with its label, e.g. price "500" shows as "Price : 500".
        holder.date.setText("Date : " + model.getDate());
        holder.area.setText("Area : " + model.getLocation());
        holder.price.setText("Price : " + model.getPrice());
        Picasso.with(mContext).load(model.getImage()).into(holder.image);
        // Only the "View Details" view carries the position, so only clicks routed from it can
        // find the ad. The tag is reset on each bind because holders are recycled.
        holder.details.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list directly.
        return list.size();
    }
}
