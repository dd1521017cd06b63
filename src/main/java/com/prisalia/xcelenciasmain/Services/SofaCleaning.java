/*
 * Runs a two-screen sofa-cleaning order: an intro panel gives way to a panel where three packages
 * can each be toggled in or out, with a running total shown in sofacost. Each toggle changes sum
 * and that package's question and answer strings together, so the three stay in step. Checkout
 * reuses or creates a stored order id and joins the selected strings. It passes them to
 * QuestionAnswer and saves the total under the "price" preferences. It then opens the login screen
 * or the scheduling screen, depending on whether a login email is stored.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Context;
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

public class SofaCleaning extends AppCompatActivity {

    RelativeLayout sofa_cleaning, sofa_service;
    TextView started, buttonsofa1, buttonasofa2, checkout, sofacost,buttonsofa3,
            sofa1,sofa2,sofa3,rs1,rs2,rs3;
    ImageView backarrow;
    /**
     * Running total of the selected packages. It rises and falls by each package's price, starts
     * at 0, and must be above 0 for checkout to proceed.
     */
    int sum = 0;
    /**
     * The per-package strings start empty, so a package that is not selected adds nothing when
     * they are concatenated at checkout; orderid, question and answer are only filled at checkout.
     */
    String ques1="",ques2="", ques3="", orderid, question, answer, ans1="", ans2="", ans3="";
    /**
     * Each price stays 0 until its button is first clicked, which sets it to 299.
     */
    int price1 = 0,price2 = 0,price3 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_sofacleaning);

        sofa_cleaning = (RelativeLayout) findViewById(R.id.sofa_cleaning);
        sofa_service = (RelativeLayout) findViewById(R.id.sofa_service);
        started = (TextView) findViewById(R.id.getstarted);
        buttonsofa1 = (TextView) findViewById(R.id.buttonsofa1);
        buttonasofa2 = (TextView) findViewById(R.id.buttonasofa2);
        checkout = (TextView) findViewById(R.id.checkout);
        // The total is shown in the view with id started, while the field named started holds the
        // getstarted view.
        sofacost = (TextView) findViewById(R.id.started);
        backarrow = (ImageView) findViewById(R.id.backarrow);
        buttonsofa3 = (TextView) findViewById(R.id.buttonsofa3);
        sofa1 = (TextView) findViewById(R.id.sofa1);
        sofa2 = (TextView) findViewById(R.id.sofa2);
        sofa3 = (TextView) findViewById(R.id.sofa3);
        rs1 = (TextView) findViewById(R.id.rs1);
        rs2 = (TextView) findViewById(R.id.rs2);
        rs3 = (TextView) findViewById(R.id.rs3);

        // Hides the intro panel and shows the package list; the back arrow reverses this.
        started.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sofa_cleaning.setVisibility(View.GONE);
                sofa_service.setVisibility(View.VISIBLE);
            }
        });

        buttonsofa1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable buttonBackground = buttonsofa1.getBackground();
                // The price is set on every click, so a removal subtracts the same amount the
                // earlier add put in.
                price1 = 299;
                // colorId stays 0 when the background is not a ColorDrawable, such as the textbox
                // drawable set on removal, and such a click takes the add branch.
                int colorId = 0;
                if (buttonBackground instanceof ColorDrawable) {
                    ColorDrawable colorDrawable = (ColorDrawable) buttonBackground;
                    colorId = colorDrawable.getColor();
                }
                // The button's background colour tells whether the package is already added
                if(colorId == -16756020)
                {
                    buttonsofa1.setText("Add");
                    buttonsofa1.setBackground(getResources().getDrawable(R.drawable.textbox));
                    buttonsofa1.setTextColor(getResources().getColor(R.color.blue));
                    // Example: with fabric and leather added, sum is 598; removing fabric brings
                    // it to 299.
                    sum = sum - price1;
                    sofacost.setText("Rs ." + sum );
                    sofacost.setBackground(getResources().getDrawable(R.color.light_gray));
                    sofacost.setTextColor(getResources().getColor(android.R.color.white));
                    // Clearing both strings drops this package from the text sent at checkout.
                    ques1="";
                    ans1 ="";
                } else {
                    buttonsofa1.setText("Added");
                    buttonsofa1.setBackground(getResources().getDrawable(R.color.btn_blue));
                    buttonsofa1.setTextColor(getResources().getColor(android.R.color.white));
                    sum = sum + price1;
                    sofacost.setText("Rs ." + sum);
                    sofacost.setBackground(getResources().getDrawable(R.color.light_gray));
                    sofacost.setTextColor(getResources().getColor(android.R.color.white));
                    // Each entry ends in "\n@", so fabric plus artificial leather join into
                    // "Fabric Sofa\n@Artificial Leather Sofa\n@".
                    ques1 ="Fabric Sofa\n@";
                    // Copies the current text of sofa1 and rs1 at the moment of adding, not at
                    // checkout.
                    ans1 = "Fabric Sofa:"+ sofa1.getText().toString()+"\nPrice:"+rs1.getText().toString()+"\n@";
                }
            }
        });

        buttonasofa2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable buttonBackground = buttonasofa2.getBackground();
                // Same toggle as the first package, for leather, driving price2, ques2 and ans2.
                price2 = 299;
                int colorId = 0;
                if (buttonBackground instanceof ColorDrawable) {
                    ColorDrawable colorDrawable = (ColorDrawable) buttonBackground;
                    colorId = colorDrawable.getColor();
                }
                // The button's background colour tells whether the package is already added
                if(colorId == -16756020)
                {
                    buttonasofa2.setText("Add");
                    buttonasofa2.setBackground(getResources().getDrawable(R.drawable.textbox));
                    buttonasofa2.setTextColor(getResources().getColor(R.color.blue));
                    sum = sum - price2;
                    sofacost.setText("Rs ." + sum );
                    sofacost.setBackground(getResources().getDrawable(R.color.light_gray));
                    sofacost.setTextColor(getResources().getColor(android.R.color.white));
                    ques2="";
                    ans2 = "";
                } else {
                    buttonasofa2.setText("Added");
                    buttonasofa2.setBackground(getResources().getDrawable(R.color.btn_blue));
                    buttonasofa2.setTextColor(getResources().getColor(android.R.color.white));
                    sum = sum + price2;
                    sofacost.setText("Rs ." + sum);
                    sofacost.setBackground(getResources().getDrawable(R.color.light_gray));
                    sofacost.setTextColor(getResources().getColor(android.R.color.white));
                    ques2="Leather Sofa\n@";
                    // Built from sofa2 and rs2 in the same "name:detail\nPrice:amount\n@" shape as
                    // the other packages.
                    ans2 = "Leather Sofa:"+ sofa2.getText().toString()+"\nPrice:"+rs2.getText().toString()+"\n@";
                }
            }
        });

        buttonsofa3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable buttonBackground = buttonsofa3.getBackground();
                // Same toggle again, for the artificial leather package and its own strings.
                price3 = 299;
                int colorId = 0;
                if (buttonBackground instanceof ColorDrawable) {
                    ColorDrawable colorDrawable = (ColorDrawable) buttonBackground;
                    colorId = colorDrawable.getColor();
                }
                // The button's background colour tells whether the package is already added
                if(colorId == -16756020)
                {
                    buttonsofa3.setText("Add");
                    buttonsofa3.setBackground(getResources().getDrawable(R.drawable.textbox));
                    buttonsofa3.setTextColor(getResources().getColor(R.color.blue));
                    sum = sum - price3;
                    sofacost.setText("Rs ." + sum );
                    sofacost.setBackground(getResources().getDrawable(R.color.light_gray));
                    sofacost.setTextColor(getResources().getColor(android.R.color.white));
                    ques3="";
                    ans3="";
                } else {
                    buttonsofa3.setText("Added");
                    buttonsofa3.setBackground(getResources().getDrawable(R.color.btn_blue));
                    buttonsofa3.setTextColor(getResources().getColor(android.R.color.white));
                    sum = sum + price3;
                    sofacost.setText("Rs ." + sum);
                    sofacost.setBackground(getResources().getDrawable(R.color.light_gray));
                    sofacost.setTextColor(getResources().getColor(android.R.color.white));
                    ques3 = "Artificial Leather Sofa\n@";
                    // Uses the same shape and "\n@" ending, so the three answers can be joined in
                    // any combination.
                    ans3 = "Artificial Leather Sofa:" + sofa3.getText().toString() + "\nPrice:" + rs3.getText().toString()+"\n@";
                }
            }
        });

        checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total is the only selection check: with nothing added, sum is 0 and only the
                // toast is shown.
                if(sum > 0) {
                    SharedPreferences getorderid = getSharedPreferences("order_id", Context.MODE_PRIVATE);
                    // An id already saved under "order_id" is reused, so it carries across the
                    // service screens that read the same preferences.
                    orderid = getorderid.getString("order", null);

                    if (TextUtils.isEmpty(orderid)) {
                        Random rand = new Random();
                        int min = 10000000;
                        int max = 99999999;
                        // nextInt(90000000) gives 0 to 89999999, and adding 10000000 makes an
                        // eight-digit number from 10000000 to 99999999.
                        int randomNum = rand.nextInt(max - min + 1) + min;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                        String currentDateandTime = sdf.format(new Date());
                        // The id is the random number, a hyphen, then the time in the
                        // "yyyy:MM:dd-HH:mm:ss" pattern.
                        orderid = randomNum + "-" + currentDateandTime;
                        SharedPreferences orderID = getSharedPreferences("order_id", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = orderID.edit();
                        editor.putString("order", orderid);
                        // commit writes synchronously, so the id is stored before the next screen
                        // opens.
                        editor.commit();
                    }

                    // The join order is always fabric, leather, then artificial leather, whatever
                    // order the buttons were clicked in.
                    question = ques1 + ques2 + ques3;
                    answer = ans1 + ans2 + ans3;

                    // QstAns takes no arguments, so the three static fields are assigned before it
                    // is called.
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();

                    SharedPreferences price = getSharedPreferences("price", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = price.edit();
                    // Overwrites any price saved earlier with this order's total.
                    edit.putInt("price", sum);
                    edit.commit();

                    SharedPreferences login = getSharedPreferences("login", Context.MODE_PRIVATE);
                    // A missing "email" entry in the "login" preferences is treated as not logged
                    // in.
                    String loginstatus = login.getString("email", null);
                    if (loginstatus == null) {
                        Intent intent = new Intent(SofaCleaning.this, Login.class);
                        startActivity(intent);
                        // finish removes this screen, so going back from the next screen does not
                        // return to the package list.
                        finish();
                    } else {
                        startActivity(new Intent(SofaCleaning.this, ServicesSchedule.class));
                        finish();
                    }
                }else{
                    Toast.makeText(SofaCleaning.this, "Please select atleast one package", Toast.LENGTH_SHORT).show();
                }
            }

        });

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From the intro the screen closes; from the package list it returns to the intro.
                if (sofa_cleaning.getVisibility() == View.VISIBLE)
                    finish();
                if (sofa_service.getVisibility() == View.VISIBLE) {
                    sofa_service.setVisibility(View.GONE);
                    sofa_cleaning.setVisibility(View.VISIBLE);
                }
            }
        });

    }
}
