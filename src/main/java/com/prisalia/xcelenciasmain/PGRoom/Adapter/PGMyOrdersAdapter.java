/*
 * Binds a list of order records to RecyclerView rows. Each row is inflated from one layout, and
 * its holder looks up the text and image views once. Binding then fills those views from the model
 * at that position, adding "Date", "Area" and "Price" labels and loading the image with Picasso.
 * The adapter keeps the caller's list and reads it on every bind and count, so later changes to
 * that list appear after a notify call.
 */
package com.prisalia.xcelenciasmain.PGRoom.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.prisalia.xcelenciasmain.PGRoom.model.PgMyOrdersModel;
import com.prisalia.xcelenciasmain.R;

import java.util.List;

public class PGMyOrdersAdapter extends RecyclerView.Adapter<PGMyOrdersAdapter.MyViewHolder> {
    Context mContext;
    List<PgMyOrdersModel> list;

    /**
     * Caches a row's views so binding does no lookups; findViewById gives null for any of these
     * IDs that the row layout lacks.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView name,date,area,details,price;
        ImageView image;
        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.title_pg);
            date = (TextView) itemView.findViewById(R.id.date);
            area = (TextView)  itemView.findViewById(R.id.area);
            price = (TextView) itemView.findViewById(R.id.rent_pg);
            details = (TextView) itemView.findViewById(R.id.view_details);
            image = (ImageView) itemView.findViewById(R.id.image_pg);
        }


    }

    public PGMyOrdersAdapter(Context context, List<PgMyOrdersModel> mList) {
        this.mContext = context;
        this.list = mList;
    }

    @Override
    public PGMyOrdersAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pg_my_orders_adapter, parent, false);
        return new PGMyOrdersAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PGMyOrdersAdapter.MyViewHolder holder, int position) {
        PgMyOrdersModel model = list.get(position);

        holder.name.setText(model.getTitle());
        holder.date.setText("Date : "+model.getDate());
        holder.area.setText("Area : "+model.getLocation());
        holder.price.setText("Price : "+model.getRent());
        Picasso.with(mContext).load(model.getImage()).into(holder.image);
        // The details view carries its row position as a tag, so a listener on that view can map a
        // tap back to the list index.
        holder.details.setTag(position);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
