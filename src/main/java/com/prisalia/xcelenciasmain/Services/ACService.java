/*
 * Runs a multi-step air-conditioner service questionnaire inside one activity by hiding and
 * showing panels, one per question. Each step's Next handler checks that something is selected,
 * stores the step's question text and answer text in shared fields, and sends them with the order
 * id through QuestionAnswer. The handlers also set the branch flags in AppConstants, and those
 * flags choose the next panel, both going forward and going back. Prices picked along the way are
 * summed and saved under the "price" preference before the activity hands off to Login or
 * ServicesSchedule. The order id must be set by the start button before any answer is sent.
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

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class ACService extends AppCompatActivity{


    /**
     * Each RelativeLayout is one questionnaire panel, and normally only one is visible at a time;
     * the back arrow decides where to go by testing which one is visible.
     */
    ImageView backarrow;
    RelativeLayout aCService,aCType,aCWindow,aCSplit,splitWet,splitRepair,windowWet,windowRepair;

    TextView started,typeNext,windowNext,splitNext,wwetNext,wrepairNext,swetNext,srepairNext;
    TextView typeQuestion,windowQuestion,splitQuestion,wwetQuestion,wrepairQuestion,swetQuestion,srepairQuestion;
    AppCompatCheckBox typeans1,typeans2,windowans1,windowans2,splitans1,splitans2;
    AppCompatRadioButton wwetradio1,wwetradio2,wwetradio3,wwetradio4,swetradio1,swetradio2,swetradio3,swetradio4,wrepairans,srepairans;
    /**
     * question and answer hold the most recent step's values and are read by QuestionAnswer when
     * it is called, so each handler must set both before calling it; answer1 and answer2 only help
     * build the combined answer text.
     */
    String orderid,question,answer,answer1,answer2;

    /**
     * Used as the RestAdapter endpoint for every answer submission.
     */
    private static String ACSERVICE_URL="https://app-host.example/android/services/app_add_qts.php";


    /**
     * Per-branch prices. A branch the user did not pick stays 0 (or is reset to 0 when unticked
     * after going back), so sum only counts chosen services.
     */
    int windowwetsum=0,windowrepairsum=0,splitwetsum=0,splitrepairsum=0,sum=0;
    /**
     * Binds every panel, prompt, choice control and Next button, shows only the start panel, and
     * wires one click listener per step plus the back arrow; all later behaviour happens inside
     * these listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_ac);

        backarrow=(ImageView)findViewById(R.id.backarrow);

        aCService=(RelativeLayout)findViewById(R.id.ACService);
        started=(TextView)findViewById(R.id.getstarted);

        aCType=(RelativeLayout)findViewById(R.id.ACType);
        typeNext=(TextView)findViewById(R.id.next_type);
        typeQuestion=(TextView)findViewById(R.id.type_question);
        typeans1=(AppCompatCheckBox)findViewById(R.id.type_check_ans1);
        typeans2=(AppCompatCheckBox)findViewById(R.id.type_check_ans2);

        aCWindow=(RelativeLayout)findViewById(R.id.ACWindow);
        windowNext=(TextView)findViewById(R.id.next_window);
        windowQuestion=(TextView)findViewById(R.id.windowtype);
        windowans1=(AppCompatCheckBox)findViewById(R.id.check_window_wet);
        windowans2=(AppCompatCheckBox)findViewById(R.id.check_window_repair);

        aCSplit=(RelativeLayout)findViewById(R.id.ACSplit);
        splitNext=(TextView)findViewById(R.id.next_split);
        splitQuestion=(TextView)findViewById(R.id.split_type);
        splitans1=(AppCompatCheckBox)findViewById(R.id.check_split_wet);
        splitans2=(AppCompatCheckBox)findViewById(R.id.check_split_repair);

        windowWet=(RelativeLayout)findViewById(R.id.WindowWet);
        wwetNext=(TextView)findViewById(R.id.nextwindowwet);
        wwetQuestion=(TextView)findViewById(R.id.window_wet);
        wwetradio1=(AppCompatRadioButton) findViewById(R.id.wwet_radio1);
        wwetradio2=(AppCompatRadioButton)findViewById(R.id.wwet_radio2);
        wwetradio3=(AppCompatRadioButton)findViewById(R.id.wwet_radio3);
        wwetradio4=(AppCompatRadioButton)findViewById(R.id.wwet_radio4);


        windowRepair=(RelativeLayout)findViewById(R.id.WindowRepair);
        wrepairNext=(TextView)findViewById(R.id.nextwindowrepair);
        wrepairQuestion=(TextView)findViewById(R.id.window_repair);
        wrepairans=(AppCompatRadioButton)findViewById(R.id.window_radio_repair);

        splitWet=(RelativeLayout)findViewById(R.id.SplitWet);
        swetNext=(TextView)findViewById(R.id.nextsplitwet);
        swetQuestion=(TextView)findViewById(R.id.split_wet);
        swetradio1=(AppCompatRadioButton) findViewById(R.id.swet_radio1);
        swetradio2=(AppCompatRadioButton)findViewById(R.id.swet_radio2);
        swetradio3=(AppCompatRadioButton)findViewById(R.id.swet_radio3);
        swetradio4=(AppCompatRadioButton)findViewById(R.id.swet_radio4);


        splitRepair=(RelativeLayout)findViewById(R.id.SplitRepair);
        srepairNext=(TextView)findViewById(R.id.nextsplitrepair);
        srepairQuestion=(TextView)findViewById(R.id.split_repair);
        srepairans=(AppCompatRadioButton)findViewById(R.id.split_radio_repair);


        aCService.setVisibility(View.VISIBLE);

        started.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {

                // A stored order id is reused, so answers from this questionnaire are sent under
                // the same id as any earlier one until the preference is replaced.
                SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
                orderid = getorderid.getString("order", null);

                aCService.setVisibility(View.GONE);
                aCType.setVisibility(View.VISIBLE);

                // No stored order yet: build one from an 8-digit random number and the current time
                if (TextUtils.isEmpty(orderid)) {
                    // Only runs when no order id is stored; the new id then persists across later
                    // visits to this screen.
                    SecureRandom rand = new SecureRandom();

                    int minrange = 10000000;
                    int maxrange = 99999999;

                    // nextInt(99999999 - 10000000 + 1) returns 0..89999999, and adding 10000000
                    // gives 10000000..99999999, so the random part always has exactly 8 digits; a
                    // draw of 0 becomes 10000000.
                    int randomNum = rand.nextInt(maxrange - minrange + 1) + minrange;

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());

                    // The id is the 8-digit number, a dash, then the local time in the pattern
                    // above, for example 12345678- followed by the formatted timestamp.
                    orderid = randomNum + "-" + currentDateandTime;

                    SharedPreferences orderID = getSharedPreferences("order_id", MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();
                    editor.putString("order", orderid);
                    // commit writes synchronously, so the id is already stored when later handlers
                    // or other screens read the "order_id" preference.
                    editor.commit();
                }
            }
        });



        // First question, which asks for window type, split type, or both; at least one box must
        // be ticked.
        typeNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The prompt is captured before validation, but nothing is sent unless a box is
                // ticked.
                question=typeQuestion.getText().toString();

                if ((typeans1.isChecked()) || (typeans2.isChecked())) {

                    aCType.setVisibility(View.GONE);

                    // With both types, the window questions come first; the split panel is reached
                    // later from the window wet or window repair handlers, which test both type
                    // flags. This step joins the two answers with " @ ", while the later steps use
                    // " and ".
                    if (typeans1.isChecked() && typeans2.isChecked()) {
                        answer1 = typeans1.getText().toString();
                        answer2 = typeans2.getText().toString();
                        answer = answer1 + " @ " + answer2;

                        aCWindow.setVisibility(View.VISIBLE);
                        AppConstants.ACWindow="ACWindow";
                        AppConstants.ACSplit="ACSplit";

                    } else if (typeans1.isChecked()) {
                        answer1 = typeans1.getText().toString();
                        answer = answer1;
                        AppConstants.ACWindow="ACWindow";
                        aCWindow.setVisibility(View.VISIBLE);

                    } else if (typeans2.isChecked()) {
                        answer2 = typeans2.getText().toString();
                        answer = answer2;
                        AppConstants.ACSplit="ACSplit";
                        aCSplit.setVisibility(View.VISIBLE);
                    }

                    // Flags and prices for unticked boxes are reset so a choice from an earlier
                    // pass (after going back) does not keep routing the user through, or charging
                    // for, a branch they dropped.
                    if (!typeans1.isChecked()){
                        AppConstants.ACWindow="";
                        windowwetsum=windowrepairsum=0;
                    }
                    if (!typeans2.isChecked()){
                        AppConstants.ACSplit="";
                        splitwetsum=splitrepairsum=0;
                    }

                    // Sent after answer is final for this step, so the server gets the combined
                    // text when both boxes are ticked.
                    QuestionAnswer();
                }else {
                    Toast.makeText(ACService.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Window sub-type step: wet service, repair, or both. With both, the wet step runs first
        // and the repair step follows it.
        windowNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                question=windowQuestion.getText().toString();

                // The next panel is shown only when a box is ticked; otherwise the window panel
                // stays visible and only the toast appears.
                if ((windowans1.isChecked()) || (windowans2.isChecked())) {

                    aCWindow.setVisibility(View.GONE);

                    if (windowans1.isChecked() && windowans2.isChecked()) {
                        answer1 = windowans1.getText().toString();
                        answer2 = windowans2.getText().toString();
                        answer = answer1 + " and " + answer2;

                    windowWet.setVisibility(View.VISIBLE);
                    AppConstants.ACWindowWet="ACWindowWet";
                    AppConstants.ACWindowRepair="ACWindowRepair";

                    } else if (windowans1.isChecked()) {
                        answer1 = windowans1.getText().toString();
                        answer = answer1;

                        windowWet.setVisibility(View.VISIBLE);
                        AppConstants.ACWindowWet="ACWindowWet";

                    } else if (windowans2.isChecked()) {
                        answer2 = windowans2.getText().toString();
                        answer = answer2;

                        AppConstants.ACWindowRepair="ACWindowRepair";
                        windowRepair.setVisibility(View.VISIBLE);
                    }

                    // Clearing unticked flags keeps the wet handler and the back arrow from
                    // routing to a step the user no longer wants, and clearing its price keeps it
                    // out of the total.
                    if (!windowans1.isChecked()){
                        AppConstants.ACWindowWet="";
                        windowwetsum=0;
                    }
                    if (!windowans2.isChecked()){
                        AppConstants.ACWindowRepair="";
                        windowrepairsum=0;
                    }

                    QuestionAnswer();
                }else {
                    Toast.makeText(ACService.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Split sub-type step, mirroring the window step: with both options the split wet step
        // comes first and split repair follows.
        splitNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                question=splitQuestion.getText().toString();

                if ((splitans1.isChecked()) || (splitans2.isChecked())) {

                    aCSplit.setVisibility(View.GONE);

                    if (splitans1.isChecked() && splitans2.isChecked() ) {
                        answer1 = splitans1.getText().toString();
                        answer2 = splitans2.getText().toString();
                        answer = answer1 + " and " + answer2;

                        splitWet.setVisibility(View.VISIBLE);
                        AppConstants.ACSplitWet="ACSplitWet";
                        AppConstants.ACSplitRepair="ACSplitRepair";

                    } else if (splitans1.isChecked()) {
                        answer1 = splitans1.getText().toString();
                        answer = answer1;

                        splitWet.setVisibility(View.VISIBLE);
                        AppConstants.ACSplitWet="ACSplitWet";

                    } else if (splitans2.isChecked()) {
                        answer2 = splitans2.getText().toString();
                        answer = answer2;

                        splitRepair.setVisibility(View.VISIBLE);
                        AppConstants.ACSplitRepair="ACSplitRepair";
                    }

                    // As in the window step, clearing the flag and price of an unticked option
                    // keeps the swetNext routing and the back arrow off that branch and keeps its
                    // price out of the total.
                    if (!splitans1.isChecked()){
                        AppConstants.ACSplitWet="";
                        splitwetsum=0;
                    }
                    if (!splitans2.isChecked()){
                        AppConstants.ACSplitRepair="";
                        splitrepairsum=0;
                    }

                    QuestionAnswer();
                }else {
                    Toast.makeText(ACService.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }
            }
        });


        // Window repair has a single option that must be checked. It is the last window step, so
        // the user either continues to the split questions or finishes.
        wrepairNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                question=wrepairQuestion.getText().toString();

                if (wrepairans.isChecked()){
                    windowRepair.setVisibility(View.GONE);

                    answer = wrepairans.getText().toString();

                    QuestionAnswer();

                    // Repair has a fixed price of 249, independent of any other choice.
                    windowrepairsum=249;

                    // When both AC types were chosen, the split questions are still pending, so
                    // the total is not computed yet; it is computed later by the last split step.
                    if (AppConstants.ACWindow.equals("ACWindow") && AppConstants.ACSplit.equals("ACSplit")){

                        aCSplit.setVisibility(View.VISIBLE);

                    }else {
                        SharedPreferences userDetails = getSharedPreferences("login", MODE_PRIVATE);
                        String loginstatus = userDetails.getString("email", null);

                        // Unchosen branches are 0, so with only window types and wet option 2 plus
                        // repair the total is 699 + 249 = 948.
                        sum = windowwetsum + windowrepairsum + splitwetsum + splitrepairsum;

                        SharedPreferences price = getSharedPreferences("price", MODE_PRIVATE);
                        SharedPreferences.Editor edit = price.edit();
                        edit.putInt("price", sum);
                        edit.commit();

                        // A missing "email" entry in the "login" preferences means the user still
                        // has to sign in. finish() in both branches removes this questionnaire
                        // from the back stack.
                        if (loginstatus == null) {
                            Intent intent = new Intent(ACService.this, Login.class);
                            startActivity(intent);
                            finish();

                        } else {
                            startActivity(new Intent(ACService.this, ServicesSchedule.class));
                            finish();
                        }
                    }

                }else {
                    Toast.makeText(ACService.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }
            }
        });


        // Split repair is always the final step of any path through the questionnaire, so it
        // always saves the total and leaves the activity.
        srepairNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                question=srepairQuestion.getText().toString();

                if (srepairans.isChecked()) {
                    splitRepair.setVisibility(View.GONE);

                    answer = srepairans.getText().toString();

                    QuestionAnswer();

                    splitrepairsum=249;

                    SharedPreferences userDetails = getSharedPreferences("login", MODE_PRIVATE);
                    String loginstatus = userDetails.getString("email", null);

                    // Includes any window prices chosen earlier. For example, window wet option 1
                    // (449) + window repair (249) + split repair (249) = 947.
                    sum = windowwetsum + windowrepairsum + splitwetsum + splitrepairsum;

                    SharedPreferences price = getSharedPreferences("price", MODE_PRIVATE);
                    SharedPreferences.Editor edit = price.edit();
                    edit.putInt("price", sum);
                    edit.commit();

                    if (loginstatus == null) {
                        Intent intent = new Intent(ACService.this, Login.class);
                        startActivity(intent);
                        finish();

                    } else {
                        startActivity(new Intent(ACService.this, ServicesSchedule.class));
                        finish();
                    }

                }else {
                    Toast.makeText(ACService.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }
            }
        });


        // Split wet step: one of four radio options sets splitwetsum to 449, 699, 1099 or 1399. If
        // more than one were checked, the first in the if-chain decides.
        swetNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                question=swetQuestion.getText().toString();

                if (swetradio1.isChecked() || swetradio2.isChecked() || swetradio3.isChecked() || swetradio4.isChecked()) {
                    splitWet.setVisibility(View.GONE);

                    if (swetradio1.isChecked()) {

                        answer = swetradio1.getText().toString();

                        splitwetsum =449;

                    } else if (swetradio2.isChecked()) {

                        answer = swetradio2.getText().toString();
                        splitwetsum =699;

                    } else if (swetradio3.isChecked()) {
                        answer = swetradio3.getText().toString();
                        splitwetsum =1099;
                    } else if (swetradio4.isChecked()) {
                        answer = swetradio4.getText().toString();
                        splitwetsum =1399;
                    }
                    QuestionAnswer();

                    // The split repair step still follows when it was ticked alongside wet;
                    // otherwise wet is the last step and the total is saved here.
                    if (AppConstants.ACSplitWet.equals("ACSplitWet") && AppConstants.ACSplitRepair.equals("ACSplitRepair")){

                        splitRepair.setVisibility(View.VISIBLE);

                    }else {

                        SharedPreferences userDetails = getSharedPreferences("login", MODE_PRIVATE);
                        String loginstatus = userDetails.getString("email", null);

                        sum = windowwetsum + windowrepairsum + splitwetsum + splitrepairsum;

                        SharedPreferences price = getSharedPreferences("price", MODE_PRIVATE);
                        SharedPreferences.Editor edit = price.edit();
                        edit.putInt("price", sum);
                        edit.commit();


                        if (loginstatus == null) {
                            Intent intent = new Intent(ACService.this, Login.class);
                            startActivity(intent);
                            finish();

                        } else {
                            startActivity(new Intent(ACService.this, ServicesSchedule.class));
                            finish();
                        }
                    }
                }else {
                    Toast.makeText(ACService.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }
            }
        });


        // Window wet step, with the same four prices as split wet. The next panel depends on
        // whether split questions remain and whether window repair was also ticked.
        wwetNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                question=wwetQuestion.getText().toString();

                if (wwetradio1.isChecked() || wwetradio2.isChecked() || wwetradio3.isChecked() || wwetradio4.isChecked()) {
                    windowWet.setVisibility(View.GONE);

                    if (wwetradio1.isChecked()) {

                        answer = wwetradio1.getText().toString();

                        windowwetsum =449;

                    } else if (wwetradio2.isChecked()) {

                        answer = wwetradio2.getText().toString();
                        windowwetsum =699;

                    } else if (wwetradio3.isChecked()) {
                        answer = wwetradio3.getText().toString();
                        windowwetsum =1099;
                    } else if (wwetradio4.isChecked()) {
                        answer = wwetradio4.getText().toString();
                        windowwetsum =1399;
                    }
                    QuestionAnswer();

                    SharedPreferences userDetails = getSharedPreferences("login", MODE_PRIVATE);
                    // The login state is read once here, because two of the branches below may
                    // need it.
                    String loginstatus = userDetails.getString("email", null);

                    // Both types chosen: a pending window repair comes next, otherwise the flow
                    // moves straight on to the split questions without saving a total.
                    if (AppConstants.ACWindow.equals("ACWindow") && AppConstants.ACSplit.equals("ACSplit")){

                        if (AppConstants.ACWindowWet.equals("ACWindowWet") && AppConstants.ACWindowRepair.equals("ACWindowRepair")){

                            windowRepair.setVisibility(View.VISIBLE);

                        }else {
                            aCSplit.setVisibility(View.VISIBLE);
                        }

                    }else if (AppConstants.ACWindow.equals("ACWindow") && !AppConstants.ACSplit.equals("ACSplit")){

                        if (AppConstants.ACWindowWet.equals("ACWindowWet") && AppConstants.ACWindowRepair.equals("ACWindowRepair")){

                            windowRepair.setVisibility(View.VISIBLE);

                        }else {


                            sum = windowwetsum + windowrepairsum + splitwetsum + splitrepairsum;

                            SharedPreferences price = getSharedPreferences("price", MODE_PRIVATE);
                            SharedPreferences.Editor edit = price.edit();
                            edit.putInt("price", sum);
                            edit.commit();


                            if (loginstatus == null) {
                                Intent intent = new Intent(ACService.this, Login.class);
                                startActivity(intent);
                                finish();

                            } else {
                                startActivity(new Intent(ACService.this, ServicesSchedule.class));
                                finish();
                            }
                        }

                    }else if (AppConstants.ACSplit.equals("ACSplit") && !AppConstants.ACWindow.equals("ACWindow")){

                        if (AppConstants.ACWindowWet.equals("ACWindowWet") && AppConstants.ACWindowRepair.equals("ACWindowRepair")){

                            windowRepair.setVisibility(View.VISIBLE);

                        }else {


                            sum = windowwetsum + windowrepairsum + splitwetsum + splitrepairsum;

                            SharedPreferences price = getSharedPreferences("price", MODE_PRIVATE);
                            SharedPreferences.Editor edit = price.edit();
                            edit.putInt("price", sum);
                            edit.commit();


                            if (loginstatus == null) {
                                Intent intent = new Intent(ACService.this, Login.class);
                                startActivity(intent);
                                finish();

                            } else {
                                startActivity(new Intent(ACService.this, ServicesSchedule.class));
                                finish();
                            }
                        }
                    }
                }else {
                    Toast.makeText(ACService.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The if blocks are not chained with else and run in flow order; each block only reveals a
        // panel whose test appears earlier in the method. That makes one press move back exactly
        // one step, and reordering the blocks could make a single press cascade back through
        // several panels.
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // On the start panel, back leaves the activity. The later checks still run, but
                // none of their panels is visible at that point.
                if (aCService.getVisibility() == View.VISIBLE) {

                    finish();

                }

                if (aCType.getVisibility() == View.VISIBLE) {
                    aCType.setVisibility(View.GONE);
                    aCService.setVisibility(View.VISIBLE);

                }

                if (aCWindow.getVisibility()==View.VISIBLE){
                    aCWindow.setVisibility(View.GONE);
                    aCType.setVisibility(View.VISIBLE);
                }
                if (windowWet.getVisibility()==View.VISIBLE){
                    windowWet.setVisibility(View.GONE);
                    aCWindow.setVisibility(View.VISIBLE);
                }
                // Window repair follows window wet when both were ticked, so back returns to the
                // wet step; with repair alone it returns to the window choice.
                if (windowRepair.getVisibility()==View.VISIBLE){
                    windowRepair.setVisibility(View.GONE);
                    (AppConstants.ACWindowWet.equals("ACWindowWet") ? windowWet : aCWindow).setVisibility(View.VISIBLE);
                }

                // Going back from split depends on how it was reached: from window repair (when
                // ticked) or window wet when both types were chosen, otherwise from the type step.
                if (aCSplit.getVisibility()==View.VISIBLE){
                    // Restores whichever panel the forward path showed just before split: window
                    // repair if it was ticked, else window wet, when both types were chosen.
                    aCSplit.setVisibility(View.GONE);
                    if (AppConstants.ACWindow.equals("ACWindow") && AppConstants.ACSplit.equals("ACSplit")){

                        if (AppConstants.ACWindowRepair.equals("ACWindowRepair")){

                            windowRepair.setVisibility(View.VISIBLE);

                        }else {
                            windowWet.setVisibility(View.VISIBLE);
                        }

                    }else {
                        aCType.setVisibility(View.VISIBLE);
                    }
                }

                if (splitWet.getVisibility()==View.VISIBLE){
                    splitWet.setVisibility(View.GONE);
                    aCSplit.setVisibility(View.VISIBLE);
                }
                // Split repair goes back to split wet when both split options were ticked,
                // matching the forward path, and to the split choice with repair alone.
                if (splitRepair.getVisibility()==View.VISIBLE){
                    splitRepair.setVisibility(View.GONE);
                    (AppConstants.ACSplitWet.equals("ACSplitWet") ? splitWet : aCSplit).setVisibility(View.VISIBLE);
                }

            }
        });


    }

    // Sends the current question and answer for this order to the server
    public void QuestionAnswer() {

        // A new adapter is built on every call. The call is asynchronous, so the Next handlers
        // move to the next panel, or leave the activity, without waiting for the server.
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint(ACSERVICE_URL).build();
        API api = adapter.create(API.class);
        // orderid, question and answer are read now, at call time, so the values sent belong to
        // the step that just called this method.
        api.QuestionAnswer(orderid,question,answer, new retrofit.Callback<Response>() {
            @Override
            public void success(Response result, Response response) {

                TypedInput body = response.getBody();

                try {
                    // Reads the response body line by line, appending the platform line separator
                    // after each line.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(body.in()));
                    StringBuilder out = new StringBuilder();
                    String newLine = System.getProperty("line.separator");
                    String line;
                    while ((line = reader.readLine()) != null) {
                        out.append(line);
                        out.append(newLine);
                    }
                } catch (IOException e) {
                    // A read error is only logged; the answer has already been accepted by the
                    // server at this point, so the flow is not affected.
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(RetrofitError error) {
                // Failure only shows a toast. The questionnaire has already advanced, so that
                // step's answer is not sent again automatically.
                Toast.makeText(ACService.this, "Could not save your answers, please try again", Toast.LENGTH_LONG).show();
            }
        });

    }

}
