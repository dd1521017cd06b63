/*
 * Shows a list of InvestmentModel items as rows inflated from invest_main_single.
 * onCreateViewHolder inflates a row, and its ViewHolder looks up the four views once.
 * onBindViewHolder then fills the title and the "Price : " and "Service Area : " texts, and loads
 * the image through Picasso with the context given to the constructor. The list is kept by
 * reference, so getItemCount and each bind read it as it is at that moment.
 */
package com.prisalia.xcelenciasmain.Investments.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.prisalia.xcelenciasmain.Investments.model.InvestmentModel;
import com.prisalia.xcelenciasmain.R;

import java.util.List;

public class InvestmentRecyclerviewAdapter extends RecyclerView.Adapter<InvestmentRecyclerviewAdapter.ViewHolder> {

     public InvestmentRecyclerviewAdapter(Context mContext, List<InvestmentModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    private Context mContext;
    List<InvestmentModel> list;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // The row is inflated against the parent so it gets that parent's layout params, but with
        // attachToRoot false because RecyclerView adds the row itself.
        v= LayoutInflater.from(parent.getContext()).inflate(R.layout.invest_main_single, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InvestmentModel model=list.get(position);
        holder.invest_name1.setText(model.getTitle());
        holder.invest_price1.setText("Price : "+model.getPrice());
        holder.invest_location1.setText("Service Area : "+model.getLocation());
        Picasso.with(mContext).load(model.getImage()).into(holder.invest1);
        // Rows are recycled, so the tag is set again on every bind and always names the position
        // this image view shows now.
        holder.invest1.setTag(position);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView invest_name1,invest_price1,invest_location1;
        ImageView invest1;
        ViewHolder(View itemView) {
            super(itemView);
            invest_name1= (TextView) itemView.findViewById(R.id.invest_name1);
            invest_price1= (TextView) itemView.findViewById(R.id.invest_price1);
            invest_location1=(TextView) itemView.findViewById(R.id.invest_location1);
            invest1=(ImageView) itemView.findViewById(R.id.invest1);
        }
    }
}
