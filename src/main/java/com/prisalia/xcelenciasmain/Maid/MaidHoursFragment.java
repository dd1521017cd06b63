/*
 * Fragment form of the hours step: it inflates the maid_hours layout and, on the next tap,
 * replaces the content of R.id.container with a new MaidFormOne, posting and storing nothing.
 */
package com.prisalia.xcelenciasmain.Maid;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.R;

public class MaidHoursFragment extends Fragment {


    TextView mFormNext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.maid_hours,container,false);
        mFormNext=(TextView)v.findViewById(R.id.nextformone);
        mFormNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The replace is not added to the back stack, so Back does not return to this
                // fragment.
                getFragmentManager().beginTransaction().replace(R.id.container,new MaidFormOne()).commit();

            }
        });

        return v;
    }
}
