/*
 * Runs a step-by-step mobile repair questionnaire in one activity: each step is a RelativeLayout
 * page, and click handlers move forward by hiding the current page and showing the next. The intro
 * page leads to a brand page, which branches to one model page per brand or to a free-text page
 * for other brands, and every one of those leads to a shared page of affected parts. Each step
 * that passes its check copies the shown question label, the chosen text and the order id into the
 * static fields of QuestionAnswer, then calls QstAns(). The order id is read from, or first
 * created in, private SharedPreferences when the intro page is left, so every later step depends
 * on that click having run. The back arrow walks the pages in reverse, using the brand remembered
 * in modelname to return from the parts page.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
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
 * Keeps every page reference and answer in instance fields, and only onCreate is overridden, so
 * nothing here saves the current page or the answers when the activity is recreated; onCreate then
 * runs again from the start.
 */
public class MobileRepair extends AppCompatActivity {
    ImageView backarrow;
    /**
     * The first ten buttons, samsung through oth, are the brand choices; the rest on this line are
     * Samsung models. Each group below is read by the next handler of its own page.
     */
    RadioButton samsung, xiomi, moto, leno, one, asus, htc, google, blk, oth, s7edg, s7, s6, s5, s4, note4, note3, note5, gs6edge, gs6, gduos, j7, samother; //brands and samsung
    RadioButton Rednote3, s3, note4G, redmi2, mi4, mi3, s1, prime2, redmiother; //xiomi
    RadioButton motopls, motoZ, motoE, motox, motofst, motosec, motothrd, motoOther; //moto
    RadioButton vibek5, vibex3, vibek4, k3, lenovoA7, lenovoA6, lenovoOther; //leno
    RadioButton oneplusOne, oneplustwo, oneplus3, oneplusX, oneplus3T, oneplusOther; //one
    RadioButton zenfoneselfi, zenfone4, zenfone5, zenfone6, zenfonemax, zenfoneother; //asus
    RadioButton desire828, desire728, desire626, onex, onemb, oneeye, desire816, desire820, desire826, desireOther; //htc
    RadioButton pixelxl, pixel, lg, lg5, lg5x, nexus6, googleOther; //google
    RadioButton q5, q10, z10, z3, clsic, curve, blk990, blkOther; //blackberry
    /**
     * Affected-part boxes on the shared last page; unlike the radio buttons, any number may be
     * checked, and the texts of all checked boxes are handed on together.
     */
    CheckBox battery, camera, camera_back, dock, speaker, volume, touch, software, diagnostic;
    /**
     * Clickable labels that act as each page's next button; started leaves the intro page and
     * bnext leaves the brand page.
     */
    TextView started, mobileNext, mnext, lnext, onepluseNext, snext, anext, hnext, gnext, bbnext, bnext, other_next;
    /**
     * Labels whose displayed text is handed on as the question for their page, so changing the
     * wording in the layout changes what is recorded.
     */
    TextView brandQ, smsngQ, model, moto_model, lenovo_model_txt, oneplus_model_txt, asus_model_txt, htc_model,
            google_model, backberry_model,aff_next;
    /**
     * Free-text brand and model entry, read only by the other-brand handler.
     */
    EditText eother;
    /**
     * orderid is shared by every handler after the intro click; question and answer are
     * overwritten by each handler just before being handed on; modelname records the chosen brand
     * for the back arrow; the nine per-part strings are rebuilt on each parts-page click.
     */
    String orderid,question,answer,modelname,batteryAnswer,cameraAnswer,cameraBackAnswer,dockAnswer,
            speakerAnswer,volumeAnswer,touchAnswer,softwareAnswer,diagnosticAnswer;
    /**
     * One page per step; handlers move between them by hiding the page being left and showing the
     * next one in the same click.
     */
    RelativeLayout mobileRepair, mobile, mobileSam, mobilemodel, motoMobile, lenovoMobile, otherr,
            onepluseMobile, asusMobile, htcMobile, googleMobile, balckMobile, affectMobile;
    /**
     * Question labels for the other-brand page and the parts page.
     */
    TextView other_txt,aff_txt;

