/*
 * Asks whether a driver is wanted for a short or long period and requires one of two radio buttons
 * to be checked. It then opens HoursDriver, records the chosen labels in DriverConstants and sends
 * one question-answer pair through APICall's static fields, using the order ID from the
 * "morder_id" preferences.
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

public class TimeDriverActivity extends AppCompatActivity {
    TextView mDistance_Q,mtimeNext;
    RadioButton shortpd,mLongpd;

    String question,answer,orderid,st;
    Toolbar mToolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_driver);
        mtimeNext = (TextView)findViewById(R.id.nexttimeperiod);
        shortpd = (RadioButton) findViewById(R.id.shortpd);
        mLongpd = (RadioButton) findViewById(R.id.longpd);
        mDistance_Q= (TextView)findViewById(R.id.distance);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle(" ");
        setSupportActionBar(mToolbar);


        mtimeNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences getorderid   = getSharedPreferences("morder_id", Context.MODE_PRIVATE);
                // Read on every tap, so an order ID saved after this screen opened is still picked
                // up; it is null if none is stored.
                orderid=getorderid.getString("order",null);
                question = mDistance_Q.getText().toString();

                // With neither option checked, only the toast is shown and nothing is stored or
                // sent.
                if((!shortpd.isChecked())&&(!mLongpd.isChecked()))
                {
                    Toast.makeText(TimeDriverActivity.this,"Please Select atleast one option",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // startActivity only queues the launch, so the constants and the API fields
                    // below are set before this click handler returns.
                    Intent i = new Intent(TimeDriverActivity.this, HoursDriver.class);
                    startActivity(i);
                    if (shortpd.isChecked()) {
                        answer = shortpd.getText().toString();
                        DriverConstants.drvercnst = answer;
                    } else {

                        // An unchecked option is stored as a single space, not null, so each
                        // DriverConstants field always holds text after this tap.
                        DriverConstants.drvercnst = " ";

                    }
                    // If both options were checked, this label overwrites the short one in answer,
                    // so the long-period text is the one sent.
                    if (mLongpd.isChecked()) {
                        String lt = mLongpd.getText().toString();
                        DriverConstants.drverclong = lt;
                        answer = lt;
                    } else {
                        DriverConstants.drverclong = " ";
                    }

                    APICall.question = question;
                    APICall.answer = answer;
                    APICall.orderid = orderid;
                    APICall.QstAns();
                }
            }
        });
    }
}
