/*
 * Asks how urgent the request is with three radio buttons, then routes the user on by the flow
 * name held in DriverConstants.maid. On next, it reuses or creates an "M-" prefixed order id in
 * the "morder_id" preferences and takes the first checked answer. It hands the question, answer
 * and id to APICall through its static fields. It then opens MaidHoursActivity for "maid", after
 * also posting the answer through MaidQuestionAnswer, or LongperiodDriver for "driver". The flow
 * name is saved in onSaveInstanceState and read back in onCreate, so the comparison has a value
 * after the process is recreated.
 */
package com.prisalia.xcelenciasmain.Maid;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.Maid.driver.APICall;
import com.prisalia.xcelenciasmain.Maid.driver.DriverConstants;
import com.prisalia.xcelenciasmain.Maid.driver.LongperiodDriver;
import com.prisalia.xcelenciasmain.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class MaidRequirmentActivitySample extends AppCompatActivity {
    private static String ACSERVICE_URL="https://maidservice.example/android/maids/app_add_qts.php";
    TextView mNext,howurgentQuestion;
    /**
     * Set by the click handler and read by MaidQuestionAnswer, so they must be filled before it
     * runs.
     */
    String answer,answer1,answer2,question,orderid;
    ImageView backarrow;
    TextView txttoolbar;
    AppCompatCheckBox typeans1,typeans2;
    RadioButton radioButton1,radioButton2,radioButton3;

    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A recreated process loses the static flow name; the saved state brings it back.
            if (DriverConstants.maid == null && savedInstanceState != null) {
                DriverConstants.maid = savedInstanceState.getString("maid");
            }
            setContentView(R.layout.maid_requirement);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle("" + MaidConstants.modulename);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mNext = (TextView) findViewById(R.id.nextbutton);
            howurgentQuestion = (TextView) findViewById(R.id.questionurgentreq);
            radioButton1 = (RadioButton) findViewById(R.id.radiobutton1);
            radioButton2 = (RadioButton) findViewById(R.id.radio_ans2);
            radioButton3 = (RadioButton) findViewById(R.id.radio_ans3);


            mNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // generate order number dynamically
                    SharedPreferences getorderid = getSharedPreferences("morder_id",MODE_PRIVATE);
                    // Reuses the id left by an earlier screen; only a null or empty value starts a
                    // new order.
                    orderid = getorderid.getString("order",null);

                    if(TextUtils.isEmpty(orderid))
                    {
                        Random rand = new Random();
                        int min=10000000,max=100000000;
                        // Always eight digits: nextInt(90000000) is 0 to 89999999, shifted up by
                        // 10000000.
                        int randomNum = rand.nextInt(max - min) + min;

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                        String currentDateandTime = sdf.format(new Date());

                        // Unlike the fragment version, this id starts with "M-", for example
                        // M-12345678- followed by the yyyy:MM:dd-HH:mm:ss time.
                        orderid = "M-"+randomNum +"-"+currentDateandTime;
                        SharedPreferences orderID = getSharedPreferences("morder_id",MODE_PRIVATE);
                        SharedPreferences.Editor editor = orderID.edit();
                        editor.putString("order",orderid);
                        editor.commit();
                    }
                    question = howurgentQuestion.getText().toString();

                    if(radioButton1.isChecked() || radioButton2.isChecked() || radioButton3.isChecked()) {

                        // If more than one is checked, the first in the order 1, 2, 3 wins.
                        if(radioButton1.isChecked())
                        {

                            answer = radioButton1.getText().toString();
                        }
                        else if(radioButton2.isChecked())
                        {

                            answer = radioButton2.getText().toString();

                        }
                        else if(radioButton3.isChecked()) {

                            answer = radioButton3.getText().toString();

                        }
                        // QstAns takes no arguments, so the static fields must be set before it is
                        // called.
                        APICall.question = question;
                        APICall.answer = answer;
                        APICall.orderid=orderid;

                        APICall.QstAns();

                    // A flow name other than "maid" or "driver" stays on this screen after the
                    // answer has been handed to APICall.
                    if (DriverConstants.maid.equals("maid")){
                        // Only the maid flow also posts the answer through MaidQuestionAnswer; the
                        // driver flow relies on the APICall call above.
                        MaidQuestionAnswer();
                        Intent i = new Intent(MaidRequirmentActivitySample.this, MaidHoursActivity.class);
                        startActivity(i);
                    }
                    else if (DriverConstants.maid.equals("driver"))
                    {
                        Intent i = new Intent(MaidRequirmentActivitySample.this, LongperiodDriver.class);
                        startActivity(i);
                    }
                } else
                {
                    Toast.makeText(MaidRequirmentActivitySample.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Sends the current orderid, question and answer fields through MAPI.DriverQuestionAnswer and
     * returns at once; the result arrives in the callback. A new RestAdapter and MAPI proxy are
     * built on every call.
     */
    public void MaidQuestionAnswer()
    {

        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(ACSERVICE_URL)
                .build();

        MAPI api = adapter.create(MAPI.class);

        // The arguments are read when the call is made, so later changes to the fields do not
        // affect this request.
        api.DriverQuestionAnswer(orderid,question,answer, new Callback<Response>() {
            @Override
            public void success(Response result, Response response) {

                TypedInput body = response.getBody();
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(body.in()));
                    StringBuilder out = new StringBuilder();
                    String newLine = System.getProperty("line.separator");
                    String line;
                    // Collects the response body line by line, adding the system line separator
                    // after each line.
                    while ((line = reader.readLine()) != null) {
                        out.append(line);
                        out.append(newLine);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Retrofit 1 delivers callbacks on the Android main thread, so the Toast can be
                // shown here directly.
                Toast.makeText(MaidRequirmentActivitySample.this, "Could not save your answers, please try again", Toast.LENGTH_LONG).show();
            }
        });


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the flow name across process death; onCreate reads it back only when the static
        // value is null.
        outState.putString("maid", DriverConstants.maid);
    }
}
