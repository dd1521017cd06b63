/*
 * Runs a step-by-step packers-and-movers questionnaire inside one activity by showing one
 * RelativeLayout panel at a time and hiding the rest. Most Next buttons check the panel's input,
 * swap it for the following panel, and pass the question text, the chosen answer and an order id
 * to QuestionAnswer through its static fields before calling QstAns(). The order id is made on Get
 * started, saved in the "order_id" preferences and reused while stored there. The path branches:
 * same city goes to home type, different city to a home-or-vehicle choice, and home type leads to
 * the date or to household items, after which every branch meets at date, quality of service, drop
 * point and current location, which then opens Login or ServicesSchedule. The back arrow walks the
 * same path in reverse using the mhome, mvehicle and variable fields.
 */
package com.prisalia.xcelenciasmain.Services;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * All state lives in fields shared by the click handlers, and panels are only hidden or shown,
 * never rebuilt, so boxes ticked on a panel stay ticked when the user goes back and returns to it.
 */
public class Packers extends AppCompatActivity {
    TextView selectdate;
    DatePickerDialog datePickerDialog;
    /**
     * Starts empty so the Next button on the date step refuses to move on until onDateSet has
     * stored a picked date here.
     */
    String date = "";
    TextView getstarted, cityquestion, vehiclequestion, qualityservicequestion, homeorvehicalquestion, dropquestion, currentlocquestion, datequestion, hometypequestion, household_question
            ,nextcitymove, nextdrop, nexthometype, nextdatemove, nextqualityservice, nexthousehold, nextvehicle, nextcurrentloc, nexthomeorvehicals, currentlocation;
    ImageView backarrow;
    /**
     * The handlers hide the current panel before showing the next one, so at each step only the
     * panel being answered is visible to the user.
     */
    RelativeLayout packersMovers, citytomove, homeorvehical, hometype, household, vehicaltype, qualityservice, datetomove, droppoint, rcurrentloc;
    AppCompatRadioButton samecity, differentcity, home, vehical, basic, high, premium, bhk2, bhk3, bhk4, householditems;
    EditText droplocation, ecurrentlocation;
    AppCompatCheckBox wheeler2, wheeler4,house1,house2,house3,house4,house5,house6,house7,house8,house9,house10,
                      house11,house12,house13,house14,house15,house16,house17,house18,house19,house20;
    /**
     * question and answer hold the step being sent and are overwritten by every handler; variable
     * records which branch reached the date step ("BHK", "household" or "vehicle"), and mhome and
     * mvehicle record which city choice led to home type; those two start as "" so the equals
     * calls in the back handler do not run on null.
     */
    String question, answer,answer1,answer2, orderid,variable,mhome="",mvehicle="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_packers);

        backarrow = findViewById(R.id.backarrow);
        packersMovers = findViewById(R.id.packersMovers);
        getstarted = findViewById(R.id.getstarted);
        citytomove = findViewById(R.id.citytomove);
        cityquestion = findViewById(R.id.cityquestion);

        nextcitymove = findViewById(R.id.nextcitymove);
        samecity = findViewById(R.id.samecity);
        differentcity = findViewById(R.id.differentcity);
        homeorvehical = findViewById(R.id.homeorvehical);
        homeorvehicalquestion = findViewById(R.id.homeorvehicalquestion);
        nexthomeorvehicals = findViewById(R.id.nexthomeorvehicals);
        home = findViewById(R.id.home);
        vehical = findViewById(R.id.vehical);
        hometype = findViewById(R.id.hometype);
        hometypequestion = findViewById(R.id.hometypequestion);
        nexthometype = findViewById(R.id.nexthometype);
        bhk2 = findViewById(R.id.bhk2);
        bhk3 = findViewById(R.id.bhk3);
        bhk4 = findViewById(R.id.bhk4);
        householditems=findViewById(R.id.householditems);
        household = findViewById(R.id.household);
        household_question=findViewById(R.id.household_question);
        nexthousehold = findViewById(R.id.next_household);

