/*
 * Runs a four-step loan request in which each step is a panel shown by hiding the previous one:
 * intro, a choice between two loan types, an optional free-text detail, and a location. The start
 * button reads or creates the order ID shared through the "order_id" preferences. Each later next
 * button reads its question label, builds an answer and passes orderid, question and answer to
 * QuestionAnswer.QstAns(), so one call is made per step, in step order. The last step also stores
 * a price of 249 and opens Login or ServicesSchedule, depending on whether a login email is
 * stored. The back arrow walks the panels back one at a time and closes the screen from the intro.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class Loan extends AppCompatActivity {

    /**
     * Set by the start button and sent with every later answer, so all steps of one request share
     * this ID.
     */
    String orderid;

    ImageView backarrow;
    RelativeLayout loan_service;
    TextView getstarted;

    RelativeLayout verification;
    TextView verification_txt;
    TextView verification_next;

    RelativeLayout extraspecification;

    AppCompatRadioButton loanh, loanp;

    RelativeLayout location;

    EditText emoredetail, elocation;

    TextView moredetailqst, locationqst;
    TextView moredetailnxt, locationnxt;

    /**
     * Shared by every step: each handler overwrites both before calling QstAns(), so no value
     * carries over from one step to the next.
     */
    String question, answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_loan);

        backarrow = findViewById(R.id.backarrow);

        loan_service = findViewById(R.id.loan_service);
        getstarted = findViewById(R.id.getstarted);

        verification = findViewById(R.id.verification);
        verification_txt = findViewById(R.id.verification_txt);
        verification_next = findViewById(R.id.verification_next);

        loanh = findViewById(R.id.loanh);
        loanp = findViewById(R.id.loanp);

        extraspecification = findViewById(R.id.moredetail);
        moredetailqst = findViewById(R.id.moredetailquestion);
        moredetailnxt = findViewById(R.id.nextmoredetail);
        emoredetail = findViewById(R.id.edetails);

        location = findViewById(R.id.currentlocation1);
        locationqst = findViewById(R.id.currentlocquestion);
        locationnxt = findViewById(R.id.nextcurrentloc);
        elocation = findViewById(R.id.ecurrentlocation);

        getstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loan_service.setVisibility(View.GONE);
                verification.setVisibility(View.VISIBLE);

                SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
                orderid = getorderid.getString("order", null);

                // Only a missing or empty stored ID leads to a new one; otherwise the earlier ID
                // is reused.
                if (TextUtils.isEmpty(orderid)) {

                    Random rand = new Random();
                    int minrange = 10000000;
                    // The range is 10000000 to 99999999, always eight digits; a hyphen and the
                    // time in yyyy:MM:dd-HH:mm:ss follow.
                    int randomNum = rand.nextInt(90000000) + minrange;

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());

                    orderid = randomNum + "-" + currentDateandTime;

                    SharedPreferences orderID = getSharedPreferences("order_id", MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();

                    editor.putString("order", orderid);

                    // commit() writes synchronously, so the ID is stored before a later step sends
                    // it.
                    editor.commit();
                }
            }
        });

        verification_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question = verification_txt.getText().toString();

                // The panel advances and the answer is recorded only when one of the two radio
                // buttons is checked; otherwise a toast is shown and the step stays where it is.
                if (loanh.isChecked() || loanp.isChecked()) {
                    verification.setVisibility(View.GONE);
                    extraspecification.setVisibility(View.VISIBLE);

                    if (loanh.isChecked()) {

                        answer = loanh.getText().toString();

                    }

                    if (loanp.isChecked()) {

                        answer = loanp.getText().toString();

                    }

                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;

                    QuestionAnswer.QstAns();

                } else {
                    Toast.makeText(Loan.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                }
            }
        });

        moredetailnxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question = moredetailqst.getText().toString();

                // This step has no required input, so it always moves on to the location panel.
                extraspecification.setVisibility(View.GONE);
                location.setVisibility(View.VISIBLE);

                // An empty field is sent as a single space rather than as an empty string.
                if (emoredetail.getText().toString().isEmpty()) {
                    answer = " ";
                } else {
                    answer = emoredetail.getText().toString();
                }

                QuestionAnswer.orderid = orderid;
                QuestionAnswer.question = question;
                QuestionAnswer.answer = answer;

                QuestionAnswer.QstAns();
            }
        });

        locationnxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                question = locationqst.getText().toString();

                // As in the detail step, a blank location is sent as a single space.
                if (elocation.getText().toString().isEmpty()) {
                    answer = " ";
                } else {
                    answer = elocation.getText().toString();
                }

                QuestionAnswer.orderid = orderid;
                QuestionAnswer.question = question;
                QuestionAnswer.answer = answer;

                QuestionAnswer.QstAns();


                // Only this final step stores the price, so a request left before the location
                // step has its earlier answers recorded but no price set.
                SharedPreferences price = getSharedPreferences("price", MODE_PRIVATE);

                SharedPreferences.Editor edit = price.edit();

                edit.putInt("price", 249);

                edit.commit();

                SharedPreferences spf = getSharedPreferences("login", MODE_PRIVATE);
                String loginstatus = spf.getString("email", null);

                // A null stored email routes to Login; otherwise ServicesSchedule opens, and this
                // screen finishes in both cases.
                if (loginstatus == null) {
                    Intent intent = new Intent(Loan.this, Login.class);
                    startActivity(intent);
                    finish();


                } else {
                    startActivity(new Intent(Loan.this, ServicesSchedule.class));
                    finish();
                }
            }
        });

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run from the first panel to the last, so a panel revealed by one
                // check is never tested again by an earlier one, and each press moves back exactly
                // one step. For example, from the location panel the first three checks fail and
                // the last one shows the detail panel.
                if (loan_service.getVisibility() == View.VISIBLE) {
                    finish();
                }
                if (verification.getVisibility() == View.VISIBLE) {
                    verification.setVisibility(View.GONE);
                    loan_service.setVisibility(View.VISIBLE);
                }
                if (extraspecification.getVisibility() == View.VISIBLE) {
                    extraspecification.setVisibility(View.GONE);
                    verification.setVisibility(View.VISIBLE);
                }
                if (location.getVisibility() == View.VISIBLE) {
                    location.setVisibility(View.GONE);
                    extraspecification.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
