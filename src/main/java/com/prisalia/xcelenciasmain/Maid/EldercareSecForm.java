/*
 * Collects elder care requirements: an age spinner, a bed-ridden spinner, two gender radio
 * buttons, six need switches and a text box for other cleaning. Each tap on the next view reads
 * the order id from the "morder_id" preferences, copies every input into fields and shows toasts
 * for anything missing. When both spinners are past position 0, a gender is chosen and at least
 * one need is on, it calls MaidQuestionAnswer five times and then starts MaidThirdActivity,
 * setting the shared question and answer fields before each call. Each request carries the values
 * those fields held at the moment of its call.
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
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * Elder care form. Only when every required input is set, the click handler sends age, gender,
 * bed-ridden status, the needs list and the other-cleaning text for the stored order id and opens
 * MaidThirdActivity.
 */
public class EldercareSecForm extends AppCompatActivity {

    //..Orderid Maid Pref..//
    String orderid;

    //..Response XML Files..//
    // Elder Care
    EditText mEditText;   //Other Than elder care cleaning View
    /**
     * Assigned in onCreate from the diaper, feeding, utensil, massage, sleep and walk ids, in that
     * order.
     */
    Switch switchans1, switchans2, switchans3, switchans4, switchans5,
            switchans6;                                                    //Diapers,Feeding,Utensils,Massage,Sleep,Walk
    /**
     * The click handler treats position 0 of either spinner as nothing chosen.
     */
    Spinner spinner1, spinner2;               //Age & Bed ridden
    RadioButton radioButton1,radioButton2;
    /**
     * ans1 holds the age item, ans2 the bed-ridden item and ans3 the gender button label.
     */
    String ans1,ans2,ans3,ans4;
    TextView mFormNextSec;
    TextView mAge,mGender,mOtherCleanings,mElderCleaningTypes,mbed;

    /**
     * question1 and question2 are overwritten with other labels while sending, and are read again
     * from their views at the start of the next click.
     */
    String question,answer,question1,question2,question3,quesn4;

    //..Static Rest API Link..//
    private static String ACSERVICE_URL = "https://maids.example/app/android/maids/app_add_qts.php";

    //Answer
    String  utensil ,feed,sleep,walk,massage;
    String mChangediapr;
    String editTextans;
    /**
     * The selected positions are read on each click and tested against 0.
     */
    int  spinner_pos1,spinner_pos2;

