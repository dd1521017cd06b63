/*
 * Builds a pick list of saloon services in which each of 63 numbered buttons toggles one item into
 * or out of a running total and records a heading and a detail entry for it. onCreate looks up
 * every view and then attaches one listener per button. Each listener reads its button's current
 * background colour to tell whether the item is already in, then adjusts the shared sum, restyles
 * the button, rewrites the total label, and sets or clears that item's ques and answer strings.
 * The checkout listener acts only when sum is above zero: it makes or reuses a stored order id,
 * joins every ques and answer string in index order, hands the result to QuestionAnswer, stores
 * the total, and opens Login or ServicesSchedule depending on whether a login email is stored. The
 * back arrow just closes the screen.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * Activity whose state is all held in numbered fields, index 1 to 63 in most groups; each group
 * keeps its own gaps, so the same index may exist in one group and not in another.
 *
 * Screen where the user toggles saloon services on or off and keeps a running total, then hands
 * the chosen items to QuestionAnswer at checkout. Item k is shown by the views s k (the Add or
 * Added button), wax k (name), rs k (price text) and desc k (description, only for some k). The
 * pack views are looked up but get no listeners here.
 */
public class Saloon extends AppCompatActivity {

    TextView pack1, pack2, pack3, pack4,pack5, pack6, pack7, pack8;

    /**
     * Its listener, set at the end of onCreate, only calls finish(), so tapping it leaves sum and
     * the preferences untouched.
     */
    ImageView backarrow;
    /**
     * A listener reads its desc view only when its answer includes a description. Items such as
     * 23, 25 and 49 to 53 read none, so their answers hold only the name and the price text.
     */
    TextView desc1, desc2, desc3, desc4,desc5, desc6, desc7, desc8;
    TextView desc9, desc10, desc11, desc12,desc13, desc14, desc15, desc16;
    TextView desc17, desc18, desc19, desc20,desc21, desc22, desc24, desc26,desc29;
    TextView desc31,desc40,desc41,desc42,desc43,desc44,desc45,desc46,desc47,desc48;
    TextView desc52,desc53,desc54,desc55,desc56,desc57,desc58,desc59,desc60;
    TextView desc61,desc62,desc63;

    /**
     * The listener reads the name with getText() at the moment the item is added, so the answer
     * keeps the name as it was shown then, even if the view changes later.
     */
    TextView wax1, wax2, wax3, wax4,wax5, wax6, wax7, wax8;
    TextView wax9, wax10, wax11, wax12,wax13, wax14, wax15, wax16;
    TextView wax17, wax18, wax19, wax20,wax21, wax22, wax23, wax24;
    TextView wax25, wax26, wax27, wax28,wax29, wax30, wax31, wax32;
    TextView wax33, wax34, wax35, wax36,wax37, wax38, wax39, wax40;
    TextView wax41, wax42, wax43, wax44,wax45, wax46, wax47, wax48;
    TextView wax49, wax50, wax51, wax52,wax53, wax54, wax55, wax56;
    TextView wax57, wax58, wax59, wax60,wax61, wax62, wax63;


    /**
     * The background of each button is the only record of whether its item is selected. No boolean
     * is kept, so anything that changes a button's background also changes how the next tap is
     * treated.
     */
    TextView s1, s2, s3, s4,s5, s6, s7, s8,s9;
    TextView s10, s11, s12, s13,s14, s15, s16, s17,s18;
    TextView s19, s20, s21, s22,s23, s24, s25, s26,s27;
    TextView s28, s29, s30, s31,s32, s33, s34, s35,s36;
    TextView s37, s38, s39, s40,s41, s42, s43, s44,s45;
    TextView s46, s47, s48, s49,s50, s51, s52, s53,s54;
    TextView s55, s56, s57, s58,s59, s60, s61, s62,s63;

    /**
     * This price text is copied into the answer string. The total is built from the price
     * constants in the listeners, not by parsing this text, so changing a price needs both the
     * layout text and the matching constant.
     */
    TextView rs1, rs2, rs3, rs4,rs5, rs6, rs7, rs8,rs9;
    TextView rs10, rs11, rs12, rs13,rs14, rs15, rs16, rs17,rs18;
    TextView rs19, rs20, rs21, rs22,rs23, rs24, rs25, rs26,rs27;
    TextView rs28, rs29, rs30, rs31,rs32, rs33, rs34, rs35,rs36;
    TextView rs37, rs38, rs39, rs40,rs41, rs42, rs43, rs44,rs45;
    TextView rs46, rs47, rs48, rs49,rs50, rs51, rs52, rs53,rs54;
    TextView rs55, rs56, rs57, rs58,rs59, rs60, rs61, rs62,rs63;

    /**
     * salooncost is rewritten as "Rs ." followed by sum after every toggle. checkout starts the
     * hand-off, and does so only when something is selected.
     */
    TextView salooncost,checkout;
    /**
     * Read from the "order_id" preferences under the key "order", or generated and saved there on
     * the first checkout that finds none.
     */
    String orderid;
    /**
     * Each add raises it by the item's price constant and each removal lowers it by the same
     * constant. Example: adding item 1 (399) and item 2 (799) gives 1198, and removing item 1
     * leaves 799. Selecting all 63 items gives 40803, far inside int range.
     */
    int sum = 0;
    /**
     * ques k is "" while item k is out and holds that item's heading, ending in "@", while it is
     * in. Checkout joins all 63, so the empty ones add nothing to the result.
     */
    String ques1 = "",ques2="",ques3="",ques4="",ques5="",ques6="",ques7="",ques8="",ques9="",ques10="";
    String ques11 = "",ques12="",ques13="",ques14="",ques15="",ques16="",ques17="",ques18="",ques19="",ques20="";
    String ques21 = "",ques22="",ques23="",ques24="",ques25="",ques26="",ques27="",ques28="",ques29="",ques30="",ques31 = "";
    String ques32 = "",ques33="",ques34="",ques35="",ques36="",ques37="",ques38="",ques39="";
    String ques40 = "",ques41="",ques42="",ques43="",ques44="",ques46="",ques45="",ques47="",ques48="",ques49="",ques50="",ques51="",ques52="";
    String ques53 = "",ques54="",ques55="",ques56="",ques57="",ques58="",ques59="",ques60="",ques61="",ques62="",ques63="";

    /**
     * question and answer are filled only at checkout. answer k mirrors ques k, with the item's
     * name, price text and, for some items, description, and it also ends in "@".
     */
    String question, answer,answer1 = "",answer2="",answer3="",answer4="",answer5="",answer6="",answer7="",answer8="",answer9="",answer10="";
    String answer11 = "",answer12="",answer13="",answer14="",answer15="",answer16="",answer17="",answer18="",answer19="",answer20="";
    String answer21 = "",answer22="",answer23="",answer24="",answer25="",answer26="",answer27="",answer28="",answer29="",answer30="";
    String answer31 = "",answer32="",answer33="",answer34="",answer35="",answer36="",answer37="",answer38="",answer39="",answer40="";
    String answer41 = "",answer42="",answer43="",answer44="",answer45="",answer46="",answer47="",answer48="",answer49="",answer50="";
    String answer51 = "",answer52="",answer53="",answer54="",answer55="",answer56="",answer57="",answer58="",answer59="",answer60="";
    String answer61 = "",answer62="",answer63="";
    /**
     * Each price k is set to its constant at the top of its own listener before it is used, so the
     * initial 0 is never what gets added or subtracted.
     */
    int price1=0,price2,price3,price4,price5,price6,price7,price8,price9,price10;
    int price11=0,price12,price13,price14,price15,price16,price17,price18,price19,price20;
    int price21=0,price22,price23,price24,price25,price26,price27,price28,price29,price30;
    int price31=0,price32,price33,price34,price35,price36,price37,price38,price39,price40;
    int price41=0,price42,price43,price44,price45,price46,price47,price48,price49,price50;
    int price51=0,price52,price53,price54,price55,price56,price57,price58,price59,price60;
    int price61=0,price62,price63;

