/*
 * Runs a two-panel laptop repair request: an intro panel whose start button reveals a checklist of
 * faults, then a next button that records the ticked faults and moves on. Starting reads the order
 * ID from the "order_id" preferences, or creates and stores one there, so later steps and the
 * other service screens reuse the same ID. The next button joins the ticked labels and hands
 * orderid, question and answer to QuestionAnswer. It then stores a price of 249 and opens Login or
 * ServicesSchedule, depending on whether a login email is stored. The back arrow returns from the
 * checklist to the intro, or closes the screen from the intro.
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

public class LaptopServices  extends AppCompatActivity {

    RelativeLayout lap;
    TextView started;
    /**
     * Set only by the start button handler, and the next button sends it as it stands, so the
     * start step has to run first.
     */
    String orderid;

    RelativeLayout wtlaptop,lapreapair;

    TextView lap_quest,nextlaptop;
    AppCompatCheckBox battery,hd,key,speaker,mboard,os,trackpad,screen,other;

    String question,answer;

    ImageView backarrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_laptop);
        lap = findViewById(R.id.laptop);
        started = findViewById(R.id.getstarted);
        wtlaptop = findViewById(R.id.relativewaterLaptop);

        lapreapair = findViewById(R.id.laptop_repair);
        lap_quest = findViewById(R.id.lap_quest);
        nextlaptop = findViewById(R.id.nextlaptop);
        battery = findViewById(R.id.battery);
        hd = findViewById(R.id.hd);
        key = findViewById(R.id.key);
        speaker = findViewById(R.id.speaker);
        mboard = findViewById(R.id.mboard);
        os = findViewById(R.id.os);
        trackpad = findViewById(R.id.trackpad);
        screen = findViewById(R.id.screen);
        other = findViewById(R.id.other);

        backarrow = findViewById(R.id.backarrow);

        // The screen opens on the intro panel; only the start button brings in the checklist.
        lap.setVisibility(View.VISIBLE);

        started.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lap.setVisibility(View.INVISIBLE);
                lapreapair.setVisibility(View.VISIBLE);


                // A stored order ID is reused so that every request in the session is filed under
                // one ID; only a missing or empty value leads to a new one.
                SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
                orderid = getorderid.getString("order", null);

                if (TextUtils.isEmpty(orderid)) {

                    Random rand = new Random();
                    int minrange = 10000000;
                    // nextInt(90000000) gives 0 to 89999999, so adding 10000000 yields 10000000 to
                    // 99999999, which is always eight digits.
                    int randomNum = rand.nextInt(90000000) + minrange;

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());

                    // The ID is eight digits, a hyphen, then the current time in the form
                    // yyyy:MM:dd-HH:mm:ss.
                    orderid = randomNum + "-" + currentDateandTime;

                    SharedPreferences orderID = getSharedPreferences("order_id", MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();

                    editor.putString("order", orderid);

                    // commit() writes synchronously, so the ID is in storage before any later step
                    // reads it.
                    editor.commit();
                }

            }
        });

        nextlaptop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                question = lap_quest.getText().toString();

                // The join below needs at least one ticked box: with none, answer would stay empty
                // and substring(1) would throw, so this check comes first and shows a toast
                // instead.
                if (battery.isChecked() || hd.isChecked() || key.isChecked() || speaker.isChecked() || mboard.isChecked() || os.isChecked() ||trackpad.isChecked() || screen.isChecked() || other.isChecked()){

                    // Each ticked box adds "@" and its label, and the leading "@" is dropped, so
                    // battery and screen give "Battery@Screen".
                    answer = "";
                    if (battery.isChecked()){
                        answer += "@" + battery.getText().toString();
                    }

                    if (hd.isChecked()){
                        answer += "@" + hd.getText().toString();
                    }

                    if (key.isChecked()){
                        answer += "@" + key.getText().toString();
                    }

                    if (speaker.isChecked()){
                        answer += "@" + speaker.getText().toString();
                    }

                    if (mboard.isChecked()){
                        answer += "@" + mboard.getText().toString();
                    }

                    if (os.isChecked()){
                        answer += "@" + os.getText().toString();
                    }

                    if (trackpad.isChecked()){
                        answer += "@" + trackpad.getText().toString();
                    }

                    if (screen.isChecked()){
                        answer += "@" + screen.getText().toString();
                    }

                    if (other.isChecked()){
                        answer += "@" + other.getText().toString();
                    }
                    answer = answer.substring(1);

                    // QstAns() takes no arguments, so the three static fields are set first to
                    // hand it this step's data.
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;

                    QuestionAnswer.QstAns();

                    SharedPreferences price = getSharedPreferences("price", MODE_PRIVATE);

                    SharedPreferences.Editor edit = price.edit();

                    // The price is a fixed 249, stored under the key "price" in the "price"
                    // preferences.
                    edit.putInt("price",249);

                    edit.commit();

                    SharedPreferences spf = getSharedPreferences("login", MODE_PRIVATE);
                    String loginstatus = spf.getString("email", null);

                    // A null stored email sends the user to Login; otherwise ServicesSchedule
                    // opens directly, and finish() closes this screen in both cases.
                    if (loginstatus == null) {
                        Intent intent = new Intent(LaptopServices.this, Login.class);
                        startActivity(intent);
                        finish();


                    } else {
                        startActivity(new Intent(LaptopServices.this, ServicesSchedule.class));
                        finish();
                    }
                }else {
                    Toast.makeText(LaptopServices.this,"Please select atleast one option",Toast.LENGTH_SHORT).show();
                }

            }
        });

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the intro is showing, back closes the screen; if the checklist is showing,
                // the checklist is hidden and the intro shown again.
                if (lap.getVisibility()==View.VISIBLE){
                    finish();
                }
                if (lapreapair.getVisibility()==View.VISIBLE){
                    lapreapair.setVisibility(View.GONE);
                    lap.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
