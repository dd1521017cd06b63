/*
 * Runs a multi-step house-painting questionnaire on one screen by switching the visibility of six
 * panels: intro, property type, house size, carpet area, area of work and free-text details. Each
 * panel's next control checks that something is selected, hides its panel and shows the next one.
 * It then passes the panel's question label and the chosen answer to QuestionAnswer through its
 * static fields and calls QstAns(). The get-started button must run first, because it loads or
 * creates the stored order id that every later step sends. The last step saves a fixed price and
 * opens Login or ServicesSchedule depending on whether a login email is stored, and the back arrow
 * steps through the panels in reverse.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class HousePainter extends AppCompatActivity {

    ImageView backarrow;
    RelativeLayout painter,housesize,carpetArea,areaWork,paintProperty,moredetails;
    TextView sizenext,carpetnext,areaworkNext,propertynext,paint_property_txt,paint_size_txt,carpet_area_txt,area_work_txt,nextmoreDetails,moredetailquestion;
    Button started;
    RadioButton res,comm,sizezero,sizeone,sizetwo,sizethree,sizefour,area1,area2,area3,area4,area5,area6,area7,area8,area9;
    CheckBox exterior,interior;
    EditText edetails;
    /**
     * Shared by all the click handlers: orderid is set once in the get-started handler, while
     * question and answer are overwritten by each step just before they are passed on.
     */
    String orderid,question,answer,ans1,ans2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_housepainter);

        backarrow = (ImageView) findViewById(R.id.backarrow);
        painter = (RelativeLayout) findViewById(R.id.painter);
        started = (Button) findViewById(R.id.getstarted);
        paintProperty = (RelativeLayout) findViewById(R.id.paint_property);
        propertynext = (TextView) findViewById(R.id.paint_property_next);
        paint_property_txt = (TextView) findViewById(R.id.paint_property_txt);
        housesize = (RelativeLayout) findViewById(R.id.size_paint);
        sizenext = (TextView) findViewById(R.id.paint_size_next);
        paint_size_txt = (TextView) findViewById(R.id.paint_size_txt);
        carpetArea = (RelativeLayout) findViewById(R.id.carpet_area);
        carpetnext = (TextView) findViewById(R.id.carpet_next);
        carpet_area_txt = (TextView) findViewById(R.id.carpet_area_txt);
        areaWork = (RelativeLayout) findViewById(R.id.area_work);
        areaworkNext = (TextView) findViewById(R.id.work_next);
        area_work_txt = (TextView) findViewById(R.id.area_work_txt);
        moredetails = (RelativeLayout) findViewById(R.id.moredetail);
        nextmoreDetails = (TextView) findViewById(R.id.nextmoredetail);
        moredetailquestion = (TextView) findViewById(R.id.moredetailquestion);
        edetails = (EditText) findViewById(R.id.edetails);
        res = (RadioButton) findViewById(R.id.paint_res);
        comm = (RadioButton) findViewById(R.id.paint_comm);
        sizezero = (RadioButton) findViewById(R.id.size0);
        sizeone = (RadioButton) findViewById(R.id.size1);
        sizetwo = (RadioButton) findViewById(R.id.size2);
        sizethree = (RadioButton) findViewById(R.id.size3);
        sizefour = (RadioButton) findViewById(R.id.size4);
        area1 = (RadioButton) findViewById(R.id.area500);
        area2 = (RadioButton) findViewById(R.id.area1000);
        area3 = (RadioButton) findViewById(R.id.area1500);
        area4 = (RadioButton) findViewById(R.id.area2000);
        area5 = (RadioButton) findViewById(R.id.area2500);
        area6 = (RadioButton) findViewById(R.id.area3000);
        area7 = (RadioButton) findViewById(R.id.area4000);
        area8 = (RadioButton) findViewById(R.id.area5000);
        area9 = (RadioButton) findViewById(R.id.areamore5000);
        interior = (CheckBox) findViewById(R.id.interiors);
        exterior = (CheckBox) findViewById(R.id.exteriors);

        started.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                painter.setVisibility(View.GONE);
                paintProperty.setVisibility(View.VISIBLE);

                // The order id is kept in the "order_id" preferences under the "order" key, so an
                // id created on an earlier visit or by another service screen is reused instead of
                // replaced.
                SharedPreferences getorderid = getSharedPreferences("order_id", Context.MODE_PRIVATE);
                orderid = getorderid.getString("order", null);

                // A new id is built only when none is stored, and isEmpty also treats a stored
                // empty string as missing.
                if (TextUtils.isEmpty(orderid)) {
                    Random rand = new Random();
                    int minrange = 10000000;
                    // nextInt(90000000) returns 0 to 89999999, so adding 10000000 gives an
                    // eight-digit number from 10000000 to 99999999.
                    int randomNum = rand.nextInt(90000000) + minrange;

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    // The id is the eight-digit number, a hyphen, then the current local time in
                    // the pattern above; a draw of 23456789 gives "23456789-" followed by the
                    // formatted time.
                    orderid = randomNum + "-" + currentDateandTime;
                    SharedPreferences orderID = getSharedPreferences("order_id", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();
                    editor.putString("order", orderid);
                    // commit writes synchronously, so the id is saved before this handler returns.
                    editor.commit();
                }
            }
        });
        propertynext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The recorded question is whatever text the panel's label shows, so changing that
                // label text changes what is sent.
                question = paint_property_txt.getText().toString();

                // With nothing selected the user stays on this panel and nothing is recorded.
                if (!res.isChecked() && !comm.isChecked()) {
                    Toast.makeText(HousePainter.this, "Please Select Atleast One ", Toast.LENGTH_SHORT).show();
                } else {

                    paintProperty.setVisibility(View.GONE);
                    housesize.setVisibility(View.VISIBLE);
                    // Both tests run, so if both options were checked the later test would decide
                    // the answer.
                    if (res.isChecked()) {
                        answer = res.getText().toString();
                    }
                    if (comm.isChecked()) {
                        answer = comm.getText().toString();
                    }

                    // The three static fields are set before QstAns() so that call sees this
                    // step's order id, question and answer; orderid is still null if the
                    // get-started handler never ran.
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();

                }
            }
        });
        sizenext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = paint_size_txt.getText().toString();
                if (!sizezero.isChecked() && !sizeone.isChecked() && !sizetwo.isChecked() && !sizethree.isChecked() && !sizefour.isChecked()) {
                    Toast.makeText(HousePainter.this, "Please Select Atleast One", Toast.LENGTH_SHORT).show();
                } else {
                    housesize.setVisibility(View.GONE);
                    carpetArea.setVisibility(View.VISIBLE);

                    // Each size option is tested in turn and a later match overwrites an earlier
                    // one, so answer ends up holding the text of the last checked button.
                    if (sizezero.isChecked()) {
                        answer = sizezero.getText().toString();
                    }
                    if (sizeone.isChecked()) {
                        answer = sizeone.getText().toString();
                    }
                    if (sizetwo.isChecked()) {
                        answer = sizetwo.getText().toString();
                    }
                    if (sizethree.isChecked()) {
                        answer = sizethree.getText().toString();
                    }
                    if (sizefour.isChecked()) {
                        answer = sizefour.getText().toString();
                    }

                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();

                }
            }
        });
        carpetnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question = carpet_area_txt.getText().toString();

                // Checking any one of the nine area options is enough to move on.
                if (!area1.isChecked() && !area2.isChecked() && !area3.isChecked() && !area4.isChecked() && !area5.isChecked() && !area6.isChecked() && !area1.isChecked() && !area7.isChecked() && !area8.isChecked() && !area9.isChecked()) {
                    Toast.makeText(HousePainter.this, "Please Select Atleast One", Toast.LENGTH_SHORT).show();
                } else {

                    carpetArea.setVisibility(View.GONE);
                    areaWork.setVisibility(View.VISIBLE);


                    if (area1.isChecked()) {
                        answer = area1.getText().toString();
                    }
                    if (area2.isChecked()) {
                        answer = area2.getText().toString();
                    }
                    if (area3.isChecked()) {
                        answer = area3.getText().toString();
                    }
                    if (area4.isChecked()) {
                        answer = area4.getText().toString();
                    }
                    if (area5.isChecked()) {
                        answer = area5.getText().toString();
                    }
                    if (area6.isChecked()) {
                        answer = area6.getText().toString();
                    }
                    if (area7.isChecked()) {
                        answer = area7.getText().toString();
                    }
                    if (area8.isChecked()) {
                        answer = area8.getText().toString();
                    }
                    if (area9.isChecked()) {
                        answer = area9.getText().toString();
                    }


                    // Same hand-off as the earlier steps, using the area label as the question.
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                }
            }
        });
        areaworkNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question = area_work_txt.getText().toString();
                if (!interior.isChecked() && !exterior.isChecked()) {
                    Toast.makeText(HousePainter.this, "Please Select Atleast One", Toast.LENGTH_SHORT).show();

                } else {

                    areaWork.setVisibility(View.GONE);
                    moredetails.setVisibility(View.VISIBLE);

                    // The two check boxes are independent, so the answer joins two parts: a
                    // checked interior box adds its label plus an "@" separator, and an unchecked
                    // box adds a single space.
                    if (interior.isChecked()) {
                        ans1 = interior.getText().toString() + "@";
                    } else {
                        ans1 = " ";
                    }

                    if (exterior.isChecked()) {
                        ans2 = exterior.getText().toString();
                    } else {
                        ans2 = " ";
                    }

                    // With both boxes checked the answer is the interior label, "@", then the
                    // exterior label. With only exterior checked it is a space followed by the
                    // exterior label. With only interior checked it is the interior label, "@" and
                    // a trailing space.
                    answer = ans1 + ans2;

                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                }
            }
        });
        nextmoreDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question = moredetailquestion.getText().toString();
                // The details text is not checked, so an empty field is recorded as an empty
                // string.
                answer = edetails.getText().toString();

                QuestionAnswer.orderid = orderid;
                QuestionAnswer.question = question;
                QuestionAnswer.answer = answer;
                QuestionAnswer.QstAns();

                //SAVING SERVICE PRICE
                SharedPreferences price = getSharedPreferences("price", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = price.edit();
                // The painting service always stores 249, which overwrites any price another
                // service screen saved under the same "price" key.
                edit.putInt("price", 249);
                edit.commit();


                //CHECK LOGIN STATUS

                SharedPreferences loginPreference = getSharedPreferences("login", Context.MODE_PRIVATE);
                // A missing email key is taken to mean the user is not logged in.
                String loginstatus = loginPreference.getString("email", null);

                if (loginstatus == null) {

                    Intent intent = new Intent(HousePainter.this, Login.class);
                    startActivity(intent);
                    // finish() runs in both branches, so pressing back on the next screen does not
                    // come back to this questionnaire.
                    finish();

                } else {

                    startActivity(new Intent(HousePainter.this, ServicesSchedule.class));
                    finish();
                }


            }
        });
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run from the first panel to the last, and each branch reveals an
                // earlier panel. That earlier panel has already been tested on this press, so one
                // press steps back exactly one panel; reversing the order would cascade several
                // steps.
                if (painter.getVisibility() == View.VISIBLE) {

                    // On the intro panel, back closes the screen; every other panel is hidden, so
                    // the remaining checks do nothing.
                    finish();
                }
                if (paintProperty.getVisibility() == View.VISIBLE) {

                    paintProperty.setVisibility(View.GONE);
                    painter.setVisibility(View.VISIBLE);
                }
                if (housesize.getVisibility() == View.VISIBLE) {

                    housesize.setVisibility(View.GONE);
                    paintProperty.setVisibility(View.VISIBLE);
                }
                if (carpetArea.getVisibility() == View.VISIBLE) {

                    carpetArea.setVisibility(View.GONE);
                    housesize.setVisibility(View.VISIBLE);
                }
                if (areaWork.getVisibility() == View.VISIBLE) {

                    areaWork.setVisibility(View.GONE);
                    carpetArea.setVisibility(View.VISIBLE);
                }
                if (moredetails.getVisibility() == View.VISIBLE) {

                    moredetails.setVisibility(View.GONE);
                    areaWork.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
