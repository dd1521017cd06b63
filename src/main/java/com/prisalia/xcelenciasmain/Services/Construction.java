/*
 * Runs a step-by-step questionnaire for a construction or renovation request. Each step is a
 * RelativeLayout panel in one layout, and a "next" TextView hides the current panel and shows the
 * following one. Each next handler checks that a choice was made, copies the panel's question text
 * and the chosen label into the question and answer fields, and hands them with the order id to
 * QuestionAnswer before calling QstAns(). Early choices set static fields of AppConstants, which
 * later handlers and the back arrow read to pick a branch. The last panel opens Login or
 * ServicesSchedule depending on a stored email.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * Keeps every panel, question label, next button and option control in a field, so that the
 * anonymous click handlers created in onCreate can reach them. The handlers also share state
 * through the question, answer and orderid fields and through the static fields of AppConstants.
 */
public class Construction extends AppCompatActivity {

    /**
     * Questionnaire panels. Each forward handler hides its own panel and shows one successor, and
     * the back arrow finds the current step only by checking which of these panels is VISIBLE.
     */
    RelativeLayout  construction,constructiontype,constructionservice,constructionspace,
            typeconstruction,housespace,layoutplan,numfloors,carpetarea,budgetrange,scaleproject,detailedrequirement,rcurrentloc,
            renovationarea, renovationoffice,renovationretail,renovationhospital;

    ImageView backarrow;

    /**
     * Question labels are read with getText() at click time, so QuestionAnswer records whatever
     * the label shows at that moment. The text of constructionspaceques is replaced before its
     * panel appears. The next* TextViews act as buttons.
     */
    TextView constructiontypeques , nextconstructiontype,  getstarted,  nextconstructionser, constructionspaceques,
            nextconstructionspace, typequestion,  nexttype, housespaceques,nexthousespace,layoutquestion,nextlayout,floorquestion,
            nextfloor,carpetquestion,nextcarpet,budgetquestion, nextbudget,scalequestion,nextscale,
            nextrequirement,nextcurrentloc,rareaquestion,nextrarea, rofficequestion,nextroffice,rretailquestion,nextrretail,
             rhospitalquestion, nextrhospital, requirementquestion;

    /**
     * Single-choice options, grouped by panel prefix. The handlers test them one after another, so
     * if more than one option in a panel were checked, the last one tested in code order would
     * supply answer.
     */
    AppCompatRadioButton newconstruction, renovation,household, office,retail,hospitality, type_radio1,type_radio2,type_radio3,type_radio4,
            bhk1,bhk2,bhk3,bhk4,bhk5,bhk6, layout_radio1,layout_radio2,layout_radio3,floor_radio1, floor_radio2,floor_radio3,floor_radio4,
            carpet_radio1,carpet_radio2,carpet_radio3,carpet_radio4,carpet_radio5,carpet_radio6,
            carpet_radio7,carpet_radio8,carpet_radio9,carpet_radio10,carpet_radio11,carpet_radio12,carpet_radio13,carpet_radio14,
            budget_radio1,budget_radio2,budget_radio3,budget_radio4,budget_radio5,budget_radio6,
            scale_radio1,scale_radio2,scale_radio3,scale_radio4;
    /**
     * Multi-choice options for the four renovation checklists. Each checked label is joined into a
     * single answer string for its panel.
     */
    AppCompatCheckBox rarea_check1, rarea_check2,rarea_check3, rarea_check4,rarea_check5, rarea_check6, rarea_check7,rarea_check8,
            roffice_check1,roffice_check2, roffice_check3, roffice_check4,roffice_check5,roffice_check6,roffice_check7,roffice_check8,roffice_check9,
            roffice_check10, rretail_check1, rretail_check2, rretail_check3,rretail_check4,rretail_check5, rretail_check6,
            rhospital_check1, rhospital_check2,rhospital_check3,rhospital_check4,rhospital_check5, rhospital_check6,
            rhospital_check7,rhospital_check8;
    /**
     * Free-text answer for the detailed-requirement step. It is accepted only with at least 30
     * characters.
     */
    EditText erequirement;

    /**
     * question and answer are scratch fields that each handler overwrites just before copying them
     * into QuestionAnswer. orderid is filled by the get-started handler and reused by every later
     * step. Each rarea, roffice, rretail and rhospital string holds one checkbox's share of a
     * checklist answer, either its label plus "@" or an empty string, and is rebuilt on every
     * accepted click of its panel.
     */
    String question, answer,orderid, rarea1, rarea2, rarea3, rarea4, rarea5, rarea6, rarea7,rarea8,
            roffice1,roffice2, roffice3, roffice4, roffice5, roffice6, roffice7, roffice8, roffice9,roffice10,
            rretail1,rretail2, rretail3, rretail4, rretail5, rretail6,
            rhospital1, rhospital2, rhospital3, rhospital4, rhospital5, rhospital6, rhospital7, rhospital8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before the findViewById calls below. Without a content view
        // those lookups return null, and registering the listeners would then fail.
        setContentView(R.layout.services_construction);

