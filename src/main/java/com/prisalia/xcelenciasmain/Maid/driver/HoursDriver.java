/*
 * Asks how many hours a driver is needed and records the choice for the current order. The toolbar
 * title joins two DriverConstants strings. A click on Next reads the order id from the "morder_id"
 * preferences, takes the question label and the text of the first checked radio button, and hands
 * all three to APICall before LongperiodDriver opens. While no button is checked, only a toast
 * appears.
 */
package com.prisalia.xcelenciasmain.Maid.driver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.R;

/**
 * Driver hours question, the driver twin of MaidHoursActivity on the same layout. The title shows
 * the period chosen on TimeDriverActivity; the answer is posted through APICall, then the driver
 * preferences open.
 */
public class HoursDriver extends AppCompatActivity {
    RadioButton typeans1, typeans2, typeans3, typeans4, typeans5, typeans6;
    TextView mFormNext, mQNumberofHours;
    /**
     * Filled again on each click of Next; answer stays null when no button is checked.
     */
    String answer, question, orderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maid_hours);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The two parts are joined before trim(), so trim() only removes spaces at the two ends of
        // the joined text.
        toolbar.setTitle((DriverConstants.drvercnst + DriverConstants.drverclong).trim());
        setSupportActionBar(toolbar);
        mFormNext = (TextView) findViewById(R.id.nextformone);
        mQNumberofHours = (TextView) findViewById(R.id.questionhours);
        typeans1 = (RadioButton) findViewById(R.id.check_ans11);
        typeans2 = (RadioButton) findViewById(R.id.check_ans12);
        typeans3 = (RadioButton) findViewById(R.id.check_ans13);
        typeans4 = (RadioButton) findViewById(R.id.check_ans14);
        typeans5 = (RadioButton) findViewById(R.id.check_ans15);
        typeans6 = (RadioButton) findViewById(R.id.check_ans16);

        mFormNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences getorderid = getSharedPreferences("morder_id", Context.MODE_PRIVATE);
                // Null when no order id was ever stored; it is passed on unchanged.
                orderid = getorderid.getString("order", null);
                question = mQNumberofHours.getText().toString();
                RadioButton[] hours = {typeans1, typeans2, typeans3, typeans4, typeans5, typeans6};
                // Reset on each click, so an answer from an earlier click cannot survive when
                // nothing is checked now.
                answer = null;
                for (RadioButton hour : hours) {
                    // The null test keeps the first checked button in array order; if buttons 2
                    // and 5 were both checked, button 2's text wins.
                    if (answer == null && hour.isChecked()) {
                        answer = hour.getText().toString();
                    }
                }
                if (answer == null) {
                    Toast.makeText(HoursDriver.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                } else {
                    // QstAns() takes no arguments, so the three values are placed in APICall's
                    // static fields before it is called.
                    APICall.question = question;
                    APICall.answer = answer;
                    APICall.orderid = orderid;
                    APICall.QstAns();
                    // This screen is not finished, so Back from LongperiodDriver returns here.
                    startActivity(new Intent(HoursDriver.this, LongperiodDriver.class));
                }
            }
        });
    }
}
