/*
 * Runs a four-step questionnaire on one screen by swapping which RelativeLayout panel is visible:
 * an intro, a checkbox list, a free-text details field and a free-text location field. Pressing
 * start loads or creates a persisted order id. Each later "next" press copies the panel's question
 * text, its answer and that order id into QuestionAnswer's static fields and then calls QstAns().
 * The last step stores a fixed price and routes to Login or ServicesSchedule depending on whether
 * a login email is stored. The back arrow steps back one panel, or closes the screen from the
 * intro.
 */
package com.prisalia.xcelenciasmain.Services;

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

public class Pigeonnet extends AppCompatActivity {

    ImageView backarrow;
    RelativeLayout pigeon, pigeon_service, extraspecification, location;
    TextView getstarted, pigeon_next, moredetailqst, moredetailnxt,locationqst, locationnxt;
    AppCompatCheckBox pigeonch, grilss, blinds, welding;
    EditText emoredetail, elocation;

    /**
     * Working state shared by the click handlers. question and answer are overwritten on every
     * step before being copied out. orderid is set only by the start handler, so every later step
     * depends on start having been pressed first.
     */
    String pigeonchSelection, grilssSelection, blindsSelection, weldingSelection, orderid, question, answer;
    TextView pigeon_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_pigeonnet);

        backarrow = (ImageView) findViewById(R.id.backarrow);
        pigeon = (RelativeLayout) findViewById(R.id.pigeon);
        getstarted = (TextView) findViewById(R.id.getstarted);
        pigeon_service = (RelativeLayout) findViewById(R.id.pigeon_service);
        pigeon_txt = (TextView) findViewById(R.id.pigeon_txt);
        pigeon_next = (TextView) findViewById(R.id.pigeon_next);
        pigeonch = (AppCompatCheckBox) findViewById(R.id.pigeonch);
        grilss = (AppCompatCheckBox) findViewById(R.id.grilss);
        blinds = (AppCompatCheckBox) findViewById(R.id.blinds);
        welding = (AppCompatCheckBox) findViewById(R.id.welding);
        extraspecification = (RelativeLayout) findViewById(R.id.moredetail);
        moredetailqst = (TextView) findViewById(R.id.moredetailquestion);
        moredetailnxt = (TextView) findViewById(R.id.nextmoredetail);
        emoredetail = (EditText) findViewById(R.id.edetails);
        location = (RelativeLayout) findViewById(R.id.currentlocation1);
        locationqst=(TextView)findViewById(R.id.currentlocquestion);
        locationnxt=(TextView)findViewById(R.id.nextcurrentloc);
        elocation=(EditText)findViewById(R.id.ecurrentlocation) ;

        getstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pigeon.setVisibility(View.GONE);
                pigeon_service.setVisibility(View.VISIBLE);

                // Reuses the id saved under "order" in the "order_id" preferences, so all steps of
                // an ongoing order share one id. A new id is made only when none is stored or the
                // stored one is empty.
                SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
                orderid = getorderid.getString("order", null);

                if (TextUtils.isEmpty(orderid)) {
                    Random rand = new Random();
                    int minrange = 10000000;
                    // nextInt(90000000) gives 0 to 89999999, and adding 10000000 shifts that to
                    // 10000000 to 99999999, so the number always has eight digits.
                    int randomNum = rand.nextInt(90000000) + minrange;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    // The id is the random number, a hyphen, then the local time in
                    // yyyy:MM:dd-HH:mm:ss form; a draw of 12345678 gives "12345678-" followed by
                    // that timestamp.
                    orderid = randomNum + "-" + currentDateandTime;
                    SharedPreferences orderID = getSharedPreferences("order_id", MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();
                    editor.putString("order", orderid);
                    // commit() writes synchronously, so the new id is already stored when the next
                    // step or screen reads the preferences.
                    editor.commit();
                }

            }
        });

        pigeon_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question sent is the label text shown on the panel, read fresh on each press
                // rather than hard-coded.
                question = pigeon_txt.getText().toString();

                // The user stays on this panel, with a toast, until at least one of the four boxes
                // is ticked.
                if (!(pigeonch.isChecked() || grilss.isChecked() || blinds.isChecked() || welding.isChecked())) {
                    Toast.makeText(Pigeonnet.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();

                } else {
                    pigeon_service.setVisibility(View.GONE);
                    extraspecification.setVisibility(View.VISIBLE);

                    if (pigeonch.isChecked()) {
                        pigeonchSelection = pigeonch.getText().toString() + "@";

                    } else {
                        pigeonchSelection = "";
                    }
                    if (grilss.isChecked()) {
                        grilssSelection = grilss.getText().toString() + "@";

                    } else {
                        grilssSelection = "";
                    }
                    if (blinds.isChecked()) {
                        blindsSelection = blinds.getText().toString() + "@";

                    } else {
                        blindsSelection = "";
                    }
                    if (welding.isChecked()) {
                        weldingSelection = welding.getText().toString() + "@";

                    } else {
                        weldingSelection = "";
                    }

                    // Joins the ticked labels in fixed checkbox order, each followed by '@', and
                    // keeps the trailing '@'. Ticking only the first and third boxes gives
                    // pigeonch's label, '@', blinds' label, '@'.
                    answer = pigeonchSelection + grilssSelection + blindsSelection + weldingSelection;

                    // QstAns() takes no arguments, so all three static fields must be assigned
                    // before it is called.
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
                question = moredetailqst.getText().toString();

                extraspecification.setVisibility(View.GONE);
                location.setVisibility(View.VISIBLE);
                // An empty details box is sent as a single space instead of an empty string. Any
                // typed text is sent unchanged.
                if (emoredetail.getText().toString().isEmpty()) {
                    answer = " ";
                } else {
                    answer = emoredetail.getText().toString();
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
                question = locationqst.getText().toString();

                // Same rule as the details step: an empty location is sent as a single space.
                if (elocation.getText().toString().isEmpty()){
                    answer=" ";
                }else{
                    answer=elocation.getText().toString();
                }

                QuestionAnswer.orderid = orderid;
                QuestionAnswer.question = question;
                QuestionAnswer.answer = answer;
                QuestionAnswer.QstAns();

                // Stores the fixed price 249 under "price" in the "price" preferences before
                // leaving this screen.
                SharedPreferences price = getSharedPreferences("price", MODE_PRIVATE);
                SharedPreferences.Editor edit = price.edit();
                edit.putInt("price", 249);
                edit.commit();

                // A null "email" in the "login" preferences counts as logged out and opens Login.
                // Any stored value opens ServicesSchedule. Both paths finish this activity, so
                // pressing back does not return to the questionnaire.
                SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
                String loginstatus = login.getString("email", null);
                if (loginstatus == null) {
                    Intent intent = new Intent(Pigeonnet.this, Login.class);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(Pigeonnet.this, ServicesSchedule.class));
                    finish();
                }


            }
        });


        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run top to bottom in step order, so a panel revealed by one branch
                // has already been tested. A single press therefore moves back exactly one panel.
                // Reversing the order would cascade several steps back in one press.
                if (pigeon.getVisibility() == View.VISIBLE) {
                    finish();
                }
                if (pigeon_service.getVisibility() == View.VISIBLE) {
                    pigeon_service.setVisibility(View.GONE);
                    pigeon.setVisibility(View.VISIBLE);
                }
                if (extraspecification.getVisibility() == View.VISIBLE) {
                    extraspecification.setVisibility(View.GONE);
                    pigeon_service.setVisibility(View.VISIBLE);
                }
                if (location.getVisibility() == View.VISIBLE) {
                    location.setVisibility(View.GONE);
                    extraspecification.setVisibility(View.VISIBLE);
                }
            }
        });

    }

}
