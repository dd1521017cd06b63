/*
 * Shows the first page of the maid form. Its Next button swaps this fragment in R.id.container for
 * MaidFormSec.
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

public class MaidFormOne extends Fragment {
    TextView mNextButtonforSecForm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.maid_form_one, container, false);
        mNextButtonforSecForm = (TextView) v.findViewById(R.id.nextformsec);
        mNextButtonforSecForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without addToBackStack, Back from MaidFormSec leaves the activity instead of
                // returning to this page.
                getFragmentManager().beginTransaction().replace(R.id.container, new MaidFormSec()).commit();

            }
        });
        return v;
    }
}
