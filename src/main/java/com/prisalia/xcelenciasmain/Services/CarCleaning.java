/*
 * Runs a two-panel car cleaning booking: an intro panel, then a car type choice that sets the
 * price. Pressing the start button swaps the panels and loads the shared order id from the
 * "order_id" preferences, creating and storing one if none is saved. The next button passes the
 * question, the chosen label and that order id to the static fields of QuestionAnswer. It then
 * saves the price under "price" and opens Login or ServicesSchedule, depending on whether a login
 * email is stored. The back arrow closes the activity from the intro panel and returns to the
 * intro from the choice panel.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class CarCleaning extends AppCompatActivity {
    ImageView backarrow;
    TextView started;
    RelativeLayout carcleaning,carrlt;
    TextView cartypenxt;
    RadioButton cartype1,cartyp2,cartype3,cartype4;
    /**
     * Only the start button handler fills orderid, and the next button on the choice panel relies
     * on it when it hands the id to QuestionAnswer.
     */
    String question,answer,orderid;
    /**
     * Price of the chosen car type, taken from fixed amounts in the next button handler and saved
     * as an int under "price". It stays 0 until a type is chosen.
     */
    int sum=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_carcleaning);
        started=(TextView)findViewById(R.id.getstarted);
        carcleaning=(RelativeLayout) findViewById(R.id.car_cleaning);
        carrlt=(RelativeLayout)findViewById(R.id.carrlt);
        cartypenxt=(TextView) findViewById(R.id.cartype_next);
        cartype1=(RadioButton)findViewById(R.id.cartype1);
        cartyp2=(RadioButton)findViewById(R.id.cartype2);
        cartype3=(RadioButton)findViewById(R.id.cartype3);
        cartype4=(RadioButton)findViewById(R.id.cartype4);
        backarrow=(ImageView) findViewById(R.id.backarrow);


        started.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                carcleaning.setVisibility(View.GONE);
                carrlt.setVisibility(View.VISIBLE);
                // Reading the stored id first keeps one order id across screens. A new id is made
                // only when the key is missing or empty.
                SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
                orderid = getorderid.getString("order", null);

                if (TextUtils.isEmpty(orderid)) {

                    // generate a 8 digit integer 10000000 <10*10^6 <100000000

                    Random rand = new Random();

                    int minrange = 10000000;
                    int range = 90000000;
                    // add to the min to get a number in the range 10^7 to 10^8
                    int randomNum = rand.nextInt(range) + minrange;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    // The id is the eight digits, a dash, then the local time in the pattern
                    // above, so two ids made in the same second differ only in the random part.
                    orderid = randomNum + "-" + currentDateandTime;

                    SharedPreferences Orderid = getSharedPreferences("order_id", MODE_PRIVATE);
                    SharedPreferences.Editor orderideditor= Orderid.edit();

                    orderideditor.putString("order",orderid);
                    // commit writes synchronously and returns only after the value is stored.
                    orderideditor.commit();
                }

            }
        });

        cartypenxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=((TextView) findViewById(R.id.cartype_txt)).getText().toString();

                // With no type checked, the handler only shows a toast and stays on the panel.
                if(cartype1.isChecked() || cartyp2.isChecked() || cartype3.isChecked()||cartype4.isChecked())
                {
                    // These are four independent ifs, so if more than one button were checked, the
                    // later one overwrites answer and sum. For example, cartype2 and cartype4
                    // together give 749.
                    if(cartype1.isChecked()){
                        answer=cartype1.getText().toString();
                        sum=349;
                    }
                    if(cartyp2.isChecked()){
                        answer=cartyp2.getText().toString();
                        sum=449;
                    }
                    if(cartype3.isChecked()){
                        answer=cartype3.getText().toString();
                        sum=549;
                    }
                    if(cartype4.isChecked()){
                        answer=cartype4.getText().toString();
                        sum=749;
                    }


                    // The three static fields are assigned before the no-argument QstAns() call,
                    // so the current order, question and answer are in place when it runs.
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();

                    SharedPreferences getprice = getSharedPreferences("price",MODE_PRIVATE);
                    SharedPreferences.Editor priceediotr= getprice.edit();
                    priceediotr.putInt("price",sum);
                    priceediotr.commit();

                    SharedPreferences getdata = getSharedPreferences("login",MODE_PRIVATE);
                    // A missing "email" entry counts as logged out. Both branches finish this
                    // activity after starting the next one.
                    String loginstatus = getdata.getString("email",null);

                    if(loginstatus==null)
                    {
                        final Intent intent = new Intent(CarCleaning.this,Login.class);
                        startActivity(intent);
                        finish();
                    }
                    else {
                        startActivity(new Intent(CarCleaning.this,ServicesSchedule.class));
                        finish();
                    }

                }
                else
                {
                    Toast.makeText(CarCleaning.this,"Please select atleast one option",Toast.LENGTH_SHORT).show();

                }
            }
        });

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both checks run on one press. From the intro panel the activity finishes, and
                // from the choice panel the two panels swap back.
                if(carcleaning.getVisibility()==View.VISIBLE){
                    finish();
                }
                if(carrlt.getVisibility()==View.VISIBLE){
                    carrlt.setVisibility(View.GONE);
                    carcleaning.setVisibility(View.VISIBLE);

                }
            }
        });
    }
}
