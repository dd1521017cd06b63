/*
 * Runs a three-step service request inside one activity by switching which of three panels is
 * visible: an intro panel, a free-text details question and a location question. Tapping
 * get-started reuses an order id kept in the "order_id" preferences, or creates and stores a new
 * one. Each later step copies its question label, its typed answer and the order id into
 * QuestionAnswer's static fields, then calls QstAns(). The last step also stores a fixed price and
 * opens either login or scheduling, depending on whether a login email is saved. The back arrow
 * walks the panels backwards.
 */
package com.prisalia.xcelenciasmain.Services;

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

import com.prisalia.xcelenciasmain.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class Rto extends AppCompatActivity {
    ImageView backarrow;
    RelativeLayout rto_service,extraspecification,location;
    TextView getstarted;
    TextView moredetailqst,moredetailnxt;
    TextView locationqst,locationnxt;
    AppCompatRadioButton pooja,marriage,namingcermoney;
    EditText emoredetail,elocation;
    /**
     * Shared by the click handlers: orderid is filled by the get-started handler and read by both
     * later steps, while question and answer are overwritten at each step just before being copied
     * out.
     */
    String question,answer,orderid;
    TextView pandit_txt,pandit_next;
    RelativeLayout pandit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_rto);

        backarrow = (ImageView)findViewById(R.id.backarrow);
        rto_service = (RelativeLayout)findViewById(R.id.rto_service);
        getstarted = (TextView)findViewById(R.id.getstarted);

        extraspecification =(RelativeLayout)findViewById(R.id.moredetail);
        moredetailqst = (TextView)findViewById(R.id.moredetailquestion);
        moredetailnxt = (TextView)findViewById(R.id.nextmoredetail);
        emoredetail = (EditText)findViewById(R.id.edetails);

        location = (RelativeLayout)findViewById(R.id.currentlocation1);
        locationqst =(TextView) findViewById(R.id.currentlocquestion);
        locationnxt = (TextView)findViewById(R.id.nextcurrentloc);
        elocation =(EditText)findViewById(R.id.ecurrentlocation);

        // This runs first in the flow. The later handlers rely on orderid being set here, because
        // their panels only become visible after this handler hides the intro.
        getstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rto_service.setVisibility(View.GONE);
                extraspecification.setVisibility(View.VISIBLE);

                SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
                orderid = getorderid.getString("order",null);
                // An order id saved on an earlier visit is reused, so repeated requests share one
                // id until the "order" key is cleared. Only a missing or empty value creates a new
                // id.
                if (TextUtils.isEmpty(orderid))
                {
                    Random rand = new Random();
                    int minrange = 10000000;
                    int maxrange = 90000000;
                    // nextInt(90000000) yields 0 to 89999999, so adding 10000000 gives an
                    // eight-digit number from 10000000 to 99999999.
                    int randomNum = rand.nextInt(maxrange) + minrange;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    // The id is the random number, a hyphen, then the current time in
                    // yyyy:MM:dd-HH:mm:ss form; for example, a draw of 0 gives 10000000 followed
                    // by "-" and the formatted time.
                    orderid = randomNum + "-" + currentDateandTime;

                    // commit() writes synchronously before the handler returns.
                    SharedPreferences orderID = getSharedPreferences("order_id",MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();
                    editor.putString("order",orderid);
                    editor.commit();
                }
            }
        });

        moredetailnxt .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question = moredetailqst.getText().toString();
                extraspecification.setVisibility(View.GONE);
                location.setVisibility(View.VISIBLE);
               // An empty answer is sent as a single space rather than as an empty string.
               if (emoredetail.getText().toString().isEmpty())
               {
                   answer = " ";
               }
               else
               {
                   answer = emoredetail.getText().toString();
               }
                // QstAns() takes no arguments, so the values it works with are handed over through
                // these static fields, which must be assigned before the call.
                QuestionAnswer.orderid = orderid;
                QuestionAnswer.question = question;
                QuestionAnswer.answer = answer;
                QuestionAnswer.QstAns();
            }
        });

        locationnxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question = locationqst.getText().toString();
                if (elocation.getText().toString().isEmpty())
                {
                    answer = " ";
                }
                else
                {
                    answer = elocation.getText().toString();
                }
                QuestionAnswer.orderid = orderid;
                QuestionAnswer.question = question;
                QuestionAnswer.answer = answer;
                QuestionAnswer.QstAns();

                // Stores a fixed price of 249 under "price", and commit() writes it before the
                // next activity is started.
                SharedPreferences price = getSharedPreferences("price",MODE_PRIVATE);
                SharedPreferences.Editor edit = price.edit();
                edit.putInt("price",249);
                edit.commit();

                SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
                String loginstatus = login.getString("email", null);
                // A saved email in the "login" preferences counts as being logged in; without one,
                // the user is sent to Login instead of ServicesSchedule. Both branches finish this
                // activity, so going back does not return to the questions.
                if (loginstatus == null) {
                    Intent intent = new Intent(Rto.this, Login.class);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(Rto.this, ServicesSchedule.class));
                    finish();
                }

            }
        });

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three checks must stay in this order. Each one moves back one panel, and it
                // only makes visible a panel whose check has already run, so one tap never steps
                // back twice. For example, from the location panel only the last check matches,
                // and the details panel reappears.
                if (rto_service.getVisibility()== View.VISIBLE)
                {
                    finish();
                }
                if (extraspecification.getVisibility() == View.VISIBLE)
                {
                    extraspecification.setVisibility(View.GONE);
                    rto_service.setVisibility(View.VISIBLE);
                }
                if (location.getVisibility()== View.VISIBLE)
                {
                    location.setVisibility(View.GONE);
                    extraspecification.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