    /**
     * Binds every view, shows the intro page and installs one click handler per page; all later
     * flow happens inside those handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All pages live in this one layout and are switched by visibility rather than by separate
        // activities.
        setContentView(R.layout.services_mobile);
        backarrow = findViewById(R.id.backarrow);
        mobileRepair = findViewById(R.id.mobile_repair1);
        started = findViewById(R.id.getstarted);
        aff_txt=findViewById(R.id.affect_text);
        aff_next=findViewById(R.id.issuenext);

        //layout
        mobile = findViewById(R.id.mobile);
        bnext = findViewById(R.id.bnext);

        mobileSam = findViewById(R.id.mobile_sam);
        snext = findViewById(R.id.snext);
        // Per-brand question labels, each read by the next handler of its own page.
        smsngQ=findViewById(R.id.sam_model_txt);
        model=findViewById(R.id.model);
       moto_model=findViewById(R.id.moto_model);
       lenovo_model_txt=findViewById(R.id.lenovo_model_txt);
        oneplus_model_txt=findViewById(R.id.oneplus_model_txt);
        asus_model_txt=findViewById(R.id.asus_model_txt);
        htc_model=findViewById(R.id.htc_model);
        google_model=findViewById(R.id.google_model);
        backberry_model=findViewById(R.id.backberry_model);


        // Xiaomi model page and its next label; the brand handler opens this page when xiomi is
        // checked.
        mobilemodel = findViewById(R.id.mobilr_model);
        mobileNext = findViewById(R.id.mnext);

        motoMobile = findViewById(R.id.mobile_moto1);
        mnext = findViewById(R.id.motonext);

        lenovoMobile = findViewById(R.id.mobile_lenovo);
        lnext = findViewById(R.id.lnext);

        onepluseMobile = findViewById(R.id.mobile_oneplus);
        onepluseNext = findViewById(R.id.onenext);

        asusMobile = findViewById(R.id.mobile_asus);
        anext = findViewById(R.id.asusnext);

        htcMobile = findViewById(R.id.mobile_htc);
        hnext = findViewById(R.id.htcnext);

        googleMobile = findViewById(R.id.mobile_google1);
        gnext = findViewById(R.id.googlenext);

        balckMobile = findViewById(R.id.mobile_backberry);
        bbnext = findViewById(R.id.bbnext);


        // Shared parts page, reached from every model page and from the other-brand page.
        affectMobile = findViewById(R.id.mobile_affect);

        //mobile
        samsung = findViewById(R.id.sam);
        xiomi = findViewById(R.id.xiaomi);
        moto = findViewById(R.id.moto);
        leno = findViewById(R.id.lenovo);
        one = findViewById(R.id.oneplus);
        asus = findViewById((R.id.asus));
        htc = findViewById(R.id.htc);
        google = findViewById(R.id.google);
        blk = findViewById(R.id.black);
        oth = findViewById(R.id.others);
        // Brand question label, read by the brand handler.
        brandQ=findViewById(R.id.mobile_txt);

        //samsung
        s7edg = findViewById(R.id.edges7);
        s7 = findViewById(R.id.s7);
        s6 = findViewById(R.id.edgeplus);
        s5 = findViewById(R.id.galaxys5);
        s4 = findViewById(R.id.galaxy);
        note4 = findViewById(R.id.gnote4);
        note3 = findViewById(R.id.gnote3);
        note5 = findViewById(R.id.note5);
        gs6edge = findViewById(R.id.edges6);
        gs6 = findViewById(R.id.s6);
        gduos = findViewById(R.id.dous);
        j7 = findViewById(R.id.j7);
        samother = findViewById(R.id.g_other);

        //xiomi
        Rednote3 = findViewById(R.id.rnote3);
        s3 = findViewById(R.id.r3sprime);
        note4G = findViewById(R.id.note4);
        redmi2 = findViewById(R.id.rmi2);
        mi4 = findViewById(R.id.mi4);
        mi3 = findViewById(R.id.mi3);
        s1 = findViewById(R.id.r1s);
        prime2 = findViewById(R.id.prime2);
        redmiother = findViewById(R.id.other);

        //moto
        motopls = findViewById(R.id.moto_plus);
        motoZ = findViewById(R.id.motoz);
        motoE = findViewById(R.id.motoe);
        motox = findViewById(R.id.motox);
        motofst = findViewById(R.id.moto_gen);
        motosec = findViewById(R.id.moto_gen2);
        motothrd = findViewById(R.id.moto_gen3);
        motoOther = findViewById(R.id.moto_other);

        //leno
        vibek5 = findViewById(R.id.vibe5);
        vibex3 = findViewById(R.id.vibex3);
        vibek4 = findViewById(R.id.vibek4);
        k3 = findViewById(R.id.k3);
        lenovoA7 = findViewById(R.id.a7);
        lenovoA6 = findViewById(R.id.a6);
        lenovoOther = findViewById(R.id.lenovo_othr);

        //one
        oneplusOne = findViewById(R.id.oneplus_one);
        oneplustwo = findViewById(R.id.oneplus2);
        oneplus3 = findViewById(R.id.oneplus3);
        oneplusX = findViewById(R.id.oneplusx);
        oneplus3T = findViewById(R.id.t3);
        oneplusOther = findViewById(R.id.oneplus_othr);

        //asus
        zenfoneselfi = findViewById(R.id.zenfone);
        zenfone4 = findViewById(R.id.zenfone4);
        zenfone5 = findViewById(R.id.zenfone5);
        zenfone6 = findViewById(R.id.zenfone6);
        zenfonemax = findViewById(R.id.max);
        zenfoneother = findViewById(R.id.asus_othr);

        //htc
        desire828 = findViewById(R.id.disire);
        desire728 = findViewById(R.id.disire6);
        desire626 = findViewById(R.id.onex);
        onex = findViewById(R.id.one8);
        onemb = findViewById(R.id.oneeye);
        oneeye = findViewById(R.id.desireg);
        desire816 = findViewById(R.id.desire20);
        desire820 = findViewById(R.id.desir26);
        desire826 = findViewById(R.id.desirother);

        //google
        pixelxl = findViewById(R.id.pixlexl);
        pixel = findViewById(R.id.pixle);
        lg = findViewById(R.id.lg4);
        lg5 = findViewById(R.id.lgnex);
        lg5x = findViewById(R.id.x5);
        nexus6 = findViewById(R.id.motoexux);
        googleOther = findViewById(R.id.google_other);

        //backberry
        q5 = findViewById(R.id.q5);
        q10 = findViewById(R.id.q10);
        z10 = findViewById(R.id.z10);
        z3 = findViewById(R.id.z3);
        clsic = findViewById(R.id.clasic);
        curve = findViewById(R.id.curve);
        blk990=findViewById(R.id.b990);
        blkOther=findViewById(R.id.bb_other);



        // Other-brand page: a label, a next label and a text field take the place of a list of
        // buttons.
        otherr = findViewById(R.id.otherr);
        other_txt = findViewById(R.id.others_txt);
        other_next = findViewById(R.id.other_next);
        eother = findViewById(R.id.other_e);

        // Parts boxes, appended in this same order when the parts answer is built.
        battery=findViewById(R.id.battery);
        camera=findViewById(R.id.camera);
        camera_back=findViewById(R.id.camera_back);
        dock=findViewById(R.id.dock);
        speaker=findViewById(R.id.speaker);
        volume=findViewById(R.id.volume);
        touch=findViewById(R.id.touch);
        software=findViewById(R.id.software);
        diagnostic=findViewById(R.id.diagnostic);

        // Only the intro page is made visible here; each other page is made visible by the
        // handlers below.
        mobileRepair.setVisibility(View.VISIBLE);
        // Leaves the intro for the brand page and makes sure an order id exists before any answer
        // is handed on.
        started.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileRepair.setVisibility(View.GONE);
                mobile.setVisibility(View.VISIBLE);

                // The id lives in the private "order_id" file under key "order"; getString returns
                // null when nothing is stored, and TextUtils.isEmpty below treats null as empty.
                SharedPreferences getorderid=getSharedPreferences("order_id",Context.MODE_PRIVATE);
                orderid=getorderid.getString("order",null);

                // create and store an order id once: random number plus timestamp
                if(TextUtils.isEmpty(orderid)) {
                    Random rand = new Random();
                    int minrange = 10000000;
                    // nextInt(90000000) returns 0 to 89999999, so adding 10000000 gives an
                    // eight-digit number from 10000000 (a draw of 0) up to 99999999 (a draw of
                    // 89999999).
                    int randomNum = rand.nextInt(90000000) + minrange;
                    // Colons separate the date fields as well as the time fields, so the stamp
                    // reads year:month:day-hour:minute:second in the device's default time zone.
                    SimpleDateFormat sdf = new SimpleDateFormat ("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    // The id is the random number, a dash, then the stamp; because it is stored,
                    // later taps and later launches reuse it as long as the key holds a value.
                    orderid = randomNum+"-"+currentDateandTime;

                    SharedPreferences orderID=getSharedPreferences("order_id",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor=orderID.edit();
                    editor.putString("order",orderid);
                    // commit writes synchronously before the handler returns, so the id is stored
                    // before the brand step can hand it on.
                    editor.commit();
                }
            }
        });
        // Brand step: validates that a brand is checked, opens that brand's model page and hands
        // the brand text on as the answer.
        bnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is read before validation, so a failed check still overwrites
                // question, though nothing is handed on in that case.
                question=brandQ.getText().toString();
                if (!samsung.isChecked() && !xiomi.isChecked() && !moto.isChecked() && !leno.isChecked() && !one.isChecked() &&
                        !asus.isChecked() && !htc.isChecked() && !google.isChecked() && !blk.isChecked() && !oth.isChecked()) {
                    // On a failed check the page stays as it is and QstAns() is not called.
                    Toast.makeText(MobileRepair.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                } else {
                    mobile.setVisibility(View.GONE);
                    // The chain takes the first checked brand in this order; each branch sets
                    // modelname to a fixed literal so the back arrow can find the page to reopen
                    // from the parts page.
                    if (samsung.isChecked()) {
                        modelname="Samsung";
                        answer=samsung.getText().toString();
                        mobileSam.setVisibility(View.VISIBLE);
                    } else if (xiomi.isChecked()) {
                        modelname="Xiomi";
                        mobilemodel.setVisibility(View.VISIBLE);
                        answer=xiomi.getText().toString();
                    } else if (moto.isChecked()) {
                        modelname="Moto";
                        motoMobile.setVisibility(View.VISIBLE);
                        answer=moto.getText().toString();
                    } else if (leno.isChecked()) {
                        modelname="Lenovo";
                        lenovoMobile.setVisibility(View.VISIBLE);
                        answer=leno.getText().toString();
                    } else if (one.isChecked()) {
                        modelname="Oneplus";
                        onepluseMobile.setVisibility(View.VISIBLE);
                        answer=one.getText().toString();
                    } else if (asus.isChecked()) {
                        modelname="Asus";
                        asusMobile.setVisibility(View.VISIBLE);
                        answer=asus.getText().toString();
                    } else if (htc.isChecked()) {
                        modelname="HTC";
                        htcMobile.setVisibility(View.VISIBLE);
                        answer=htc.getText().toString();
                    } else if (google.isChecked()) {
                        modelname="Google";
                        googleMobile.setVisibility(View.VISIBLE);
                        answer=google.getText().toString();
                    } else if (blk.isChecked()) {
                        modelname="Blackberry";
                        balckMobile.setVisibility(View.VISIBLE);
                        answer=blk.getText().toString();
                    } else if (oth.isChecked()) {
                        // Other brands go to the free-text page instead of a button list.
                        modelname="Other";
                        answer=oth.getText().toString();
                        otherr.setVisibility(View.VISIBLE);
                    }
                    // All three static fields are set before QstAns() is called, so it sees this
                    // step's values; orderid is the one set when the intro page was left.
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                }
            }
        });
        // Samsung model step: requires one of the thirteen Samsung buttons, then moves to the
        // parts page.
        snext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question=smsngQ.getText().toString();
                if (!s7edg.isChecked() && !s7.isChecked() && !s6.isChecked() && !s5.isChecked() && !s4.isChecked() &&
                        !note4.isChecked() && !note3.isChecked() && !note5.isChecked() && !gs6edge.isChecked() && !gs6.isChecked() && !gduos.isChecked()
                        && !j7.isChecked() && !samother.isChecked()) {
                    Toast.makeText(MobileRepair.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                } else {
                    mobileSam.setVisibility(View.GONE);
                    // The parts page is shown before the answer is worked out; both happen within
                    // the same click.
                    affectMobile.setVisibility(View.VISIBLE);
                    // The first checked button in this chain supplies the answer text.
                    if (s7edg.isChecked()) {
                        answer=s7edg.getText().toString();
                    } else if (s7.isChecked()) {
                        answer=s7.getText().toString();
                    } else if (s6.isChecked()) {
                        answer=s6.getText().toString();
                    } else if (leno.isChecked()) {
                        answer=leno.getText().toString();
                    } else if (s5.isChecked()) {
                        answer=s5.getText().toString();
                    } else if (s4.isChecked()) {
                        answer=s4.getText().toString();
                    } else if (note4.isChecked()) {
                        answer=note4.getText().toString();
                    } else if (note3.isChecked()) {
                        answer=note3.getText().toString();
                    } else if (note5.isChecked()) {
                        answer=note5.getText().toString();
                    } else if (gs6edge.isChecked()) {
                        answer=gs6edge.getText().toString();
                    } else if (gs6.isChecked()) {
                        answer=gs6.getText().toString();
                    } else if (gduos.isChecked()) {
                        answer=gduos.getText().toString();
                    } else if (j7.isChecked()) {
                        answer=j7.getText().toString();
                    } else if (samother.isChecked()) {
                        answer=samother.getText().toString();
                    }
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                }
            }
        });
        // Xiaomi model step over nine buttons, with the same check, page switch and hand-off as
        // the Samsung step.
        mobileNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question=model.getText().toString();
                if (!Rednote3.isChecked() && !s3.isChecked() && !note4G.isChecked() && !redmi2.isChecked() && !mi4.isChecked()
                        && !mi3.isChecked() && !s1.isChecked() && !prime2.isChecked() && !redmiother.isChecked()) {
                    Toast.makeText(MobileRepair.this, "please select atleaste one option", Toast.LENGTH_LONG).show();
                } else {
                    mobilemodel.setVisibility(View.GONE);
                    affectMobile.setVisibility(View.VISIBLE);
                    if (Rednote3.isChecked()) {
                        answer=Rednote3.getText().toString();
                    } else if (s3.isChecked()) {
                        answer=s3.getText().toString();
                    } else if (note4G.isChecked()) {
                        answer=note4G.getText().toString();
                    } else if (redmi2.isChecked()) {
                        answer=redmi2.getText().toString();
                    } else if (mi4.isChecked()) {
                        answer=mi4.getText().toString();
                    } else if (mi3.isChecked()) {
                        answer=mi3.getText().toString();
                    } else if (s1.isChecked()) {
                        answer=s1.getText().toString();
                    } else if (prime2.isChecked()) {
                        answer=prime2.getText().toString();
                    }else if (redmiother.isChecked()) {
                        answer=redmiother.getText().toString();
                    }
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                }
            }
        });
        // Moto model step over eight buttons; unlike the other steps, the question label is read
        // only after the check passes.
        mnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!motopls.isChecked()&& !motoZ.isChecked()&&!motoE.isChecked()&& !motox.isChecked()&&
                        !motofst.isChecked()&& !motosec.isChecked()&& !motothrd.isChecked()&& !motoOther.isChecked())
                {
                    Toast.makeText(MobileRepair.this,"please select atleaste one option",Toast.LENGTH_LONG).show();
                }
                else{
                    question=moto_model.getText().toString();
                    // INVISIBLE hides the page but keeps its layout space, while GONE removes
                    // both; the back arrow only looks for VISIBLE, so either value counts as left.
                    motoMobile.setVisibility(View.INVISIBLE);
                    affectMobile.setVisibility(View.VISIBLE);
                    if (motopls.isChecked()) {
                        answer=motopls.getText().toString();
                    } else if (motoZ.isChecked()) {
                        answer=motoZ.getText().toString();
                    } else if (motoE.isChecked()) {
                        answer=motoE.getText().toString();
                    } else if (motox.isChecked()) {
                        answer=motox.getText().toString();
                    } else if (motofst.isChecked()) {
                        answer=motofst.getText().toString();
                    } else if (motosec.isChecked()) {
                        answer=motosec.getText().toString();
                    } else if (motothrd.isChecked()) {
                        answer=motothrd.getText().toString();
                    } else if (motoOther.isChecked()) {
                        answer=motoOther.getText().toString();
                    }
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                }
            }

        });
        // Lenovo model step over seven buttons, leaving its page INVISIBLE.
        lnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question=lenovo_model_txt.getText().toString();
                if(!vibek5.isChecked()&& !vibex3.isChecked()&&!vibek4.isChecked()&& !k3.isChecked()&&
                        !lenovoA7.isChecked()&& !lenovoA6.isChecked()&& !lenovoOther.isChecked())
                {
                    Toast.makeText(MobileRepair.this,"please select atleaste one option",Toast.LENGTH_LONG).show();
                }
                else{
                    lenovoMobile.setVisibility(View.INVISIBLE);
                    affectMobile.setVisibility(View.VISIBLE);
                    if (vibek5.isChecked()) {
                        answer=vibek5.getText().toString();
                    } else if (vibex3.isChecked()) {
                        answer=vibex3.getText().toString();
                    } else if (vibek4.isChecked()) {
                        answer=vibek4.getText().toString();
                    } else if (k3.isChecked()) {
                        answer=k3.getText().toString();
                    } else if (lenovoA7.isChecked()) {
                        answer=lenovoA7.getText().toString();
                    } else if (lenovoA6.isChecked()) {
                        answer=lenovoA6.getText().toString();
                    } else if (lenovoOther.isChecked()) {
                        answer=lenovoOther.getText().toString();
                    }
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                }
            }

        });
        // OnePlus model step over six buttons, leaving its page INVISIBLE.
        onepluseNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question=oneplus_model_txt.getText().toString();
                if(!oneplusOne.isChecked()&& !oneplustwo.isChecked()&&!oneplus3.isChecked()&& !oneplusX.isChecked()&&
                        !oneplus3T.isChecked()&& !oneplusOther.isChecked())
                {
                    Toast.makeText(MobileRepair.this,"please select atleaste one option",Toast.LENGTH_LONG).show();
                }
                else
                {
                    onepluseMobile.setVisibility(View.INVISIBLE);
                    affectMobile.setVisibility(View.VISIBLE);
                    if (oneplusOne.isChecked()) {
                        answer=oneplusOne.getText().toString();
                    } else if (oneplustwo.isChecked()) {
                        answer=oneplustwo.getText().toString();
                    } else if (oneplus3.isChecked()) {
                        answer=oneplus3.getText().toString();
                    } else if (oneplusX.isChecked()) {
                        answer=oneplusX.getText().toString();
                    } else if (oneplus3T.isChecked()) {
                        answer=oneplus3T.getText().toString();
                    } else if (oneplusOther.isChecked()) {
                        answer=oneplusOther.getText().toString();
                    }
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                }
            }

        });
        // Asus model step over six buttons, leaving its page INVISIBLE.
        anext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question=asus_model_txt.getText().toString();
                if(!zenfoneselfi.isChecked()&& !zenfone4.isChecked()&&!zenfone5.isChecked()&& !zenfone6.isChecked()&&
                        !zenfonemax.isChecked()&& !zenfoneother.isChecked())
                {
                    Toast.makeText(MobileRepair.this,"please select atleaste one option",Toast.LENGTH_LONG).show();
                }
                else
                {
                    asusMobile.setVisibility(View.INVISIBLE);
                    affectMobile.setVisibility(View.VISIBLE);
                    if (zenfoneselfi.isChecked()) {
                        answer=zenfoneselfi.getText().toString();
                    } else if (zenfone4.isChecked()) {
                        answer=zenfone4.getText().toString();
                    } else if (zenfone5.isChecked()) {
                        answer=zenfone5.getText().toString();
                    } else if (zenfone6.isChecked()) {
                        answer=zenfone6.getText().toString();
                    } else if (zenfonemax.isChecked()) {
                        answer=zenfonemax.getText().toString();
                    } else if (zenfoneother.isChecked()) {
                        answer=zenfoneother.getText().toString();
                    }
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();

                }
            }

        });
        // HTC model step: nine bound buttons are checked, and desireOther counts only when it is
        // non-null.
        hnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question=htc_model.getText().toString();
                // desireOther is never bound to a view
                if(!desire828.isChecked()&& !desire728.isChecked()&&!desire626.isChecked()&& !onex.isChecked()&&
                        !onemb.isChecked()&& !oneeye.isChecked()&& !desire816.isChecked()&& !desire820.isChecked()&&
                        !desire826.isChecked()&& !(desireOther != null && desireOther.isChecked()))
                {
                    Toast.makeText(MobileRepair.this,"please select atleaste one option",Toast.LENGTH_LONG).show();
                }
                else
                {
                    htcMobile.setVisibility(View.INVISIBLE);
                    affectMobile.setVisibility(View.VISIBLE);
                    if (desire828.isChecked()) {
                        answer=desire828.getText().toString();
                    } else if (desire728.isChecked()) {
                        answer=desire728.getText().toString();
                    } else if (desire626.isChecked()) {
                        answer=desire626.getText().toString();
                    } else if (onex.isChecked()) {
                        answer=onex.getText().toString();
                    } else if (onemb.isChecked()) {
                        answer=onemb.getText().toString();
                    } else if (oneeye.isChecked()) {
                        answer=oneeye.getText().toString();
                    } else if (desire816.isChecked()) {
                        answer=desire816.getText().toString();
                    } else if (desire820.isChecked()) {
                        answer=desire820.getText().toString();
                    } else if (desire826.isChecked()) {
                        answer=desire826.getText().toString();
                    } else if (desireOther.isChecked()) {
                        answer=desireOther.getText().toString();
                    }
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                }
            }
        });
        // Google model step over seven buttons.
        gnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question=google_model.getText().toString();
                if(!pixelxl.isChecked()&& !pixel.isChecked()&&!lg.isChecked()&& !lg5.isChecked()&&
                        !lg5x.isChecked()&& !nexus6.isChecked()&& !googleOther.isChecked())
                {
                    Toast.makeText(MobileRepair.this,"please select atleaste one option",Toast.LENGTH_LONG).show();
                }
                else
                {
                    // The Google and BlackBerry steps use GONE here while the other model steps
                    // use INVISIBLE; the back arrow treats both alike.
                    googleMobile.setVisibility(View.GONE);
                    affectMobile.setVisibility(View.VISIBLE);
                    if (pixelxl.isChecked()) {
                        answer=pixelxl.getText().toString();
                    } else if (pixel.isChecked()) {
                        answer=pixel.getText().toString();
                    } else if (lg.isChecked()) {
                        answer=lg.getText().toString();
                    } else if (lg5.isChecked()) {
                        answer=lg5.getText().toString();
                    } else if (lg5x.isChecked()) {
                        answer=lg5x.getText().toString();
                    } else if (nexus6.isChecked()) {
                        answer=nexus6.getText().toString();
                    } else if (googleOther.isChecked()) {
                        answer=googleOther.getText().toString();
                    }
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                }
            }
        });
        // BlackBerry model step over eight buttons.
        bbnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question=backberry_model.getText().toString();
                if(!q5.isChecked()&& !q10.isChecked()&&!z10.isChecked()&& !z3.isChecked()&&
                        !clsic.isChecked()&& !curve.isChecked()&& !blk990.isChecked()&& !blkOther.isChecked())
                {
                    Toast.makeText(MobileRepair.this,"please select atleaste one option",Toast.LENGTH_LONG).show();
                }
                else
                {
                    balckMobile.setVisibility(View.GONE);
                    affectMobile.setVisibility(View.VISIBLE);
                    if (q5.isChecked()) {
                        answer=q5.getText().toString();
                    } else if (q10.isChecked()) {
                        answer=q10.getText().toString();
                    } else if (z10.isChecked()) {
                        answer=z10.getText().toString();
                    } else if (z3.isChecked()) {
                        answer=z3.getText().toString();
                    } else if (clsic.isChecked()) {
                        answer=clsic.getText().toString();
                    } else if (curve.isChecked()) {
                        answer=curve.getText().toString();
                    } else if (blk990.isChecked()) {
                        answer=blk990.getText().toString();
                    } else if (blkOther.isChecked()) {
                        answer=blkOther.getText().toString();
                    }
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                }
            }

        });
        // Other-brand step: the typed text becomes the answer in place of a button label.
        other_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question=other_txt.getText().toString();
                // An empty field shows an inline error on the field instead of a toast, keeps
                // this page open and sends nothing.
                if (eother.getText().toString().isEmpty()) {
                    eother.setError("Please enter mobile brand and model");
                } else {
                    otherr.setVisibility(View.GONE);
                    affectMobile.setVisibility(View.VISIBLE);
                    // The text is handed on as typed; only an empty string is refused, so an entry
                    // of spaces alone passes the check.
                    answer=eother.getText().toString();
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                }
            }
        });
        // Parts step: requires at least one box, records a price, opens the next screen, closes
        // this one and hands on the texts of all checked parts.
        aff_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                question=aff_txt.getText().toString();
                if (!battery.isChecked() && !camera.isChecked() && !camera_back.isChecked() && !dock.isChecked() && !speaker.isChecked()
                        && !volume.isChecked() && !touch.isChecked() && !software.isChecked() && !diagnostic.isChecked()) {
                    // Nothing is stored, started or handed on when no box is checked.
                    Toast.makeText(MobileRepair.this,"Please Select Atleast One Option ",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // The visiting charge is stored and Login (without a saved email) or the
                    // schedule screen is started first; the answer is built and sent right after
                    // in the same click, so both happen on one tap.
                    SharedPreferences.Editor edit = getSharedPreferences("price", MODE_PRIVATE).edit();
                    // Stored as an int under key "price" in the private "price" file, replacing
                    // any earlier value.
                    edit.putInt("price", 249);
                    edit.commit();
                    // A null saved email in the private "login" file leads to Login; any non-null
                    // stored value leads to ServicesSchedule.
                    if (getSharedPreferences("login", MODE_PRIVATE).getString("email", null) == null) {
                        startActivity(new Intent(MobileRepair.this, Login.class));
                    } else {
                        startActivity(new Intent(MobileRepair.this, ServicesSchedule.class));
                    }
                    // finish only marks the activity to close; the rest of this handler still runs
                    // in the same call, so the answers below are still read from the live
                    // checkboxes.
                    finish();
                    // Each part adds its box text when checked and an empty string otherwise, so
                    // unchecked parts add nothing to the joined answer.
                    if(battery.isChecked())
                    {
                        batteryAnswer=battery.getText().toString();
                    }
                    else{
                        batteryAnswer = "";
                    }
                    if(camera.isChecked())
                    {
                        cameraAnswer=camera.getText().toString();
                    }
                    else{
                        cameraAnswer = "";
                    }
                    if(camera_back.isChecked())
                    {
                        cameraBackAnswer=camera_back.getText().toString();
                    }
                    else{
                        cameraBackAnswer = "";
                    }
                    if(dock.isChecked())
                    {
                        dockAnswer=dock.getText().toString();
                    }
                    else{
                        dockAnswer = "";
                    }
                    if(speaker.isChecked())
                    {
                        speakerAnswer=speaker.getText().toString();
                    }
                    else{
                        speakerAnswer = "";
                    }
                    if(volume.isChecked())
                    {
                        volumeAnswer=volume.getText().toString();
                    }
                    else{
                        volumeAnswer = "";
                    }
                    if(touch.isChecked())
                    {
                        touchAnswer=touch.getText().toString();
                    }
                    else{
                        touchAnswer = "";
                    }
                    if(software.isChecked())
                    {
                        softwareAnswer=software.getText().toString();
                    }
                    else{
                        softwareAnswer = "";
                    }
                    if(diagnostic.isChecked())
                    {
                        diagnosticAnswer=diagnostic.getText().toString();
                    }
                    else{
                        diagnosticAnswer = "";
                    }
                    // Texts are joined with no separator, in the fixed order of the boxes; with
                    // only battery and speaker checked, the answer is the battery text immediately
                    // followed by the speaker text.
                    answer=batteryAnswer+cameraAnswer+cameraBackAnswer+dockAnswer+speakerAnswer+volumeAnswer+touchAnswer+softwareAnswer+diagnosticAnswer;

                    // This hand-off happens after the next screen has been started, with the same
                    // order id used by the earlier steps.
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    QuestionAnswer.QstAns();
                }
            }
        });
        // Steps back one page. The checks run top to bottom, and each one only shows a page whose
        // check has already run, so one tap never moves back more than one page.
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the intro page the arrow closes the activity; on the brand page it returns to
                // the intro.
                if (mobileRepair.getVisibility() == View.VISIBLE) {
                    finish();
                } else if (mobile.getVisibility() == View.VISIBLE) {
                    mobile.setVisibility(View.GONE);
                    mobileRepair.setVisibility(View.VISIBLE);
                }
                // Every model page and the other-brand page return to the brand page.
                if (mobileSam.getVisibility() == View.VISIBLE) {
                    mobileSam.setVisibility(View.GONE);
                    mobile.setVisibility(View.VISIBLE);
                }
                if (mobilemodel.getVisibility() == View.VISIBLE) {
                    mobilemodel.setVisibility(View.GONE);
                    mobile.setVisibility(View.VISIBLE);
                }
                if (motoMobile.getVisibility() == View.VISIBLE) {
                    motoMobile.setVisibility(View.GONE);
                    mobile.setVisibility(View.VISIBLE);
                }
                if (lenovoMobile.getVisibility() == View.VISIBLE) {
                    lenovoMobile.setVisibility(View.GONE);
                    mobile.setVisibility(View.VISIBLE);
                }
                if (onepluseMobile.getVisibility() == View.VISIBLE) {
                    onepluseMobile.setVisibility(View.GONE);
                    mobile.setVisibility(View.VISIBLE);
                }
                if (asusMobile.getVisibility() == View.VISIBLE) {
                    asusMobile.setVisibility(View.GONE);
                    mobile.setVisibility(View.VISIBLE);
                }
                if (htcMobile.getVisibility() == View.VISIBLE) {
                    htcMobile.setVisibility(View.GONE);
                    mobile.setVisibility(View.VISIBLE);
                }
                if (googleMobile.getVisibility() == View.VISIBLE) {
                    googleMobile.setVisibility(View.GONE);
                    mobile.setVisibility(View.VISIBLE);
                }
                if (balckMobile.getVisibility() == View.VISIBLE) {
                    balckMobile.setVisibility(View.GONE);
                    mobile.setVisibility(View.VISIBLE);
                }
                if (otherr.getVisibility() == View.VISIBLE) {
                    otherr.setVisibility(View.GONE);
                    mobile.setVisibility(View.VISIBLE);
                }
                // From the parts page, modelname picks which page to reopen, matching the branch
                // the brand handler took.
                if(affectMobile.getVisibility()==View.VISIBLE)
                {
                    affectMobile.setVisibility(View.GONE);
                    // These are reference comparisons; they match only because modelname is
                    // assigned from these same literals in the brand handler, and identical string
                    // literals are the same interned String.
                    if(modelname=="Samsung")
                    {
                        mobileSam.setVisibility(View.VISIBLE);
                    }
                    if(modelname=="Xiomi")
                    {
                        mobilemodel.setVisibility(View.VISIBLE);
                    }
                    if(modelname=="Moto")
                    {
                        motoMobile.setVisibility(View.VISIBLE);
                    }
                    if(modelname=="Lenovo")
                    {
                        lenovoMobile.setVisibility(View.VISIBLE);
                    }
                    if(modelname=="Oneplus")
                    {
                        onepluseMobile.setVisibility(View.VISIBLE);
                    }
                    if(modelname=="Asus")
                    {
                        asusMobile.setVisibility(View.VISIBLE);
                    }
                    if(modelname=="HTC")
                    {
                        htcMobile.setVisibility(View.VISIBLE);
                    }
                    if(modelname=="Google")
                    {
                        googleMobile.setVisibility(View.VISIBLE);
                    }
                    if(modelname=="Blackberry")
                    {
                        balckMobile.setVisibility(View.VISIBLE);
                    }
                    if(modelname=="Other")
                    {
                        otherr.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }
}