        house1=findViewById(R.id.rarea_check1);
        house2=findViewById(R.id.rarea_check2);
        house3=findViewById(R.id.rarea_check3);
        house4=findViewById(R.id.rarea_check4);
        house5=findViewById(R.id.rarea_check5);
        house6=findViewById(R.id.rarea_check6);
        house7=findViewById(R.id.rarea_check7);
        house8=findViewById(R.id.rarea_check8);
        house9=findViewById(R.id.rarea_check9);
        house10=findViewById(R.id.rarea_check10);
        house11=findViewById(R.id.rarea_check11);
        house12=findViewById(R.id.rarea_check12);
        house13=findViewById(R.id.rarea_check13);
        house14=findViewById(R.id.rarea_check14);
        house15=findViewById(R.id.rarea_check15);
        house16=findViewById(R.id.rarea_check16);
        house17=findViewById(R.id.rarea_check17);
        house18=findViewById(R.id.rarea_check18);
        house19=findViewById(R.id.rarea_check19);
        house20=findViewById(R.id.rarea_check20);

        vehicaltype = findViewById(R.id.vehicaltype);
        vehiclequestion = findViewById(R.id.vehiclequestion);
        nextvehicle = findViewById(R.id.nextvehicle);
        wheeler2 = findViewById(R.id.wheeler2);
        wheeler4 = findViewById(R.id.wheeler4);
        qualityservice = findViewById(R.id.qualityservice);
        qualityservicequestion = findViewById(R.id.qualityservicequestion);
        nextqualityservice = findViewById(R.id.nextqualityservice);
        basic = findViewById(R.id.basic);
        high = findViewById(R.id.high);
        premium = findViewById(R.id.premium);
        datetomove = findViewById(R.id.datetomove);
        datequestion = findViewById(R.id.datequestion);
        selectdate = findViewById(R.id.selectdate);
        nextdatemove = findViewById(R.id.nextdatemove);
        droppoint = findViewById(R.id.droppoint);
        dropquestion = findViewById(R.id.dropquestion);
        droplocation = findViewById(R.id.droplocation);
        nextdrop = findViewById(R.id.nextdrop);
        rcurrentloc = findViewById(R.id.rcurrentloc);
        nextcurrentloc = findViewById(R.id.nextcurrentloc);
        currentlocquestion = findViewById(R.id.currentlocquestion);
        ecurrentlocation = findViewById(R.id.ecurrentlocation);
        currentlocation = findViewById(R.id.yourlocation);

        // The flow begins on the intro panel that holds the Get started button.
        packersMovers.setVisibility(View.VISIBLE);

        getstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // getString returns null when no id has been saved yet, which sends control into
                // the branch that builds one.
                SharedPreferences getorderid = getSharedPreferences("order_id", Context.MODE_PRIVATE);
                orderid = getorderid.getString("order", null);

                packersMovers.setVisibility(View.GONE);
                citytomove.setVisibility(View.VISIBLE);

                // A new id is made only when none is stored, so once saved, answers from later
                // runs keep being sent under the same id.
                if (TextUtils.isEmpty(orderid))
                {
                    Random rand = new Random();
                    int minrange = 10000000;
                    int intervalrange = 90000000;
                    // nextInt(90000000) returns 0 to 89999999, and adding 10000000 shifts that to
                    // 10000000 through 99999999, so the number always has eight digits.
                    int randomNum = rand.nextInt(intervalrange) + minrange;

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());

                    // For example, a random number of 12345678 gives an id of "12345678-" followed
                    // by the current time in the format above.
                    orderid = randomNum + "-" + currentDateandTime;

