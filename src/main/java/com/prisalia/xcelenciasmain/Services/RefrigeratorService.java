/*
 * Runs a four-step refrigerator service questionnaire inside one activity by switching which
 * layout section is visible: an intro, a brand choice, a refrigerator type and the service needed.
 * The get-started button loads a saved order id or creates and saves a new one. Each Next button
 * checks that an option is picked, puts the prompt text, the chosen label and that order id into
 * QuestionAnswer's static fields, calls QstAns and shows the next section. The last step also
 * saves a fixed price and opens either login or scheduling, depending on whether a login email is
 * saved. The back arrow walks the sections in reverse.
 */
package com.prisalia.xcelenciasmain.Services;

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

public class RefrigeratorService extends AppCompatActivity {
    ImageView backarrow;
    /**
     * The handlers move between steps by hiding one of these sections and showing another, and the
     * back arrow works out the current step from which section is visible.
     */
    RelativeLayout refirgeratorMain, ref_type, refrige, serviceNeed;

    TextView bnext,brand, started, typenext,typeques,nextService,servicerepair;
    AppCompatRadioButton lg, samsung, whirlpool, godrej, panasonic, hitachi, sharp, sanyo, haier, electrolux, others, idk;
    /**
     * question and answer are overwritten at every step just before they go to QuestionAnswer;
     * orderid is filled only by the get-started handler, so each later step passes the value set
     * there.
     */
    String question, answer, orderid;
    AppCompatRadioButton singledoor, doubledoor, tripledoor, side;
    AppCompatRadioButton repair;
    RadioGroup need;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_refrigerator);
        backarrow=findViewById(R.id.backarrow);
        refrige=findViewById(R.id.refrigrator);
        started=findViewById(R.id.getstarted);
        refirgeratorMain=findViewById(R.id.refrigrator_main);
        bnext=findViewById(R.id.bnext);
        brand=findViewById(R.id.brand);
        lg=findViewById(R.id.lg);
        samsung=findViewById(R.id.samsung);
        whirlpool=findViewById(R.id.whirlpool);
        godrej=findViewById(R.id.godrej);
        panasonic=findViewById(R.id.panasonic);
        hitachi=findViewById(R.id.hitachi);
        sharp=findViewById(R.id.sharp);
        sanyo=findViewById(R.id.sanyo);
        haier=findViewById(R.id.haier);
        electrolux=findViewById(R.id.electrolux);
        others=findViewById(R.id.others);
        idk=findViewById(R.id.idk);
        ref_type=findViewById(R.id.refrigrator_type);
        typenext=findViewById(R.id.next);
        typeques=findViewById(R.id.type);
        singledoor=findViewById(R.id.single);
        doubledoor=findViewById(R.id.doubledoor);
        tripledoor=findViewById(R.id.triple);
        side=findViewById(R.id.side);
        serviceNeed=findViewById(R.id.service_need);
        nextService=findViewById(R.id.next_service);
        servicerepair=findViewById(R.id.need);
        repair=findViewById(R.id.text_repair);

        // The intro section is shown on start; the other sections keep the visibility the layout
        // gives them until a handler changes it.
        refrige.setVisibility(View.VISIBLE);
        started.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refrige.setVisibility(View.GONE);
                refirgeratorMain.setVisibility(View.VISIBLE);

                // The id is kept in the order_id preferences under the key order, so once created
                // it is reused on later visits instead of being made again.
                SharedPreferences getorderid=getSharedPreferences("order_id",MODE_PRIVATE);
                orderid = getorderid.getString("order", null);
                if(TextUtils.isEmpty(orderid)){
                    Random rand = new Random();
                    int minrange = 10000000;
                    // nextInt(90000000) returns 0 to 89999999, and adding 10000000 gives 10000000
                    // to 99999999, so the number always has eight digits.
                    int randomNum = rand.nextInt(90000000) + minrange;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    // The id is the eight-digit number, a dash, then the current time in the
                    // yyyy:MM:dd-HH:mm:ss pattern.
                    orderid=randomNum+"-"+currentDateandTime;
                    SharedPreferences orderID = getSharedPreferences("order_id",MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();
                    editor.putString("order", orderid);
                    // commit writes synchronously, so the id is saved before this click handler
                    // returns.
                    editor.commit();
                }
            }
        });
        bnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question = brand.getText().toString();
                // Next is refused with a toast unless at least one brand button is checked.
                if (!lg.isChecked() && !samsung.isChecked() && !whirlpool.isChecked() && !godrej.isChecked() && !panasonic.isChecked() && !hitachi.isChecked() && !sharp.isChecked() && !sanyo.isChecked() && !haier.isChecked() && !electrolux.isChecked() && !others.isChecked() && !idk.isChecked()) {
                    Toast.makeText(RefrigeratorService.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                } else {
                    // Each checked button overwrites answer in turn, so if more than one were
                    // checked the last one tested wins: with lg and idk both checked, answer ends
                    // as the idk label.
                    if (lg.isChecked()) {
                        answer = lg.getText().toString();
                    }
                    if (samsung.isChecked()) {
                        answer = samsung.getText().toString();
                    }
                    if (whirlpool.isChecked()) {
                        answer = whirlpool.getText().toString();
                    }
                    if (godrej.isChecked()) {
                        answer = godrej.getText().toString();
                    }
                    if (panasonic.isChecked()) {
                        answer = panasonic.getText().toString();
                    }
                    if (hitachi.isChecked()) {
                        answer = hitachi.getText().toString();
                    }
                    if (sharp.isChecked()) {
                        answer = sharp.getText().toString();
                    }
                    if (sanyo.isChecked()) {
                        answer = sanyo.getText().toString();
                    }
                    if (haier.isChecked()) {
                        answer = haier.getText().toString();
                    }
                    if (electrolux.isChecked()) {
                        answer = electrolux.getText().toString();
                    }
                    if (others.isChecked()) {
                        answer = others.getText().toString();
                    }
                    if (idk.isChecked()) {
                        answer = idk.getText().toString();
                    }
                    // The prompt's displayed text, not a fixed key, is sent as the question. All
                    // three static fields are set right before QstAns, which takes no arguments.
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                    refirgeratorMain.setVisibility(View.GONE);
                    ref_type.setVisibility(View.VISIBLE);
                }
            }
        });

        typenext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question = typeques.getText().toString();
                // Same rule as the brand step: at least one door type must be checked before
                // moving on.
                if (!singledoor.isChecked() && !doubledoor.isChecked() && !tripledoor.isChecked() && !side.isChecked()) {
                    Toast.makeText(RefrigeratorService.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                } else {
                    // As with brands, the last checked button tested decides answer.
                    if (singledoor.isChecked()) {
                        answer = singledoor.getText().toString();
                    }
                    if (doubledoor.isChecked()) {
                        answer = doubledoor.getText().toString();
                    }
                    if (tripledoor.isChecked()) {
                        answer = tripledoor.getText().toString();
                    }
                    if (side.isChecked()) {
                        answer = side.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                    ref_type.setVisibility(View.GONE);
                    serviceNeed.setVisibility(View.VISIBLE);
                }
            }
        });

        nextService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question = servicerepair.getText().toString();
                // Repair is the only option tested here; if it is unchecked, only the toast is
                // shown and nothing is recorded or saved.
                if (repair.isChecked()) {
                    answer = repair.getText().toString();
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();

                    SharedPreferences priceSharedPreferences = getSharedPreferences("price", MODE_PRIVATE);
                    SharedPreferences.Editor edit = priceSharedPreferences.edit();
                    // The price for this service is fixed at 249 and saved under the key price in
                    // the price preferences.
                    edit.putInt("price",249);
                    edit.commit();

                    SharedPreferences preferences = getSharedPreferences("login", MODE_PRIVATE);
                    // A saved email in the login preferences is taken as being logged in; if it is
                    // missing, the user is sent to Login instead of ServicesSchedule.
                    String loginstatus = preferences.getString("email", null);

                    if (loginstatus == null) {
                        Intent intent = new Intent(RefrigeratorService.this, Login.class);
                        startActivity(intent);
                        // finish runs in both branches, so this questionnaire is removed from the
                        // back stack once the flow moves on.
                        finish();
                    } else {
                        startActivity(new Intent(RefrigeratorService.this, ServicesSchedule.class));
                        finish();
                    }
                } else {
                    Toast.makeText(RefrigeratorService.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Back moves one section earlier, or closes the activity when the intro is showing.
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in forward order, so a section shown by one branch has already
                // been tested and is not stepped back again in the same click; from the service
                // step the arrow lands on the type step and goes no further.
                if (refrige.getVisibility() == View.VISIBLE) {

                    finish();
                }
                if (refirgeratorMain.getVisibility() == View.VISIBLE) {
                    refrige.setVisibility(View.VISIBLE);
                    refirgeratorMain.setVisibility(View.GONE);
                }
                if (ref_type.getVisibility() == View.VISIBLE) {
                    ref_type.setVisibility(View.GONE);
                    refirgeratorMain.setVisibility(View.VISIBLE);
                }
                if (serviceNeed.getVisibility() == View.VISIBLE) {
                    serviceNeed.setVisibility(View.GONE);
                    ref_type.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
