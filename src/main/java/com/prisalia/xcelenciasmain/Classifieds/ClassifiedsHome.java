/*
 * Sets the classifieds home layout and wires its myorders text view to start MyOrders; it holds no
 * other state.
 */
package com.prisalia.xcelenciasmain.Classifieds;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.R;

/**
 * The classifieds home: it leads to the user's own classified ads (MyOrders).
 */
public class ClassifiedsHome extends AppCompatActivity {
    TextView myorders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classifieds_home);
        myorders = (TextView) findViewById(R.id.myorders);
        myorders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ClassifiedsHome.this, MyOrders.class));
            }
        });
    }
}
