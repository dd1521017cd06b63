/*
 * Runs a civil-work request as a series of panels on one screen: an intro, a checkbox question, a
 * free-text detail question and a location question. Each step hides the current panel and shows
 * the next. The intro's button reuses or creates an order id kept in the "order_id" preferences.
 * Each later step copies that id, the step's question text and its answer into QuestionAnswer's
 * static fields and then calls QstAns(). The last step also stores 249 under "price" and opens
 * Login or ServicesSchedule, depending on whether the "login" preferences hold an email.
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

public class Civil extends AppCompatActivity {
    ImageView backarrow;
    RelativeLayout civil_service,civil,extraspecification,location;
    TextView getstarted,civil_txt,civil_next,moredetailqst,moredetailnxt,locationqst,locationnxt;
    AppCompatCheckBox tiles,walls,sanitary,kitchen;
    EditText emoredetail,elocation;

    /**
     * orderid is set by the intro button and reused by every later step; question and answer are
     * overwritten at each step, and the four choice strings hold each checkbox's share of the
     * combined answer.
     */
    String orderid,question,answer,tilesChoice,wallsChoice,sanitaryChoice,kitchenChoice;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_civil);
        backarrow= (ImageView) findViewById(R.id.backarrow);
        civil_service= (RelativeLayout) findViewById(R.id.civil_service);
        getstarted= (TextView) findViewById(R.id.getstarted);
        civil= (RelativeLayout) findViewById(R.id.civil);
        civil_txt= (TextView) findViewById(R.id.civil_txt);
        civil_next= (TextView) findViewById(R.id.civil_next);
        tiles= (AppCompatCheckBox) findViewById(R.id.tiles);
        walls= (AppCompatCheckBox) findViewById(R.id.walls);
        sanitary= (AppCompatCheckBox) findViewById(R.id.sanitary);
        kitchen= (AppCompatCheckBox) findViewById(R.id.kitchen);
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
                civil_service.setVisibility(View.GONE);
                civil.setVisibility(View.VISIBLE);
                //creating orderid for the order
                SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
                // A stored id under "order" is reused, so presses here or on other service screens
                // sharing this preferences file keep one id.
                orderid = getorderid.getString("order", null);
                if (TextUtils.isEmpty(orderid)) {
                    Random rand = new Random();
                    int minrange = 10000000;
                    // nextInt(90000000) yields 0 to 89999999, so adding 10000000 always gives
                    // eight digits, 10000000 to 99999999; the id is that number, a hyphen, then
                    // the current time in the pattern yyyy:MM:dd-HH:mm:ss.
                    int randomNum = rand.nextInt(90000000) + minrange;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    orderid = randomNum + "-" + currentDateandTime;

                    //save order id to shared preferences
                    SharedPreferences orderID = getSharedPreferences("order_id", MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();
                    editor.putString("order", orderid);
                    // commit() writes synchronously, so the id is stored before this handler
                    // returns.
                    editor.commit();
                }
            }
        });
        civil_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question=civil_txt.getText().toString();
                // At least one box must be ticked; otherwise a toast is shown, the panel stays and
                // nothing is sent.
                if( (tiles.isChecked()==false)&(walls.isChecked()==false)&(sanitary.isChecked()==false)&(kitchen.isChecked()==false)) {
                    Toast.makeText(Civil.this,"Please select atleast one option",Toast.LENGTH_SHORT).show();
                } else {
                    civil.setVisibility(View.GONE);
                    extraspecification.setVisibility(View.VISIBLE);
                    // Each ticked box adds its label plus "@", in the fixed order tiles, walls,
                    // sanitary, kitchen, and an unticked box adds an empty string; e.g. ticking
                    // walls and kitchen gives "<walls label>@<kitchen label>@".
                    if (tiles.isChecked()==true){
                        tilesChoice=tiles.getText().toString() + "@";
                    }else {
                        tilesChoice="";
                    }
                    if (walls.isChecked()==true){
                        wallsChoice=walls.getText().toString() + "@";
                    }else {
                        wallsChoice="";
                    }
                    if (sanitary.isChecked()==true){
                        sanitaryChoice=sanitary.getText().toString() + "@";
                    }else {
                        sanitaryChoice="";
                    }
                    if (kitchen.isChecked()==true){
                        kitchenChoice=kitchen.getText().toString() + "@";
                    }else {
                        kitchenChoice="";
                    }
                    answer=tilesChoice + wallsChoice + sanitaryChoice + kitchenChoice;

                    // The three static fields are assigned first and QstAns() is called last; the
                    // two later steps repeat this with their own question and answer.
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
                // An empty detail field is sent as a single space rather than an empty string.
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


                // The fixed value 249 goes under key "price" in its own preferences file,
                // committed before the next screen is started.
                SharedPreferences price= getSharedPreferences("price", MODE_PRIVATE);
                SharedPreferences.Editor edit = price.edit();
                edit.putInt("price", 249);
                edit.commit();


                // A missing "email" entry sends the user to Login, otherwise straight to
                // ServicesSchedule; finish() in both branches removes this screen from the back
                // stack.
                SharedPreferences getLoginStatus = getSharedPreferences("login", MODE_PRIVATE);
                String loginstatus = getLoginStatus.getString("email", null);
                if (loginstatus == null) {
                    Intent intent = new Intent(Civil.this, Login.class);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(Civil.this, ServicesSchedule.class));
                    finish();
                }
            }
        });
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run from the first panel to the last, so one press moves back exactly one
                // panel: any panel shown here was already tested above. In reverse order a press
                // would cascade, e.g. leaving location would show the detail panel and then hide
                // it again for the checkbox panel.
                if (civil_service.getVisibility() == View.VISIBLE) {
                    finish();
                }
                if (civil.getVisibility() == View.VISIBLE) {
                    civil.setVisibility(View.GONE);
                    civil_service.setVisibility(View.VISIBLE);
                }
                if(extraspecification.getVisibility() == View.VISIBLE){
                    extraspecification.setVisibility(View.GONE);
                    civil.setVisibility(View.VISIBLE);
                }
                if(location.getVisibility() == View.VISIBLE){
                    location.setVisibility(View.GONE);
                    extraspecification.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
