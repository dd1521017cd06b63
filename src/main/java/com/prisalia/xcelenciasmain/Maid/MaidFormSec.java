/*
 * Fragment for the second maid form step: it inflates maid_form_sec and, on the next tap, replaces
 * the fragment in R.id.container with MaidFormThird.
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

public class MaidFormSec extends Fragment {
    TextView mFormNextSec;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable  final ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v=inflater.inflate(R.layout.maid_form_sec,container,false);
        mFormNextSec=(TextView)v.findViewById(R.id.nextthirdform);
        mFormNextSec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The replace is not added to the back stack, so Back does not return to this
                // step.
                getFragmentManager().beginTransaction().replace(R.id.container,new MaidFormThird()).commit();

            }
        });
        return v;
    }
}
