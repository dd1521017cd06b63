/*
 * Shows the first maid question form, with two spinners for household and house size and two for
 * the start and end of a time slot. On the next tap it reads the order id stored under the
 * morder_id preferences and checks that every spinner has moved off its first entry. It then posts
 * three question-answer pairs for that order and opens the follow-up form chosen by the shared
 * module name. MaidConstants.modulename also titles the toolbar, and it is written to the saved
 * state so a recreated activity can restore it.
 */
package com.prisalia.xcelenciasmain.Maid;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Spinner;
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

public class MaidFormOneActivity extends AppCompatActivity {

    TextView mNextButtonforSecForm,mQnoofhouse,mQSizeofhouse,mQTimeslot;
    Spinner spinner1,spinner2,spinner3,spinner4;
    int spin_pos1,spin_pos2,spin_pos3,spin_pos4;
    /**
     * Scratch fields: question and answer hold the pair for the next MaidQuestionAnswer call and
     * are overwritten before each of the three posts.
     */
    String answer,question,questionHouse,questionHousesize,ans1,ans2,ans3,ans4,questiontimeslot;
    String orderid;
    /**
     * Endpoint for the RestAdapter; the request path declared in MAPI is appended to it.
     */
    private static String ACSERVICE_URL = "https://backend.example/xcelencias/android/maids/app_add_qts.php";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated process loses the static module name; the saved state brings it back.
        if (MaidConstants.modulename == null && savedInstanceState != null) {
            MaidConstants.modulename = savedInstanceState.getString("modulename");
        }

        setContentView(R.layout.maid_form_one);
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        // Prefixing an empty string means a null module name is shown as the text null rather than
        // failing here.
        toolbar.setTitle(""+MaidConstants.modulename);
        toolbar.setTitleMarginTop(5);
        setSupportActionBar(toolbar);



        mQnoofhouse=(TextView)findViewById(R.id.questionNumber);
        mQSizeofhouse=(TextView)findViewById(R.id.question1);
        mQTimeslot=(TextView)findViewById(R.id.question2);
        mNextButtonforSecForm=(TextView)findViewById(R.id.nextformsec);
        spinner1=(Spinner)findViewById(R.id.spinner1);
        spinner2=(Spinner)findViewById(R.id.spinner2);
        spinner3=(Spinner)findViewById(R.id.spinner3);
        spinner4=(Spinner)findViewById(R.id.spinner4);

        mNextButtonforSecForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id is read again on every tap, so an id stored by an earlier screen is
                // picked up; it is null if none was stored.
                SharedPreferences getorderid=getSharedPreferences("morder_id",MODE_PRIVATE);
                orderid=getorderid.getString("order",null);
                //QUESTION 1
                spinner1.setOnItemSelectedListener(new CustomOnItemSelectedListener());
                questionHouse=mQnoofhouse.getText().toString();
                ans1=spinner1.getSelectedItem().toString();
                // Position 0 counts as no choice, so the first entry of each spinner acts as a
                // prompt.
                spin_pos1=spinner1.getSelectedItemPosition();
                // QUESTION 2
                spinner2.setOnItemSelectedListener(new CustomOnItemSelectedListener());
                questionHousesize=mQSizeofhouse.getText().toString();
                ans2=spinner2.getSelectedItem().toString();
                spin_pos2=spinner2.getSelectedItemPosition();

                //QUESTION 3
                spinner3.setOnItemSelectedListener(new CustomOnItemSelectedListener());
                spin_pos3 =spinner3.getSelectedItemPosition();
                //QUESTION 4
                spinner4.setOnItemSelectedListener(new CustomOnItemSelectedListener());
                spin_pos4=spinner4.getSelectedItemPosition();
                //QUESTION 5 TIMESLOTS
                questiontimeslot=mQTimeslot.getText().toString();
                ans3=spinner3.getSelectedItem().toString();
                ans4=spinner4.getSelectedItem().toString();

