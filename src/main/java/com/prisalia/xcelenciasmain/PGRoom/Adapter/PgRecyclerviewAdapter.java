/*
 * Turns a list of PG ads into RecyclerView rows. onCreateViewHolder inflates pg_main_single, and
 * the ViewHolder looks up its five views once, so binding a recycled row only sets values. Each
 * row shows title, rent, deposit and area as text and loads the ad's image with Picasso.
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
import com.prisalia.xcelenciasmain.PGRoom.model.PGModel;
import com.prisalia.xcelenciasmain.R;

import java.util.List;

/**
 * Binds one row per PGModel; the list is held by reference, so rows the tabs append show after a
 * notify call.
 */
public class PgRecyclerviewAdapter extends RecyclerView.Adapter<PgRecyclerviewAdapter.ViewHolder> {
    /**
     * Used only to obtain the Picasso instance in onBindViewHolder.
     */
    private Context mContext;
    List<PGModel> list;

    public PgRecyclerviewAdapter(Context mContext, List<PGModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pg_main_single, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PGModel model = list.get(position);
        holder.title.setText(model.getTitle());
        // String concatenation turns rent "5000" into "Rent : 5000"; a null field shows as "null".
        holder.rent.setText("Rent : " + model.getRent());
        holder.deposit.setText("Deposit : " + model.getDeposit());
        holder.location.setText("Area : " + model.getLocation());
        // The image loads asynchronously into the recycled row's ImageView, replacing whatever it
        // showed before.
        Picasso.with(mContext).load(model.getImage()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        // Size is read on each call, so the count follows the shared list once the adapter is
        // notified.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, rent, deposit, location;
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title_pg);
            rent = (TextView) itemView.findViewById(R.id.rent_pg);
            deposit = (TextView) itemView.findViewById(R.id.deposit_pg);
            location = (TextView) itemView.findViewById(R.id.location_pg);
            image = (ImageView) itemView.findViewById(R.id.image_pg);
        }
    }
}
