/*
 * Walks through a chimney and hob booking built from stacked panels shown one at a time: intro, a
 * chimney/hob choice, chimney type, hob type, then hob service. The start button loads or creates
 * the shared order id. Each next button checks that an option is picked, passes question, answer
 * and order id to the static fields of QuestionAnswer, and reveals the next panel. The choice step
 * stores a route in variable ("ch", "hob" or "chp"), which decides where the chimney step leads.
 * The last step reached saves the price under "price" and opens Login or ServicesSchedule by login
 * state, while the back arrow moves back one panel or closes from the intro.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class ChimneyHobService extends AppCompatActivity {
    ImageView backarrow;
    TextView started,chnext,chimnext,hobnext,hobservice_next;
    RelativeLayout chimneyrlt,chimneyservice,chservices,hobrel,hobservice;
    TextView chimney_txt_Q,chi_txt_Q,hob_txt,hobservice_txt_Q;
    /**
     * These are checkboxes, so both may be ticked at once, unlike the radio buttons used for the
     * later questions.
     */
    CheckBox checkChimney,checkHob;
    RadioButton chi1,chi2,chi3,chi4,chi5,chi6,chi7,stainless,glass,cooking,clean,repair;
    /**
     * Only the choice step sets variable, and the chimney type step reads it, so that step expects
     * the choice step to have run first.
     */
    String chimaney,hobans,question,answer,orderid,variable;
    /**
     * sum1 holds the chimney price and sum2 the hob service price. The choice step clears sum1
     * unless chimney alone is ticked, so it is 0 when no chimney step follows.
     */
    int sum1=0,sum2=0,sum=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_chimney);
        backarrow=(ImageView)findViewById(R.id.backarrow);
        chimneyrlt=(RelativeLayout) findViewById(R.id.chimneyrlt);
        started=(TextView)findViewById(R.id.getstarted) ;
        chimneyservice=(RelativeLayout)findViewById(R.id.chimney_service);
        chnext=(TextView)findViewById(R.id.ch_next);
        chimney_txt_Q=(TextView)findViewById(R.id.chimney_txt);
        chservices=(RelativeLayout)findViewById(R.id.chimneyservices);
        chimnext=(TextView)findViewById(R.id.chim_next);
        chi_txt_Q=(TextView)findViewById(R.id.chi_txt);
        hobrel=(RelativeLayout)findViewById(R.id.hob);
        hobnext=(TextView)findViewById(R.id.hob_next);
        hob_txt=(TextView)findViewById(R.id.hob_txt);
        hobservice=(RelativeLayout)findViewById(R.id.hob_service1);
        hobservice_txt_Q=(TextView)findViewById(R.id.hobservice_txt);
        hobservice_next=(TextView)findViewById(R.id.hobs_next);
        checkChimney=(CheckBox)findViewById(R.id.chimney1);
        checkHob=(CheckBox)findViewById(R.id.chimney2);
        chi1=(RadioButton)findViewById(R.id.chi1);
        chi2=(RadioButton)findViewById(R.id.chi2);
        chi3=(RadioButton)findViewById(R.id.chi3);
        chi4=(RadioButton)findViewById(R.id.chi4);
        chi5=(RadioButton)findViewById(R.id.chi5);
        chi6=(RadioButton)findViewById(R.id.chi6);
        chi7=(RadioButton)findViewById(R.id.chi7);
        stainless=(RadioButton)findViewById(R.id.stainless);
        glass=(RadioButton)findViewById(R.id.glass);
        cooking=(RadioButton)findViewById(R.id.cooking);
        clean=(RadioButton)findViewById(R.id.cleaning);
        repair=(RadioButton)findViewById(R.id.repair);

        // Starting with the intro visible lets the back arrow close the activity before any step
        // is taken.
        chimneyrlt.setVisibility(View.VISIBLE);
        started.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chimneyrlt.setVisibility(View.INVISIBLE);
                chimneyservice.setVisibility(View.VISIBLE);
                SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
                orderid = getorderid.getString("order", null);

                // An existing non-empty id is reused. Otherwise the handler builds an id from a
                // number in 10000000 to 99999999, a dash and the current time, then commits it.
                if (TextUtils.isEmpty(orderid)) {

                    // generate a 8 digit integer 10000000 <10*10^6 <100000000

                    Random rand = new Random();

                    int minrange = 10000000;
                    int range = 90000000;
                    // add to the min to get a number in the range 10^7 to 10^8
                    int randomNum = rand.nextInt(range) + minrange;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    orderid = randomNum + "-" + currentDateandTime;

                    SharedPreferences Orderid = getSharedPreferences("order_id", MODE_PRIVATE);
                    SharedPreferences.Editor orderideditor = Orderid.edit();

                    orderideditor.putString("order", orderid);
                    orderideditor.commit();
                }
            }
        });
        chnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=chimney_txt_Q.getText().toString();
                // At least one box must be ticked; otherwise a toast appears and the choice panel
                // stays.
                if(checkChimney.isChecked() || checkHob.isChecked())
                {
                    // The choice panel is hidden first, and the branches below then decide which
                    // of the chimney type and hob type panels to show.
                    chimneyservice.setVisibility(View.GONE);
                    // Each single choice branch needs the other box unticked. With both ticked,
                    // both labels are set in the block below. Chimney only gives "<chimney
                    // text>@" and hob only gives "@<hob text>".
                    if(checkChimney.isChecked() && !checkHob.isChecked())
                    {

                        chservices.setVisibility(View.VISIBLE);
                        chimaney=checkChimney.getText().toString();
                        variable="ch";
                    }
                    else{
                       chimaney="";
                       sum1=0;
                    }
                    if(checkHob.isChecked() && !checkChimney.isChecked())
                     {
                        hobrel.setVisibility(View.VISIBLE);
                        hobans=checkHob.getText().toString();
                        variable="hob";
                            }
                    else
                         {
                          hobans="";
                            }
                    // With both ticked, only the chimney type panel opens now. The hob type panel
                    // follows after the chimney step because variable is "chp".
                    if(checkChimney.isChecked() && checkHob.isChecked())
                    {

                        chservices.setVisibility(View.VISIBLE);
                        variable="chp";
                        chimaney=checkChimney.getText().toString();
                        hobans=checkHob.getText().toString();
                    }
                    answer=chimaney + "@" + hobans;
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();

                }
                else
                {
                    Toast.makeText(ChimneyHobService.this,"Please select atleast one optiion",Toast.LENGTH_SHORT).show();
                }
            }
        });
        hobnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=hob_txt.getText().toString();
                // Only the choice is recorded here and no price is set. The else-if chain means
                // stainless wins over glass and cooking if several were checked.
                if(stainless.isChecked() || glass.isChecked() || cooking.isChecked()){
                    hobrel.setVisibility(View.GONE);
                    hobservice.setVisibility(View.VISIBLE);
                    if(stainless.isChecked())
                    {
                        answer=stainless.getText().toString();

                    }
                    else if(glass.isChecked())
                    {
                        answer=glass.getText().toString();
                    }
                    else if(cooking.isChecked()){
                        answer=cooking.getText().toString();
                    }
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                }
                else
                {
                    Toast.makeText(ChimneyHobService.this,"Please select atleast one optiion",Toast.LENGTH_SHORT).show();
                }
            }
        });
        chimnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=chi_txt_Q.getText().toString();
                // The seven buttons map to fixed prices in an else-if chain starting at chi1, so
                // the first checked one wins. chi2 and chi5 both cost 1299, and chi1 and chi3 both
                // cost 449.
                if(chi1.isChecked() || chi2.isChecked() || chi3.isChecked() || chi4.isChecked() || chi5.isChecked() || chi6.isChecked()|| chi7.isChecked()){
                    // INVISIBLE keeps the panel's space, but the back arrow still ignores it,
                    // since it only reacts to VISIBLE.
                    chservices.setVisibility(View.INVISIBLE);
                    if(chi1.isChecked()){
                        answer=chi1.getText().toString();
                        sum1=449;
                    }
                    else if(chi2.isChecked()){
                        answer=chi2.getText().toString();
                        sum1=1299;
                    }
                    else if(chi3.isChecked()){
                        answer=chi3.getText().toString();
                        sum1=449;
                    }
                    else if(chi4.isChecked()){
                        answer=chi4.getText().toString();
                        sum1=349;
                    }
                    else if(chi5.isChecked()){
                        answer=chi5.getText().toString();
                        sum1=1299;
                    }
                    else if(chi6.isChecked()){
                        answer=chi6.getText().toString();
                        sum1=599;
                    }
                    else if(chi7.isChecked()){
                        answer=chi7.getText().toString();
                        sum1=249;
                    }
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();

                    // chimney and hob both chosen: continue with the hob questions
                    if(variable.equals("chp")){
                        hobrel.setVisibility(View.VISIBLE);
                    }
                    else {

                        // The chained edit, put and commit write the price in one statement.
                        getSharedPreferences("price",MODE_PRIVATE).edit().putInt("price",sum1).commit();
                        SharedPreferences getdata = getSharedPreferences("login",MODE_PRIVATE);
                        String loginstatus = getdata.getString("email",null);

                        if(loginstatus==null)
                        {
                             final Intent intent = new Intent(ChimneyHobService.this,Login.class);
                                startActivity(intent);
                                finish();
                        }
                        else {
                            startActivity(new Intent(ChimneyHobService.this,ServicesSchedule.class));
                            finish();
                        }
                    }

                }
            else
             {
                Toast.makeText(ChimneyHobService.this,"Please select atleast one optiion",Toast.LENGTH_SHORT).show();
            }
            }
        });
        hobservice_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=hobservice_txt_Q.getText().toString();
                // Either clean or repair must be chosen. Clean is checked first, so it wins if
                // both were checked.
                if(clean.isChecked() || repair.isChecked()) {

                    if (clean.isChecked()) {
                        answer = clean.getText().toString();
                        sum2 = 399;
                    } else if (repair.isChecked()) {
                        answer = repair.getText().toString();
                        sum2 = 249;
                    }

                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();

                    // Worked sums: chimney and hob with chi2 and clean give 1299 + 399 = 1698. Hob
                    // alone with repair gives 0 + 249 = 249, because the choice step cleared sum1.
                    sum=sum1+sum2;
                    SharedPreferences getprice = getSharedPreferences("price", MODE_PRIVATE);
                    SharedPreferences.Editor priceediotr= getprice.edit();
                    priceediotr.putInt("price",sum);
                    priceediotr.commit();

                    SharedPreferences getdata = getSharedPreferences("login",MODE_PRIVATE);
                    String loginstatus = getdata.getString("email",null);

                    // A null "email" means not logged in. Both branches finish this activity after
                    // starting the next one.
                    if(loginstatus==null)
                    {
                        final Intent intent = new Intent(ChimneyHobService.this,Login.class);
                        startActivity(intent);
                        finish();
                    }
                    else {
                        startActivity(new Intent(ChimneyHobService.this,ServicesSchedule.class));
                        finish();
                    }
                }
                else
                    {
                        Toast.makeText(ChimneyHobService.this,"Please select atleast one optiion",Toast.LENGTH_SHORT).show();
                    }
            }
        });
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All five checks run on one press, ordered so that each panel revealed is checked
                // earlier in the chain. That way one press moves back exactly one panel; for
                // example, from hob service only the hob type panel returns.
                if(chimneyrlt.getVisibility()==View.VISIBLE){
                    finish();
                }
                if(chimneyservice.getVisibility()==View.VISIBLE){
                              chimneyservice.setVisibility(View.GONE);
                              chimneyrlt.setVisibility(View.VISIBLE);
                }
                if(chservices.getVisibility()==View.VISIBLE){
                      chservices.setVisibility(View.GONE);
                      chimneyservice.setVisibility(View.VISIBLE);

                }
                // From the hob type panel, back goes to the choice panel even in the "chp" route,
                // skipping the chimney type panel.
                if(hobrel.getVisibility()==View.VISIBLE){
                    hobrel.setVisibility(View.GONE);
                    chimneyservice.setVisibility(View.VISIBLE);
                }
                if(hobservice.getVisibility()==View.VISIBLE){
                    hobservice.setVisibility(View.GONE);
                    hobrel.setVisibility(View.VISIBLE);

                }
            }
        });

    }
}
