/*
 * Renders MyProjectModel orders as RecyclerView rows built from services_ongoing_item. The holder
 * finds six text views once per row. onBindViewHolder then prefixes most fields with a label,
 * joins date and time into one line, and shows name and status as they are.
 */
package com.prisalia.xcelenciasmain.Services.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.R;
import com.prisalia.xcelenciasmain.Services.Model.MyProjectModel;

import java.util.List;

/**
 * Shows one service order per row; the list is held by reference, so rows the fragment appends
 * show after a notify call.
 */
public class OnGoingAdapter extends RecyclerView.Adapter<OnGoingAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Shared by reference; getItemCount() reads its current size, so appended orders appear once
     * the adapter is notified.
     */
    List<MyProjectModel> list;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, date, area, price, orderid, status;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.servicename);
            date = (TextView) itemView.findViewById(R.id.servicedate);
            area = (TextView) itemView.findViewById(R.id.servicearea);
            price = (TextView) itemView.findViewById(R.id.serviceprice);
            orderid = (TextView) itemView.findViewById(R.id.serviceorderid);
            status = (TextView) itemView.findViewById(R.id.servicestatus);
        }
    }

    public OnGoingAdapter(Context context, List<MyProjectModel> mList) {
        this.mContext = context;
        this.list = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.services_ongoing_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MyProjectModel model = list.get(position);
        holder.name.setText(model.getServicename());
        // Date and time are joined by one space after the "Date : " label; a null part shows as
        // "null".
        holder.date.setText("Date : " + model.getServicedate() + " " + model.getServicetime());
        holder.area.setText("Area : " + model.getServicearea());
        holder.price.setText("Price : " + model.getServiceprice());
        holder.orderid.setText("Order : " + model.getServiceorderid());
        // Status text appears exactly as received, with no label.
        holder.status.setText(model.getServicestatus());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
