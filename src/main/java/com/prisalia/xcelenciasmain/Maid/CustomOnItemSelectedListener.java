package com.prisalia.xcelenciasmain.Maid;

import android.view.View;
import android.widget.AdapterView;

/**
 * Spinner listener of the maid and driver forms. The forms read the chosen item themselves with
 * getSelectedItem(), so a selection needs nothing more here.
 */
public class CustomOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * No action is needed here either; getSelectedItem() returns null while nothing is selected.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