    //..Switch On/Off..//
    String switchon = "SWITCH ON", switchoff = "SWITCH OFF";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eldercare_sec_form);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("" + MaidConstants.modulename);
        toolbar.setTitleMarginTop(5);
        setSupportActionBar(toolbar);

        //Response Object Edittext / Textview
        mEditText = (EditText) findViewById(R.id.m_txt);
        mFormNextSec = (TextView) findViewById(R.id.nextformLoginpage);
        mAge = (TextView) findViewById(R.id.questionage1pref);
        mGender = (TextView) findViewById(R.id.questiongenderpref);
        mOtherCleanings = (TextView) findViewById(R.id.questionforotherCleaning);
        mElderCleaningTypes = (TextView) findViewById(R.id.baby_needs);
        mbed = (TextView)findViewById(R.id.bed_ridden);

        //Switch For Elder Care Needs Response Ques
        switchans1 = (Switch) findViewById(R.id.cleaningdiaper);
        switchans2 = (Switch) findViewById(R.id.feeding);
        switchans3 = (Switch) findViewById(R.id.cleaningutensil);
        switchans4 = (Switch) findViewById(R.id.massage);
        switchans5 = (Switch) findViewById(R.id.sleep);
        switchans6 = (Switch) findViewById(R.id.walk);

        //Spinner for Age and Bed ridden Response Ques
        spinner1 = (Spinner) findViewById(R.id.spinner3);
        spinner2 = (Spinner) findViewById(R.id.spinner_bed_ridden);

        //Radio Button Gender Response Ques
        radioButton1=(RadioButton)findViewById(R.id.radiobutton1);
        radioButton2=(RadioButton)findViewById(R.id.radio_ans2);

        // Each touch enables the cursor and focus, as in the cooking form; returning false lets
        // the EditText still handle the touch.
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mEditText.setCursorVisible(true);
                mEditText.setFocusableInTouchMode(true);
                mEditText.setFocusable(true);
                return false;
            }
        });

        //Next FORM
        mFormNextSec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read on every click; it is null when the "order" key is missing, and
                // null is then sent as the order id of every request.
                SharedPreferences getorderid = getSharedPreferences("morder_id", MODE_PRIVATE);
                orderid = getorderid.getString("order", null);

                // A new listener replaces the previous one on each click.
                spinner1.setOnItemSelectedListener(new CustomOnItemSelectedListener());
                 spinner_pos1 = spinner1.getSelectedItemPosition();

                //Question MAID_PREF
                question1 = mAge.getText().toString();

                // The label of the selected item is taken even at position 0; the checks below
                // decide whether it is sent.
                ans1 = spinner1.getSelectedItem().toString();

                question2 = mGender.getText().toString();
                // The gender answer is kept only when a radio button is checked. Otherwise only a
                // toast is shown.
                if(radioButton1.isChecked() == false && radioButton2.isChecked() == false)
                {
                    Toast.makeText(EldercareSecForm.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }else {
                    if (radioButton1.isChecked()){
                        ans3 = radioButton1.getText().toString();
                    } else if(radioButton2.isChecked()){
                        ans3 = radioButton2.getText().toString();
                }
                }
                spinner2.setOnItemSelectedListener(new CustomOnItemSelectedListener());
                spinner_pos2 = spinner2.getSelectedItemPosition();

                ans2 = spinner2.getSelectedItem().toString();

                //Switch Ans For All
                // Checked switches store their label text, unchecked ones null.
                mChangediapr = switchans1.isChecked() ? switchans1.getText().toString() : null;
                Log.i("switch", "onClick: "+mChangediapr);
                feed = switchans2.isChecked() ? switchans2.getText().toString() : null;
                utensil = switchans3.isChecked() ? switchans3.getText().toString() : null;
                massage = switchans4.isChecked() ? switchans4.getText().toString() : null;
                sleep = switchans5.isChecked() ? switchans5.getText().toString() : null;
                walk = switchans6.isChecked() ? switchans6.getText().toString() : null;

                // Because && binds tighter than ||, the gender term means "neither button
                // checked", while each need switch counts on its own, so this block is entered
                // whenever any one need switch is off, even if all other input is complete.
                // Inside, only the first missing item among age, bed-ridden and gender gets a
                // toast.
                if (spinner_pos1 == 0 ||spinner_pos2 == 0 ||radioButton1.isChecked() == false && radioButton2.isChecked() == false ||
                switchans1.isChecked() == false || switchans2.isChecked() == false || switchans3.isChecked() == false
                        || switchans4.isChecked() == false || switchans5.isChecked() == false || switchans6.isChecked() == false ){
                    // Example: age and bed-ridden chosen, no gender and feeding on: this chain
                    // shows only the gender toast, on top of the one shown earlier in the click,
                    // and the needs toast stays off.
                    if(spinner_pos1 == 0) {
                        Toast.makeText(EldercareSecForm.this, "Please select age ", Toast.LENGTH_SHORT).show();
                    }else if(spinner_pos2==0){
                   Toast.makeText(EldercareSecForm.this, "Please select Bed ridden ", Toast.LENGTH_SHORT).show();}
                   else if(radioButton1.isChecked() == false && radioButton2.isChecked() == false){
                    Toast.makeText(EldercareSecForm.this, "Please select Gender ", Toast.LENGTH_SHORT).show();
                }
                // The needs toast shows only when all six switches are off, so it can appear
                // together with one of the toasts above.
                if(switchans1.isChecked() == false && switchans2.isChecked() == false  && switchans3.isChecked() == false
                        && switchans4.isChecked() == false && switchans5.isChecked() == false && switchans6.isChecked() == false){
                    Toast.makeText(EldercareSecForm.this, "Please select atleast  one need ", Toast.LENGTH_SHORT).show();
                }
            }
                // Sending and navigation require both spinners past position 0, one gender and at
                // least one need.
                if (spinner_pos1 != 0 &&spinner_pos2 != 0 &&(radioButton1.isChecked() == true || radioButton2.isChecked() ==true )&&
                        (switchans1.isChecked() == true || switchans2.isChecked() ==true || switchans3.isChecked() == true
                        || switchans4.isChecked() == true || switchans5.isChecked() == true || switchans6.isChecked()== true)){
                    // Example: age and bed-ridden chosen, the first gender button on and only
                    // feeding on pass the check above, and five requests go out: age, gender,
                    // bed-ridden, needs and other cleaning text.
                    question = question1;
                    answer = ans1;
                    MaidQuestionAnswer();
                    question = question2;
                    answer = ans3;
                    MaidQuestionAnswer();
                    // question1 now holds the bed-ridden label; the age request was already issued
                    // with the earlier value.
                    question1 = mbed.getText().toString();
                    question = question1;
                    answer = ans2;
                    MaidQuestionAnswer();
                    question1 = mElderCleaningTypes.getText().toString();
                    question = question1;
                    // The chosen needs joined by "@" in this order: diapers, feeding, sleep, walk,
                    // massage, utensils. This differs from the switch order.
                    answer = MaidConstants.joinChosen("@", mChangediapr, feed, sleep, walk, massage, utensil);
                    MaidQuestionAnswer();
                    // Other Than Elder Care Cleaning Ans
                    question2 = mOtherCleanings.getText().toString();
                    question = question2;
                    // The text box may be empty, and the pair is still sent.
                    editTextans = mEditText.getText().toString();
                    answer = editTextans;
                    MaidQuestionAnswer();
                    // Logs the last answer, the other-cleaning text.
                    Log.i(".....", "onClick: " + answer);
                    // The next screen starts right after the five requests are issued, without
                    // waiting for any reply.
                    Intent i1= new Intent(EldercareSecForm.this, MaidThirdActivity.class);
                    startActivity(i1);
                }
            }
        });
    }
    /**
     * Same behaviour as the cooking form: an asynchronous post whose response is read and dropped;
     * a failure shows a toast.
     */
    public void MaidQuestionAnswer() {
        // A fresh adapter and MAPI proxy are built per call, pointed at the full script URL in
        // ACSERVICE_URL.
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ACSERVICE_URL).build();
        MAPI api = restAdapter.create(MAPI.class);
        // The call returns at once, and success or failure runs later with the values passed here.
        api.QuestionAnswer(orderid, question, answer, new retrofit.Callback<Response>() {
            @Override
            public void success(Response result, Response response) {
                BufferedReader reader = null;
                TypedInput body = response.getBody();
                try {
                    // The body is read to its end with a line separator after each line; an
                    // IOException is only printed.
                    reader = new BufferedReader(new InputStreamReader(body.in()));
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
                // Each failing request shows its own toast, so one click can show up to five.
                Toast.makeText(EldercareSecForm.this, "Could not save your answers, please try again", Toast.LENGTH_LONG).show();
            }
        });
    }
}
