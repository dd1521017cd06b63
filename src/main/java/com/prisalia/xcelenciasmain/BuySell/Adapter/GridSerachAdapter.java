/*
 * Backs a grid with one cell per property type, pairing the label at index i of propertyTypes with
 * the drawable id at the same index of imageId. The count comes from the label list alone, so
 * imageId needs at least as many entries as propertyTypes. Cells are reused when the grid passes a
 * convertView.
 */
package com.prisalia.xcelenciasmain.BuySell.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.R;

import java.util.List;

/**
 * One grid cell per property type: label i of propertyTypes with icon i of imageId.
 */
public class GridSerachAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> propertyTypes;
    private int[] imageId;

    public GridSerachAdapter(Context mContext, List<String> propertyTypes, int[] imageId) {
        this.mContext = mContext;
        this.propertyTypes = propertyTypes;
        this.imageId = imageId;
    }

    @Override
    public int getCount() {
        return propertyTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return propertyTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids because the list has no ids of its own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell still shows an old label and icon, so both are set below on every call,
        // not only when inflating.
        View grid = convertView;
        if (grid == null) {
            grid = LayoutInflater.from(mContext).inflate(R.layout.buysell_grid_single, parent, false);
        }
        TextView textView = (TextView) grid.findViewById(R.id.grid_text);
        ImageView imageView = (ImageView) grid.findViewById(R.id.grid_image);
        textView.setText(propertyTypes.get(position));
        // The index is shared with propertyTypes, so the two arrays must stay in the same order.
        imageView.setImageResource(imageId[position]);
        return grid;
    }
}
