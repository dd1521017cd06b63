/*
 * Runs a step-by-step questionnaire inside one activity by showing one panel of the layout at a
 * time: intro, property type, services, consultation, requirement details, budget, anything else,
 * and location. Each next button checks its own panel's input, then hides that panel and shows the
 * next. It also copies the panel's question text, the chosen answer and the order id into static
 * fields of QuestionAnswer and calls QstAns(). The order id is read from or written to the
 * "order_id" preferences when the intro is left, so every later step sends the same id. The last
 * step stores a price and opens either Login or ServicesSchedule, depending on whether the "login"
 * preferences hold an email. The back arrow walks the panels in reverse order.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class Vastsastra extends AppCompatActivity {

    /**
     * Question labels, one per panel; their text is what gets sent as the question for that step.
     */
    TextView mProperty_question;
    TextView mService_Q;
    TextView mConsultation_question;
    String consultant_Q;
    TextView mReq_detail;
    TextView mBudget_Q;
    TextView mAnythingQ;
    TextView getstarted, locationqst, locationnxt;

    ImageView backarrow;

    /**
     * Single-choice answers for the property type (first four) and the consultation panel
     * (constnt_ans1 to constnt_ans3).
     */
    RadioButton residential, commercial, industrial, other, constnt_ans1, constnt_ans2, constnt_ans3;
    RadioButton budget, exp, premium, bestinclass;

    EditText elocation;

    /**
     * Multi-choice answers for the services panel; only checkBox1 to checkBox4 are looked up and
     * read in onCreate.
     */
    CheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5;

    /**
     * Next buttons, one per panel, each wired below to validate its own panel and advance to the
     * following one.
     */
    TextView service_next_button, property_next_button, consltnt_next_button, requirment_next_bitton;
    TextView budget_next_button, anything_next_button;

    /**
     * Panels of the questionnaire; visibility alone records which step is current, and no separate
     * step index is kept.
     */
    RelativeLayout vastu_prop_rel, services_rel, consltnt_rel, req_rel, budget_rel, anything_rel, vastu,confom_rel;

    EditText editText_req_ans, editText_anything_ans;

    /**
     * Scratch values shared by all handlers; each handler overwrites both before passing them to
     * QuestionAnswer, so nothing carries over between steps.
     */
    String question, answer;

    String chk_ans1, chk_ans2, chk_ans3, chk_ans4;

    /**
     * Set by the get-started handler and reused by every later step; it stays null if a next
     * button is reached without that handler running.
     */
    String orderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vastusastra);

        mProperty_question = findViewById(R.id.vastu_question);

        mService_Q = findViewById(R.id.vast_service_question);

        mConsultation_question = findViewById(R.id.vastu_consultaion_question);

        mReq_detail = findViewById(R.id.vastu_req_detail_question);

        mAnythingQ = findViewById(R.id.vastu_anythng_question);

        mBudget_Q = findViewById(R.id.vastu_budget_question);

        getstarted = findViewById(R.id.getstarted);

        editText_req_ans = findViewById(R.id.req_vastu);

        editText_anything_ans = findViewById(R.id.vastu_anythng_edit);

        vastu = findViewById(R.id.vasturel);

        vastu_prop_rel = findViewById(R.id.vastusatra_property);

        services_rel = findViewById(R.id.vastu_service_rel);

        consltnt_rel = findViewById(R.id.vastusatra_consultaion);

        budget_rel = findViewById(R.id.vastusatra_budget);

        anything_rel = findViewById(R.id.vastu_antthingelse_rel);

        req_rel = findViewById(R.id.vastu_req_detail);

        confom_rel = findViewById(R.id.rcurrentloc);

        residential = findViewById(R.id.vastu_ans1);

        commercial = findViewById(R.id.vastu_ans2);

        industrial = findViewById(R.id.vastu_ans3);

        other = findViewById(R.id.vastu_ans4);

        constnt_ans1 = findViewById(R.id.vastu_consultation_ans1);

        constnt_ans2 = findViewById(R.id.vastu_consultation_ans2);

        constnt_ans3 = findViewById(R.id.vastu_consultation_ans3);

        budget = findViewById(R.id.vastu_budget_ans1);

        exp = findViewById(R.id.vastu_budget_ans2);

        premium = findViewById(R.id.vastu_budget_ans3);

        bestinclass = findViewById(R.id.vastu_budget_ans4);

        checkBox1 = findViewById(R.id.vastu_service_ans1);

        checkBox2 = findViewById(R.id.vastu_service_ans2);

        checkBox3 = findViewById(R.id.vastu_service_ans3);

        checkBox4 = findViewById(R.id.vastu_service_ans4);

        service_next_button = findViewById(R.id.service_next);

        property_next_button = findViewById(R.id.proper_next);

        consltnt_next_button = findViewById(R.id.consultation_next_button);

        requirment_next_bitton = findViewById(R.id.req_next_button);

        budget_next_button = findViewById(R.id.budget_next_button);

        anything_next_button = findViewById(R.id.anything_nextdrop);

        locationqst = findViewById(R.id.currentlocquestion);

        locationnxt = findViewById(R.id.nextcurrentloc);

        elocation = findViewById(R.id.ecurrentlocation);

        backarrow = findViewById(R.id.backarrow);

        // Only the intro panel is shown at start; each handler below hides one panel and shows its
        // neighbour, keeping one step on screen.
        vastu.setVisibility(View.VISIBLE);

        getstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vastu.setVisibility(View.GONE);
                vastu_prop_rel.setVisibility(View.VISIBLE);

                // A stored order id is reused, so repeated runs of the questionnaire report under
                // the same id until that preference is cleared.
                SharedPreferences getorderid = getSharedPreferences("order_id", Context.MODE_PRIVATE);
                orderid = getorderid.getString("order", null);

                // No stored order yet: build one from a random number and the current time
                if (TextUtils.isEmpty(orderid)) {
                    Random rand = new Random();

                    int minrange = 10000000, maxrange = 90000000;
                    // nextInt(90000000) yields 0 to 89999999, and adding 10000000 shifts this to
                    // 10000000 to 99999999, so the number always has eight digits.
                    int randomNum = rand.nextInt(maxrange) + minrange;

                    // The pattern gives year, month and day joined by colons, then a dash, then
                    // hours, minutes and seconds in 24-hour form.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());

                    // The id has the form eight digits, a dash, then the formatted time, so two
                    // dashes appear in it in total.
                    orderid = randomNum + "-" + currentDateandTime;

                    SharedPreferences orderID = getSharedPreferences("order_id", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();
                    editor.putString("order", orderid);
                    // commit() writes synchronously, so the id is on disk before any next button
                    // can read the field.
                    editor.commit();

                }
            }
        });

        property_next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question = mProperty_question.getText().toString();

                // The panel only advances when a choice exists, so answer is never left holding
                // the previous step's value here.
                if (residential.isChecked() || commercial.isChecked() || industrial.isChecked() || other.isChecked()) {

                    vastu_prop_rel.setVisibility(View.GONE);
                    services_rel.setVisibility(View.VISIBLE);

                    // If more than one option were checked, the first in this order would win,
                    // since the chain stops at the first match.
                    if (residential.isChecked()) {
                        answer = residential.getText().toString();
                    } else if (commercial.isChecked()) {
                        answer = commercial.getText().toString();
                    } else if (industrial.isChecked()) {
                        answer = industrial.getText().toString();
                    } else if (other.isChecked()) {
                        answer = other.getText().toString();
                    }
                    // All three static fields are filled before QstAns() runs, so that call sees
                    // this step's values rather than those of the previous step.
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;

                    QuestionAnswer.QstAns();
                } else {
                    Toast.makeText(Vastsastra.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }
            }
        });

        service_next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question = mService_Q.getText().toString();

                if (checkBox1.isChecked() || checkBox2.isChecked() || checkBox3.isChecked() || checkBox4.isChecked()) {
                    services_rel.setVisibility(View.GONE);
                    consltnt_rel.setVisibility(View.VISIBLE);

                    // Clearing all four first keeps unchecked boxes from contributing anything and
                    // drops the texts from an earlier click after the user comes back.
                    chk_ans1 = chk_ans2 = chk_ans3 = chk_ans4 = "";

                    if (checkBox1.isChecked()) {
                        chk_ans1 = checkBox1.getText().toString();
                        Log.i("switch", "onClick: " + chk_ans1);
                    }

                    if (checkBox2.isChecked()) {
                        chk_ans2 = checkBox2.getText().toString();
                    }

                    if (checkBox3.isChecked()) {
                        chk_ans3 = checkBox3.getText().toString();
                    }

                    if (checkBox4.isChecked()) {
                        chk_ans4 = checkBox4.getText().toString();
                    }

                    // Texts are joined with no separator; with boxes 1 and 3 checked the answer is
                    // box 1's text followed directly by box 3's text.
                    answer = chk_ans1 + chk_ans2 + chk_ans3 + chk_ans4;

                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;

                    QuestionAnswer.QstAns();
                } else {
                    Toast.makeText(Vastsastra.this, "Please select at least one option", Toast.LENGTH_SHORT).show();
                }
            }
        });

        consltnt_next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question = mConsultation_question.getText().toString();

                if (constnt_ans1.isChecked() || constnt_ans2.isChecked() || constnt_ans3.isChecked()) {
                    // Same first-match rule as the property step; unlike there, the panel switch
                    // happens after the answer is picked, which changes nothing observable.
                    if (constnt_ans1.isChecked()) {
                        answer = constnt_ans1.getText().toString();
                    } else if (constnt_ans2.isChecked()) {
                        answer = constnt_ans2.getText().toString();
                    } else if (constnt_ans3.isChecked()) {
                        answer = constnt_ans3.getText().toString();
                    }
                    consltnt_rel.setVisibility(View.GONE);
                    req_rel.setVisibility(View.VISIBLE);
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;

                    QuestionAnswer.QstAns();
                } else {
                    Toast.makeText(Vastsastra.this, "please select atleast one option", Toast.LENGTH_LONG).show();
                }

            }
        });

        requirment_next_bitton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question = mReq_detail.getText().toString();
                answer = editText_req_ans.getText().toString();

                // isEmpty() only rejects zero-length text, so an answer of spaces alone passes and
                // is sent as is.
                if (answer.isEmpty()) {
                    Toast.makeText(Vastsastra.this, "Please Enter Text", Toast.LENGTH_SHORT).show();
                } else {
                    budget_rel.setVisibility(View.VISIBLE);
                    req_rel.setVisibility(View.GONE);
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;

                    QuestionAnswer.QstAns();
                }
            }
        });

        budget_next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question = mBudget_Q.getText().toString();

                if (budget.isChecked() || exp.isChecked() || premium.isChecked() || bestinclass.isChecked()) {
                    // Budget tiers are tested in this order, and the first checked one becomes the
                    // answer.
                    if (budget.isChecked()) {
                        answer = budget.getText().toString();
                    } else if (exp.isChecked()) {
                        answer = exp.getText().toString();
                    } else if (premium.isChecked()) {
                        answer = premium.getText().toString();
                    } else if (bestinclass.isChecked()) {
                        answer = bestinclass.getText().toString();
                    }
                    budget_rel.setVisibility(View.GONE);
                    anything_rel.setVisibility(View.VISIBLE);
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                } else {
                    Toast.makeText(Vastsastra.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }
            }
        });


        anything_next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question = mAnythingQ.getText().toString();
                answer = editText_anything_ans.getText().toString();

                // Same empty-text rule as the requirement step; this is the last step that blocks
                // on missing input.
                if (answer.isEmpty()) {
                    Toast.makeText(Vastsastra.this, "Please Enter Text", Toast.LENGTH_SHORT).show();
                } else {

                    anything_rel.setVisibility(View.GONE);
                    confom_rel.setVisibility(View.VISIBLE);
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;

                    QuestionAnswer.QstAns();
                }
            }
        });

        locationnxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question = locationqst.getText().toString();

                // The location is optional; an empty field is sent as a single space instead of an
                // empty string, and the step never stops here.
                if (elocation.getText().toString().isEmpty()) {
                    answer = " ";
                } else {
                    answer = elocation.getText().toString();
                }

                QuestionAnswer.orderid = orderid;
                QuestionAnswer.question = question;
                QuestionAnswer.answer = answer;

                QuestionAnswer.QstAns();

                // The fixed price 249 is written under the key "price" in the "price" preferences
                // as an int, replacing any value stored there before.
                SharedPreferences price = getSharedPreferences("price", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = price.edit();
                edit.putInt("price", 249);
                edit.commit();

                SharedPreferences loginpref = getSharedPreferences("login", Context.MODE_PRIVATE);

                // A missing email is the only test for being logged in; any stored email, even an
                // empty one, counts as logged in.
                String loginstatus = loginpref.getString("email", null);
                if (loginstatus == null) {
                    Intent intent = new Intent(Vastsastra.this, Login.class);
                    startActivity(intent);
                    // finish() is called on both paths, so pressing back on the next screen does
                    // not return to this questionnaire.
                    finish();
                } else {
                    startActivity(new Intent(Vastsastra.this, ServicesSchedule.class));
                    finish();
                }

            }
        });

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving from the intro closes the activity; the checks below still run but find
                // no other panel visible.
                if(vastu.getVisibility()==View.VISIBLE){

                    finish();
                }
                // Checks go from the first panel to the last, and each moves one step back to a
                // panel already tested above, so one click never moves back more than one step.
                if (vastu_prop_rel.getVisibility() == View.VISIBLE) {
                    vastu_prop_rel.setVisibility(View.GONE);
                    vastu.setVisibility(View.VISIBLE);
                }
                if (services_rel.getVisibility() == View.VISIBLE) {
                    services_rel.setVisibility(View.GONE);
                    vastu_prop_rel.setVisibility(View.VISIBLE);
                }
                if (consltnt_rel.getVisibility() == View.VISIBLE) {
                    consltnt_rel.setVisibility(View.GONE);
                    services_rel.setVisibility(View.VISIBLE);
                }
                if (req_rel.getVisibility() == View.VISIBLE) {
                    req_rel.setVisibility(View.GONE);
                    consltnt_rel.setVisibility(View.VISIBLE);
                }
                if (budget_rel.getVisibility() == View.VISIBLE) {
                    budget_rel.setVisibility(View.GONE);
                    req_rel.setVisibility(View.VISIBLE);
                }
                if (anything_rel.getVisibility() == View.VISIBLE) {
                    anything_rel.setVisibility(View.GONE);
                    budget_rel.setVisibility(View.VISIBLE);
                }
                if(confom_rel.getVisibility()==View.VISIBLE)
                {
                    confom_rel.setVisibility(View.GONE);
                    anything_rel.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
