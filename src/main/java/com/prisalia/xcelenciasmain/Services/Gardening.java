/*
 * Runs a gardening booking as four panels inside one screen: a start panel, a gardening-type
 * choice, an optional details field and a location field. Each Next button hides its own panel and
 * shows the next one. Get-started loads or creates an order id kept in the "order_id" preferences.
 * Each later step hands that id, the panel's question text and the user's answer to QuestionAnswer
 * through its static fields, then calls QstAns(). The last step stores a fixed price and opens
 * Login or ServicesSchedule, depending on the saved login email.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

public class Gardening extends AppCompatActivity {

    ImageView backarrow;
    /**
     * orderid is set on get-started; question and answer are overwritten by each Next handler just
     * before they go to QuestionAnswer.
     */
    String orderid, question, answer;

    /**
     * Step panels in their display order; the back arrow relies on this order.
     */
    RelativeLayout gardening, gardeningtype, extraspecification,location;
    TextView getstarted, gardeningtxt, gardeningnxt;

    AppCompatRadioButton gardeningradio1, gardeningradio2;

    TextView moredetailqst, moredetailnxt;
    EditText emoredetail;

    TextView locationqst, locationnxt;
    EditText elocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_gardening);

        backarrow = (ImageView) findViewById(R.id.backarrow);
        gardening = (RelativeLayout) findViewById(R.id.gardening);
        getstarted = (TextView) findViewById(R.id.getstarted);

        gardeningtype = (RelativeLayout) findViewById(R.id.gardeningtype);
        gardeningtxt = (TextView) findViewById(R.id.gardeningtype_Txt);
        gardeningnxt = (TextView) findViewById(R.id.gardeningtype_next);
        gardeningradio1 = (AppCompatRadioButton) findViewById(R.id.gardening_radio1);
        gardeningradio2 = (AppCompatRadioButton) findViewById(R.id.gardening_radio2);

        extraspecification = (RelativeLayout) findViewById(R.id.moredetail);
        moredetailqst = (TextView) findViewById(R.id.moredetailquestion);
        moredetailnxt = (TextView) findViewById(R.id.nextmoredetail);
        emoredetail = (EditText) findViewById(R.id.edetails);

        location = (RelativeLayout)findViewById(R.id.rcurrentloc);
        locationqst = (TextView)findViewById(R.id.currentlocquestion);
        locationnxt = (TextView)findViewById(R.id.nextcurrentloc);
        elocation = (EditText)findViewById(R.id.ecurrentlocation);


                /*-------- GET STARTED ----------*/
        //Getting OrderId for gardening
        getstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gardening.setVisibility(View.GONE);
                gardeningtype.setVisibility(View.VISIBLE);


                //Creating OrderID
                SharedPreferences getorderid = getSharedPreferences("order_id", Context.MODE_PRIVATE);
                // An id saved by an earlier visit is reused, so several answers share one order;
                // only a null or empty value leads to creating a new one.
                orderid = getorderid.getString("order", null);

                if (TextUtils.isEmpty(orderid)) {

                    Random rand = new Random();

                    int minrange = 10000000;
                    int maxrange = 90000000;
                    // nextInt(90000000) yields 0 to 89999999, so adding 10000000 gives an
                    // eight-digit number from 10000000 to 99999999; a draw of 5, for example,
                    // becomes 10000005.
                    int randomNum = rand.nextInt(maxrange) + minrange;

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());

                    // The id is the random number, a dash, then the current local time in the
                    // year:month:day-hour:minute:second pattern above.
                    orderid = randomNum + "-" + currentDateandTime;

                    SharedPreferences orderID = getSharedPreferences("order_id", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();
                    editor.putString("order", orderid);
                    // commit() writes synchronously, so the id is stored before the user moves on.
                    editor.commit();
                }
            }
        });

        //Question Asking to User
        gardeningnxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = gardeningtxt.getText().toString();

                // With no option selected, the panel stays put and only a toast is shown, so
                // nothing is recorded for this question.
                if (gardeningradio1.isChecked() || gardeningradio2.isChecked()) {
                    gardeningtype.setVisibility(View.GONE);
                    extraspecification.setVisibility(View.VISIBLE);

                    if(gardeningradio1.isChecked()){
                        answer = gardeningradio1.getText().toString();
                    }
                    // Checked after radio1, so if both were checked the second button's text would
                    // be the answer.
                    if(gardeningradio2.isChecked()){
                        answer = gardeningradio2.getText().toString();
                    }

                    // All three static fields must be set before QstAns() runs, since the call
                    // takes no arguments.
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;

                    QuestionAnswer.QstAns();
                } else {
                    Toast.makeText(Gardening.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                }
            }
        });


                    /*-------- gardening Service -----------*/

        /*-- Extra Specification or Requirement --*/
        moredetailnxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = moredetailqst.getText().toString();

                extraspecification.setVisibility(View.GONE);
                location.setVisibility(View.VISIBLE);

                // An empty details field is sent as a single space rather than an empty string;
                // this step never blocks, because the details are optional.
                if (emoredetail.getText().toString().isEmpty())
                    answer = " ";
                else
                    answer = emoredetail.getText().toString();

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

                // As in the details step, a blank location is recorded as a single space.
                if (elocation.getText().toString().isEmpty())
                    answer = " ";
                else
                    answer = elocation.getText().toString();

                QuestionAnswer.orderid = orderid;
                QuestionAnswer.question = question;
                QuestionAnswer.answer = answer;

                QuestionAnswer.QstAns();

                // Gardening uses a fixed price of 249, stored under "price" for later screens.
                int sum = 249;
                SharedPreferences price = getSharedPreferences("price", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = price.edit();
                edit.putInt("price", sum);
                edit.commit();

                SharedPreferences login = getSharedPreferences("login", Context.MODE_PRIVATE);
                String loginstatus =login.getString("email",null);
                // A missing "email" entry in the "login" preferences means no saved login, so
                // Login opens instead of scheduling; finish() removes this screen in both cases.
                if(loginstatus==null){
                    Intent intent = new Intent(Gardening.this,Login.class);
                    startActivity(intent);
                    finish();
                }
                else {
                    startActivity(new Intent(Gardening.this, ServicesSchedule.class));
                    finish();
                }
            }
        });



         /*--- BACK ARROW ----*/
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run from the first panel to the last, so the panel revealed by one
                // branch has already been tested and a single press moves back exactly one step;
                // reordering them would chain several steps per press.
                if (gardening.getVisibility() == View.VISIBLE)
                    finish();
                if (gardeningtype.getVisibility() == View.VISIBLE) {
                    gardeningtype.setVisibility(View.GONE);
                    gardening.setVisibility(View.VISIBLE);
                }
                if (extraspecification.getVisibility() == View.VISIBLE) {
                    extraspecification.setVisibility(View.GONE);
                    gardeningtype.setVisibility(View.VISIBLE);
                }
                if(location.getVisibility()==View.VISIBLE){
                    location.setVisibility(View.GONE);
                    extraspecification.setVisibility(View.VISIBLE);
                }

            }
        });
    }
}
