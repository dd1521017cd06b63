/*
 * Walks a user through a lawyer-service questionnaire inside one activity, where each question is
 * a RelativeLayout panel that click listeners hide and show in turn. The choice made on the first
 * (property) panel sets string flags in fields, and later Next handlers and the back arrow read
 * those flags to pick the following or preceding panel. Each Next handler puts the panel's
 * question text and the picked option label or typed text into the shared question and answer
 * fields, then hands them with the order id to QuestionAnswer, mostly through post(). The order id
 * is read or created when the user taps Get Started, before any answer is passed on. The location
 * step ends the flow by storing a price and opening either Login or ServicesSchedule, depending on
 * whether a login email is stored.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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
 * Keeps every view reference and routing flag in fields because the anonymous listeners built in
 * onCreate read and write them across separate clicks.
 */
public class Lawyer extends AppCompatActivity {
   /**
    * One panel per question; handlers hide a panel with GONE or INVISIBLE, and the back arrow
    * treats a panel as the current one only while it is VISIBLE.
    */
   RelativeLayout getstart_rel,property_rel,doc_rel,propertyType_rel,doc_verfy_rel,moredetail_rel,budget_rel,
   prop_doc_rel,issue_face_rel,pre_moredetail_rel,owner_prop_rel,require_rel,mainother_rel,location,rent_issue_rel;
   /**
    * For each panel, the *_q or *_Q TextView supplies the question text that is sent, and the
    * *_next or *_nxt TextView acts as that panel's Next button.
    */
   TextView getStart,property_next,property_q,doc_next,doc_q,propertyType_next,propertyType_Q,doc_verfy_q,
           doc_verfy_next,moredeatil_q,more_detail_next,budget_q,budget_next,prop_doc_Q,prop_doc_next,
           pre_moredetail_Q,pre_moredetail_next,issue_face_Q,issue_face_next,owner_prop_q,owner_prop_next,
           require_q,require_nxt,mainother_q,mainother_next,rent_issue_q,rent_issue_nxt,locationqst,locationnxt;
   /**
    * Options for each question; handlers send the checked button's text label as the answer, not
    * its id, so changing a label in the layout changes what is sent.
    */
   RadioButton verification,preparation,registration,transfer,illigal,construction, rentissue,others, bunglow,
           apartment,residential,commertial,land,otherdoc,agreement,sale,gift,rent,share,oldproperty,new_property,
           last,registered,doc_ver_other,standrd,premium,prpsale,letter,propdeed,general,conveyance,propdoc_other,
           legal,envirnmnt,delay, quality,  obstruction,otherissue, yes, no, consulting, draftind,
           representing,rentaggre, renewal, breach, evictiond, landlord, rent_other;
   ImageView backarrow;
   /**
    * Overwritten by every step just before its answer is handed to QuestionAnswer, so they only
    * ever hold the most recent step's pair.
    */
   String question, answer;
    EditText moredetailedit,pre_moredetailedit, mainother_edit, elocation;
    /**
     * Routing flags set on the first panel: verfcnstnt, propconstnt, sregistration, stransfer and
     * sillegal get a marker word or are cleared on each pass, while cunsltnt and othercnst are
     * only ever given their marker there. A flag still at its starting " " or "" value matches
     * none of the marker words in the equals checks.
     */
    String propconstnt=" ", verfcnstnt="", othercnst="", cunsltnt="" ,rentcnstnt = "";
    String sregistration = " " ;
    String stransfer = " ";
    String sillegal = "";
    String chkans1, chkans2, chkans3, chkans4, chkans5, chkans6, chkans7, chkans8;
    /**
     * Set by the Get Started handler and copied into QuestionAnswer with every answer, so all
     * steps of one booking carry the same id.
     */
    String orderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated first; every findViewById below looks up views inside it.
        setContentView(R.layout.lawyer_service);
        // Lookups below are grouped by panel: the panel layout, its question text, its Next
        // control, then its options or text box.
        getStart = (TextView) findViewById(R.id.getstarted);

        getstart_rel = (RelativeLayout) findViewById(R.id.lawyer_service);

        backarrow = (ImageView) findViewById(R.id.backarrow);

