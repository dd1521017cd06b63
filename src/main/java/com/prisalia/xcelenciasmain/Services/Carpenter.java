/*
 * Books a carpenter visit from a single screen at a fixed price. The start button loads the shared
 * order id from the "order_id" preferences, or creates and stores a new one when none is saved.
 * The new id is an eight-digit random number, a dash and a timestamp. The handler then stores the
 * price 249 under "price". It sends the user to Login when no login email is stored, or to
 * ServicesSchedule otherwise, and finishes itself either way. The back arrow closes the activity
 * while the carpenter panel is shown.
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

public class Carpenter extends AppCompatActivity {
    RelativeLayout carpenter, relativeallservices;
    TextView getstarted;
    ImageView backarrow;
    /**
     * The id is only stored in preferences here, and nothing on this screen passes it to
     * QuestionAnswer.
     */
    String orderid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_carpenter);
        carpenter=(RelativeLayout)findViewById(R.id.carpenter);
        backarrow=(ImageView)findViewById(R.id.backarrow);
        getstarted=(TextView)findViewById(R.id.getstarted);
        relativeallservices=(RelativeLayout)findViewById(R.id.relativeallservices);

        getstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
                orderid = getorderid.getString("order", null);

                if (TextUtils.isEmpty(orderid)) {

                    // generate a 8 digit integer 10000000 <10*10^6 <100000000
                    Random firstrand = new Random();

                    int minrange = 10000000;
                    int range = 90000000;
                    // add to the min to get a number in the range 10^7 to 10^8
                    int randomNum = firstrand.nextInt(range) + minrange;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    orderid = randomNum + "-" + currentDateandTime;

                    SharedPreferences Orderid = getSharedPreferences("order_id", MODE_PRIVATE);
                    SharedPreferences.Editor orderideditor = Orderid.edit();

                    orderideditor.putString("order", orderid);
                    orderideditor.commit();
                }

                SharedPreferences getprice = getSharedPreferences("price", MODE_PRIVATE);
                SharedPreferences.Editor priceediotr= getprice.edit();
                // No choice is asked here, so the fixed 249 is written on every press and replaces
                // any price already saved under "price".
                priceediotr.putInt("price",249);
                priceediotr.commit();

                SharedPreferences getdata = getSharedPreferences("login",MODE_PRIVATE);
                String loginstatus = getdata.getString("email",null);


                // A null "email" is treated as not logged in.
                if(loginstatus==null)
                {
                    final Intent intent = new Intent(Carpenter.this,Login.class);
                    startActivity(intent);
                    finish();
                }
                else {
                    startActivity(new Intent(Carpenter.this,ServicesSchedule.class));
                    finish();
                }



            }
        });

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // Back does nothing while the carpenter panel is hidden.
                    if (carpenter.getVisibility() == View.VISIBLE) {
                        finish();//closes the activity
                    }
            }
        });
    }


}
