/*
 * On Next, the order id is read from the "morder_id" preferences, the question from its label, and
 * the answer from the checked radio button. These go into APICall's static fields before QstAns,
 * which reads them when called. TimeDriverActivity opens at once, without waiting for the answer
 * to be saved.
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
 * First driver question: the preferred driver gender. The answer is posted through APICall, then
 * the driver period screen opens.
 */
public class DriverGenderActivity extends AppCompatActivity {
    TextView mGender_Q, mNext;
    RadioButton radioButton1, radioButton2;
    /**
     * Overwritten on every Next click, so they always hold the latest choice.
     */
    String question, answer, orderid;
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_gender);
        mNext = (TextView) findViewById(R.id.nextgender);
        mGender_Q = (TextView) findViewById(R.id.questiongenderpref);
        radioButton1 = (RadioButton) findViewById(R.id.radiobutton1);
        radioButton2 = (RadioButton) findViewById(R.id.radio_ans2);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // A single space keeps the toolbar title blank; setSupportActionBar follows so the toolbar
        // acts as the action bar.
        mToolbar.setTitle(" ");
        setSupportActionBar(mToolbar);

        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences getorderid = getSharedPreferences("morder_id", Context.MODE_PRIVATE);
                // Null when no order id is stored, and it is passed to APICall unchanged.
                orderid = getorderid.getString("order", null);
                question = mGender_Q.getText().toString();

                // With neither option checked only the toast is shown and nothing is sent.
                if (!radioButton1.isChecked() && !radioButton2.isChecked()) {
                    Toast.makeText(DriverGenderActivity.this, "Please Select atleast one option", Toast.LENGTH_SHORT).show();
                } else {
                    if (radioButton1.isChecked()) {
                        answer = radioButton1.getText().toString();
                    } else {
                        answer = radioButton2.getText().toString();
                    }
                    // All three statics must be set before QstAns, since it reads them at call
                    // time.
                    APICall.question = question;
                    APICall.answer = answer;
                    APICall.orderid = orderid;
                    APICall.QstAns();
                    // This screen is not finished, so Back returns here.
                    startActivity(new Intent(DriverGenderActivity.this, TimeDriverActivity.class));
                }
            }
        });
    }
}
