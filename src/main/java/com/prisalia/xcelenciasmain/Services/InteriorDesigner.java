/*
 * Runs a multi-step interior-design questionnaire on one screen, where each question is a panel
 * and moving on means hiding one panel and showing another. Get Started loads or creates an order
 * id. Each Next handler checks that something is chosen, picks the next panel from the answers so
 * far, and hands the order id, question and answer to QuestionAnswer. Residential requests branch
 * on house type and on the chosen rooms, which are shared through AppConstants; commercial
 * requests branch on business type. Both paths end with budget, notes and location, then a price
 * is stored and the user moves on to login or scheduling.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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

/**
 * The activity keeps no step counter: whichever panel is VISIBLE is the only record of where the
 * user is, and both the Next handlers and the back arrow read and change it. Panels are left
 * INVISIBLE or GONE when the user moves on, and every visibility test here compares against
 * VISIBLE, so either hidden state counts as not current.
 */
public class InteriorDesigner extends AppCompatActivity {
    ImageView backarrow;
    TextView mGetStarted, space_Q, house_Q, bhk2_Q, desinerfor_Q;
    RelativeLayout getStartrel, spacetype_rel, house_rel, bhk2_rel, desinerfor_rel;
    /**
     * The carpet-area panel offers its choices only through bhk2_ans1, bhk2_ans2, bhk2_ans3 and
     * bhk3_ans2. The house-type handler rewrites their texts for the chosen house type, and the
     * area handler reads back whichever of those four is checked. desinr_ans1 and desgner_an2
     * choose between the room-by-room path and the drawing path.
     */
    RadioButton residential, commercial, bhk2, bhk3, bhk4, bhk5, villa, bhk2_ans1, bhk2_ans2, bhk2_ans3, bhk3_ans2, bhk3_ans3, bhk4_ans2, bhk4_ans3, bhk5_ans1,
            bhk5_ans2, bhk5_ans3, bhk5_ans4, villa_ans1, villa_ans2, villa_ans3, villa_ans4, desinr_ans1, desgner_an2;
    TextView mSpacetypeNext, mHouse_next, mCarpetNext, mdesnrNext;
    /**
     * Scratch values shared by every handler. Each Next handler overwrites question with its
     * panel's question text and answer with the chosen label, then hands both on, so their values
     * only matter between those assignments and the QstAns() call. orderid is filled by Get
     * Started and then reused unchanged for every answer in this run.
     */
    String answer, orderid, question;
    /**
     * Remembers which path the designer-for step took: "complete" when the room checklist follows,
     * "2D" when the drawing panel follows. The back arrow on the existing-property panel reads it
     * to decide which of those two panels to restore; while it still holds its initial single
     * space, neither is restored.
     */
    String variable = " ";
    RelativeLayout rooms_rel;
    CheckBox living, bedroom, kitchen, bathroom, other, balcony, gym, home, garden, prayer;
    TextView rooms_Q;
    TextView roomNext;
    /**
     * Per-room parts of the room checklist answer. Each holds its checkbox label followed by "@"
     * when checked, or an empty string otherwise, so concatenating them gives an "@"-terminated
     * list of only the chosen rooms.
     */
    String bedroomAns, bsthroomAns, kitchenAns, otherans, livingans;
    RelativeLayout livingScpe_rel;
    TextView livingscp_qQ, livngscpNext;
    RadioButton lvngscpans1, lvngscpans2, lvngscpans3;
    RelativeLayout extrel;
    TextView extQ, extnext;
    RadioButton extans1, extans2, extans3;
    RelativeLayout budgetrel;
    TextView budgtQ, budgetnxt;
    RadioButton budgetans1, budgetans2, budgetans3, budgetans4, budgetans5;
    TextView numbbdroomQ, numbbedNext, numbbath_Q, numbbath_next;
    RelativeLayout numbbedrel, numbbathrel;
    RadioButton numbdans1, numbdans2, numbdans3, numbdans4, numbdans5;
    RadioButton numbbath_ans1, numbbath_ans2, numbbath_ans3, numbbath_ans4, numbbath_ans5;
    TextView drwa_design_Q, drwa_design_next;
    RelativeLayout drwa_design_rel;
    RadioButton drwa_design_ans1, drwa_design_ans2, drwa_design_ans3;
    RelativeLayout edit_rel;
    TextView edit_Q;
    EditText editText;
    TextView edit_next;
    RelativeLayout bedroomscop_rel;
    TextView bedroomscop_Q, bedroomscopenext;
    RadioButton bedrmscp_ans1, bedrmscp_ans2, bedrmscp_ans3;
    RelativeLayout kitchen_scope_rel;
    TextView kitchen_scope_Q, kitchen_scope_next;
    RadioButton kitchen_scope_ans1, kitchen_scope_ans2, kitchen_scope_ans3;
    RelativeLayout bathroom_scope_rel;
    TextView bathroom_scope_Q, bathroom_scope_next;
    RadioButton bathroom_scope_ans1, bathroom_scope_ans2, bathroom_scope_ans3;
    RelativeLayout other_rel;
    TextView other_Q, other_next;
    /**
     * Same scheme as the room parts, applied to the extras checklist: a checked box contributes
     * its label plus "@", an unchecked one contributes "".
     */
    String balconyAns, gymAns, homeAns, gardenAns, prayerAns;
    RelativeLayout commer_rel;
    TextView commer_Q, commer_next;
    RadioButton office, retail, hospitality, lifestyle, education, medical;
    RelativeLayout commer_offc_rel;
    TextView commer_offc_Q, commer_offc_next;
    RadioButton off_ans1, off_ans2, off_ans3, off_ans4, off_ans5, off_ans6, off_ans7;
    RelativeLayout commer_retail_rel;
    TextView commer_retail_Q, commer_retail_Nest;
    RadioButton retailans1, retailans2,retailans3, retailans4, retailans5,retailans6;
    RelativeLayout commer_hospi_rel;
    TextView commer_hospi_Q, commer_hospi_next;
    RadioButton hospans1, hospans2, hospans3, hospans4, hospans5;
    RelativeLayout commer_medical_rel;
    TextView commer_medical_Q, commer_medical_Nesxt;
    RadioButton medical_ans1, medical_ans2, medical_ans3, medical_ans4, medical_ans5,
            medical_ans6, medical_ans7, medical_ans8, medical_ans9, medical_ans10, medical_ans111, medical_ans112;
    RelativeLayout commer_edu_rel, commer_lifestyle_rel;
    TextView commer_edu_Q, commer_edu_next;
    RadioButton edu_ans1, edu_ans2, edu_ans3, edu_ans4, edu_ans5;
    TextView commer_lifestyle_Q, commer_lifestyle_next;
    RadioButton lf_ans1, lf_ans2, lf_ans3, lf_ans4;
    /**
     * Path flags set by the space-type step. sresidential is "residential" only after residential
     * was chosen, scommertial is "commertial" only after commercial was chosen, and each is reset
     * to "" otherwise. The back arrow on the budget panel uses them to return to the
     * existing-property panel or to the interior-design panel, because budget can be reached from
     * either path.
     */
    String sresidential = "", scommertial = "";
    RelativeLayout lifpple_rel;
    TextView lifpple_Q, lifpple_next;
    RadioButton lifpple_ans1, lifpple_ans2, lifpple_ans3, lifpple_ans4, lifpple_ans5, lifpple_ans6;
    RelativeLayout cls_rel;
    TextView cls_Q, cls_next;
    RadioButton cls_ans1, cls_ans2, cls_ans3, cls_ans4, cls_ans5;
    RelativeLayout intrdesign_rel;
    TextView intrdesign_Q, intrdesign_next;
    RadioButton intrdesign_ans1, intrdesign_ans2, intrdesign_ans3;
    RelativeLayout cuurenrRel;
    TextView current_Q, location_nxt;
    EditText ecurrentlocation;