    /**
     * Inflates the layout, binds the views and installs all listeners, and computes nothing
     * itself. sum starts at 0 and every ques and answer starts empty, so the screen opens with no
     * item selected.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before every findViewById call below, because those lookups search the
        // inflated layout and the setOnClickListener calls would fail on a missing view.
        setContentView(R.layout.services_saloon);
        backarrow=findViewById(R.id.backarrow);
        salooncost=findViewById(R.id.salooncost);
        checkout=findViewById(R.id.checkout);
        // Button k comes from R.id.buttonadd k. The listener on s k reads wax k, rs k and desc k,
        // so the k in these ids must describe the same row.
        s1 = findViewById(R.id.buttonadd1);
        s2 = findViewById(R.id.buttonadd2);
        s3 = findViewById(R.id.buttonadd3);
        s4 = findViewById(R.id.buttonadd4);
        s5 = findViewById(R.id.buttonadd5);
        s6 = findViewById(R.id.buttonadd6);
        s7 = findViewById(R.id.buttonadd7);
        s8 = findViewById(R.id.buttonadd8);
        s9 = findViewById(R.id.buttonadd9);
        s10 = findViewById(R.id.buttonadd10);
        s10 = findViewById(R.id.buttonadd10);
        s11 = findViewById(R.id.buttonadd11);
        s12 = findViewById(R.id.buttonadd12);
        s13 = findViewById(R.id.buttonadd13);
        s14 = findViewById(R.id.buttonadd14);
        s15 = findViewById(R.id.buttonadd15);
        s16 = findViewById(R.id.buttonadd16);
        s17 = findViewById(R.id.buttonadd17);
        s18 = findViewById(R.id.buttonadd18);
        s19 = findViewById(R.id.buttonadd19);
        s20 = findViewById(R.id.buttonadd20);
        s21 = findViewById(R.id.buttonadd21);
        s22 = findViewById(R.id.buttonadd22);
        s23 = findViewById(R.id.buttonadd23);
        s24 = findViewById(R.id.buttonadd24);
        s25 = findViewById(R.id.buttonadd25);
        s26 = findViewById(R.id.buttonadd26);
        s27 = findViewById(R.id.buttonadd27);
        s28 = findViewById(R.id.buttonadd28);
        s29 = findViewById(R.id.buttonadd29);
        s30 = findViewById(R.id.buttonadd30);
        s11 = findViewById(R.id.buttonadd11);
        s12 = findViewById(R.id.buttonadd12);
        s13 = findViewById(R.id.buttonadd13);
        s14 = findViewById(R.id.buttonadd14);
        s15 = findViewById(R.id.buttonadd15);
        s16 = findViewById(R.id.buttonadd16);
        s17 = findViewById(R.id.buttonadd17);
        s18 = findViewById(R.id.buttonadd18);
        s19 = findViewById(R.id.buttonadd19);
        s20 = findViewById(R.id.buttonadd20);
        s21 = findViewById(R.id.buttonadd21);
        s22 = findViewById(R.id.buttonadd22);
        s23 = findViewById(R.id.buttonadd23);
        s24 = findViewById(R.id.buttonadd24);
        s25 = findViewById(R.id.buttonadd25);
        s26 = findViewById(R.id.buttonadd26);
        s27 = findViewById(R.id.buttonadd27);
        s28 = findViewById(R.id.buttonadd28);
        s29 = findViewById(R.id.buttonadd29);
        s30 = findViewById(R.id.buttonadd30);
        s31 = findViewById(R.id.buttonadd31);
        s32 = findViewById(R.id.buttonadd32);
        s33 = findViewById(R.id.buttonadd33);
        s34 = findViewById(R.id.buttonadd34);
        s35 = findViewById(R.id.buttonadd35);
        s36 = findViewById(R.id.buttonadd36);
        s37 = findViewById(R.id.buttonadd37);
        s38 = findViewById(R.id.buttonadd38);
        s39 = findViewById(R.id.buttonadd39);
        s40 = findViewById(R.id.buttonadd40);
        s41 = findViewById(R.id.buttonadd41);
        s42 = findViewById(R.id.buttonadd42);
        s43 = findViewById(R.id.buttonadd43);
        s44 = findViewById(R.id.buttonadd44);
        s45 = findViewById(R.id.buttonadd45);
        s46 = findViewById(R.id.buttonadd46);
        s47 = findViewById(R.id.buttonadd47);
        s48 = findViewById(R.id.buttonadd48);
        s49 = findViewById(R.id.buttonadd49);
        s50 = findViewById(R.id.buttonadd50);
        s51 = findViewById(R.id.buttonadd51);
        s52 = findViewById(R.id.buttonadd52);
        s53 = findViewById(R.id.buttonadd53);
        s54 = findViewById(R.id.buttonadd54);
        s55 = findViewById(R.id.buttonadd55);
        s56 = findViewById(R.id.buttonadd56);
        s57 = findViewById(R.id.buttonadd57);
        s58 = findViewById(R.id.buttonadd58);
        s59 = findViewById(R.id.buttonadd59);
        s60 = findViewById(R.id.buttonadd60);
        s61 = findViewById(R.id.buttonadd61);
        s62 = findViewById(R.id.buttonadd62);
        s63 = findViewById(R.id.buttonadd63);
        // Name views from R.id.wax k, matched to buttons by index.
        wax1=findViewById(R.id.wax1);
        wax2=findViewById(R.id.wax2);
        wax3=findViewById(R.id.wax3);
        wax4=findViewById(R.id.wax4);
        wax5=findViewById(R.id.wax5);
        wax6=findViewById(R.id.wax6);
        wax7=findViewById(R.id.wax7);
        wax8=findViewById(R.id.wax8);
        wax9=findViewById(R.id.wax9);
        wax10=findViewById(R.id.wax10);
        wax11=findViewById(R.id.wax11);
        wax12=findViewById(R.id.wax12);
        wax13=findViewById(R.id.wax13);
        wax14=findViewById(R.id.wax14);
        wax15=findViewById(R.id.wax15);
        wax16=findViewById(R.id.wax16);
        wax17=findViewById(R.id.wax17);
        wax18=findViewById(R.id.wax18);
        wax19=findViewById(R.id.wax19);
        wax20=findViewById(R.id.wax20);
        wax21=findViewById(R.id.wax21);
        wax22=findViewById(R.id.wax22);
        wax23=findViewById(R.id.wax23);
        wax24=findViewById(R.id.wax24);
        wax25=findViewById(R.id.wax25);
        wax26=findViewById(R.id.wax26);
        wax27=findViewById(R.id.wax27);
        wax28=findViewById(R.id.wax28);
        wax29=findViewById(R.id.wax29);
        wax30=findViewById(R.id.wax30);
        wax31=findViewById(R.id.wax31);
        wax32=findViewById(R.id.wax32);
        wax33=findViewById(R.id.wax33);
        wax34=findViewById(R.id.wax34);
        wax35=findViewById(R.id.wax35);
        wax36=findViewById(R.id.wax36);
        wax37=findViewById(R.id.wax37);
        wax38=findViewById(R.id.wax38);
        wax39=findViewById(R.id.wax39);
        wax40=findViewById(R.id.wax40);
        wax41=findViewById(R.id.wax41);
        wax42=findViewById(R.id.wax42);
        wax43=findViewById(R.id.wax43);
        wax44=findViewById(R.id.wax44);
        wax45=findViewById(R.id.wax45);
        wax46=findViewById(R.id.wax46);
        wax47=findViewById(R.id.wax47);
        wax48=findViewById(R.id.wax48);
        wax49=findViewById(R.id.wax49);
        wax50=findViewById(R.id.wax50);
        wax51=findViewById(R.id.wax51);
        wax52=findViewById(R.id.wax52);
        wax53=findViewById(R.id.wax53);
        wax54=findViewById(R.id.wax54);
        wax55=findViewById(R.id.wax55);
        wax56=findViewById(R.id.wax56);
        wax57=findViewById(R.id.wax57);
        wax58=findViewById(R.id.wax58);
        wax59=findViewById(R.id.wax59);
        wax60=findViewById(R.id.wax60);
        wax61=findViewById(R.id.wax61);
        wax62=findViewById(R.id.wax62);
        wax63=findViewById(R.id.wax63);
        // Price-text views from R.id.rs k. Only their text is used, as part of the answer.
        rs1=findViewById(R.id.rs1);
        rs2=findViewById(R.id.rs2);
        rs3=findViewById(R.id.rs3);
        rs4=findViewById(R.id.rs4);
        rs5=findViewById(R.id.rs5);
        rs6=findViewById(R.id.rs6);
        rs7=findViewById(R.id.rs7);
        rs8=findViewById(R.id.rs8);
        rs9=findViewById(R.id.rs9);
        rs10=findViewById(R.id.rs10);
        rs10=findViewById(R.id.rs10);
        rs11=findViewById(R.id.rs11);
        rs12=findViewById(R.id.rs12);
        rs13=findViewById(R.id.rs13);
        rs14=findViewById(R.id.rs14);
        rs15=findViewById(R.id.rs15);
        rs16=findViewById(R.id.rs16);
        rs17=findViewById(R.id.rs17);
        rs18=findViewById(R.id.rs18);
        rs19=findViewById(R.id.rs19);
        rs20=findViewById(R.id.rs20);
        rs21=findViewById(R.id.rs21);
        rs22=findViewById(R.id.rs22);
        rs23=findViewById(R.id.rs23);
        rs24=findViewById(R.id.rs24);
        rs25=findViewById(R.id.rs25);
        rs26=findViewById(R.id.rs26);
        rs27=findViewById(R.id.rs27);
        rs28=findViewById(R.id.rs28);
        rs29=findViewById(R.id.rs29);
        rs30=findViewById(R.id.rs30);
        rs31=findViewById(R.id.rs31);
        rs32=findViewById(R.id.rs32);
        rs33=findViewById(R.id.rs33);
        rs34=findViewById(R.id.rs34);
        rs35=findViewById(R.id.rs35);
        rs36=findViewById(R.id.rs36);
        rs37=findViewById(R.id.rs37);
        rs38=findViewById(R.id.rs38);
        rs39=findViewById(R.id.rs39);
        rs40=findViewById(R.id.rs40);
        rs41=findViewById(R.id.rs41);
        rs42=findViewById(R.id.rs42);
        rs43=findViewById(R.id.rs43);
        rs44=findViewById(R.id.rs44);
        rs45=findViewById(R.id.rs45);
        rs46=findViewById(R.id.rs46);
        rs47=findViewById(R.id.rs47);
        rs48=findViewById(R.id.rs48);
        rs49=findViewById(R.id.rs49);
        rs50=findViewById(R.id.rs50);
        rs51=findViewById(R.id.rs51);
        rs52=findViewById(R.id.rs52);
        rs53=findViewById(R.id.rs53);
        rs54=findViewById(R.id.rs54);
        rs55=findViewById(R.id.rs55);
        rs56=findViewById(R.id.rs56);
        rs57=findViewById(R.id.rs57);
        rs58=findViewById(R.id.rs58);
        rs59=findViewById(R.id.rs59);
        rs60=findViewById(R.id.rs60);
        rs61=findViewById(R.id.rs61);
        rs62=findViewById(R.id.rs62);
        rs63=findViewById(R.id.rs63);
        // Only these description ids are bound, and no listener reads a desc view outside this
        // list.
        desc1=findViewById(R.id.desc1);
        desc2=findViewById(R.id.desc2);
        desc3=findViewById(R.id.desc3);
        desc4=findViewById(R.id.desc4);
        desc5=findViewById(R.id.desc5);
        desc6=findViewById(R.id.desc6);
        desc7=findViewById(R.id.desc7);
        desc8=findViewById(R.id.desc8);
        desc9=findViewById(R.id.desc9);
        desc10=findViewById(R.id.desc10);
        desc10=findViewById(R.id.desc10);
        desc11=findViewById(R.id.desc11);
        desc12=findViewById(R.id.desc12);
        desc13=findViewById(R.id.desc13);
        desc14=findViewById(R.id.desc14);
        desc15=findViewById(R.id.desc15);
        desc16=findViewById(R.id.desc16);
        desc17=findViewById(R.id.desc17);
        desc18=findViewById(R.id.desc18);
        desc19=findViewById(R.id.desc19);
        desc20=findViewById(R.id.desc20);
        desc21=findViewById(R.id.desc21);
        desc22=findViewById(R.id.desc22);
        desc24=findViewById(R.id.desc24);
        desc26=findViewById(R.id.desc26);
        desc31=findViewById(R.id.desc31);
        desc42=findViewById(R.id.desc42);
        desc43=findViewById(R.id.desc43);
        desc44=findViewById(R.id.desc44);
        desc45=findViewById(R.id.desc45);
        desc46=findViewById(R.id.desc46);
        desc47=findViewById(R.id.desc47);
        desc48=findViewById(R.id.desc48);
        desc54=findViewById(R.id.desc54);
        desc55=findViewById(R.id.desc55);
        desc56=findViewById(R.id.desc56);
        desc57=findViewById(R.id.desc57);
        desc58=findViewById(R.id.desc58);
        desc59=findViewById(R.id.desc59);
        desc60=findViewById(R.id.desc60);
        desc61=findViewById(R.id.desc61);
        desc62=findViewById(R.id.desc62);
        desc63=findViewById(R.id.desc63);
        pack1=findViewById(R.id.pack1);
        pack2=findViewById(R.id.pack2);
        pack3=findViewById(R.id.pack3);
        pack4=findViewById(R.id.pack4);
        pack5=findViewById(R.id.pack5);
        pack6=findViewById(R.id.pack6);
        pack7=findViewById(R.id.pack7);
        pack8=findViewById(R.id.pack8);

        // Item 1, price 399. Every button below repeats this same toggle and differs only in its
        // index, its price constant and the heading and answer text it writes.
        s1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // This is set again on every tap, so the remove branch subtracts the same 399
                 // that an earlier tap added.
                 price1=399;
                // The remove branch sets the textbox drawable and the add branch sets the btn_blue
                // colour resource, so this background carries the state between taps.
                Drawable buttonBackground=s1.getBackground();
                // This stays 0 when the background is not a ColorDrawable. The compared constant
                // is not 0, so such a button is treated as not yet added.
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                     // getColor() returns a packed ARGB int, and that int is compared whole below.
                     backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                 }
                // toggle the item: remove it if already added, else add it
                if(backgroundColor==-16756020)
                {
                    // Example: with items 1 and 2 in, sum is 1198, and this gives 1198 - 399 =
                    // 799.
                    sum=sum-price1;
                    // Returning to the textbox background makes the next tap read a non-matching
                    // background, so it takes the add branch.
                    s1.setText("Add");
                    s1.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s1.setTextColor(getResources().getColor(R.color.blue));
                    // The label is rebuilt from sum in both branches, for example "Rs .799". The
                    // two styling lines after it are the same in both branches.
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Clearing both strings is what drops the item from the checkout text.
                    // Lowering sum alone would still send the item.
                    ques1="";
                    answer1="";
                }
                else {
                      // Example: from an empty selection, sum goes 0 + 399 = 399, and the label
                      // shows "Rs .399".
                      sum=sum+price1;
                    s1.setText("Added");
                    // This is the colour background that the next tap on s1 reads back to decide
                    // on removal.
                    s1.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s1.setTextColor(getResources().getColor(android.R.color.white));
                           salooncost.setText("Rs ."+sum);
                       salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                salooncost.setTextColor(getResources().getColor(android.R.color.white));
                                   // Items 1, 3 and 4 use the heading "Package@" with no newline.
                                   // Items 2, 5, 6 and 7 use "Package\n@".
                                   ques1="Package"+"@";
                    // The answer runs "Package Name:<wax1>Package Price:<rs1>Package
                    // Description:<desc1>@" with no line breaks between the fields. The texts are
                    // read at this tap.
                    answer1="Package Name:"+wax1.getText().toString()+"Package Price:"+rs1.getText().toString()+"Package Description:"+desc1.getText().toString()+"@";

                }
            }
        });
        // Item 2, price 799. It uses the same toggle as item 1, but its answer puts each field on
        // its own line.
        s2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked number: with only item 1 in (399), adding this one gives 399 + 799 =
                // 1198.
                price2=799;
                Drawable buttonBackground=s2.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // Only an exact match on this colour value takes the removal branch. Any other
                // background, including the textbox drawable, adds the item.
                if(backgroundColor==-16756020)
                {
                    // Subtracting the constant set a moment earlier undoes exactly the earlier
                    // add, so removing item 2 from 1198 leaves 399.
                    sum=sum-price2;
                    s2.setText("Add");
                    s2.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s2.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Emptying ques2 and answer2 together keeps question and answer in step, with
                    // one entry each per selected item.
                    ques2="";
                    answer2="";
                }
                else {
                    sum=sum+price2;
                    s2.setText("Added");
                    s2.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s2.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // The heading "Package\n@" is the text that checkout places into question for
                    // item 2.
                    ques2="Package"+"\n"+"@";
                    // With name "A", price text "B" and description "C", this gives "Package
                    // Name:A\nPackage Price:B\nPackage Description:C\n@".
                    answer2="Package Name:"+wax2.getText().toString()+"\nPackage Price:"+rs2.getText().toString()+"\nPackage Description:"+desc2.getText().toString()+"\n"+"@";
                }
            }
        });
        // Item 3, price 1049. The toggle works like item 1; its heading has no newline and its
        // answer has one field per line.
        s3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: adding item 3 alone gives 0 + 1049 = 1049, and a second tap brings sum
                // back to 0.
                price3=1049;
                Drawable buttonBackground=s3.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // A fresh screen shows s3 with its layout background; unless that reads back as
                // this exact colour, the first tap adds.
                if(backgroundColor==-16756020)
                {
                    // Subtracting here relies on the item having been added by the else branch,
                    // which is the only place that sets the matching colour.
                    sum=sum-price3;
                    s3.setText("Add");
                    s3.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s3.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Once these are empty, the item contributes nothing to the joined checkout
                    // strings.
                    ques3="";
                    answer3="";
                }
                else {
                    sum=sum+price3;
                    s3.setText("Added");
                    s3.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s3.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // The heading is "Package@", the same form as item 1.
                    ques3="Package"+"@";
                    // The answer has name, price text and description, each prefixed and followed
                    // by a newline, and ends in "@".
                    answer3="Package Name:"+wax3.getText().toString()+"\nPackage Price:"+rs3.getText().toString()+"\nPackage Description:"+desc3.getText().toString()+"\n"+"@";
                }
            }
        });
        // Item 4, price 1269, with the same toggle pattern and answer layout as item 3.
        s4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: item 3 (1049) plus item 4 gives 1049 + 1269 = 2318.
                price4=1269;
                Drawable buttonBackground=s4.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // Reading the colour back at each tap, rather than keeping a flag, means two quick
                // taps alternate add and remove as long as each tap's background has been set.
                if(backgroundColor==-16756020)
                {
                    // Example: 2318 - 1269 = 1049 when item 4 is removed with item 3 still in.
                    sum=sum-price4;
                    s4.setText("Add");
                    s4.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s4.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Clearing restores the starting "" value of both strings.
                    ques4="";
                    answer4="";
                }
                else {
                    sum=sum+price4;
                    s4.setText("Added");
                    s4.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s4.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // The heading "Package@" appears once in question per selected package of this
                    // form.
                    ques4="Package"+"@";
                    // The description comes from desc4, which is bound in onCreate, so all three
                    // fields are filled from views on this screen.
                    answer4="Package Name:"+wax4.getText().toString()+"\nPackage Price:"+rs4.getText().toString()+"\nPackage Description:"+desc4.getText().toString()+"\n"+"@";
                }
            }
        });

        // Item 5, price 1399. From here to item 7 the package headings carry a newline before the
        // "@".
        s5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: adding item 5 alone gives 1399, and adding it after item 1 gives 399 +
                // 1399 = 1798.
                price5=1399;
                Drawable buttonBackground=s5.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // A non-matching background means not yet added, so the first tap on any button
                // adds.
                if(backgroundColor==-16756020)
                {
                    // Example: from 1798, removing item 5 leaves 399.
                    sum=sum-price5;
                    s5.setText("Add");
                    s5.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s5.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are emptied, so a later checkout leaves item 5 out.
                    ques5="";
                    answer5="";
                }
                else {
                    sum=sum+price5;
                    s5.setText("Added");
                    s5.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s5.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // The heading is "Package\n@".
                    ques5="Package"+"\n"+"@";
                    // The answer uses the same per-line layout as item 2, built from wax5, rs5 and
                    // desc5.
                    answer5="Package Name:"+wax5.getText().toString()+"\nPackage Price:"+rs5.getText().toString()+"\nPackage Description:"+desc5.getText().toString()+"\n"+"@";
                }
            }
        });
        // Item 6, price 1799, with the same toggle and string layout as item 5.
        s6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 5 and 6 together give 1399 + 1799 = 3198.
                price6=1799;
                Drawable buttonBackground=s6.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // This branch lowers sum, resets the button look and clears the strings, the
                // reverse of the else branch below.
                if(backgroundColor==-16756020)
                {
                    // Example: 3198 - 1799 = 1399 when item 6 is removed after items 5 and 6 were
                    // added.
                    sum=sum-price6;
                    s6.setText("Add");
                    s6.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s6.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Keeping ques6 and answer6 empty while unselected is what lets checkout
                    // concatenate every field without a check.
                    ques6="";
                    answer6="";
                }
                else {
                    sum=sum+price6;
                    s6.setText("Added");
                    s6.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s6.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // The heading is "Package\n@".
                    ques6="Package"+"\n"+"@";
                    // The answer takes its name, price text and description from the views of row
                    // 6.
                    answer6="Package Name:"+wax6.getText().toString()+"\nPackage Price:"+rs6.getText().toString()+"\nPackage Description:"+desc6.getText().toString()+"\n"+"@";
                }
            }
        });

        // Item 7, price 2499, the highest single constant on this screen.
        s7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: adding items 6 and 7 gives 1799 + 2499 = 4298.
                price7=2499;
                Drawable buttonBackground=s7.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // This check decides the direction of the change to sum, so it must run before any
                // of the styling below changes the background.
                if(backgroundColor==-16756020)
                {
                    // Example: 4298 - 2499 = 1799 when item 7 is taken out.
                    sum=sum-price7;
                    s7.setText("Add");
                    s7.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s7.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Clearing happens in the same branch that lowers sum, so the total and the
                    // text stay consistent.
                    ques7="";
                    answer7="";
                }
                else {
                    sum=sum+price7;
                    s7.setText("Added");
                    s7.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s7.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // The heading is "Package\n@".
                    ques7="Package"+"\n"+"@";
                    // Each field sits on its own line, and the answer ends with "\n@" like the
                    // other package answers from item 2 on.
                    answer7="Package Name:"+wax7.getText().toString()+"\nPackage Price:"+rs7.getText().toString()+"\nPackage Description:"+desc7.getText().toString()+"\n"+"@";
                }
            }
        });

        // Item 8, price 199, the first of four pedicure items (8 to 11) that share one heading.
        s8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: item 8 alone gives a total of 199, shown as "Rs .199".
                price8=199;
                Drawable buttonBackground=s8.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The colour test is the same for all 63 buttons, so every button must use the
                // same colour resource in its add branch for removal to work.
                if(backgroundColor==-16756020)
                {
                    // Example: removing item 8 from 199 returns sum to 0, and checkout then shows
                    // the toast instead of proceeding.
                    sum=sum-price8;
                    s8.setText("Add");
                    s8.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s8.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // After this, item 8 leaves no trace in question or answer.
                    ques8="";
                    answer8="";
                }
                else {
                    sum=sum+price8;
                    s8.setText("Added");
                    s8.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s8.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Items 8 to 11 all write "Mani - Pedi : Pedicure\n@", so question can hold
                    // this heading several times, once per selected pedicure.
                    ques8="Mani - Pedi : Pedicure"+"\n"+"@";
                    // The labels change to "Pedicure Name:", "Pedicure Price:" and "Pedicure
                    // Description:", and the values come from row 8.
                    answer8="Pedicure Name:"+wax8.getText().toString()+"\nPedicure Price:"+rs8.getText().toString()+"\nPedicure Description:"+desc8.getText().toString()+"\n"+"@";
                }
            }
        });

        // Item 9, price 349, in the pedicure group.
        s9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 8 and 9 give 199 + 349 = 548.
                price9=349;
                Drawable buttonBackground=s9.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // When the colour matches, the item counts as added and this tap removes it.
                if(backgroundColor==-16756020)
                {
                    // Example: 548 - 349 = 199.
                    sum=sum-price9;
                    s9.setText("Add");
                    s9.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s9.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Empty strings mean item 9 is skipped at checkout.
                    ques9="";
                    answer9="";
                }
                else {
                    sum=sum+price9;
                    s9.setText("Added");
                    s9.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s9.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same pedicure heading as items 8, 10 and 11.
                    ques9="Mani - Pedi : Pedicure"+"\n"+"@";
                    // The answer uses the pedicure labels with wax9, rs9 and desc9.
                    answer9="Pedicure Name:"+wax9.getText().toString()+"\nPedicure Price:"+rs9.getText().toString()+"\nPedicure Description:"+desc9.getText().toString()+"\n"+"@";
                }
            }
        });

        // Item 10, price 549, in the pedicure group. s10 is looked up from R.id.buttonadd10.
        s10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 8, 9 and 10 give 199 + 349 + 549 = 1097.
                price10=549;
                Drawable buttonBackground=s10.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // A match here means this button was last styled by its own else branch.
                if(backgroundColor==-16756020)
                {
                    // Example: 1097 - 549 = 548.
                    sum=sum-price10;
                    s10.setText("Add");
                    s10.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s10.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Clearing keeps item 10 out of the joined strings.
                    ques10="";
                    answer10="";
                }
                else {
                    sum=sum+price10;
                    s10.setText("Added");
                    s10.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s10.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same pedicure heading as the rest of its group.
                    ques10="Mani - Pedi : Pedicure"+"\n"+"@";
                    // The answer is built from row 10's views, read at this tap.
                    answer10="Pedicure Name:"+wax10.getText().toString()+"\nPedicure Price:"+rs10.getText().toString()+"\nPedicure Description:"+desc10.getText().toString()+"\n"+"@";
                }
            }
        });

        // Item 11, price 599, the last pedicure item.
        s11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: all four pedicure items give 199 + 349 + 549 + 599 = 1696.
                price11=599;
                Drawable buttonBackground=s11.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // Removal is taken only on the exact colour match.
                if(backgroundColor==-16756020)
                {
                    // Example: 1696 - 599 = 1097.
                    sum=sum-price11;
                    s11.setText("Add");
                    s11.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s11.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings go back to "".
                    ques11="";
                    answer11="";
                }
                else {
                    sum=sum+price11;
                    s11.setText("Added");
                    s11.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s11.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same pedicure heading again.
                    ques11="Mani - Pedi : Pedicure"+"\n"+"@";
                    // The answer has the three pedicure-labelled fields from row 11.
                    answer11="Pedicure Name:"+wax11.getText().toString()+"\nPedicure Price:"+rs11.getText().toString()+"\nPedicure Description:"+desc11.getText().toString()+"\n"+"@";

                }
            }
        });



        // Item 12, price 199, the first of the four manicure items (12 to 15).
        s12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: item 8 (199) and item 12 together give 398.
                price12=199;
                Drawable buttonBackground=s12.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The manicure buttons share this colour test with all the others.
                if(backgroundColor==-16756020)
                {
                    // Example: 398 - 199 = 199.
                    sum=sum-price12;
                    s12.setText("Add");
                    s12.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s12.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Clearing drops item 12 from both checkout strings.
                    ques12="";
                    answer12="";
                }
                else {
                    sum=sum+price12;
                    s12.setText("Added");
                    s12.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s12.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Items 12 to 15 write "Mani - Pedi : Manicure\n@".
                    ques12="Mani - Pedi : Manicure"+"\n"+"@";
                    // The labels are "Manicure Name:", "Manicure Price:" and "Manicure
                    // Description:", with values from row 12.
                    answer12="Manicure Name:"+wax12.getText().toString()+"\nManicure Price:"+rs12.getText().toString()+"\nManicure Description:"+desc12.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 13, price 499, in the manicure group.
        s13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 12 and 13 give 199 + 499 = 698.
                price13=499;
                Drawable buttonBackground=s13.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // A match means the item is currently in.
                if(backgroundColor==-16756020)
                {
                    // Example: 698 - 499 = 199.
                    sum=sum-price13;
                    s13.setText("Add");
                    s13.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s13.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Emptying both strings keeps question and answer aligned.
                    ques13="";
                    answer13="";
                }
                else {
                    sum=sum+price13;
                    s13.setText("Added");
                    s13.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s13.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same manicure heading as its group.
                    ques13="Mani - Pedi : Manicure"+"\n"+"@";
                    // The answer is built from row 13's views at the moment the item is added.
                    answer13="Manicure Name:"+wax13.getText().toString()+"\nManicure Price:"+rs13.getText().toString()+"\nManicure Description:"+desc13.getText().toString()+"\n"+"@";

                }
            }
        });


        // Item 14, price 599, in the manicure group.
        s14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 12, 13 and 14 give 199 + 499 + 599 = 1297.
                price14=599;
                Drawable buttonBackground=s14.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The same exact-colour test decides add or remove.
                if(backgroundColor==-16756020)
                {
                    // Example: 1297 - 599 = 698.
                    sum=sum-price14;
                    s14.setText("Add");
                    s14.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s14.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Cleared strings mean item 14 is omitted at checkout.
                    ques14="";
                    answer14="";
                }
                else {
                    sum=sum+price14;
                    s14.setText("Added");
                    s14.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s14.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same manicure heading.
                    ques14="Mani - Pedi : Manicure"+"\n"+"@";
                    // The answer uses the manicure labels and row 14's name, price text and
                    // description.
                    answer14="Manicure Name:"+wax14.getText().toString()+"\nManicure Price:"+rs14.getText().toString()+"\nManicure Description:"+desc14.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 15, price 599, the same constant as item 14 and the last manicure item.
        s15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: all four manicure items give 199 + 499 + 599 + 599 = 1896.
                price15=599;
                Drawable buttonBackground=s15.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // Removal happens only if this button's own background shows the added colour.
                if(backgroundColor==-16756020)
                {
                    // Example: 1896 - 599 = 1297.
                    sum=sum-price15;
                    s15.setText("Add");
                    s15.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s15.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are reset to "".
                    ques15="";
                    answer15="";
                }
                else {
                    sum=sum+price15;
                    s15.setText("Added");
                    s15.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s15.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same manicure heading.
                    ques15="Mani - Pedi : Manicure"+"\n"+"@";
                    // The answer comes from row 15's views.
                    answer15="Manicure Name:"+wax15.getText().toString()+"\nManicure Price:"+rs15.getText().toString()+"\nManicure Description:"+desc15.getText().toString()+"\n"+"@";

                }
            }
        });
        // Item 16, price 999, the first of the five facial items (16 to 20).
        s16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: item 16 alone gives 999, shown as "Rs .999".
                price16=999;
                Drawable buttonBackground=s16.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The colour match selects the removal branch.
                if(backgroundColor==-16756020)
                {
                    // Example: 999 - 999 = 0, and checkout is then refused with the toast.
                    sum=sum-price16;
                    s16.setText("Add");
                    s16.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s16.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Clearing removes item 16 from the hand-off strings.
                    ques16="";
                    answer16="";
                }
                else {
                    sum=sum+price16;
                    s16.setText("Added");
                    s16.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s16.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Items 16 to 20 write "Facial : Facial\n@".
                    ques16="Facial : Facial"+"\n"+"@";
                    // The labels are "Facial Name:", "Facial Price:" and "Facial Description:",
                    // with values from row 16.
                    answer16="Facial Name:"+wax16.getText().toString()+"\nFacial Price:"+rs16.getText().toString()+"\nFacial Description:"+desc16.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 17, price 1199, in the facial group.
        s17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 16 and 17 give 999 + 1199 = 2198.
                price17=1199;
                Drawable buttonBackground=s17.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // An exact colour match means it is already added.
                if(backgroundColor==-16756020)
                {
                    // Example: 2198 - 1199 = 999.
                    sum=sum-price17;
                    s17.setText("Add");
                    s17.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s17.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are emptied.
                    ques17="";
                    answer17="";
                }
                else {
                    sum=sum+price17;
                    s17.setText("Added");
                    s17.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s17.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same facial heading as its group.
                    ques17="Facial : Facial"+"\n"+"@";
                    // The answer is built from row 17.
                    answer17="Facial Name:"+wax17.getText().toString()+"\nFacial Price:"+rs17.getText().toString()+"\nFacial Description:"+desc17.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 18, price 1269, the same constant as item 4.
        s18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 16, 17 and 18 give 999 + 1199 + 1269 = 3467.
                price18=1269;
                Drawable buttonBackground=s18.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // This is the same test as every other button.
                if(backgroundColor==-16756020)
                {
                    // Example: 3467 - 1269 = 2198.
                    sum=sum-price18;
                    s18.setText("Add");
                    s18.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s18.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Cleared so that checkout leaves item 18 out.
                    ques18="";
                    answer18="";
                }
                else {
                    sum=sum+price18;
                    s18.setText("Added");
                    s18.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s18.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same facial heading.
                    ques18="Facial : Facial"+"\n"+"@";
                    // The answer uses the facial labels with row 18's views.
                    answer18="Facial Name:"+wax18.getText().toString()+"\nFacial Price:"+rs18.getText().toString()+"\nFacial Description:"+desc18.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 19, price 1399, the same constant as item 5.
        s19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 16 to 19 give 3467 + 1399 = 4866.
                price19=1399;
                Drawable buttonBackground=s19.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // A match on the colour takes the removal path.
                if(backgroundColor==-16756020)
                {
                    // Example: 4866 - 1399 = 3467.
                    sum=sum-price19;
                    s19.setText("Add");
                    s19.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s19.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are reset.
                    ques19="";
                    answer19="";
                }
                else {
                    sum=sum+price19;
                    s19.setText("Added");
                    s19.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s19.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same facial heading.
                    ques19="Facial : Facial"+"\n"+"@";
                    // The answer comes from row 19.
                    answer19="Facial Name:"+wax19.getText().toString()+"\nFacial Price:"+rs19.getText().toString()+"\nFacial Description:"+desc19.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 20, price 1499, the last facial item.
        s20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: all five facial items give 4866 + 1499 = 6365.
                price20=1499;
                Drawable buttonBackground=s20.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // Removal happens only on an exact colour match.
                if(backgroundColor==-16756020)
                {
                    // Example: 6365 - 1499 = 4866.
                    sum=sum-price20;
                    s20.setText("Add");
                    s20.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s20.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings go back to "".
                    ques20="";
                    answer20="";
                }
                else {
                    sum=sum+price20;
                    s20.setText("Added");
                    s20.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s20.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same facial heading.
                    ques20="Facial : Facial"+"\n"+"@";
                    // The answer uses the facial labels with row 20's views.
                    answer20="Facial Name:"+wax20.getText().toString()+"\nFacial Price:"+rs20.getText().toString()+"\nFacial Description:"+desc20.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 21, price 399, the first of two cleanup items (21 and 22).
        s21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: item 16 (999) plus item 21 gives 1398.
                price21=399;
                Drawable buttonBackground=s21.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The colour test decides add or remove.
                if(backgroundColor==-16756020)
                {
                    // Example: 1398 - 399 = 999.
                    sum=sum-price21;
                    s21.setText("Add");
                    s21.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s21.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Clearing drops item 21 from checkout.
                    ques21="";
                    answer21="";
                }
                else {
                    sum=sum+price21;
                    s21.setText("Added");
                    s21.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s21.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Items 21 and 22 write "Facial : Facial CleanUp\n@".
                    ques21="Facial : Facial CleanUp"+"\n"+"@";
                    // Here the description follows the price line with no label: "Facial CleanUp
                    // Name:<name>\nFacial CleanUp Price:<price>\n<desc>\n@".
                    answer21="Facial CleanUp Name:"+wax21.getText().toString()+"\nFacial CleanUp Price:"+rs21.getText().toString()+"\n"+desc21.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 22, price 749, the second cleanup item.
        s22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 21 and 22 give 399 + 749 = 1148.
                price22=749;
                Drawable buttonBackground=s22.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // A match means the item was added by its own else branch.
                if(backgroundColor==-16756020)
                {
                    // Example: 1148 - 749 = 399.
                    sum=sum-price22;
                    s22.setText("Add");
                    s22.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s22.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are emptied.
                    ques22="";
                    answer22="";
                }
                else {
                    sum=sum+price22;
                    s22.setText("Added");
                    s22.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s22.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same cleanup heading as item 21.
                    ques22="Facial : Facial CleanUp"+"\n"+"@";
                    // The same unlabelled-description layout as item 21, read from desc22.
                    answer22="Facial CleanUp Name:"+wax22.getText().toString()+"\nFacial CleanUp Price:"+rs22.getText().toString()+"\n"+desc22.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 23, price 199, the first of nine regular-wax items (23 to 31).
        s23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: item 23 alone gives 199.
                price23=199;
                Drawable buttonBackground=s23.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The colour test is shared with every other button.
                if(backgroundColor==-16756020)
                {
                    // Example: 199 - 199 = 0.
                    sum=sum-price23;
                    s23.setText("Add");
                    s23.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s23.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Cleared so that item 23 is skipped at checkout.
                    ques23="";
                    answer23="";
                }
                else {
                    sum=sum+price23;
                    s23.setText("Added");
                    s23.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s23.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Items 23 to 31 write "Regular Wax\n@".
                    ques23="Regular Wax"+"\n"+"@";
                    // Only name and price are included, because no description view is read for
                    // item 23.
                    answer23="Regular Wax Name:"+wax23.getText().toString()+"\nRegular Wax Price:"+rs23.getText().toString()+"\n"+"@";
                }
            }
        });


        // Item 24, price 209, in the regular-wax group.
        s24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 23 and 24 give 199 + 209 = 408.
                price24=209;
                Drawable buttonBackground=s24.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // Removal happens on an exact colour match.
                if(backgroundColor==-16756020)
                {
                    // Example: 408 - 209 = 199.
                    sum=sum-price24;
                    s24.setText("Add");
                    s24.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s24.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are reset.
                    ques24="";
                    answer24="";
                }
                else {
                    sum=sum+price24;
                    s24.setText("Added");
                    s24.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s24.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same regular-wax heading.
                    ques24="Regular Wax"+"\n"+"@";
                    // Unlike items 23 and 25, this answer adds a labelled description from desc24.
                    answer24="Regular Wax Name:"+wax24.getText().toString()+"\nRegular Wax Price:"+rs24.getText().toString()+"\nRegular Wax Description:"+desc24.getText().toString()+"\n"+"@";
                }
            }
        });

        // Item 25, price 249.
        s25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 23, 24 and 25 give 408 + 249 = 657.
                price25=249;
                Drawable buttonBackground=s25.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // A match means item 25 is currently in.
                if(backgroundColor==-16756020)
                {
                    // Example: 657 - 249 = 408.
                    sum=sum-price25;
                    s25.setText("Add");
                    s25.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s25.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are emptied.
                    ques25="";
                    answer25="";
                }
                else {
                    sum=sum+price25;
                    s25.setText("Added");
                    s25.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s25.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same regular-wax heading.
                    ques25="Regular Wax"+"\n"+"@";
                    // The answer holds name and price only.
                    answer25="Regular Wax Name:"+wax25.getText().toString()+"\nRegular Wax Price:"+rs25.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 26, price 299.
        s26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 23 to 26 give 657 + 299 = 956.
                price26=299;
                Drawable buttonBackground=s26.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The colour test chooses the branch.
                if(backgroundColor==-16756020)
                {
                    // Example: 956 - 299 = 657.
                    sum=sum-price26;
                    s26.setText("Add");
                    s26.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s26.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Cleared so that item 26 leaves the hand-off.
                    ques26="";
                    answer26="";
                }
                else {
                    sum=sum+price26;
                    s26.setText("Added");
                    s26.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s26.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same regular-wax heading.
                    ques26="Regular Wax"+"\n"+"@";
                    // The description from desc26 follows the price line without a label, as in
                    // items 21 and 22.
                    answer26="Regular Wax Name:"+wax26.getText().toString()+"\nRegular Wax Price:"+rs26.getText().toString()+"\n"+desc26.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 27, price 329.
        s27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 23 to 27 give 956 + 329 = 1285.
                price27=329;
                Drawable buttonBackground=s27.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // An exact colour match takes removal.
                if(backgroundColor==-16756020)
                {
                    // Example: 1285 - 329 = 956.
                    sum=sum-price27;
                    s27.setText("Add");
                    s27.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s27.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are reset.
                    ques27="";
                    answer27="";
                }
                else {
                    sum=sum+price27;
                    s27.setText("Added");
                    s27.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s27.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same regular-wax heading.
                    ques27="Regular Wax"+"\n"+"@";
                    // The answer holds name and price only.
                    answer27="Regular Wax Name:"+wax27.getText().toString()+"\nRegular Wax Price:"+rs27.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 28, price 399.
        s28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 23 to 28 give 1285 + 399 = 1684.
                price28=399;
                Drawable buttonBackground=s28.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The colour test decides the direction.
                if(backgroundColor==-16756020)
                {
                    // Example: 1684 - 399 = 1285.
                    sum=sum-price28;
                    s28.setText("Add");
                    s28.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s28.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are emptied.
                    ques28="";
                    answer28="";
                }
                else {
                    sum=sum+price28;
                    s28.setText("Added");
                    s28.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s28.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same regular-wax heading.
                    ques28="Regular Wax"+"\n"+"@";
                    // The answer holds name and price only.
                    answer28="Regular Wax Name:"+wax28.getText().toString()+"\nRegular Wax Price:"+rs28.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 29, price 399, the same constant as item 28.
        s29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 23 to 29 give 1684 + 399 = 2083.
                price29=399;
                Drawable buttonBackground=s29.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // A match means item 29 is in.
                if(backgroundColor==-16756020)
                {
                    // Example: 2083 - 399 = 1684.
                    sum=sum-price29;
                    s29.setText("Add");
                    s29.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s29.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Cleared so that checkout skips item 29.
                    ques29="";
                    answer29="";
                }
                else {
                    sum=sum+price29;
                    s29.setText("Added");
                    s29.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s29.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same regular-wax heading.
                    ques29="Regular Wax"+"\n"+"@";
                    // The name and price come from wax29 and rs29; no desc view is read for this
                    // item.
                    answer29="Regular Wax Name:"+wax29.getText().toString()+"\nRegular Wax Price:"+rs29.getText().toString()+"\nRegular Wax Description:\n"+"@";

                }
            }
        });

        // Item 30, price 799.
        s30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 23 to 30 give 2083 + 799 = 2882.
                price30=799;
                Drawable buttonBackground=s30.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // Removal happens only on the exact colour.
                if(backgroundColor==-16756020)
                {
                    // Example: 2882 - 799 = 2083.
                    sum=sum-price30;
                    s30.setText("Add");
                    s30.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s30.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are reset.
                    ques30="";
                    answer30="";
                }
                else {
                    sum=sum+price30;
                    s30.setText("Added");
                    s30.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s30.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same regular-wax heading.
                    ques30="Regular Wax"+"\n"+"@";
                    // The answer holds name and price only.
                    answer30="Regular Wax Name:"+wax30.getText().toString()+"\nRegular Wax Price:"+rs30.getText().toString()+"\n"+"@";

                }
            }
        });
        // Item 31, price 1099, the last regular-wax item.
        s31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: all nine regular-wax items give 2882 + 1099 = 3981.
                price31=1099;
                Drawable buttonBackground=s31.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The colour test picks add or remove.
                if(backgroundColor==-16756020)
                {
                    // Example: 3981 - 1099 = 2882.
                    sum=sum-price31;
                    s31.setText("Add");
                    s31.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s31.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are emptied.
                    ques31="";
                    answer31="";
                }
                else {
                    sum=sum+price31;
                    s31.setText("Added");
                    s31.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s31.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same regular-wax heading.
                    ques31="Regular Wax"+"\n"+"@";
                    // This item adds a labelled description read from desc31.
                    answer31="Regular Wax Name:"+wax31.getText().toString()+"\nRegular Wax Price:"+rs31.getText().toString()+"\nRegular Wax Description:"+desc31.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 32, price 249, the first of seven flavoured-wax items (32 to 38).
        s32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: item 32 alone gives 249.
                price32=249;
                Drawable buttonBackground=s32.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The colour test is shared with all buttons.
                if(backgroundColor==-16756020)
                {
                    // Example: 249 - 249 = 0.
                    sum=sum-price32;
                    s32.setText("Add");
                    s32.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s32.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Cleared so that item 32 is left out.
                    ques32="";
                    answer32="";
                }
                else {
                    sum=sum+price32;
                    s32.setText("Added");
                    s32.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s32.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Items 32 to 38 share one flavoured-wax heading ending in "\n@".
                    ques32="Flavoured Wax : Rica"+"\n"+"@";
                    // The answer holds name and price only, with flavoured-wax labels.
                    answer32="Flavoured Rica Wax Name:"+wax32.getText().toString()+"\nFlavoured Rica Wax Price:"+rs32.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 33, price 399.
        s33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 32 and 33 give 249 + 399 = 648.
                price33=399;
                Drawable buttonBackground=s33.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // A match means the item is in.
                if(backgroundColor==-16756020)
                {
                    // Example: 648 - 399 = 249.
                    sum=sum-price33;
                    s33.setText("Add");
                    s33.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s33.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are reset.
                    ques33="";
                    answer33="";
                }
                else {
                    sum=sum+price33;
                    s33.setText("Added");
                    s33.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s33.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same flavoured-wax heading.
                    ques33="Flavoured Wax : Rica"+"\n"+"@";
                    // The answer holds name and price only.
                    answer33="Flavoured Rica Wax Name:"+wax33.getText().toString()+"\nFlavoured Rica Wax Price:"+rs33.getText().toString()+"\n"+"@";

                }
            }
        });
        // Item 34, price 449.
        s34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 32 to 34 give 648 + 449 = 1097.
                price34=449;
                Drawable buttonBackground=s34.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // An exact colour match takes removal.
                if(backgroundColor==-16756020)
                {
                    // Example: 1097 - 449 = 648.
                    sum=sum-price34;
                    s34.setText("Add");
                    s34.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s34.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are emptied.
                    ques34="";
                    answer34="";
                }
                else {
                    sum=sum+price34;
                    s34.setText("Added");
                    s34.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s34.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same flavoured-wax heading.
                    ques34="Flavoured Wax : Rica"+"\n"+"@";
                    // The answer holds name and price only.
                    answer34="Flavoured Rica Wax Name:"+wax34.getText().toString()+"\nFlavoured Rica Wax Price:"+rs34.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 35, price 599.
        s35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 32 to 35 give 1097 + 599 = 1696.
                price35=599;
                Drawable buttonBackground=s35.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The colour test chooses the branch.
                if(backgroundColor==-16756020)
                {
                    // Example: 1696 - 599 = 1097.
                    sum=sum-price35;
                    s35.setText("Add");
                    s35.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s35.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Cleared so that checkout skips item 35.
                    ques35="";
                    answer35="";
                }
                else {
                    sum=sum+price35;
                    s35.setText("Added");
                    s35.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s35.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same flavoured-wax heading.
                    ques35="Flavoured Wax : Rica"+"\n"+"@";
                    // The answer holds name and price only.
                    answer35="Flavoured Rica Wax Name:"+wax35.getText().toString()+"\nFlavoured Rica Wax Price:"+rs35.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 36, price 449, the same constant as item 34.
        s36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 32 to 36 give 1696 + 449 = 2145.
                price36=449;
                Drawable buttonBackground=s36.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // Removal happens only on the exact colour.
                if(backgroundColor==-16756020)
                {
                    // Example: 2145 - 449 = 1696.
                    sum=sum-price36;
                    s36.setText("Add");
                    s36.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s36.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are reset.
                    ques36="";
                    answer36="";
                }
                else {
                    sum=sum+price36;
                    s36.setText("Added");
                    s36.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s36.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same flavoured-wax heading.
                    ques36="Flavoured Wax : Rica"+"\n"+"@";
                    // The answer holds name and price only.
                    answer36="Flavoured Rica Wax Name:"+wax36.getText().toString()+"\nFlavoured Rica Wax Price:"+rs36.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 37, price 449.
        s37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 32 to 37 give 2145 + 449 = 2594.
                price37=449;
                Drawable buttonBackground=s37.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The colour test decides the direction.
                if(backgroundColor==-16756020)
                {
                    // Example: 2594 - 449 = 2145.
                    sum=sum-price37;
                    s37.setText("Add");
                    s37.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s37.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are emptied.
                    ques37="";
                    answer37="";
                }
                else {
                    sum=sum+price37;
                    s37.setText("Added");
                    s37.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s37.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same flavoured-wax heading.
                    ques37="Flavoured Wax : Rica"+"\n"+"@";
                    // The answer holds name and price only.
                    answer37="Flavoured Rica Wax Name:"+wax37.getText().toString()+"\nFlavoured Rica Wax Price:"+rs37.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 38, price 1599, the last flavoured-wax item.
        s38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: all seven flavoured-wax items give 2594 + 1599 = 4193.
                price38=1599;
                Drawable buttonBackground=s38.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // A match means item 38 is in.
                if(backgroundColor==-16756020)
                {
                    // Example: 4193 - 1599 = 2594.
                    sum=sum-price38;
                    s38.setText("Add");
                    s38.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s38.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Cleared so that item 38 leaves the hand-off.
                    ques38="";
                    answer38="";
                }
                else {
                    sum=sum+price38;
                    s38.setText("Added");
                    s38.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s38.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same flavoured-wax heading.
                    ques38="Flavoured Wax : Rica"+"\n"+"@";
                    // The answer holds name and price only.
                    answer38="Flavoured Rica Wax Name:"+wax38.getText().toString()+"\nFlavoured Rica Wax Price:"+rs38.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 39, price 169, the first of three peel-off wax items (39 to 41).
        s39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: item 39 alone gives 169.
                price39=169;
                Drawable buttonBackground=s39.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The colour test is shared with all buttons.
                if(backgroundColor==-16756020)
                {
                    // Example: 169 - 169 = 0.
                    sum=sum-price39;
                    s39.setText("Add");
                    s39.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s39.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are reset.
                    ques39="";
                    answer39="";
                }
                else {
                    sum=sum+price39;
                    s39.setText("Added");
                    s39.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s39.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Items 39 to 41 share a peel-off wax heading ending in "\n@".
                    ques39="Flavoured Wax : Rica Peel Off Wax"+"\n"+"@";
                    // The answer holds name and price only, with peel-off labels.
                    answer39="Rica Peel Off Wax Name:"+wax39.getText().toString()+"\nRica Peel Off Wax Price:"+rs39.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 40, price 249.
        s40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 39 and 40 give 169 + 249 = 418.
                price40=249;
                Drawable buttonBackground=s40.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // An exact colour match takes removal.
                if(backgroundColor==-16756020)
                {
                    // Example: 418 - 249 = 169.
                    sum=sum-price40;
                    s40.setText("Add");
                    s40.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s40.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are emptied.
                    ques40="";
                    answer40="";
                }
                else {
                    sum=sum+price40;
                    s40.setText("Added");
                    s40.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s40.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same peel-off heading.
                    ques40="Flavoured Wax : Rica Peel Off Wax"+"\n"+"@";
                    // The answer holds name and price only; no description view is read for item
                    // 40.
                    answer40="Rica Peel Off Wax Name:"+wax40.getText().toString()+"\nRica Peel Off Wax Price:"+rs40.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 41, price 1299.
        s41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: all three peel-off items give 418 + 1299 = 1717.
                price41=1299;
                Drawable buttonBackground=s41.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The colour test decides the branch.
                if(backgroundColor==-16756020)
                {
                    // Example: 1717 - 1299 = 418.
                    sum=sum-price41;
                    s41.setText("Add");
                    s41.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s41.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Cleared so that item 41 is skipped.
                    ques41="";
                    answer41="";
                }
                else {
                    sum=sum+price41;
                    s41.setText("Added");
                    s41.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s41.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same peel-off heading.
                    ques41="Flavoured Wax : Rica Peel Off Wax"+"\n"+"@";
                    // The answer holds name and price only.
                    answer41="Rica Peel Off Wax Name:"+wax41.getText().toString()+"\nRica Peel Off Wax Price:"+rs41.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 42, price 299, the first of four hair-service items (42 to 45).
        s42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: item 42 alone gives 299.
                price42=299;
                Drawable buttonBackground=s42.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // A match means the item is in.
                if(backgroundColor==-16756020)
                {
                    // Example: 299 - 299 = 0.
                    sum=sum-price42;
                    s42.setText("Add");
                    s42.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s42.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are reset.
                    ques42="";
                    answer42="";
                }
                else {
                    sum=sum+price42;
                    s42.setText("Added");
                    s42.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s42.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Items 42 to 45 write "Hair : Hair Services\n@".
                    ques42="Hair : Hair Services"+"\n"+"@";
                    // The labels are "Hair Services Name:", "Hair Services Price:" and "Hair
                    // Services Description:", with values from row 42.
                    answer42="Hair Services Name:"+wax42.getText().toString()+"\nHair Services Price:"+rs42.getText().toString()+"\nHair Services Description:"+desc42.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 43, price 349.
        s43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: items 42 and 43 give 299 + 349 = 648.
                price43=349;
                Drawable buttonBackground=s43.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The colour test chooses add or remove.
                if(backgroundColor==-16756020)
                {
                    // Example: 648 - 349 = 299.
                    sum=sum-price43;
                    s43.setText("Add");
                    s43.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s43.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are emptied.
                    ques43="";
                    answer43="";
                }
                else {
                    sum=sum+price43;
                    s43.setText("Added");
                    s43.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s43.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same hair-service heading.
                    ques43="Hair : Hair Services"+"\n"+"@";
                    // The answer includes a labelled description from desc43.
                    answer43="Hair Services Name:"+wax43.getText().toString()+"\nHair Services Price:"+rs43.getText().toString()+"\nHair Services Description:"+desc43.getText().toString()+"\n"+"@";

                }

            }
        });

        // Item 44, price 399.
        s44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 42 to 44 give 648 + 399 = 1047.
                price44=399;
                Drawable buttonBackground=s44.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // Removal happens only on the exact colour.
                if(backgroundColor==-16756020)
                {
                    // Example: 1047 - 399 = 648.
                    sum=sum-price44;
                    s44.setText("Add");
                    s44.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s44.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Cleared so that item 44 leaves checkout.
                    ques44="";
                    answer44="";
                }
                else {
                    sum=sum+price44;
                    s44.setText("Added");
                    s44.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s44.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same hair-service heading.
                    ques44="Hair : Hair Services"+"\n"+"@";
                    // The answer is built from row 44's three views.
                    answer44="Hair Services Name:"+wax44.getText().toString()+"\nHair Services Price:"+rs44.getText().toString()+"\nHair Services Description:"+desc44.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 45, price 599, the last hair-service item.
        s45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: all four hair-service items give 1047 + 599 = 1646.
                price45=599;
                Drawable buttonBackground=s45.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // A match means item 45 is in.
                if(backgroundColor==-16756020)
                {
                    // Example: 1646 - 599 = 1047.
                    sum=sum-price45;
                    s45.setText("Add");
                    s45.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s45.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are reset.
                    ques45="";
                    answer45="";
                }
                else {
                    sum=sum+price45;
                    s45.setText("Added");
                    s45.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s45.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same hair-service heading.
                    ques45="Hair : Hair Services"+"\n"+"@";
                    // The answer is built from row 45.
                    answer45="Hair Services Name:"+wax45.getText().toString()+"\nHair Services Price:"+rs45.getText().toString()+"\nHair Services Description:"+desc45.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 46, price 579, the first of three hair-spa items (46 to 48).
        s46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: item 46 alone gives 579.
                price46=579;
                Drawable buttonBackground=s46.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The colour test is shared with all buttons.
                if(backgroundColor==-16756020)
                {
                    // Example: 579 - 579 = 0.
                    sum=sum-price46;
                    s46.setText("Add");
                    s46.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s46.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are emptied.
                    ques46="";
                    answer46="";
                }
                else {
                    sum=sum+price46;
                    s46.setText("Added");
                    s46.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s46.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Items 46 to 48 share one hair-spa heading ending in "\n@".
                    ques46="Hair : L'Oreal Hair Spa"+"\n"+"@";
                    // The same label is used for the name, the price text and the description, so
                    // only their order tells the three values apart.
                    answer46="L'Oreal Hair Spa:"+wax46.getText().toString()+"\nL'Oreal Hair Spa:"+rs46.getText().toString()+"\nL'Oreal Hair Spa:"+desc46.getText().toString()+"\n"+"@";

                }
            }
        });
        // Item 47, price 1049, the same constant as item 3.
        s47.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 46 and 47 give 579 + 1049 = 1628.
                price47=1049;
                Drawable buttonBackground=s47.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // An exact colour match takes removal.
                if(backgroundColor==-16756020)
                {
                    // Example: 1628 - 1049 = 579.
                    sum=sum-price47;
                    s47.setText("Add");
                    s47.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s47.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Cleared so that item 47 is skipped.
                    ques47="";
                    answer47="";
                }
                else {
                    sum=sum+price47;
                    s47.setText("Added");
                    s47.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s47.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same hair-spa heading.
                    ques47="Hair : L'Oreal Hair Spa"+"\n"+"@";
                    // The same repeated label as item 46, with values from row 47.
                    answer47="L'Oreal Hair Spa:"+wax47.getText().toString()+"\nL'Oreal Hair Spa:"+rs47.getText().toString()+"\nL'Oreal Hair Spa:"+desc47.getText().toString()+"\n"+"@";
                }
            }
        });

        // Item 48, price 1349.
        s48.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: all three hair-spa items give 1628 + 1349 = 2977.
                price48=1349;
                Drawable buttonBackground=s48.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The colour test decides the branch.
                if(backgroundColor==-16756020)
                {
                    // Example: 2977 - 1349 = 1628.
                    sum=sum-price48;
                    s48.setText("Add");
                    s48.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s48.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are reset.
                    ques48="";
                    answer48="";
                }
                else {
                    sum=sum+price48;
                    s48.setText("Added");
                    s48.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s48.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same hair-spa heading.
                    ques48="Hair : L'Oreal Hair Spa"+"\n"+"@";
                    // The same repeated label, with values from row 48.
                    answer48="L'Oreal Hair Spa:"+wax48.getText().toString()+"\nL'Oreal Hair Spa:"+rs48.getText().toString()+"\nL'Oreal Hair Spa:"+desc48.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 49, price 29, the first of five threading items (49 to 53).
        s49.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: item 49 alone gives 29, shown as "Rs .29"; since sum is above 0,
                // checkout proceeds.
                price49=29;
                Drawable buttonBackground=s49.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // A match means the item is in.
                if(backgroundColor==-16756020)
                {
                    // Example: 29 - 29 = 0.
                    sum=sum-price49;
                    s49.setText("Add");
                    s49.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s49.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are emptied.
                    ques49="";
                    answer49="";
                }
                else {
                    sum=sum+price49;
                    s49.setText("Added");
                    s49.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s49.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Items 49 to 53 write "Threading\n@".
                    ques49="Threading"+"\n"+"@";
                    // The name and price both carry the label "Threading:", and no description is
                    // read.
                    answer49="Threading:"+wax49.getText().toString()+"\nThreading:"+rs49.getText().toString()+"\n"+"@";
                }
            }
        });

        // Item 50, price 29, the same constant as item 49.
        s50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 49 and 50 give 29 + 29 = 58.
                price50=29;
                Drawable buttonBackground=s50.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The colour test chooses the branch.
                if(backgroundColor==-16756020)
                {
                    // Example: 58 - 29 = 29.
                    sum=sum-price50;
                    s50.setText("Add");
                    s50.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s50.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Cleared so that item 50 leaves checkout.
                    ques50="";
                    answer50="";
                }
                else {
                    sum=sum+price50;
                    s50.setText("Added");
                    s50.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s50.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same threading heading.
                    ques50="Threading"+"\n"+"@";
                    // The answer holds name and price only.
                    answer50="Threading:"+wax50.getText().toString()+"\nThreading:"+rs50.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 51, price 39.
        s51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 49 to 51 give 58 + 39 = 97.
                price51=39;
                Drawable buttonBackground=s51.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // Removal happens only on the exact colour.
                if(backgroundColor==-16756020)
                {
                    // Example: 97 - 39 = 58.
                    sum=sum-price51;
                    s51.setText("Add");
                    s51.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s51.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are reset.
                    ques51="";
                    answer51="";
                }
                else {
                    sum=sum+price51;
                    s51.setText("Added");
                    s51.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s51.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same threading heading.
                    ques51="Threading"+"\n"+"@";
                    // The answer holds name and price only.
                    answer51="Threading:"+wax51.getText().toString()+"\nThreading:"+rs51.getText().toString()+"\n"+"@";
                }
            }
        });

        // Item 52, price 49.
        s52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 49 to 52 give 97 + 49 = 146.
                price52=49;
                Drawable buttonBackground=s52.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // A match means item 52 is in.
                if(backgroundColor==-16756020)
                {
                    // Example: 146 - 49 = 97.
                    sum=sum-price52;
                    s52.setText("Add");
                    s52.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s52.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are emptied.
                    ques52="";
                    answer52="";
                }
                else {
                    sum=sum+price52;
                    s52.setText("Added");
                    s52.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s52.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same threading heading.
                    ques52="Threading"+"\n"+"@";
                    // The answer holds name and price only.
                    answer52="Threading:"+wax52.getText().toString()+"\nThreading:"+rs52.getText().toString()+"\n"+"@";
                }
            }
        });

        // Item 53, price 149, the last threading item.
        s53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: all five threading items give 146 + 149 = 295.
                price53=149;
                Drawable buttonBackground=s53.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The colour test decides the direction.
                if(backgroundColor==-16756020)
                {
                    // Example: 295 - 149 = 146.
                    sum=sum-price53;
                    s53.setText("Add");
                    s53.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s53.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Cleared so that item 53 is skipped.
                    ques53="";
                    answer53="";
                }
                else {
                    sum=sum+price53;
                    s53.setText("Added");
                    s53.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s53.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same threading heading.
                    ques53="Threading"+"\n"+"@";
                    // The answer holds name and price only.
                    answer53="Threading:"+wax53.getText().toString()+"\nThreading:"+rs53.getText().toString()+"\n"+"@";
                }
            }
        });

        // Item 54, price 325, the first of seven bleach items (54 to 60).
        s54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: item 54 alone gives 325.
                price54=325;
                Drawable buttonBackground=s54.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The colour test is shared with all buttons.
                if(backgroundColor==-16756020)
                {
                    // Example: 325 - 325 = 0.
                    sum=sum-price54;
                    s54.setText("Add");
                    s54.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s54.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are reset.
                    ques54="";
                    answer54="";
                }
                else {
                    sum=sum+price54;
                    s54.setText("Added");
                    s54.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s54.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Items 54 to 60 write "Bleach : Bleach\n@".
                    ques54="Bleach : Bleach"+"\n"+"@";
                    // The description follows "\nBleach" with no colon, so the label and the
                    // desc54 text run together.
                    answer54="Bleach:"+wax54.getText().toString()+"\nBleach:"+rs54.getText().toString()+"\nBleach"+desc54.getText().toString()+"\n"+"@";
                }
            }
        });

        // Item 55, price 299.
        s55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 54 and 55 give 325 + 299 = 624.
                price55=299;
                Drawable buttonBackground=s55.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // An exact colour match takes removal.
                if(backgroundColor==-16756020)
                {
                    // Example: 624 - 299 = 325.
                    sum=sum-price55;
                    s55.setText("Add");
                    s55.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s55.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are emptied.
                    ques55="";
                    answer55="";
                }
                else {
                    sum=sum+price55;
                    s55.setText("Added");
                    s55.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s55.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same bleach heading.
                    ques55="Bleach : Bleach"+"\n"+"@";
                    // The same bleach layout, with values from row 55.
                    answer55="Bleach:"+wax55.getText().toString()+"\nBleach:"+rs55.getText().toString()+"\nBleach"+desc55.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 56, price 359.
        s56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 54 to 56 give 624 + 359 = 983.
                price56=359;
                Drawable buttonBackground=s56.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The colour test chooses the branch.
                if(backgroundColor==-16756020)
                {
                    // Example: 983 - 359 = 624.
                    sum=sum-price56;
                    s56.setText("Add");
                    s56.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s56.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Cleared so that item 56 leaves checkout.
                    ques56="";
                    answer56="";
                }
                else {
                    sum=sum+price56;
                    s56.setText("Added");
                    s56.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s56.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same bleach heading.
                    ques56="Bleach : Bleach"+"\n"+"@";
                    // The same bleach layout, with values from row 56.
                    answer56="Bleach:"+wax56.getText().toString()+"\nBleach:"+rs56.getText().toString()+"\nBleach"+desc56.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 57, price 399.
        s57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 54 to 57 give 983 + 399 = 1382.
                price57=399;
                Drawable buttonBackground=s57.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // A match means item 57 is in.
                if(backgroundColor==-16756020)
                {
                    // Example: 1382 - 399 = 983.
                    sum=sum-price57;
                    s57.setText("Add");
                    s57.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s57.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are reset.
                    ques57="";
                    answer57="";
                }
                else {
                    sum=sum+price57;
                    s57.setText("Added");
                    s57.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s57.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same bleach heading.
                    ques57="Bleach : Bleach"+"\n"+"@";
                    // The same bleach layout, with values from row 57.
                    answer57="Bleach:"+wax57.getText().toString()+"\nBleach:"+rs57.getText().toString()+"\nBleach"+desc57.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 58, price 399, the same constant as item 57.
        s58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 54 to 58 give 1382 + 399 = 1781.
                price58=399;
                Drawable buttonBackground=s58.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // Removal happens only on the exact colour.
                if(backgroundColor==-16756020)
                {
                    // Example: 1781 - 399 = 1382.
                    sum=sum-price58;
                    s58.setText("Add");
                    s58.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s58.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are emptied.
                    ques58="";
                    answer58="";
                }
                else {
                    sum=sum+price58;
                    s58.setText("Added");
                    s58.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s58.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same bleach heading.
                    ques58="Bleach : Bleach"+"\n"+"@";
                    // The same bleach layout, with values from row 58.
                    answer58="Bleach:"+wax58.getText().toString()+"\nBleach:"+rs58.getText().toString()+"\nBleach"+desc58.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 59, price 499.
        s59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 54 to 59 give 1781 + 499 = 2280.
                price59=499;
                Drawable buttonBackground=s59.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The colour test decides the branch.
                if(backgroundColor==-16756020)
                {
                    // Example: 2280 - 499 = 1781.
                    sum=sum-price59;
                    s59.setText("Add");
                    s59.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s59.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Cleared so that item 59 is skipped.
                    ques59="";
                    answer59="";
                }
                else {
                    sum=sum+price59;
                    s59.setText("Added");
                    s59.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s59.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same bleach heading.
                    ques59="Bleach : Bleach"+"\n"+"@";
                    // The same bleach layout, with values from row 59.
                    answer59="Bleach:"+wax59.getText().toString()+"\nBleach:"+rs59.getText().toString()+"\nBleach"+desc59.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 60, price 1299, the last bleach item.
        s60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: all seven bleach items give 2280 + 1299 = 3579.
                price60=1299;
                Drawable buttonBackground=s60.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // A match means item 60 is in.
                if(backgroundColor==-16756020)
                {
                    // Example: 3579 - 1299 = 2280.
                    sum=sum-price60;
                    s60.setText("Add");
                    s60.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s60.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are reset.
                    ques60="";
                    answer60="";
                }
                else {
                    sum=sum+price60;
                    s60.setText("Added");
                    s60.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s60.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same bleach heading.
                    ques60="Bleach : Bleach"+"\n"+"@";
                    // The same bleach layout, with values from row 60.
                    answer60="Bleach:"+wax60.getText().toString()+"\nBleach:"+rs60.getText().toString()+"\nBleach"+desc60.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 61, price 399, the first of three detan items (61 to 63), which close the list.
        s61.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: item 61 alone gives 399.
                price61=399;
                Drawable buttonBackground=s61.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The colour test is shared with all buttons.
                if(backgroundColor==-16756020)
                {
                    // Example: 399 - 399 = 0.
                    sum=sum-price61;
                    s61.setText("Add");
                    s61.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s61.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are emptied.
                    ques61="";
                    answer61="";
                }
                else {
                    sum=sum+price61;
                    s61.setText("Added");
                    s61.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s61.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Items 61 to 63 write "Bleach : Detan\n@".
                    ques61="Bleach : Detan"+"\n"+"@";
                    // The name and price carry "Detan:", and the description follows "\nDetan"
                    // with no colon.
                    answer61="Detan:"+wax61.getText().toString()+"\nDetan:"+rs61.getText().toString()+"\nDetan"+desc61.getText().toString()+"\n"+"@";
                }
            }
        });

        // Item 62, price 399.
        s62.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: items 61 and 62 give 399 + 399 = 798.
                price62=399;
                Drawable buttonBackground=s62.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // An exact colour match takes removal.
                if(backgroundColor==-16756020)
                {
                    // Example: 798 - 399 = 399.
                    sum=sum-price62;
                    s62.setText("Add");
                    s62.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s62.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Cleared so that item 62 leaves checkout.
                    ques62="";
                    answer62="";
                }
                else {
                    sum=sum+price62;
                    s62.setText("Added");
                    s62.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s62.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same detan heading.
                    ques62="Bleach : Detan"+"\n"+"@";
                    // The same detan layout, with values from row 62.
                    answer62="Detan:"+wax62.getText().toString()+"\nDetan:"+rs62.getText().toString()+"\nDetan"+desc62.getText().toString()+"\n"+"@";

                }
            }
        });

        // Item 63, price 1299, the last item on the screen.
        s63.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: all three detan items give 798 + 1299 = 2097, and selecting every item
                // on the screen gives 40803.
                price63=1299;
                Drawable buttonBackground=s63.getBackground();
                int backgroundColor=0;
                if(buttonBackground instanceof ColorDrawable)
                {
                    backgroundColor = ((ColorDrawable) buttonBackground).getColor();
                }
                // The colour test chooses the branch.
                if(backgroundColor==-16756020)
                {
                    // Example: 2097 - 1299 = 798.
                    sum=sum-price63;
                    s63.setText("Add");
                    s63.setBackground(getResources().getDrawable(R.drawable.textbox));
                    s63.setTextColor(getResources().getColor(R.color.blue));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Both strings are reset.
                    ques63="";
                    answer63="";
                }
                else {
                    sum=sum+price63;
                    s63.setText("Added");
                    s63.setBackground(getResources().getDrawable(R.color.btn_blue));
                    s63.setTextColor(getResources().getColor(android.R.color.white));
                    salooncost.setText("Rs ."+sum);
                    salooncost.setBackground(getResources().getDrawable(R.color.light_gray));
                    salooncost.setTextColor(getResources().getColor(android.R.color.white));
                    // Same detan heading.
                    ques63="Bleach : Detan"+"\n"+"@";
                    // The same detan layout, with values from row 63.
                    answer63="Detan:"+wax63.getText().toString()+"\nDetan:"+rs63.getText().toString()+"\nDetan"+desc63.getText().toString()+"\n"+"@";

                }
            }
        });
        // Closing the screen this way stores no order id, price or strings.
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();  //goes back
            }
        });
        // Builds and hands off the order. Nothing here clears the selections, because the screen
        // is closed right after the hand-off.
        checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every price constant is positive and the toggles add and subtract matching
                // amounts, so sum is above 0 exactly when at least one item is selected.
                if (sum > 0)
                {
                    // The order id is kept across visits in the "order_id" preferences under the
                    // key "order".
                    SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
                    orderid = getorderid.getString("order", null);
                    // TextUtils.isEmpty treats both null and "" as missing, so either case leads
                    // to a fresh id; any other stored value is reused as it is.
                    if (TextUtils.isEmpty(orderid)) {
                        Random rand = new Random();
                        int minrange = 10000000;
                        int scale = 90000000;
                        // nextInt(90000000) returns 0 to 89999999, so randomNum lies between
                        // 10000000 and 99999999 and always has eight digits.
                        int randomNum = rand.nextInt(scale) + minrange;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                        // The pattern puts colons between the date parts and a dash before the
                        // time, and the time uses 24-hour HH.
                        String currentDateandTime = sdf.format(new Date());
                        // The id is "<eight digits>-yyyy:MM:dd-HH:mm:ss", joined with a dash.
                        orderid = randomNum + "-" + currentDateandTime;
                        SharedPreferences orderID = getSharedPreferences("order_id", MODE_PRIVATE);
                        SharedPreferences.Editor editor = orderID.edit();
                        // Saving the id means later checkouts on this device reuse it while the
                        // preference still holds a non-empty value.
                        editor.putString("order", orderid);
                        // commit() writes synchronously on this thread, and its boolean result is
                        // not checked.
                        editor.commit();
                    }
                    // Joining all 63 items in index order (Detan 62 and 63 were left out before) keeps
                    // the entries in screen order. Items that are not selected add "" and leave no trace.
                    question = ques1+ques2+ques3+ques4+ques5+ques6+ques7+ques8+ques9+ques10+ques11+ques12+ques13+ques14+ques15+ques16+ques17+ques18+ques19+ques20+ques21+ques22+ques23+ques24+ques25+ques26+ques27+ques28+ques29+ques30+ques31+ques32+ques33+ques34+ques35+ques36+ques37+ques38+ques39+ques40+ques41+ques42+ques43+ques44+ques45+ques46+ques47+ques48+ques49+ques50+ques51+ques52+ques53+ques54+ques55+ques56+ques57+ques58+ques59+ques60+ques61+ques62+ques63;
                    // Joined in the same index order as question, so the nth "@"-ended entry in
                    // answer belongs to the nth entry in question.
                    answer=answer1+answer2+answer3+answer4+answer5+answer6+answer7+answer8+answer9+answer10+answer11+answer12+answer13+answer14+answer15+answer16+answer17+answer18+answer19+answer20+answer21+answer22+answer23+answer24+answer25+answer26+answer27+answer28+answer29+answer30+answer31+answer32+answer33+answer34+answer35+answer36+answer37+answer38+answer39+answer40+answer41+answer42+answer43+answer44+answer45+answer46+answer47+answer48+answer49+answer50+answer51+answer52+answer53+answer54+answer55+answer56+answer57+answer58+answer59+answer60+answer61+answer62+answer63;
                    // QstAns() takes no arguments, so these three static fields are set before the
                    // call so that anything it reads from them holds this checkout's values.
                    QuestionAnswer.orderid=orderid;
                    QuestionAnswer.question=question;
                    QuestionAnswer.answer=answer;
                    // This runs before the total is stored and before the next screen opens.
                    QuestionAnswer.QstAns();
                    SharedPreferences price = getSharedPreferences("price", MODE_PRIVATE);
                    SharedPreferences.Editor edit = price.edit();
                    // The stored total is sum as it stands at checkout, for example 1198 with
                    // items 1 and 2 selected.
                    edit.putInt("price", sum);
                    edit.commit();
                    SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
                    // A stored "email" is the only test made of whether the user is logged in, and
                    // any non-null value counts.
                    String loginstatus = login.getString("email", null);
                    if (loginstatus == null) {
                        // With no stored email, checkout goes to Login. The order id, strings and
                        // price have already been stored or passed on by then.
                        Intent intent = new Intent(Saloon.this, Login.class);
                        startActivity(intent);
                        // finish() in both branches removes this screen, so its selections are not
                        // kept once the user moves on.
                        finish();
                    } else {
                        // With a stored email, checkout goes straight to ServicesSchedule.
                        Intent intent = new Intent(Saloon.this, ServicesSchedule.class);
                        startActivity(intent);
                        finish();
                    }
                }
                else {
                    // Shown when sum is 0. Nothing is stored, and the screen stays open.
                    Toast.makeText(Saloon.this,"Please select atleast one package",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