                    SharedPreferences orderID = getSharedPreferences("order_id", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();
                    editor.putString("order", orderid);
                    // commit writes the preference synchronously, so the id is stored before this
                    // click handler returns.
                    editor.commit();
                }
            }
        });

        nextcitymove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question = cityquestion.getText().toString();
                // With neither option checked, the panel stays visible and only the toast is
                // shown.
                if (samecity.isChecked() || differentcity.isChecked()) {
                    citytomove.setVisibility(View.GONE);
                    if ((samecity.isChecked()) || (differentcity.isChecked())) {
                        // Same city skips the home-or-vehicle question and goes straight to home
                        // type; the mhome or mvehicle flag set here lets the back arrow reopen the
                        // panel that actually led to home type.
                        if (samecity.isChecked())
                        {
                            mhome="home";
                            hometype.setVisibility(View.VISIBLE);
                            answer = samecity.getText().toString();
                        } else if (differentcity.isChecked()) {
                            mvehicle="vehicle";
                            homeorvehical.setVisibility(View.VISIBLE);
                            answer = differentcity.getText().toString();
                        }
                        // The id, question and answer are copied into QuestionAnswer's shared
                        // static fields immediately before QstAns() is called, and every other
                        // step repeats this same sequence with its own values.
                        QuestionAnswer.orderid = orderid;
                        QuestionAnswer.question = question;
                        QuestionAnswer.answer = answer;
                        QuestionAnswer.QstAns();
                    }
                } else {
                    Toast.makeText(Packers.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                }
            }
        });

        nexthomeorvehicals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question = homeorvehicalquestion.getText().toString();
                if (home.isChecked() || vehical.isChecked()) {
                    homeorvehical.setVisibility(View.GONE);
                    // Home leads to the home type panel and vehicle to the vehicle type panel; the
                    // back arrow always returns from vehicle type to this panel.
                    if (home.isChecked()) {
                        hometype.setVisibility(View.VISIBLE);
                        answer = home.getText().toString();
                    } else if (vehical.isChecked()) {
                        vehicaltype.setVisibility(View.VISIBLE);
                        answer = vehical.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                } else {
                    Toast.makeText(Packers.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                }
            }
        });
        nexthometype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The household items choice sits among the BHK options on this panel, and the
                // question text is read only after at least one option has passed the check.
                if (bhk2.isChecked() || bhk3.isChecked() || bhk4.isChecked() || householditems.isChecked())
                {
                    question = hometypequestion.getText().toString();
                    hometype.setVisibility(View.GONE);

                    if (bhk2.isChecked() || bhk3.isChecked() || bhk4.isChecked())
                    {
                        // variable tells the back arrow on the date step to reopen home type
                        // rather than household or vehicle type.
                        variable="BHK";
                        datetomove.setVisibility(View.VISIBLE);
                        // These are separate tests rather than else-if, so if more than one box
                        // were checked the later one wins, giving bhk4 over bhk3 over bhk2.
                        if(bhk2.isChecked())
                        {
                            answer = bhk2.getText().toString();
                        }
                        if(bhk3.isChecked())
                        {
                            answer = bhk3.getText().toString();
                        }
                        if(bhk4.isChecked())
                        {
                            answer = bhk4.getText().toString();
                        }

                        QuestionAnswer.orderid = orderid;
                        QuestionAnswer.question = question;
                        QuestionAnswer.answer = answer;
                        QuestionAnswer.QstAns();
                    }
                    else if (householditems.isChecked()) {
                        variable="household";
                        household.setVisibility(View.VISIBLE);
                        answer = householditems.getText().toString();

                        QuestionAnswer.orderid = orderid;
                        QuestionAnswer.question = question;
                        QuestionAnswer.answer = answer;
                        QuestionAnswer.QstAns();
                    }

                } else {
                    Toast.makeText(Packers.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                }

            }
        });
        nexthousehold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question = household_question.getText().toString();
                // At least one of the twenty item boxes must be checked to move on. The answer
                // sent is the ticked items joined by " @ ".
                if(house1.isChecked()||
                        house2.isChecked()||
                        house3.isChecked()||
                        house4.isChecked()||
                        house5.isChecked()||
                        house6.isChecked()||
                        house7.isChecked()||
                        house8.isChecked()||
                        house9.isChecked()||
                        house10.isChecked()||
                        house11.isChecked()||
                        house12.isChecked()||
                        house13.isChecked()||
                        house14.isChecked()||
                        house15.isChecked()||
                        house16.isChecked()||
                        house17.isChecked()||
                        house18.isChecked()||
                        house19.isChecked()||
                        house20.isChecked())
                {

                    household.setVisibility(View.GONE);
                    datetomove.setVisibility(View.VISIBLE);
                    answer = "";
                    // Boxes are read in the fixed order house1 to house20, so the answer lists
                    // items in that order; the separator is added only once answer is non-empty,
                    // so two ticked items A and B give "A @ B".
                    for (AppCompatCheckBox item : new AppCompatCheckBox[]{house1, house2, house3, house4, house5, house6, house7,
                            house8, house9, house10, house11, house12, house13, house14, house15, house16, house17, house18, house19, house20})
                        if (item.isChecked()) answer += (answer.isEmpty() ? "" : " @ ") + item.getText();

                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                }
                else {
                    Toast.makeText(Packers.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                }

            }
        });
        nextvehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question = vehiclequestion.getText().toString();
                if (wheeler2.isChecked() || wheeler4.isChecked()) {
                    vehicaltype.setVisibility(View.GONE);
                    variable="vehicle";
                    datetomove.setVisibility(View.VISIBLE);

                    // One ticked box sends its own label; when both are ticked, the third test
                    // overrides the first two and sends the 2-wheeler label, " @ ", then the
                    // 4-wheeler label.
                    if (wheeler2.isChecked()) {
                        answer1 = wheeler2.getText().toString();
                        answer = answer1;
                    }

                    if (wheeler4.isChecked()) {
                        answer2 = wheeler4.getText().toString();
                        answer = answer2;
                    }
                    if (wheeler2.isChecked() && wheeler4.isChecked()) {
                        answer1 = wheeler2.getText().toString();
                        answer2 = wheeler4.getText().toString();
                        answer = answer1 + " @ " + answer2;
                    }

                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                } else {
                    Toast.makeText(Packers.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }
            }
        });

        selectdate.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onClick(View view) {
                question = datequestion.getText().toString();

                // android.icu.util.Calendar needs API level 24, which the @RequiresApi annotation
                // on onClick records; the dialog opens on today's year, month and day.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                datePickerDialog = new DatePickerDialog(Packers.this,new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
                                // show the chosen day, month and year
                                date = (dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                                selectdate.setText(date);

                                // The date is sent as soon as it is picked, not when Next is
                                // pressed, so each new pick sends another answer.
                                QuestionAnswer.orderid = orderid;
                                QuestionAnswer.question = question;
                                QuestionAnswer.answer = date;
                                QuestionAnswer.QstAns();
                            }
                          }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

         nextdatemove.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // Next here only checks that some date has been picked; it sends nothing, because
                 // onDateSet has already sent the date.
                 if(date.isEmpty())
                 {
                     Toast.makeText(Packers.this, "Please select date", Toast.LENGTH_SHORT).show();
                 }
                 else {
                     datetomove.setVisibility(View.GONE);
                     qualityservice.setVisibility(View.VISIBLE);
                 }
             }
         });



        nextqualityservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (basic.isChecked() || high.isChecked() || premium.isChecked())
                {
                    question=qualityservicequestion.getText().toString();
                    qualityservice.setVisibility(View.GONE);
                    droppoint.setVisibility(View.VISIBLE);

                    // The same last-test-wins order as the BHK step applies here, so premium
                    // overrides high, which overrides basic.
                    if (basic.isChecked())
                    {
                        answer=basic.getText().toString();
                    }
                    if (high.isChecked())
                    {
                        answer = high.getText().toString();
                    }
                    if (premium.isChecked())
                    {
                        answer = premium.getText().toString();
                    }

                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();

                } else {
                    Toast.makeText(Packers.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                }
            }
        });


        nextdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question=dropquestion.getText().toString();
                // The drop location is free text, and only an exactly empty field is rejected.
                answer=droplocation.getText().toString();
                if (answer.isEmpty())
                {
                    Toast.makeText(Packers.this, "Please add Drop location", Toast.LENGTH_SHORT).show();
                }
                else {

                    droppoint.setVisibility(View.GONE);
                    rcurrentloc.setVisibility(View.VISIBLE);

                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                }
            }
        });
        nextcurrentloc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question=currentlocquestion.getText().toString();
                answer=ecurrentlocation.getText().toString();
                // This is the last step: after sending the answer it stores the visiting charge
                // and opens Login without a saved email, else ServicesSchedule, and finishes.
                if(answer.isEmpty())
                {
                    Toast.makeText(Packers.this, "Please add location", Toast.LENGTH_SHORT).show();
                }
                else {
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                    // The price of 249 is written with commit before the next activity starts.
                    SharedPreferences.Editor edit = getSharedPreferences("price", MODE_PRIVATE).edit();
                    edit.putInt("price", 249);
                    edit.commit();
                    // A missing "email" in the "login" preferences sends the user to Login; any
                    // stored value goes straight to ServicesSchedule.
                    if (getSharedPreferences("login", MODE_PRIVATE).getString("email", null) == null) {
                        startActivity(new Intent(Packers.this, Login.class));
                    } else {
                        startActivity(new Intent(Packers.this, ServicesSchedule.class));
                    }
                    // finish removes this activity, so pressing back on the next screen does not
                    // return to the questionnaire.
                    finish();
                }
            }
        });

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tests run top to bottom in the order of the flow, and each one only shows a
                // panel that was already tested above it, so one press moves back exactly one
                // step; reordering these tests could chain several steps in a single press.
                if (packersMovers.getVisibility() == View.VISIBLE) {
                    finish();
                }
                if (citytomove.getVisibility() == View.VISIBLE) {
                    citytomove.setVisibility(View.GONE);
                    packersMovers.setVisibility(View.VISIBLE);
                }
                if (homeorvehical.getVisibility() == View.VISIBLE) {
                    homeorvehical.setVisibility(View.GONE);
                    citytomove.setVisibility(View.VISIBLE);
                }
                if (hometype.getVisibility() == View.VISIBLE) {
                    hometype.setVisibility(View.GONE);
                    // mhome is set only when same city was chosen; otherwise mvehicle shows that
                    // home type was reached through the home-or-vehicle panel.
                    if (mhome.equals("home")) {
                        citytomove.setVisibility(View.VISIBLE);
                    } else if (mvehicle.equals("vehicle")) {
                        homeorvehical.setVisibility(View.VISIBLE);
                    }
                }
                if (household.getVisibility() == View.VISIBLE) {
                    household.setVisibility(View.GONE);
                    hometype.setVisibility(View.VISIBLE);
                }
                if (vehicaltype.getVisibility() == View.VISIBLE) {
                    vehicaltype.setVisibility(View.GONE);
                    homeorvehical.setVisibility(View.VISIBLE);
                }
                if (datetomove.getVisibility() == View.VISIBLE) {

                    datetomove.setVisibility(View.GONE);
                    // variable, set by whichever handler opened the date step, decides which of
                    // the three earlier panels to reopen.
                    if(variable.equals("BHK")) {
                        hometype.setVisibility(View.VISIBLE);
                    }
                    if(variable.equals("household")) {
                        household.setVisibility(View.VISIBLE);
                    }
                    if(variable.equals("vehicle")) {
                        vehicaltype.setVisibility(View.VISIBLE);
                    }
                }
                if (qualityservice.getVisibility() == View.VISIBLE) {

                    qualityservice.setVisibility(View.GONE);
                    datetomove.setVisibility(View.VISIBLE);
                }
                if (droppoint.getVisibility() == View.VISIBLE) {

                    droppoint.setVisibility(View.GONE);
                    qualityservice.setVisibility(View.VISIBLE);
                }
                if (rcurrentloc.getVisibility() == View.VISIBLE) {

                    rcurrentloc.setVisibility(View.GONE);
                    droppoint.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
