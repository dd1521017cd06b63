/*
 * A baby-care form with an age spinner, two gender radio buttons, six need switches and a
 * free-text box. Each Next click reads the order id from the "morder_id" preferences, gathers the
 * answers and shows a toast for each missing part. When all parts are present, it fills the shared
 * question and answer fields and calls MaidQuestionAnswer four times, for age, gender, needs and
 * free text, then opens MaidThirdActivity without waiting for replies. Each call passes the
 * current field values as arguments, so reassigning them for the next call does not change an
 * earlier request.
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
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.mime.TypedInput;

/**
 * Only if age, gender and at least one need are chosen, sends each baby-care question and its
 * answer to the server as a separate request and moves on.
 */
public class BabySec extends AppCompatActivity {
    TextView mAge, mGender, mOtherCleanings, mBabyCleaningTypes, mFormNextSec, mbed;
    Switch switchans1, switchans2, switchans3, switchans4, switchans5, switchans6;
    Spinner spinner1, spinner2;
    RadioButton radioButton1, radioButton2, radioButton3;
    /**
     * question and answer are the slots MaidQuestionAnswer reads. question1 and question2 are
     * reused, first for the age and gender labels, then for the needs and other-cleaning labels.
     */
    String answer, question, question1, ans1, editTextans, orderid, question2, question3, quesn4, ans2, ans3, ans4;
    EditText mEditText;
    private static String ACSERVICE_URL = "https://orders.example/app/android/maids/app_add_qts.php";

