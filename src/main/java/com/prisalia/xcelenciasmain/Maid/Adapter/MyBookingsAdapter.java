/*
 * Turns a list of OnGoingModel bookings into rows of maids_my_bookings_row. Each holder finds its
 * five text views once, and each bind fills name, "Area : " and "Order : " prefixed values, and
 * status, then tags the details view.
 */
package com.prisalia.xcelenciasmain.Maid.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.Maid.Model.OnGoingModel;
import com.prisalia.xcelenciasmain.R;

import java.util.List;

/**
 * Shows one booking per row. The list is held by reference; the row's details view carries its
 * position as tag for MyBookings.viewproject.
 */
public class MyBookingsAdapter extends RecyclerView.Adapter<MyBookingsAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Not copied, so changes made by the owner appear only after it notifies this adapter.
     */
    List<OnGoingModel> list;

    /**
     * Caches the row's views so binding a recycled row does no findViewById lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, area, orderid, status, details;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            area = (TextView) itemView.findViewById(R.id.area);
            orderid = (TextView) itemView.findViewById(R.id.orderid);
            status = (TextView) itemView.findViewById(R.id.status);
            details = (TextView) itemView.findViewById(R.id.view_details);
        }
    }

    public MyBookingsAdapter(Context context, List<OnGoingModel> mList) {
        this.mContext = context;
        this.list = mList;
    }

    @Override
    public MyBookingsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, since RecyclerView attaches the row
        // itself and the parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.maids_my_bookings_row, parent, false);
        return new MyBookingsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyBookingsAdapter.MyViewHolder holder, int position) {
        OnGoingModel model = list.get(position);

        holder.name.setText(model.getName());
        holder.area.setText("Area : " + model.getArea());
        holder.orderid.setText("Order : " + model.getOrderid());
        holder.status.setText(model.getStatus());
        // Set again on every bind, so a recycled row carries the position of the booking it now
        // shows.
        holder.details.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Follows the shared list's current size.
        return list.size();
    }
}
