/*
 * Runs a two-panel laundry request: an intro panel whose start button shows a choice of folds,
 * iron and quilts, then a next button that records the choice and moves on. The start button reads
 * the shared order ID from the "order_id" preferences, or builds one in the same
 * eight-digits-plus-time form used by the other service screens. The next button stores a price of
 * 249, then opens Login or ServicesSchedule depending on whether a login email is stored. It also
 * passes orderid, question and answer to QuestionAnswer. The back arrow returns from the choice
 * panel to the intro, or closes the screen from the intro.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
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

public class Laundry  extends AppCompatActivity {

    ImageView backarrow;
    RelativeLayout laundry,laundryservice;
    TextView getstarted,nextservice;

    AppCompatCheckBox folds,iron,quilts;

    TextView servicequestion;
    String question,answer;

    /**
     * Filled by the start button and sent by the next button, so the start step must run before
     * next.
     */
    String orderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_laundry);

        backarrow = findViewById(R.id.backarrow);

        laundry = findViewById(R.id.Laundry);
        getstarted = findViewById(R.id.getstarted);

        laundryservice = findViewById(R.id.laundryservice);
        servicequestion = findViewById(R.id.laundryquestion);

        nextservice = findViewById(R.id.nextlaundry);
        folds = findViewById(R.id.folds);
        iron = findViewById(R.id.iron);
        quilts = findViewById(R.id.quilts);

        laundry.setVisibility(View.VISIBLE);

        getstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GONE rather than INVISIBLE, so the intro takes up no space while the choice
                // panel shows.
                laundry.setVisibility(View.GONE);
                laundryservice.setVisibility(View.VISIBLE);


                SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
                orderid = getorderid.getString("order", null);

                // A stored, non-empty ID is kept; only when none exists is a new one built and
                // committed.
                if (TextUtils.isEmpty(orderid)) {

                    Random rand = new Random();
                    int minrange = 10000000;
                    // This gives 10000000 to 99999999, so the prefix is always eight digits.
                    int randomNum = rand.nextInt(90000000) + minrange;

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());

                    orderid = randomNum + "-" + currentDateandTime;

                    SharedPreferences orderID = getSharedPreferences("order_id", MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();

                    editor.putString("order", orderid);

                    editor.commit();
                }
            }
        });

        nextservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question = servicequestion.getText().toString();

                // At least one option must be ticked; otherwise a toast asks for a choice, and
                // nothing is recorded or opened.
                if (folds.isChecked() || iron.isChecked() || quilts.isChecked()){

                    if (folds.isChecked()){
                        answer = folds.getText().toString();
                    }

                    if (iron.isChecked()){
                        answer = iron.getText().toString();
                    }

                    if (quilts.isChecked()){
                        answer = quilts.getText().toString();
                    }

                    SharedPreferences price = getSharedPreferences("price", MODE_PRIVATE);

                    SharedPreferences.Editor edit = price.edit();

                    // A fixed price of 249 under the key "price", written synchronously by
                    // commit().
                    edit.putInt("price",249);

                    edit.commit();

                    SharedPreferences spf = getSharedPreferences("login", MODE_PRIVATE);
                    String loginstatus = spf.getString("email", null);

                    // With no stored email the user is sent to Login first; with one, the schedule
                    // screen opens directly.
                    if (loginstatus == null) {
                        Intent intent = new Intent(Laundry.this, Login.class);
                        startActivity(intent);
                        finish();


                    } else {
                        startActivity(new Intent(Laundry.this, ServicesSchedule.class));
                        finish();
                    }

                    // finish() does not end this method, so these lines still run after the next
                    // screen is started, and the answer is still recorded.
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;

                    QuestionAnswer.QstAns();

                }else {
                    Toast.makeText(Laundry.this,"Please select atleast one option",Toast.LENGTH_SHORT).show();
                }


            }
        });

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the intro is showing, back closes the screen; if the choice panel is showing,
                // it is hidden and the intro returns.
                if (laundry.getVisibility()==View.VISIBLE){
                    finish();
                }
                if (laundryservice.getVisibility()==View.VISIBLE){
                    laundryservice.setVisibility(View.GONE);
                    laundry.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
