/*
 * Runs a multi-step questionnaire about air-conditioner work inside one activity, showing one
 * RelativeLayout panel at a time: an intro panel, a type choice, a window and/or split choice, and
 * up to four priced panels with six options each. Each Next handler stores its panel's question
 * text and the chosen answer in the shared question and answer fields, then calls QuestionAnswer,
 * which posts them with the order id to a remote endpoint. Branch choices are recorded as marker
 * strings in static AppConstants fields. Later handlers and the back arrow read these markers to
 * decide which panel comes next. The last step adds the four per-panel prices, saves the total in
 * the "price" preferences, and opens Login or ServicesSchedule depending on whether a login email
 * is stored.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * Panels are switched by visibility rather than by separate activities, so answers, sums and the
 * order id stay in these fields from one step to the next.
 */
public class ACInstall extends AppCompatActivity {

    /**
     * QuestionAnswer passes this endpoint to RestAdapter, so every answer from every panel goes to
     * this one script.
     */
    private static  String ACSERVICE_URL ="https://api.example/app/android/services/app_add_qts.php";
    /**
     * Each handler hides the current panel before showing the next, so normally only one of these
     * is visible at a time. The back arrow depends on that.
     */
    RelativeLayout aCService,aCWindow,aCSplit,aCType,splitInstall,windowUninstall,windowInstall,splitUninstall;
    TextView windowQuestion,splitQuestion,typeQuestion,splitNext,started,windowNext,typeNext;
    ImageView backarrow;
    /**
     * question and answer hold the text of the panel just completed, and QuestionAnswer reads
     * both, so a handler must assign them before calling it. answer1 and answer2 are pieces of a
     * joined answer. orderid is loaded or created when the start button is pressed.
     */
    String answer,orderid,question,answer1,answer2;
    AppCompatCheckBox typeans1,typeans2,windowans1,windowans2,splitans1,splitans2;
    /**
     * Each priced panel has six radio buttons. Button n maps to a fixed price tier, the same on
     * all four panels: 449, 699, 1099, 1399, 1699, 1999.
     */
    AppCompatRadioButton winstallradio1,winstallradio2,winstallradio3,winstallradio4,winstallradio5,winstallradio6;
    TextView winstallNext,winstallQuestion;
    AppCompatRadioButton sinstallradio1,sinstallradio2,sinstallradio3,sinstallradio4,sinstallradio5,sinstallradio6;
    TextView sinstallNext,sinstallQuestion;
    AppCompatRadioButton wuninstallradio1,wuninstallradio2,wuninstallradio3,wuninstallradio4,wuninstallradio5,wuninstallradio6;
    TextView wuninstallNext,wuninstallQuestion;
    AppCompatRadioButton suninstallradio1,suninstallradio2,suninstallradio3,suninstallradio4,suninstallradio5,suninstallradio6;
    TextView suninstallNext,suninstallQuestion;
    /**
     * These hold the price chosen on each of the four priced panels. A value stays 0 when its
     * panel is never reached, and the type, window and split steps reset it to 0 when its option
     * is unchecked. The final total is the sum of all four.
     */
    int windowinstallsum=0,windowuninstallsum=0;
    int splitinstallsum=0,splituninstallsum=0;
    /**
     * This total is written to the "price" preferences just before the activity is left.
     */
    int sum=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_ac_install);

        // Every view is looked up once here. The handlers below work only through these fields.
        backarrow = (ImageView)findViewById(R.id.backarrow);
        // This is the intro panel holding the start button. While it is visible, the back arrow
        // closes the activity.
        aCService = (RelativeLayout)findViewById(R.id.ACInstall);
        started = (TextView)findViewById(R.id.getstarted);

        aCType = (RelativeLayout)findViewById(R.id.ACType);
        typeNext = (TextView)findViewById(R.id.next_type);
        typeQuestion = (TextView)findViewById(R.id.type_question);
        typeans1 = (AppCompatCheckBox)findViewById(R.id.type_check_ans1);
        typeans2 = (AppCompatCheckBox)findViewById(R.id.type_check_ans2);


        aCWindow = (RelativeLayout)findViewById(R.id.ACWindow);
        windowNext = (TextView) findViewById(R.id.next_window);
        windowQuestion = (TextView)findViewById(R.id.windowtype);
        windowans1 = (AppCompatCheckBox)findViewById(R.id.check_window_install);
        windowans2 = (AppCompatCheckBox)findViewById(R.id.check_window_uninstall);

        aCSplit = (RelativeLayout)findViewById(R.id.ACSplit);
        splitNext = (TextView)findViewById(R.id.next_split);
        splitQuestion = (TextView)findViewById(R.id.split_type);
        splitans1 = (AppCompatCheckBox)findViewById(R.id.check_split_install);
        splitans2 = (AppCompatCheckBox)findViewById(R.id.check_split_uninstall);

        windowInstall = (RelativeLayout)findViewById(R.id.WindowInstall);
        winstallNext = (TextView) findViewById(R.id.nextwindowinstall);
        winstallQuestion = (TextView)findViewById(R.id.window_install_txt);
        winstallradio1 = (AppCompatRadioButton)findViewById(R.id.winstall_radio1);
        winstallradio2 = (AppCompatRadioButton)findViewById(R.id.winstall_radio2);
        winstallradio3 = (AppCompatRadioButton)findViewById(R.id.winstall_radio3);
        winstallradio4 = (AppCompatRadioButton)findViewById(R.id.winstall_radio4);
        winstallradio5 = (AppCompatRadioButton)findViewById(R.id.winstall_radio5);
        winstallradio6 = (AppCompatRadioButton)findViewById(R.id.winstall_radio6);

        windowUninstall = (RelativeLayout)findViewById(R.id.WindowUninstall);
        wuninstallNext = (TextView) findViewById(R.id.nextwindowuninstall);
        wuninstallQuestion = (TextView)findViewById(R.id.window_uninstall_txt);
        wuninstallradio1 = (AppCompatRadioButton)findViewById(R.id.wuninstall_radio1);
        wuninstallradio2 = (AppCompatRadioButton)findViewById(R.id.wuninstall_radio2);
        wuninstallradio3 = (AppCompatRadioButton)findViewById(R.id.wuninstall_radio3);
        wuninstallradio4 = (AppCompatRadioButton)findViewById(R.id.wuninstall_radio4);
        wuninstallradio5 = (AppCompatRadioButton)findViewById(R.id.wuninstall_radio5);
        wuninstallradio6 = (AppCompatRadioButton)findViewById(R.id.wuninstall_radio6);

        splitInstall = (RelativeLayout)findViewById(R.id.splitInstall);
        sinstallNext = (TextView) findViewById(R.id.nextsplitinstall);
        sinstallQuestion = (TextView)findViewById(R.id.split_install_txt);
        sinstallradio1 = (AppCompatRadioButton)findViewById(R.id.sinstall_radio1);
        sinstallradio2 = (AppCompatRadioButton)findViewById(R.id.sinstall_radio2);
        sinstallradio3 = (AppCompatRadioButton)findViewById(R.id.sinstall_radio3);
        sinstallradio4 = (AppCompatRadioButton)findViewById(R.id.sinstall_radio4);
        sinstallradio5 = (AppCompatRadioButton)findViewById(R.id.sinstall_radio5);
        sinstallradio6 = (AppCompatRadioButton)findViewById(R.id.sinstall_radio6);

        splitUninstall = (RelativeLayout)findViewById(R.id.splitUninstall);
        suninstallNext = (TextView) findViewById(R.id.nextsplituninstall);
        suninstallQuestion = (TextView)findViewById(R.id.split_uninstall_txt);
        suninstallradio1 = (AppCompatRadioButton)findViewById(R.id.suninstall_radio1);
        suninstallradio2 = (AppCompatRadioButton)findViewById(R.id.suninstall_radio2);
        suninstallradio3 = (AppCompatRadioButton)findViewById(R.id.suninstall_radio3);
        suninstallradio4 = (AppCompatRadioButton)findViewById(R.id.suninstall_radio4);
        suninstallradio5 = (AppCompatRadioButton)findViewById(R.id.suninstall_radio5);
        suninstallradio6 = (AppCompatRadioButton)findViewById(R.id.suninstall_radio6);

        // The flow starts on the intro panel. Every other panel is made visible only by one of the
        // handlers below.
        aCService.setVisibility(View.VISIBLE);


        // The start button reuses the order id saved under "order" in the "order_id" preferences,
        // or creates and saves one when none is stored. All answers sent in this run, and in later
        // runs while that entry stays, therefore share one id.
        started.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {

                SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
                orderid = getorderid.getString("order",null);
                aCService.setVisibility(View.GONE);
                aCType.setVisibility(View.VISIBLE);
                // TextUtils.isEmpty treats both a missing entry (the null default) and an empty
                // string as having no id.
                if(TextUtils.isEmpty(orderid))
                {
                    // Order id: 8-digit random number followed by the current date and time
                    Random rand = new SecureRandom();
                    // nextInt(90000000) returns 0 to 89999999, and adding 10000000 shifts that to
                    // 10000000 to 99999999. Every possible value therefore has exactly eight
                    // digits.
                    int min =10000000;
                    int range = 90000000;
                    int randomNum = rand.nextInt(range) + min;

                    // The pattern gives year:month:day-hour:minute:second in 24-hour time, using
                    // the device's default time zone. The id then has the shape of eight digits, a
                    // dash, and that stamp.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    orderid=randomNum+"-"+currentDateandTime;

                    // commit() returns only after the write, so the new id is stored even if the
                    // app is closed right after this tap.
                    SharedPreferences orderID = getSharedPreferences("order_id",MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();
                    editor.putString("order",orderid);
                    editor.commit();
                }
            }
        });

        // In the type step, at least one of the two check boxes must be checked. If both are
        // checked, both branch markers are set and the window panel comes first; the split panel
        // is reached later from the window branch. If only one is checked, the flow goes straight
        // to that option's panel.
        typeNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The question sent is the panel's visible label text, so editing that text
                // changes what the server receives.
                question = typeQuestion.getText().toString();
                if(!typeans1.isChecked() && !typeans2.isChecked())
                {
                    Toast.makeText(ACInstall.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }
                else {
                    // The panel is hidden only once the input is valid, so after the toast the
                    // user stays on the same panel.
                    aCType.setVisibility(View.GONE);
                    if(typeans1.isChecked() && typeans2.isChecked())
                    {
                        answer1 = typeans1.getText().toString();
                        answer2 = typeans2.getText().toString();
                        // Type answers are joined with " @ ", while the window and split panels
                        // join theirs with " and ".
                        answer = answer1 + " @ " + answer2;
                        aCWindow.setVisibility(View.VISIBLE);
                        AppConstants.ACWindow = "ACWindow";
                        AppConstants.ACSplit = "ACSplit";
                    }
                    else if(typeans1.isChecked())
                    {
                        answer1 = typeans1.getText().toString();
                        answer = answer1;
                        AppConstants.ACWindow = "ACWindow";
                        aCWindow.setVisibility(View.VISIBLE);
                    }
                    else if(typeans2.isChecked())
                    {
                        answer2 = typeans2.getText().toString();
                        answer = answer2;
                        AppConstants.ACSplit = "ACSplit";
                        aCSplit.setVisibility(View.VISIBLE);
                    }
                    // Clearing the marker and the sums of an unchecked type matters when the user
                    // returns here with the back arrow. Without it, a branch chosen on an earlier
                    // pass would still steer routing and add its old price. Example: window
                    // install at 699 is chosen, the user goes back and picks split only, and
                    // windowinstallsum drops to 0, so only split prices count.
                    if(!typeans1.isChecked())
                    {
                        AppConstants.ACWindow="";
                        windowinstallsum=windowuninstallsum=0;
                    }
                    if(!typeans2.isChecked())
                    {
                        AppConstants.ACSplit="";
                        splitinstallsum=splituninstallsum=0;
                    }
                    // The answer is sent after the branches so that it holds the final, possibly
                    // joined, text.
                    QuestionAnswer();
                }

            }
        });

        // The window step follows the same rules as the type step. The first box (install) leads
        // to windowInstall; uninstall alone leads to windowUninstall. When both are checked, the
        // uninstall panel follows the install panel.
        windowNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = windowQuestion.getText().toString();
                if(!windowans1.isChecked() && !windowans2.isChecked())
                {
                    Toast.makeText(ACInstall.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }
                else {
                    aCWindow.setVisibility(View.GONE);
                    if(windowans1.isChecked() && windowans2.isChecked())
                    {
                        answer1 = windowans1.getText().toString();
                        answer2 = windowans2.getText().toString();
                        answer = answer1 + " and " + answer2;
                        windowInstall.setVisibility(View.VISIBLE);
                        AppConstants.ACWindowWet="ACWindowWet";
                        AppConstants.ACWindowRepair="ACWindowRepair";
                    }
                    else if(windowans1.isChecked())
                    {
                        answer1 = windowans1.getText().toString();
                        answer = answer1;
                        windowInstall.setVisibility(View.VISIBLE);
                        AppConstants.ACWindowWet="ACWindowWet";
                    }
                    else if(windowans2.isChecked())
                    {
                        answer2 = windowans2.getText().toString();
                        answer = answer2;
                        AppConstants.ACWindowRepair="ACWindowRepair";
                        windowUninstall.setVisibility(View.VISIBLE);
                    }
                    // This is the same per-option reset as in the type step: an unchecked
                    // sub-option loses its marker and its price, so neither routing nor the total
                    // keeps a choice from an earlier pass.
                    if(!windowans1.isChecked())
                    {
                        AppConstants.ACWindowWet="";
                        windowinstallsum=0;
                    }
                    if(!windowans2.isChecked())
                    {
                        AppConstants.ACWindowRepair="";
                        windowuninstallsum=0;
                    }
                    QuestionAnswer();
                }


            }
        });

        // The split step mirrors the window step for the split branch: the install panel comes
        // first, and the uninstall panel follows it when both boxes are checked.
        splitNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=splitQuestion.getText().toString();
                if(!splitans1.isChecked() && !splitans2.isChecked())
                {
                    Toast.makeText(ACInstall.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }
                else {
                    aCSplit.setVisibility(View.GONE);
                    if(splitans1.isChecked() && splitans2.isChecked())
                    {
                        answer1 = splitans1.getText().toString();
                        answer2 = splitans2.getText().toString();
                        answer = answer1+" and "+answer2;
                        splitInstall.setVisibility(View.VISIBLE);
                        AppConstants.ACSplitWet="ACSplitWet";
                        AppConstants.ACSplitRepair="ACSplitRepair";
                    }
                    else if(splitans1.isChecked())
                    {
                        answer1 = splitans1.getText().toString();
                        answer = answer1;
                        splitInstall.setVisibility(View.VISIBLE);
                        AppConstants.ACSplitWet="ACSplitWet";
                    }
                    else if(splitans2.isChecked())
                    {
                        answer2 = splitans2.getText().toString();
                        answer = answer2;
                        splitUninstall.setVisibility(View.VISIBLE);
                        AppConstants.ACSplitRepair="ACSplitRepair";
                    }
                    if(!splitans1.isChecked())
                    {
                        AppConstants.ACSplitWet="";
                        splitinstallsum=0;
                    }
                    if(!splitans2.isChecked())
                    {
                        AppConstants.ACSplitRepair="";
                        splituninstallsum=0;
                    }
                    QuestionAnswer();
                }


            }
        });


        // In the window uninstall step, the price follows the checked radio button, tested in
        // order from 1 to 6. This is always the last window panel. If both types were chosen, the
        // flow continues to the split choice; otherwise this step finishes the flow.
        wuninstallNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = wuninstallQuestion.getText().toString();
                if(!wuninstallradio1.isChecked() && !wuninstallradio2.isChecked() && !wuninstallradio3.isChecked()
                        && !wuninstallradio4.isChecked() && !wuninstallradio5.isChecked() && !wuninstallradio6.isChecked())
                {
                    Toast.makeText(ACInstall.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }
                else {
                    if (wuninstallradio1.isChecked()) {
                        answer = wuninstallradio1.getText().toString();
                        windowuninstallsum = 449;
                    }
                    if (wuninstallradio2.isChecked()) {
                        answer = wuninstallradio2.getText().toString();
                        windowuninstallsum = 699;
                    }
                    if (wuninstallradio3.isChecked()) {
                        answer = wuninstallradio3.getText().toString();
                        windowuninstallsum = 1099;
                    }
                    if (wuninstallradio4.isChecked()) {
                        answer = wuninstallradio4.getText().toString();
                        windowuninstallsum = 1399;
                    }
                    if (wuninstallradio5.isChecked()) {
                        answer = wuninstallradio5.getText().toString();
                        windowuninstallsum = 1699;
                    }
                    if (wuninstallradio6.isChecked()) {
                        answer = wuninstallradio6.getText().toString();
                        windowuninstallsum = 1999;
                    }
                    // After this panel is hidden, the branch below either shows the split panel or
                    // leaves the activity, so the screen never ends up with no panel.
                    windowUninstall.setVisibility(View.GONE);
                    QuestionAnswer();
                    if (AppConstants.ACWindow.equals("ACWindow") && AppConstants.ACSplit.equals("ACSplit")) {
                        aCSplit.setVisibility(View.VISIBLE);
                    } else {
                    // Example: window install at tier 2 and window uninstall at tier 1, with no
                    // split choice, give 699 + 449 + 0 + 0 = 1148.
                    sum =windowinstallsum+windowuninstallsum+splitinstallsum+splituninstallsum;
                    // commit() writes before returning, so the total is already stored when the
                    // next activity starts.
                    SharedPreferences price = getSharedPreferences("price",MODE_PRIVATE);
                    SharedPreferences.Editor edit = price.edit();
                    edit.putInt("price",sum);
                    edit.commit();
                    // A null "email" entry in the "login" preferences counts as logged out and
                    // leads to Login. Any stored value, even an empty one, leads to
                    // ServicesSchedule. finish() takes this activity off the back stack, so Back
                    // from the next screen does not reopen the questionnaire.
                    SharedPreferences isLoggedin = getSharedPreferences("login", MODE_PRIVATE);
                    String loginstatus = isLoggedin.getString("email", null);
                    if (loginstatus == null) {
                        Intent intent = new Intent(ACInstall.this, Login.class);
                        startActivity(intent);
                        finish();
                    } else {
                        startActivity(new Intent(ACInstall.this, ServicesSchedule.class));
                        finish();
                    }
                    }

                }


            }
        });

        // The split uninstall step never shows another panel, so after sending its answer it
        // always computes the total and leaves the activity.
        suninstallNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = suninstallQuestion.getText().toString();
                if(!suninstallradio1.isChecked() && !suninstallradio2.isChecked() && !suninstallradio3.isChecked()
                        && !suninstallradio4.isChecked() && !suninstallradio5.isChecked() && !suninstallradio6.isChecked())
                {
                    Toast.makeText(ACInstall.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }
                else {
                    if (suninstallradio1.isChecked()) {
                        answer = suninstallradio1.getText().toString();
                        splituninstallsum = 449;
                    }
                    if (suninstallradio2.isChecked()) {
                        answer = suninstallradio2.getText().toString();
                        splituninstallsum = 699;
                    }
                    if (suninstallradio3.isChecked()) {
                        answer = suninstallradio3.getText().toString();
                        splituninstallsum = 1099;
                    }
                    if (suninstallradio4.isChecked()) {
                        answer = suninstallradio4.getText().toString();
                        splituninstallsum = 1399;
                    }
                    if (suninstallradio5.isChecked()) {
                        answer = suninstallradio5.getText().toString();
                        splituninstallsum = 1699;
                    }
                    if (suninstallradio6.isChecked()) {
                        answer = suninstallradio6.getText().toString();
                        splituninstallsum = 1999;
                    }
                    splitUninstall.setVisibility(View.GONE);
                    QuestionAnswer();
                    // All four sums are used, so window prices chosen earlier in the same pass are
                    // included. Example: window install at 1099 plus split uninstall at 1999 gives
                    // 3098.
                    sum =windowinstallsum+windowuninstallsum+splitinstallsum+splituninstallsum;
                    SharedPreferences price = getSharedPreferences("price",MODE_PRIVATE);
                    SharedPreferences.Editor edit = price.edit();
                    edit.putInt("price",sum);
                    edit.commit();
                    SharedPreferences isLoggedin = getSharedPreferences("login", MODE_PRIVATE);
                    String loginstatus = isLoggedin.getString("email", null);
                    if (loginstatus == null) {
                        Intent intent = new Intent(ACInstall.this, Login.class);
                        startActivity(intent);
                        finish();
                    } else {
                        startActivity(new Intent(ACInstall.this, ServicesSchedule.class));
                        finish();
                    }

                }


            }
        });
        // In the split install step, the flow continues to the split uninstall panel if that
        // option was also checked; otherwise it finishes here.
        sinstallNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question = sinstallQuestion.getText().toString();
                if(!sinstallradio1.isChecked() && !sinstallradio2.isChecked() && !sinstallradio3.isChecked()
                        && !sinstallradio4.isChecked() && !sinstallradio5.isChecked() && !sinstallradio6.isChecked())
                {
                    Toast.makeText(ACInstall.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }
                else {
                    splitInstall.setVisibility(View.GONE);
                    if (sinstallradio1.isChecked()) {
                        answer = sinstallradio1.getText().toString();
                        splitinstallsum = 449;
                    }
                    if (sinstallradio2.isChecked()) {
                        answer = sinstallradio2.getText().toString();
                        splitinstallsum = 699;
                    }
                    if (sinstallradio3.isChecked()) {
                        answer = sinstallradio3.getText().toString();
                        splitinstallsum = 1099;
                    }
                    if (sinstallradio4.isChecked()) {
                        answer = sinstallradio4.getText().toString();
                        splitinstallsum = 1399;
                    }
                    if (sinstallradio5.isChecked()) {
                        answer = sinstallradio5.getText().toString();
                        splitinstallsum = 1699;
                    }
                    if (sinstallradio6.isChecked()) {
                        answer = sinstallradio6.getText().toString();
                        splitinstallsum = 1999;
                    }
                    QuestionAnswer();
                    // When both split markers are set, the uninstall panel is still due, so the
                    // total is not computed yet.
                    if (AppConstants.ACSplitWet.equals("ACSplitWet") && AppConstants.ACSplitRepair.equals("ACSplitRepair")) {
                        splitUninstall.setVisibility(View.VISIBLE);
                    } else {
                        sum =windowinstallsum+windowuninstallsum+splitinstallsum+splituninstallsum;
                        SharedPreferences price = getSharedPreferences("price",MODE_PRIVATE);
                        SharedPreferences.Editor edit = price.edit();
                        edit.putInt("price",sum);
                        edit.commit();
                        SharedPreferences isLoggedin = getSharedPreferences("login", MODE_PRIVATE);
                        String loginstatus = isLoggedin.getString("email", null);
                        if (loginstatus == null) {
                            Intent intent = new Intent(ACInstall.this, Login.class);
                            startActivity(intent);
                            finish();
                        } else {
                            startActivity(new Intent(ACInstall.this, ServicesSchedule.class));
                            finish();
                        }

                    }

                }

            }
        });

        // The window install step has the most branches. With both types chosen, it goes to window
        // uninstall if that option was also checked, otherwise on to the split choice. With only
        // window chosen, it goes to window uninstall or finishes the flow.
        winstallNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question = winstallQuestion.getText().toString();
                if(!winstallradio1.isChecked() && !winstallradio2.isChecked() && !winstallradio3.isChecked()
                        && !winstallradio4.isChecked() && !winstallradio5.isChecked() && !winstallradio6.isChecked())
                {
                    Toast.makeText(ACInstall.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }
                else {

                    windowInstall.setVisibility(View.GONE);
                    if (winstallradio1.isChecked()) {
                        answer = winstallradio1.getText().toString();
                        windowinstallsum = 449;
                    }
                    if (winstallradio2.isChecked()) {
                        answer = winstallradio2.getText().toString();
                        windowinstallsum = 699;
                    }
                    if (winstallradio3.isChecked()) {
                        answer = winstallradio3.getText().toString();
                        windowinstallsum = 1099;
                    }
                    if (winstallradio4.isChecked()) {
                        answer = winstallradio4.getText().toString();
                        windowinstallsum = 1399;
                    }
                    if (winstallradio5.isChecked()) {
                        answer = winstallradio5.getText().toString();
                        windowinstallsum = 1699;
                    }
                    if (winstallradio6.isChecked()) {
                        answer = winstallradio6.getText().toString();
                        windowinstallsum = 1999;
                    }
                    QuestionAnswer();
                    if (AppConstants.ACWindow.equals("ACWindow") && AppConstants.ACSplit.equals("ACSplit")) {
                        if (AppConstants.ACWindowWet.equals("ACWindowWet") && AppConstants.ACWindowRepair.equals("ACWindowRepair")) {
                            windowUninstall.setVisibility(View.VISIBLE);
                        } else {

                            aCSplit.setVisibility(View.VISIBLE);
                        }


                    } else if (AppConstants.ACWindow.equals("ACWindow") && !AppConstants.ACSplit.equals("ACSplit")) {
                        if (AppConstants.ACWindowWet.equals("ACWindowWet") && AppConstants.ACWindowRepair.equals("ACWindowRepair")) {
                            windowUninstall.setVisibility(View.VISIBLE);
                        } else {
                            sum =windowinstallsum+windowuninstallsum+splitinstallsum+splituninstallsum;
                            SharedPreferences price = getSharedPreferences("price",MODE_PRIVATE);
                            SharedPreferences.Editor edit = price.edit();
                            edit.putInt("price",sum);
                            edit.commit();
                            SharedPreferences isLoggedin = getSharedPreferences("login", MODE_PRIVATE);
                            String loginstatus = isLoggedin.getString("email", null);
                            if (loginstatus == null) {
                                Intent intent = new Intent(ACInstall.this, Login.class);
                                startActivity(intent);
                                finish();
                            } else {
                                startActivity(new Intent(ACInstall.this, ServicesSchedule.class));
                                finish();
                            }
                        }


                    } else if (AppConstants.ACSplit.equals("ACSplit") && !AppConstants.ACWindow.equals("ACWindow")) {
                        if (AppConstants.ACWindowWet.equals("ACWindowWet") && AppConstants.ACWindowRepair.equals("ACWindowRepair")) {
                            windowUninstall.setVisibility(View.VISIBLE);
                        } else {
                            sum =windowinstallsum+windowuninstallsum+splitinstallsum+splituninstallsum;
                            SharedPreferences price = getSharedPreferences("price",MODE_PRIVATE);
                            SharedPreferences.Editor edit = price.edit();
                            edit.putInt("price",sum);
                            edit.commit();
                            SharedPreferences isLoggedin = getSharedPreferences("login", MODE_PRIVATE);
                            String loginstatus = isLoggedin.getString("email", null);
                            if (loginstatus == null) {
                                Intent intent = new Intent(ACInstall.this, Login.class);
                                startActivity(intent);
                                finish();
                            } else {
                                startActivity(new Intent(ACInstall.this, ServicesSchedule.class));
                                finish();
                            }
                        }


                    }
                }


            }
        });

        // The tests run top to bottom in one tap, and every panel they reveal is tested higher up
        // than the panel being hidden, so each tap moves exactly one step back. Moving a block
        // above the test of its target would let one tap cascade through several steps. Markers
        // and sums are left unchanged; the Next handlers reset them.
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() does not end this method, so the tests below still run. This does no
                // harm while only the intro panel is visible.
                if(aCService.getVisibility()==View.VISIBLE)
                {
                    finish();
                }
                if(aCType.getVisibility() == View.VISIBLE)
                {
                    aCType.setVisibility(View.GONE);
                    aCService.setVisibility(View.VISIBLE);

                }
                if(aCWindow.getVisibility() == View.VISIBLE)
                {
                    aCWindow.setVisibility(View.GONE);
                    aCType.setVisibility(View.VISIBLE);
                }

                if(windowInstall.getVisibility() == View.VISIBLE)
                {
                    windowInstall.setVisibility(View.GONE);
                    aCWindow.setVisibility(View.VISIBLE);
                }
                // From window uninstall, back goes to window install if install was also checked
                // (its marker is set), otherwise to the window choice panel.
                if(windowUninstall.getVisibility() == View.VISIBLE)
                {
                    windowUninstall.setVisibility(View.GONE);
                    (AppConstants.ACWindowWet.equals("ACWindowWet") ? windowInstall : aCWindow).setVisibility(View.VISIBLE);
                }
                // When both types were chosen, the split panel was reached from the window branch,
                // so back returns to the last window panel: uninstall if its marker is set,
                // install otherwise. With split alone, back goes to the type panel.
                if(aCSplit.getVisibility() == View.VISIBLE)
                {
                    aCSplit.setVisibility(View.GONE);
                    if(AppConstants.ACWindow.equals("ACWindow") && AppConstants.ACSplit.equals("ACSplit"))
                    {
                        if(AppConstants.ACWindowRepair.equals("ACWindowRepair"))
                        {
                            windowUninstall.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            windowInstall.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        aCType.setVisibility(View.VISIBLE);
                    }

                }
                if(splitInstall.getVisibility() == View.VISIBLE)
                {
                    splitInstall.setVisibility(View.GONE);
                    aCSplit.setVisibility(View.VISIBLE);
                }
                // This mirrors the window uninstall case: back goes to split install when its
                // marker is set, otherwise to the split choice panel.
                if(splitUninstall.getVisibility() == View.VISIBLE)
                {
                    splitUninstall.setVisibility(View.GONE);
                    (AppConstants.ACSplitWet.equals("ACSplitWet") ? splitInstall : aCSplit).setVisibility(View.VISIBLE);
                }

            }
        });


    }
    /**
     * Sends the current orderid, question and answer through a RestAdapter built anew on each
     * call. The arguments are read when the call is made, so a handler changing the fields
     * afterwards does not alter a request already made. Because a Callback is passed, the handlers
     * go on navigating without waiting for the result.
     */
    public void QuestionAnswer() {



        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(ACSERVICE_URL).build();
        API api = adapter.create(API.class);
        api.QuestionAnswer(orderid,question,answer, new Callback<Response>(){
            @Override
            public void success(Response result, Response response) {
                // Reads the response body line by line, adding back the line separator that
                // readLine strips. A read error is only printed.
                TypedInput body = response.getBody();
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(body.in()));
                    StringBuilder out = new StringBuilder();
                    String newLine = System.getProperty("line.separator");
                    String line;
                    while ((line = reader.readLine()) != null) {
                        out.append(line);
                        out.append(newLine);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A failed request shows a toast but neither stops nor undoes the flow, because
            // navigation has already moved on by the time the result arrives.
            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(ACInstall.this, "Could not save your answers, please try again", Toast.LENGTH_LONG).show();
            }
        });
    }
}
