/*
 * Walks a tenant-service order through four panels shown one at a time: intro, an option choice,
 * free-text details and location. Get started reuses or creates the shared order id. Each Next
 * click reads its panel's question text and the answer, hands both to QuestionAnswer through its
 * static fields, then shows the next panel. The last step also saves a fixed price of 249 and
 * opens the login or scheduling screen, depending on whether a login email is stored. The back
 * arrow steps back one panel, or closes the screen from the intro.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Context;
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

public class Tenant extends AppCompatActivity {

    TextView tenantnxt, tenanttxt, moredetailqst, moredetailnxt,
            locationqst, locationnxt, getstarted;
    ImageView backarrow;
    RelativeLayout tenant_service, tenant, extraspecification, location;
    AppCompatRadioButton hand, take, inspection;
    EditText emoredetail, elocation;
    /**
     * orderid is set when get started is clicked and then read by every later step, so that click
     * must come first.
     */
    String orderid, question, answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_tenant);

        backarrow = (ImageView) findViewById(R.id.backarrow);
        tenant_service = (RelativeLayout) findViewById(R.id.tenant_service);
        getstarted = (TextView) findViewById(R.id.getstarted);
        tenant = (RelativeLayout) findViewById(R.id.tenant);
        tenanttxt = (TextView) findViewById(R.id.tenant_txt);
        tenantnxt = (TextView) findViewById(R.id.tenant_next);
        hand = (AppCompatRadioButton) findViewById(R.id.hand);
        take = (AppCompatRadioButton) findViewById(R.id.take);
        inspection = (AppCompatRadioButton) findViewById(R.id.inspection);
        extraspecification = (RelativeLayout) findViewById(R.id.moredetail);
        moredetailqst = (TextView) findViewById(R.id.moredetailquestion);
        moredetailnxt = (TextView) findViewById(R.id.nextmoredetail);
        emoredetail = (EditText) findViewById(R.id.edetails);
        location = (RelativeLayout) findViewById(R.id.rcurrentloc);
        locationqst = (TextView) findViewById(R.id.currentlocquestion);
        locationnxt = (TextView) findViewById(R.id.nextcurrentloc);
        elocation = (EditText) findViewById(R.id.ecurrentlocation);

        getstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tenant_service.setVisibility(View.GONE);
                tenant.setVisibility(View.VISIBLE);

                // The id is made here rather than at the end, so the first answer already carries
                // it; an id stored by another service screen is reused.
                SharedPreferences getorderid = getSharedPreferences("order_id", Context.MODE_PRIVATE);
                orderid = getorderid.getString("order", null);
                if(TextUtils.isEmpty(orderid)){
                    Random rand = new Random();
                    int min = 10000000;
                    int max = 99999999;
                    // Yields an eight-digit number from 10000000 to 99999999, followed by the time
                    // in the "yyyy:MM:dd-HH:mm:ss" pattern.
                    int randomNum = rand.nextInt((max - min) + 1) + min;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    orderid = randomNum + "-" + currentDateandTime;
                    SharedPreferences orderID = getSharedPreferences("order_id", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();
                    editor.putString("order", orderid);
                    editor.commit();
                }
            }
        });

        tenantnxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question sent is whatever text the tenant_txt view shows.
                question = tenanttxt.getText().toString();
                // Without any option checked, the panel stays and only a toast is shown.
                if (hand.isChecked() || take.isChecked() || inspection.isChecked()) {
                    tenant.setVisibility(View.GONE);
                    extraspecification.setVisibility(View.VISIBLE);
                    // The checks run in sequence, so if more than one option reports checked, the
                    // later test wins: inspection over take over hand.
                    if (hand.isChecked()) {
                        answer = hand.getText().toString();
                    }
                    if (take.isChecked()) {
                        answer = take.getText().toString();
                    }
                    if (inspection.isChecked()) {
                        answer = inspection.getText().toString();
                    }
                    // Each step sends its answer right away; going back and pressing Next again
                    // calls QstAns again for the same question.
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                } else {
                    Toast.makeText(Tenant.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                }
            }
        });

        moredetailnxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = moredetailqst.getText().toString();
                extraspecification.setVisibility(View.GONE);
                location.setVisibility(View.VISIBLE);
                // An empty details box is sent as a single space, so the answer is never an empty
                // string.
                if(emoredetail.getText().toString().isEmpty()){
                    answer = " ";
                }else{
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
                // Location follows the same rule, where empty input becomes a single space.
                if(elocation.getText().toString().isEmpty()){
                    answer = " ";
                }else{
                    answer = elocation.getText().toString();
                }

                QuestionAnswer.orderid = orderid;
                QuestionAnswer.question = question;
                QuestionAnswer.answer = answer;
                QuestionAnswer.QstAns();

                SharedPreferences price = getSharedPreferences("price", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = price.edit();
                // This service saves a fixed price of 249 instead of a computed total.
                edit.putInt("price", 249);
                edit.commit();

                SharedPreferences login = getSharedPreferences("login", Context.MODE_PRIVATE);
                String loginstatus = login.getString("email", null);
                // As elsewhere, no stored login email leads to the login screen, and finish keeps
                // this screen off the back stack.
                if (loginstatus == null) {
                    Intent intent = new Intent(Tenant.this, Login.class);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(Tenant.this, ServicesSchedule.class));
                    finish();
                }

            }
        });
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in panel order, so each press moves exactly one step back. If the
                // location check came before the details check, the details panel it reveals would
                // be hidden again at once, skipping a step.
                if (tenant_service.getVisibility() == View.VISIBLE)
                    finish();

                if (tenant.getVisibility() == View.VISIBLE) {
                    tenant.setVisibility(View.GONE);
                    tenant_service.setVisibility(View.VISIBLE);
                }

                if (extraspecification.getVisibility() == View.VISIBLE) {
                    extraspecification.setVisibility(View.GONE);
                    tenant.setVisibility(View.VISIBLE);
                }

                // This check comes last, so revealing the details panel here does not trigger the
                // earlier check in the same press.
                if (location.getVisibility() == View.VISIBLE) {
                    location.setVisibility(View.GONE);
                    extraspecification.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