    String massage, sleep, feed, utensil, walk;
    String switchon = "SWITCH ON";
    String switchoff = "SWITCH OFF";
    /**
     * Position of the chosen age item; 0 counts as no choice.
     */
    int spinner_pos;
    /**
     * Set from the diaper switch on each click, like feed, utensil, massage, sleep and walk from
     * the other five switches.
     */
    String mChangediapr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_sec);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title is the static MaidConstants.modulename, read once when the screen is created.
        toolbar.setTitle("" + MaidConstants.modulename);
        toolbar.setTitleMarginTop(5);
        setSupportActionBar(toolbar);

        mEditText = (EditText) this.findViewById(R.id.m_txt);
        mFormNextSec = (TextView) this.findViewById(R.id.nextformLoginpage);
        mAge = (TextView) this.findViewById(R.id.questionage1pref);
        mGender = (TextView) this.findViewById(R.id.questiongenderpref);
        mOtherCleanings = (TextView) this.findViewById(R.id.questionforotherCleaning);
        mBabyCleaningTypes = (TextView) this.findViewById(R.id.baby_needs);
        // By their view ids, the six switches stand in order for diaper, feeding, utensil,
        // massage, sleep and walk.
        switchans1 = (Switch) this.findViewById(R.id.cleaningdiaper);
        switchans2 = (Switch) this.findViewById(R.id.feeding);
        switchans3 = (Switch) this.findViewById(R.id.cleaningutensil);
        switchans4 = (Switch) this.findViewById(R.id.massage);
        switchans5 = (Switch) this.findViewById(R.id.sleep);
        switchans6 = (Switch) this.findViewById(R.id.walk);
        spinner1 = (Spinner) this.findViewById(R.id.spinner3);
        radioButton1 = (RadioButton) this.findViewById(R.id.radiobutton1);
        radioButton2 = (RadioButton) this.findViewById(R.id.radio_ans2);

        // Each touch turns the cursor and focus back on; returning false lets the EditText still
        // handle the touch as usual.
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mEditText.setCursorVisible(true);
                mEditText.setFocusableInTouchMode(true);
                mEditText.setFocusable(true);
                return false;
            }
        });
        mFormNextSec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                            // Read on every click, so an order id stored later is picked up; it is
                            // null if none was stored.
                            SharedPreferences getorderid = getSharedPreferences("morder_id", MODE_PRIVATE);
                            orderid = getorderid.getString("order", null);

                // Each click sets a new listener, replacing the one before. The position used
                // below is read directly from the spinner, not through the listener.
                spinner1.setOnItemSelectedListener(new CustomOnItemSelectedListener());
                spinner_pos = spinner1.getSelectedItemPosition();
                               question1 = mAge.getText().toString();
                               // Item 0 is treated as "not selected" by the check further down,
                               // and nothing is posted then.
                               ans1 = spinner1.getSelectedItem().toString();


                                question2 = mGender.getText().toString();


                 // The gender answer is kept only when a radio button is checked.
                 if (radioButton1.isChecked() || radioButton2.isChecked()) {
                    if (radioButton1.isChecked()) {
                        ans2 = radioButton1.getText().toString();
                    } else if (radioButton2.isChecked()) {
                        ans2 = radioButton2.getText().toString();
                    }

                }
                else {
                    // With neither button checked, this toast and the "Please select Gender" toast
                    // below both show, and ans2 keeps its earlier value.
                    Toast.makeText(BabySec.this, "please select atleaste one option", Toast.LENGTH_LONG).show();

                                }
                // Each click sets these fields again: the label when the switch is on, null when
                // it is off.
                mChangediapr = switchans1.isChecked() ? switchans1.getText().toString() : null;
                Log.i("switch", "onClick: " + mChangediapr);
                feed = switchans2.isChecked() ? switchans2.getText().toString() : null;
                utensil = switchans3.isChecked() ? switchans3.getText().toString() : null;
                massage = switchans4.isChecked() ? switchans4.getText().toString() : null;
                sleep = switchans5.isChecked() ? switchans5.getText().toString() : null;
                walk = switchans6.isChecked() ? switchans6.getText().toString() : null;
                // The three checks are independent, so a click missing all three queues three
                // toasts.
                if (spinner_pos == 0) {
                    Toast.makeText(BabySec.this, "Please select age ", Toast.LENGTH_SHORT).show();

                }
                  if (!(radioButton1.isChecked() || radioButton2.isChecked())) {

                    Toast.makeText(BabySec.this, "Please select Gender ", Toast.LENGTH_SHORT).show();


                }
                 if (!(switchans1.isChecked() || switchans2.isChecked() || switchans3.isChecked() ||
                        switchans4.isChecked() || switchans5.isChecked() || switchans6.isChecked())) {

                    Toast.makeText(BabySec.this, "Please select atleast  one need ", Toast.LENGTH_SHORT).show();


                }
                // Posting the answers and moving on need the same three conditions checked above.
                if(spinner_pos!=0&&(radioButton1.isChecked()||radioButton2.isChecked())&&(switchans1.isChecked()||switchans2.isChecked()||switchans3.isChecked() ||
                        switchans4.isChecked() || switchans5.isChecked() || switchans6.isChecked())){
                    // Age goes first, with the spinner item's text as the answer, then gender with
                    // the checked button's text.
                    question = question1;
                    answer = ans1;
                    MaidQuestionAnswer();
                    question = question2;
                    answer = ans2;
                    MaidQuestionAnswer();
                    // question1 is reused to carry the needs question label.
                    question1 = mBabyCleaningTypes.getText().toString();
                    question = question1;
                    // The chosen needs joined by "@" in a fixed order, e.g. "Diaper change@Feeding".
                    answer = MaidConstants.joinChosen("@", mChangediapr, feed, sleep, walk, massage, utensil);
                    MaidQuestionAnswer();
                    question2 = mOtherCleanings.getText().toString();
                    question = question2;
                    // The free text is sent even when it is empty.
                    editTextans = mEditText.getText().toString();
                    answer = editTextans;
                    MaidQuestionAnswer();
                    Log.i(".....", "onClick: "+answer);
                    // The next screen opens at once, without waiting for the four replies; a
                    // failed post shows its toast later.
                    Intent i1 = new Intent(BabySec.this, MaidThirdActivity.class);
                    startActivity(i1);


                }

            }


        });

    }
    /**
     * Uses the current values of orderid, question and answer; the response body is read and
     * dropped, and a failure shows a toast.
     */
    public void MaidQuestionAnswer() {
        // A new RestAdapter and MAPI proxy are built on every call, so four per completed Next
        // click.
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint(ACSERVICE_URL).build();
        MAPI api = adapter.create(MAPI.class);
        api.QuestionAnswer(orderid, question, answer, new retrofit.Callback<retrofit.client.Response>() {
            @Override
            public void success(retrofit.client.Response result, retrofit.client.Response response) {

                // The body is read line by line into out, which is never used; an IOException is
                // only printed.
                TypedInput in = response.getBody();
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new InputStreamReader(in.in()));
                    StringBuilder out = new StringBuilder();
                    String newLine = System.getProperty("line.separator");
                    String line;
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
                // One toast is shown per failed post, so several failures in a click give several
                // toasts.
                Toast.makeText(BabySec.this, "Could not save your answers, please try again", Toast.LENGTH_LONG).show();
            }
        });

    }
}
