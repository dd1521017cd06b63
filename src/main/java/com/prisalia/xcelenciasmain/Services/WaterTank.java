/*
 * Walks the user through a short water-tank questionnaire inside one activity, where each step is
 * a RelativeLayout panel shown or hidden by visibility. After the intro, the user picks overhead
 * and/or underground tanks. Overhead leads to a capacity question and then a tank-count question,
 * underground leads to its own capacity question, and choosing both runs the overhead steps and
 * then the underground one. Each Next handler checks that an option is chosen, sets question and
 * answer, and calls post() to send them with the order id. The last step stores the price in the
 * "price" preferences and opens Login when no email is saved under "login", or ServicesSchedule
 * otherwise.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.app.AppCompatActivity;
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

public class WaterTank extends AppCompatActivity {
    /**
     * Each panel has its own question text, answer buttons and Next view, and these fields group
     * them by panel. All are looked up once in onCreate before any listener can run.
     */
    RelativeLayout watertankrlt,tanktype_rel,overrel,numbover_rel,underrel;
    TextView getStart,tanktype_Q,tanktype_Next,overhdcap_Q,overhdcap_Next,overheadnumb_q,overheadnumb_next,under_Q,under_Next;
    RadioButton over_ans1,over_ans2,over_ans3,over_ans4,over_numb_ans,over_numb_ans2,over_numb_ans3,over_numb_ans4,under_ans1,under_ans2,under_ans3,under_ans4;
    ImageView backarrow;
    CheckBox over,under;
    /**
     * sum1 holds the overhead price and sum2 the underground price. Each stays 0 (sum1 is reset)
     * when its tank type is not chosen, so sum is just the other part.
     */
    int sum1=0,sum2=0,sum=0;
    // The tank names start as "" so the side not chosen adds no "null" to the posted answer.
    String question, answer,overtank="",undertank="",orderid;
    // "chp" marks that both overhead and underground tanks were selected
    String ans=" ",variable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_water_tank);
        watertankrlt=(RelativeLayout) findViewById(R.id.gyser);
        getStart=(TextView) findViewById(R.id.getstarted);
        backarrow=(ImageView) findViewById(R.id.backarrow);
        tanktype_rel=(RelativeLayout) findViewById(R.id.tanktype_rel);
        tanktype_Q=(TextView) findViewById(R.id.tanktype_q);
        over=(CheckBox) findViewById(R.id.overhead);
        under=(CheckBox) findViewById(R.id.underground);
        tanktype_Next=(TextView) findViewById(R.id.tanktype_next);
        overrel=(RelativeLayout) findViewById(R.id.overheadcapacity);
        overhdcap_Q=(TextView) findViewById(R.id.tankcap_txt);
        over_ans1=(RadioButton) findViewById(R.id.capans1);
        over_ans2=(RadioButton) findViewById(R.id.capans2);
        over_ans3=(RadioButton) findViewById(R.id.capans3);
        over_ans4=(RadioButton) findViewById(R.id.capans4);
        overhdcap_Next=(TextView) findViewById(R.id.overcap_next);
        numbover_rel=(RelativeLayout) findViewById(R.id.overheadnumb_rel);
        overheadnumb_q=(TextView) findViewById(R.id.overheadnumb_q);
        over_numb_ans=(RadioButton) findViewById(R.id.overheadnumb_ans1);
        over_numb_ans2=(RadioButton) findViewById(R.id.overheadnumb_ans2);
        over_numb_ans3=(RadioButton) findViewById(R.id.overheadnumb_ans3);
        over_numb_ans4=(RadioButton) findViewById(R.id.overheadnumb_ans4);
        overheadnumb_next=(TextView) findViewById(R.id.overheadnumbnext);

        underrel=(RelativeLayout) findViewById(R.id.cap_undertank_rel);
        under_Q=(TextView) findViewById(R.id.cap_undertank_q);
        under_ans1=(RadioButton) findViewById(R.id.cap_undertank_ans1);
        under_ans2=(RadioButton) findViewById(R.id.cap_undertank_ans2);
        under_ans3=(RadioButton) findViewById(R.id.cap_undertank_ans3);
        under_ans4=(RadioButton) findViewById(R.id.cap_undertank_ans4);
        under_Next=(TextView) findViewById(R.id.cap_undertank_next);

        // The intro panel is the screen the back arrow treats as the first one: pressing back
        // while it shows closes the activity.
        watertankrlt.setVisibility(View.VISIBLE);
        getStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                watertankrlt.setVisibility(View.INVISIBLE);
                tanktype_rel.setVisibility(View.VISIBLE);
                // Creates or reuses the order id like the other service screens, so that each
                // step below can post its question and answer.
                SharedPreferences getorderid=getSharedPreferences("order_id",MODE_PRIVATE);
                orderid=getorderid.getString("order",null);
                if (TextUtils.isEmpty(orderid)){
                    // nextInt(90000000) returns 0 to 89999999, and adding 10000000 gives 10000000
                    // to 99999999, so the prefix is always eight digits. The timestamp follows
                    // after a dash.
                    orderid=(new Random().nextInt(90000000)+10000000)+"-"+new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss").format(new Date());
                    // commit() writes synchronously, so the id is saved before any step posts
                    // under it. A later visit reads it back instead of making a new one.
                    getorderid.edit().putString("order",orderid).commit();
                }
            }
        });
        tanktype_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=tanktype_Q.getText().toString();
                // Both boxes may be ticked, so this only rejects the case where neither is. The
                // panel then stays visible, nothing is posted, and variable stays unset.
                if (over.isChecked()==false&&under.isChecked()==false){
                    Toast.makeText(WaterTank.this,"Please select atleast one option ",Toast.LENGTH_SHORT).show();
                }else {
                    tanktype_rel.setVisibility(View.INVISIBLE);
                    if (over.isChecked()==true&&under.isChecked()==false){
                        overtank=over.getText().toString();
                        undertank="";
                        overrel.setVisibility(View.VISIBLE);
                        variable=" ";
                    }
                    if (over.isChecked()==false&&under.isChecked()==true){
                        undertank=under.getText().toString();
                        overtank="";
                        sum1=0;
                        underrel.setVisibility(View.VISIBLE);
                        variable=" ";
                    }
                    if (over.isChecked()==true&&under.isChecked()==true){
                        overtank=over.getText().toString();
                        undertank=under.getText().toString();
                        // With both types ticked, the overhead panels come first. The "chp" mark
                        // later sends the user from the tank-count step to the underground panel
                        // instead of finishing.
                        overrel.setVisibility(View.VISIBLE);
                        variable="chp";
                    }
                    // Stored as "underground@overhead". A side not chosen in this pass is cleared
                    // above, so it adds nothing.
                    answer=undertank+"@"+overtank;
                    post();
                }
            }
        });
        overhdcap_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=overhdcap_Q.getText().toString();
                // Nothing is posted and no panel changes unless one capacity option is checked. If
                // several are checked, the later ifs overwrite ans and answer, so the last one
                // wins.
                if ((over_ans1.isChecked()==true)||(over_ans2.isChecked()==true)||(over_ans3.isChecked()==true)||(over_ans4.isChecked()==true)){
                    overrel.setVisibility(View.INVISIBLE);
                    numbover_rel.setVisibility(View.VISIBLE);
                    if (over_ans1.isChecked()==true){
                        ans="100";
                        answer=over_ans1.getText().toString();
                    }
                    if (over_ans2.isChecked()==true){
                        ans="200";
                        answer=over_ans2.getText().toString();
                    }
                    if (over_ans3.isChecked()==true){
                        ans="300";
                        answer=over_ans3.getText().toString();
                    }
                    if (over_ans4.isChecked()==true){
                        ans="400";
                        answer=over_ans4.getText().toString();
                    }
                    post();
                }
                // This runs whether or not an option was checked. On a first visit with nothing
                // checked, ans is still " ", so only the toast shows. Otherwise the next question
                // is worded for the chosen range; for example, code "300" asks about 2000L-5000L
                // tanks.
                if (ans.equals("100")){
                    overheadnumb_q.setText("How many 1000L overhead tanks do you have?");
                    overheadnumb_q.setVisibility(View.VISIBLE);
                }else if (ans.equals("200")){
                    overheadnumb_q.setText("How many 1000L-2000L overhead tanks do you have?");
                    overheadnumb_q.setVisibility(View.VISIBLE);
                }else if (ans.equals("300")){
                    overheadnumb_q.setText("How many 2000L-5000L overhead tanks do you have?");
                    overheadnumb_q.setVisibility(View.VISIBLE);
                }else if (ans.equals("400")){
                    overheadnumb_q.setText("How many 5000L-10000L overhead tanks do you have?");
                    overheadnumb_q.setVisibility(View.VISIBLE);
                }else {
                    Toast.makeText(WaterTank.this,"Please select atleast one option ",Toast.LENGTH_SHORT).show();
                }
            }
        });

        overheadnumb_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=overheadnumb_q.getText().toString();
                // Each count option sets a fixed overhead price, 599, 799, 1199 or 5199, and if
                // several are checked the last check wins. post() runs after the panel is hidden,
                // with the question text that was set from ans.
                if ((over_numb_ans.isChecked()==true)||over_numb_ans2.isChecked()==true||over_numb_ans3.isChecked()==true||over_numb_ans4.isChecked()==true) {
                    numbover_rel.setVisibility(View.INVISIBLE);
                    if (over_numb_ans.isChecked() == true) {
                        answer=over_numb_ans.getText().toString();
                        sum1=599;
                    }
                    if (over_numb_ans2.isChecked() == true) {
                        answer=over_numb_ans2.getText().toString();
                        sum1=799;
                    }
                    if (over_numb_ans3.isChecked() == true) {
                        answer=over_numb_ans3.getText().toString();
                        sum1=1199;
                    }
                    if (over_numb_ans4.isChecked() == true) {
                        answer=over_numb_ans4.getText().toString();
                        sum1=5199;
                    }
                    post();
                    // When both tank types were chosen, the underground capacity question comes
                    // next. Otherwise this is the last step: it stores the overhead price and goes
                    // to scheduling, or to Login when nobody is logged in.
                    if (variable.equals("chp")){
                        underrel.setVisibility(View.VISIBLE);
                    }
                    else {
                        getSharedPreferences("price", Context.MODE_PRIVATE).edit().putInt("price", sum1).commit();
                        // The ternary picks the target from the saved login email: Login when it
                        // is null, ServicesSchedule otherwise. finish() then drops this activity
                        // from the back stack.
                        startActivity(new Intent(WaterTank.this, getSharedPreferences("login", Context.MODE_PRIVATE).getString("email", null) == null ? Login.class : ServicesSchedule.class));
                        finish();
                    }
                }else {
                    Toast.makeText(WaterTank.this,"Please select atleast one option ",Toast.LENGTH_SHORT).show();
                }
            }
        });
        under_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=under_Q.getText().toString();
                // Underground capacity sets sum2 to 999, 1299, 2049 or 2799. As with the other
                // panels, the last checked option decides both answer and price.
                if (under_ans1.isChecked()==true||under_ans2.isChecked()==true||under_ans3.isChecked()==true||under_ans4.isChecked()==true){
                    if (under_ans1.isChecked()==true){

                        answer=under_ans1.getText().toString();
                        sum2=999;
                    }
                    if (under_ans2.isChecked()==true){

                        answer=under_ans2.getText().toString();
                        sum2=1299;
                    }

                    if (under_ans3.isChecked()==true){

                        answer=under_ans3.getText().toString();
                        sum2=2049;
                    }
                    if (under_ans4.isChecked()==true){

                        answer=under_ans4.getText().toString();
                        sum2=2799;
                    }
                    post();
                    // sum1 is 0 on the underground-only path and holds the overhead price when
                    // both types were chosen. For example, 799 overhead plus 2049 underground
                    // stores 2848.
                    sum=sum1+sum2;
                    SharedPreferences prices = getSharedPreferences("price", Context.MODE_PRIVATE);
                    SharedPreferences.Editor preditors = prices.edit();
                    // The key "price" is overwritten, so only the total from this last step
                    // remains for the next screen.
                    preditors.putInt("price", sum);
                    preditors.commit();
                    SharedPreferences loginPreferences=getSharedPreferences("login", Context.MODE_PRIVATE);
                    String loginstatus=loginPreferences.getString("email",null);
                    if (loginstatus==null){
                        Intent i = new Intent(WaterTank.this, Login.class);
                        startActivity(i);
                        finish();
                    }else {
                        startActivity(new Intent(WaterTank.this, ServicesSchedule.class));
                        finish();
                    }
                }else {
                    Toast.makeText(WaterTank.this,"Please select atleast one option ",Toast.LENGTH_SHORT).show();
                }
            }
        });
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run from the first panel to the last. Any panel that a later branch
                // makes visible was already tested above, so one press moves back exactly one
                // step. Reordering these blocks could chain several steps into one press.
                if (watertankrlt.getVisibility()==View.VISIBLE){
                    finish();
                }
                if (tanktype_rel.getVisibility()==View.VISIBLE){
                    tanktype_rel.setVisibility(View.GONE);
                    watertankrlt.setVisibility(View.VISIBLE);
                }
                if (overrel.getVisibility()==View.VISIBLE){
                    overrel.setVisibility(View.GONE);
                    tanktype_rel.setVisibility(View.VISIBLE);
                }
                if (numbover_rel.getVisibility()==View.VISIBLE){
                    numbover_rel.setVisibility(View.GONE);
                    overrel.setVisibility(View.VISIBLE);
                }
                if (underrel.getVisibility()==View.VISIBLE){
                    underrel.setVisibility(View.GONE);
                    // The underground panel follows the tank-count panel only when both types were
                    // chosen. Otherwise it came straight from the tank-type panel.
                    if (variable.equals("chp")){
                        numbover_rel.setVisibility(View.VISIBLE);
                    }else {
                        tanktype_rel.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    // Sends this step's question and answer under the booking's order id.
    private void post() {
        // The three static fields are set before QstAns() runs, so the call sees this step's
        // values. question and answer are whatever the calling handler set last.
        QuestionAnswer.orderid = orderid;
        QuestionAnswer.question = question;
        QuestionAnswer.answer = answer;
        QuestionAnswer.QstAns();
    }
}
