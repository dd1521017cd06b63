package com.prisalia.xcelenciasmain.Services;

import android.os.Bundle;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.R;

/**
 * Single-screen service with a visiting charge: Electrician's screen (order id, price 249, then
 * Login or ServicesSchedule) under its own title.
 */
public class ModularKitchen extends Electrician {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must stay first: the title view is looked up afterwards, once Electrician's
        // onCreate has set up the screen.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.visiting_title)).setText("Modular kitchen: visiting charge Rs 249");
    }
}
