/*
 * Walks the user through booking a microwave repair in three panels of one layout, shown one at a
 * time: an intro, a brand choice and a service choice. Starting creates or reuses an order id kept
 * in the "order_id" preferences. Each later step records its question label and chosen option by
 * setting QuestionAnswer's static fields and then calling QstAns(). The last step stores a price
 * of 249 in the "price" preferences and opens ServicesSchedule when an email is saved under
 * "login", otherwise Login. The back arrow moves one panel back, or closes the screen from the
 * intro.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class Microwave extends AppCompatActivity {
    ImageView backarrow;
    RelativeLayout micro,microwaveRepair,microservice;
    TextView started,micronext,minext,mbrand,microtxt;
    /**
     * These fields are shared by the click listeners. orderid is set by the get-started tap and
     * sent with every later answer; question and answer hold the step being submitted.
     */
    String orderid,question,answer;
    AppCompatRadioButton lg,samsung,whirlpool,godrej,panasonic,morphy,videocon,haier,electrolux,others,idk,ifb,micro_repair;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_microwave);
        backarrow = (ImageView)findViewById(R.id.backarrow);
        micro=(RelativeLayout)findViewById(R.id.micro) ;
        started=(TextView)findViewById(R.id.getstarted);
        microwaveRepair=(RelativeLayout)findViewById(R.id.microwave_repair);
        micronext=(TextView)findViewById(R.id.micrownext);
        mbrand=(TextView)findViewById(R.id.m_brand);
      lg=(AppCompatRadioButton)findViewById(R.id.lg);
      samsung=(AppCompatRadioButton)findViewById(R.id.samsung);
     whirlpool=(AppCompatRadioButton)findViewById(R.id.whirlpool);
     godrej=(AppCompatRadioButton)findViewById(R.id.godrej);
     panasonic=(AppCompatRadioButton)findViewById(R.id.panasonic);
     morphy=(AppCompatRadioButton)findViewById(R.id.morphy);
     videocon=(AppCompatRadioButton)findViewById(R.id.videocon);
     haier=(AppCompatRadioButton)findViewById(R.id.haier);
     electrolux=(AppCompatRadioButton)findViewById(R.id.electrolux);
     others=(AppCompatRadioButton)findViewById(R.id.others);
     idk=(AppCompatRadioButton)findViewById(R.id.idk);
        ifb=(AppCompatRadioButton)findViewById(R.id.ifb);
        microservice=(RelativeLayout)findViewById(R.id.micro_service);
        microtxt=(TextView)findViewById(R.id.micro_txt);
        minext=(TextView)findViewById(R.id.mi_next);
        micro_repair=(AppCompatRadioButton)findViewById(R.id.repair_micro);
        // Only the intro panel is made visible here; the brand and service panels become visible
        // through the listeners below.
        micro.setVisibility(View.VISIBLE);
        started.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                micro.setVisibility(View.GONE);
                microwaveRepair.setVisibility(View.VISIBLE);
                // A stored order id is reused, so returning to this flow keeps the same id. A new
                // one is made only when none is stored or the stored one is empty.
                SharedPreferences getorderid=getSharedPreferences("order_id",MODE_PRIVATE);
                orderid=getorderid.getString("order",null);
                if(TextUtils.isEmpty(orderid)){
                    Random rand = new Random();
                    // nextInt(90000000) returns 0 to 89999999, so adding min gives 10000000 to
                    // 99999999.
                    int min =10000000, max= 100000000;
// random 8-digit number in [min, max)
                    int randomNum = rand.nextInt(max - min) + min;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    // The id is the random number, a hyphen and the local time, shaped like
                    // 12345678-yyyy:MM:dd-HH:mm:ss.
                    orderid=randomNum+"-"+currentDateandTime;
                    SharedPreferences orderID = getSharedPreferences("order_id", MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();
                    editor.putString("order", orderid);
                    editor.commit();
                }
            }
        });
        micronext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question sent is the brand panel's label text, so changing that label
                // changes what is recorded.
                question=mbrand.getText().toString();
                // Moving on requires at least one brand button to be checked.
                if(!lg.isChecked()&&!samsung.isChecked()&&!whirlpool.isChecked()&&!morphy.isChecked()&&!godrej.isChecked()&&!panasonic.isChecked()&&!videocon.isChecked()&&!haier.isChecked()&&!electrolux.isChecked()&&!others.isChecked()&&!idk.isChecked()&&!ifb.isChecked()){
                    Toast.makeText(Microwave.this,"Please select atleast one option",Toast.LENGTH_SHORT).show();
                }else{
                    // If more than one button is checked, the last matching check in this sequence
                    // sets answer, and idk is checked last.
                    if(lg.isChecked()){
                        answer=lg.getText().toString();
                    }
                    if(samsung.isChecked()){
                        answer=samsung.getText().toString();
                    }
                    if(whirlpool.isChecked()){
                        answer=whirlpool.getText().toString();
                    }
                    if(morphy.isChecked()){
                        answer=morphy.getText().toString();
                    }
                    if(godrej.isChecked()){
                        answer=godrej.getText().toString();
                    }
                    if(panasonic.isChecked()){
                        answer=panasonic.getText().toString();
                    }
                    if(videocon.isChecked()){
                        answer=videocon.getText().toString();
                    }
                    if(haier.isChecked()){
                        answer=haier.getText().toString();
                    }
                    if(electrolux.isChecked()){
                        answer=electrolux.getText().toString();
                    }
                    if(ifb.isChecked()){
                        answer=ifb.getText().toString();
                    }
                    if(others.isChecked()){
                        answer=others.getText().toString();
                    }
                    if(idk.isChecked()){
                        answer=idk.getText().toString();
                    }

                    // QstAns() takes no arguments, so the values are handed over through these
                    // static fields, which must all be set before the call.
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                    microwaveRepair.setVisibility(View.GONE);
                    microservice.setVisibility(View.VISIBLE);

                }
            }
        });

        minext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=microtxt.getText().toString();
                // Only the repair option counts here. Without it checked, nothing is recorded and
                // a toast is shown.
                if(micro_repair.isChecked()){
                    answer=micro_repair.getText().toString();
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                    SharedPreferences price=getSharedPreferences("price",MODE_PRIVATE);
                    SharedPreferences.Editor edit=price.edit();
                    // Stored under the key "price", overwriting any earlier value.
                    edit.putInt("price",249);
                    edit.commit();
                    SharedPreferences getLogin = getSharedPreferences("login", MODE_PRIVATE);
                    String loginstatus = getLogin.getString("email", null);
                    // A saved email under "login" is the signed-in check, the same key Login
                    // writes on success. Either way this screen closes, so back from the next
                    // screen does not return here.
                    if (loginstatus == null) {
                        Intent intent = new Intent(Microwave.this, Login.class);
                        startActivity(intent);
                        finish();

                    } else {
                        Intent schedule = new Intent(Microwave.this, ServicesSchedule.class);
                        startActivity(schedule);
                        finish();
                    }
                }else{
                    Toast.makeText(Microwave.this,"Please select atleast one option",Toast.LENGTH_SHORT).show();
                }


            }
        });
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run top to bottom within one tap. Because the brand check comes
                // before the service check, leaving the service panel reopens the brand panel only
                // after the brand check has already passed, so one tap moves back exactly one
                // panel.
                if(micro.getVisibility() == View.VISIBLE){
                    // finish() does not stop this method; the two checks below find their panels
                    // hidden and do nothing.
                    finish();
                }
                if(microwaveRepair.getVisibility()==View.VISIBLE){
                    microwaveRepair.setVisibility(View.GONE);
                    micro.setVisibility(View.VISIBLE);
                }
                if(microservice.getVisibility()==View.VISIBLE){
                    microservice.setVisibility(View.GONE);
                    microwaveRepair.setVisibility(View.VISIBLE);
                }
            }
        });
    }


}
