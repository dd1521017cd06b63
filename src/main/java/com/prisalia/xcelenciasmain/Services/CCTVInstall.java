/*
 * Runs a CCTV service questionnaire on a single screen, showing one question panel at a time by
 * switching panel visibility. Tapping get-started makes sure a persistent order id exists. Each
 * later next button checks the input, records the panel's prompt and chosen answer, then hides its
 * panel and shows the next one. Answers are recorded by setting the static fields of
 * QuestionAnswer and calling QstAns. The service chosen first is kept in cctvvariable and decides
 * which later panels appear and where the back arrow returns. The final panel stores a price and
 * opens either the login screen or the scheduling screen, depending on whether a login email is
 * saved.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * Every panel and control is kept as a field, so the click listeners created once in onCreate all
 * read and change the same shared state.
 */
public class CCTVInstall extends AppCompatActivity {

    ImageView backarrow;
    /**
     * Question panels in flow order: intro, service type, camera service, camera count, brand or
     * budget, pricing, free text, install timing and final interest. The handlers hide the current
     * panel before showing another, and the back arrow relies on only one being visible.
     */
    RelativeLayout cctv, cctv_service, camera_service, camera_purchase,
            camera_bran, pricing, anything, soon_install, interest;
    /**
     * Answer buttons named by the panel they belong to; each next handler looks only at its own
     * panel's buttons.
     */
    AppCompatRadioButton cctv_service1, cctv_service2, cctv_service3,
            camera_service1, camera_service2, camera_service3,
            camera_purchase1, camera_purchase2, camera_purchase3, camera_purchase4,
            camera_purchase5, camera_purchase6, camera_brand1, camera_brand2,
            camera_brand3, soon_install1, soon_install2, soon_install3, soon_install4;
    /**
     * Prompt texts, whose current wording is sent as the question, plus the next buttons.
     * camera_purchase_txt and camera_brand_txt are rewritten by the service choice, so the
     * question recorded later follows that choice.
     */
    TextView getstarted, cctv_service_txt, cctv_next, camera_service_txt,
            camera_service_next, camera_purchase_txt, camerap_next, camera_brand_txt,
            camerabrand_next, pricing_next, anything_txt, anything_else, anything_next, soon_install_txt,
            soon_install_next, text, interest_next;
    /**
     * Shared by all handlers. orderid is loaded or created on get-started; question and answer are
     * overwritten by each handler just before being copied into QuestionAnswer.
     */
    String orderid, question, answer;
    /**
     * Service branch: "purchase", "repair", or empty for installation only. It starts empty, so
     * until a service is chosen the branch checks act as for installation.
     */
    String cctvvariable = "";
    /**
     * Yes/no toggle on the final panel, read only by interest_next.
     */
    Switch check_ans1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_cctv);

        backarrow = (ImageView) findViewById(R.id.backarrow);
        cctv = (RelativeLayout) findViewById(R.id.cctv);
        getstarted = (TextView) findViewById(R.id.getstarted);
        cctv_service = (RelativeLayout) findViewById(R.id.cctv_service);
        cctv_service_txt = (TextView) findViewById(R.id.cctv_service_txt);
        cctv_next = (TextView) findViewById(R.id.cctv_next);
        cctv_service1 = (AppCompatRadioButton) findViewById(R.id.cctv_service1);
        cctv_service2 = (AppCompatRadioButton) findViewById(R.id.cctv_service2);
        cctv_service3 = (AppCompatRadioButton) findViewById(R.id.cctv_service3);
        camera_service = (RelativeLayout) findViewById(R.id.camera_service);
        camera_service_txt = (TextView) findViewById(R.id.camera_service_txt);
        camera_service_next = (TextView) findViewById(R.id.cameraser_next);
        camera_service1 = (AppCompatRadioButton) findViewById(R.id.camera_service1);
        camera_service2 = (AppCompatRadioButton) findViewById(R.id.camera_service2);
        camera_service3 = (AppCompatRadioButton) findViewById(R.id.camera_service3);
        camera_purchase = (RelativeLayout) findViewById(R.id.camera_purchase);
        camera_purchase_txt = (TextView) findViewById(R.id.camera_purchase_txt);
        camerap_next = (TextView) findViewById(R.id.camerap_next);
        camera_purchase1 = (AppCompatRadioButton) findViewById(R.id.camera_purchase1);
        camera_purchase2 = (AppCompatRadioButton) findViewById(R.id.camera_purchase2);
        camera_purchase3 = (AppCompatRadioButton) findViewById(R.id.camera_purchase3);
        camera_purchase4 = (AppCompatRadioButton) findViewById(R.id.camera_purchase4);
        camera_purchase5 = (AppCompatRadioButton) findViewById(R.id.camera_purchase5);
        camera_purchase6 = (AppCompatRadioButton) findViewById(R.id.camera_purchase6);
        camera_bran = (RelativeLayout) findViewById(R.id.camera_bran);
        camera_brand_txt = (TextView) findViewById(R.id.camera_brand_txt);
        camerabrand_next = (TextView) findViewById(R.id.camerabrand_next);
        camera_brand1 = (AppCompatRadioButton) findViewById(R.id.camera_brand1);
        camera_brand2 = (AppCompatRadioButton) findViewById(R.id.camera_brand2);
        camera_brand3 = (AppCompatRadioButton) findViewById(R.id.camera_brand3);
        pricing = (RelativeLayout) findViewById(R.id.pricing);
        pricing_next = (TextView) findViewById(R.id.pricing_next);
        anything = (RelativeLayout) findViewById(R.id.anything);
        anything_txt = (TextView) findViewById(R.id.anything_txt);
        anything_else = (EditText) findViewById(R.id.anything_else);
        anything_next = (TextView) findViewById(R.id.anything_next);
        soon_install = (RelativeLayout) findViewById(R.id.soon_install);
        soon_install_txt = (TextView) findViewById(R.id.soon_install_txt);
        soon_install_next = (TextView) findViewById(R.id.soon_install_next);
        soon_install1 = (AppCompatRadioButton) findViewById(R.id.soon_install1);
        soon_install2 = (AppCompatRadioButton) findViewById(R.id.soon_install2);
        soon_install3 = (AppCompatRadioButton) findViewById(R.id.soon_install3);
        soon_install4 = (AppCompatRadioButton) findViewById(R.id.soon_install4);
        interest = (RelativeLayout) findViewById(R.id.interest);
        text = (TextView) findViewById(R.id.text);
        interest_next = (TextView) findViewById(R.id.interest_next);
        check_ans1 = (Switch) findViewById(R.id.check_ans1);

        // Only the intro panel is made visible here; the other panels start with whatever
        // visibility the layout gives them.
        cctv
                .setVisibility(View.VISIBLE);

        // Leaves the intro for the service-type question and makes sure an order id exists before
        // any answer is recorded.
        getstarted.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        cctv
                                .setVisibility(View.GONE);
                        cctv_service
                                .setVisibility(View.VISIBLE);
                        //-----------creating order id----------------------
                        SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
                        // Reuses an id saved on an earlier visit. A new one is built and saved
                        // only when none is stored or it is empty, so answers from this device
                        // share one id for as long as the key stays; this class never removes it.
                        orderid = getorderid
                                .getString("order", null);
                        if (TextUtils.isEmpty(orderid)) {
                            Random rand = new Random();
                            // nextInt(max) returns 0 to 89,999,999, and adding min shifts that to
                            // 10,000,000 through 99,999,999, so the random part always has eight
                            // digits.
                            int min = 10000000, max = 90000000;
                            int randomNum = rand.nextInt(max) + min;

                            // The pattern gives year:month:day-hour:minute:second in the device's
                            // default time zone, so the id is the eight-digit number, a dash, then
                            // that timestamp.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                            String currentDateandTime = sdf.format(new Date());

                            orderid = randomNum + "-" + currentDateandTime;

                            SharedPreferences orderID = getSharedPreferences("order_id", MODE_PRIVATE);
                            SharedPreferences.Editor editor = orderID.edit();
                            editor
                                    .putString("order", orderid);
                            // commit writes synchronously, so the id is stored before this handler
                            // returns and any later handler runs.
                            editor.commit();
                        }

                    }
                });

        // First question, the service type. It sets the branch and relabels the later count and
        // brand panels to match it.
        cctv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The prompt is read before validation, so a rejected tap still overwrites
                // question; only a tap that passes validation sends it.
                question = cctv_service_txt.getText().toString();
                if (!cctv_service1.isChecked() && !cctv_service2.isChecked() && !cctv_service3.isChecked()) {
                    Toast.makeText(CCTVInstall.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                } else {
                    cctv_service
                            .setVisibility(View.GONE);
                    camera_service
                            .setVisibility(View.VISIBLE);

                    // The three checks are separate ifs, so if more than one button were checked,
                    // the later block's answer, branch and labels would win. Purchase relabels the
                    // count and brand panels with price ranges and shows the third brand option.
                    if (cctv_service1.isChecked()) {
                        cctvvariable = "purchase";
                        answer = cctv_service1
                                .getText()
                                .toString();
                        camera_purchase_txt
                                .setText("How many Cameras would you like to purchase and install?");
                        camera_brand_txt
                                .setText("What type of Camera brand would you like to purchase and install? ");
                        camera_brand1
                                .setText("Budget brands (Rs. 10,800 - 64,800)");
                        camera_brand2
                                .setText("Most popular brand (Ex. CP Plus, Hikvision etc. ) ( Rs. 12,300 - 79,800 )");
                        camera_brand3
                                .setText("Best In Class ( Ex. Sony,Samsung etc ) (Rs. 13,800 - 1,04,800 )");
                        camera_brand3
                                .setVisibility(View.VISIBLE);
                    }
                    // Installation only clears the branch and turns the brand panel into a
                    // two-option budget question. It hides the third option so it is not offered.
                    if (cctv_service2.isChecked()) {
                        cctvvariable = "";
                        answer = cctv_service2
                                .getText()
                                .toString();
                        camera_purchase_txt
                                .setText("Number of Cameras to be Installed");
                        camera_brand_txt
                                .setText("What is your Budget");
                        camera_brand1
                                .setText("Basic Installation ( Rs. 500 - Rs. 600 per camera )");
                        camera_brand2
                                .setText("Installation with mobile setup,wire covering etc. ( Rs. 600 - Rs. 800 per camera )");
                        camera_brand3
                                .setVisibility(View.GONE);
                    }
                    // Repair changes only the count prompt. The brand panel keeps whatever labels
                    // it had, because camerap_next skips that panel for this branch.
                    if (cctv_service3.isChecked()) {
                        cctvvariable = "repair";
                        answer = cctv_service3
                                .getText()
                                .toString();
                        camera_purchase_txt
                                .setText("Number of Cameras to be repaired");
                    }

                    // The static fields are filled before QstAns is called, so the call sees this
                    // panel's order id, question and answer together.
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();

                }
            }
        });

        // Second question, the camera service. It always moves on to the camera count panel,
        // whatever the branch.
        camera_service_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question = camera_service_txt.getText().toString();
                if (!camera_service1.isChecked() && !camera_service2.isChecked() && !camera_service3.isChecked()) {
                    Toast.makeText(CCTVInstall.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                } else {

                    camera_service
                            .setVisibility(View.GONE);
                    camera_purchase
                            .setVisibility(View.VISIBLE);

                    // As in every panel, if more than one button were checked, the last checked
                    // one in this order becomes the answer.
                    if (camera_service1.isChecked()) {
                        answer = camera_service1
                                .getText()
                                .toString();
                    }
                    if (camera_service2.isChecked()) {
                        answer = camera_service2
                                .getText()
                                .toString();
                    }
                    if (camera_service3.isChecked()) {
                        answer = camera_service3
                                .getText()
                                .toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                }
            }
        });

        // Camera count question; its prompt wording depends on the branch chosen earlier.
        camerap_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question = camera_purchase_txt.getText().toString();
                if (!camera_purchase1.isChecked() && !camera_purchase2.isChecked() && !camera_purchase3.isChecked() && !camera_purchase4.isChecked() && !camera_purchase5.isChecked() && !camera_purchase6.isChecked()) {
                    Toast.makeText(CCTVInstall.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                } else {
                    camera_purchase
                            .setVisibility(View.GONE);

                    // Repair skips brand, pricing, free text and timing and goes straight to the
                    // final panel. Purchase and installation go on to the brand or budget panel.
                    if (cctvvariable.equals("repair")) {
                        interest
                                .setVisibility(View.VISIBLE);
                    } else {
                        camera_bran
                                .setVisibility(View.VISIBLE);
                    }

                    if (camera_purchase1.isChecked()) {
                        answer = camera_purchase1
                                .getText()
                                .toString();
                    }
                    if (camera_purchase2.isChecked()) {
                        answer = camera_purchase2
                                .getText()
                                .toString();
                    }
                    if (camera_purchase3.isChecked()) {
                        answer = camera_purchase3
                                .getText()
                                .toString();
                    }
                    if (camera_purchase4.isChecked()) {
                        answer = camera_purchase4
                                .getText()
                                .toString();
                    }
                    if (camera_purchase5.isChecked()) {
                        answer = camera_purchase5
                                .getText()
                                .toString();
                    }
                    if (camera_purchase6.isChecked()) {
                        answer = camera_purchase6
                                .getText()
                                .toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                }
            }
        });

        // Brand question for purchase, or budget question for installation only, depending on the
        // labels set by cctv_next.
        camerabrand_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question = camera_brand_txt
                        .getText()
                        .toString();
                if (!camera_brand1.isChecked() && !camera_brand2.isChecked() && !camera_brand3.isChecked()) {
                    Toast.makeText(CCTVInstall.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                } else {
                    camera_bran
                            .setVisibility(View.GONE);

                    // Only purchase shows the pricing panel; installation only goes straight to
                    // the free-text panel. Repair never reaches this handler.
                    if (cctvvariable.equals("purchase")) {
                        pricing
                                .setVisibility(View.VISIBLE);
                    } else {
                        anything
                                .setVisibility(View.VISIBLE);
                    }

                    if (camera_brand1.isChecked()) {
                        answer = camera_brand1
                                .getText()
                                .toString();
                    }
                    if (camera_brand2.isChecked()) {
                        answer = camera_brand2
                                .getText()
                                .toString();
                    }
                    if (camera_brand3.isChecked()) {
                        answer = camera_brand3
                                .getText()
                                .toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                }
            }
        });

        // The pricing panel has no answer to record, so it only moves on.
        pricing_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pricing
                        .setVisibility(View.GONE);
                anything
                        .setVisibility(View.VISIBLE);
            }
        });

        // Optional free-text question, moved past whether or not anything was typed.
        anything_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Advances before reading the text, so an empty field never blocks the user.
                anything
                        .setVisibility(View.GONE);
                soon_install
                        .setVisibility(View.VISIBLE);

                question = anything_txt
                        .getText()
                        .toString();
                // Only non-empty text is recorded. An empty field sends nothing, so this question
                // can be absent from the order's recorded answers.
                if (!anything_else.getText().toString().isEmpty()) {
                    answer = anything_else
                            .getText()
                            .toString();

                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                }
            }
        });

        // Timing question; it leads to the final panel for purchase and installation.
        soon_install_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question = soon_install_txt.getText().toString();
                if (!soon_install1.isChecked() && !soon_install2.isChecked() && !soon_install3.isChecked() && !soon_install4.isChecked()) {
                    Toast.makeText(CCTVInstall.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                } else {
                    soon_install
                            .setVisibility(View.GONE);
                    interest
                            .setVisibility(View.VISIBLE);

                    if (soon_install1.isChecked()) {
                        answer = soon_install1
                                .getText()
                                .toString();
                    }
                    if (soon_install2.isChecked()) {
                        answer = soon_install2
                                .getText()
                                .toString();
                    }
                    if (soon_install3.isChecked()) {
                        answer = soon_install3
                                .getText()
                                .toString();
                    }
                    if (soon_install4.isChecked()) {
                        answer = soon_install4
                                .getText()
                                .toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                }
            }
        });

        // Final question. It records the toggle, stores a price and leaves the questionnaire for
        // login or scheduling.
        interest_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question = text.getText().toString();
                // The switch always yields a value, so this panel needs no validation; unchecked
                // is recorded as "no".
                if (check_ans1.isChecked()) {
                    answer = "yes";
                } else {
                    answer = "no";
                }

                QuestionAnswer.orderid = orderid;
                QuestionAnswer.question = question;
                QuestionAnswer.answer = answer;
                QuestionAnswer.QstAns();

                // Saves a fixed 249 under "price" for a later screen to read; the value does not
                // depend on any answer given here.
                SharedPreferences price = getSharedPreferences("price", MODE_PRIVATE);
                SharedPreferences.Editor edit = price
                        .edit();
                edit
                        .putInt("price", 249);
                edit.commit();

                // A missing email under "login" sends the user to Login, otherwise to
                // ServicesSchedule. finish in both branches removes this questionnaire from the
                // back stack.
                SharedPreferences getid = getSharedPreferences("login", MODE_PRIVATE);
                String loginstatus = getid
                        .getString("email", null);
                if (loginstatus == null) {
                    Intent intent = new Intent(CCTVInstall.this, Login.class);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(CCTVInstall.this, ServicesSchedule.class));
                    finish();
                }
            }
        });

        // Steps back one panel, or closes the screen from the intro.
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in flow order, and each block only ever reveals an earlier panel,
                // which was already checked. So one tap moves back exactly one step, never
                // several. Answers already sent are left as they are.
                if (cctv.getVisibility() == View.VISIBLE) {
                    finish();
                }
                if (cctv_service.getVisibility() == View.VISIBLE) {
                    cctv_service
                            .setVisibility(View.GONE);
                    cctv
                            .setVisibility(View.VISIBLE);
                }
                if (camera_service.getVisibility() == View.VISIBLE) {
                    camera_service
                            .setVisibility(View.GONE);
                    cctv_service
                            .setVisibility(View.VISIBLE);
                }
                if (camera_purchase.getVisibility() == View.VISIBLE) {
                    camera_purchase
                            .setVisibility(View.GONE);
                    camera_service
                            .setVisibility(View.VISIBLE);
                }
                if (camera_bran.getVisibility() == View.VISIBLE) {
                    camera_bran
                            .setVisibility(View.GONE);
                    camera_purchase
                            .setVisibility(View.VISIBLE);
                }
                if (pricing.getVisibility() == View.VISIBLE) {
                    pricing
                            .setVisibility(View.GONE);
                    camera_bran
                            .setVisibility(View.VISIBLE);
                }
                if (anything.getVisibility() == View.VISIBLE) {
                    anything
                            .setVisibility(View.GONE);
                    // Goes back along the branch taken forward: purchase came from pricing,
                    // installation only from the budget panel.
                    if (cctvvariable.equals("purchase")) {
                        pricing
                                .setVisibility(View.VISIBLE);
                    } else {
                        camera_bran
                                .setVisibility(View.VISIBLE);
                    }
                }
                if (soon_install.getVisibility() == View.VISIBLE) {
                    soon_install
                            .setVisibility(View.GONE);
                    anything
                            .setVisibility(View.VISIBLE);
                }
                if (interest.getVisibility() == View.VISIBLE) {
                    interest
                            .setVisibility(View.GONE);
                    // Repair reached the final panel straight from the count panel; the other
                    // branches came from the timing panel.
                    if (cctvvariable.equals("repair")) {
                        camera_purchase
                                .setVisibility(View.VISIBLE);
                    } else {
                        soon_install
                                .setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
