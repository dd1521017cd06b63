/*
 * Collects a driver request's answers from two spinners and a free-text field. On the next tap it
 * checks that both spinners have moved past their first entry. It then sends three question-answer
 * pairs through APICall's static question, answer and orderid fields, with the order ID read from
 * the "morder_id" preferences. Finally it opens the login screen when no email is stored under
 * "login", and the address screen otherwise.
 */
package com.prisalia.xcelenciasmain.Maid.driver;

import android.content.Context;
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

import com.prisalia.xcelenciasmain.Maid.AddressActivity;
import com.prisalia.xcelenciasmain.Maid.CustomOnItemSelectedListener;
import com.prisalia.xcelenciasmain.R;
import com.prisalia.xcelenciasmain.Services.Login;

public class LongperiodDriver extends AppCompatActivity {
    /**
     * Question labels and chosen answers are captured on each Next tap. question and answer are
     * reused as scratch slots while the three pairs are copied into APICall one after another.
     */
    String quesReligion,qother,questionAge,questionGender,ans1,ans2,ans3,ans4,question,answer,orderid;
    Toolbar mActionBarToolbar;
    EditText mediText;
    TextView mNext,mNextButtonforthirdForm,mQnoofreligion,mQofAge,mQofGender,mOtherQuestion;
    Spinner spinner1,spinner2;
    /**
     * Spinner positions; position 0 is treated as "nothing chosen", so the first spinner entry
     * works as a prompt rather than a valid answer.
     */
    int mSp1_pos,mSp2_pos,mSp3_pos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_longperiod_driver);
        mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar);
        mActionBarToolbar.setTitle(" ");
        setSupportActionBar(mActionBarToolbar);
        mNext = (TextView)findViewById(R.id.nextformLoginpage);
        mQnoofreligion = (TextView)findViewById(R.id.reliqquestion);
        mQofAge = (TextView)findViewById(R.id.questionage1);
        spinner1 = (Spinner) findViewById(R.id.spinner1);
        // The second spinner field is bound to the layout's spinner3 view, and it holds the age
        // answer.
        spinner2 = (Spinner) findViewById(R.id.spinner3);
        mediText = (EditText) findViewById(R.id.m_txt);
        mOtherQuestion = (TextView)findViewById(R.id.questionforother1);

        // The text field is made focusable and shows its cursor only once touched.
        mediText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mediText.setCursorVisible(true);
                mediText.setFocusableInTouchMode(true);
                mediText.setFocusable(true);

                // Returning false leaves the touch unconsumed, so the EditText still handles it
                // and opens the keyboard as usual.
                return false; } });







        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order ID is whatever was last saved under "order"; it is null if nothing was
                // saved yet.
                SharedPreferences getorderid   = getSharedPreferences("morder_id", Context.MODE_PRIVATE);
                orderid=getorderid.getString("order",null);

                spinner1.setOnItemSelectedListener(new CustomOnItemSelectedListener());
                mSp1_pos = spinner1.getSelectedItemPosition();
                quesReligion = mQnoofreligion.getText().toString();
                ans1 = spinner1.getSelectedItem().toString();


                spinner2.setOnItemSelectedListener(new CustomOnItemSelectedListener());
                mSp3_pos = spinner2.getSelectedItemPosition();
                questionAge = mQofAge.getText().toString();
                ans3 = spinner2.getSelectedItem().toString();


                qother = mOtherQuestion.getText().toString();
                // The free-text answer may be empty; it is still sent as the third pair.
                ans4 = mediText.getText().toString();

                // Both checks run separately, so with both spinners at position 0 the user gets
                // two toasts, one per missing answer.
                if(mSp1_pos==0|| mSp3_pos==0)
                { if (mSp1_pos == 0) {
                    Toast.makeText(LongperiodDriver.this, "please select Religion", Toast.LENGTH_SHORT).show();
                }

                    if (mSp3_pos == 0) {
                        Toast.makeText(LongperiodDriver.this,"please select age",Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    // The pairs are posted only here, once both spinners are chosen.
                    question = quesReligion;
                    answer = ans1;
                    // APICall's fields are static and shared, so each pair must be assigned
                    // immediately before its own QstAns call; setting all three first would leave
                    // only the last pair in place.
                    APICall.question = question;
                    APICall.answer = answer;
                    APICall.orderid =orderid;
                    APICall.QstAns();
                    question = questionAge;
                    answer = ans3;
                    APICall.question = question;
                    APICall.answer = answer;
                    APICall.orderid =orderid;
                    APICall.QstAns();
                    Log.i("formone", "onClick: "+question);
                    question = qother;
                    answer = ans4;
                    APICall.question = question;
                    APICall.answer = answer;
                    APICall.orderid =orderid;
                    APICall.QstAns();

                    // A stored email decides the next screen: none (null) sends the user to Login,
                    // any value goes to the address form.
                    SharedPreferences login   = getSharedPreferences("login", Context.MODE_PRIVATE);
                    String loginstatus=login.getString("email",null);
                    if(loginstatus==null)
                    {
                        Intent i1 = new Intent(LongperiodDriver.this,Login.class);
                        startActivity(i1);
                    }
                    else {
                        Intent i = new Intent(LongperiodDriver.this, AddressActivity.class);
                        startActivity(i);
                    }
                }
            }
        });
    }
}
