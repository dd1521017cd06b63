/*
 * Collects the second page of a cooking request: five switches for food and meal types plus a
 * free-text cuisine preference. Each tap on the next view reads the order id from the "morder_id"
 * preferences, copies the switch labels and text into fields, and checks that one food switch and
 * one meal switch are on. Only then does it call MaidQuestionAnswer three times and start
 * MaidThirdActivity, setting the shared question and answer fields before each call.
 * MaidQuestionAnswer reads orderid, question and answer at the moment it is called, so each
 * request carries the values set just before it.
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
import android.widget.CompoundButton;
import android.widget.EditText;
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
 * Second cooking form screen. When at least one food type and one meal type switch is on,
 * pressing the next view posts three question/answer pairs for the stored order id and opens
 * MaidThirdActivity.
 */
public class CookingSecFormActivity extends AppCompatActivity {
    //..Res Xml..//
    TextView mText1, mText2,mcou;
    /**
     * mEditText and meditTextC are both looked up from the id m_txt1 in onCreate, so they refer to
     * the same view; the text that gets sent is read through meditTextC.
     */
    EditText mEditText,meditTextC;
    TextView mTextView;
    /**
     * Assigned in onCreate in this order: veg, non-veg, breakfast, lunch and dinner.
     */
    Switch switchans1,switchans2,switchans3,switchans4,switchans5;

    //..Swtich Stored..//
    String veg, nonveg, bf, lunch, dinner;

    //..Static Rest Link..//
    private static String ACSERVICE_URL = "https://maids.example/app/android/maids/app_add_qts.php";

    //..Text Messages From Xml D.. //
    String question1, question2, question, answer,qcou;

