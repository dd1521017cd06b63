/*
 * Offers a single-panel request whose start button asks no questions. It reuses or creates the
 * order id in the "order_id" preferences, stores 249 as the price, and then opens Login or
 * ServicesSchedule according to whether an email is saved under "login". The back arrow closes the
 * screen while that panel is visible.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class Electrician extends AppCompatActivity {
    ImageView backarrow;
    RelativeLayout electrician;
    TextView getstarted;
    String orderid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_electrician);
        electrician= (RelativeLayout) findViewById(R.id.electrician);
        backarrow= (ImageView) findViewById(R.id.backarrow);
        getstarted= (TextView) findViewById(R.id.getstarted);

        getstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //creating orderid for the order and save to shared preferences
                SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
                // A stored id is reused; only a missing or empty one is replaced. The new id is an
                // eight-digit random number (10000000 to 99999999) joined by a hyphen to the
                // current time as yyyy:MM:dd-HH:mm:ss.
                orderid = getorderid.getString("order", null);
                if (TextUtils.isEmpty(orderid)) {
                    Random rand = new Random();
                    int minrange = 10000000;
                    int randomNum = rand.nextInt(90000000) + minrange;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    orderid = randomNum + "-" + currentDateandTime;

                    //save order id to shared preferences
                    SharedPreferences orderID = getSharedPreferences("order_id", MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();
                    editor.putString("order", orderid);
                    editor.commit();
                }

                // Here the price of 249 is saved at the very start rather than after questions,
                // and commit() writes it synchronously before navigation.
                SharedPreferences price= getSharedPreferences("price", MODE_PRIVATE);
                SharedPreferences.Editor edit = price.edit();
                edit.putInt("price", 249);
                edit.commit();

                SharedPreferences getLoginStatus = getSharedPreferences("login", MODE_PRIVATE);
                String loginstatus = getLoginStatus.getString("email", null);
                // A null email in the "login" preferences routes to Login, otherwise to
                // ServicesSchedule; finish() removes this screen in both cases.
                if (loginstatus == null) {
                    Intent intent = new Intent(Electrician.this, Login.class);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(Electrician.this, ServicesSchedule.class));
                    finish();
                }
            }
        });
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back finishes the screen only when the electrician panel is showing; if that
                // panel were hidden, the press would do nothing.
                if (electrician.getVisibility() == View.VISIBLE) {
                    finish();
                }
            }
        });
    }

}
