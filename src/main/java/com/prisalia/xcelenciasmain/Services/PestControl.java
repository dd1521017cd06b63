/*
 * Lets the user build a pest control order out of three priced packages and hand it on for
 * booking. Tapping Get started swaps the intro layout for the package layout and makes sure an
 * order id exists in the "order_id" preferences. One PackageToggle class serves every package
 * button and changes the shared sum. Checkout finds out which packages were added from each
 * button's background. It passes the order id, question and answer to QuestionAnswer's static
 * fields, stores the sum under "price", and opens Login or ServicesSchedule depending on whether a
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
 * Pest control package list: each Add/Added button toggles its package in the running total shown
 * in pestcost. Checkout needs a total above 0; it sends the chosen packages, stores the total as
 * the price and goes on to Login or ServicesSchedule.
 */
public class PestControl extends AppCompatActivity {
    ImageView backarrow;
    RelativeLayout pestcontrol,pest_service;
    TextView started,pestQuestion,pest1,pest2,pest3,buttonpest1,buttonpest2,buttonpest3,pestcost,checkout;
    /**
     * Running total of the added packages' prices, changed only by PackageToggle. Because it
     * starts at 0, checkout refuses until at least one package is added.
     */
    int sum=0;
    /**
     * Filled in by the Get started handler and passed on to QuestionAnswer by checkout.
     */
    String orderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or every lookup below returns null.
        setContentView(R.layout.services_pestcontrol);

        backarrow = (ImageView) findViewById(R.id.backarrow);
        pestcontrol = (RelativeLayout) findViewById(R.id.pestcontrol);
        started = (TextView) findViewById(R.id.getstarted);
        pest_service = (RelativeLayout) findViewById(R.id.pest_service);
        pestQuestion = (TextView) findViewById(R.id.pest_txt);
        pest1 = (TextView) findViewById(R.id.pest1);
        pest2 = (TextView) findViewById(R.id.pest2);
        pest3 = (TextView) findViewById(R.id.pest3);
        buttonpest1 = (TextView) findViewById(R.id.buttonpest1);
        buttonpest2 = (TextView) findViewById(R.id.buttonpest2);
        buttonpest3 = (TextView) findViewById(R.id.buttonpest3);
        pestcost = (TextView) findViewById(R.id.pest_cost);
        checkout = (TextView) findViewById(R.id.pest_checkout);

        started.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow reads these two visibilities to decide between closing the screen
                // and returning to the intro.
                pestcontrol.setVisibility(View.GONE);
                pest_service.setVisibility(View.VISIBLE);

                // A stored id is reused, so every answer in one order carries the same id. A new
                // one is made only when none is stored or the stored one is empty.
                SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
                orderid = getorderid.getString("order", null);
                if (TextUtils.isEmpty(orderid)) {
                    Random rand = new Random();
                    // nextInt(90000000) gives 0 to 89999999. Adding 10000000 shifts that to
                    // 10000000 to 99999999, so the prefix always has eight digits.
                    int randomNum = rand.nextInt(90000000) + 10000000;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    orderid = randomNum + "-" + sdf.format(new Date());
                    SharedPreferences.Editor editor = getSharedPreferences("order_id", MODE_PRIVATE).edit();
                    editor.putString("order", orderid);
                    // commit writes synchronously, so the id is already stored when this handler
                    // returns.
                    editor.commit();
                }
            }
        });

        // Each button gets its own toggle holding its price. For example, adding the first and
        // third packages gives 999 + 1499 = 2498.
        buttonpest1.setOnClickListener(new PackageToggle(999));
        buttonpest2.setOnClickListener(new PackageToggle(799));
        buttonpest3.setOnClickListener(new PackageToggle(1499));

        checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A sum of 0 means nothing is added, so the toast is shown instead.
                if(sum>0){
                    // The answer lists the added packages, e.g. "General pest control: Rs 999@".
                    String answer = "";
                    // Entries are appended in button order, and each one ends with '@'.
                    if(isAdded(buttonpest1)) answer = answer + pest1.getText().toString() + "@";
                    if(isAdded(buttonpest2)) answer = answer + pest2.getText().toString() + "@";
                    if(isAdded(buttonpest3)) answer = answer + pest3.getText().toString() + "@";
                    // QuestionAnswer reads these static fields when QstAns runs, so all three must
                    // be set before the call. The send is asynchronous and checkout does not wait
                    // for it; a failure only shows a toast.
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = pestQuestion.getText().toString();
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();

                    SharedPreferences.Editor editor1 = getSharedPreferences("price", MODE_PRIVATE).edit();
                    // The total is stored as an int under the key "price".
                    editor1.putInt("price",sum);
                    editor1.commit();

                    String loginstatus = getSharedPreferences("login", MODE_PRIVATE).getString("email", null);
                    // No stored email means no one is logged in, so the user goes to Login first.
                    if(loginstatus==null){
                        startActivity(new Intent(PestControl.this,Login.class));
                        // finish removes this screen, so back from the next screen does not return
                        // to the package list.
                        finish();
                    }else {
                        startActivity(new Intent(PestControl.this,ServicesSchedule.class));
                        finish();
                    }
                }else {
                    Toast.makeText(PestControl.this,"Please select atleast one package",Toast.LENGTH_SHORT).show();
                }
            }
        });

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From the intro the arrow leaves the activity; from the package layout it returns
                // to the intro.
                if (pestcontrol.getVisibility() == View.VISIBLE)
                    finish();
                if (pest_service.getVisibility() == View.VISIBLE) {
                    pest_service.setVisibility(View.GONE);
                    pestcontrol.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // selected background color means the package is already added
    boolean isAdded(TextView button) {
        Drawable buttonBackground = button.getBackground();
        // The added state lives only in the button's background. A background that is not a
        // ColorDrawable, or has any other color, counts as not added.
        return buttonBackground instanceof ColorDrawable && ((ColorDrawable) buttonBackground).getColor()==-16756020;
    }

    /**
     * Toggles one package button between Add and Added and moves its price into or out of sum.
     */
    class PackageToggle implements View.OnClickListener {
        int price;

        PackageToggle(int price) {
            this.price = price;
        }

        @Override
        public void onClick(View v) {
            TextView button = (TextView) v;
            // Removing subtracts the price and adding puts it back, so repeated taps return sum to
            // its earlier value.
            if(isAdded(button)){
                button.setText("Add");
                button.setBackground(getResources().getDrawable(R.drawable.textbox));
                button.setTextColor(getResources().getColor(R.color.blue));
                sum=sum-price;
            }else{
                button.setText("Added");
                button.setBackground(getResources().getDrawable(R.color.btn_blue));
                button.setTextColor(getResources().getColor(android.R.color.white));
                sum=sum+price;
            }
            // The label shows the new total, for example "Rs .999" after adding only the first
            // package.
            pestcost.setText("Rs ."+sum);
        }
    }
}