    //..Order_ID
    String orderid;
    /**
     * ans5 holds the cuisine preference text read on each click and sent as the third answer.
     */
    String ans5,editTextans ;
    String switchon = "SWITCH ON", switchoff = "SWITCH OFF";
    Spinner spinner1, spinner2, spinner3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cooking_sec_form);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Concatenating with "" turns the module name into a String, so a null name would show as
        // "null".
        toolbar.setTitle("" + MaidConstants.modulename);
        toolbar.setTitleMarginTop(5);
        setSupportActionBar(toolbar);


        // The label text of this view becomes the question of the third pair.
        mcou=(TextView)findViewById(R.id.cusinprefer);

        meditTextC = (EditText)findViewById(R.id.m_txt1);
        //View OR Changings
        mEditText = (EditText) findViewById(R.id.m_txt1);
        mText1 = (TextView) findViewById(R.id.food_type);
        mText2 = (TextView) findViewById(R.id.meal_type);

        //View for Next Page
        mTextView = (TextView) findViewById(R.id.nextthirdform);
        switchans1 = (Switch) findViewById(R.id.cook_veg_switch1);
        switchans2 = (Switch) findViewById(R.id.cook_nonveg_switch2);
        switchans3 = (Switch) findViewById(R.id.cook_breakfast_switch1);
        switchans4 = (Switch) findViewById(R.id.cook_lunch_switch2);
        switchans5 = (Switch) findViewById(R.id.cook_dinner_switch3);
        // Each touch turns the cursor and focus on; returning false leaves the event unconsumed,
        // so the EditText still handles the touch itself.
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mEditText.setCursorVisible(true);
                mEditText.setFocusableInTouchMode(true);
                mEditText.setFocusable(true);
                return false;
            }
        });
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read again on every click, so a value stored after this screen opened
                // is still used; it is null when the "order" key is missing, and that null is then
                // passed to every request.
                SharedPreferences getorderid = getSharedPreferences("morder_id", MODE_PRIVATE);
                orderid = getorderid.getString("order", null);
                // These listeners are set inside the click handler, so they only react to switch
                // changes after the first click; switches already on are read before each answer.
                switchans1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // b is the new checked state; the label is stored only when the switch
                        // turns on, and turning it off leaves the field as it was.
                        if (b == true) {
                            String toggleswitch = switchon;
                            // The stored value is the switch's label text, not a flag. Each press of
                            // next sets it again from the switch, null when the switch is off.
                            veg = switchans1.getText().toString();
                            Log.i("xx", "onCheckedChanged: " + veg);
                        } else {
                            String toggleswitch1 = switchoff;
                            Log.i("gg", "onCheckedChanged: " + toggleswitch1);
                        }
                    }
                });
                switchans2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b == true) {
                            String toggleswitch = switchon;
                            nonveg = switchans2.getText().toString();
                            Log.i("xx", "onCheckedChanged: " + nonveg);
                        } else {
                            String toggleswitch1 = switchoff;
                            Log.i("gg", "onCheckedChanged: " + toggleswitch1);
                        }
                    }
                });

                //Question to Ans at First Switch in Cooking
                question1 = mText1.getText().toString();
                // An off switch gives null, which is left out of the answer: with only veg on the
                // answer is "Veg".
                veg = switchans1.isChecked() ? switchans1.getText().toString() : null;
                nonveg = switchans2.isChecked() ? switchans2.getText().toString() : null;

                switchans3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b == true) {
                            String toggleswitch = switchon;
                            bf = switchans3.getText().toString();
                            Log.i("xx", "onCheckedChanged: " + bf);
                        } else {
                            String toggleswitch1 = switchoff;
                            Log.i("gg", "onCheckedChanged: " + toggleswitch1);
                        }
                    }
                });
                switchans4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b == true) {
                            String toggleswitch = switchon;
                            lunch = switchans4.getText().toString();
                            Log.i("xx", "onCheckedChanged: " + lunch);
                        } else {
                            String toggleswitch1 = switchoff;
                            Log.i("gg", "onCheckedChanged: " + toggleswitch1);
                        }
                    }
                });
                switchans5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b == true) {
                            String toggleswitch = switchon;
                            dinner = switchans5.getText().toString();
                            Log.i("xx", "onCheckedChanged: " + dinner);
                        } else {
                            String toggleswitch1 = switchoff;
                            Log.i("gg", "onCheckedChanged: " + toggleswitch1);
                        }
                    }
                });
                // The meal-type label text, sent as the second question.
                question2 = mText2.getText().toString();
                bf = switchans3.isChecked() ? switchans3.getText().toString() : null;
                lunch = switchans4.isChecked() ? switchans4.getText().toString() : null;
                dinner = switchans5.isChecked() ? switchans5.getText().toString() : null;
                // The cuisine label and the text box contents form the third pair.
                qcou=mcou.getText().toString();
                ans5=meditTextC.getText().toString();

                // The empty branch means the food toast shows only when neither food switch is on;
                // this check and the meal check below are independent, so one click can show both
                // toasts.
                if (switchans1.isChecked() || switchans2.isChecked()) {
                } else {
                    Toast.makeText(CookingSecFormActivity.this, "Please select at least one food type", Toast.LENGTH_SHORT).show();
                }
                if (!switchans3.isChecked() && !switchans4.isChecked() && !switchans5.isChecked()) {
                    Toast.makeText(CookingSecFormActivity.this, "Please select at least one meal type", Toast.LENGTH_SHORT).show();
                }
                // Example: veg and lunch on makes this true and sends three requests; veg on with
                // no meal switch makes it false, so only the meal toast appears and nothing is
                // sent.
                if ((switchans1.isChecked() || switchans2.isChecked()) && (switchans3.isChecked() || switchans4.isChecked() || switchans5.isChecked()) )
                {
                    // The three pairs are sent only here, once the checks above pass.
                    question = question1;
                    // The food-type answer is built by MaidConstants.joinChosen from the veg and
                    // non-veg values with "@" as the separator.
                    answer = MaidConstants.joinChosen("@", veg, nonveg);
                    MaidQuestionAnswer();
                    question = question2;
                    // The chosen meals joined by "@" in a fixed order: breakfast, lunch, dinner.
                    answer = MaidConstants.joinChosen("@", bf, lunch, dinner);
                    MaidQuestionAnswer();
                    // Both logs run after the second request, so they show the meal answer and the
                    // meal-type question.
                    Log.i(".....", "onClick: " + answer);
                    Log.i("formone", "onClick: "+question);
                    question=qcou;
                    answer=ans5;
                    Log.i("form", "onClick: "+answer);
                    // The third pair is the cuisine preference label and the free text, which may
                    // be empty.
                    MaidQuestionAnswer();
                    // The next screen starts as soon as the three requests are issued; it does not
                    // wait for their replies or failures.
                    Intent i3 = new Intent(CookingSecFormActivity.this, MaidThirdActivity.class);
                    startActivity(i3);
                }
            }
        });
    }

    /**
     * Posts the current orderid, question and answer asynchronously to the endpoint. The response
     * body is read line by line and then discarded. A failure shows a toast.
     */
    public void MaidQuestionAnswer() {
        // A new adapter and MAPI proxy are built on every call, with the full script URL in
        // ACSERVICE_URL as the endpoint.
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(ACSERVICE_URL).build();
        MAPI api = restAdapter.create(MAPI.class);
        // The call returns at once, and success or failure runs later with the three values passed
        // here.
        api.QuestionAnswer(orderid, question, answer, new retrofit.Callback<Response>() {
            @Override
            public void success(Response result, Response response) {
                BufferedReader reader = null;
                TypedInput body = response.getBody();
                try {
                    // The body stream is read to its end into out, with a line separator after
                    // each line; an IOException while reading is only printed.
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
                // Each failed request shows its own toast, so one click can show up to three.
                Toast.makeText(CookingSecFormActivity.this, "Could not save your answers, please try again", Toast.LENGTH_LONG).show();
            }
        });
    }
}
