/*
 * Runs a four-panel aluminium service questionnaire inside one activity: an intro, a checkbox
 * step, a free-text details step and a location step, moving forward by switching panel
 * visibility. The order id is created or reused when the user starts. Each step's question text
 * and answer are handed to QuestionAnswer through its static fields, followed by QstAns(). The
 * last step stores a fixed price and sends the user to Login or ServicesSchedule, depending on
 * whether a login email is saved. The back arrow steps one panel backwards.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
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

public class Aluminium extends AppCompatActivity {

    /**
     * The four step panels, in order: intro, checkbox step, extra details, location. Only one is
     * visible at a time.
     */
    RelativeLayout aluminium, aluminum_service, extraspecification, location;
    TextView getstarted, aluminum_txt, aluminum_next, moredetailnxt, moredetailqst, locationqst, locationnxt;
    ImageView backarrow;
    /**
     * Set when get started is tapped and then sent with every answer, so the later steps rely on
     * that tap having happened first.
     */
    String orderid;
    EditText emoredetail, elocation;
    AppCompatCheckBox alumini, bath_partition;
    /**
     * question and answer hold the current step's pair until they are copied into QuestionAnswer.
     */
    String aluminiOptionAnswer, bathPartitionOptionAnswer, answer, question;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_aluminum);
        backarrow = (ImageView) findViewById(R.id.backarrow);
        aluminium = (RelativeLayout) findViewById(R.id.aluminium);
        getstarted = (TextView) findViewById(R.id.getstarted);
        aluminum_service = (RelativeLayout) findViewById(R.id.aluminum_service);
        aluminum_txt = (TextView) findViewById(R.id.aluminum_txt);
        aluminum_next = (TextView) findViewById(R.id.aluminum_next);
        alumini = (AppCompatCheckBox) findViewById(R.id.alumini);
        bath_partition = (AppCompatCheckBox) findViewById(R.id.bath_partition);
        extraspecification = (RelativeLayout) findViewById(R.id.moredetail);
        moredetailqst = (TextView) findViewById(R.id.moredetailquestion);
        moredetailnxt = (TextView) findViewById(R.id.nextmoredetail);
        emoredetail = (EditText) findViewById(R.id.edetails);
        location = (RelativeLayout) findViewById(R.id.currentlocation1);
        locationqst = (TextView) findViewById(R.id.currentlocquestion);
        locationnxt = (TextView) findViewById(R.id.nextcurrentloc);
        elocation = (EditText) findViewById(R.id.ecurrentlocation);

        getstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aluminium.setVisibility(View.GONE);
                aluminum_service.setVisibility(View.VISIBLE);
                // Reuses a stored order id, so an unfinished order keeps its id across activities.
                // A new id is made only when none is stored or it is empty.
                SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
                orderid = getorderid.getString("order", null);
                if (TextUtils.isEmpty(orderid)) {
                    Random rand = new Random();
                    int minrange = 10000000;
                    // nextInt(90000000) gives 0 to 89999999; adding 10000000 gives 10000000 to
                    // 99999999, so the number always has eight digits.
                    int randomNum = rand.nextInt(90000000) + minrange;

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());

                    // The id is the eight-digit number, a dash, and the current time in the
                    // yyyy:MM:dd-HH:mm:ss pattern.
                    orderid = randomNum + "-" + currentDateandTime;
                    SharedPreferences orderID = getSharedPreferences("order_id", MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();
                    editor.putString("order", orderid);
                    // commit() writes synchronously, so the id is on disk before any step reads it
                    // again.
                    editor.commit();
                }
            }
        });

        aluminum_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question = aluminum_txt.getText().toString();
                // This step needs at least one ticked box. Otherwise a toast is shown and the
                // panel stays as it is.
                if (alumini.isChecked() || bath_partition.isChecked()) {
                    aluminum_service.setVisibility(View.GONE);
                    extraspecification.setVisibility(View.VISIBLE);

                    //check answer
                    if (alumini.isChecked()) {
                        aluminiOptionAnswer = alumini.getText().toString() + "@";
                    } else {
                        aluminiOptionAnswer = "";
                    }
                    if (bath_partition.isChecked()) {
                        bathPartitionOptionAnswer = bath_partition.getText().toString() + "@";
                    } else {
                        bathPartitionOptionAnswer = "";
                    }

                    // Each ticked box adds its label followed by "@". With both ticked the answer
                    // is the alumini label, "@", the bath_partition label, "@"; with one ticked it
                    // is that label and one "@".
                    answer = aluminiOptionAnswer + bathPartitionOptionAnswer;

                    // All three static fields must be set before QstAns() is called, since that
                    // call reads shared state rather than taking arguments.
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();

                } else {
                    Toast.makeText(Aluminium.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                }
            }
        });

        moredetailnxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = moredetailqst.getText().toString();
                extraspecification.setVisibility(View.GONE);
                location.setVisibility(View.VISIBLE);

                if (emoredetail.getText().toString().isEmpty()) {
                    // A blank entry is sent as a single space, so the step always posts a
                    // non-empty answer. Unlike the checkbox step, this step moves on without any
                    // input.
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
            public void onClick(View v) {

                question = locationqst.getText().toString();
                if (elocation.getText().toString().isEmpty()) {
                    answer = " ";
                } else {
                    answer = elocation.getText().toString();

                }
                QuestionAnswer.orderid = orderid;
                QuestionAnswer.question = question;
                QuestionAnswer.answer = answer;
                QuestionAnswer.QstAns();


                // Stores a fixed price of 249 under "price" before leaving, so the next screen can
                // read it.
                SharedPreferences price = getSharedPreferences("price", MODE_PRIVATE);
                SharedPreferences.Editor edit = price.edit();
                edit.putInt("price", 249);
                edit.commit();

                SharedPreferences getlogin = getSharedPreferences("login", MODE_PRIVATE);
                String loginstatus = getlogin.getString("email", null);
                // A missing email in the "login" preferences routes to Login; otherwise the user
                // goes to ServicesSchedule. Both paths finish this activity, so back does not
                // return here.
                if (loginstatus == null) {

                    Intent intent = new Intent(Aluminium.this, Login.class);
                    startActivity(intent);
                    finish();

                } else {
                    startActivity(new Intent(Aluminium.this, ServicesSchedule.class));
                    finish();
                }

            }
        });

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in forward panel order within one click. A panel revealed by one
                // branch has already been tested, so each click moves back exactly one step;
                // reversing the order would cascade back several panels. Note that finish() on the
                // intro does not stop the later checks.
                if (aluminium.getVisibility() == View.VISIBLE) {
                    finish();
                }
                if (aluminum_service.getVisibility() == View.VISIBLE) {
                    aluminum_service.setVisibility(View.GONE);
                    aluminium.setVisibility(View.VISIBLE);
                }
                if (extraspecification.getVisibility() == View.VISIBLE) {
                    extraspecification.setVisibility(View.GONE);
                    aluminum_service.setVisibility(View.VISIBLE);
                }
                if (location.getVisibility() == View.VISIBLE) {
                    location.setVisibility(View.GONE);
                    extraspecification.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