        // Each cast must match the widget type declared for that id in the layout. A mismatch
        // throws ClassCastException when the activity starts.
        backarrow = (ImageView) findViewById(R.id.backarrow);
        construction = (RelativeLayout) findViewById(R.id.contruction);
        getstarted = (TextView) findViewById(R.id.getstarted);
        constructiontype = (RelativeLayout) findViewById(R.id.constructiontype);
        constructiontypeques = (TextView) findViewById(R.id.contructiontypequest);
        nextconstructiontype = (TextView) findViewById(R.id.nextconstructiontype);
        newconstruction = (AppCompatRadioButton) findViewById(R.id.newconstruction);
        renovation = (AppCompatRadioButton) findViewById(R.id.renovation);
        constructionservice = (RelativeLayout) findViewById(R.id.constrcservicetxt);
        nextconstructionser = (TextView) findViewById(R.id.promisenect);
        constructionspace = (RelativeLayout) findViewById(R.id.constructionspace);
        constructionspaceques = (TextView) findViewById(R.id.constructionspacequest);
        nextconstructionspace = (TextView) findViewById(R.id.nextconstructionspace);
        household = (AppCompatRadioButton) findViewById(R.id.household);
        office = (AppCompatRadioButton) findViewById(R.id.office);
        retail = (AppCompatRadioButton) findViewById(R.id.retail);
        hospitality = (AppCompatRadioButton) findViewById(R.id.hospitality);
        typeconstruction = (RelativeLayout) findViewById(R.id.typeconstruction);
        typequestion = (TextView) findViewById(R.id.typequestion);
        nexttype = (TextView) findViewById(R.id.nexttype);
        type_radio1 = (AppCompatRadioButton) findViewById(R.id.type_radio1);
        type_radio2 = (AppCompatRadioButton) findViewById(R.id.type_radio2);
        type_radio3 = (AppCompatRadioButton) findViewById(R.id.type_radio3);
        type_radio4 = (AppCompatRadioButton) findViewById(R.id.type_radio4);
        housespace = (RelativeLayout) findViewById(R.id.housespace);
        housespaceques = (TextView) findViewById(R.id.housespacequest);
        nexthousespace = (TextView) findViewById(R.id.nexthousespace);
        bhk1 = (AppCompatRadioButton) findViewById(R.id.bhk1);
        bhk2 = (AppCompatRadioButton) findViewById(R.id.bhk2);
        bhk3 = (AppCompatRadioButton) findViewById(R.id.bhk3);
        bhk4 = (AppCompatRadioButton) findViewById(R.id.bhk4);
        bhk5 = (AppCompatRadioButton) findViewById(R.id.bhk5);
        bhk6 = (AppCompatRadioButton) findViewById(R.id.bhk6);
        layoutplan = (RelativeLayout) findViewById(R.id.layoutplan);
        layoutquestion = (TextView) findViewById(R.id.layoutquestion);
        nextlayout = (TextView) findViewById(R.id.nextlayout);
        layout_radio1 = (AppCompatRadioButton) findViewById(R.id.layout_radio1);
        layout_radio2 = (AppCompatRadioButton) findViewById(R.id.layout_radio2);
        layout_radio3 = (AppCompatRadioButton) findViewById(R.id.layout_radio3);
        numfloors = (RelativeLayout) findViewById(R.id.numfloors);
        floorquestion = (TextView) findViewById(R.id.floorquestion);
        nextfloor = (TextView) findViewById(R.id.nextfloor);
        floor_radio1 = (AppCompatRadioButton) findViewById(R.id.floor_radio1);
        floor_radio2 = (AppCompatRadioButton) findViewById(R.id.floor_radio2);
        floor_radio3 = (AppCompatRadioButton) findViewById(R.id.floor_radio3);
        floor_radio4 = (AppCompatRadioButton) findViewById(R.id.floor_radio4);
        carpetarea = (RelativeLayout) findViewById(R.id.carpetarea);
        carpetquestion = (TextView) findViewById(R.id.carpetquestion);
        nextcarpet = (TextView) findViewById(R.id.nextcarpet);
        carpet_radio1 = (AppCompatRadioButton) findViewById(R.id.carpet_radio1);
        carpet_radio2 = (AppCompatRadioButton) findViewById(R.id.carpet_radio2);
        carpet_radio3 = (AppCompatRadioButton) findViewById(R.id.carpet_radio3);
        carpet_radio4 = (AppCompatRadioButton) findViewById(R.id.carpet_radio4);
        carpet_radio5 = (AppCompatRadioButton) findViewById(R.id.carpet_radio5);
        carpet_radio6 = (AppCompatRadioButton) findViewById(R.id.carpet_radio6);
        carpet_radio7 = (AppCompatRadioButton) findViewById(R.id.carpet_radio7);
        carpet_radio8 = (AppCompatRadioButton) findViewById(R.id.carpet_radio8);
        carpet_radio9 = (AppCompatRadioButton) findViewById(R.id.carpet_radio9);
        carpet_radio10 = (AppCompatRadioButton) findViewById(R.id.carpet_radio10);
        carpet_radio11 = (AppCompatRadioButton) findViewById(R.id.carpet_radio11);
        carpet_radio12 = (AppCompatRadioButton) findViewById(R.id.carpet_radio12);
        carpet_radio13 = (AppCompatRadioButton) findViewById(R.id.carpet_radio13);
        carpet_radio14 = (AppCompatRadioButton) findViewById(R.id.carpet_radio14);
        budgetrange = (RelativeLayout) findViewById(R.id.budgetrange);
        budgetquestion = (TextView) findViewById(R.id.budgetquestion);
        nextbudget = (TextView) findViewById(R.id.nextbudget);
        budget_radio1 = (AppCompatRadioButton) findViewById(R.id.budget_radio1);
        budget_radio2 = (AppCompatRadioButton) findViewById(R.id.budget_radio2);
        budget_radio3 = (AppCompatRadioButton) findViewById(R.id.budget_radio3);
        budget_radio4 = (AppCompatRadioButton) findViewById(R.id.budget_radio4);
        budget_radio5 = (AppCompatRadioButton) findViewById(R.id.budget_radio5);
        budget_radio6 = (AppCompatRadioButton) findViewById(R.id.budget_radio6);
        scaleproject = (RelativeLayout) findViewById(R.id.scaleproject);
        scalequestion = (TextView) findViewById(R.id.scalequestion);
        nextscale = (TextView) findViewById(R.id.nextscale);
        scale_radio1 = (AppCompatRadioButton) findViewById(R.id.scale_radio1);
        scale_radio2 = (AppCompatRadioButton) findViewById(R.id.scale_radio2);
        scale_radio3 = (AppCompatRadioButton) findViewById(R.id.scale_radio3);
        scale_radio4 = (AppCompatRadioButton) findViewById(R.id.scale_radio4);
        detailedrequirement = (RelativeLayout) findViewById(R.id.detailrequirement);
        erequirement = (EditText) findViewById(R.id.erequirement);
        requirementquestion = (TextView) findViewById(R.id.requirementquestion);
        nextrequirement = (TextView) findViewById(R.id.nextrequirement);
        rcurrentloc = (RelativeLayout) findViewById(R.id.rcurrentloc);
        nextcurrentloc = (TextView) findViewById(R.id.nextcurrentloc);
        renovationarea = (RelativeLayout) findViewById(R.id.renovationarea);
        rareaquestion = (TextView) findViewById(R.id.rarea_question);
        nextrarea = (TextView) findViewById(R.id.next_rarea);
        rarea_check1 = (AppCompatCheckBox) findViewById(R.id.rarea_check1);
        rarea_check2 = (AppCompatCheckBox) findViewById(R.id.rarea_check2);
        rarea_check3 = (AppCompatCheckBox) findViewById(R.id.rarea_check3);
        rarea_check4 = (AppCompatCheckBox) findViewById(R.id.rarea_check4);
        rarea_check5 = (AppCompatCheckBox) findViewById(R.id.rarea_check5);
        rarea_check6 = (AppCompatCheckBox) findViewById(R.id.rarea_check6);
        rarea_check7 = (AppCompatCheckBox) findViewById(R.id.rarea_check7);
        rarea_check8 = (AppCompatCheckBox) findViewById(R.id.rarea_check8);
        renovationoffice = (RelativeLayout) findViewById(R.id.renovationoffice);
        rofficequestion = (TextView) findViewById(R.id.roffice_question);
        nextroffice = (TextView) findViewById(R.id.next_roffice);
        roffice_check1 = (AppCompatCheckBox) findViewById(R.id.roffice_check1);
        roffice_check2 = (AppCompatCheckBox) findViewById(R.id.roffice_check2);
        roffice_check3 = (AppCompatCheckBox) findViewById(R.id.roffice_check3);
        roffice_check4 = (AppCompatCheckBox) findViewById(R.id.roffice_check4);
        roffice_check5 = (AppCompatCheckBox) findViewById(R.id.roffice_check5);
        roffice_check6 = (AppCompatCheckBox) findViewById(R.id.roffice_check6);
        roffice_check7 = (AppCompatCheckBox) findViewById(R.id.roffice_check7);
        roffice_check8 = (AppCompatCheckBox) findViewById(R.id.roffice_check8);
        roffice_check9 = (AppCompatCheckBox) findViewById(R.id.roffice_check9);
        roffice_check10 = (AppCompatCheckBox) findViewById(R.id.roffice_check10);
        renovationretail = (RelativeLayout) findViewById(R.id.renovationretail);
        rretailquestion = (TextView) findViewById(R.id.rretail_question);
        nextrretail = (TextView) findViewById(R.id.next_rretail);
        rretail_check1 = (AppCompatCheckBox) findViewById(R.id.rretail_check1);
        rretail_check2 = (AppCompatCheckBox) findViewById(R.id.rretail_check2);
        rretail_check3 = (AppCompatCheckBox) findViewById(R.id.rretail_check3);
        rretail_check4 = (AppCompatCheckBox) findViewById(R.id.rretail_check4);
        rretail_check5 = (AppCompatCheckBox) findViewById(R.id.rretail_check5);
        rretail_check6 = (AppCompatCheckBox) findViewById(R.id.rretail_check6);
        renovationhospital = (RelativeLayout) findViewById(R.id.renovationhospital);
        rhospitalquestion = (TextView) findViewById(R.id.rhospital_question);
        nextrhospital = (TextView) findViewById(R.id.next_rhospital);

