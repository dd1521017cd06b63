/*
 * Collects a service request through four panels on one screen: an intro, a choice among three
 * radio buttons (dth1, mobile, internet), a free-text detail field and a location field. The
 * intro's button reuses or creates the order id held in the "order_id" preferences. Each of the
 * three answer steps then fills QuestionAnswer's static orderid, question and answer fields and
 * calls QstAns(). After the location step, the screen stores 249 as the price and hands over to
 * Login or ServicesSchedule, depending on whether an email is stored under "login". The back arrow
 * retraces the panels one at a time.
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

public class Dth extends AppCompatActivity {
    ImageView backarrow;
    RelativeLayout dth_service,service_mobile,extraspecification,location;
    TextView getstarted,service_mobile_txt,dth_next,moredetailqst,moredetailnxt,locationqst,locationnxt;
    AppCompatRadioButton dth1,mobile,internet;
    EditText emoredetail,elocation;

    /**
     * orderid is kept across the click handlers once the intro button sets it; question and answer
     * are overwritten at every step.
     */
    String orderid,question,answer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_dth);
        backarrow= (ImageView) findViewById(R.id.backarrow);
        dth_service= (RelativeLayout) findViewById(R.id.dth_service);
        getstarted= (TextView) findViewById(R.id.getstarted);
        service_mobile= (RelativeLayout) findViewById(R.id.service_mobile);
        service_mobile_txt= (TextView) findViewById(R.id.service_mobile_txt);
        dth_next= (TextView) findViewById(R.id.dth_next);
        dth1= (AppCompatRadioButton) findViewById(R.id.dth1);
        mobile= (AppCompatRadioButton) findViewById(R.id.mobile);
        internet= (AppCompatRadioButton) findViewById(R.id.internet);
        extraspecification= (RelativeLayout) findViewById(R.id.moredetail);
        moredetailqst= (TextView) findViewById(R.id.moredetailquestion);
        moredetailnxt= (TextView) findViewById(R.id.nextmoredetail);
        emoredetail=(EditText)findViewById(R.id.edetails);
        location= (RelativeLayout) findViewById(R.id.currentlocation1);
        locationqst= (TextView) findViewById(R.id.currentlocquestion);
        locationnxt= (TextView) findViewById(R.id.nextcurrentloc);
        elocation=(EditText)findViewById(R.id.ecurrentlocation);

        getstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dth_service.setVisibility(View.GONE);
                service_mobile.setVisibility(View.VISIBLE);
                //creating orderid for the order
                SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
                orderid = getorderid.getString("order", null);
                // A new id is made only when none is stored yet, so repeated presses, or other
                // service screens using the same preferences, keep one id.
                if (TextUtils.isEmpty(orderid)) {
                    Random rand = new Random();
                    int minrange = 10000000;
                    // The random part is nextInt's 0 to 89999999 plus 10000000, always eight
                    // digits from 10000000 to 99999999; it is followed by a hyphen and the time
                    // formatted as yyyy:MM:dd-HH:mm:ss.
                    int randomNum = rand.nextInt(90000000) + minrange;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    orderid = randomNum + "-" + currentDateandTime;

                    //save order id to shared preferences
                    SharedPreferences orderID = getSharedPreferences("order_id", MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();
                    editor.putString("order", orderid);
                    editor.commit();
                }
            }
        });
        dth_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question=service_mobile_txt.getText().toString();
                // With no button checked, a toast asks for a choice and the step neither advances
                // nor sends anything.
                if( (dth1.isChecked()==false)&(mobile.isChecked()==false)&(internet.isChecked()==false)) {
                    Toast.makeText(Dth.this,"Please select atleast one option",Toast.LENGTH_SHORT).show();
                } else {
                    service_mobile.setVisibility(View.GONE);
                    extraspecification.setVisibility(View.VISIBLE);
                    // The three checks run in sequence, so if more than one were checked, the last
                    // one in the order dth1, mobile, internet would set the answer; with exactly
                    // one checked, the answer is that button's label.
                    if (dth1.isChecked()==true){
                        answer=dth1.getText().toString();
                    }
                    if (mobile.isChecked()==true){
                        answer=mobile.getText().toString();
                    }
                    if (internet.isChecked()==true){
                        answer=internet.getText().toString();
                    }
                    // The static fields are assigned first and QstAns() is called last, once per
                    // step.
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                }
            }
        });
        moredetailnxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question=moredetailqst.getText().toString();
                extraspecification.setVisibility(View.GONE);
                location.setVisibility(View.VISIBLE);
                // A blank detail is sent as a single space instead of an empty string.
                if(emoredetail.getText().toString().isEmpty()){
                    answer=" ";
                }else {
                    answer=emoredetail.getText().toString();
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
                question=locationqst.getText().toString();
                if(elocation.getText().toString().isEmpty()){
                    answer=" ";
                }else {
                    answer=elocation.getText().toString();
                }
                QuestionAnswer.orderid = orderid;
                QuestionAnswer.question = question;
                QuestionAnswer.answer = answer;
                QuestionAnswer.QstAns();


                // The price entry is a fixed 249, written with commit() so it is stored
                // synchronously before the next activity starts.
                SharedPreferences price= getSharedPreferences("price", MODE_PRIVATE);
                SharedPreferences.Editor edit = price.edit();
                edit.putInt("price", 249);
                edit.commit();


                SharedPreferences getLoginStatus = getSharedPreferences("login", MODE_PRIVATE);
                String loginstatus = getLoginStatus.getString("email", null);
                // No stored email opens Login, otherwise ServicesSchedule; finish() in both
                // branches drops this screen from the back stack.
                if (loginstatus == null) {
                    Intent intent = new Intent(Dth.this, Login.class);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(Dth.this, ServicesSchedule.class));
                    finish();
                }
            }
        });
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks are ordered from the first panel to the last, so one press goes back only
                // one panel. Each panel shown here was already tested earlier in this handler, so
                // no later check fires on it.
                if (dth_service.getVisibility() == View.VISIBLE) {
                    finish();
                }
                if (service_mobile.getVisibility() == View.VISIBLE) {
                    service_mobile.setVisibility(View.GONE);
                    dth_service.setVisibility(View.VISIBLE);
                }
                if(extraspecification.getVisibility() == View.VISIBLE){
                    extraspecification.setVisibility(View.GONE);
                    service_mobile.setVisibility(View.VISIBLE);
                }
                if(location.getVisibility() == View.VISIBLE){
                    location.setVisibility(View.GONE);
                    extraspecification.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
