/*
 * Runs a washing-machine service booking as four panels in one screen: an intro, a brand choice
 * among ten radio buttons, a load-type choice and an install-or-repair choice. The start button
 * swaps the intro for the brand panel and loads or creates the persisted order id that later steps
 * send. Each Next handler requires a checked option, copies the panel's question text and chosen
 * label into QuestionAnswer's static fields, calls QstAns and reveals the next panel. The final
 * step also picks a price from the service type, stores it, and routes to login or scheduling; the
 * back arrow reverses one panel at a time.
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

public class WahingMachine extends AppCompatActivity {
    ImageView backarrow;
    RelativeLayout washingmachine,washingbrand,washingmachinetype,washingmachineservice;
    TextView getstarted,brandquestion,nextbrand,typquestione,nexttype,servicequestion,nextservice;
    AppCompatRadioButton lg,samsung,whirlpool,IFB,bosch,videocon,panasonic,onida,electolux,others,topload,frontload,insatll,repair;
    String orderid,question,answer;
    /**
     * Price for the chosen service; it stays 0 until the last step sets it to 399 for install or
     * 249 for repair, and it is the value written under "price".
     */
    int sum=0;
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_washingmachine);
        backarrow = (ImageView)findViewById(R.id.backarrow);
        washingmachine=(RelativeLayout)findViewById(R.id.Washingmachine);
        getstarted=(TextView)findViewById(R.id.getstarted);
        washingbrand=(RelativeLayout)findViewById(R.id.washingbrand);
        brandquestion=(TextView)findViewById(R.id.brandquestion);
        nextbrand=(TextView)findViewById(R.id.nextbrand);
        lg=(AppCompatRadioButton)findViewById(R.id.LG);
        samsung=(AppCompatRadioButton)findViewById(R.id.Samsung);
        whirlpool=(AppCompatRadioButton)findViewById(R.id.Whirlpool);
        IFB=(AppCompatRadioButton)findViewById(R.id.IFB);
        bosch=(AppCompatRadioButton)findViewById(R.id.Bosch);
        videocon=(AppCompatRadioButton)findViewById(R.id.Videocon);
        panasonic=(AppCompatRadioButton)findViewById(R.id.Panasonic);
        onida=(AppCompatRadioButton)findViewById(R.id.Onida);
        electolux=(AppCompatRadioButton)findViewById(R.id.Electrolux);
        others=(AppCompatRadioButton)findViewById(R.id.others);
        washingmachinetype=(RelativeLayout)findViewById(R.id.washingmachinetype);
        typquestione=(TextView)findViewById(R.id.washingtypquestione);
        nexttype=(TextView)findViewById(R.id.nextwashingtype);
        topload=(AppCompatRadioButton)findViewById(R.id.topload);
        frontload=(AppCompatRadioButton)findViewById(R.id.frontload);
        washingmachineservice=(RelativeLayout)findViewById(R.id.washingmachineservice);
        servicequestion=(TextView)findViewById(R.id.washingservicequestione);
        nextservice=(TextView)findViewById(R.id.nextwashingservice);
        insatll=(AppCompatRadioButton)findViewById(R.id.insatll);
        repair=(AppCompatRadioButton)findViewById(R.id.repair);

        // The intro panel is made visible explicitly here; the back-arrow handler uses its
        // visibility to decide when to close the screen.
        washingmachine.setVisibility(View.VISIBLE);
        getstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //open booking page//
                washingmachine.setVisibility(View.GONE);
                washingbrand.setVisibility(View.VISIBLE);
                // Same order-id scheme as VerificationMaid: read "order" from the "order_id"
                // preferences, and only if it is null or empty build and save a new id, so both
                // screens share one stored id.
                SharedPreferences getorderid= getSharedPreferences("order_id", MODE_PRIVATE);
                orderid = getorderid.getString("order", null);
                if (TextUtils.isEmpty(orderid))
                {
                    Random rand = new Random();
                    int min=10000000, max=99999999;
                    // nextInt(89999999 + 1) gives 0 to 89999999; adding 10000000 shifts it to
                    // 10000000 to 99999999, always eight digits, and the id is that number, a
                    // hyphen and the formatted current time.
                    int randomNum = rand.nextInt((max - min) + 1) + min;
                    SimpleDateFormat sdf =new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    orderid=randomNum+"-"+currentDateandTime;
                    SharedPreferences orderID= getSharedPreferences("order_id", MODE_PRIVATE);
                    SharedPreferences.Editor editor=orderID.edit();
                    editor.putString("order",orderid);
                    editor.commit();
                }
            }
        });
        nextbrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=brandquestion.getText().toString();
                // Advancing needs one of the ten brands checked; otherwise a toast is shown and
                // the brand panel stays.
                if (lg.isChecked() || samsung.isChecked() || whirlpool.isChecked() || IFB.isChecked() || bosch.isChecked() || videocon.isChecked() || panasonic.isChecked() || onida.isChecked() || electolux.isChecked() || others.isChecked()){
                    // These ifs have no else, so were more than one brand checked, the last one in
                    // this list would win, with others taking priority over all.
                    if (lg.isChecked()){
                        answer=lg.getText().toString();
                    }
                    if (samsung.isChecked()){
                        answer=samsung.getText().toString();
                    }
                    if (whirlpool.isChecked()){
                        answer=whirlpool.getText().toString();
                    }
                    if (IFB.isChecked()){
                        answer=IFB.getText().toString();
                    }
                    if (bosch.isChecked()){
                        answer=bosch.getText().toString();
                    }
                    if (videocon.isChecked()){
                        answer=videocon.getText().toString();
                    }
                    if (panasonic.isChecked()){
                        answer=panasonic.getText().toString();
                    }
                    if (onida.isChecked()){
                        answer=onida.getText().toString();
                    }
                    if (electolux.isChecked()){
                        answer=electolux.getText().toString();
                    }
                    if (others.isChecked()){
                        answer=others.getText().toString();
                    }
                    washingbrand.setVisibility(View.GONE);
                    washingmachinetype.setVisibility(View.VISIBLE);
                    // QstAns reads orderid, question and answer from static fields, so each must
                    // be set before the call; orderid is the value loaded by the start handler.
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                }
                else {
                    Toast.makeText(WahingMachine.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                }
            }
        });
        nexttype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=typquestione.getText().toString();
                // Top load and front load are tested in that order, so front load would win if
                // both were checked; with neither, a toast is shown and the panel stays.
                if (topload.isChecked() || frontload.isChecked()){
                    if (topload.isChecked()){
                        answer=topload.getText().toString();
                    }
                    if (frontload.isChecked()){
                        answer=frontload.getText().toString();
                    }
                    washingmachinetype.setVisibility(View.GONE);
                    washingmachineservice.setVisibility(View.VISIBLE);
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                }
                else {
                    Toast.makeText(WahingMachine.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                }
            }
        });
        nextservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=servicequestion.getText().toString();
                // The service choice sets both the answer and the price: install gives sum 399,
                // repair 249. Because this branch requires one of them checked, sum is never
                // stored at its initial 0; if both were checked, repair, tested last, wins with
                // 249.
                if (insatll.isChecked() || repair.isChecked()){
                    if (insatll.isChecked()){
                        answer=insatll.getText().toString();
                        sum=399;
                    }
                    if (repair.isChecked()){
                        answer=repair.getText().toString();
                        sum=249;
                    }
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                    // The price is committed before the login check, so it is already stored when
                    // Login or ServicesSchedule starts.
                    SharedPreferences price = getSharedPreferences("price", MODE_PRIVATE);
                    SharedPreferences.Editor edit=price.edit();
                    edit.putInt("price",sum);
                    edit.commit();
                    SharedPreferences preferences=getSharedPreferences("login",MODE_PRIVATE);
                    String loginstatus=preferences.getString("email",null);
                    // No "email" in the "login" preferences sends the user to Login, otherwise
                    // straight to ServicesSchedule; finish() in both cases keeps this screen off
                    // the back stack.
                    if (loginstatus==null){
                        Intent intent=new Intent(WahingMachine.this, Login.class);
                        startActivity(intent);
                        finish();
                    }
                    else {
                        startActivity(new Intent(WahingMachine.this, ServicesSchedule.class));
                        finish();
                    }
                }
                else {
                    Toast.makeText(WahingMachine.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                }
            }
        });
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run from the intro forward with no else, and each branch only reveals an
                // earlier panel whose check already ran, so one click steps back exactly one
                // panel. From the service panel, for example, only the last branch fires and the
                // type panel reappears.
                if (washingmachine.getVisibility()==View.VISIBLE){
                    finish();
                }
                if (washingbrand.getVisibility()==View.VISIBLE){
                    washingmachine.setVisibility(View.VISIBLE);
                    washingbrand.setVisibility(View.GONE);
                }
                if (washingmachinetype.getVisibility()==View.VISIBLE){
                    washingmachinetype.setVisibility(View.GONE);
                    washingbrand.setVisibility(View.VISIBLE);
                }
                if (washingmachineservice.getVisibility()==View.VISIBLE){
                    washingmachineservice.setVisibility(View.GONE);
                    washingmachinetype.setVisibility(View.VISIBLE);
                }
            }
        });

    }
}
