/*
 * Runs a two-panel kitchen-service order screen: an intro panel whose get-started control loads or
 * creates the shared order id and then switches to a panel with two kitchen options. Choosing an
 * option sets both the answer and its price. The question and answer are then recorded through
 * QuestionAnswer, the price is saved, and Login or ServicesSchedule opens depending on whether a
 * login email is stored. The back arrow either closes the screen or returns from the options panel
 * to the intro.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class KitchenService extends AppCompatActivity {

    ImageView backarrow;
    AppCompatRadioButton kitchen1, kitchen2;
    RelativeLayout kitchen_service, kitchen;
    TextView started, kitchenNext;
    String question, answer, orderid;
    TextView kitchen_txt;

    /**
     * Price of the chosen option; it stays 0 until a next click with a checked option sets it.
     */
    int sum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_kitchen);

        backarrow = (ImageView) findViewById(R.id.backarrow);
        kitchen_service = (RelativeLayout) findViewById(R.id.kitchen);
        started = (TextView) findViewById(R.id.getstarted);
        kitchen = (RelativeLayout) findViewById(R.id.kitchen_service);
        kitchenNext = (TextView) findViewById(R.id.kit_next);
        kitchen_txt = (TextView) findViewById(R.id.kitchen_txt);
        kitchen1 = (AppCompatRadioButton) findViewById(R.id.kitchen1);
        kitchen2 = (AppCompatRadioButton) findViewById(R.id.kitchen2);


        // Makes sure the intro panel shows at start, because the back arrow uses its visibility to
        // decide between closing the screen and stepping back.
        kitchen_service.setVisibility(View.VISIBLE);

        started.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                kitchen_service.setVisibility(View.GONE);
                kitchen.setVisibility(View.VISIBLE);


                // Uses the same order id scheme as the painting screen: reuse the stored "order"
                // value, or build an eight-digit random number joined by a hyphen to the formatted
                // time and store that.
                SharedPreferences getorderid = getSharedPreferences("order_id", Context.MODE_PRIVATE);
                orderid = getorderid.getString("order", null);

                if (TextUtils.isEmpty(orderid)) {
                    Random rand = new Random();
                    int minrange = 10000000;
                    int randomNum = rand.nextInt(90000000) + minrange;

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
        kitchenNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question = kitchen_txt.getText().toString();

                if (!kitchen1.isChecked() && !kitchen2.isChecked()) {
                    Toast.makeText(KitchenService.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                } else {

                    // Each option has a fixed price, 1699 for kitchen1 and 3599 for kitchen2; if
                    // both were checked, the later test would set both the answer and the price.
                    if (kitchen1.isChecked()){
                        answer = kitchen1.getText().toString();
                        sum = 1699;
                    }
                    if (kitchen2.isChecked()) {
                        answer = kitchen2.getText().toString();
                        sum = 3599;
                    }

                    // The static fields are set before QstAns() so that call sees this step's
                    // values.
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();

                    //SAVING SERVICE PRICE
                    SharedPreferences price = getSharedPreferences("price", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = price.edit();
                    // Overwrites any price an earlier service screen saved under the same key.
                    edit.putInt("price", sum);
                    edit.commit();


                    //CHECK LOGIN STATUS

                    SharedPreferences loginPreference = getSharedPreferences("login", Context.MODE_PRIVATE);
                    String loginstatus = loginPreference.getString("email", null);

                    // No stored email means the user is not logged in; both routes finish this
                    // screen so back does not return to it.
                    if (loginstatus == null) {

                        Intent intent = new Intent(KitchenService.this, Login.class);
                        startActivity(intent);
                        finish();

                    } else {

                        startActivity(new Intent(KitchenService.this, ServicesSchedule.class));
                        finish();

                    }


                }
            }
        });


        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intro is tested first. If the options panel were tested first, revealing the
                // intro would make this check close the screen on the same press.
                if (kitchen_service.getVisibility() == View.VISIBLE) {
                    finish();
                }
                if (kitchen.getVisibility() == View.VISIBLE) {
                    kitchen_service.setVisibility(View.VISIBLE);
                    kitchen.setVisibility(View.GONE);

                }
            }
        });
    }
}