        rhospital_check1 = (AppCompatCheckBox) findViewById(R.id.rhospital_check1);
        rhospital_check2 = (AppCompatCheckBox) findViewById(R.id.rhospital_check2);
        rhospital_check3 = (AppCompatCheckBox) findViewById(R.id.rhospital_check3);
        rhospital_check4 = (AppCompatCheckBox) findViewById(R.id.rhospital_check4);
        rhospital_check5 = (AppCompatCheckBox) findViewById(R.id.rhospital_check5);
        rhospital_check6 = (AppCompatCheckBox) findViewById(R.id.rhospital_check6);
        rhospital_check7 = (AppCompatCheckBox) findViewById(R.id.rhospital_check7);
        rhospital_check8 = (AppCompatCheckBox) findViewById(R.id.rhospital_check8);



        // Leaves the intro panel for the construction-type question and makes sure an order id
        // exists before any answer is recorded.
        getstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                construction.setVisibility(View.GONE);
                constructiontype.setVisibility(View.VISIBLE);

                // The "order_id" preferences are read first, so a stored id is reused instead of a
                // new one being generated. All answers sent from this screen then carry the same
                // id.
                SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);

                orderid = getorderid.getString("order", null);

                // TextUtils.isEmpty treats a missing key (null) and an empty stored string the
                // same way, and both lead to a fresh id.
                if (TextUtils.isEmpty(orderid)) {


                    Random rand = new Random();
                    int minrange = 10000000;
                    // nextInt(90000000) returns 0 to 89999999, and adding 10000000 shifts the
                    // range to 10000000 to 99999999, so the number always has eight digits. A draw
                    // of 5 gives 10000005 and a draw of 89999999 gives 99999999.
                    int randomNum = rand.nextInt(90000000) + minrange;

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                     // The id is the eight-digit number, a dash, then the current local time in
                     // the pattern yyyy:MM:dd-HH:mm:ss. With a draw of 5 the id starts with
                     // "10000005-" followed by the formatted time, so two ids made in the same
                     // second differ only in the random part.
                     orderid= randomNum + "-" + currentDateandTime;

                    SharedPreferences orderID = getSharedPreferences("order_id", MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();
                    editor.putString("order", orderid);
                    // commit() writes synchronously, so the id is stored before the click returns.
                    // A later visit to this screen then reads it back in the check above. The
                    // field orderid already holds the same value for this activity.
                    editor.commit();

                }
        }
        });

        // First question: new construction or renovation. A toast keeps the user on this panel
        // until one of the two options is checked.
        nextconstructiontype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is read before validation, so question changes even when the click is
                // rejected. It is sent only when an option is checked.
                question = constructiontypeques.getText().toString();
                if(newconstruction.isChecked() || renovation.isChecked()){

                    constructiontype.setVisibility(View.GONE);


                    // Each branch sets the wording of the space question shown two panels later,
                    // so the text recorded there says "Constructed" or "Renovated". Each
                    // AppConstants flag holds either its word or a single space, and later code
                    // uses equals on the word, so the space simply fails to match.
                    if(newconstruction.isChecked()){

                        answer = newconstruction.getText().toString();
                        constructionspaceques.setText("Kind of space you need to get Constructed ");
                        constructionservice.setVisibility(View.VISIBLE);
                        AppConstants.Construction ="Construction";
                    }else{
                        AppConstants.Construction =" ";
                    }

                    // Tested after newconstruction, so if both options were checked, renovation
                    // would supply answer and the question wording while both flags stayed set.
                    if(renovation.isChecked()){
                        answer = renovation.getText().toString();
                        constructionspaceques.setText("Kind of space you need to get Renovated ");
                        constructionservice.setVisibility(View.VISIBLE);
                        AppConstants.Renovation ="Renovation";
                    }else{
                        AppConstants.Renovation =" ";
                    }
                    // The three static fields are filled just before QstAns() is called. Every
                    // handler keeps this order, so at the call QuestionAnswer holds the pair for
                    // the panel just answered.
                    QuestionAnswer.orderid =orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer= answer;


                    QuestionAnswer.QstAns();


                }else {
                    // With nothing selected, no state changes: the panel stays visible, no flag is
                    // set and QuestionAnswer is left untouched.
                    Toast.makeText(Construction.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Information panel with no input. It only forwards to the space question and records
        // nothing.
        nextconstructionser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                constructionservice.setVisibility(View.GONE);
                constructionspace.setVisibility(View.VISIBLE);
            }
        });

        // Second question: the kind of space. Sets one AppConstants flag per space type and picks
        // the next panel from the Construction or Renovation flag set on the first question.
        nextconstructionspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = constructionspaceques.getText().toString();
                if(household.isChecked() || office.isChecked() || retail.isChecked() || hospitality.isChecked()){

                    constructionspace.setVisibility(View.GONE);


                    // For a household, new construction goes to the construction-type panel, while
                    // renovation skips that panel and goes straight to house space.
                    if(household.isChecked()){
                        answer = household.getText().toString();
                        AppConstants.rHosehold ="household";

                        if(AppConstants.Construction.equals("Construction")) {
                            typeconstruction.setVisibility(View.VISIBLE);
                        }else{
                            if(AppConstants.Renovation.equals("Renovation")) {
                                housespace.setVisibility(View.VISIBLE);
                            }
                        }
                    }else {
                        AppConstants.rHosehold=" ";
                    }

                    // Office, retail and hospitality share one route: new construction goes to the
                    // construction-type panel and renovation to the carpet-area panel. Each flag
                    // set here is read later by the carpet-area handler and by the back arrow on
                    // the budget panel.
                    if(office.isChecked()){
                        answer = office.getText().toString();
                        AppConstants.rOffice ="office";
                        if(AppConstants.Construction.equals("Construction")) {
                            typeconstruction.setVisibility(View.VISIBLE);
                        }else{
                            if(AppConstants.Renovation.equals("Renovation")) {
                                carpetarea.setVisibility(View.VISIBLE);
                            }else{
                                AppConstants.rOffice=" ";
                            }

                        }
                    }else{
                        AppConstants.rOffice=" ";
                    }
                    if(retail.isChecked()){
                        answer = retail.getText().toString();
                        AppConstants.rRetail="retail";
                        if(AppConstants.Construction.equals("Construction")) {
                            typeconstruction.setVisibility(View.VISIBLE);
                        }else{
                            if(AppConstants.Renovation.equals("Renovation")) {
                                carpetarea.setVisibility(View.VISIBLE);
                            }else{
                                AppConstants.rRetail=" ";
                            }
                        }

                    }else{
                        AppConstants.rRetail=" ";
                    }
                    if(hospitality.isChecked()){
                        answer = hospitality.getText().toString();
                        AppConstants.rHospital="hospital";
                        if(AppConstants.Construction.equals("Construction")) {
                            typeconstruction.setVisibility(View.VISIBLE);
                        }else{
                            if(AppConstants.Renovation.equals("Renovation")) {
                                carpetarea.setVisibility(View.VISIBLE);
                            }
                        }

                    }else{
                        AppConstants.rHospital=" ";
                    }
                    // answer is the label of the last checked space in the order household,
                    // office, retail, hospitality, because each matching branch overwrites it.
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer= answer;


                    QuestionAnswer.QstAns();


                }else {
                    Toast.makeText(Construction.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Construction-type question. The first option leads to house space and sets
        // Constructortype to "HouseType". The other three go straight to the layout panel and set
        // "House". The back arrow on the layout panel uses this value to return to the right step.
        nexttype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = typequestion.getText().toString();
                if(type_radio1.isChecked() || type_radio2.isChecked() || type_radio3.isChecked() || type_radio4.isChecked()){

                    typeconstruction.setVisibility(View.GONE);

                    if(type_radio1.isChecked()){
                        answer = type_radio1.getText().toString();
                        housespace.setVisibility(View.VISIBLE);
                        AppConstants.Constructortype ="HouseType";

                    }
                    if(type_radio2.isChecked()){
                        answer = type_radio2.getText().toString();
                        layoutplan.setVisibility(View.VISIBLE);
                        AppConstants.Constructortype ="House";
                    }
                    if(type_radio3.isChecked()){
                        answer = type_radio3.getText().toString();
                        layoutplan.setVisibility(View.VISIBLE);
                        AppConstants.Constructortype ="House";
                    }
                    if(type_radio4.isChecked()){
                        answer = type_radio4.getText().toString();
                        layoutplan.setVisibility(View.VISIBLE);
                        AppConstants.Constructortype ="House";
                    }


                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer= answer;


                    QuestionAnswer.QstAns();


                }else {
                    Toast.makeText(Construction.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // House-space question, shared by both routes. With Construction set it continues to the
        // layout panel; otherwise, with Renovation set, it opens the household renovation
        // checklist.
        nexthousespace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                question = housespaceques.getText().toString();
                if(bhk1.isChecked() || bhk2.isChecked() || bhk3.isChecked() || bhk4.isChecked()|| bhk5.isChecked()|| bhk6.isChecked()){

                    housespace.setVisibility(View.GONE);
                    if(AppConstants.Construction.equals("Construction")) {
                        layoutplan.setVisibility(View.VISIBLE);
                    }else {
                        if(AppConstants.Renovation.equals("Renovation")) {
                            renovationarea.setVisibility(View.VISIBLE);
                        }
                    }
                    // As with the other radio groups, answer ends up as the label of the last
                    // checked option in code order.
                    if(bhk1.isChecked()){
                        answer = bhk1.getText().toString();
                    }
                    if(bhk2.isChecked()){
                        answer = bhk2.getText().toString();
                    }
                    if(bhk3.isChecked()){
                        answer = bhk3.getText().toString();
                    }
                    if(bhk4.isChecked()){
                        answer = bhk4.getText().toString();
                    }
                    if(bhk5.isChecked()){
                        answer = bhk5.getText().toString();
                    }
                    if(bhk6.isChecked()){
                        answer = bhk6.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer= answer;


                    QuestionAnswer.QstAns();


                }else {
                    Toast.makeText(Construction.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Layout question; it always continues to the number-of-floors panel. Only the
        // new-construction route reaches it.
        nextlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question = layoutquestion.getText().toString();
                if(layout_radio1.isChecked() || layout_radio2.isChecked() || layout_radio3.isChecked()){

                    layoutplan.setVisibility(View.GONE);
                    numfloors.setVisibility(View.VISIBLE);
                    if(layout_radio1.isChecked()){
                        answer = layout_radio1.getText().toString();
                    }
                    if(layout_radio2.isChecked()){
                        answer = layout_radio2.getText().toString();
                    }
                    if(layout_radio3.isChecked()){
                        answer = layout_radio3.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer= answer;


                    QuestionAnswer.QstAns();


                }else {
                    Toast.makeText(Construction.this, "Please select atleast One option", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Floors question; it always continues to the carpet-area panel.
        nextfloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question = floorquestion.getText().toString();
                if(floor_radio1.isChecked() || floor_radio2.isChecked() || floor_radio3.isChecked() || floor_radio4.isChecked()){

                    numfloors.setVisibility(View.GONE);
                    carpetarea.setVisibility(View.VISIBLE);
                    if(floor_radio1.isChecked()){
                        answer = floor_radio1.getText().toString();
                    }
                    if(floor_radio2.isChecked()){
                        answer = floor_radio2.getText().toString();
                    }
                    if(floor_radio3.isChecked()){
                        answer = floor_radio3.getText().toString();
                    }
                    if(floor_radio4.isChecked()){
                        answer = floor_radio4.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer= answer;


                    QuestionAnswer.QstAns();


                }else {
                    Toast.makeText(Construction.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Carpet-area question. New construction reaches it after the floors panel; office, retail
        // or hospitality renovation reaches it directly from the space question.
        nextcarpet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question = carpetquestion.getText().toString();
                if(carpet_radio1.isChecked() || carpet_radio2.isChecked() || carpet_radio3.isChecked() || carpet_radio4.isChecked()||
                        carpet_radio5.isChecked() || carpet_radio6.isChecked() || carpet_radio7.isChecked()|| carpet_radio8.isChecked()||
                        carpet_radio9.isChecked() || carpet_radio10.isChecked() || carpet_radio11.isChecked() ||carpet_radio12.isChecked()||
                        carpet_radio13.isChecked() || carpet_radio14.isChecked() ){

                    carpetarea.setVisibility(View.GONE);
                    // New construction goes on to the budget. For renovation, the checklist is
                    // chosen by the first matching flag in the order office, retail, hospitality.
                    // For example, rOffice " " with rRetail "retail" opens the retail checklist.
                    // If no flag matches, carpetarea is hidden and no panel is shown.
                    if(AppConstants.Construction.equals("Construction")) {
                        budgetrange.setVisibility(View.VISIBLE);
                    }else{
                        if(AppConstants.rOffice.equals("office")) {
                        renovationoffice.setVisibility(View.VISIBLE);
                    }else{
                        if(AppConstants.rRetail.equals("retail")) {
                            renovationretail.setVisibility(View.VISIBLE);
                        }else{
                            if(AppConstants.rHospital.equals("hospital")) {
                                renovationhospital.setVisibility(View.VISIBLE);
                            }
                        }
                        }
                    }
                    if(carpet_radio1.isChecked()){
                        answer = carpet_radio1.getText().toString();
                    }
                    if(carpet_radio2.isChecked()){
                        answer = carpet_radio2.getText().toString();
                    }
                    if(carpet_radio3.isChecked()){
                        answer = carpet_radio3.getText().toString();
                    }
                    if(carpet_radio4.isChecked()){
                        answer = carpet_radio4.getText().toString();
                    }
                    if(carpet_radio5.isChecked()){
                        answer = carpet_radio5.getText().toString();
                    }
                    if(carpet_radio6.isChecked()){
                        answer = carpet_radio6.getText().toString();
                    }
                    if(carpet_radio7.isChecked()){
                        answer = carpet_radio7.getText().toString();
                    }
                    if(carpet_radio8.isChecked()){
                        answer = carpet_radio8.getText().toString();
                    }
                    if(carpet_radio9.isChecked()){
                        answer = carpet_radio9.getText().toString();
                    }
                    if(carpet_radio10.isChecked()){
                        answer = carpet_radio10.getText().toString();
                    }
                    if(carpet_radio11.isChecked()){
                        answer = carpet_radio11.getText().toString();
                    }
                    if(carpet_radio12.isChecked()){
                        answer = carpet_radio12.getText().toString();
                    }
                    if(carpet_radio13.isChecked()){
                        answer = carpet_radio13.getText().toString();
                    }
                    if(carpet_radio14.isChecked()){
                        answer = carpet_radio14.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer= answer;


                    QuestionAnswer.QstAns();


                }else {
                    Toast.makeText(Construction.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Budget question, common to every route. It always continues to the project-scale panel.
        nextbudget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question = budgetquestion.getText().toString();
                if(budget_radio1.isChecked() || budget_radio2.isChecked() || budget_radio3.isChecked() || budget_radio4.isChecked()||
                        budget_radio5.isChecked() || budget_radio6.isChecked()){

                    budgetrange.setVisibility(View.GONE);
                    scaleproject.setVisibility(View.VISIBLE);
                    if(budget_radio1.isChecked()){
                        answer = budget_radio1.getText().toString();
                    }
                    if(budget_radio2.isChecked()){
                        answer = budget_radio2.getText().toString();
                    }
                    if(budget_radio3.isChecked()){
                        answer = budget_radio3.getText().toString();
                    }
                    if(budget_radio4.isChecked()){
                        answer = budget_radio4.getText().toString();
                    }
                    if(budget_radio5.isChecked()){
                        answer = budget_radio5.getText().toString();
                    }
                    if(budget_radio6.isChecked()){
                        answer = budget_radio6.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer= answer;


                    QuestionAnswer.QstAns();

                }else {
                    Toast.makeText(Construction.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Scale question; it always continues to the detailed-requirement text panel.
        nextscale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question = scalequestion.getText().toString();
                if(scale_radio1.isChecked() || scale_radio2.isChecked() || scale_radio3.isChecked() || scale_radio4.isChecked()){

                    scaleproject.setVisibility(View.GONE);
                    detailedrequirement.setVisibility(View.VISIBLE);
                    if(scale_radio1.isChecked()){
                        answer = scale_radio1.getText().toString();
                    }
                    if(scale_radio2.isChecked()){
                        answer = scale_radio2.getText().toString();
                    }
                    if(scale_radio3.isChecked()){
                        answer = scale_radio3.getText().toString();
                    }
                    if(scale_radio4.isChecked()){
                        answer = scale_radio4.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer= answer;


                    QuestionAnswer.QstAns();

                }else {
                    Toast.makeText(Construction.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Free-text step. Its question and answer are taken directly from the label and the
        // EditText; the shared question and answer fields are not used.
        nextrequirement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least 30 characters are required, so an empty field fails the length test
                // anyway. Only a text that passes is recorded with QuestionAnswer.
                if (!erequirement.getText().toString().isEmpty()
                        && erequirement.getText().toString().length() >= 30) {
                    detailedrequirement.setVisibility(View.GONE);
                    rcurrentloc.setVisibility(View.VISIBLE);
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = requirementquestion.getText().toString();
                    QuestionAnswer.answer= erequirement.getText().toString();
                    QuestionAnswer.QstAns();
                } else {
                    // setError shows the message on the EditText and keeps the panel open; nothing
                    // is recorded.
                    erequirement.setError("Please enter atleast 30 Characters");
                }
            }
        });

        // Final step. It records no answer, stores a fixed price and hands over to the next
        // activity, chosen by login state.
        nextcurrentloc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rcurrentloc.setVisibility(View.GONE);


                SharedPreferences price = getSharedPreferences("price", MODE_PRIVATE);

                SharedPreferences.Editor edit = price.edit();
                // Stores the fixed integer 249 under the key "price" in the "price" preferences.
                // commit() writes it synchronously, so it is in place before the next activity
                // starts.
                edit.putInt("price", 249);
                edit.commit();
                SharedPreferences sharedPreferences = getSharedPreferences("login", MODE_PRIVATE);

                // getString returns the default null when no "email" key exists. Only that absent
                // case counts as logged out; any stored value, even an empty one, leads to
                // ServicesSchedule.
                String loginstatus = sharedPreferences.getString("email", null);

                // Both paths call finish(), so this activity leaves the back stack and going back
                // from the next screen does not return to the questionnaire.
                if (loginstatus == null) {
                    Intent intent = new Intent(Construction.this, Login.class);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(Construction.this, ServicesSchedule.class));
                    finish();
                }
            }
        });

        // Household renovation checklist, reached from house space. Any number of boxes may be
        // ticked but at least one is required, and the step then continues to the budget.
        nextrarea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question = rareaquestion.getText().toString();

                if(rarea_check1.isChecked() || rarea_check2.isChecked() || rarea_check3.isChecked() || rarea_check4.isChecked()||
                        rarea_check5.isChecked() || rarea_check6.isChecked() || rarea_check7.isChecked() || rarea_check8.isChecked()){

                    renovationarea.setVisibility(View.GONE);
                    budgetrange.setVisibility(View.VISIBLE);

                    // Every checked option is followed by "@". For example, ticking options 1, 3
                    // and 4 with labels A, C, D gives "A@C@D@". Ticking only 2 and 3 (labels B, C)
                    // gives "B@C@".
                    if(rarea_check1.isChecked()){
                        rarea1 = rarea_check1.getText().toString()+"@";

                    }else {
                        // Unchecked boxes must be reset to "" on each click because the pieces are
                        // fields kept between clicks. Otherwise, after the user goes back and
                        // unticks a box, its old label would stay in the joined answer.
                        rarea1 = "";
                    }
                    if(rarea_check2.isChecked()){
                        rarea2 = rarea_check2.getText().toString()+"@";

                    }else {
                        rarea2 = "";
                    }
                    if(rarea_check3.isChecked()){
                        rarea3 = rarea_check3.getText().toString()+"@";

                    }else {
                        rarea3 = "";
                    }
                    if(rarea_check4.isChecked()){
                        rarea4 = rarea_check4.getText().toString()+"@";

                    }else {
                        rarea4 = "";
                    }

                    if(rarea_check5.isChecked()){
                        rarea5 = rarea_check5.getText().toString()+"@";

                    }else {
                        rarea5 = "";
                    }
                    if(rarea_check6.isChecked()){
                        rarea6 = rarea_check6.getText().toString()+"@";

                    }else {
                        rarea6 = "";
                    }
                    if(rarea_check7.isChecked()){
                        rarea7 = rarea_check7.getText().toString()+"@";

                    }else {
                        rarea7 = "";
                    }
                    if(rarea_check8.isChecked()){
                        rarea8 = rarea_check8.getText().toString()+"@";

                    }else {
                        rarea8 = "";
                    }
                    // The pieces are joined in checkbox order, so the answer has one "@" per
                    // ticked box and always ends in "@". A single ticked box labelled A gives
                    // "A@".
                    answer = rarea1+rarea2+rarea3+rarea4+rarea5+rarea6+rarea7+rarea8;
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer= answer;


                    QuestionAnswer.QstAns();

                }else {
                    Toast.makeText(Construction.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Office renovation checklist, reached from carpet area when rOffice is "office". It has
        // ten boxes, uses the same "@" joining rule and then continues to the budget.
        nextroffice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question = rofficequestion.getText().toString();

                if(roffice_check1.isChecked() || roffice_check2.isChecked() || roffice_check3.isChecked() || roffice_check4.isChecked()||roffice_check5.isChecked()||
                        roffice_check6.isChecked() || roffice_check7.isChecked() || roffice_check8.isChecked() || roffice_check9.isChecked() ||roffice_check10.isChecked()){

                    renovationoffice.setVisibility(View.GONE);
                    budgetrange.setVisibility(View.VISIBLE);

                    // The office checklist builds its answer the same way: every checked option
                    // is followed by "@".
                    if(roffice_check1.isChecked()){
                        roffice1 = roffice_check1.getText().toString()+"@";

                    }else {
                        roffice1 = "";
                    }
                    if(roffice_check2.isChecked()){
                        roffice2 = roffice_check2.getText().toString()+"@";

                    }else {
                        roffice2 = "";
                    }
                    if(roffice_check3.isChecked()){
                        roffice3 = roffice_check3.getText().toString()+"@";

                    }else {
                        roffice3 = "";
                    }
                    if(roffice_check4.isChecked()){
                        roffice4 = roffice_check4.getText().toString()+"@";

                    }else {
                        roffice4 = "";
                    }

                    if(roffice_check5.isChecked()){
                        roffice5 = roffice_check5.getText().toString()+"@";

                    }else {
                        roffice5 = "";
                    }
                    if(roffice_check6.isChecked()){
                        roffice6 = roffice_check6.getText().toString()+"@";

                    }else {
                        roffice6 = "";
                    }
                    if(roffice_check7.isChecked()){
                        roffice7 = roffice_check7.getText().toString()+"@";

                    }else {
                        roffice7 = "";
                    }
                    if(roffice_check8.isChecked()){
                        roffice8 = roffice_check8.getText().toString()+"@";

                    }else {
                        roffice8 = "";
                    }
                    if(roffice_check9.isChecked()){
                        roffice9 = roffice_check9.getText().toString()+"@";

                    }else {
                        roffice9 = "";
                    }
                    if(roffice_check10.isChecked()){
                        roffice10 = roffice_check10.getText().toString()+"@";

                    }else {
                        roffice10 = "";
                    }

                    // With boxes 2 and 10 ticked, labelled B and J, the answer is "B@J@". Each
                    // unticked box adds "".
                    answer = roffice1+roffice2+roffice3+roffice4+roffice5+roffice6+roffice7+roffice8+roffice9+roffice10;
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer= answer;


                    QuestionAnswer.QstAns();

                }else {
                    Toast.makeText(Construction.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Retail renovation checklist with six boxes. It is built and sent the same way as the
        // office list, then continues to the budget.
        nextrretail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question = rretailquestion.getText().toString();

                if(rretail_check1.isChecked() || rretail_check2.isChecked() || rretail_check3.isChecked() || rretail_check4.isChecked()||
                        rretail_check5.isChecked() || rretail_check6.isChecked()){

                    renovationretail.setVisibility(View.GONE);
                    budgetrange.setVisibility(View.VISIBLE);

                    if(rretail_check1.isChecked()){
                        rretail1 = rretail_check1.getText().toString()+"@";

                    }else {
                        rretail1 = "";
                    }
                    if(rretail_check2.isChecked()){
                        rretail2 = rretail_check2.getText().toString()+"@";

                    }else {
                        rretail2 = "";
                    }
                    if(rretail_check3.isChecked()){
                        rretail3 = rretail_check3.getText().toString()+"@";

                    }else {
                        rretail3 = "";
                    }
                    if(rretail_check4.isChecked()){
                        rretail4 = rretail_check4.getText().toString()+"@";

                    }else {
                        rretail4 = "";
                    }

                    if(rretail_check5.isChecked()){
                        rretail5 = rretail_check5.getText().toString()+"@";

                    }else {
                        rretail5 = "";
                    }
                    if(rretail_check6.isChecked()){
                        rretail6 = rretail_check6.getText().toString()+"@";

                    }else {
                        rretail6 = "";
                    }
                    // The six pieces are joined in box order, so ticking only box 6, labelled F,
                    // gives "F@".
                    answer =rretail1+rretail2+rretail3+rretail4+rretail5+rretail6;
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer= answer;


                    QuestionAnswer.QstAns();

                }else {
                    Toast.makeText(Construction.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();

                }
            }
        });


        // Hospitality renovation checklist with eight boxes. It uses the same joining rule and
        // then continues to the budget.
        nextrhospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question = rhospitalquestion.getText().toString();

                if(rhospital_check1.isChecked() || rhospital_check2.isChecked() || rhospital_check3.isChecked() || rhospital_check4.isChecked()||
                        rhospital_check5.isChecked() || rhospital_check6.isChecked() || rhospital_check7.isChecked() || rhospital_check8.isChecked()){

                    renovationhospital.setVisibility(View.GONE);
                    budgetrange.setVisibility(View.VISIBLE);

                    if(rhospital_check1.isChecked()){
                        rhospital1 = rhospital_check1.getText().toString()+"@";

                    }else {
                        rhospital1 = "";
                    }
                    if(rhospital_check2.isChecked()){
                        rhospital2 = rhospital_check2.getText().toString()+"@";

                    }else {
                        rhospital2 = "";
                    }
                    if(rhospital_check3.isChecked()){
                        rhospital3 = rhospital_check3.getText().toString()+"@";

                    }else {
                        rhospital3 = "";
                    }
                    if(rhospital_check4.isChecked()){
                        rhospital4 = rhospital_check4.getText().toString()+"@";

                    }else {
                        rhospital4 = "";
                    }

                    if(rhospital_check5.isChecked()){
                        rhospital5 = rhospital_check5.getText().toString()+"@";

                    }else {
                        rhospital5 = "";
                    }
                    if(rhospital_check6.isChecked()){
                        rhospital6 = rhospital_check6.getText().toString()+"@";

                    }else {
                        rhospital6 = "";
                    }
                    if(rhospital_check7.isChecked()){
                        rhospital7 = rhospital_check7.getText().toString()+"@";

                    }else {
                        rhospital7 = "";
                    }
                    if(rhospital_check8.isChecked()){
                        rhospital8 = rhospital_check8.getText().toString()+"@";

                    }else {
                        rhospital8 = "";
                    }

                    // With every box ticked, the answer holds all eight labels in box order, each
                    // followed by "@".
                    answer = rhospital1+rhospital2+rhospital3+rhospital4+rhospital5+rhospital6+rhospital7+rhospital8;
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer= answer;


                    QuestionAnswer.QstAns();

                }else {
                    Toast.makeText(Construction.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Steps back one panel, finding the current one by visibility. The checks run in sequence
        // without else, so each panel a branch reveals must be tested above that branch; here
        // every target is checked earlier, so one press moves back exactly one step. Moving a
        // check below the panel it reveals would let a single press cascade through several
        // panels.
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On the intro panel, back closes the activity. finish() only requests the close,
                // so the checks below still run within this click.
                if(construction.getVisibility()==View.VISIBLE){
                    finish();
                }
                // The first steps form a straight chain: type back to intro, service info back to
                // type, space back to service info, and construction type back to space.
                if(constructiontype.getVisibility()==View.VISIBLE){
                    constructiontype.setVisibility(View.GONE);
                    construction.setVisibility(View.VISIBLE);
                }
                if(constructionservice.getVisibility()==View.VISIBLE){
                    constructionservice.setVisibility(View.GONE);
                    constructiontype.setVisibility(View.VISIBLE);
                }
                if(constructionspace.getVisibility()==View.VISIBLE){
                    constructionspace.setVisibility(View.GONE);
                    constructionservice.setVisibility(View.VISIBLE);
                }
                if(typeconstruction.getVisibility()==View.VISIBLE){
                    typeconstruction.setVisibility(View.GONE);
                    constructionspace.setVisibility(View.VISIBLE);
                }
                // House space comes after the construction-type panel on the construction route
                // and after the space question on the renovation route, so the Construction flag
                // chooses the way back.
                if(housespace.getVisibility()==View.VISIBLE){
                    housespace.setVisibility(View.GONE);
                    if(AppConstants.Construction.equals("Construction")){
                        typeconstruction.setVisibility(View.VISIBLE);
                    }else {
                        constructionspace.setVisibility(View.VISIBLE);
                    }
                }
                // Constructortype "HouseType" means the layout panel was reached through house
                // space. Any other value means it was reached directly from the construction-type
                // panel.
                if(layoutplan.getVisibility()==View.VISIBLE){
                    layoutplan.setVisibility(View.GONE);
                    if(AppConstants.Constructortype.equals("HouseType")){
                        housespace.setVisibility(View.VISIBLE);
                    }else {
                        typeconstruction.setVisibility(View.VISIBLE);
                    }
                }

                if(numfloors.getVisibility()==View.VISIBLE){
                    numfloors.setVisibility(View.GONE);
                    layoutplan.setVisibility(View.VISIBLE);
                }

                // Carpet area comes after floors for new construction and after the space question
                // for renovation. Each flag is tested on its own here.
                if(carpetarea.getVisibility()==View.VISIBLE){
                    carpetarea.setVisibility(View.GONE);
                    if(AppConstants.Construction.equals("Construction")){
                        numfloors.setVisibility(View.VISIBLE);
                    }
                    if(AppConstants.Renovation.equals("Renovation")){
                        constructionspace.setVisibility(View.VISIBLE);
                    }
                }

                // Renovation checklists return to the panel that led to them: the household list
                // to house space, and the office, retail and hospitality lists to carpet area.
                if(renovationarea.getVisibility()==View.VISIBLE){
                    housespace.setVisibility(View.VISIBLE);
                    renovationarea.setVisibility(View.GONE);
                }
                if(renovationoffice.getVisibility()==View.VISIBLE){
                    carpetarea.setVisibility(View.VISIBLE);
                    renovationoffice.setVisibility(View.GONE);
                }
                if(renovationretail.getVisibility()==View.VISIBLE){
                    carpetarea.setVisibility(View.VISIBLE);
                    renovationretail.setVisibility(View.GONE);
                }
                if(renovationhospital.getVisibility()==View.VISIBLE){
                    carpetarea.setVisibility(View.VISIBLE);
                    renovationhospital.setVisibility(View.GONE);
                }
                // Budget is reached from five panels, so the flags used going forward also choose
                // the way back: carpet area for construction, then the household, office, retail
                // and hospitality checklists in that order of preference.
                if(budgetrange.getVisibility()==View.VISIBLE){
                    budgetrange.setVisibility(View.GONE);
                    if(AppConstants.Construction.equals("Construction")){
                        carpetarea.setVisibility(View.VISIBLE);
                    }else if(AppConstants.Renovation.equals("Renovation") && AppConstants.rHosehold.equals("household")) {
                        renovationarea.setVisibility(View.VISIBLE);
                    } else if (AppConstants.rOffice.equals("office")) {
                        renovationoffice.setVisibility(View.VISIBLE);
                    } else if (AppConstants.rRetail.equals("retail")) {
                        renovationretail.setVisibility(View.VISIBLE);
                    } else if (AppConstants.rHospital.equals("hospital")) {
                        renovationhospital.setVisibility(View.VISIBLE);
                    }
                }
                // The final steps are a straight chain: scale back to budget, requirement text
                // back to scale, and location back to requirement text.
                if(scaleproject.getVisibility()==View.VISIBLE){
                    scaleproject.setVisibility(View.GONE);
                    budgetrange.setVisibility(View.VISIBLE);
                }

                if(detailedrequirement.getVisibility()==View.VISIBLE){
                detailedrequirement.setVisibility(View.GONE);
                scaleproject.setVisibility(View.VISIBLE);
                }

                if(rcurrentloc.getVisibility()==View.VISIBLE){

                    rcurrentloc.setVisibility(View.GONE);
                    detailedrequirement.setVisibility(View.VISIBLE);

                }
            }
        });
    }
}