        property_rel = (RelativeLayout) findViewById(R.id.property);
        property_next = (TextView) findViewById(R.id.proper_next);
        property_q = (TextView) findViewById(R.id.scope_Txt);
        verification = (RadioButton) findViewById(R.id.property1);
        preparation = (RadioButton) findViewById(R.id.property2);
        registration = (RadioButton) findViewById(R.id.property3);
        transfer = (RadioButton) findViewById(R.id.property4);
        illigal = (RadioButton) findViewById(R.id.property5);
        construction = (RadioButton) findViewById(R.id.property6);
        rentissue = (RadioButton) findViewById(R.id.property7);
        others = (RadioButton) findViewById(R.id.property8);

        doc_rel = (RelativeLayout) findViewById(R.id.document);
        doc_next = (TextView) findViewById(R.id.doc_next);
        doc_q = (TextView) findViewById(R.id.doc_txt);
        bunglow = (RadioButton) findViewById(R.id.doc1);
        apartment = (RadioButton) findViewById(R.id.doc2);
        residential = (RadioButton) findViewById(R.id.doc3);
        commertial = (RadioButton) findViewById(R.id.doc4);
        land = (RadioButton) findViewById(R.id.doc5);
        otherdoc = (RadioButton) findViewById(R.id.doc6);

        propertyType_rel = (RelativeLayout) findViewById(R.id.old_property);
        propertyType_next = (TextView) findViewById(R.id.old_next);
        propertyType_Q = (TextView) findViewById(R.id.old_txt);
        oldproperty = (RadioButton) findViewById(R.id.oldprop);
        new_property = (RadioButton) findViewById(R.id.newprop);

        doc_verfy_rel = (RelativeLayout) findViewById(R.id.doc_verfyrel);
        doc_verfy_q = (TextView) findViewById(R.id.doc_verfyQ);
        doc_verfy_next = (TextView) findViewById(R.id.doc_verfy_next);
        agreement = (RadioButton) findViewById(R.id.doc_verfy_txt1);
        sale = (RadioButton) findViewById(R.id.doc_verfy_txt2);
        gift = (RadioButton) findViewById(R.id.doc_verfy_txt3);
        rent = (RadioButton) findViewById(R.id.doc_verfy_txt4);
        share = (RadioButton) findViewById(R.id.doc_verfy_txt5);
        last = (RadioButton) findViewById(R.id.doc_verfy_txt6);
        registered = (RadioButton) findViewById(R.id.doc_verfy_txt7);
        doc_ver_other = (RadioButton) findViewById(R.id.doc_verfy_txt8);

        moredetail_rel = (RelativeLayout) findViewById(R.id.moredetail);
        moredeatil_q = (TextView) findViewById(R.id.moredetailquestion);
        more_detail_next = (TextView) findViewById(R.id.nextmoredetail);
        moredetailedit = (EditText) findViewById(R.id.edetails);

        budget_rel = (RelativeLayout) findViewById(R.id.appro_budget);
        budget_q = (TextView) findViewById(R.id.appro_txt);
        budget_next = (TextView) findViewById(R.id.appnext);
        standrd = (RadioButton) findViewById(R.id.appr1);
        premium = (RadioButton) findViewById(R.id.appr2);

        prop_doc_rel = (RelativeLayout) findViewById(R.id.prepare);
        prop_doc_Q = (TextView) findViewById(R.id.prepare_txt);
        prop_doc_next = (TextView) findViewById(R.id.modularservice_next);
        prpsale = (RadioButton) findViewById(R.id.pre_txt1);
        letter = (RadioButton) findViewById(R.id.pre_txt2);
        propdeed = (RadioButton) findViewById(R.id.pre_txt3);
        general = (RadioButton) findViewById(R.id.pre_txt4);
        conveyance = (RadioButton) findViewById(R.id.pre_txt5);
        propdoc_other = (RadioButton) findViewById(R.id.pre_txt6);
        // This detail panel is reached only from the "other" option of the prop_doc panel, and its
        // handler leads on to moredetail_rel.
        pre_moredetail_rel = (RelativeLayout)findViewById(R.id.pre_moredetail);
        pre_moredetail_Q = (TextView)findViewById(R.id.pre_more_txt);
        pre_moredetailedit = (EditText)findViewById(R.id.epre);
        pre_moredetail_next = (TextView)findViewById(R.id.pre_moredetails_next);

