/*
 * Lets the user pick among four bathroom cleaning packages, keeps a running price total, and sends
 * the user on to login or scheduling. onCreate binds the views and registers every click handler,
 * and nothing else happens until the user taps. Tapping the start text swaps the intro panel for
 * the package panel and makes sure an order id exists in the "order_id" preferences. Each package
 * button toggles its price in or out of sum, and its own background color is the only record of
 * whether it is selected. Checkout stores sum in the "price" preferences, then routes on whether a
 * login email is stored.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

/**
 * An activity with two panels in one layout, the intro panel "bathroom" and the package panel
 * "bathroom_service"; the start text and the back arrow switch between them.
 */
public class BathroomCleaning extends AppCompatActivity {
    ImageView backarrow;
    RelativeLayout bathroom,bathroom_service;
    /**
     * buttonbath1 to buttonbath4 act as the package toggles, bathcost shows the running total, and
     * checkout starts the hand-off to the next screen.
     */
    TextView bath1,bath2,bath3,bath4,bathrps1,bathrps2,bathrps3,bathrps4,started,buttonbath1,buttonbath2,buttonbath3,buttonbath4,bathcost,checkout;
    /**
     * sum is the running total shown in bathcost. sum1..sum4 hold each package price and are set
     * on the first tap of their button. For example, adding 799 and 1399 shows "Rs .2198".
     */
    int sum1=0,sum2=0,sum3=0,sum4=0,sum=0;
    /**
     * Order id for this session, read from or written to the "order_id" preferences under key
     * "order" when the start text is tapped; it stays null until then.
     */
    String orderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or each lookup returns null.
        setContentView(R.layout.services_bathroom_deep);


        backarrow = (ImageView) findViewById(R.id.backarrow);
        bathroom = (RelativeLayout)findViewById(R.id.bathroom);
        started = (TextView) findViewById(R.id.bathstarted);
        bathroom_service = (RelativeLayout)findViewById(R.id.bathroom_service);
        buttonbath1= (TextView) findViewById(R.id.buttonbath1);
        buttonbath2= (TextView) findViewById(R.id.buttonbath2);
        buttonbath3= (TextView) findViewById(R.id.buttonbath3);
        buttonbath4= (TextView) findViewById(R.id.buttonbath4);
        bathcost= (TextView) findViewById(R.id.bath_cost);
        checkout= (TextView) findViewById(R.id.bath_checkout);
        bath1= (TextView)findViewById(R.id.bath1);
        bathrps1= (TextView)findViewById(R.id.bathrs1);
        bath2= (TextView)findViewById(R.id.bath2);

        bath3= (TextView)findViewById(R.id.bath3);
        bath4= (TextView)findViewById(R.id.bath4);

        bathrps2= (TextView)findViewById(R.id.bathrs2);

        bathrps3= (TextView)findViewById(R.id.bathrs3);
        bathrps4= (TextView)findViewById(R.id.bathrs4);



        // Starting reveals the package panel, and this handler is the only place an order id is
        // created.
        started.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bathroom.setVisibility(View.GONE);
                bathroom_service.setVisibility(View.VISIBLE);


                SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
                // A missing key yields null, which TextUtils.isEmpty treats as empty, just as it
                // treats an empty string.
                orderid = getorderid.getString("order", null);



