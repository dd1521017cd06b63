/*
 * Walks the user through a false-ceiling questionnaire on one screen by hiding and showing one
 * panel per step: intro, space type, residential rooms or corporate area, cost tier, and free-text
 * details. Starting creates or reuses an order id kept in shared preferences. Each later step
 * reads its question label and the chosen answer, puts both with that id into QuestionAnswer's
 * static fields and calls QstAns(). A residential choice routes through the rooms panel and any
 * other space type through the area panel; both then lead to cost and details, and the space field
 * records the route so the back arrow can retrace it. The last step stores a fixed price, then
 * opens either the login screen or the scheduling screen, depending on whether a login email is
 * saved, and closes this one.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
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

public class FalseCeiling extends AppCompatActivity {


    ImageView backarrow;

    /**
     * One panel per step. Only visibility changes between steps, so the back arrow works out the
     * current step by checking which panel is visible.
     */
    RelativeLayout falseceiling,ceilingspace,residental,ceilingcost,corporatespace,moredetail;

    //1
    TextView getstarted,spacequestion, nextspace,nextresidental,residentalquestion, nextcorporate,corporatequestion,costquestion,nextcost, nextmoredetails,moredetailquestion;
    /**
     * These three are shared by every step's handler, and each handler overwrites question and
     * answer before passing them on. As a result, they only hold the values of the most recent
     * step. orderid is set only by the get-started handler, so later steps send whatever that
     * handler left here.
     */
    String question,answer,orderid;
    /**
     * Options for the first step (space type). Residential leads to the rooms checkboxes, and the
     * other three lead to the corporate area choices.
     */
    AppCompatRadioButton rresidental, rcorporate, rretail, rhospital;
    EditText edetails;
    //2
    AppCompatCheckBox kitchen, bathroom, bedroom, living, basement, garage, balcony,other;
    //3
    AppCompatRadioButton L500, E1000, E1500, E2000, E2500, E3000, M3000;
    //4
    AppCompatRadioButton costeffective,standard,premium;

    /**
     * Set to "residentail" when the residential option is taken in step 2, and to " " when another
     * option is taken. The back arrow compares against that exact spelling, so both places must
     * change together. Any other value sends the back arrow to the corporate panel.
     */
    String space=" ";

    /**
     * Binds every view and attaches all the listeners. Nothing is handed to QuestionAnswer until
     * the user taps through the steps.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_false_ceiling);

        backarrow=(ImageView)findViewById(R.id.backarrow);

        falseceiling=(RelativeLayout)findViewById(R.id.falseceiling);
        getstarted=(TextView)findViewById(R.id.getstarted);

        //Question 1
        ceilingspace=(RelativeLayout)findViewById(R.id.ceilingspace);
        spacequestion=(TextView)findViewById(R.id.ceilingquestion);
        nextspace=(TextView) findViewById(R.id.nextceilingspace);
        rresidental=(AppCompatRadioButton)findViewById(R.id.rresidential);
        rcorporate=(AppCompatRadioButton)findViewById(R.id.rcorporate);
        rretail=(AppCompatRadioButton)findViewById(R.id.rretail);
        rhospital=(AppCompatRadioButton)findViewById(R.id.rhospitality);

        //Question 2
        residental=(RelativeLayout)findViewById(R.id.residental);
        residentalquestion=(TextView)findViewById(R.id.residentalquestion);
        nextresidental=(TextView)findViewById(R.id.nextresidental);
        kitchen=(AppCompatCheckBox)findViewById(R.id.Kitchen);
        bathroom=(AppCompatCheckBox)findViewById(R.id.Bathroom);
        bedroom=(AppCompatCheckBox)findViewById(R.id.Bedroom);
        living=(AppCompatCheckBox)findViewById(R.id.Living);
        basement=(AppCompatCheckBox)findViewById(R.id.Basement);
        garage=(AppCompatCheckBox)findViewById(R.id.Garage);
        balcony=(AppCompatCheckBox)findViewById(R.id.Balcony);
        other=(AppCompatCheckBox)findViewById(R.id.Other);

        //Question 3
        corporatespace=(RelativeLayout)findViewById(R.id.corporatespace);
        nextcorporate=(TextView)findViewById(R.id.nextcorporate);
        corporatequestion=(TextView)findViewById(R.id.corporatequestion);
        L500=(AppCompatRadioButton)findViewById(R.id.L500);
        E1000=(AppCompatRadioButton)findViewById(R.id.E1000);
        E1500=(AppCompatRadioButton)findViewById(R.id.E1500);
        E2000=(AppCompatRadioButton)findViewById(R.id.E2000);
        E2500=(AppCompatRadioButton)findViewById(R.id.E2500);
        E3000=(AppCompatRadioButton)findViewById(R.id.E3000);
        M3000=(AppCompatRadioButton)findViewById(R.id.M3000);

        //Question 4
        ceilingcost=(RelativeLayout)findViewById(R.id.ceilingcost);
        costquestion=(TextView)findViewById(R.id.costquestion);
        nextcost=(TextView)findViewById(R.id.nextcost);
        costeffective=(AppCompatRadioButton)findViewById(R.id.costeffective);
        standard=(AppCompatRadioButton)findViewById(R.id.Standard);
        premium=(AppCompatRadioButton)findViewById(R.id.Premium);

        //Question 5
        moredetail=(RelativeLayout)findViewById(R.id.moredetail);
        nextmoredetails=(TextView) findViewById(R.id.nextmoredetail);
        moredetailquestion=(TextView)findViewById(R.id.moredetailquestion);
        edetails=(EditText) findViewById(R.id.edetails);


        //1. Intro Layout
        falseceiling.setVisibility(View.VISIBLE);



        getstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves from the intro to the space-type panel before the order id is resolved.
                // The id is ready by the time the next step can be answered, because both happen
                // within this click.
                falseceiling.setVisibility(View.GONE);
                ceilingspace.setVisibility(View.VISIBLE);

                //OrderID
                SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
                // A null default means no id has been saved yet. TextUtils.isEmpty treats both
                // null and an empty string as missing, so either case creates a new id.
                orderid = getorderid.getString("order", null);

                if (TextUtils.isEmpty(orderid)){

                    Random rand = new Random();
                    int minrange=10000000;
                    int maxrange=90000000;
                    // nextInt(90000000) returns 0 to 89999999, and adding 10000000 shifts that to
                    // 10000000 to 99999999, so the number always has eight digits. For example, a
                    // draw of 2345678 becomes 12345678.
                    int randomNum=rand.nextInt(maxrange)+minrange;
                    // Get Current Date Time
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    // The id is the eight-digit number, a dash, then the timestamp in the pattern
                    // above. For example, a draw of 12345678 gives "12345678-" followed by year,
                    // month and day joined by colons, a dash, and the time as
                    // hours:minutes:seconds.
                    orderid=(randomNum+"-"+currentDateandTime);
                    SharedPreferences orderID = getSharedPreferences("order_id", MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();
                    editor.putString("order",orderid);
                    // commit() writes synchronously, so the id is already stored when the click
                    // returns. Because the id is saved under the same key it was read from, later
                    // visits to this screen reuse it instead of creating a new one.
                    editor.commit();
                }
            }
        });


     /*
    ###################### 2. Work For CEILING SPACE ########################################
    1. Get Radio button Values
    2. Set Questions and Answer to send to server
    */
        ceilingspace.setOnClickListener(new View.OnClickListener() {
            // This listener is on the whole space-type panel, so a tap anywhere on the panel runs
            // the check below.
            @Override
            public void onClick(View view) {
                question=spacequestion.getText().toString();

                // If none of the four is checked, a toast is shown and the panel stays, so nothing
                // is handed to QuestionAnswer.
                if (rresidental.isChecked()==false && rcorporate.isChecked()==false && rretail.isChecked()==false && rhospital.isChecked()==false){

                    Toast.makeText(FalseCeiling.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                }
                else {

                    // The residential route sets space to the exact spelling that the back arrow
                    // tests for. It then shows the rooms panel and hands over this step's answer.
                    if (rresidental.isChecked()==true) {

                        space="residentail";
                        ceilingspace.setVisibility(View.GONE);
                        residental.setVisibility(View.VISIBLE);
                        answer = rresidental.getText().toString();
                        QuestionAnswer.orderid = orderid;
                        QuestionAnswer.question = question;
                        QuestionAnswer.answer = answer;
                        QuestionAnswer.QstAns();

                    }
                    // All three non-residential choices share the corporate area panel and reset
                    // space, so the back arrow from the cost step returns to the area panel.
                    if (rcorporate.isChecked()==true || rretail.isChecked()==true || rhospital.isChecked()==true ){

                            space=" ";
                            ceilingspace.setVisibility(View.GONE);
                            corporatespace.setVisibility(View.VISIBLE);
                            if (rcorporate.isChecked()==true) {

                                answer =rcorporate.getText().toString();
                            }
                        // These checks run in order, so if more than one box is checked, the later
                        // one overwrites answer. Hospitality would win over retail, and retail
                        // over corporate.
                        if (rretail.isChecked()==true) {

                            answer=rretail.getText().toString();}

                        if (rhospital.isChecked()==true) {

                            answer=rhospital.getText().toString();}

                        QuestionAnswer.orderid = orderid;
                        QuestionAnswer.question = question;
                        QuestionAnswer.answer = answer;

                        QuestionAnswer.QstAns();
                    }

                }

            }
        });
    /* ###################### CEILING SPACE ########################################  */



    /*
    ################### 3. Work For RESIDENTAL QUESTION 1 ##################################
    1. Get Checkbox Values
    2. Set Questions and Answer to send to server
    */
        nextresidental.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The question text comes from the panel's label, so changing the label text
                // changes what is handed over with the answer.
                question=residentalquestion.getText().toString();

                if (  kitchen.isChecked()==false && bathroom.isChecked()==false && bedroom.isChecked()==false &&
                        living.isChecked()==false && basement.isChecked()==false && garage.isChecked()==false &&
                        balcony.isChecked()==false && other.isChecked()==false) {
                    Toast.makeText(FalseCeiling.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();

                } else {
                    // Several boxes may be checked. Each adds "@" and its label, and the leading
                    // "@" is dropped: with kitchen and garage checked, "Kitchen@Garage" is sent.
                    answer = "";
                    if (kitchen.isChecked()==true) {
                        answer += "@" + kitchen.getText().toString();
                    }
                    if (bathroom.isChecked()==true) {
                        answer += "@" + bathroom.getText().toString();
                    }

                    if (bedroom.isChecked()==true) {
                        answer += "@" + bedroom.getText().toString();
                    }
                    if (living.isChecked()==true) {
                        answer += "@" + living.getText().toString();
                    }
                    if (basement.isChecked()==true) {
                        answer += "@" + basement.getText().toString();
                    }
                    if (garage.isChecked()==true) {
                        answer += "@" + garage.getText().toString();
                    }
                    if (balcony.isChecked()==true) {
                        answer += "@" + balcony.getText().toString();
                    }
                    if (other.isChecked()){
                        answer += "@" + other.getText().toString();
                    }
                    // substring(1) cannot fail here, because the else branch is only reached when
                    // at least one box is checked, so answer starts with at least one "@".
                    answer = answer.substring(1);
                    residental.setVisibility(View.GONE);
                    // Both the residential and the corporate routes lead to the same cost panel,
                    // and space is what tells the back arrow which route was taken.
                    ceilingcost.setVisibility(View.VISIBLE);

                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;

                    QuestionAnswer.QstAns();

                }

            }
        });
     /*
   ############################ RESIDENTAL QUESTION 1  ##################################
     */

    /*
    ################### 4. Work For CORPORATE QUESTION 1 ##################################
    1. Get Radio button Values
    2. Set Questions and Answer to send to server
    */
        nextcorporate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                question=corporatequestion.getText().toString();

                // Seven area ranges. At least one must be checked before the step can advance.
                if (  L500.isChecked()==false && E1000.isChecked()==false && E1500.isChecked()==false &&
                        E2000.isChecked()==false && E2500.isChecked()==false && E3000.isChecked()==false &&
                        M3000.isChecked()==false) {
                    Toast.makeText(FalseCeiling.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();

                } else {
                    // The answer is the button label. If several are checked, the last one in the
                    // sequence below wins, so M3000 would override everything above it.
                    if (L500.isChecked()==true) {
                        answer = L500.getText().toString();
                    }
                    if (E1000.isChecked()==true) {
                        answer = E1000.getText().toString();
                    }

                    if (E1500.isChecked()==true) {
                        answer = E1500.getText().toString();
                    }
                    if (E2000.isChecked()==true) {
                        answer = E2000.getText().toString();
                    }
                    if (E2500.isChecked()==true) {
                        answer = E2500.getText().toString();
                    }
                    if (E3000.isChecked()==true) {
                        answer = E3000.getText().toString();
                    }
                    if (M3000.isChecked()==true) {
                        answer = M3000.getText().toString();
                    }

                    // Leaves the area panel for the shared cost panel. space still holds " " from
                    // the first step, so going back from the cost step returns here.
                    corporatespace.setVisibility(View.GONE);
                    ceilingcost.setVisibility(View.VISIBLE);

                        QuestionAnswer.orderid = orderid;
                        QuestionAnswer.question = question;
                        QuestionAnswer.answer = answer;

                        QuestionAnswer.QstAns();

                }

            }
        });
     /*
   ############################ CORPORATE QUESTION 1  ##################################
     */

    /*
    ###################5. Work For CEILING COST QUESTION 1 ##################################
    1. Get Radio button Values
    2. Set Questions and Answer to send to server
    */
        nextcost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question=costquestion.getText().toString();

                // Same rule as the other steps: with no cost tier checked, only a toast is shown.
                if (  costeffective.isChecked()==false && standard.isChecked()==false && premium.isChecked()==false) {
                    Toast.makeText(FalseCeiling.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();

                } else {
                    // The panels switch before the answer is chosen, which does no harm because
                    // the whole click runs before any redraw. Premium overrides standard, and
                    // standard overrides cost-effective, if more than one is checked.
                    ceilingcost.setVisibility(View.GONE);
                    moredetail.setVisibility(View.VISIBLE);
                    if (costeffective.isChecked()==true) {
                        answer = costeffective.getText().toString();
                    }
                    if (standard.isChecked()==true) {
                        answer = standard.getText().toString();
                    }

                    if (premium.isChecked()==true) {
                        answer = premium.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;

                    QuestionAnswer.QstAns();

                }


            }
        });
    /*
    ############################ CEILING COST QUESTION 1 ##################################
     */

    /*
    ###################6. Work For MORE DETAILS ####################         ##################################
    1. Get Text Entered in EDITTEXT and convert To Value
    2. Set Questions and Answer to send to server
    3.After sending the QuestionAnswer, check for login
    4. if Already logged in Open ServicesSchedule
    5. if not starts New Activity For Login */

    nextmoredetails.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            question=moredetailquestion.getText().toString();
            // This step does not validate its input, so an empty text box is handed over as an
            // empty answer.
            answer=edetails.getText().toString();

            QuestionAnswer.orderid = orderid;
            QuestionAnswer.question = question;
            QuestionAnswer.answer = answer;

            // The details are handed over before the price and login checks, so they are sent even
            // if the user then leaves at the login screen.
            QuestionAnswer.QstAns();

            //Set Price
            SharedPreferences price = getSharedPreferences("price", MODE_PRIVATE);
            SharedPreferences.Editor edit = price.edit();
            // The stored price is the fixed value 249, whatever answers were given in the earlier
            // steps.
            edit.putInt("price",249);
            edit.commit();

            //Login Starts
            SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
            // Login is judged only by whether an email string is saved under "email" in the
            // "login" preferences. An empty but present value counts as logged in.
            String loginstatus=login.getString("email",null);

            if (loginstatus==null){

                Intent intent=new Intent(FalseCeiling.this,Login.class);
                startActivity(intent);
                // Both branches call finish(), so pressing back from the next screen does not
                // return to this questionnaire.
                finish();
            }
            else {
                startActivity(new Intent(FalseCeiling.this,ServicesSchedule.class));
                finish();
            }

        }
    });
    /*
    ############################ MORE DETAILS  ##############################################################
     */

        //On Click Back Button
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() does not stop this method, so the remaining checks still run. They find
                // no other panel visible, because only the intro is showing.
                if (falseceiling.getVisibility() == View.VISIBLE) {

                    finish();
                }
                // The checks go from the earliest step to the latest, and each one only makes an
                // earlier panel visible. That way a panel shown by one check is never caught by a
                // later check in the same click, so one tap moves back exactly one step.
                if (ceilingspace.getVisibility()==View.VISIBLE){

                    ceilingspace.setVisibility(View.GONE);
                    falseceiling.setVisibility(View.VISIBLE);
                }
                if (residental.getVisibility()==View.VISIBLE){
                    residental.setVisibility(View.GONE);
                    ceilingspace.setVisibility(View.VISIBLE);
                }

                // The cost step has two possible predecessors, and space chooses between them. Any
                // value other than "residentail" leads to the area panel.
                if (ceilingcost.getVisibility()==View.VISIBLE){

                    ceilingcost.setVisibility(View.GONE);
                    if (space.equals("residentail")){
                        residental.setVisibility(View.VISIBLE);
                    }

                    else {
                        corporatespace.setVisibility(View.VISIBLE);

                    }

                }

                else if (corporatespace.getVisibility()==View.VISIBLE){

                    // This is an else-if because the cost branch above may have just made the area
                    // panel visible. A plain if would then hide it again and jump two steps back
                    // to the space-type panel.
                    corporatespace.setVisibility(View.GONE);
                    ceilingspace.setVisibility(View.VISIBLE);
                }
                // This is checked last because it shows the cost panel. If it were checked before
                // the cost check, that check would fire in the same click and skip a step.
                if (moredetail.getVisibility()==View.VISIBLE){
                    moredetail.setVisibility(View.GONE);
                    ceilingcost.setVisibility(View.VISIBLE);
                }

            }
        });
    }
}
