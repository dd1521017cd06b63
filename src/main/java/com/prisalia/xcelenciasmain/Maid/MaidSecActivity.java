/*
 * Reads the cleaning needs chosen on eight switches and a free-text request, then posts them under
 * the order id already stored in the "morder_id" preferences. The click handler turns each switch
 * into its label or null and joins the labels through MaidConstants.joinChosen. It reuses the
 * shared question and answer fields for two successive MaidQuestionAnswer calls, then starts
 * MaidThirdActivity. Each call captures the field values at the moment it is made, so the second
 * assignment does not change the first request.
 */
package com.prisalia.xcelenciasmain.Maid;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * Second maid form. When at least one need is on, it sends the selected cleaning needs and the
 * free-text request as two question/answer posts and moves on.
 */
public class MaidSecActivity extends AppCompatActivity {
    TextView mFormNextSec,mOtherCleanings,mCleaningTypes;
    EditText mEditText;
    Switch switchans1,switchans2,switchans3,switchans4,switchans5,switchans6,switchans7,switchans8;
    /**
     * question and answer are overwritten between the two posts; question1 and question2 keep the
     * text of each question.
     */
    String question1,question2,question,var,answer,orderid,editTextans;
    /**
     * One field per switch, passed to joinChosen in switch order 1 to 8.
     */
    String bathroom,withwashingmac,withoutwashingmac,grocery,iron,dusting,floor,utensil;
    String switchon="SWITCH ON",switchoff="SWITCH OFF";
    private static String ACSERVICE_URL="https://maidservice.example/android/maids/app_add_qts.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maid_form_sec);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(""+ MaidConstants.modulename);
        toolbar.setTitleMarginTop(5);
        setSupportActionBar(toolbar);

        mEditText = (EditText) findViewById(R.id.m_txt);
        mFormNextSec = (TextView) findViewById(R.id.nextthirdform);
        mOtherCleanings = (TextView) findViewById(R.id.questionforotherCleaning);
        mCleaningTypes = (TextView) findViewById(R.id.questionNeeds);
        switchans1 = (Switch) findViewById(R.id.check_ans1);
        switchans2 = (Switch) findViewById(R.id.check_ans2);
        switchans3 = (Switch) findViewById(R.id.check_ans3);
        switchans4 = (Switch) findViewById(R.id.check_ans4);
        switchans5 = (Switch) findViewById(R.id.check_ans5);
        switchans6 = (Switch) findViewById(R.id.check_ans6);
        switchans7 = (Switch) findViewById(R.id.check_ans7);
        switchans8 = (Switch) findViewById(R.id.check_ans8);

        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {  mEditText.setCursorVisible(true);
                mEditText.setFocusableInTouchMode(true);
                mEditText.setFocusable(true);
                return false;
            }
        });

        mFormNextSec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences getorderid = getSharedPreferences("morder_id",MODE_PRIVATE);
                // This screen only reads the id and never creates one, so it depends on an earlier
                // screen having stored it.
                orderid = getorderid.getString("order",null);

                // Each switch holds its label when it is on and null when it is off.
                bathroom = switchans1.isChecked() ? switchans1.getText().toString() : null;
                Log.i("switch", "onClick: "+bathroom);
                withwashingmac = switchans2.isChecked() ? switchans2.getText().toString() : null;
                withoutwashingmac = switchans3.isChecked() ? switchans3.getText().toString() : null;
                grocery = switchans4.isChecked() ? switchans4.getText().toString() : null;
                iron = switchans5.isChecked() ? switchans5.getText().toString() : null;
                dusting = switchans6.isChecked() ? switchans6.getText().toString() : null;
                floor = switchans7.isChecked() ? switchans7.getText().toString() : null;
                utensil = switchans8.isChecked() ? switchans8.getText().toString() : null;

                question1 = mCleaningTypes.getText().toString();
                // Nothing is sent unless at least one need is on.
                if(!switchans1.isChecked() && !switchans2.isChecked() && !switchans3.isChecked() && !switchans4.isChecked()
                   && !switchans5.isChecked() && !switchans6.isChecked() && !switchans7.isChecked() && !switchans8.isChecked())
                {
                    Toast.makeText(MaidSecActivity.this, "Please select at least one need", Toast.LENGTH_SHORT).show();
                }
                else
                {
                question=question1;
                // selected needs are sent as one answer separated by " @ "
                answer = MaidConstants.joinChosen(" @ ", bathroom, withwashingmac, withoutwashingmac,
                        grocery, iron, dusting, floor, utensil);

                // The first post sends the needs question and the joined labels; the call captures
                // them now, so reassigning question and answer below does not alter this request.
                MaidQuestionAnswer();

                question2 = mOtherCleanings.getText().toString();
                question=question2;
                editTextans = mEditText.getText().toString();
                // The free text is sent as typed, even when it is empty.
                answer = editTextans;
                // The second post sends the other-cleaning question with the typed request.
                MaidQuestionAnswer();
                Log.i(".....", "onClick: "+answer);
                // Starts the next form as soon as both calls are queued, without waiting for their
                // results; a failure only shows a Toast.
                Intent i1 = new Intent(MaidSecActivity.this, MaidThirdActivity.class);
                startActivity(i1);
                }

            }
        });
    }
    /**
     * Posts the current orderid, question and answer through MAPI.QuestionAnswer and returns
     * immediately, building a fresh RestAdapter each time; both posts from the click handler go
     * through here.
     */
    public void MaidQuestionAnswer()
    {

        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(ACSERVICE_URL)
                .build();

        MAPI api = adapter.create(MAPI.class);

        api.QuestionAnswer(orderid,question,answer, new Callback<Response>() {
            @Override
            public void success(Response result, Response response) {

                TypedInput body = response.getBody();
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(body.in()));
                    StringBuilder out = new StringBuilder();
                    String newLine = System.getProperty("line.separator");
                    String line;
                    // Reads the body until readLine returns null, appending the system line
                    // separator after each line.
                    while ((line = reader.readLine()) != null) {
                        out.append(line);
                        out.append(newLine);
                    }
                } catch (IOException e) {
                    // A read error is only printed; the request itself has already succeeded.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Shown once per failed post, so if both posts fail the message appears twice.
                Toast.makeText(MaidSecActivity.this, "Could not save your answers, please try again", Toast.LENGTH_LONG).show();
            }
        });


    }

}