                    // An id already stored is reused rather than replaced, so a new one is made
                    // only when none is saved.
                    if (TextUtils.isEmpty(orderid)) {
                        Random rand = new Random();
                        int n = 10000000;
                        // nextInt(90000000) returns 0 to 89999999, so adding 10000000 always gives
                        // an eight-digit number from 10000000 to 99999999.
                        int randomNum = rand.nextInt(90000000) + n;

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                        String currentDateandTime = sdf.format(new Date());
                        // The id is the random number, a dash and the formatted local time; for
                        // example 12345678 gives "12345678-" followed by the timestamp.
                        orderid = randomNum + "-" + currentDateandTime;
                        SharedPreferences getorderId = getSharedPreferences("order_id", MODE_PRIVATE);
                        SharedPreferences.Editor editor = getorderId.edit();
                        editor.putString("order", orderid);
                        // commit writes synchronously and returns once the value is saved, so the
                        // id is stored before the user can go on.
                        editor.commit();


                    }
                }

        });



        buttonbath1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the price on every tap keeps sum1 correct for the subtraction below as
                // well as for the addition.
                sum1=799;
                // The selected state lives only in the background: a ColorDrawable yields its
                // color, while any other background leaves color at 0 and counts as not selected,
                // so the first tap always adds.
                Drawable buttonBackground = buttonbath1.getBackground();
                int color = 0;
                if (buttonBackground instanceof ColorDrawable) {
                    color = ((ColorDrawable) buttonBackground).getColor();
                }

                // selected background color means the package is already added
                if(color==-16756020){

                    // Deselect restores the unselected look and takes the price back out of the
                    // total; for example 2198 minus 799 leaves "Rs .1399".
                    buttonbath1.setText("Add");

                    buttonbath1.setBackground(getResources().getDrawable(R.drawable.textbox));
                    buttonbath1.setTextColor(getResources().getColor(R.color.blue));
                    sum=sum-sum1;
                    bathcost.setText("Rs ."+sum);
                    // bathcost gets the same gray background and white text in both branches, so
                    // its look does not depend on which way the toggle went.
                    bathcost.setBackground(getResources().getDrawable(R.color.light_gray));
                    bathcost.setTextColor(getResources().getColor(android.R.color.white));

                }else{


                    // Select gives the button a color-resource background, which getDrawable
                    // returns as a ColorDrawable, and the next tap reads it back through the check
                    // above.
                    buttonbath1.setText("Added");

                    buttonbath1.setBackground(getResources().getDrawable(R.color.btn_blue));
                    buttonbath1.setTextColor(getResources().getColor(android.R.color.white));
                    // Adding to an empty total shows just that price, for example "Rs .799".
                    sum=sum+sum1;
                    bathcost.setText("Rs ."+sum);
                    bathcost.setBackground(getResources().getDrawable(R.color.light_gray));
                    bathcost.setTextColor(getResources().getColor(android.R.color.white));
                }
            }

        });

        // Same toggle as the first button, with a price of 1399.
        buttonbath2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sum2=1399;
                Drawable buttonBackground = buttonbath2.getBackground();
                int color = 0;
                if (buttonBackground instanceof ColorDrawable) {
                    color = ((ColorDrawable) buttonBackground).getColor();
                }

                // selected background color means the package is already added
                if(color==-16756020){

                    buttonbath2.setText("Add");

                    buttonbath2.setBackground(getResources().getDrawable(R.drawable.textbox));
                    buttonbath2.setTextColor(getResources().getColor(R.color.blue));
                    sum=sum-sum2;
                    bathcost.setText("Rs ."+sum);
                    bathcost.setBackground(getResources().getDrawable(R.color.light_gray));
                    bathcost.setTextColor(getResources().getColor(android.R.color.white));

                }else{



                    buttonbath2.setText("Added");

                    buttonbath2.setBackground(getResources().getDrawable(R.color.btn_blue));
                    buttonbath2.setTextColor(getResources().getColor(android.R.color.white));
                    sum=sum+sum2;
                    bathcost.setText("Rs ."+sum);
                    bathcost.setBackground(getResources().getDrawable(R.color.light_gray));
                    bathcost.setTextColor(getResources().getColor(android.R.color.white));
                }
            }

        });

        // Same toggle as the first button, with a price of 1999.
        buttonbath3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sum3=1999;
                Drawable buttonBackground = buttonbath3.getBackground();
                int color = 0;
                if (buttonBackground instanceof ColorDrawable) {
                    color = ((ColorDrawable) buttonBackground).getColor();
                }

                // selected background color means the package is already added
                if(color==-16756020){

                    buttonbath3.setText("Add");

                    buttonbath3.setBackground(getResources().getDrawable(R.drawable.textbox));
                    buttonbath3.setTextColor(getResources().getColor(R.color.blue));
                    sum=sum-sum3;
                    bathcost.setText("Rs ."+sum);
                    bathcost.setBackground(getResources().getDrawable(R.color.light_gray));
                    bathcost.setTextColor(getResources().getColor(android.R.color.white));

                }else{


                    buttonbath3.setText("Added");

                    buttonbath3.setBackground(getResources().getDrawable(R.color.btn_blue));
                    buttonbath3.setTextColor(getResources().getColor(android.R.color.white));
                    sum=sum+sum3;
                    bathcost.setText("Rs ."+sum);
                    bathcost.setBackground(getResources().getDrawable(R.color.light_gray));
                    bathcost.setTextColor(getResources().getColor(android.R.color.white));
                }
            }

        });

        // Same toggle as the first button, with a price of 2599; with all four selected the total
        // is 799 + 1399 + 1999 + 2599 = 6796.
        buttonbath4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sum4=2599;
                Drawable buttonBackground = buttonbath4.getBackground();
                int color = 0;
                if (buttonBackground instanceof ColorDrawable) {
                    color = ((ColorDrawable) buttonBackground).getColor();
                }

                // selected background color means the package is already added
                if(color==-16756020){

                    buttonbath4.setText("Add");

                    buttonbath4.setBackground(getResources().getDrawable(R.drawable.textbox));
                    buttonbath4.setTextColor(getResources().getColor(R.color.blue));
                    sum=sum-sum4;
                    bathcost.setText("Rs ."+sum);
                    bathcost.setBackground(getResources().getDrawable(R.color.light_gray));
                    bathcost.setTextColor(getResources().getColor(android.R.color.white));

                }else{

                    buttonbath4.setText("Added");

                    buttonbath4.setBackground(getResources().getDrawable(R.color.btn_blue));
                    buttonbath4.setTextColor(getResources().getColor(android.R.color.white));
                    sum=sum+sum4;
                    bathcost.setText("Rs ."+sum);
                    bathcost.setBackground(getResources().getDrawable(R.color.light_gray));
                    bathcost.setTextColor(getResources().getColor(android.R.color.white));
                }
            }

        });


        // Checkout goes on only with a positive total, and only the sum is stored, not which
        // packages were chosen.
        checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(sum>0){
                    SharedPreferences getlogin = getSharedPreferences("login", MODE_PRIVATE);
                    String loginstatus = getlogin.getString("email", null);
                    // The total is saved under key "price" in the "price" preferences before
                    // either navigation, so it is in place whichever screen opens.
                    SharedPreferences getprice = getSharedPreferences("price", MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = getprice.edit();
                    editor1.putInt("price",sum);
                    editor1.commit();
                    editor1.commit();



                    // No stored email sends the user to Login, otherwise to ServicesSchedule; both
                    // paths call finish, so this screen leaves the back stack.
                    if(loginstatus==null){

                        Intent intent=new Intent(BathroomCleaning.this,Login.class);
                        startActivity(intent);
                        finish();

                    }else {

                        startActivity(new Intent(BathroomCleaning.this,ServicesSchedule.class));
                        finish();

                    }
                }else {
                    // A zero total, meaning nothing is selected, only shows a toast and keeps the
                    // user here.
                    Toast.makeText(BathroomCleaning.this,"Please select atleast one package",Toast.LENGTH_SHORT).show();



                }

            }
        });



        // Back steps from the package panel to the intro panel, and closes the activity from the
        // intro panel.
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finish only marks the activity to close and does not return, so the check below
                // still runs afterwards.
                if (bathroom.getVisibility() == View.VISIBLE)
                    finish();
                // Going back from the package panel hides it and shows the intro again; selections
                // and sum are kept, since nothing here resets them.
                if (bathroom_service.getVisibility() == View.VISIBLE) {
                    bathroom_service.setVisibility(View.GONE);
                    bathroom.setVisibility(View.VISIBLE);
                }
            }
        });

    }
}
