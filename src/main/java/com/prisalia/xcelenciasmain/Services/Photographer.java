/*
 * Runs a photographer booking as six panels in one layout, shown one at a time: intro, party type,
 * duration, image format, budget and date. The intro's button loads or creates the order id shared
 * with the other service screens. Each radio step checks that an option is selected, advances, and
 * copies the id, the panel's label and the chosen text into QuestionAnswer's static fields before
 * calling QstAns. The image step rewrites the budget labels, and the date comes from a picker
 * dialog. The final button stores a fixed price and hands off to login or scheduling, while the
 * back arrow steps the panels backwards.
 */
package com.prisalia.xcelenciasmain.Services;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class Photographer extends AppCompatActivity {
    RelativeLayout getstartedrel,partyrel,image_rel,budget_rel,date_rel,partytime_rel;
    TextView getsrt,partyQ,partyNext,image_Q,image_next,bgt_Q,bgt_NEXT,date_Q,dateans,date_next,partytime_Q,partytime_next;
    RadioButton party_ans1,party_ans2,party_ans3,party_ans4,img_ans1,img_ans2,bgt_ans1,bgt_ans2,bgt_ans3,partytime_ans1,partytime_ans2,partytime_ans3;
    /**
     * Shared by every handler: question and answer are overwritten per step, and orderid is only
     * filled by the get-started click.
     */
    String question,answer,orderid;
     /**
      * Holds the most recently created picker; a new dialog is built on every tap of the date
      * field.
      */
     DatePickerDialog datePickerDialog;
     EditText editans;
     ImageView backarrow;
    /**
     * Set to "digital" or "album" by the image step.
     */
    String photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_photography);
        backarrow =  findViewById(R.id.backarrow);
       getstartedrel=findViewById(R.id.photogrhy_questions);
       getsrt=findViewById(R.id.getstarted);

       partyrel=findViewById(R.id.party);
        partyNext=findViewById(R.id.party_next);
       partyQ=findViewById(R.id.party_txt);
       party_ans1=findViewById(R.id.coroperate);
       party_ans2=findViewById(R.id.birthdaty);
       party_ans3=findViewById(R.id.anniversary);
       party_ans4=findViewById(R.id.personal);

       partytime_rel=findViewById(R.id.hours);
       partytime_next=findViewById(R.id.partyhr_next);
       partytime_Q=findViewById(R.id.hrs_txt);
       partytime_ans1=findViewById(R.id.hr2);
       partytime_ans2=findViewById(R.id.hr5);
       partytime_ans3=findViewById(R.id.more5);

       image_rel=findViewById(R.id.images);
       image_next=findViewById(R.id.image_next);
       image_Q=findViewById(R.id.image_txt);
       img_ans1=findViewById(R.id.digital);
       img_ans2=findViewById(R.id.album);

       budget_rel=findViewById(R.id.ph_budget);
       bgt_NEXT=findViewById(R.id.phbugnext);
       bgt_Q=findViewById(R.id.phbudget_txt);
       bgt_ans1=findViewById(R.id.budgetph);
       bgt_ans2=findViewById(R.id.experienced);
       bgt_ans3=findViewById(R.id.premium);

       date_rel=findViewById(R.id.datetomove);
       date_next=findViewById(R.id.nextdatemove);
       date_Q=findViewById(R.id.datequestion);
       dateans=findViewById(R.id.selectdate);

       getstartedrel.setVisibility(View.VISIBLE);
       getsrt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // INVISIBLE rather than GONE; the back arrow only tests for VISIBLE, so the intro
               // still counts as hidden.
               getstartedrel.setVisibility(View.INVISIBLE);
               partyrel.setVisibility(View.VISIBLE);

                SharedPreferences getorderid=getSharedPreferences("order_id",MODE_PRIVATE);
                // Same "order_id" file and "order" key as Pandit, so an id stored by either screen
                // is reused here. A null or empty value creates a new one.
                orderid=getorderid.getString("order",null);
                if (TextUtils.isEmpty(orderid)){
                    Random rand = new Random();
                    // Gives an eight-digit number from 10000000 to 99999999: nextInt(90000000)
                    // returns 0 to 89999999 before the offset is added.
                    int randomNum = rand.nextInt((99999999 - 10000000) + 1) + 10000000;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    // The id is the digits, a hyphen, then the local time in the pattern
                    // yyyy:MM:dd-HH:mm:ss.
                    orderid=randomNum+"-"+currentDateandTime;
                    //save in shared preferences

                    SharedPreferences orderID=getSharedPreferences("order_id",MODE_PRIVATE);
                    SharedPreferences.Editor e=orderID.edit();
                    e.putString("order",orderid);
                    e.commit();
                }
            }
        });
        partyNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each step sends its answer under its own heading.
                question=partyQ.getText().toString();
                // Validation only requires one checked button. The else-if chain below then takes
                // the first checked one in order, so with two checked, party_ans1 beats
                // party_ans4.
                if (party_ans1.isChecked()==false && party_ans2.isChecked()==false&& party_ans3.isChecked()==false&&party_ans4.isChecked()==false){
                    Toast.makeText(Photographer.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }else {
                    partyrel.setVisibility(View.GONE);
                    partytime_rel.setVisibility(View.VISIBLE);
                    if(party_ans1.isChecked()){
                        answer=party_ans1.getText().toString();
                    }else if(party_ans2.isChecked()){
                        answer=party_ans2.getText().toString();

                    }else if(party_ans3.isChecked()){
                        answer=party_ans3.getText().toString();

                    }else if(party_ans4.isChecked()){
                        answer=party_ans4.getText().toString();
                    }
                    // QstAns takes no arguments, so the three static fields are assigned first on
                    // every step.
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                }

            }
        });
        partytime_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=partytime_Q.getText().toString();
                if (partytime_ans1.isChecked()==false && partytime_ans2.isChecked()==false && partytime_ans3.isChecked()==false){
                    Toast.makeText(Photographer.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }else {
                    partytime_rel.setVisibility(View.GONE);
                    image_rel.setVisibility(View.VISIBLE);
                    // Chained with else-if like the party step, so the first checked button in
                    // order supplies the answer.
                    if ( partytime_ans1.isChecked()) {
                        answer = partytime_ans1.getText().toString();
                    } else if (partytime_ans2.isChecked()) {
                        answer = partytime_ans2.getText().toString();
                    } else if (partytime_ans3.isChecked()) {
                        answer = partytime_ans3.getText().toString();
                    }
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                }
            }
        });
        image_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=image_Q.getText().toString();
                if (img_ans1.isChecked()==false && img_ans2.isChecked()==false){
                    Toast.makeText(Photographer.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }else {
                    image_rel.setVisibility(View.GONE);
                    budget_rel.setVisibility(View.VISIBLE);
                    // Besides recording the answer, this step relabels the budget buttons with
                    // price ranges for the chosen format. The budget step sends a button's label
                    // as its answer, so the range text becomes part of the recorded budget answer.
                    // Going back and switching format relabels them again.
                    if (img_ans1.isChecked()) {
                        answer = img_ans1.getText().toString();
                        photo="digital";
                        bgt_ans1.setText("Budget ( 3,800 - 7,800 )");
                        bgt_ans2.setText("Experienced ( 5,800 - 11,800 )");
                        bgt_ans3.setText("Premium ( 8,800 - 24,800 )");

                    } else if (img_ans2.isChecked()) {
                        photo="album";
                        answer = img_ans2.getText().toString();
                        bgt_ans1.setText("Budget ( 7,800 - 14,800 )");
                        bgt_ans2.setText("Experienced ( 7,800 - 14,800 )");
                        bgt_ans3.setText("Premium ( 18,800 - 41,800 )");
                    }

                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                }
            }
        });
        bgt_NEXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=bgt_Q.getText().toString();
                // Same check-then-first-match rule as the earlier steps; the label read here is
                // whichever range text the image step last set.
                if (bgt_ans1.isChecked()==false && bgt_ans2.isChecked()==false && bgt_ans3.isChecked()==false){
                    Toast.makeText(Photographer.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }else {
                    budget_rel.setVisibility(View.GONE);
                    date_rel.setVisibility(View.VISIBLE);
                    if (bgt_ans1.isChecked()) {
                        answer = bgt_ans1.getText().toString();
                    } else if (bgt_ans2.isChecked()) {
                        answer = bgt_ans2.getText().toString();

                    } else if (bgt_ans3.isChecked()) {
                        answer = bgt_ans3.getText().toString();
                    }
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                }
            }



        });

       dateans.setOnClickListener(new View.OnClickListener() {
            // android.icu.util.Calendar exists only from API 24, hence the annotation on this
            // handler.
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onClick(View v) {
              // The question is captured when the dialog opens; the listener below reads this
              // field later, when a date is set.
              question=date_Q.getText().toString();

                // The dialog opens on today's date. Calendar.MONTH is zero-based, which is also
                // what DatePickerDialog expects, so no adjustment is needed here.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                datePickerDialog = new DatePickerDialog(Photographer.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // show the picked date and record it as the answer
                                String    date = dayOfMonth + "/"
                                        + (monthOfYear + 1) + "/" + year;
                                // monthOfYear is zero-based, hence the +1: picking the fifth day
                                // of the third month gives dayOfMonth 5 and monthOfYear 2, shown
                                // as "5/3/" followed by the year.
                                dateans.setText(date);
                                // Every confirmed pick sends an answer, so choosing a date twice
                                // sends two answers for this question.
                                QuestionAnswer.orderid=orderid;
                                QuestionAnswer.question=question;
                                QuestionAnswer.answer=date;
                                QuestionAnswer.QstAns();
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

       // This button sends no answer of its own and does not check that a date was picked; a date
       // answer is recorded only if onDateSet ran.
       date_next.setOnClickListener(new View.OnClickListener() {
           @RequiresApi(api = Build.VERSION_CODES.N)
           @Override
           public void onClick(View v) {
               //save price in prefe
               SharedPreferences price=getSharedPreferences("price",MODE_PRIVATE);
               SharedPreferences.Editor edit=price.edit();
               // A fixed 249, as in Pandit; nothing here depends on the budget or format chosen.
               edit.putInt("price",249);
               edit.commit();
               //check login status
               SharedPreferences getemail = getSharedPreferences("login", MODE_PRIVATE);
               String loginstatus = getemail.getString("email", null);

               // Only a missing "email" key sends the user to login. Both paths finish this
               // activity, so back does not return to the questionnaire.
               if(loginstatus== null){
                   Intent intent =new Intent(Photographer.this,Login.class);
                   startActivity(intent);
                   finish();
               }else{
                   startActivity(new Intent(Photographer.this,ServicesSchedule.class));
                   finish();
               }


           }
       });
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run from the first panel to the last within one click. Each branch
                // reveals a panel already tested above, so one click moves back exactly one step.
                // Testing in the reverse order would cascade back to the intro.
                if( getstartedrel.getVisibility()==View.VISIBLE){
                    finish();
                }
                if(partyrel.getVisibility()==View.VISIBLE){
                    partyrel.setVisibility(View.GONE);
                    getstartedrel.setVisibility(View.VISIBLE);
                }
                if(partytime_rel.getVisibility()==View.VISIBLE){
                    partytime_rel.setVisibility(View.GONE);
                    partyrel.setVisibility(View.VISIBLE);
                }
                if(image_rel.getVisibility()==View.VISIBLE){
                    image_rel.setVisibility(View.GONE);
                    partytime_rel.setVisibility(View.VISIBLE);
                }
                if(budget_rel.getVisibility()==View.VISIBLE){
                    budget_rel.setVisibility(View.GONE);
                    image_rel.setVisibility(View.VISIBLE);
                }
                if(date_rel.getVisibility()==View.VISIBLE){
                    date_rel.setVisibility(View.GONE);
                    budget_rel.setVisibility(View.VISIBLE);
                }
            }
        });

    }

}
