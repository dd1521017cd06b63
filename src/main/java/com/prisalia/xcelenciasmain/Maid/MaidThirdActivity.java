/*
 * Collects answers to three spinner questions and one free-text question about a maid booking,
 * then sends each question label with its answer and the stored order id to the server. A click on
 * the next button reads the current selections; if any spinner still sits on its first entry, it
 * shows one toast per missing choice and sends nothing. Otherwise MaidQuestionAnswer is called
 * four times, each posting asynchronously through Retrofit. The screen then moves on at once to
 * Login when no email is stored under the login preferences, or to AddressActivity when one is.
 * Navigation does not wait for the posts to finish.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.R;
import com.prisalia.xcelenciasmain.Services.Login;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class MaidThirdActivity extends AppCompatActivity {

    /**
     * Label views whose displayed text is sent as the question text of each pair.
     */
    TextView mQnoofreligion, mQofGender, mQofAge, mOtherQuestion;
    /**
     * Selected spinner positions; position 0 counts as no answer.
     */
    int mSp1_pos, mSp2_pos, mSp3_pos;
    TextView mNextButtonforthirdForm;
    EditText mediText;
    Spinner spinner1, spinner2, spinner3;
    String ans1, ans2, ans3, ans4;
    String quesReligion, questionGender, questionAge, qother, orderid;
    String question, answer;
    /**
     * Base endpoint given to the RestAdapter built on every call of MaidQuestionAnswer.
     */
    private static String ACSERVICE_URL = "https://service.example/xcelencias/android/maids/app_add_qts.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maid_form_third);


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle( ""+MaidConstants.modulename);
        toolbar.setTitleMarginTop(5);
        setSupportActionBar(toolbar);

        mQnoofreligion = findViewById(R.id.reliqquestion);
        mQofGender = findViewById(R.id.question1gendr);
        mQofAge = findViewById(R.id.questionage1);
        mOtherQuestion = findViewById(R.id.questionforother1);

        mediText = findViewById(R.id.m_txt);

        mNextButtonforthirdForm = findViewById(R.id.nextformLoginpage);
        spinner1 = findViewById(R.id.spinner1);
        spinner2 = findViewById(R.id.spinner2);
        spinner3 = findViewById(R.id.spinner3);

        // The first touch turns on the cursor and focus; returning false leaves the touch to the
        // EditText's own handling, so the caret and keyboard still respond.
        mediText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mediText.setCursorVisible(true);
                mediText.setFocusableInTouchMode(true);
                mediText.setFocusable(true);
                return false;
            }
        });


        mNextButtonforthirdForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The order id is read on every click, not in onCreate, so a value stored after
                // this screen opened is still used; it is null if nothing was stored under
                // "order".
                SharedPreferences getorderid=getSharedPreferences("morder_id", MODE_PRIVATE);
                orderid=getorderid.getString("order",null);


                spinner1.setOnItemSelectedListener(new CustomOnItemSelectedListener());

                mSp1_pos = spinner1.getSelectedItemPosition();
                quesReligion = mQnoofreligion.getText().toString();
                // getSelectedItem is null when the spinner has no items, so each spinner needs at
                // least one entry before this runs.
                ans1 = spinner1.getSelectedItem().toString();





                spinner2.setOnItemSelectedListener(new CustomOnItemSelectedListener());

                mSp2_pos = spinner2.getSelectedItemPosition();
                questionGender = mQofGender.getText().toString();
                ans2 = spinner2.getSelectedItem().toString();




                spinner3.setOnItemSelectedListener(new CustomOnItemSelectedListener());

                mSp3_pos = spinner3.getSelectedItemPosition();
                questionAge = mQofAge.getText().toString();
                ans3 = spinner3.getSelectedItem().toString();




                qother = mOtherQuestion.getText().toString();

                // The free-text answer is not checked and may be empty; it is still posted as the
                // fourth pair.
                ans4 = mediText.getText().toString();

                // Example: with religion and age left on position 0 and gender chosen, this shows
                // two toasts, "please select Religion" and "please select Age", and makes no
                // request.
                if (mSp1_pos == 0 || mSp2_pos == 0 || mSp3_pos == 0) {

                    if (mSp1_pos == 0) {
                        Toast.makeText(MaidThirdActivity.this, "please select Religion", Toast.LENGTH_SHORT).show();
                    }
                    if (mSp2_pos == 0) {
                        Toast.makeText(MaidThirdActivity.this, "please select Gender", Toast.LENGTH_SHORT).show();
                    }if (mSp3_pos == 0) {
                        Toast.makeText(MaidThirdActivity.this, "please select Age", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    // question and answer are shared fields that MaidQuestionAnswer reads when it
                    // is called, so each pair must be assigned immediately before its call and not
                    // batched. The pairs are sent only here, once every spinner is chosen.
                    question=quesReligion;
                    answer=ans1;
                    MaidQuestionAnswer();
                    question=questionGender;
                    answer=ans2;
                    MaidQuestionAnswer();
                    question=questionAge;
                    answer=ans3;
                    MaidQuestionAnswer();
                    Log.i("formone", "onClick: " + question);
                    question=qother;
                    answer=ans4;
                    Log.i("form", "onClick: " + answer);
                    MaidQuestionAnswer();

                    // This check runs after the four posts have only been queued, and this
                    // activity is not finished, so back returns here.
                    SharedPreferences sharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
                    String loginstatus = sharedPreferences.getString("email", null);

                    if (loginstatus == null) {
                        Intent l = new Intent(MaidThirdActivity.this, Login.class);
                        startActivity(l);
                    } else {

                        Intent third = new Intent(MaidThirdActivity.this, AddressActivity.class);
                        startActivity(third);
                    }
                  }
                }
            });

        }

    /**
     * Builds a new RestAdapter on each call and sends orderid, question and answer as they are at
     * call time, since they are passed as arguments; the call returns at once and the result
     * arrives later through the callback.
     */
    public void MaidQuestionAnswer() {

        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(ACSERVICE_URL)
                .build();

        MAPI api = adapter.create(MAPI.class);

        api.QuestionAnswer(orderid, question, answer,new retrofit.Callback<Response>() {
            @Override
            public void success(Response result, Response response) {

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
                    // A read error is only printed; the user gets no message in that case.
                    e.printStackTrace();
                }

            }

            // A failed post tells the user the answer was not saved.
            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(MaidThirdActivity.this, "Could not save your answers, please try again", Toast.LENGTH_LONG).show();
            }
        });


    }
}
