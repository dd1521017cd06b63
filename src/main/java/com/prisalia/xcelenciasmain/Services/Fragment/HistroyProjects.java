/*
 * Shows a fixed list of six service names in a vertical list: onCreateView inflates the layout,
 * and once the view exists onViewCreated attaches a linear layout manager and a HistoryAdapter
 * built from the name array.
 */
package com.prisalia.xcelenciasmain.Services.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisalia.xcelenciasmain.R;
import com.prisalia.xcelenciasmain.Services.Adapter.HistoryAdapter;

public class HistroyProjects extends Fragment {
    RecyclerView recyclerView;
    RecyclerView.LayoutManager recylerViewLayoutManager;
    /**
     * Fixed labels handed to the adapter; nothing in this class changes them, so every visit shows
     * the same six rows.
     */
    String[] name={"AC Repair","Pest Control","Modular Kitchen","Construction & Renovation","Saloon At Home","Electrician"};
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.services_histroy_projects,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView=(RecyclerView)view.findViewById(R.id.recycler_view);
        recylerViewLayoutManager =new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(recylerViewLayoutManager);
        HistoryAdapter adapter=new HistoryAdapter(getActivity(),name);
        recyclerView.setAdapter(adapter);
    }
}