        issue_face_rel = (RelativeLayout) findViewById(R.id.issue_facing);
        issue_face_Q = (TextView) findViewById(R.id.issue_facing_txt);
        issue_face_next = (TextView) findViewById(R.id.issue_facing_next);
        legal = (RadioButton) findViewById(R.id.legal);
        envirnmnt = (RadioButton) findViewById(R.id.environmental);
        delay = (RadioButton) findViewById(R.id.delay);
        quality = (RadioButton) findViewById(R.id.quality);
        obstruction = (RadioButton) findViewById(R.id.obstruction);
        otherissue = (RadioButton) findViewById(R.id.issues_other);

        owner_prop_rel = (RelativeLayout) findViewById(R.id.owner_property);
        owner_prop_next = (TextView) findViewById(R.id.pandit_next);
        owner_prop_q = (TextView) findViewById(R.id.owner_property_txt);
        yes = (RadioButton) findViewById(R.id.yes);
        no = (RadioButton) findViewById(R.id.no);

        require_rel=(RelativeLayout)findViewById(R.id.require_ser);
        require_q=(TextView)findViewById(R.id.require_ser_txt);
        require_nxt=(TextView)findViewById(R.id.require_ser_next);
        consulting=(RadioButton)findViewById(R.id.consulting);
        draftind=(RadioButton)findViewById(R.id.drafting);
        representing=(RadioButton)findViewById(R.id.court);

        mainother_rel=(RelativeLayout)findViewById(R.id.mainother_rel);
        mainother_q=(TextView)findViewById(R.id.mainother_txt);
        mainother_next=(TextView)findViewById(R.id.mainother_next);
        mainother_edit=(EditText)findViewById(R.id.editmainother);

        rent_issue_rel=(RelativeLayout)findViewById(R.id.rent_issue);
        rent_issue_q=(TextView)findViewById(R.id.rent_issue_txt);
        rent_issue_nxt=(TextView)findViewById(R.id.rent_issue_next);
        rentaggre=(RadioButton)findViewById(R.id.rent);
        renewal=(RadioButton)findViewById(R.id.renewal);
        breach=(RadioButton)findViewById(R.id.breach);
        evictiond=(RadioButton)findViewById(R.id.evictiond);
        landlord=(RadioButton)findViewById(R.id.landlord);
        rent_other=(RadioButton)findViewById(R.id.rent_other);

        // Final panel; its Next handler leaves the questionnaire instead of showing another panel.
        location=(RelativeLayout)findViewById(R.id.currentlocation1);
        locationqst=(TextView)findViewById(R.id.currentlocquestion);
        locationnxt=(TextView)findViewById(R.id.nextcurrentloc);
        elocation=(EditText) findViewById(R.id.ecurrentlocation);

        // Start state: the intro panel is shown, while the other panels keep whatever visibility
        // the layout gives them.
        getstart_rel.setVisibility(View.VISIBLE);

