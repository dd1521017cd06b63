/*
 * Runs a waterproofing service request as a series of panels inside one activity: an intro, a
 * choice of type with two checkboxes, a free-text details panel and a location panel. Panels
 * change by toggling visibility. Starting the flow reuses a stored order id or makes and stores a
 * new one. Each later step passes that id, the panel's question text and the user's answer through
 * the static fields of QuestionAnswer. The last step stores a fixed price and opens either the
 * login screen or the scheduling screen, depending on whether a login email is saved. The back
 * arrow walks the panels in reverse and closes the activity from the intro.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Context;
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

public class WaterProofing extends AppCompatActivity {
    ImageView backarrow;
    /**
     * The four panels of the flow. Each handler hides the current panel and shows its neighbour.
     */
    RelativeLayout waterproofing,waterproofingtype,extraspecification,location;
    TextView getstarted,waterproofingtxt,waterproofingnxt,moredetailqst,moredetailnxt,locationqst,locationnxt;
    AppCompatCheckBox waterproofingradio1;
    AppCompatCheckBox waterproofingradio2;
    EditText emoredetail;
    EditText elocation;

    /**
     * All the click handlers share these fields. Question and answer are overwritten at every
     * step, while orderid is filled in when the flow starts and reused by each later step.
     */
    String question;
    String answer;
    String orderid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_waterproofing);
        backarrow=(ImageView)findViewById(R.id.backarrow);
        waterproofing=(RelativeLayout)findViewById(R.id.waterproofing);
        getstarted=(TextView)findViewById(R.id.getstarted);
        waterproofingtype=(RelativeLayout)findViewById(R.id.waterproofingtype);
        waterproofingtxt=(TextView)findViewById(R.id.waterproofingtype_Txt);
        waterproofingnxt=(TextView)findViewById(R.id.waterproofingtype_next);
        waterproofingradio1=(AppCompatCheckBox)findViewById(R.id.waterproofing_radio1);
        waterproofingradio2=(AppCompatCheckBox)findViewById(R.id.waterproofing_radio2);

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
                waterproofing.setVisibility(View.GONE);
                waterproofingtype.setVisibility(View.VISIBLE);
                // A request started earlier keeps its id, because any value already saved under
                // "order" in the "order_id" preferences is reused. A new id is made only when none
                // is stored or the stored one is empty.
                SharedPreferences getorderid=getSharedPreferences("order_id", Context.MODE_PRIVATE);
                orderid=getorderid.getString("order",null);
                if (TextUtils.isEmpty(orderid)) {
                    Random rand = new Random();
                    int minrange = 10000000;
                    // nextInt(90000000) returns 0 to 89999999, so adding 10000000 always gives an
                    // eight-digit number; for example, a draw of 1234567 becomes 11234567.
                    int randomNum = rand.nextInt(90000000) + minrange;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    // The id is the random number, a dash, and the current time in the pattern
                    // above. commit() writes it synchronously, so it is already in the preferences
                    // before the handler returns.
                    orderid = randomNum + "-" + currentDateandTime;
                    SharedPreferences orderID = getSharedPreferences("order_id", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();
                    editor.putString("order", orderid);
                    editor.commit();
                }
            }
        });
        waterproofingnxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=waterproofingtxt.getText().toString();
                // The type step cannot be left with no box ticked; the toast appears and the panel
                // stays where it is.
                if(!waterproofingradio1.isChecked() && !waterproofingradio2.isChecked())
                {
                    Toast.makeText(WaterProofing.this,"Please select atleast one option",Toast.LENGTH_SHORT).show();
                }
                else {
                    waterproofingtype.setVisibility(View.GONE);
                    extraspecification.setVisibility(View.VISIBLE);
                    // Both ticked give "Water proofing@Grouting".
                    answer="";
                    if(waterproofingradio1.isChecked())
                    {
                        answer+="@"+waterproofingradio1.getText().toString();
                    }if(waterproofingradio2.isChecked())
                    {
                        answer+="@"+waterproofingradio2.getText().toString();
                    }
                    // Each ticked box adds a leading "@", so the string always starts with one.
                    // The else branch guarantees at least one ticked box, so dropping the first
                    // character never runs on an empty string.
                    answer=answer.substring(1);
                    // The three static fields are assigned immediately before each QstAns() call;
                    // every step in this flow follows the same pattern.
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                }
            }
        });
        moredetailnxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=moredetailqst.getText().toString();
                extraspecification.setVisibility(View.GONE);
                location.setVisibility(View.VISIBLE);
                // An empty details field is sent as a single space rather than an empty string, so
                // this step has no required input.
                if (emoredetail.getText().toString().isEmpty()){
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
            public void onClick(View v) {
                question=locationqst.getText().toString();
                // As on the details step, an empty location is sent as a single space.
                if (elocation.getText().toString().isEmpty()){
                    answer=" ";
                }else {
                    answer=elocation.getText().toString();
                }
                QuestionAnswer.orderid = orderid;
                QuestionAnswer.question = question;
                QuestionAnswer.answer = answer;
                QuestionAnswer.QstAns();
                // The waterproofing price is fixed at 249 and committed synchronously before the
                // next activity is started.
                SharedPreferences price=getSharedPreferences("price", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit=price.edit();
                edit.putInt("price",249);
                edit.commit();

                SharedPreferences sharedPreferences = getSharedPreferences("login",Context.MODE_PRIVATE);
                String loginstatus= sharedPreferences.getString("email", null);
                // If no "email" is saved in the "login" preferences, there is no stored login and
                // the user goes to Login; otherwise the user goes straight to scheduling. In both
                // cases finish() drops this flow from the back stack.
                if(loginstatus==null){
                    Intent intent = new Intent(WaterProofing.this,Login.class);
                    startActivity(intent);
                    finish();
                }else {
                    Intent intent=new Intent(WaterProofing.this,ServicesSchedule.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in forward panel order, so a panel made visible by one check is
                // never re-tested by an earlier check, and each press moves back exactly one
                // panel. If the checks were reordered, one press could cascade back through
                // several panels.
                if (waterproofing.getVisibility()==View.VISIBLE){
                    finish();
                }if (waterproofingtype.getVisibility()==View.VISIBLE){
                    waterproofingtype.setVisibility(View.GONE);
                    waterproofing.setVisibility(View.VISIBLE);
                }if (extraspecification.getVisibility()==View.VISIBLE){
                    extraspecification.setVisibility(View.GONE);
                    waterproofingtype.setVisibility(View.VISIBLE);
                }if (location.getVisibility()==View.VISIBLE){
                    location.setVisibility(View.GONE);
                    extraspecification.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