    /**
     * Looks up every panel, question text, option and Next button, shows the start panel, and
     * registers one click handler per Next button plus the back arrow. Nothing is asked until Get
     * Started is pressed. All later work happens in the handlers, which share this activity's
     * fields and the static AppConstants and QuestionAnswer fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interior_designer);
        // Each cast assumes the id exists in activity_interior_designer with that widget type.
        // findViewById returns null for an id absent from the layout, and the handlers below would
        // then fail on first use.
        backarrow = (ImageView) findViewById(R.id.backarrow);
        mGetStarted = (TextView) findViewById(R.id.getstarted);
        space_Q = (TextView) findViewById(R.id.space_question);
        house_Q = (TextView) findViewById(R.id.house_question);
        bhk2_Q = (TextView) findViewById(R.id.bhk2_question);
        desinerfor_Q = (TextView) findViewById(R.id.resd_question_800);

        getStartrel = (RelativeLayout) findViewById(R.id.interiorrel);
        spacetype_rel = (RelativeLayout) findViewById(R.id.spacetype_property);
        house_rel = (RelativeLayout) findViewById(R.id.house_property);
        bhk2_rel = (RelativeLayout) findViewById(R.id.bhk2_property);
        desinerfor_rel = (RelativeLayout) findViewById(R.id.residntial_property_800);

        // First question: space_ans1 is the residential choice and space_ans2 the commercial one.
        // The space-type handler opens a different branch for each.
        residential = (RadioButton) findViewById(R.id.space_ans1);
        commercial = (RadioButton) findViewById(R.id.space_ans2);
        // The five house-type choices. For 3, 4 and 5 BHK the chosen label is copied into
        // AppConstants.modulename, and the rooms handler compares that value with the literal
        // strings "3 BHK", "4 BHK" and "5 BHK". Those comparisons only succeed when the layout
        // texts are exactly those strings.
        bhk2 = (RadioButton) findViewById(R.id.house_ans1);
        bhk3 = (RadioButton) findViewById(R.id.house_ans2);
        bhk4 = (RadioButton) findViewById(R.id.house_ans3);
        bhk5 = (RadioButton) findViewById(R.id.house_ans4);
        villa = (RadioButton) findViewById(R.id.house_ans5);
        bhk2_ans1 = (RadioButton) findViewById(R.id.bhk2_ans1);
        bhk2_ans2 = (RadioButton) findViewById(R.id.bhk2_ans2);
        bhk2_ans3 = (RadioButton) findViewById(R.id.bhk2_ans3);
        bhk3_ans2 = (RadioButton) findViewById(R.id.bhk3_ans2);
        bhk3_ans3 = (RadioButton) findViewById(R.id.bhk3_ans3);
        bhk4_ans2 = (RadioButton) findViewById(R.id.bhk4_ans2);
        bhk4_ans3 = (RadioButton) findViewById(R.id.bhk4_ans3);
        bhk5_ans1 = (RadioButton) findViewById(R.id.bhk5_ans1);
        bhk5_ans2 = (RadioButton) findViewById(R.id.bhk5_ans2);
        bhk5_ans3 = (RadioButton) findViewById(R.id.bhk5_ans3);
        bhk5_ans4 = (RadioButton) findViewById(R.id.bhk5_ans4);
        villa_ans1 = (RadioButton) findViewById(R.id.villa_ans1);
        villa_ans2 = (RadioButton) findViewById(R.id.villa_ans2);
        villa_ans3 = (RadioButton) findViewById(R.id.villa_ans3);
        villa_ans4 = (RadioButton) findViewById(R.id.villa_ans4);
        desinr_ans1 = (RadioButton) findViewById(R.id.resd_ans1_800);
        desgner_an2 = (RadioButton) findViewById(R.id.resd_ans2_800);

        mSpacetypeNext = (TextView) findViewById(R.id.proper_next);
        mHouse_next = (TextView) findViewById(R.id.house_next);
        mCarpetNext = (TextView) findViewById(R.id.bhk2_next);
        mdesnrNext = (TextView) findViewById(R.id.resd_next_800);

        // The room checklist. Unlike the radio panels, these five boxes are independent, so any
        // mix may be ticked, and the rooms handler routes on the exact combination.
        rooms_rel = (RelativeLayout) findViewById(R.id.rooms_prepare);
        living = (CheckBox) findViewById(R.id.rooms_txt1);
        bedroom = (CheckBox) findViewById(R.id.rooms_txt2);
        kitchen = (CheckBox) findViewById(R.id.rooms_txt3);
        bathroom = (CheckBox) findViewById(R.id.rooms_txt4);
        other = (CheckBox) findViewById(R.id.rooms_txt5);
        rooms_Q = (TextView) findViewById(R.id.rooms_txt);
        roomNext = (TextView) findViewById(R.id.rooms_next);

        livingScpe_rel = (RelativeLayout) findViewById(R.id.livigroom_property);
        livingscp_qQ = (TextView) findViewById(R.id.livigroom_question);
        livngscpNext = (TextView) findViewById(R.id.livingroom_next);
        lvngscpans1 = (RadioButton) findViewById(R.id.livigroom_ans1);
        lvngscpans2 = (RadioButton) findViewById(R.id.livigroom_ans2);
        lvngscpans3 = (RadioButton) findViewById(R.id.livigroom_ans3);

        extrel = (RelativeLayout) findViewById(R.id.existing_property);
        extQ = (TextView) findViewById(R.id.existing_question);
        extnext = (TextView) findViewById(R.id.existing_next);
        extans1 = (RadioButton) findViewById(R.id.existing_ans1);
        extans2 = (RadioButton) findViewById(R.id.existing_ans2);
        extans3 = (RadioButton) findViewById(R.id.existing_ans3);

        budgetrel = (RelativeLayout) findViewById(R.id.budget_property);
        budgtQ = (TextView) findViewById(R.id.budget_qusn);
        budgetnxt = (TextView) findViewById(R.id.budgetrell_next_life);
        budgetans1 = (RadioButton) findViewById(R.id.budget_ans1);
        budgetans2 = (RadioButton) findViewById(R.id.budget_ans2);
        budgetans3 = (RadioButton) findViewById(R.id.budget_ans3);
        budgetans4 = (RadioButton) findViewById(R.id.budget_ans4);
        budgetans5 = (RadioButton) findViewById(R.id.budget_ans5);

        numbbdroomQ = (TextView) findViewById(R.id.designer_bedroom_question);
        numbbedNext = (TextView) findViewById(R.id.designer_bedroom_next);
        numbbedrel = (RelativeLayout) findViewById(R.id.bedroom_property);
        numbdans1 = (RadioButton) findViewById(R.id.designer_bedroom_ans1);
        numbdans2 = (RadioButton) findViewById(R.id.designer_bedroom_ans2);
        numbdans3 = (RadioButton) findViewById(R.id.designer_bedroom_ans3);
        numbdans4 = (RadioButton) findViewById(R.id.designer_bedroom_ans4);
        numbdans5 = (RadioButton) findViewById(R.id.designer_bedroom_ans5);

        numbbath_Q = (TextView) findViewById(R.id.designer_bathroom_question);
        numbbath_next = (TextView) findViewById(R.id.designer_bathroom_next);
        numbbathrel = (RelativeLayout) findViewById(R.id.bathroom_property);
        numbbath_ans1 = (RadioButton) findViewById(R.id.designer_bathroom_ans1);
        numbbath_ans2 = (RadioButton) findViewById(R.id.designer_bathroom_ans2);
        numbbath_ans3 = (RadioButton) findViewById(R.id.designer_bathroom_ans3);
        numbbath_ans4 = (RadioButton) findViewById(R.id.designer_bathroom_ans4);
        numbbath_ans5 = (RadioButton) findViewById(R.id.designer_bathroom_ans5);

        drwa_design_Q = (TextView) findViewById(R.id.designd_qusn);
        drwa_design_next = (TextView) findViewById(R.id.designd_next);
        drwa_design_rel = (RelativeLayout) findViewById(R.id.designd_property);
        drwa_design_ans1 = (RadioButton) findViewById(R.id.designd_ans1);
        drwa_design_ans2 = (RadioButton) findViewById(R.id.designdans2);
        drwa_design_ans3 = (RadioButton) findViewById(R.id.designdans3);

        edit_rel = (RelativeLayout) findViewById(R.id.edit_rel);
        edit_Q = (TextView) findViewById(R.id.edit_question);
        editText = (EditText) findViewById(R.id.edit_edit);
        edit_next = (TextView) findViewById(R.id.edit_nextdrop);

        bedroomscop_rel = (RelativeLayout) findViewById(R.id.bedroom_scopeproperty);
        bedroomscop_Q = (TextView) findViewById(R.id.bedroomscope_question);
        bedroomscopenext = (TextView) findViewById(R.id.bedroom_scopeans1next);
        bedrmscp_ans1 = (RadioButton) findViewById(R.id.bedroom_scopeans1);
        bedrmscp_ans2 = (RadioButton) findViewById(R.id.bedroom_scopeans2);
        bedrmscp_ans3 = (RadioButton) findViewById(R.id.bedroom_scopeans3);

        // The kitchen-scope panel's layout id is kitchen, which has nothing to do with the kitchen
        // CheckBox field; that field points at rooms_txt3 in the room checklist.
        kitchen_scope_rel = (RelativeLayout) findViewById(R.id.kitchen);
        kitchen_scope_Q = (TextView) findViewById(R.id.kitchen_question);
        kitchen_scope_next = (TextView) findViewById(R.id.commercial_next_kitchen);
        kitchen_scope_ans1 = (RadioButton) findViewById(R.id.kitchen_ans1);
        kitchen_scope_ans2 = (RadioButton) findViewById(R.id.kitchen_ans2);
        kitchen_scope_ans3 = (RadioButton) findViewById(R.id.kitchen_ans3);

        bathroom_scope_rel = (RelativeLayout) findViewById(R.id.bathrooscoperel);
        bathroom_scope_Q = (TextView) findViewById(R.id.bathroom_scope_question);
        bathroom_scope_next = (TextView) findViewById(R.id.commercial_next_bathroomscope);
        bathroom_scope_ans1 = (RadioButton) findViewById(R.id.bathroom_scope_ans1);
        bathroom_scope_ans2 = (RadioButton) findViewById(R.id.bathroom_scope_ans2);
        bathroom_scope_ans3 = (RadioButton) findViewById(R.id.bathroom_scope_ans3);

        other_rel = (RelativeLayout) findViewById(R.id.prepare);
        other_Q = (TextView) findViewById(R.id.prepare_txt);
        other_next = (TextView) findViewById(R.id.modularservice_next);
        // Ids and fields are not paired in screen order here: pre_txt2 is home and pre_txt3 is
        // gym. The extras answer is built in the order balcony, gym, home, garden, prayer, so it
        // does not follow the box order on screen.
        balcony = (CheckBox) findViewById(R.id.pre_txt1);
        home = (CheckBox) findViewById(R.id.pre_txt2);
        gym = (CheckBox) findViewById(R.id.pre_txt3);
        garden = (CheckBox) findViewById(R.id.pre_txt4);
        prayer = (CheckBox) findViewById(R.id.pre_txt5);

        commer_rel = (RelativeLayout) findViewById(R.id.commertial_property);
        commer_Q = (TextView) findViewById(R.id.commertial_question);
        commer_next = (TextView) findViewById(R.id.commercial_next);
        office = (RadioButton) findViewById(R.id.comm_ans1);
        education = (RadioButton) findViewById(R.id.comm_ans5);
        lifestyle = (RadioButton) findViewById(R.id.comm_ans4);
        hospitality = (RadioButton) findViewById(R.id.comm_ans3);
        medical = (RadioButton) findViewById(R.id.comm_ans6);
        retail = (RadioButton) findViewById(R.id.comm_ans2);

        commer_offc_rel = (RelativeLayout) findViewById(R.id.commertial_off_property);
        commer_offc_Q = (TextView) findViewById(R.id.commertial_off_qusn);
        commer_offc_next = (TextView) findViewById(R.id.commercial_next_ofc);
        off_ans1 = (RadioButton) findViewById(R.id.comm_offc_ans1);
        off_ans2 = (RadioButton) findViewById(R.id.comm_offc_ans2);
        off_ans3 = (RadioButton) findViewById(R.id.comm_offc_ans3);
        off_ans4 = (RadioButton) findViewById(R.id.comm_offc_ans4);
        off_ans5 = (RadioButton) findViewById(R.id.comm_offc_ans5);
        off_ans6 = (RadioButton) findViewById(R.id.comm_offc_ans6);
        off_ans7 = (RadioButton) findViewById(R.id.comm_offc_ans7);

        commer_retail_rel = (RelativeLayout) findViewById(R.id.commertial_retail_property);
        commer_retail_Q = (TextView) findViewById(R.id.commertial_retail_qusn);
        commer_retail_Nest = (TextView) findViewById(R.id.commercial_next_rtl);
        retailans1 = (RadioButton) findViewById(R.id.comm_retail_ans1);
        retailans2 = (RadioButton) findViewById(R.id.comm_retail_ans2);
        retailans3 = (RadioButton) findViewById(R.id.comm_rtl_ans3);
        retailans4 = (RadioButton) findViewById(R.id.comm_rtl_ans4);
        retailans5 = (RadioButton) findViewById(R.id.comm_rtl_ans5);
        retailans6 = (RadioButton) findViewById(R.id.comm_rtl_ans6);

        commer_hospi_rel = (RelativeLayout) findViewById(R.id.commertial_hosp_property);
        commer_hospi_Q = (TextView) findViewById(R.id.commertial_hosp_qusn);
        commer_hospi_next = (TextView) findViewById(R.id.commercial_next_hosp);
        hospans1 = (RadioButton) findViewById(R.id.comm_hosp_ans1);
        hospans2 = (RadioButton) findViewById(R.id.comm_hosp_ans2);
        hospans3 = (RadioButton) findViewById(R.id.comm_hosp_ans3);
        hospans4 = (RadioButton) findViewById(R.id.comm_hosp_ans4);
        hospans5 = (RadioButton) findViewById(R.id.comm_hosp_ans5);

        commer_medical_rel = (RelativeLayout) findViewById(R.id.commertial_medical_property);
        commer_medical_Q = (TextView) findViewById(R.id.commertial_medical_qusn);
        commer_medical_Nesxt = (TextView) findViewById(R.id.commercial_medical_next);
        medical_ans1 = (RadioButton) findViewById(R.id.comm_medicall_ans1);
        medical_ans2 = (RadioButton) findViewById(R.id.comm_medicall_ans2);
        medical_ans3 = (RadioButton) findViewById(R.id.comm_medicall_ans3);
        medical_ans4 = (RadioButton) findViewById(R.id.comm_medicall_ans4);
        medical_ans5 = (RadioButton) findViewById(R.id.comm_medicall_ans5);
        medical_ans6 = (RadioButton) findViewById(R.id.comm_medicall_ans6);
        medical_ans7 = (RadioButton) findViewById(R.id.comm_medicall_ans7);
        medical_ans8 = (RadioButton) findViewById(R.id.comm_medicall_ans8);
        medical_ans9 = (RadioButton) findViewById(R.id.comm_medicall_ans9);
        medical_ans10 = (RadioButton) findViewById(R.id.comm_medicall_ans10);
        medical_ans111 = (RadioButton) findViewById(R.id.comm_medicall_ans11);
        medical_ans112 = (RadioButton) findViewById(R.id.comm_medicall_ans12);

        commer_edu_rel = (RelativeLayout) findViewById(R.id.commertial_edctnl_property);
        commer_edu_Q = (TextView) findViewById(R.id.commertial_edctnl_qusn);
        commer_edu_next = (TextView) findViewById(R.id.commercial_next_edu);
        edu_ans1 = (RadioButton) findViewById(R.id.comm_edctnl_ans1);
        edu_ans2 = (RadioButton) findViewById(R.id.comm_edctnl_ans2);
        edu_ans3 = (RadioButton) findViewById(R.id.comm_edctnl_ans3);
        edu_ans4 = (RadioButton) findViewById(R.id.comm_edctnl_ans4);
        edu_ans5 = (RadioButton) findViewById(R.id.comm_edctnl_ans5);

        commer_lifestyle_rel = (RelativeLayout) findViewById(R.id.commertial_lifestl_property);
        commer_lifestyle_Q = (TextView) findViewById(R.id.commertial_lifestl_qusn);
        commer_lifestyle_next = (TextView) findViewById(R.id.commercial_next_life);
        lf_ans1 = (RadioButton) findViewById(R.id.comm_lifestl_ans1);
        lf_ans2 = (RadioButton) findViewById(R.id.comm_lifestl_ans2);
        lf_ans3 = (RadioButton) findViewById(R.id.comm_lifestl_ans3);
        lf_ans4 = (RadioButton) findViewById(R.id.comm_lifestl_ans4);

        lifpple_rel = (RelativeLayout) findViewById(R.id.lfppl_rel);
        lifpple_Q = (TextView) findViewById(R.id.lfppl_q);
        lifpple_next = (TextView) findViewById(R.id.lfpplnext);
        lifpple_ans1 = (RadioButton) findViewById(R.id.lifpppl_ans1);
        lifpple_ans2 = (RadioButton) findViewById(R.id.lifpppl_ans2);
        lifpple_ans3 = (RadioButton) findViewById(R.id.lifpppl_ans3);
        lifpple_ans4 = (RadioButton) findViewById(R.id.lifpppl_ans4);
        lifpple_ans5 = (RadioButton) findViewById(R.id.lifpppl_ans5);
        lifpple_ans6 = (RadioButton) findViewById(R.id.lifpppl_ans6);

        cls_rel = (RelativeLayout) findViewById(R.id.cls_rel);
        cls_Q = (TextView) findViewById(R.id.cls_q);
        cls_next = (TextView) findViewById(R.id.cls_next);
        cls_ans1 = (RadioButton) findViewById(R.id.cls_ans1);
        cls_ans2 = (RadioButton) findViewById(R.id.cls_ans2);
        cls_ans3 = (RadioButton) findViewById(R.id.cls_ans3);
        cls_ans4 = (RadioButton) findViewById(R.id.cls_ans4);
        cls_ans5 = (RadioButton) findViewById(R.id.cls_ans5);

        intrdesign_rel = (RelativeLayout) findViewById(R.id.intdn);
        intrdesign_Q = (TextView) findViewById(R.id.intdn_qusn);
        intrdesign_next = (TextView) findViewById(R.id.intdn_next);
        intrdesign_ans1 = (RadioButton) findViewById(R.id.intdn_ans1);
        intrdesign_ans2 = (RadioButton) findViewById(R.id.intdn_ans2);
        intrdesign_ans3 = (RadioButton) findViewById(R.id.intdn_ans3);

        // The last shared panel, where the user types a location. Its Next button ends the
        // questionnaire for both the residential and the commercial path.
        cuurenrRel = (RelativeLayout) findViewById(R.id.currentlocation1);
        current_Q = (TextView) findViewById(R.id.currentlocquestion);
        location_nxt = (TextView) findViewById(R.id.nextcurrentloc);
        ecurrentlocation = (EditText) findViewById(R.id.ecurrentlocation);

        // Only the start panel is made visible in code. Every other panel starts with whatever
        // visibility the layout declares, and from here on the handlers below control it.
        getStartrel.setVisibility(View.VISIBLE);

        // Moves from the start panel to the space-type question and makes sure an order id exists.
        // The id is kept under key "order" in the "order_id" preferences, so a stored id is reused
        // across runs and across every answer; nothing in this class removes it.
        mGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getStartrel.setVisibility(View.GONE);
                spacetype_rel.setVisibility(View.VISIBLE);
                SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
                orderid = getorderid.getString("order", null);

                // TextUtils.isEmpty treats both a missing key (the null default) and an empty
                // string as having no id, so either case creates a new one.
                if (TextUtils.isEmpty(orderid)) {

                    Random rand = new Random();
                    int minrange = 10000000;
                    // nextInt(bound) returns 0 to bound minus one, so nextInt(99999999 - 10000000
                    // + 1) gives 0..89999999, and adding minrange shifts that to
                    // 10000000..99999999, which is always eight digits. For example, a draw of
                    // 2345678 yields 12345678.
                    int randomNum = rand.nextInt((99999999 - minrange) + 1) + minrange;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());

                    // The id is the eight-digit number, a dash, then the current local time in the
                    // pattern yyyy:MM:dd-HH:mm:ss. A draw of 12345678 gives "12345678-" followed
                    // by that timestamp.
                    orderid = (randomNum + "-" + currentDateandTime);
                    SharedPreferences orderID = getSharedPreferences("order_id", MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();
                    editor.putString("order", orderid);
                    // commit() writes synchronously on the click thread, so the id is stored
                    // before this handler returns and before any answer can be handed on.
                    editor.commit();
                }
            }
        });

        // The pattern shared by every radio-button Next handler starts here. It reads this panel's
        // question text and rejects the press with a toast if nothing is chosen. Otherwise it
        // hides this panel, shows the next one, takes the chosen option's label as the answer and
        // hands it on. A rejected press leaves every panel where it was.
        mSpacetypeNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = space_Q.getText().toString();
                if (residential.isChecked() || commercial.isChecked()) {
                    spacetype_rel.setVisibility(View.GONE);
                    // The two checks run independently rather than as if/else. Residential opens
                    // the house-type panel and commercial opens the commercial-type panel, and
                    // each flag is set for its own choice and cleared to "" otherwise.
                    if (residential.isChecked()) {
                        answer = residential.getText().toString();
                        house_rel.setVisibility(View.VISIBLE);
                        sresidential = "residential";
                    } else {
                        sresidential = "";
                    }
                    if (commercial.isChecked()) {
                        answer = commercial.getText().toString();
                        commer_rel.setVisibility(View.VISIBLE);
                        scommertial = "commertial";
                    } else {
                        scommertial = "";
                    }
                    // QstAns() takes no arguments, so the order id, question and answer reach
                    // QuestionAnswer only through these static fields, which are assigned just
                    // before the call. The same three-assignments-then-call sequence ends every
                    // Next handler in this class.
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                } else {
                    Toast.makeText(InteriorDesigner.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Records the house type and fills the shared carpet-area options with ranges that fit it.
        // Two chains do the work. The first sets texts for 2 and 3 BHK; the second picks the
        // answer and sets texts for 4 BHK, 5 BHK and villa. Between them, every house type gets
        // its ranges set exactly once.
        mHouse_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = house_Q.getText().toString();
                if (bhk2.isChecked() || bhk3.isChecked() || bhk4.isChecked() || bhk5.isChecked() || villa.isChecked()) {
                    house_rel.setVisibility(View.GONE);
                    bhk2_rel.setVisibility(View.VISIBLE);
                    // 2 and 3 BHK get three ranges. bhk3_ans2 is not touched for them, so the
                    // fourth option keeps whatever text and visibility it already had, from the
                    // layout or from an earlier pass through this handler.
                    if (bhk2.isChecked()) {
                        bhk2_ans1.setText("800-1000 sq ft");
                        bhk2_ans1.setVisibility(View.VISIBLE);
                        bhk2_ans2.setText("1000-1200 sq ft");
                        bhk2_ans2.setVisibility(View.VISIBLE);
                        bhk2_ans3.setText("More than 1200 sq ft");
                        bhk2_ans3.setVisibility(View.VISIBLE);
                    } else if (bhk3.isChecked()) {
                        bhk2_ans1.setText("1000-1200 sq ft");
                        bhk2_ans1.setVisibility(View.VISIBLE);
                        bhk2_ans2.setText("1200-1400 sq ft");
                        bhk2_ans2.setVisibility(View.VISIBLE);
                        bhk2_ans3.setText("More than 1400 sq ft");
                        bhk2_ans3.setVisibility(View.VISIBLE);
                    }


                    // Only the 3, 4 and 5 BHK branches copy their label into
                    // AppConstants.modulename. For 2 BHK and villa it keeps its previous value,
                    // which the rooms handler later compares against "3 BHK", "4 BHK" and "5 BHK"
                    // to reveal extra count options.
                    if (bhk2.isChecked()) {
                        answer = bhk2.getText().toString();
                    } else if (bhk3.isChecked()) {
                        answer = bhk3.getText().toString();
                        AppConstants.modulename = answer;

                    } else if (bhk4.isChecked()) {
                        bhk2_ans1.setText("1200-1400 sq ft");
                        bhk2_ans1.setVisibility(View.VISIBLE);
                        bhk2_ans2.setText("1400-1600 sq ft");
                        bhk2_ans2.setVisibility(View.VISIBLE);
                        bhk2_ans3.setText("More than 1600 sq ft");
                        bhk2_ans3.setVisibility(View.VISIBLE);


                        answer = bhk4.getText().toString();
                        AppConstants.modulename = answer;

                    } else if (bhk5.isChecked()) {
                        // 5 BHK and villa need a fourth range, so bhk3_ans2 is made visible and
                        // relabelled as the open-ended top range. These two branches are the only
                        // places in this handler that show it.
                        bhk2_ans1.setText("1500-2000 sq ft");
                        bhk2_ans1.setVisibility(View.VISIBLE);
                        bhk2_ans2.setText("2000-2500 sq ft");
                        bhk2_ans2.setVisibility(View.VISIBLE);
                        bhk2_ans3.setText("2500-3000 sq ft");
                        bhk2_ans3.setVisibility(View.VISIBLE);
                        bhk3_ans2.setText("More than 3000 sq ft");
                        bhk3_ans2.setVisibility(View.VISIBLE);


                        answer = bhk5.getText().toString();
                        AppConstants.modulename = answer;

                    } else if (villa.isChecked()) {
                        bhk2_ans1.setText("3000-3500 sq ft");
                        bhk2_ans1.setVisibility(View.VISIBLE);
                        bhk2_ans2.setText("3500-4000 sq ft");
                        bhk2_ans2.setVisibility(View.VISIBLE);
                        bhk2_ans3.setText("4000-5000 sq ft");
                        bhk2_ans3.setVisibility(View.VISIBLE);
                        bhk3_ans2.setText("More than 5000 sq ft");
                        bhk3_ans2.setVisibility(View.VISIBLE);


                        answer = villa.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                } else {
                    Toast.makeText(InteriorDesigner.this, "please select atleast one option", Toast.LENGTH_LONG).show();
                }

            }
        });

        // Records the chosen area and always continues to the designer-for question. The chain
        // tests options in screen order, so the answer is the first checked one. bhk3_ans2 is
        // accepted here because it serves as the fourth area option for 5 BHK and villa.
        mCarpetNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = bhk2_Q.getText().toString();
                if (bhk2_ans1.isChecked() || bhk2_ans2.isChecked() || bhk2_ans3.isChecked() || bhk3_ans2.isChecked()) {
                    bhk2_rel.setVisibility(View.INVISIBLE);
                    desinerfor_rel.setVisibility(View.VISIBLE);
                    if (bhk2_ans1.isChecked()) {
                        answer = bhk2_ans1.getText().toString();
                    } else if (bhk2_ans2.isChecked()) {
                        answer = bhk2_ans2.getText().toString();
                    } else if (bhk2_ans3.isChecked()) {
                        answer = bhk2_ans3.getText().toString();
                    } else if (bhk3_ans2.isChecked()) {
                        answer = bhk3_ans2.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                } else {
                    Toast.makeText(InteriorDesigner.this, "please select atleast one option", Toast.LENGTH_LONG).show();
                }

            }
        });

        // Splits the residential path. desinr_ans1 opens the room checklist and desgner_an2 opens
        // the drawing panel, and both routes later meet at the existing-property panel.
        mdesnrNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = desinerfor_Q.getText().toString();
                if (desinr_ans1.isChecked() || desgner_an2.isChecked()) {
                    desinerfor_rel.setVisibility(View.INVISIBLE);
                    if (desinr_ans1.isChecked()) {
                        answer = desinr_ans1.getText().toString();
                        rooms_rel.setVisibility(View.VISIBLE);
                        variable = "complete";
                    } else if (desgner_an2.isChecked()) {
                        answer = desgner_an2.getText().toString();
                        drwa_design_rel.setVisibility(View.VISIBLE);
                        variable = "2D";
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                } else {
                    Toast.makeText(InteriorDesigner.this, "please select atleast one option", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Drawing step. Whichever of its three options is chosen, the next panel is always the
        // existing-property question, so the room questions are skipped entirely on this route.
        drwa_design_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = drwa_design_Q.getText().toString();
                if (drwa_design_ans1.isChecked() || drwa_design_ans2.isChecked() || drwa_design_ans3.isChecked()) {
                    drwa_design_rel.setVisibility(View.INVISIBLE);
                    extrel.setVisibility(View.VISIBLE);
                    if (drwa_design_ans1.isChecked()) {
                        answer = drwa_design_ans1.getText().toString();
                    } else if (drwa_design_ans2.isChecked()) {
                        answer = drwa_design_ans2.getText().toString();
                    } else if (drwa_design_ans3.isChecked()) {
                        answer = drwa_design_ans3.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                } else {
                    Toast.makeText(InteriorDesigner.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The most involved step: it records which rooms were ticked and decides which follow-up
        // panel comes first. The rooms are written to AppConstants and to the answer parts first.
        // Then a leading combination check and one block each for bedroom, kitchen, bathroom and
        // other may show panels. Later blocks run even when an earlier one has already shown a
        // panel, so the outcome is the combined effect of every block that matches. The follow-up
        // handlers then walk the remaining rooms using the same AppConstants values.
        roomNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = rooms_Q.getText().toString();
                // Each checkbox writes either its label or "" into AppConstants, and its label
                // followed by "@" or "" into its answer part. Later steps compare the AppConstants
                // values against the literal labels "Living room", "Bedroom(s)", "Kitchen" and
                // "Bathroom(S)" as checked flags, so the layout texts must match those strings
                // exactly.
                if (living.isChecked()) {
                    livingans = living.getText().toString() + "@";
                    AppConstants.rooms = living.getText().toString();
                    Log.i("switch", "onClick: " + bathroom);


                } else {
                    livingans = "";
                    AppConstants.rooms = "";
                }

                if (bedroom.isChecked()) {
                    bedroomAns = bedroom.getText().toString() + "@";
                    AppConstants.bedrooms = bedroom.getText().toString();
                } else {
                    bedroomAns = "";
                    AppConstants.bedrooms = "";
                }
                if (kitchen.isChecked()) {
                    kitchenAns = kitchen.getText().toString() + "@";
                    AppConstants.kitchen = kitchen.getText().toString();
                } else {
                    kitchenAns = "";
                    AppConstants.kitchen = "";
                }
                if (bathroom.isChecked()) {
                    bsthroomAns = bathroom.getText().toString() + "@";
                    AppConstants.bathroom = bathroom.getText().toString();
                } else {
                    bsthroomAns = "";
                    AppConstants.bathroom = "";
                }
                if (other.isChecked()) {
                    otherans = other.getText().toString() + "@";
                    AppConstants.other = other.getText().toString();
                } else {
                    otherans = "";
                    AppConstants.other = "";
                }
                // The AppConstants values and answer parts above are written before this check. So
                // even a press rejected for having nothing ticked resets all five AppConstants
                // room values to "".
                if (bedroom.isChecked() || kitchen.isChecked() || bathroom.isChecked() || living.isChecked() || other.isChecked()) {
                    rooms_rel.setVisibility(View.INVISIBLE);
                    // Living room plus bedroom, and nothing else, goes to the bedroom-count panel.
                    // The module-name checks then reveal extra count options: numbdans3 for "3
                    // BHK", numbdans3 and numbdans4 for "4 BHK", and numbdans3 to numbdans5 for "5
                    // BHK". numbdans1 and numbdans2 are never changed in this class.
                    if (living.isChecked() && bedroom.isChecked() && !kitchen.isChecked() && !bathroom.isChecked() && !other.isChecked()) {
                        numbbedrel.setVisibility(View.VISIBLE);

                        if (AppConstants.modulename.equals("3 BHK")) {
                            numbdans3.setVisibility(View.VISIBLE);
                        }
                        if (AppConstants.modulename.equals("4 BHK")) {
                            numbbedrel.setVisibility(View.VISIBLE);
                            numbdans3.setVisibility(View.VISIBLE);
                            numbdans4.setVisibility(View.VISIBLE);
                        }
                        if (AppConstants.modulename.equals("5 BHK")) {
                            numbbedrel.setVisibility(View.VISIBLE);

                            numbdans3.setVisibility(View.VISIBLE);
                            numbdans4.setVisibility(View.VISIBLE);
                            numbdans5.setVisibility(View.VISIBLE);
                        }
                    } else if (living.isChecked() && bathroom.isChecked() && !kitchen.isChecked() && !bedroom.isChecked() && !other.isChecked()) {
                        livingScpe_rel.setVisibility(View.INVISIBLE);
                    } else if (living.isChecked() && !bathroom.isChecked() && !kitchen.isChecked() && !bedroom.isChecked() && !other.isChecked()) {
                        livingScpe_rel.setVisibility(View.VISIBLE);
                    }
                    // Any selection that includes the bedroom shows the bedroom-count panel,
                    // except all five rooms ticked (as seen through the AppConstants labels),
                    // which the empty branch skips. That selection still reaches the bedroom-count
                    // panel through the other block below. The module-name checks repeat the
                    // option reveal above, and for "4 BHK" and "5 BHK" they show the panel even in
                    // the all-five case.
                    if (bedroom.isChecked()) {
                        if (AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.bedrooms.equals("Bedroom(s)") && AppConstants.kitchen.equals("Kitchen") && other.isChecked() && living.isChecked()) {

                        } else {
                            numbbedrel.setVisibility(View.VISIBLE);
                        }
                        if (AppConstants.modulename.equals("3 BHK")) {
                            numbdans3.setVisibility(View.VISIBLE);
                        }
                        if (AppConstants.modulename.equals("4 BHK")) {
                            numbbedrel.setVisibility(View.VISIBLE);
                            numbdans3.setVisibility(View.VISIBLE);
                            numbdans4.setVisibility(View.VISIBLE);
                        }
                        if (AppConstants.modulename.equals("5 BHK")) {
                            numbbedrel.setVisibility(View.VISIBLE);

                            numbdans3.setVisibility(View.VISIBLE);
                            numbdans4.setVisibility(View.VISIBLE);
                            numbdans5.setVisibility(View.VISIBLE);
                        }

                    }
                    // With the kitchen ticked and other not, branches are tried in order and the
                    // first match wins. Bedroom present goes to the bedroom count; living room
                    // without bedroom goes to the living scope; bathroom without either goes to
                    // the bathroom count. For example, kitchen, living room and bathroom matches
                    // the living-room branch and shows the living scope.
                    if (kitchen.isChecked()) {

                        if (living.isChecked() && bedroom.isChecked() && kitchen.isChecked() && !other.isChecked()) {
                            numbbedrel.setVisibility(View.VISIBLE);
                        } else if (bedroom.isChecked() && kitchen.isChecked() && !other.isChecked()) {
                            numbbedrel.setVisibility(View.VISIBLE);
                        } else if (living.isChecked() && kitchen.isChecked() && !other.isChecked()) {
                            livingScpe_rel.setVisibility(View.VISIBLE);
                        } else if (bathroom.isChecked() && kitchen.isChecked() && !other.isChecked()) {
                            numbbathrel.setVisibility(View.VISIBLE);
                        } else if (AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.bedrooms.equals("Bedroom(s)") && AppConstants.kitchen.equals("Kitchen") && !other.isChecked()) {
                            numbbedrel.setVisibility(View.VISIBLE);
                        }

                        // The negated group is only true when living room is ticked, while the
                        // rest of the condition needs living room unticked, so the negation always
                        // holds here. The test therefore reduces to kitchen ticked alone, which
                        // opens the kitchen scope directly.
                        if (!(AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.bedrooms.equals("Bedroom(s)") && AppConstants.kitchen.equals("Kitchen")
                                && other.isChecked() && living.isChecked())
                                && !living.isChecked() && !bathroom.isChecked() && kitchen.isChecked() && !bedroom.isChecked() && !other.isChecked()) {
                            kitchen_scope_rel.setVisibility(View.VISIBLE);
                        }

                    }
                    // With the bathroom ticked and other not: bathroom alone, or bathroom with
                    // living room only, goes to the bathroom count. Bathroom with bedroom goes to
                    // the bedroom count whatever kitchen and living room are. For example,
                    // bedroom, kitchen and bathroom matches the third branch. Bathroom with
                    // kitchen but no bedroom is left to the kitchen block above.
                    if (bathroom.isChecked()) {
                        if (living.isChecked() && bathroom.isChecked() && !bedroom.isChecked() && !kitchen.isChecked() && !other.isChecked()) {
                            numbbathrel.setVisibility(View.VISIBLE);
                        } else if (bedroom.isChecked() && bathroom.isChecked() && !living.isChecked() && !kitchen.isChecked() && !other.isChecked()) {
                            numbbedrel.setVisibility(View.VISIBLE);
                        } else if (AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.bedrooms.equals("Bedroom(s)") && AppConstants.kitchen.equals("Kitchen") && !AppConstants.rooms.equals("Living room") && !other.isChecked()) {
                            numbbedrel.setVisibility(View.VISIBLE);
                        } else if (AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.bedrooms.equals("Bedroom(s)") && AppConstants.kitchen.equals("Kitchen") && AppConstants.rooms.equals("Living room") && !other.isChecked()) {
                            numbbedrel.setVisibility(View.VISIBLE);
                        } else if (AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.bedrooms.equals("Bedroom(s)") && !AppConstants.kitchen.equals("Kitchen") && AppConstants.rooms.equals("Living room") && !other.isChecked()) {
                            numbbedrel.setVisibility(View.VISIBLE);
                        } else if (!(living.isChecked() || kitchen.isChecked() || bedroom.isChecked()) && bathroom.isChecked() && !other.isChecked()) {
                            numbbathrel.setVisibility(View.VISIBLE);
                        }


                        // Reveals extra bathroom-count options by module name, mirroring the
                        // bedroom options: numbbath_ans3 for "3 BHK", ans3 and ans4 for "4 BHK",
                        // and ans3 to ans5 for "5 BHK". This runs whenever bathroom is ticked,
                        // even when the bathroom-count panel is not the one shown next.
                        if (AppConstants.modulename.equals("3 BHK")) {
                            numbbath_ans3.setVisibility(View.VISIBLE);
                        }
                        if (AppConstants.modulename.equals("4 BHK")) {
                            numbbath_ans3.setVisibility(View.VISIBLE);
                            numbbath_ans4.setVisibility(View.VISIBLE);
                        }
                        if (AppConstants.modulename.equals("5 BHK")) {
                            numbbath_ans3.setVisibility(View.VISIBLE);
                            numbbath_ans4.setVisibility(View.VISIBLE);
                            numbbath_ans5.setVisibility(View.VISIBLE);
                        }

                    }
                    // With other ticked, this chain together with the bedroom block above starts
                    // at the first of bedroom count, bathroom count, living scope and kitchen
                    // scope whose room is ticked. Other alone goes straight to the extras panel.
                    // For example, living room, kitchen and other skips the bedroom and bathroom
                    // counts and matches the living-scope branch.
                    if (other.isChecked()) {
                        if (living.isChecked() && bedroom.isChecked() && kitchen.isChecked() && bathroom.isChecked() && other.isChecked()) {
                            numbbedrel.setVisibility(View.VISIBLE);
                        } else if (!(living.isChecked() || bedroom.isChecked()) && (kitchen.isChecked() && bathroom.isChecked() && other.isChecked())) {
                            numbbathrel.setVisibility(View.VISIBLE);
                        } else if (!(living.isChecked() || bedroom.isChecked() || kitchen.isChecked())
                                && (bathroom.isChecked() && other.isChecked())) {
                            numbbathrel.setVisibility(View.VISIBLE);
                        } else if (living.isChecked() && bedroom.isChecked() && kitchen.isChecked() && !bathroom.isChecked() && other.isChecked()) {
                            numbbedrel.setVisibility(View.VISIBLE);
                        } else if (living.isChecked() && !bedroom.isChecked() && !kitchen.isChecked() && !bathroom.isChecked() && other.isChecked()) {
                            livingScpe_rel.setVisibility(View.VISIBLE);
                        } else if (!living.isChecked() && bedroom.isChecked() && !kitchen.isChecked() && !bathroom.isChecked() && other.isChecked()) {
                            numbbedrel.setVisibility(View.VISIBLE);
                        } else if (!living.isChecked() && !bedroom.isChecked() && kitchen.isChecked() && !bathroom.isChecked() && other.isChecked()) {
                            kitchen_scope_rel.setVisibility(View.VISIBLE);
                        } else if (living.isChecked() && !bedroom.isChecked() && kitchen.isChecked() && bathroom.isChecked() && other.isChecked()) {
                            numbbathrel.setVisibility(View.VISIBLE);
                        } else if (living.isChecked() && !bedroom.isChecked() && kitchen.isChecked() && !bathroom.isChecked() && other.isChecked()) {
                            livingScpe_rel.setVisibility(View.VISIBLE);
                        } else if (living.isChecked() && !bedroom.isChecked() && !kitchen.isChecked() && bathroom.isChecked() && other.isChecked()) {
                            numbbathrel.setVisibility(View.VISIBLE);
                        } else if (!living.isChecked() && !bathroom.isChecked() && !kitchen.isChecked() && !bedroom.isChecked() && other.isChecked()) {
                            other_rel.setVisibility(View.VISIBLE);
                        }
                    }

                    // Joins the checked rooms in the order living, bedroom, kitchen, bathroom,
                    // other, each followed by "@". For example, choosing only the living room gives
                    // "Living room@".
                    answer = livingans + bedroomAns + kitchenAns + bsthroomAns + otherans;
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                } else {

                    Toast.makeText(InteriorDesigner.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }
            }


        });
        // Living-scope Next moves on to the next room still to be asked about. It reads
        // AppConstants for living room, bedroom, kitchen and bathroom, and the checkbox for other.
        // For example, living room, bedroom and kitchen without bathroom reaches the kitchen
        // scope, while living room with bedroom only ends at the existing-property panel.
        livngscpNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = livingscp_qQ.getText().toString();
                if (lvngscpans1.isChecked() || lvngscpans2.isChecked() || lvngscpans3.isChecked()) {
                    livingScpe_rel.setVisibility(View.INVISIBLE);
                    if (AppConstants.rooms.equals("Living room") && AppConstants.bedrooms.equals("Bedroom(s)") && AppConstants.kitchen.equals("Kitchen") && !AppConstants.bathroom.equals("Bathroom(S)")) {
                        kitchen_scope_rel.setVisibility(View.VISIBLE);
                    } else if (AppConstants.rooms.equals("Living room") && AppConstants.kitchen.equals("Kitchen") && !AppConstants.bedrooms.equals("Bedroom(s)") && !AppConstants.bathroom.equals("Bathroom(S)")) {
                        kitchen_scope_rel.setVisibility(View.VISIBLE);
                    } else if (AppConstants.rooms.equals("Living room") && AppConstants.bathroom.equals("Bathroom(S)") && !AppConstants.kitchen.equals("Kitchen") && !AppConstants.bedrooms.equals("Bedroom(s)")) {
                        bathroom_scope_rel.setVisibility(View.VISIBLE);
                    } else if (AppConstants.rooms.equals("Living room") && AppConstants.bedrooms.equals("Bedroom(s)") && AppConstants.kitchen.equals("Kitchen") && AppConstants.bathroom.equals("Bathroom(S)")) {
                        kitchen_scope_rel.setVisibility(View.VISIBLE);
                    } else if (AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.bedrooms.equals("Bedroom(s)") && !AppConstants.kitchen.equals("Kitchen") && AppConstants.rooms.equals("Living room")) {
                        bathroom_scope_rel.setVisibility(View.VISIBLE);
                    } else if (living.isChecked() && bedroom.isChecked() && !kitchen.isChecked() && !bathroom.isChecked() && other.isChecked()) {
                        other_rel.setVisibility(View.VISIBLE);
                    } else if (living.isChecked() && !bedroom.isChecked() && !kitchen.isChecked() && !bathroom.isChecked() && other.isChecked()) {
                        other_rel.setVisibility(View.VISIBLE);
                    } else if (living.isChecked() && !bedroom.isChecked() && kitchen.isChecked() && bathroom.isChecked() && other.isChecked()) {
                        kitchen_scope_rel.setVisibility(View.VISIBLE);
                    } else {
                        extrel.setVisibility(View.VISIBLE);
                    }
                    // The answer is the first checked option in screen order and is chosen
                    // independently of the routing above, so the routing branches never affect
                    // what is recorded.
                    if (lvngscpans1.isChecked()) {
                        answer = lvngscpans1.getText().toString();
                    } else if (lvngscpans2.isChecked()) {
                        answer = lvngscpans2.getText().toString();
                    } else if (lvngscpans3.isChecked()) {
                        answer = lvngscpans3.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();

                } else {

                    Toast.makeText(InteriorDesigner.this, "please select atleast one option", Toast.LENGTH_LONG).show();
                }

            }
        });

        // Bedroom-count Next routes on the room set. Bathroom with bedroom goes on to the bathroom
        // count. Living room with bedroom and no kitchen or bathroom goes to the bedroom scope.
        // Bedroom with other only goes to the extras. Everything else, including bedroom alone or
        // bedroom with kitchen, goes to the bedroom scope.
        numbbedNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = numbbdroomQ.getText().toString();
                if (numbdans1.isChecked() || numbdans2.isChecked() || numbdans3.isChecked() || numbdans4.isChecked() || numbdans5.isChecked()) {
                    numbbedrel.setVisibility(View.INVISIBLE);
                    if (AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.bedrooms.equals("Bedroom(s)") && !AppConstants.rooms.equals("Living room") && !AppConstants.kitchen.equals("Kitchen")) {
                        numbbathrel.setVisibility(View.VISIBLE);
                    } else if (AppConstants.rooms.equals("Living room") && AppConstants.bedrooms.equals("Bedroom(s)") && !AppConstants.kitchen.equals("Kitchen") && !AppConstants.bathroom.equals("Bathroom(S)")) {
                        bedroomscop_rel.setVisibility(View.VISIBLE);
                    } else if (AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.bedrooms.equals("Bedroom(s)") && AppConstants.kitchen.equals("Kitchen") && AppConstants.rooms.equals("Living room")) {
                        numbbathrel.setVisibility(View.VISIBLE);
                    } else if (AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.bedrooms.equals("Bedroom(s)") && AppConstants.kitchen.equals("Kitchen") && !AppConstants.rooms.equals("Living room")) {
                        numbbathrel.setVisibility(View.VISIBLE);
                    } else if (AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.bedrooms.equals("Bedroom(s)") && !AppConstants.kitchen.equals("Kitchen") && AppConstants.rooms.equals("Living room")) {
                        numbbathrel.setVisibility(View.VISIBLE);
                    } else if (AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.bedrooms.equals("Bedroom(s)") && AppConstants.kitchen.equals("Kitchen") && AppConstants.rooms.equals("Living room") && !other.isChecked()) {
                        numbbathrel.setVisibility(View.VISIBLE);
                    } else if (!living.isChecked() && bedroom.isChecked() && !kitchen.isChecked() && !bathroom.isChecked() && other.isChecked()) {
                        other_rel.setVisibility(View.VISIBLE);
                    } else {
                        bedroomscop_rel.setVisibility(View.VISIBLE);
                    }
                    if (numbdans1.isChecked()) {
                        answer = numbdans1.getText().toString();
                    } else if (numbdans2.isChecked()) {
                        answer = numbdans2.getText().toString();
                    } else if (numbdans3.isChecked()) {
                        answer = numbdans3.getText().toString();
                    } else if (numbdans4.isChecked()) {
                        answer = numbdans4.getText().toString();
                    } else if (numbdans5.isChecked()) {
                        answer = numbdans5.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();

                } else {

                    Toast.makeText(InteriorDesigner.this, "please select atleast one option", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Bathroom-count Next: living room with bathroom alone goes to the living scope. Bathroom
        // with kitchen and no bedroom or living room goes to the kitchen scope. Any set with
        // bathroom and bedroom goes to the bedroom scope. Living room, kitchen, bathroom and other
        // also go to the living scope. The rest, including bathroom alone or living room, kitchen
        // and bathroom without other, go to the bathroom scope.
        numbbath_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = numbbath_Q.getText().toString();
                if (numbbath_ans1.isChecked() || numbbath_ans2.isChecked() || numbbath_ans3.isChecked() || numbbath_ans4.isChecked() || numbbath_ans5.isChecked()) {
                    numbbathrel.setVisibility(View.INVISIBLE);


                    if (AppConstants.rooms.equals("Living room") && AppConstants.bathroom.equals("Bathroom(S)") && !AppConstants.kitchen.equals("Kitchen") && !AppConstants.bedrooms.equals("Bedroom(s)")) {
                        livingScpe_rel.setVisibility(View.VISIBLE);
                    } else if (AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.bedrooms.equals("Bedroom(s)") && !AppConstants.rooms.equals("Living room") && !AppConstants.kitchen.equals("Kitchen")) {
                        bedroomscop_rel.setVisibility(View.VISIBLE);
                    } else if (AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.kitchen.equals("Kitchen") && !AppConstants.bedrooms.equals("Bedroom(s)") && !AppConstants.rooms.equals("Living room")) {
                        kitchen_scope_rel.setVisibility(View.VISIBLE);
                    } else if (AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.bedrooms.equals("Bedroom(s)") && AppConstants.kitchen.equals("Kitchen") && !AppConstants.rooms.equals("Living room")) {
                        bedroomscop_rel.setVisibility(View.VISIBLE);
                    } else if (AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.bedrooms.equals("Bedroom(s)") && AppConstants.kitchen.equals("Kitchen") && AppConstants.rooms.equals("Living room")) {
                        bedroomscop_rel.setVisibility(View.VISIBLE);
                    } else if (AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.bedrooms.equals("Bedroom(s)") && !AppConstants.kitchen.equals("Kitchen") && AppConstants.rooms.equals("Living room")) {
                        bedroomscop_rel.setVisibility(View.VISIBLE);
                    } else if (living.isChecked() && !bedroom.isChecked() && kitchen.isChecked() && bathroom.isChecked() && other.isChecked()) {
                        livingScpe_rel.setVisibility(View.VISIBLE);
                    } else {
                        bathroom_scope_rel.setVisibility(View.VISIBLE);
                    }

                    if (numbbath_ans1.isChecked()) {
                        answer = numbbath_ans1.getText().toString();
                    } else if (numbbath_ans2.isChecked()) {
                        answer = numbbath_ans2.getText().toString();
                    } else if (numbbath_ans3.isChecked()) {
                        answer = numbbath_ans3.getText().toString();
                    } else if (numbbath_ans4.isChecked()) {
                        answer = numbbath_ans4.getText().toString();
                    } else if (numbbath_ans5.isChecked()) {
                        answer = numbbath_ans5.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();

                } else {

                    Toast.makeText(InteriorDesigner.this, "please select atleast one option", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Bedroom-scope Next: branches are tested top to bottom and the first match wins. Bedroom
        // with living room always goes to the living scope. Bedroom with kitchen but no living
        // room goes to the kitchen scope. Bedroom with bathroom but neither of those goes to the
        // bathroom scope. Anything else, such as bedroom alone, goes to the existing-property
        // panel.
        bedroomscopenext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = bedroomscop_Q.getText().toString();
                if (bedrmscp_ans1.isChecked() || bedrmscp_ans2.isChecked() || bedrmscp_ans3.isChecked()) {
                    bedroomscop_rel.setVisibility(View.INVISIBLE);


                    if (AppConstants.rooms.equals("Living room") && AppConstants.bedrooms.equals("Bedroom(s)")) {
                        livingScpe_rel.setVisibility(View.VISIBLE);
                    } else if (AppConstants.kitchen.equals("Kitchen") && AppConstants.bedrooms.equals("Bedroom(s)")) {
                        kitchen_scope_rel.setVisibility(View.VISIBLE);
                    } else if (AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.bedrooms.equals("Bedroom(s)")) {
                        bathroom_scope_rel.setVisibility(View.VISIBLE);
                    } else if (AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.bedrooms.equals("Bedroom(s)") && AppConstants.kitchen.equals("Kitchen") && !AppConstants.rooms.equals("Living room")) {
                        kitchen_scope_rel.setVisibility(View.VISIBLE);
                    } else if (AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.bedrooms.equals("Bedroom(s)") && AppConstants.kitchen.equals("Kitchen") && AppConstants.rooms.equals("Living room")) {
                        livingScpe_rel.setVisibility(View.VISIBLE);
                    } else if (AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.bedrooms.equals("Bedroom(s)") && !AppConstants.kitchen.equals("Kitchen") && AppConstants.rooms.equals("Living room")) {
                        livingScpe_rel.setVisibility(View.VISIBLE);
                    } else {
                        extrel.setVisibility(View.VISIBLE);
                    }
                    // The bedroom-scope answer is recorded whichever panel comes next.
                    if (bedrmscp_ans1.isChecked()) {
                        answer = bedrmscp_ans1.getText().toString();
                    } else if (bedrmscp_ans2.isChecked()) {
                        answer = bedrmscp_ans2.getText().toString();
                    } else if (bedrmscp_ans3.isChecked()) {
                        answer = bedrmscp_ans3.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();


                } else {

                    Toast.makeText(InteriorDesigner.this, "please select atleast one option", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Kitchen-scope Next: kitchen with bathroom goes to the bathroom scope, whether or not
        // bedroom is ticked. Without bathroom, other ticked leads to the extras panel for kitchen
        // with any mix of living room and bedroom. Everything else, such as kitchen alone, goes to
        // the existing-property panel.
        kitchen_scope_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = kitchen_scope_Q.getText().toString();
                if (kitchen_scope_ans1.isChecked() || kitchen_scope_ans2.isChecked() || kitchen_scope_ans3.isChecked()) {
                    kitchen_scope_rel.setVisibility(View.INVISIBLE);


                    if (AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.kitchen.equals("Kitchen") && !AppConstants.bedrooms.equals("Bedroom(s)")) {
                        bathroom_scope_rel.setVisibility(View.VISIBLE);
                    } else if (AppConstants.bathroom.equals("Bathroom(S)") && AppConstants.bedrooms.equals("Bedroom(s)") && AppConstants.kitchen.equals("Kitchen")) {
                        bathroom_scope_rel.setVisibility(View.VISIBLE);
                    } else if (living.isChecked() && bedroom.isChecked() && kitchen.isChecked() && !bathroom.isChecked() && other.isChecked()) {
                        other_rel.setVisibility(View.VISIBLE);
                    } else if (!living.isChecked() && !bedroom.isChecked() && kitchen.isChecked() && !bathroom.isChecked() && other.isChecked()) {
                        other_rel.setVisibility(View.VISIBLE);
                    } else if (living.isChecked() && !bedroom.isChecked() && kitchen.isChecked() && bathroom.isChecked() && other.isChecked()) {
                        bathroom_scope_rel.setVisibility(View.VISIBLE);
                    } else if (!living.isChecked() && bedroom.isChecked() && kitchen.isChecked() && !bathroom.isChecked() && other.isChecked()) {
                        other_rel.setVisibility(View.VISIBLE);
                    } else if (living.isChecked() && !bedroom.isChecked() && kitchen.isChecked() && !bathroom.isChecked() && other.isChecked()) {
                        other_rel.setVisibility(View.VISIBLE);
                    } else {
                        extrel.setVisibility(View.VISIBLE);
                    }
                    if (kitchen_scope_ans1.isChecked()) {
                        answer = kitchen_scope_ans1.getText().toString();
                    } else if (kitchen_scope_ans2.isChecked()) {
                        answer = kitchen_scope_ans2.getText().toString();
                    } else if (kitchen_scope_ans3.isChecked()) {
                        answer = kitchen_scope_ans3.getText().toString();
                    }

                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();


                } else {

                    Toast.makeText(InteriorDesigner.this, "please select atleast one option", Toast.LENGTH_LONG).show();
                }
            }
        });


        // Bathroom-scope Next: each of the eight branches needs bathroom and other ticked, and
        // together they cover every mix of living room, bedroom and kitchen. So whenever bathroom
        // and other are both ticked the extras panel follows, and any other selection goes to the
        // existing-property panel.
        bathroom_scope_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = bathroom_scope_Q.getText().toString();
                if (bathroom_scope_ans1.isChecked() || bathroom_scope_ans2.isChecked() || bathroom_scope_ans3.isChecked()) {
                    bathroom_scope_rel.setVisibility(View.INVISIBLE);


                    if (bathroom.isChecked() && bedroom.isChecked() && kitchen.isChecked() && other.isChecked() && !living.isChecked()) {
                        other_rel.setVisibility(View.VISIBLE);
                    } else if (!living.isChecked() && !bedroom.isChecked() && !kitchen.isChecked() && bathroom.isChecked() && other.isChecked()) {
                        other_rel.setVisibility(View.VISIBLE);
                    } else if (!living.isChecked() && !bedroom.isChecked() && kitchen.isChecked() && bathroom.isChecked() && other.isChecked()) {
                        other_rel.setVisibility(View.VISIBLE);
                    } else if (living.isChecked() && !bedroom.isChecked() && kitchen.isChecked() && bathroom.isChecked() && other.isChecked()) {
                        other_rel.setVisibility(View.VISIBLE);
                    } else if (!living.isChecked() && bedroom.isChecked() && !kitchen.isChecked() && bathroom.isChecked() && other.isChecked()) {
                        other_rel.setVisibility(View.VISIBLE);
                    } else if (living.isChecked() && !bedroom.isChecked() && !kitchen.isChecked() && bathroom.isChecked() && other.isChecked()) {
                        other_rel.setVisibility(View.VISIBLE);
                    } else if (living.isChecked() && bedroom.isChecked() && kitchen.isChecked() && bathroom.isChecked() && other.isChecked()) {
                        other_rel.setVisibility(View.VISIBLE);
                    } else if (living.isChecked() && bedroom.isChecked() && !kitchen.isChecked() && bathroom.isChecked() && other.isChecked()) {
                        other_rel.setVisibility(View.VISIBLE);
                    } else {
                        extrel.setVisibility(View.VISIBLE);
                    }
                    if (bathroom_scope_ans1.isChecked()) {
                        answer = bathroom_scope_ans1.getText().toString();
                    } else if (bathroom_scope_ans2.isChecked()) {
                        answer = bathroom_scope_ans2.getText().toString();
                    } else if (bathroom_scope_ans3.isChecked()) {
                        answer = bathroom_scope_ans3.getText().toString();
                    }

                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();


                } else {

                    Toast.makeText(InteriorDesigner.this, "please select atleast one option", Toast.LENGTH_LONG).show();
                }
            }
        });





        // Existing-property Next: the room route, the drawing route and the extras panel all
        // arrive here, and every choice moves on to the budget panel.
        extnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = extQ.getText().toString();
                if (extans1.isChecked() || extans2.isChecked() || extans3.isChecked()) {
                    extrel.setVisibility(View.INVISIBLE);
                    budgetrel.setVisibility(View.VISIBLE);
                    if (extans1.isChecked()) {
                        answer = extans1.getText().toString();
                    } else if (extans2.isChecked()) {
                        answer = extans2.getText().toString();
                    } else if (extans3.isChecked()) {
                        answer = extans3.getText().toString();
                    }


                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();

                } else {

                    Toast.makeText(InteriorDesigner.this, "please select atleast one option", Toast.LENGTH_LONG).show();
                }
            }
        });


        // Budget Next always opens the free-text notes panel. Budget is also where the commercial
        // path joins, through the interior-design step.
        budgetnxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = budgtQ.getText().toString();
                if (budgetans1.isChecked() || budgetans2.isChecked() || budgetans3.isChecked() || budgetans4.isChecked() || budgetans5.isChecked()) {
                    budgetrel.setVisibility(View.INVISIBLE);
                    edit_rel.setVisibility(View.VISIBLE);
                    if (budgetans1.isChecked()) {
                        answer = budgetans1.getText().toString();
                    } else if (budgetans2.isChecked()) {
                        answer = budgetans2.getText().toString();
                    } else if (budgetans3.isChecked()) {
                        answer = budgetans3.getText().toString();
                    } else if (budgetans4.isChecked()) {
                        answer = budgetans4.getText().toString();
                    } else if (budgetans5.isChecked()) {
                        answer = budgetans5.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();

                } else {

                    Toast.makeText(InteriorDesigner.this, "please select atleast one option", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Back arrow: each block hides the panel it finds visible and shows the one before it. The
        // blocks are ordered so that every panel a block shows has its own block earlier in the
        // sequence, so a newly shown panel is not stepped back again in the same press. Moving a
        // block above the block for its target would make one press go back two steps.
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() does not return from this handler, so the remaining checks still run in
                // the same press.
                if (getStartrel.getVisibility() == View.VISIBLE) {
                    finish();
                }
                if (spacetype_rel.getVisibility() == View.VISIBLE) {
                    spacetype_rel.setVisibility(View.GONE);
                    getStartrel.setVisibility(View.VISIBLE);
                }
                if (house_rel.getVisibility() == View.VISIBLE) {
                    house_rel.setVisibility(View.GONE);
                    spacetype_rel.setVisibility(View.VISIBLE);
                }
                if (bhk2_rel.getVisibility() == View.VISIBLE) {
                    bhk2_rel.setVisibility(View.GONE);
                    house_rel.setVisibility(View.VISIBLE);
                }
                if (desinerfor_rel.getVisibility() == View.VISIBLE) {
                    desinerfor_rel.setVisibility(View.GONE);
                    bhk2_rel.setVisibility(View.VISIBLE);
                }
                // The room checklist and the drawing panel both came from the designer-for
                // question, so either one returns there.
                if (rooms_rel.getVisibility() == View.VISIBLE) {
                    rooms_rel.setVisibility(View.GONE);
                    desinerfor_rel.setVisibility(View.VISIBLE);
                }
                if (drwa_design_rel.getVisibility() == View.VISIBLE) {
                    drwa_design_rel.setVisibility(View.GONE);
                    desinerfor_rel.setVisibility(View.VISIBLE);
                }
                if (livingScpe_rel.getVisibility() == View.VISIBLE) {
                    livingScpe_rel.setVisibility(View.GONE);
                    rooms_rel.setVisibility(View.VISIBLE);
                }

                // The existing-property panel can be reached from many room panels, but back skips
                // to the first panel of the chosen route rather than to the panel actually shown
                // before it.
                if (extrel.getVisibility() == View.VISIBLE) {
                    extrel.setVisibility(View.GONE);
                    if (variable.equals("complete")) {
                        rooms_rel.setVisibility(View.VISIBLE);
                    } else if (variable.equals("2D")) {
                        drwa_design_rel.setVisibility(View.VISIBLE);
                    }
                }
                // The scope, count and extras panels all return to the room checklist rather than
                // to whichever of them came before. Backing out of a multi-room sequence therefore
                // restarts it from the checklist, and pressing Next there reruns the routing with
                // the current ticks.
                if (bathroom_scope_rel.getVisibility() == View.VISIBLE) {
                    bathroom_scope_rel.setVisibility(View.GONE);
                    rooms_rel.setVisibility(View.VISIBLE);
                }

                if (kitchen_scope_rel.getVisibility() == View.VISIBLE) {
                    kitchen_scope_rel.setVisibility(View.GONE);
                    rooms_rel.setVisibility(View.VISIBLE);
                }

                if (numbbathrel.getVisibility() == View.VISIBLE) {
                    numbbathrel.setVisibility(View.GONE);
                    rooms_rel.setVisibility(View.VISIBLE);
                }


                if (numbbedrel.getVisibility() == View.VISIBLE) {
                    numbbedrel.setVisibility(View.GONE);
                    rooms_rel.setVisibility(View.VISIBLE);
                }

                if (bedroomscop_rel.getVisibility() == View.VISIBLE) {
                    bedroomscop_rel.setVisibility(View.GONE);
                    rooms_rel.setVisibility(View.VISIBLE);
                }

                if (other_rel.getVisibility() == View.VISIBLE) {
                    other_rel.setVisibility(View.GONE);
                    rooms_rel.setVisibility(View.VISIBLE);
                }


                // The commercial-type panel steps back to the space-type question, and each
                // first-level business-type panel below steps back to the commercial-type panel.
                if (commer_rel.getVisibility() == View.VISIBLE) {
                    commer_rel.setVisibility(View.GONE);
                    spacetype_rel.setVisibility(View.VISIBLE);
                }

                if (commer_offc_rel.getVisibility() == View.VISIBLE) {
                    commer_offc_rel.setVisibility(View.GONE);
                    commer_rel.setVisibility(View.VISIBLE);
                }
                if (commer_retail_rel.getVisibility() == View.VISIBLE) {
                    commer_retail_rel.setVisibility(View.GONE);
                    commer_rel.setVisibility(View.VISIBLE);
                }
                // The commer_medical_rel panel is reached from the office, retail, hospitality,
                // lifestyle, education and medical routes, but its back always returns to the
                // commercial-type panel.
                if (commer_medical_rel.getVisibility() == View.VISIBLE) {
                    commer_medical_rel.setVisibility(View.GONE);
                    commer_rel.setVisibility(View.VISIBLE);
                }
                if (commer_edu_rel.getVisibility() == View.VISIBLE) {
                    commer_edu_rel.setVisibility(View.GONE);
                    commer_rel.setVisibility(View.VISIBLE);
                }
                if (commer_lifestyle_rel.getVisibility() == View.VISIBLE) {
                    commer_lifestyle_rel.setVisibility(View.GONE);
                    commer_rel.setVisibility(View.VISIBLE);
                }
                if (commer_hospi_rel.getVisibility() == View.VISIBLE) {
                    commer_hospi_rel.setVisibility(View.GONE);
                    commer_rel.setVisibility(View.VISIBLE);
                }
                // The second-level lifestyle and education panels step back to their own
                // first-level panel, not to the commercial-type panel.
                if (lifpple_rel.getVisibility() == View.VISIBLE) {
                    lifpple_rel.setVisibility(View.GONE);
                    commer_lifestyle_rel.setVisibility(View.VISIBLE);
                }
                if (cls_rel.getVisibility() == View.VISIBLE) {
                    cls_rel.setVisibility(View.GONE);
                    commer_edu_rel.setVisibility(View.VISIBLE);
                }

                // The interior-design panel is reached from the medical-style panel, so back
                // returns there, and the blocks below leave that panel alone.
                if (intrdesign_rel.getVisibility() == View.VISIBLE) {
                    intrdesign_rel.setVisibility(View.GONE);
                    commer_medical_rel.setVisibility(View.VISIBLE);
                    return;
                }
                if (budgetrel.getVisibility() == View.VISIBLE) {
                    budgetrel.setVisibility(View.GONE);
                    if (sresidential.equals("residential")) {
                        extrel.setVisibility(View.VISIBLE);
                    } else if (scommertial.equals("commertial")) {
                        intrdesign_rel.setVisibility(View.VISIBLE);
                    }
                }


                // The notes and location panels step back along the shared ending. The location
                // panel's own Next is the last step and leaves the activity.
                if (edit_rel.getVisibility() == View.VISIBLE) {
                    edit_rel.setVisibility(View.GONE);
                    budgetrel.setVisibility(View.VISIBLE);
                }

                if (cuurenrRel.getVisibility() == View.VISIBLE) {
                    cuurenrRel.setVisibility(View.GONE);
                    edit_rel.setVisibility(View.VISIBLE);
                }

                // Runs after the medical block at the top has already moved a visible medical
                // panel back to the commercial panel, and the interior-design block returns
                // before it, so it finds no medical panel on a back press.
                if (commer_medical_rel.getVisibility() == View.VISIBLE) {
                    commer_retail_rel.setVisibility(View.VISIBLE);
                    commer_medical_rel.setVisibility(View.GONE);
                }
            }
        });
        // Commercial-type Next: the first checked type, in the order office, retail, hospitality,
        // lifestyle, education, medical, opens its own follow-up panel. Office, retail and
        // hospitality have one follow-up before the commer_medical_rel panel, lifestyle and
        // education have two, and medical goes to that panel directly.
        commer_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = commer_Q.getText().toString();
                if (office.isChecked() || retail.isChecked() || hospitality.isChecked() || lifestyle.isChecked() || education.isChecked() || medical.isChecked()) {
                    commer_rel.setVisibility(View.INVISIBLE);

                    if (office.isChecked()) {
                        commer_offc_rel.setVisibility(View.VISIBLE);
                        answer = office.getText().toString();
                    } else if (retail.isChecked()) {
                        commer_retail_rel.setVisibility(View.VISIBLE);
                        answer = retail.getText().toString();
                    } else if (hospitality.isChecked()) {
                        commer_hospi_rel.setVisibility(View.VISIBLE);
                        answer = hospitality.getText().toString();
                    } else if (lifestyle.isChecked()) {
                        commer_lifestyle_rel.setVisibility(View.VISIBLE);
                        answer = lifestyle.getText().toString();
                    } else if (education.isChecked()) {
                        commer_edu_rel.setVisibility(View.VISIBLE);
                        answer = education.getText().toString();
                    } else if (medical.isChecked()) {
                        commer_medical_rel.setVisibility(View.VISIBLE);
                        answer = medical.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();

                } else {

                    Toast.makeText(InteriorDesigner.this, "please select atleast one option", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The office, retail and hospitality Next handlers all continue to the commer_medical_rel
        // panel, where the commercial routes meet before the interior-design question.
        commer_offc_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = commer_offc_Q.getText().toString();

                if (off_ans1.isChecked() || off_ans2.isChecked() || off_ans3.isChecked() || off_ans4.isChecked() || off_ans5.isChecked() || off_ans6.isChecked() || off_ans7.isChecked()) {
                    commer_offc_rel.setVisibility(View.INVISIBLE);
                    commer_medical_rel.setVisibility(View.VISIBLE);
                    if (off_ans1.isChecked()) {
                        answer = off_ans1.getText().toString();
                    } else if (off_ans2.isChecked()) {
                        answer = off_ans2.getText().toString();
                    } else if (off_ans3.isChecked()) {
                        answer = off_ans3.getText().toString();
                    } else if (off_ans4.isChecked()) {
                        answer = off_ans4.getText().toString();
                    } else if (off_ans5.isChecked()) {
                        answer = off_ans5.getText().toString();
                    } else if (off_ans6.isChecked()) {
                        answer = off_ans6.getText().toString();
                    } else if (off_ans7.isChecked()) {
                        answer = off_ans7.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                } else {

                    Toast.makeText(InteriorDesigner.this, "please select atleast one option", Toast.LENGTH_LONG).show();
                }
            }
        });

        commer_retail_Nest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = commer_retail_Q.getText().toString();
                if (retailans1.isChecked() || retailans2.isChecked() || retailans3.isChecked() || retailans4.isChecked() || retailans5.isChecked() || retailans6.isChecked()) {
                    commer_retail_rel.setVisibility(View.INVISIBLE);
                    commer_medical_rel.setVisibility(View.VISIBLE);

                    if (retailans1.isChecked()) {
                        answer = retailans1.getText().toString();
                    } else if (retailans2.isChecked()) {
                        answer = retailans2.getText().toString();
                    } else if (retailans3.isChecked()) {
                        answer = retailans3.getText().toString();
                    } else if (retailans4.isChecked()) {
                        answer = retailans4.getText().toString();
                    } else if (retailans5.isChecked()) {
                        answer = retailans5.getText().toString();
                    }
                    else if (retailans6.isChecked()) {
                        answer = retailans6.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();

                } else {

                    Toast.makeText(InteriorDesigner.this, "please select atleast one option", Toast.LENGTH_LONG).show();
                }
            }
        });

        commer_hospi_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = commer_hospi_Q.getText().toString();
                if (hospans1.isChecked() || hospans2.isChecked() || hospans3.isChecked() || hospans4.isChecked() || hospans5.isChecked()) {
                    commer_hospi_rel.setVisibility(View.INVISIBLE);
                    commer_medical_rel.setVisibility(View.VISIBLE);
                    if (hospans1.isChecked()) {
                        answer = hospans1.getText().toString();
                    } else if (hospans2.isChecked()) {
                        answer = hospans2.getText().toString();
                    } else if (hospans3.isChecked()) {
                        answer = hospans3.getText().toString();
                    } else if (hospans4.isChecked()) {
                        answer = hospans4.getText().toString();
                    } else if (hospans5.isChecked()) {
                        answer = hospans5.getText().toString();
                    }

                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                } else {

                    Toast.makeText(InteriorDesigner.this, "please select atleast one option", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Lifestyle Next always opens the lifpple panel, which comes before the shared
        // commer_medical_rel step.
        commer_lifestyle_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = commer_lifestyle_Q.getText().toString();
                if (lf_ans1.isChecked() || lf_ans2.isChecked() || lf_ans3.isChecked() || lf_ans4.isChecked()) {
                    commer_lifestyle_rel.setVisibility(View.INVISIBLE);
                    lifpple_rel.setVisibility(View.VISIBLE);
                    if (lf_ans1.isChecked()) {
                        answer = lf_ans1.getText().toString();
                    } else if (lf_ans2.isChecked()) {
                        answer = lf_ans2.getText().toString();
                    } else if (lf_ans3.isChecked()) {
                        answer = lf_ans3.getText().toString();
                    } else if (lf_ans4.isChecked()) {
                        answer = lf_ans4.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                } else {

                    Toast.makeText(InteriorDesigner.this, "please select atleast one option", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Unlike most handlers, the question text is read only after the option check passes. A
        // rejected press leaves question unchanged and hands nothing on.
        commer_edu_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (edu_ans1.isChecked() || edu_ans2.isChecked() || edu_ans3.isChecked() || edu_ans4.isChecked() || edu_ans5.isChecked()) {
                    question = commer_edu_Q.getText().toString();
                    commer_edu_rel.setVisibility(View.INVISIBLE);
                    cls_rel.setVisibility(View.VISIBLE);

                    if (edu_ans1.isChecked()) {
                        answer = edu_ans1.getText().toString();
                    } else if (edu_ans2.isChecked()) {
                        answer = edu_ans2.getText().toString();
                    } else if (edu_ans3.isChecked()) {
                        answer = edu_ans3.getText().toString();
                    } else if (edu_ans4.isChecked()) {
                        answer = edu_ans4.getText().toString();
                    } else if (edu_ans5.isChecked()) {
                        answer = edu_ans5.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                } else {

                    Toast.makeText(InteriorDesigner.this, "please select atleast one option", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The lifpple handler also reads its question only after the check, and it always
        // continues to the commer_medical_rel panel.
        lifpple_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lifpple_ans1.isChecked() || lifpple_ans2.isChecked() || lifpple_ans3.isChecked() || lifpple_ans4.isChecked() || lifpple_ans5.isChecked() || lifpple_ans6.isChecked()) {
                    question = lifpple_Q.getText().toString();
                    lifpple_rel.setVisibility(View.INVISIBLE);
                    commer_medical_rel.setVisibility(View.VISIBLE);

                    if (lifpple_ans1.isChecked()) {
                        answer = lifpple_ans1.getText().toString();
                    } else if (lifpple_ans2.isChecked()) {
                        answer = lifpple_ans2.getText().toString();
                    } else if (lifpple_ans3.isChecked()) {
                        answer = lifpple_ans3.getText().toString();
                    } else if (lifpple_ans4.isChecked()) {
                        answer = lifpple_ans4.getText().toString();
                    } else if (lifpple_ans5.isChecked()) {
                        answer = lifpple_ans5.getText().toString();
                    } else if (lifpple_ans6.isChecked()) {
                        answer = lifpple_ans6.getText().toString();
                    }


                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                } else {
                    Toast.makeText(InteriorDesigner.this, "please select atleast one option", Toast.LENGTH_LONG).show();
                }
            }
        });


        // Every commercial route joins at the commer_medical_rel step. Its twelve options are
        // tested in screen order, and any of them leads to the interior-design question.
        commer_medical_Nesxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = commer_medical_Q.getText().toString();
                if (medical_ans1.isChecked() || medical_ans2.isChecked() || medical_ans3.isChecked() || medical_ans4.isChecked() || medical_ans5.isChecked()
                        || medical_ans6.isChecked() || medical_ans7.isChecked() || medical_ans8.isChecked() || medical_ans9.isChecked() || medical_ans10.isChecked()
                        || medical_ans111.isChecked() || medical_ans112.isChecked()) {
                    commer_medical_rel.setVisibility(View.INVISIBLE);
                    intrdesign_rel.setVisibility(View.VISIBLE);

                    if (medical_ans1.isChecked()) {
                        answer = medical_ans1.getText().toString();
                    } else if (medical_ans2.isChecked()) {
                        answer = medical_ans2.getText().toString();
                    } else if (medical_ans3.isChecked()) {
                        answer = medical_ans3.getText().toString();
                    } else if (medical_ans4.isChecked()) {
                        answer = medical_ans4.getText().toString();
                    } else if (medical_ans5.isChecked()) {
                        answer = medical_ans5.getText().toString();
                    } else if (medical_ans6.isChecked()) {
                        answer = medical_ans6.getText().toString();
                    } else if (medical_ans7.isChecked()) {
                        answer = medical_ans7.getText().toString();
                    } else if (medical_ans8.isChecked()) {
                        answer = medical_ans8.getText().toString();
                    } else if (medical_ans9.isChecked()) {
                        answer = medical_ans9.getText().toString();
                    } else if (medical_ans10.isChecked()) {
                        answer = medical_ans10.getText().toString();
                    } else if (medical_ans111.isChecked()) {
                        answer = medical_ans111.getText().toString();
                    } else if (medical_ans112.isChecked()) {
                        answer = medical_ans112.getText().toString();
                    }


                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                } else {

                    Toast.makeText(InteriorDesigner.this, "please select atleast one option", Toast.LENGTH_LONG).show();
                }
            }
        });


        // The cls panel is the second education step; every choice continues to the
        // commer_medical_rel panel.
        cls_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = cls_Q.getText().toString();
                if (cls_ans1.isChecked() || cls_ans2.isChecked() || cls_ans3.isChecked() || cls_ans4.isChecked() || cls_ans5.isChecked()) {
                    cls_rel.setVisibility(View.INVISIBLE);
                    commer_medical_rel.setVisibility(View.VISIBLE);
                    if (cls_ans1.isChecked()) {
                        answer = cls_ans1.getText().toString();
                    } else if (cls_ans2.isChecked()) {
                        answer = cls_ans2.getText().toString();
                    } else if (cls_ans3.isChecked()) {
                        answer = cls_ans3.getText().toString();
                    } else if (cls_ans4.isChecked()) {
                        answer = cls_ans4.getText().toString();
                    } else if (cls_ans5.isChecked()) {
                        answer = cls_ans5.getText().toString();
                    }
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                } else {

                    Toast.makeText(InteriorDesigner.this, "please select atleast one option", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The interior-design question is the last commercial-only step. Every choice continues to
        // the budget panel shared with the residential path.
        intrdesign_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = intrdesign_Q.getText().toString();

                if (intrdesign_ans1.isChecked() || intrdesign_ans2.isChecked() || intrdesign_ans3.isChecked()) {
                    intrdesign_rel.setVisibility(View.INVISIBLE);
                    budgetrel.setVisibility(View.VISIBLE);
                    if (intrdesign_ans1.isChecked()) {
                        answer = intrdesign_ans1.getText().toString();
                    } else if (intrdesign_ans2.isChecked()) {
                        answer = intrdesign_ans2.getText().toString();
                    } else if (intrdesign_ans3.isChecked()) {
                        answer = intrdesign_ans3.getText().toString();
                    }

                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();

                } else {

                    Toast.makeText(InteriorDesigner.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }
            }
        });


        // Extras Next accepts any mix of the five boxes and always continues to the
        // existing-property panel. other_rel is reached from several room routes, so the
        // existing-property question follows the extras whichever rooms came before.
        other_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = other_Q.getText().toString();
                if (balcony.isChecked() || gym.isChecked() || home.isChecked() || garden.isChecked() || prayer.isChecked()) {
                    other_rel.setVisibility(View.GONE);
                    extrel.setVisibility(View.VISIBLE);
                    if (balcony.isChecked()) {
                        balconyAns = balcony.getText().toString() + "@";
                    } else {
                        balconyAns = "";
                    }
                    if (gym.isChecked()) {
                        gymAns = gym.getText().toString() + "@";
                    } else {
                        gymAns = "";
                    }
                    if (home.isChecked()) {
                        homeAns = home.getText().toString() + "@";
                    } else {
                        homeAns = "";
                    }
                    if (garden.isChecked()) {
                        gardenAns = garden.getText().toString() + "@";
                    } else {
                        gardenAns = "";
                    }
                    if (prayer.isChecked()) {
                        prayerAns = prayer.getText().toString() + "@";
                    } else {
                        prayerAns = "";
                    }

                    // Each selected extra is followed by "@" and an unselected one adds nothing. For
                    // example, choosing only the balcony gives "<balcony label>@".
                    answer = balconyAns + gymAns + homeAns + gardenAns + prayerAns;
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();
                } else {
                    Toast.makeText(InteriorDesigner.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Notes Next has no option check. An empty text field is accepted and handed on as an
        // empty answer, and the location panel always follows.
        edit_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                edit_rel.setVisibility(View.GONE);
                cuurenrRel.setVisibility(View.VISIBLE);

                question = edit_Q.getText().toString();
                answer = editText.getText().toString();
                QuestionAnswer.orderid = orderid;
                QuestionAnswer.question = question;
                QuestionAnswer.answer = answer;
                QuestionAnswer.QstAns();
            }
        });

        // Final step for both paths: it records the location, stores a price and leaves the
        // questionnaire for the next screen.
        location_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = current_Q.getText().toString();
                // An empty location is replaced by a single space, so unlike the notes answer, the
                // location answer is never the empty string.
                if (ecurrentlocation.getText().toString().isEmpty()) {
                    answer = " ";
                } else {
                    answer = ecurrentlocation.getText().toString();
                }


                QuestionAnswer.orderid = orderid;
                QuestionAnswer.question = question;
                QuestionAnswer.answer = answer;
                QuestionAnswer.QstAns();

                // Stores the integer 249 under key "price" in the "price" preferences with a
                // synchronous commit, before either next screen is started.
                SharedPreferences price = getSharedPreferences("price", MODE_PRIVATE);
                SharedPreferences.Editor edit = price.edit();
                edit.putInt("price", 249);
                edit.commit();
                // Login state is judged by whether a value is stored under "email" in the "login"
                // preferences. getString returns the null default when the key is absent, which
                // sends the user to Login; any stored value sends them to ServicesSchedule.
                // finish() closes this questionnaire in both cases, so back from the next screen
                // does not return here.
                String loginstatus = getSharedPreferences("login", MODE_PRIVATE).getString("email", null);

                if (loginstatus == null) {
                    Intent intent = new Intent(InteriorDesigner.this, Login.class);
                    startActivity(intent);
                    finish();
                } else {

                    Intent intent = new Intent(InteriorDesigner.this, ServicesSchedule.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
}
