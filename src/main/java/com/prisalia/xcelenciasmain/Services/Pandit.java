/*
 * Walks the user through a pandit booking as panels in one layout, shown one at a time: an intro,
 * a choice of ceremony, a free-text detail and a location. The intro's button loads or creates an
 * order id kept in shared preferences. Each later step copies that id, the panel's label as the
 * question and the user's answer into QuestionAnswer's static fields and then calls QstAns. The
 * last step stores a fixed price and hands off to login or scheduling, and the back arrow steps
 * the panels backwards.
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

public class Pandit extends AppCompatActivity {
    //get started
    TextView getstarted;
    RelativeLayout pandit_service, pandit;
    AppCompatRadioButton marriage, namingcermoney, pooja;
    TextView pandit_next, pandit_txt;
    /**
     * Shared by all click handlers: question and answer are overwritten at each step before being
     * copied out, and orderid is only filled by the get-started click, which later steps rely on
     * having run first.
     */
    String question, answer,orderid;
    //more detail
    RelativeLayout extraspecification;
    TextView moredetailqst, moredetailnxt;
    EditText emoredetail;
    //current location
    RelativeLayout location;
    TextView locationqst, locationnxt;
    EditText elocation;
    ImageView backarrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_pandit);
        backarrow =  findViewById(R.id.backarrow);
        pandit_service = findViewById(R.id.pandit_service);
        getstarted= findViewById(R.id.getstarted);

        pandit= findViewById(R.id.pandit);
        pandit_txt= findViewById(R.id.pandit_txt);
        pandit_next= findViewById(R.id.pandit_next);
        marriage= findViewById(R.id.marriage);
        namingcermoney= findViewById(R.id.namingcermoney);
        pooja= findViewById(R.id.pooja);

        extraspecification= findViewById(R.id.moredetail);
        moredetailqst= findViewById(R.id.moredetailquestion);
        moredetailnxt= findViewById(R.id.nextmoredetail);
        emoredetail= findViewById(R.id.edetails);

        location= findViewById(R.id.currentlocation1);
        locationqst= findViewById(R.id.currentlocquestion);
        locationnxt= findViewById(R.id.nextcurrentloc);
        elocation= findViewById(R.id.ecurrentlocation);


        getstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pandit_service.setVisibility(View.GONE);
                pandit.setVisibility(View.VISIBLE);

                // The id is read from the "order_id" file under key "order", the same place
                // Photographer uses, so an id created earlier is reused rather than replaced.
                SharedPreferences getorderid=getSharedPreferences("order_id",MODE_PRIVATE);
                orderid=getorderid.getString("order",null);
                // TextUtils.isEmpty covers both a missing key (null) and a stored empty string, so
                // either case creates a new id.
                if (TextUtils.isEmpty(orderid)){
                    Random rand = new Random();
                    // nextInt(90000000) yields 0 to 89999999; adding 10000000 gives an eight-digit
                    // number from 10000000 to 99999999.
                    int randomNum = rand.nextInt((99999999 - 10000000) + 1) + 10000000;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    // The id is the eight digits, a hyphen and the local time in the pattern
                    // above.
                    orderid=randomNum+"-"+currentDateandTime;
                    //save in shared preferences

                    SharedPreferences orderID=getSharedPreferences("order_id",MODE_PRIVATE);
                    SharedPreferences.Editor e=orderID.edit();
                    e.putString("order",orderid);
                    e.commit();
                }
            }
        });

        pandit_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question sent is the label's on-screen text, so editing that label in the
                // layout changes what is recorded.
                question=pandit_txt.getText().toString();
                if (marriage.isChecked()==false && namingcermoney.isChecked()==false && pooja.isChecked()==false){
                    Toast.makeText(Pandit.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                }else {
                    pandit.setVisibility(View.GONE);
                    extraspecification.setVisibility(View.VISIBLE);
                    // These tests are independent rather than chained, so if more than one button
                    // reads as checked, the last one tested wins: pooja over namingcermoney over
                    // marriage.
                    if (marriage.isChecked()) {
                        answer = marriage.getText().toString();
                    }
                    if (namingcermoney.isChecked()) {
                        answer = namingcermoney.getText().toString();
                    }
                    if (pooja.isChecked()) {
                        answer = pooja.getText().toString();
                    }
                    // QstAns takes no arguments, so all three static fields are assigned before
                    // each call.
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                }

            }
        });

        moredetailnxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             question=moredetailqst.getText().toString();
             // Unlike the choice step, this step has no validation and always advances, even with
             // an empty field.
             extraspecification.setVisibility(View.GONE);
             location.setVisibility(View.VISIBLE);

             // An empty field is sent as a single space, so the recorded answer is never the empty
             // string.
             if(emoredetail.getText().toString().isEmpty()){
                 answer=" ";
                }else{
                    answer=emoredetail.getText().toString();
             }

                QuestionAnswer.orderid=orderid;
                QuestionAnswer.question=question;
                QuestionAnswer.answer=answer;
                QuestionAnswer.QstAns();
            }
        });

        locationnxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               question=locationqst.getText().toString();

               if(elocation.getText().toString().isEmpty()){
                   answer=" ";
               }else{
                   answer=elocation.getText().toString();
               }

                QuestionAnswer.orderid=orderid;
                QuestionAnswer.question=question;
                QuestionAnswer.answer=answer;
                QuestionAnswer.QstAns();

                //save price in prefe
                SharedPreferences price=getSharedPreferences("price",MODE_PRIVATE);
                SharedPreferences.Editor edit=price.edit();
                // The price is a fixed 249 whichever ceremony was chosen.
                edit.putInt("price",249);
                edit.commit();
                //check login status
                SharedPreferences getemail = getSharedPreferences("login", MODE_PRIVATE);
                String loginstatus = getemail.getString("email", null);

                // Only a missing "email" key counts as logged out. Both branches call finish, so
                // back does not return to this questionnaire.
                if(loginstatus== null){
                    Intent intent =new Intent(Pandit.this,Login.class);
                    startActivity(intent);
                    finish();
                }else{
                    startActivity(new Intent(Pandit.this,ServicesSchedule.class));
                    finish();
                }
            }
        });
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run from the first panel to the last within one click. Each branch
                // reveals a panel already tested above, so one click moves back exactly one step;
                // reversing the order would cascade back through several panels.
                if( pandit_service.getVisibility()==View.VISIBLE){
                    finish();
                }
                if(pandit.getVisibility()==View.VISIBLE){
                    pandit.setVisibility(View.GONE);
                    pandit_service.setVisibility(View.VISIBLE);
                }
                if(extraspecification.getVisibility()==View.VISIBLE){
                    extraspecification.setVisibility(View.GONE);
                    pandit.setVisibility(View.VISIBLE);
                }
                if(location.getVisibility()==View.VISIBLE){
                    location.setVisibility(View.GONE);
                    extraspecification.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
