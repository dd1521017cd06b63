/*
 * Binds a list of Bsrmodel ads to rows inflated from buysell_row, showing title, price with a "Rs.
 * " prefix, location, and an image loaded through Picasso. The adapter holds the caller's list by
 * reference, so items the caller appends appear once the caller notifies. Each bind tags the row's
 * bsr_item view with the adapter position, which BuySellHome.bsritemdesc parses to find the ad.
 */
package com.prisalia.xcelenciasmain.BuySell.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.prisalia.xcelenciasmain.BuySell.model.Bsrmodel;
import com.prisalia.xcelenciasmain.R;

import java.util.List;

/**
 * One row per property ad. The row's android:onClick="bsritemdesc" goes to the hosting activity,
 * which reads the position from the row's tag.
 */
public class BuysellReAdapter extends RecyclerView.Adapter<BuysellReAdapter.ViewHolder> {

    /**
     * The list is kept by reference, not copied; BuySellHome appends pages to this same list and
     * then calls notifyDataSetChanged.
     */
    public BuysellReAdapter(Context mContext, List<Bsrmodel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    private Context mContext;
    List<Bsrmodel> list;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so its layout params apply to the row, and attachToRoot is false
        // because RecyclerView attaches the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.buysell_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Bsrmodel model = list.get(position);
        holder.bsr_title.setText(model.getTitle());
        holder.bsr_price.setText("Rs. " + model.getPrice());
        holder.bsr_location.setText(model.getLocation());
        Picasso.with(mContext).load(model.getImage()).into(holder.bsr_image);
        // The tag is rewritten on every bind because holders are recycled; a holder first bound at
        // position 0 and reused for position 7 must then carry 7, not 0.
        holder.bsr_item.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so it grows as the owner adds pages.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView bsr_title, bsr_price, bsr_location;
        ImageView bsr_image;
        LinearLayout bsr_item;

        ViewHolder(View itemView) {
            super(itemView);
            bsr_item = (LinearLayout) itemView.findViewById(R.id.bsr_item);
            bsr_title = (TextView) itemView.findViewById(R.id.bsr_title);
            bsr_price = (TextView) itemView.findViewById(R.id.bsr_price);
            bsr_location = (TextView) itemView.findViewById(R.id.bsr_location);
            bsr_image = (ImageView) itemView.findViewById(R.id.bsr_image);
        }
    }
}