        // Get Started hides the intro, shows the property panel and makes sure an order id exists
        // before the first answer can be sent.
        getStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getstart_rel.setVisibility(View.GONE);
                property_rel.setVisibility(View.VISIBLE);
                // Creates or reuses the order id like the other service screens (it was never set,
                // so the answers reached the server without one).
                SharedPreferences getorderid=getSharedPreferences("order_id",MODE_PRIVATE);
                // getString returns null when the key is absent, and TextUtils.isEmpty treats both
                // null and "" as missing, so either case leads to a new id.
                orderid=getorderid.getString("order",null);
                if (TextUtils.isEmpty(orderid)){
                    // nextInt(90000000) yields 0 to 89999999; adding 10000000 gives an eight-digit
                    // number from 10000000 to 99999999, followed by a dash and the current time
                    // formatted as yyyy:MM:dd-HH:mm:ss.
                    orderid=(new Random().nextInt(90000000)+10000000)+"-"+new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss").format(new Date());
                    // Stored under the same file and key it was read from, so a later visit to any
                    // screen reading "order_id" reuses this id instead of making a new one.
                    getorderid.edit().putString("order",orderid).commit();
                }
            }
        });

        // Property panel Next: validates that something is checked, routes by the checked option,
        // records flags for later routing and sends one answer.
        property_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=property_q.getText().toString();
                // Nothing checked means only a toast; the panel stays visible and nothing is sent.
                if (verification.isChecked()||preparation.isChecked()||
                registration.isChecked()||transfer.isChecked()||illigal.isChecked()||
                        construction.isChecked()||rentissue.isChecked()||others.isChecked())
                {
                property_rel.setVisibility(View.INVISIBLE);

                // These are separate if blocks, not an else-if chain, so answer ends up as the
                // label of the last checked option in this order, and if several were checked,
                // more than one panel could be shown at once.
                if(verification.isChecked()){
                    answer=verification.getText().toString();
                    doc_rel.setVisibility(View.VISIBLE);
                    // Each of the first five options clears its own flag when not checked, so a
                    // second pass through this panel does not keep a stale route from the first.
                    verfcnstnt="verfy";
                }else {
                    verfcnstnt="";
                }if(preparation.isChecked()){
                    doc_rel.setVisibility(View.VISIBLE);
                    answer=preparation.getText().toString();
                    propconstnt="property";

                }else {
                    propconstnt="";
                }if(registration.isChecked()){
                    doc_rel.setVisibility(View.VISIBLE);
                    answer=registration.getText().toString();
                    sregistration="registration";
                }else {
                    sregistration="";
                }if(transfer.isChecked()){
                    doc_rel.setVisibility(View.VISIBLE);
                    answer=transfer.getText().toString();
                    stransfer="transfer";
                }else {
                    stransfer="";
                }if(illigal.isChecked()){
                    doc_rel.setVisibility(View.VISIBLE);
                    answer=illigal.getText().toString();
                 sillegal="illegal";
                }else {
                    sillegal="";
                }
                // Construction, rent issue and others each lead to their own panel instead of
                // doc_rel, and their flags are only set here, never cleared.
                if(construction.isChecked()){
                    issue_face_rel.setVisibility(View.VISIBLE);
                    cunsltnt="con";
                    answer=construction.getText().toString();
                }

                if(rentissue.isChecked()){
                    rent_issue_rel.setVisibility(View.VISIBLE);
                    rentcnstnt="rent";
                    answer=rentissue.getText().toString();
                }

                if(others.isChecked()){
                    mainother_rel.setVisibility(View.VISIBLE);
                    answer=others.getText().toString();
                    othercnst="other";
                }
                // One post for the whole panel, after routing, carrying the label chosen above.
                post();
                }else{
                    Toast.makeText(Lawyer.this, "please select atleaste one option", Toast.LENGTH_LONG).show();}
            }
        });
        // Free-text answer for the "others" choice; any text, including empty, is accepted and
        // sent before moving to the require panel.
        mainother_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainother_rel.setVisibility(View.INVISIBLE);
                require_rel.setVisibility(View.VISIBLE);
                question=mainother_q.getText().toString();
                answer=mainother_edit.getText().toString();
                post();
            }
        });
        // Document (property kind) panel: shared by verification, preparation, registration,
        // transfer and illegal paths.
        doc_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=doc_q.getText().toString();
                if(bunglow.isChecked()|| apartment.isChecked() ||residential.isChecked()
                        || commertial.isChecked() || land.isChecked() || otherdoc.isChecked())
                {
                doc_rel.setVisibility(View.GONE);
                // The illegal path skips the property-type question and goes straight to the
                // require panel; the else covers only the next statement, so the answer selection
                // below runs on both paths.
                if(sillegal.equals("illegal")){

                    require_rel.setVisibility(View.VISIBLE);

                }else
                propertyType_rel.setVisibility(View.VISIBLE);
                // Else-if chain: the first checked option in this order supplies the answer.
                if(bunglow.isChecked())
                { answer=bunglow.getText().toString();}
                else  if(apartment.isChecked())
                {answer=apartment.getText().toString();}
                else if( residential.isChecked())
                { answer=residential.getText().toString();}
                else  if(commertial.isChecked())
                { answer=commertial.getText().toString();}
                else  if (land.isChecked())
                {answer=land.getText().toString();}
                else if(otherdoc.isChecked())
                {answer=otherdoc.getText().toString();}
                post();
            }else
                {Toast.makeText(Lawyer.this, "please select atleaste one option", Toast.LENGTH_LONG).show();}   }
        });

        // Document-preparation panel, reached only when preparation was the first choice; it asks
        // which document is to be prepared.
        prop_doc_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question = prop_doc_Q.getText().toString();
                if (prpsale.isChecked() || letter.isChecked() || propdeed.isChecked() ||
                        general.isChecked() || conveyance.isChecked() ||
                        propdoc_other.isChecked()) {
                    prop_doc_rel.setVisibility(View.INVISIBLE);



                    // The first five options all lead to moredetail_rel; only propdoc_other goes
                    // to pre_moredetail_rel for a description first, whose own handler then shows
                    // moredetail_rel.
                    if (prpsale.isChecked()) {
                        answer = prpsale.getText().toString();
                        moredetail_rel.setVisibility(View.VISIBLE);
                    } else if (letter.isChecked()) {
                        moredetail_rel.setVisibility(View.VISIBLE);
                        answer = letter.getText().toString();

                    } else if (propdeed.isChecked()) {
                        moredetail_rel.setVisibility(View.VISIBLE);
                        answer = propdeed.getText().toString();

                    } else if (general.isChecked()) {
                        moredetail_rel.setVisibility(View.VISIBLE);
                        answer = general.getText().toString();

                    } else if (conveyance.isChecked()) {
                        moredetail_rel.setVisibility(View.VISIBLE);
                        answer = conveyance.getText().toString();

                    } else if (propdoc_other.isChecked()) {
                        pre_moredetail_rel.setVisibility(View.VISIBLE);
                        answer = propdoc_other.getText().toString();

                    }
                    post();
                } else
                    Toast.makeText(Lawyer.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
            }
        });
        // Document-verification panel, reached from the property-type panel for every first choice
        // except preparation.
        doc_verfy_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=doc_verfy_q.getText().toString();

                if(agreement.isChecked()|| sale.isChecked() ||gift.isChecked()
                        || rent.isChecked() || share.isChecked() || last.isChecked() || registered.isChecked() ||
                        doc_ver_other.isChecked())
                {doc_verfy_rel.setVisibility(View.INVISIBLE);

                    // Every choice leads to moredetail_rel.
                    if (agreement.isChecked()){
                        answer=agreement.getText().toString();
                        moredetail_rel.setVisibility(View.VISIBLE);
                    } else if (sale.isChecked()){
                        moredetail_rel.setVisibility(View.VISIBLE);
                        answer=sale.getText().toString();
                    } else if (gift.isChecked()){
                        moredetail_rel.setVisibility(View.VISIBLE);
                        answer=gift.getText().toString();
                    } else if (rent.isChecked()){
                        moredetail_rel.setVisibility(View.VISIBLE);
                        answer=rent.getText().toString();
                    } else if (share.isChecked()){
                        moredetail_rel.setVisibility(View.VISIBLE);
                        answer=share.getText().toString();
                    } else if (last.isChecked()){
                        moredetail_rel.setVisibility(View.VISIBLE);
                        answer=last.getText().toString();
                    } else if (registered.isChecked()){
                        moredetail_rel.setVisibility(View.VISIBLE);
                        answer=registered.getText().toString();
                    } else if (doc_ver_other.isChecked()){
                        moredetail_rel.setVisibility(View.VISIBLE);
                        answer=doc_ver_other.getText().toString();
                    }
                    post();


                }else
                {Toast.makeText(Lawyer.this, "please select atleaste one option", Toast.LENGTH_LONG).show();}
            }
        });

        // Property-type (old or new) panel: its next panel depends on the first choice, not on the
        // option picked here.
        propertyType_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question=propertyType_Q.getText().toString();
                if(new_property.isChecked()||oldproperty.isChecked()  )
                {propertyType_rel.setVisibility(View.INVISIBLE);
                    // propconstnt is "property" only when preparation was checked on the first
                    // panel; for example, picking registration leaves propconstnt "" so
                    // doc_verfy_rel is shown.
                    if(propconstnt.equals("property"))
                    {
                        prop_doc_rel.setVisibility(View.VISIBLE);
                    }else{
                        doc_verfy_rel.setVisibility(View.VISIBLE);
                    }
                    if(new_property.isChecked())
                    { answer=new_property.getText().toString();}
                    else if(oldproperty.isChecked())
                    { answer=oldproperty.getText().toString();}
                    post();
                }else {
                    Toast.makeText(Lawyer.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Shared detail step reached from the doc_verfy, prop_doc, pre_moredetail and require
        // panels; it does no validation, sends the text even if empty, and always continues to the
        // budget panel.
        more_detail_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=moredeatil_q.getText().toString();
                answer=moredetailedit.getText().toString();
                post();
                moredetail_rel.setVisibility(View.INVISIBLE);
                budget_rel.setVisibility(View.VISIBLE);
            }
        });
        // Last step: sends the location answer, stores the price, and leaves this activity for
        // login or scheduling.
        locationnxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=locationqst.getText().toString();
                // An empty box sends a single space rather than an empty answer.
                if(elocation.getText().toString().isEmpty()){
                    answer=" ";
                }else {
                    answer=elocation.getText().toString();
                }
                // Every step passes its question and answer to QuestionAnswer as it is left.
                QuestionAnswer.orderid = orderid;
                QuestionAnswer.question = question;
                QuestionAnswer.answer = answer;
                QuestionAnswer.QstAns();

                // Writes 249 under "price" in the "price" preferences, replacing any earlier
                // value; commit writes it before the next screen starts.
                SharedPreferences price =getSharedPreferences("price",MODE_PRIVATE);
                SharedPreferences.Editor editp = price.edit();
                editp.putInt("price", 249);
                editp.commit();

                SharedPreferences sharedPreferences = getSharedPreferences("login",MODE_PRIVATE);
                // A missing "email" entry in the "login" preferences is read as not logged in, so
                // the user is sent to Login first.
                String loginstatus = sharedPreferences.getString("email", null);
                if(loginstatus==null){
                Intent intent = new Intent(Lawyer.this, Login.class);
                startActivity(intent);
                // finish() in both branches removes this activity, so going back from the next
                // screen does not return to the questionnaire.
                finish();}else {
                    Intent inten = new Intent(Lawyer.this, ServicesSchedule.class);
                    startActivity(inten);
                    finish();
                }

            }
        });
        // Budget panel, always reached from moredetail_rel and always followed by the location
        // panel.
        budget_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=budget_q.getText().toString();
                if( standrd.isChecked()|| premium.isChecked())
                {
                    budget_rel.setVisibility(View.GONE);
                    location.setVisibility(View.VISIBLE);
                    // Two separate ifs: if both were checked, premium's label would overwrite
                    // standrd's.
                    if(standrd.isChecked())
                    {answer=standrd.getText().toString();}
                    if(premium.isChecked())
                    {answer=premium.getText().toString();}
                    // Passes the answer inline, the same way post() does.
                    QuestionAnswer.orderid = orderid;
                    QuestionAnswer.question = question;
                    QuestionAnswer.answer = answer;
                    QuestionAnswer.QstAns();

                }else {
                    Toast.makeText(Lawyer.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // Issue-facing panel, reached only when construction was the first choice; every option
        // leads to the owner panel.
        issue_face_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                question=issue_face_Q.getText().toString();

                if( legal.isChecked()|| envirnmnt.isChecked() || delay.isChecked() || quality.isChecked() ||
                        obstruction.isChecked() || otherissue.isChecked())
                {
                issue_face_rel.setVisibility(View.INVISIBLE);
                owner_prop_rel.setVisibility(View.VISIBLE);
                // Else-if chain: the first checked option in this order supplies the answer.
                if( legal.isChecked()){
                    answer=legal.getText().toString();
                }else if( envirnmnt.isChecked()){
                    answer=envirnmnt.getText().toString();
                }else if( delay.isChecked()){
                    answer=delay.getText().toString();
                }else if( quality.isChecked()){
                    answer=quality.getText().toString();
                }else if( obstruction.isChecked()){
                    answer=obstruction.getText().toString();
                }else if( otherissue.isChecked()){
                    answer=otherissue.getText().toString();
                }
                post();
            }else{
                    Toast.makeText(Lawyer.this, "please select atleaste one option", Toast.LENGTH_LONG).show();}
            }
        });
        // Ownership yes/no panel on the construction path; either answer leads to the require
        // panel.
        owner_prop_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=owner_prop_q.getText().toString();
                if(yes.isChecked()||no.isChecked()){
                owner_prop_rel.setVisibility(View.INVISIBLE);
                require_rel.setVisibility(View.VISIBLE);

                 if(yes.isChecked()){
                    answer=yes.getText().toString();

                }else if(no.isChecked()){
                    answer=no.getText().toString();

                }
                post();} else{
                     Toast.makeText(Lawyer.this, "please select atleaste one option", Toast.LENGTH_LONG).show();}
            }
        });

        // Rent-issue panel, reached only when rent issue was the first choice; every option leads
        // to the require panel.
        rent_issue_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=rent_issue_q.getText().toString();
                if( rentaggre.isChecked()|| renewal.isChecked() ||breach.isChecked() || evictiond.isChecked() || landlord.isChecked() || rent_other.isChecked())
                {
                rent_issue_rel.setVisibility(View.INVISIBLE);
                require_rel.setVisibility(View.VISIBLE);
                // This chain tests landlord second, unlike the order in the condition above, which
                // only matters if several options were checked.
                if(rentaggre.isChecked()){
                    answer=rentaggre.getText().toString();
                }else if(landlord.isChecked()){
                    answer=landlord.getText().toString();
                }else if(renewal.isChecked()){
                    answer=renewal.getText().toString();
                }else if(breach.isChecked()){
                    answer=breach.getText().toString();
                }else if(evictiond.isChecked()){
                    answer=evictiond.getText().toString();
                }else if(rent_other.isChecked()){
                    answer=rent_other.getText().toString();
                }
                post();
                }else{
                    Toast.makeText(Lawyer.this, "please select atleaste one option", Toast.LENGTH_LONG).show();}
            }
        });

        // Required-service panel, reached from the doc panel on the illegal path and from the
        // owner, rent-issue and mainother panels; every option then leads to moredetail_rel.
        require_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question=require_q.getText().toString();
                if( consulting.isChecked()||draftind.isChecked()||representing.isChecked()){

                require_rel.setVisibility(View.INVISIBLE);
                moredetail_rel.setVisibility(View.VISIBLE);
                if(consulting.isChecked()){
                    answer=consulting.getText().toString();
                }else if(draftind.isChecked()){
                    answer=draftind.getText().toString();
                }else if(representing.isChecked()){
                    answer=representing.getText().toString();
                }
                post();
                }else {
                    Toast.makeText(Lawyer.this, "please select atleaste one option", Toast.LENGTH_LONG).show();}
            }
        });
        // The "other document" detail step leads on to more detail (it had no listener: a dead end).
        pre_moredetail_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the typed description of the "other" document before moving on, with no
                // check for empty text.
                question=pre_moredetail_Q.getText().toString();
                answer=pre_moredetailedit.getText().toString();
                post();
                pre_moredetail_rel.setVisibility(View.INVISIBLE);
                moredetail_rel.setVisibility(View.VISIBLE);
            }
        });
        // Steps back one screen; the checks are ordered so each target screen is checked before it is shown.
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the intro panel back leaves the activity; every later check in this click
                // still runs on whatever panels remain visible.
                if(getstart_rel.getVisibility()==View.VISIBLE) {
                    finish();
                }if(property_rel.getVisibility()==View.VISIBLE) {
                    property_rel.setVisibility(View.GONE);
                    getstart_rel.setVisibility(View.VISIBLE);
                }if(doc_rel.getVisibility()==View.VISIBLE) {
                    doc_rel.setVisibility(View.GONE);
                    property_rel.setVisibility(View.VISIBLE);
                }if(issue_face_rel.getVisibility()==View.VISIBLE) {
                    issue_face_rel.setVisibility(View.GONE);
                    property_rel.setVisibility(View.VISIBLE);
                }if(rent_issue_rel.getVisibility()==View.VISIBLE) {
                    rent_issue_rel.setVisibility(View.GONE);
                    property_rel.setVisibility(View.VISIBLE);
                }if(owner_prop_rel.getVisibility()==View.VISIBLE) {
                    owner_prop_rel.setVisibility(View.GONE);
                    issue_face_rel.setVisibility(View.VISIBLE);
                }if(mainother_rel.getVisibility()==View.VISIBLE) {
                    mainother_rel.setVisibility(View.GONE);
                    property_rel.setVisibility(View.VISIBLE);
                }
                // The panel before require is chosen from flags: "con" means the owner panel,
                // "other" means mainother, and anything else the doc panel. For example, a
                // construction first choice sets cunsltnt to "con", so owner_prop_rel is shown
                // again.
                if(require_rel.getVisibility()==View.VISIBLE) {
                    require_rel.setVisibility(View.GONE);
                    if(cunsltnt.equals("con")) {
                        owner_prop_rel.setVisibility(View.VISIBLE);
                    }else if(othercnst.equals("other")){
                        mainother_rel.setVisibility(View.VISIBLE);
                    }
                    else {
                        doc_rel.setVisibility(View.VISIBLE);
                    }
                }
                 // Property type always goes back to the doc panel, and both source panels after
                 // it go back to property type.
                 if(propertyType_rel.getVisibility()==View.VISIBLE) {
                    propertyType_rel.setVisibility(View.GONE);
                    doc_rel.setVisibility(View.VISIBLE);
                }if(doc_verfy_rel.getVisibility()==View.VISIBLE) {
                    doc_verfy_rel.setVisibility(View.GONE);
                    propertyType_rel.setVisibility(View.VISIBLE);
                } if(prop_doc_rel.getVisibility()==View.VISIBLE) {
                    prop_doc_rel.setVisibility(View.GONE);
                    propertyType_rel.setVisibility(View.VISIBLE);
                } if(pre_moredetail_rel.getVisibility()==View.VISIBLE) {
                    pre_moredetail_rel.setVisibility(View.GONE);
                    prop_doc_rel.setVisibility(View.VISIBLE);
                } if(moredetail_rel.getVisibility()==View.VISIBLE) {
                    moredetail_rel.setVisibility(View.GONE);
                   // The panel before moredetail is chosen from the first-panel flags:
                   // verification, registration or transfer lead to doc_verfy_rel, preparation to
                   // prop_doc_rel, and anything else to require_rel. For example, registration
                   // alone leaves verfcnstnt and propconstnt "" and sregistration "registration",
                   // so doc_verfy_rel is shown.
                   if(verfcnstnt.equals("verfy")){
                        doc_verfy_rel.setVisibility(View.VISIBLE);
                    } else if (propconstnt.equals("property")){
                       prop_doc_rel.setVisibility(View.VISIBLE);
                   } else if(sregistration.equals("registration")){
                       doc_verfy_rel.setVisibility(View.VISIBLE);
                   }else if(stransfer.equals("transfer")){
                       doc_verfy_rel.setVisibility(View.VISIBLE);
                   }else {
                       require_rel.setVisibility(View.VISIBLE);
                   }
                }if(budget_rel.getVisibility()==View.VISIBLE) {
                    budget_rel.setVisibility(View.GONE);
                    moredetail_rel.setVisibility(View.VISIBLE);
                }
                // Location is checked last; the budget check above has already run in this click,
                // so the budget panel shown here is not stepped back again.
                if(location.getVisibility()==View.VISIBLE){
                    location.setVisibility(View.GONE);
                    budget_rel.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    // Sends the current step's question and answer under the booking's order id.
    private void post() {
        // QuestionAnswer's fields are static, so each call overwrites what the previous step left
        // there; all three are assigned before QstAns is called.
        QuestionAnswer.orderid = orderid;
        QuestionAnswer.question = question;
        QuestionAnswer.answer = answer;
        QuestionAnswer.QstAns();
    }
}
