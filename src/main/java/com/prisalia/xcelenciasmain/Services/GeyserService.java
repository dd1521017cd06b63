/*
 * Runs a geyser booking as three panels inside one screen: a start panel, a promise panel and a
 * choice between installation and repair. Get-started loads or creates the order id kept in the
 * "order_id" preferences, and the promise panel only advances. The service choice sets both the
 * answer passed to QuestionAnswer and the price saved for later screens. After the choice is
 * recorded, the screen finishes and opens Login or ServicesSchedule, according to the saved login
 * email.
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
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class GeyserService extends AppCompatActivity {

    String orderid, question, answer;

    ImageView backarrow;

    RelativeLayout gyserWater, gyserPromise, serviceRequire;

    RadioGroup gyserbtn;
    AppCompatRadioButton install,repair;

    TextView strated, servicegeyser, nextservice, promisenext, servicere;
    /**
     * Price for the chosen service; it stays 0 until an option is picked in the last step.
     */
    int sum = 0 ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_geyser);

        // Back Button
        backarrow = (ImageView) findViewById(R.id.backarrow);

        // Gyser Service
        gyserWater = (RelativeLayout) findViewById(R.id.gyser_water);
        gyserPromise = (RelativeLayout) findViewById(R.id.geyser_promise);
        promisenext = (TextView) findViewById(R.id.promisenect);
        serviceRequire = (RelativeLayout) findViewById(R.id.geyser_require);

        servicegeyser = (TextView) findViewById(R.id.ser_req);
        nextservice = (TextView) findViewById(R.id.servicenext);
        install = (AppCompatRadioButton)findViewById(R.id.installation);
        repair = (AppCompatRadioButton)findViewById(R.id.repair);
        servicere =(TextView)findViewById(R.id.ser_req);
        gyserbtn = (RadioGroup)findViewById(R.id.gyser_rcbtn);

        strated = (TextView) findViewById(R.id.getstarted);


        // Set Visibility
        gyserWater.setVisibility(View.VISIBLE);

        //Getting OrderId for geyser
        strated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gyserWater.setVisibility(View.GONE);
                gyserPromise.setVisibility(View.VISIBLE);

                //Creating OrderID
                SharedPreferences getorderid = getSharedPreferences("order_id", Context.MODE_PRIVATE);
                // Reuses an id stored by an earlier service screen; only a null or empty value
                // leads to a new one.
                orderid = getorderid.getString("order", null);

                if (TextUtils.isEmpty(orderid)) {

                    Random rand = new Random();

                    int minrange = 10000000;
                    int maxrange = 90000000;
                    // Yields 10000000 to 99999999, always eight digits, since nextInt(90000000)
                    // returns 0 to 89999999.
                    int randomNum = rand.nextInt(maxrange) + minrange;

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());

                    orderid = randomNum + "-" + currentDateandTime;

                    SharedPreferences orderID = getSharedPreferences("order_id", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();
                    editor.putString("order", orderid);
                    editor.commit();
                }
            }
        });


        // Promise Geyser
        promisenext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This step records no question or answer; it only moves on to the service choice.
                gyserPromise.setVisibility(View.GONE);
                serviceRequire.setVisibility(View.VISIBLE);
            }

        });


        // What type Service Required for Geyser
        nextservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = servicegeyser.getText().toString();
                // If neither option is checked, a toast is shown and nothing is recorded, priced
                // or opened.
                if (install.isChecked() || repair.isChecked()) {

                    if(install.isChecked()){
                        answer = install.getText().toString();
                        sum = 499;
                    }
                    // Checked after install, so if both were checked, repair's text and its 249
                    // price would replace install's 499.
                    if(repair.isChecked()){
                        answer =repair.getText().toString();
                        sum = 249;
                    }


                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;

                    QuestionAnswer.QstAns();

                    // The price is written after QstAns() has received this answer, and commit()
                    // stores it synchronously before the next screen starts.
                    SharedPreferences price = getSharedPreferences("price", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = price.edit();
                    edit.putInt("price", sum);
                    edit.commit();

                    SharedPreferences login = getSharedPreferences("login", Context.MODE_PRIVATE);
                    String loginstatus =login.getString("email",null);
                    // No "email" in the "login" preferences means no saved login, so Login opens
                    // instead of scheduling; finish() drops this screen either way.
                    if(loginstatus==null){
                        Intent intent = new Intent(GeyserService.this,Login.class);
                        startActivity(intent);
                        finish();
                    }
                    else {
                        startActivity(new Intent(GeyserService.this, ServicesSchedule.class));
                        finish();
                    }
                }
                else {
                    Toast.makeText(GeyserService.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                }
            }
        });

        /* --- BACK BUTTON for Geyser---- */
        backarrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks go from the first panel to the last, so a panel shown by one branch was
                // already tested and each press steps back once.
                if (gyserWater.getVisibility() == View.VISIBLE) {
                    finish();
                }
                if (gyserPromise.getVisibility() == View.VISIBLE) {
                    gyserPromise.setVisibility(View.INVISIBLE);
                    gyserWater.setVisibility(View.VISIBLE);
                }
                if (serviceRequire.getVisibility() == View.VISIBLE) {
                    serviceRequire.setVisibility(View.GONE);
                    gyserPromise.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