                String cleaning="Cleaning";
                String cookk="Cooking";
                String babyid="Baby Sitting";
                String elderid="Elderly Care";
                // Only the positions are checked, not the item text; each unmade choice shows its
                // own toast, so up to four can appear on one tap.
                if(spin_pos1!=0 && spin_pos2!=0 && spin_pos3 !=0 && spin_pos4!=0)
                {
                    // The answers are posted only once every choice is made, so a rejected tap
                    // sends nothing.
                    question=questionHouse;
                    answer=ans1;
                    // Each call reads question and answer at the moment it is made, so the fields
                    // must be set before every call; the three posts run asynchronously and may
                    // finish in any order.
                    MaidQuestionAnswer();
                    Log.i("houseNO","check"+question+"  "+ans1+" "+answer);
                    question=questionHousesize;
                    answer=ans2;
                    MaidQuestionAnswer();
                    Log.i("housesize","check"+question+"  "+ans2+" xx "+answer+"xx "+questionHousesize);
                    question=questiontimeslot;
                    // The time slot is sent as one answer built from both spinners, e.g. start A
                    // and end B give "A to B".
                    answer=ans3+" to "+ans4;
                    MaidQuestionAnswer();
                    Log.i("timing","check: "+question+"  "+answer+"  "+ans3+" to "+ans4+"  "+questiontimeslot);
                    Log.i("form","check: "+answer);


                    // The second form is chosen by an exact, case-sensitive match of the module
                    // name; a name matching none of the four still posts the answers but stays on
                    // this screen.
                    if(MaidConstants.modulename.equals(cleaning))
                    {
                        Intent i4=new Intent(MaidFormOneActivity.this,MaidSecActivity.class);
                        startActivity(i4);
                    }
                    else if(MaidConstants.modulename.equals(cookk))
                    {
                        Intent i4=new Intent(MaidFormOneActivity.this,CookingSecFormActivity.class);
                        startActivity(i4);

                    }
                    else if(MaidConstants.modulename.equals(babyid))
                    {
                        Intent i4=new Intent(MaidFormOneActivity.this,BabySec.class);
                        startActivity(i4);

                    }
                    else if(MaidConstants.modulename.equals(elderid))
                    {
                        Intent i4=new Intent(MaidFormOneActivity.this,EldercareSecForm.class);
                        startActivity(i4);

                    }


                }
                else {

                    if (spin_pos1 == 0) {
                        Toast.makeText(MaidFormOneActivity.this, "please select no of people in the house",
                                Toast.LENGTH_SHORT).show();
                    }
                    if (spin_pos2 == 0) {
                        Toast.makeText(MaidFormOneActivity.this, "please select size of the house",
                                Toast.LENGTH_SHORT).show();
                    }
                    if(spin_pos3==0)
                    {
                        Toast.makeText(MaidFormOneActivity.this,"please select proper timimg",
                                Toast.LENGTH_SHORT).show();
                    }
                    if(spin_pos4==0)
                    {
                        Toast.makeText(MaidFormOneActivity.this,"please select proper timing",
                                Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

    }



    /**
     * Builds a fresh adapter for each call and posts the current orderid, question and answer
     * through QuestionAnswer; the caller starts the next screen without waiting for the result.
     */
    public void  MaidQuestionAnswer()
    {
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint(ACSERVICE_URL).build();
        MAPI api = adapter.create(MAPI.class);
        api.QuestionAnswer(orderid,question,answer, new Callback<Response>() {
            @Override
            public void success(Response result, Response response) {

                BufferedReader reader;
                // On success the body is read line by line into a buffer, and a read error is only
                // printed; on failure a long toast asks the user to try again.
                TypedInput body = response.getBody();
                try {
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
                Toast.makeText(MaidFormOneActivity.this, "Could not save your answers, please try again", Toast.LENGTH_LONG).show();
            }
        });


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, which uses this value only when the static name has
        // been lost.
        outState.putString("modulename", MaidConstants.modulename);
    }
}
