package com.prisalia.xcelenciasmain.Services;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Activity whose state is all held in numbered fields, index 1 to 63 in most groups; each group
 * keeps its own gaps, so the same index may exist in one group and not in another.
 */
public class Saloon extends AppCompatActivity {

    TextView pack1, pack2, pack3, pack4,pack5, pack6, pack7, pack8;

    ImageView backarrow;
    TextView desc1, desc2, desc3, desc4,desc5, desc6, desc7, desc8;
    TextView desc9, desc10, desc11, desc12,desc13, desc14, desc15, desc16;
    /**
     * The desc series skips numbers (23, 25, 27, 28, 30, 32 to 39 and 49 to 51 are absent), so
     * loops or generated references must not assume desc1 to desc63 all exist.
     */
    TextView desc17, desc18, desc19, desc20,desc21, desc22, desc24, desc26,desc29;
    TextView desc31,desc40,desc41,desc42,desc43,desc44,desc45,desc46,desc47,desc48;
    TextView desc52,desc53,desc54,desc55,desc56,desc57,desc58,desc59,desc60;
    TextView desc61,desc62,desc63;

    TextView wax1, wax2, wax3, wax4,wax5, wax6, wax7, wax8;
    TextView wax9, wax10, wax11, wax12,wax13, wax14, wax15, wax16;
    TextView wax17, wax18, wax19, wax20,wax21, wax22, wax23, wax24;
    TextView wax25, wax26, wax27, wax28,wax29, wax30, wax31, wax32;
    TextView wax33, wax34, wax35, wax36,wax37, wax38, wax39, wax40;
    TextView wax41, wax42, wax43, wax44,wax45, wax46, wax47, wax48;
    TextView wax49, wax50, wax51, wax52,wax53, wax54, wax55, wax56;
    TextView wax57, wax58, wax59, wax60,wax61, wax62, wax63;


    TextView s1, s2, s3, s4,s5, s6, s7, s8,s9;
    TextView s10, s11, s12, s13,s14, s15, s16, s17,s18;
    TextView s19, s20, s21, s22,s23, s24, s25, s26,s27;
    TextView s28, s29, s30, s31,s32, s33, s34, s35,s36;
    TextView s37, s38, s39, s40,s41, s42, s43, s44,s45;
    TextView s46, s47, s48, s49,s50, s51, s52, s53,s54;
    TextView s55, s56, s57, s58,s59, s60, s61, s62,s63;

    TextView rs1, rs2, rs3, rs4,rs5, rs6, rs7, rs8,rs9;
    TextView rs10, rs11, rs12, rs13,rs14, rs15, rs16, rs17,rs18;
    TextView rs19, rs20, rs21, rs22,rs23, rs24, rs25, rs26,rs27;
    TextView rs28, rs29, rs30, rs31,rs32, rs33, rs34, rs35,rs36;
    TextView rs37, rs38, rs39, rs40,rs41, rs42, rs43, rs44,rs45;
    TextView rs46, rs47, rs48, rs49,rs50, rs51, rs52, rs53,rs54;
    TextView rs55, rs56, rs57, rs58,rs59, rs60, rs61, rs62,rs63;

    TextView salooncost,checkout;
    String orderid;
    /**
     * Running total as an int starting at 0; it is not reset by anything in this class.
     */
    int sum = 0;
    /**
     * Every ques and answer field starts as an empty string rather than null, so string operations
     * on them need no null check before they are assigned.
     */
    String ques1 = "",ques2="",ques3="",ques4="",ques5="",ques6="",ques7="",ques8="",ques9="",ques10="";
    String ques11 = "",ques12="",ques13="",ques14="",ques15="",ques16="",ques17="",ques18="",ques19="",ques20="";
    String ques21 = "",ques22="",ques23="",ques24="",ques25="",ques26="",ques27="",ques28="",ques29="",ques30="",ques31 = "";
    String ques32 = "",ques33="",ques34="",ques35="",ques36="",ques37="",ques38="",ques39="";
    /**
     * ques46 is declared before ques45 here; declaration order has no effect, both start empty.
     */
    String ques40 = "",ques41="",ques42="",ques43="",ques44="",ques46="",ques45="",ques47="",ques48="",ques49="",ques50="",ques51="",ques52="";
    String ques53 = "",ques54="",ques55="",ques56="",ques57="",ques58="",ques59="",ques60="",ques61="",ques62="",ques63="";

    String question, answer,answer1 = "",answer2="",answer3="",answer4="",answer5="",answer6="",answer7="",answer8="",answer9="",answer10="";
    String answer11 = "",answer12="",answer13="",answer14="",answer15="",answer16="",answer17="",answer18="",answer19="",answer20="";
    String answer21 = "",answer22="",answer23="",answer24="",answer25="",answer26="",answer27="",answer28="",answer29="",answer30="";
    String answer31 = "",answer32="",answer33="",answer34="",answer35="",answer36="",answer37="",answer38="",answer39="",answer40="";
    String answer41 = "",answer42="",answer43="",answer44="",answer45="",answer46="",answer47="",answer48="",answer49="",answer50="";
    String answer51 = "",answer52="",answer53="",answer54="",answer55="",answer56="",answer57="",answer58="",answer59="",answer60="";
    String answer61 = "",answer62="",answer63="";
    /**
     * Only price1, price11, price21, price31, price41, price51 and price61 are explicitly set to
     * 0; the rest still default to 0 as int fields, so every price begins at 0.
     */
    int price1=0,price2,price3,price4,price5,price6,price7,price8,price9,price10;
    int price11=0,price12,price13,price14,price15,price16,price17,price18,price19,price20;
    int price21=0,price22,price23,price24,price25,price26,price27,price28,price29,price30;
    int price31=0,price32,price33,price34,price35,price36,price37,price38,price39,price40;
    int price41=0,price42,price43,price44,price45,price46,price47,price48,price49,price50;
    int price51=0,price52,price53,price54,price55,price56,price57,price58,price59,price60;
    int price61=0,price62,price63;

}
