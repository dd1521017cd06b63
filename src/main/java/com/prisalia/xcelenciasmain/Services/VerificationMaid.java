/*
 * Walks the user through a verification-service booking as panels inside one screen: an intro, a
 * choice among three radio options, a free-text detail and a free-text location. The intro's start
 * button loads or creates a persisted order id. Each later Next handler records its panel's
 * question text and answer by setting QuestionAnswer's static orderid, question and answer fields
 * and then calling QstAns, so the start step must run first for the id to be set. The final step
 * stores a fixed price and opens either the login or the scheduling screen. The back arrow steps
 * back one panel, and closes the activity from the intro.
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

public class VerificationMaid extends AppCompatActivity {
    ImageView backarrow;
    RelativeLayout verification_service,verification,extraspecification,location;
    TextView getstarted,verificationtxt,verificationnxt,moredetailqst,moredetailnxt,locationqst,locationnxt;
    /**
     * Shared scratch values: orderid is set once by the start handler, while question and answer
     * are overwritten by each Next handler just before being passed on to QuestionAnswer.
     */
    String orderid,question,answer;
    AppCompatRadioButton maid,tenants,driver;
    EditText emoredetail,elocation;
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_verification);
        backarrow = (ImageView)findViewById(R.id.backarrow);
        verification_service = (RelativeLayout)findViewById(R.id.verification_service);
        getstarted=(TextView)findViewById(R.id.getstarted);
        verification=(RelativeLayout)findViewById(R.id.verification);
        verificationtxt=(TextView)findViewById(R.id.verification_txt);
        verificationnxt=(TextView)findViewById(R.id.verification_next1);
        maid=(AppCompatRadioButton)findViewById(R.id.maid);
        driver=(AppCompatRadioButton)findViewById(R.id.driver);
        tenants=(AppCompatRadioButton)findViewById(R.id.tenants);
        extraspecification=(RelativeLayout)findViewById(R.id.moredetail);
        moredetailqst=(TextView)findViewById(R.id.moredetailquestion);
        moredetailnxt=(TextView)findViewById(R.id.nextmoredetail);
        emoredetail=(EditText)findViewById(R.id.edetails);
        location=(RelativeLayout)findViewById(R.id.rcurrentloc);
        locationqst=(TextView)findViewById(R.id.currentlocquestion);
        locationnxt=(TextView)findViewById(R.id.nextcurrentloc);
        elocation=(EditText)findViewById(R.id.ecurrentlocation);
        getstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //open booking page//
                verification_service.setVisibility(View.GONE);
                verification.setVisibility(View.VISIBLE);
                // Reuses an order id kept in the "order_id" preferences under "order", so every
                // answer sent from this screen carries the same id across restarts;
                // TextUtils.isEmpty treats both a missing (null) and an empty value as absent.
                SharedPreferences getorderid= getSharedPreferences("order_id", MODE_PRIVATE);
                orderid = getorderid.getString("order", null);
                if (TextUtils.isEmpty(orderid))
                {
                    Random rand = new Random();
                    int min=10000000, max=99999999;
                    // nextInt(max - min + 1) yields 0 to 89999999, so adding min gives an
                    // eight-digit number from 10000000 to 99999999 inclusive.
                    int randomNum = rand.nextInt((max - min) + 1) + min;
                    SimpleDateFormat sdf =new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    // The id is the random number, a hyphen and the current time in the pattern
                    // above; commit writes it synchronously before the handler returns.
                    orderid=randomNum+"-"+currentDateandTime;
                    SharedPreferences orderID= getSharedPreferences("order_id", MODE_PRIVATE);
                    SharedPreferences.Editor editor=orderID.edit();
                    editor.putString("order",orderid);
                    editor.commit();
                }
            }
        });
        verificationnxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=verificationtxt.getText().toString();
                // At least one option must be checked to advance; otherwise the panel stays and a
                // toast is shown.
                if (maid.isChecked()||driver.isChecked()||tenants.isChecked()){
                    verification.setVisibility(View.GONE);
                    extraspecification.setVisibility(View.VISIBLE);
                    // These checks run in order with no else, so if several were checked the last
                    // one would set answer, with tenants over driver over maid.
                    if (maid.isChecked()){
                        answer = maid.getText().toString();
                    }
                    if (driver.isChecked()){
                        answer = driver.getText().toString();
                    }
                    if (tenants.isChecked()){
                        answer = tenants.getText().toString();
                    }
                    // QstAns gets its input only through these static fields, so all three must be
                    // assigned before the call.
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                }
                else {
                    Toast.makeText(VerificationMaid.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                }
            }
        });
        moredetailnxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=moredetailqst.getText().toString();
                extraspecification.setVisibility(View.GONE);
                location.setVisibility(View.VISIBLE);
                // This step does not require input: an empty detail is sent as a single space
                // instead.
                if (emoredetail.getText().toString().isEmpty()){
                    answer=" ";
                }else {
                    answer = emoredetail.getText().toString();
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
                // As in the detail step, an empty location is sent as a single space.
                if (elocation.getText().toString().isEmpty()){
                    answer=" ";
                }else {
                    answer = elocation.getText().toString();
                }
                QuestionAnswer.orderid=orderid;
                QuestionAnswer.question=question;
                QuestionAnswer.answer=answer;
                QuestionAnswer.QstAns();
                // The price is stored under "price" before the login check, so it is present
                // whichever screen opens next.
                SharedPreferences price = getSharedPreferences("price", MODE_PRIVATE);
                SharedPreferences.Editor edit=price.edit();
                edit.putInt("price",249);
                edit.commit();
                SharedPreferences preferences=getSharedPreferences("login",MODE_PRIVATE);
                String loginstatus=preferences.getString("email",null);
                // A missing "email" entry in the "login" preferences means no signed-in user, so
                // Login opens; otherwise scheduling opens, and finish() removes this screen from
                // the back stack either way.
                if (loginstatus==null){
                    Intent intent=new Intent(VerificationMaid.this, Login.class);
                    startActivity(intent);
                    finish();
                }
                else {
                    startActivity(new Intent(VerificationMaid.this, ServicesSchedule.class));
                    finish();
                }
            }
        });
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks go from first panel to last with no else, so a panel revealed by one
                // branch has already been tested and is not stepped back again in the same click.
                // For example, on the detail panel the third branch shows verification, and only
                // the location check remains, which is false. In any other order a single click
                // could skip panels.
                if (verification_service.getVisibility()==View.VISIBLE){
                    finish();
                }
                if (verification.getVisibility()==View.VISIBLE){
                    verification.setVisibility(View.GONE);
                    verification_service.setVisibility(View.VISIBLE);
                }
                if (extraspecification.getVisibility()==View.VISIBLE){
                    extraspecification.setVisibility(View.GONE);
                    verification.setVisibility(View.VISIBLE);
                }
                if (location.getVisibility()==View.VISIBLE){
                    location.setVisibility(View.GONE);
                    extraspecification.setVisibility(View.VISIBLE);
                }
            }
        });

    }
}
