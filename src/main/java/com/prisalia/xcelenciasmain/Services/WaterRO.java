/*
 * Runs a water-purifier service request as three panels inside one activity: an intro, a brand
 * choice and a service choice. Panels change by toggling visibility. Starting the flow reuses or
 * creates a stored order id. The brand step and the service step each pass that id, the panel's
 * question text and the answer through QuestionAnswer's static fields. The service step also adds
 * up a fixed price for each ticked service, stores the total, and opens the login screen or the
 * scheduling screen depending on whether a login email is saved. The back arrow steps back one
 * panel at a time and closes the activity from the intro.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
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

public class WaterRO extends AppCompatActivity {
    ImageView backarrow;
    RelativeLayout ROwater;
    TextView getstarted;

    /**
     * The brand panel and the service panel that follow the intro.
     */
    RelativeLayout purifierbrand,purifierinstall;
    TextView purifierquestion,nextpurifier,purifierinstallquestion,nextpurifierinstall;
    AppCompatRadioButton Eureka,kent,pureit,otherbrands;
    AppCompatCheckBox install,uninstall,regularservice,comprehensiveservice,repair;

    //Strings
    // The five answers start as "" so an unticked box adds nothing (null sent the word "null").
    String question,answer,orderid,installans="",uninsatllans="",regularans="",compreans="",repairans="";
    /**
     * Price of each service, left at 0 unless its box is ticked; sum holds their total.
     */
    int sum1=0,sum2=0,sum3=0,sum4=0,sum5=0,sum=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_ro_water);
        backarrow=(ImageView)findViewById(R.id.backarrow);
        ROwater=(RelativeLayout)findViewById(R.id.ROwater);
        getstarted=(TextView)findViewById(R.id.getstarted);

        purifierbrand=(RelativeLayout)findViewById(R.id.purifierbrand);
        purifierquestion=(TextView)findViewById(R.id.purifierquestion);
        nextpurifier=(TextView)findViewById(R.id.nextpurifierbrand);
        Eureka=(AppCompatRadioButton)findViewById(R.id.Eureka);
        kent=(AppCompatRadioButton)findViewById(R.id.Kent);
        pureit=(AppCompatRadioButton)findViewById(R.id.pureit);
        otherbrands=(AppCompatRadioButton)findViewById(R.id.other);

        purifierinstall=(RelativeLayout)findViewById(R.id.purifierinstall);
        nextpurifierinstall=(TextView)findViewById(R.id.nextpurifier);
        purifierinstallquestion=(TextView)findViewById(R.id.purifierinstallquestion);
        install=(AppCompatCheckBox)findViewById(R.id.insatll);
        uninstall=(AppCompatCheckBox)findViewById(R.id.uninstall);
        regularservice=(AppCompatCheckBox)findViewById(R.id.regularservice);
        comprehensiveservice=(AppCompatCheckBox)findViewById(R.id.comprehensiveServicing);
        repair=(AppCompatCheckBox)findViewById(R.id.Repair);

        // The intro panel is made visible regardless of the layout, so the flow always opens on
        // it.
        ROwater.setVisibility(View.VISIBLE);
        getstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ROwater.setVisibility(View.GONE);
                purifierbrand.setVisibility(View.VISIBLE);
                // The order id is reused or created the same way as in WaterProofing, so an id
                // already stored under "order" carries over into this request.
                SharedPreferences getorderid=getSharedPreferences("order_id", Context.MODE_PRIVATE);
                orderid=getorderid.getString("order",null);
                if (TextUtils.isEmpty(orderid)){
                    Random rand = new Random();
                    int minrange = 10000000;
                    // The range is 10000000 to 99999999; for example, the largest draw, 89999999,
                    // gives 99999999.
                    int randomNum = rand.nextInt(90000000) + minrange;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    orderid = randomNum + "-" + currentDateandTime;
                    SharedPreferences orderID=getSharedPreferences("order_id", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor=orderID.edit();
                    editor.putString("order",orderid);
                    editor.commit();
                }
            }
        });
        nextpurifier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=purifierquestion.getText().toString();
                // At least one brand must be checked before the flow can move on.
                if(!Eureka.isChecked() && !kent.isChecked() && !pureit.isChecked() && !otherbrands.isChecked() ){
                    Toast.makeText(WaterRO.this,"Please select atleast one option",Toast.LENGTH_LONG).show();
                }else {
                    purifierbrand.setVisibility(View.GONE);
                    purifierinstall.setVisibility(View.VISIBLE);
                    // If more than one button reads as checked, each later test overwrites answer,
                    // so the last one in the order Eureka, Kent, Pureit, other wins.
                    if (Eureka.isChecked()){
                        answer=Eureka.getText().toString();
                    }if (kent.isChecked()){
                        answer=kent.getText().toString();
                    }if (pureit.isChecked()){
                        answer=pureit.getText().toString();
                    }if (otherbrands.isChecked()){
                        answer=otherbrands.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();

                }
            }
        });
        nextpurifierinstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=purifierinstallquestion.getText().toString();
                // At least one service must be ticked; otherwise a toast appears and the panel
                // stays where it is.
                if ( !install.isChecked() && !uninstall.isChecked() && !regularservice.isChecked() && !comprehensiveservice.isChecked() && !repair.isChecked()){
                    Toast.makeText(WaterRO.this,"please select atleaste one option",Toast.LENGTH_LONG).show();
                }else {
                    // Each ticked box stores its label in its own field and sets the fixed price
                    // for that service.
                    if(install.isChecked()){
                        installans=install.getText().toString();
                        answer=installans;
                        sum1=399;
                    }if (uninstall.isChecked()){
                        uninsatllans=uninstall.getText().toString();
                        answer=uninsatllans;
                        sum2=299;
                    }if (regularservice.isChecked()){
                        regularans=regularservice.getText().toString();
                        answer=regularans;
                        sum3=599;
                    }if (comprehensiveservice.isChecked()){
                        compreans=comprehensiveservice.getText().toString();
                        answer=compreans;
                        sum4=4599;
                    }if (repair.isChecked()){
                        repairans=repair.getText().toString();
                        answer=repairans;
                        sum5=249;
                    }
                    // The answer always has five slots in box order, joined by four "@", with
                    // unticked services left empty. Ticking only install and repair gives the
                    // install label, four "@" in a row, and then the repair label.
                    answer=installans+"@"+uninsatllans+"@"+regularans+"@"+compreans+"@"+repairans;
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                    // For example, ticking install and repair gives 399 + 249 = 648, which is
                    // committed as an int under "price".
                    sum=sum1+sum2+sum3+sum4+sum5;
                    SharedPreferences price=getSharedPreferences("price", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit=price.edit();
                    edit.putInt("price",sum);
                    edit.commit();
                    SharedPreferences sharedPreferences = getSharedPreferences("login",Context.MODE_PRIVATE);
                    String loginstatus= sharedPreferences.getString("email", null);
                    // The routing matches WaterProofing: with no saved "email" the user goes to
                    // Login, otherwise to scheduling, and finish() closes this flow in both cases.
                    if(loginstatus==null){
                        Intent intent = new Intent(WaterRO.this,Login.class);
                        startActivity(intent);
                        finish();
                    }else {
                        Intent intent=new Intent(WaterRO.this,ServicesSchedule.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Panels are tested in forward order, so the panel revealed by one check is not
                // re-tested and each press goes back exactly one panel.
                if(ROwater.getVisibility()==View.VISIBLE){
                    finish();
                }if (purifierbrand.getVisibility()==View.VISIBLE){
                    purifierbrand.setVisibility(View.GONE);
                    ROwater.setVisibility(View.VISIBLE);
                }if (purifierinstall.getVisibility()==View.VISIBLE){
                    purifierinstall.setVisibility(View.GONE);
                    purifierbrand.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
