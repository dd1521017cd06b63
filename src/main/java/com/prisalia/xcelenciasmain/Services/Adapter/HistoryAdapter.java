/*
 * Adapts a String array to a RecyclerView. Each row inflates services_history_item, and its holder
 * finds the servicename view once, so binding only sets text.
 */
package com.prisalia.xcelenciasmain.Services.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.R;

/**
 * Shows one service name per row.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Held by reference and must not be null, since getItemCount() reads its length.
     */
    String[] names;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.servicename);
        }
    }

    public HistoryAdapter(Context context, String[] names) {
        this.mContext = context;
        this.names = names;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.services_history_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Position runs from 0 to names.length - 1, so each array entry fills one row.
        holder.name.setText(names[position]);
    }

    @Override
    public int getItemCount() {
        return names.length;
    }
}
