/*
 * Drives each service-booking screen through the helpers it inherits from ServiceScreens. A test
 * opens a screen under a service name, presses getstarted, then moves through the question steps
 * by ticking choices and pressing each step's next button, and checks refused steps by their toast
 * text. Each test then asserts which activity started next: Login when signed out,
 * ServicesSchedule after login(). It also asserts the price stored and the question=answer pairs
 * recorded under the order read right after getstarted. pickDate is the only local helper and
 * serves the screens that ask for a date. Two tests swap a static URL and restore it in finally.
 */
package com.prisalia.xcelenciasmain.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.Classifieds.Adapter.ClassifiedJSONParser;
import com.prisalia.xcelenciasmain.R;
import com.prisalia.xcelenciasmain.TestBackend;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The service-booking screens KitchenService … WaterTank (notes 3-servicesB), run from ServicesHome. */
@RunWith(RobolectricTestRunner.class)
public class ServicesBTest extends ServiceScreens {
    /** Picks a date in the screen's DatePickerDialog. */
    private static void pickDate(Activity a) {
        // Clicking the date field shows the dialog, and getLatestDialog picks it up, so no other
        // dialog may open in between.
        a.findViewById(R.id.selectdate).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from zero, so 0 is January; the screens then show 5 January 2030 as
        // "5/1/2030", day first, which the date assertions expect.
        d.updateDate(2030, 0, 5);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the positive button posted, so the chosen date is on
        // screen before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Plumber asks no question, so getstarted alone stores its price of 249 and sends a signed-out
     * user to Login; Kitchen Deep Clean needs one ticked option before its next button leaves the
     * screen.
     */
    @Test
    public void singleStepScreensStoreTheirPriceAndAskToLogIn() throws Exception {
        Plumber plumber = open("Plumber", Plumber.class);
        plumber.findViewById(R.id.getstarted).performClick();
        assertNotNull(started(Login.class));
        assertEquals(249, price());
        String order = order();

        KitchenService kitchen = open("Kitchen Deep Clean", KitchenService.class);
        // Opening a screen sets the shared ServiceConsonates.servicename to the name it was opened
        // with.
        assertEquals("Kitchen Deep Clean", ServiceConsonates.servicename);
        // On the first screen the back arrow finishes the activity, so the test opens a fresh one
        // to go on.
        kitchen.findViewById(R.id.backarrow).performClick();
        assertTrue(kitchen.isFinishing());
        kitchen = open("Kitchen Deep Clean", KitchenService.class);
        kitchen.findViewById(R.id.getstarted).performClick();
        refused(kitchen, R.id.kit_next, R.id.kitchen_service, "Please select atleast one option");
        step(kitchen, R.id.kit_next, R.id.kitchen2);
        assertNotNull(started(Login.class));
        assertTrue(kitchen.isFinishing());
        assertEquals(3599, price());
        // The kitchen run keeps the order read after the plumber run, so its answer is checked
        // under that same order.
        assertEquals(order, order());
        answered(order, "Which deep clean does your kitchen need?=Kitchen with chimney and appliances (Rs 3599)");
    }

    /**
     * Signed in first, so the last step leads to ServicesSchedule rather than Login.
     */
    @Test
    public void choiceDetailAndLocationScreensPostEachStepThenSchedule() throws Exception {
        login();
        Pigeonnet p = open("Pigeon net, Safety Grills, Blinds", Pigeonnet.class);
        p.findViewById(R.id.getstarted).performClick();
        String order = order();
        // After getstarted the back arrow returns to the intro view instead of finishing the
        // activity, as the shown() check proves.
        p.findViewById(R.id.backarrow).performClick();
        assertTrue(shown(p, R.id.pigeon) && !shown(p, R.id.pigeon_service));
        p.findViewById(R.id.getstarted).performClick();
        refused(p, R.id.pigeon_next, R.id.pigeon_service, "Please select atleast one option");
        step(p, R.id.pigeon_next, R.id.pigeonch, R.id.blinds);
        type(p, R.id.edetails, "Two balconies");
        step(p, R.id.nextmoredetail);
        step(p, R.id.nextcurrentloc);
        assertNotNull(started(ServicesSchedule.class));
        assertEquals(249, price());
        // Ticked choices are each followed by @, and the untouched location field is posted as a
        // single space.
        answered(order, "What do you need?=Pigeon net@Blinds@", "Any more details for us?=Two balconies",
                "Where do you need the service?= ");
    }

    /**
     * Going back from the service step to the type step and pressing next again posts the type
     * answer a second time, which is why it appears twice in the answered list.
     */
    @Test
    public void chainedChoiceScreensPriceTheChosenService() throws Exception {
        WahingMachine w = open("Washing Machine", WahingMachine.class);
        w.findViewById(R.id.getstarted).performClick();
        String order = order();
        step(w, R.id.nextbrand, R.id.Bosch);
        step(w, R.id.nextwashingtype, R.id.frontload);
        w.findViewById(R.id.backarrow).performClick();
        assertTrue(shown(w, R.id.washingmachinetype) && !shown(w, R.id.washingmachineservice));
        w.findViewById(R.id.nextwashingtype).performClick();
        step(w, R.id.nextwashingservice, R.id.insatll);
        assertNotNull(started(Login.class));
        // Choosing Installation on the service step sets the price to 399.
        assertEquals(399, price());
        answered(order, "Which brand is your washing machine?=Bosch", "Which type is it?=Front load", "Which type is it?=Front load",
                "What service do you need?=Installation (Rs 399)");
    }

    /**
     * Unticked services leave empty segments between the @ separators rather than a null word, and
     * the price adds the ticked ones: 599 + 249 = 848.
     */
    @Test
    public void waterRoSendsNoNullForUntickedServices() throws Exception {
        WaterRO ro = open("Water RO", WaterRO.class);
        ro.findViewById(R.id.getstarted).performClick();
        String order = order();
        step(ro, R.id.nextpurifierbrand, R.id.Kent);
        refused(ro, R.id.nextpurifier, R.id.purifierinstall, "please select atleaste one option");
        step(ro, R.id.nextpurifier, R.id.regularservice, R.id.Repair);
        assertNotNull(started(Login.class));
        assertEquals(599 + 249, price());
        answered(order, "Which brand is your purifier?=Kent", "What service do you need?=@@Regular service (Rs 599)@@Repair (Rs 249)");
    }

    /**
     * Pointing QUESTION_URL at a port nothing serves makes the brand step's answer post fail,
     * which the screen reports with a toast; waitFor polls until that toast appears rather than
     * checking once.
     */
    @Test
    public void aFailedAnswerPostSaysSo() throws Exception {
        String url = ReflectionHelpers.getStaticField(QuestionAnswer.class, "QUESTION_URL");
        ReflectionHelpers.setStaticField(QuestionAnswer.class, "QUESTION_URL", "https://service.example:9/"); // nothing listens there
        try {
            WaterRO ro = open("Water RO", WaterRO.class);
            ro.findViewById(R.id.getstarted).performClick();
            step(ro, R.id.nextpurifierbrand, R.id.Kent);
            TestBackend.waitFor(() -> "Could not save your answers, please try again".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally because the field is static and later tests post to it.
            ReflectionHelpers.setStaticField(QuestionAnswer.class, "QUESTION_URL", url);
        }
    }

    /**
     * Checking out an empty cart is refused; buttonadd1 is pressed twice, so it toggles back to
     * Add and three items stay: 399 + 1299 + 29 = 1727, shown as "Rs .1727".
     */
    @Test
    public void saloonCartTogglesItemsAndChecksOutAllOfThemIncludingDetan() throws Exception {
        login();
        Saloon s = open("Saloon at home", Saloon.class);
        s.findViewById(R.id.checkout).performClick();
        assertEquals("Please select atleast one package", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.buttonadd1, R.id.buttonadd62, R.id.buttonadd63, R.id.buttonadd49, R.id.buttonadd1})
            s.findViewById(id).performClick();
        assertEquals("Add", ((TextView) s.findViewById(R.id.buttonadd1)).getText().toString());
        assertEquals("Added", ((TextView) s.findViewById(R.id.buttonadd62)).getText().toString());
        assertEquals("Rs ." + (399 + 1299 + 29), ((TextView) s.findViewById(R.id.salooncost)).getText().toString());
        s.findViewById(R.id.checkout).performClick();
        assertNotNull(started(ServicesSchedule.class));
        assertEquals(399 + 1299 + 29, price());
        // The item headings, joined by @, stand left of the = and the item details, each ended by
        // @, stand right of it; Detan appears twice because two Detan packages are in the cart.
        answered(order(), "Threading\n@Bleach : Detan\n@Bleach : Detan\n@=Threading:Threading 1\nThreading:Rs 29\n@"
                + "Detan:Detan 2\nDetan:Rs 399\nDetanProducts and tools included\n@Detan:Detan 3\nDetan:Rs 1299\nDetanProducts and tools included\n@");
    }

    /**
     * The first run takes the property-verification branch through documents, property age, more
     * details, budget and location; the second run takes the document-preparation branch.
     */
    @Test
    public void lawyerMakesAnOrderIdPostsEveryStepAndLeavesNoDeadEnd() throws Exception {
        Lawyer l = open("Real Estate Lawyer", Lawyer.class);
        l.findViewById(R.id.getstarted).performClick();
        String order = order();
        refused(l, R.id.proper_next, R.id.property, "please select atleaste one option");
        step(l, R.id.proper_next, R.id.property1);
        step(l, R.id.doc_next, R.id.doc2);
        step(l, R.id.old_next, R.id.oldprop);
        step(l, R.id.doc_verfy_next, R.id.doc_verfy_txt4);
        // Picking doc_verfy_txt4 leads on to the general more-details view.
        assertTrue(shown(l, R.id.moredetail));
        type(l, R.id.edetails, "Flat 4B");
        step(l, R.id.nextmoredetail);
        step(l, R.id.appnext, R.id.appr1);
        type(l, R.id.ecurrentlocation, "Pune");
        step(l, R.id.nextcurrentloc);
        assertNotNull(started(Login.class));
        assertEquals(249, price());
        answered(order, "What do you need help with?=Property verification", "What type of property is it?=Apartment",
                "Is it an old or a new property?=Old property", "Which documents need verification?=Rent agreement",
                "Any more details for us?=Flat 4B", "What is your approximate budget?=Standard", "Where do you need the service?=Pune");

        // Clearing the order_id preferences before reopening lets the second run start its own
        // order, whose answers are checked apart from the first.
        app.getSharedPreferences("order_id", 0).edit().clear().commit();
        l = open("Real Estate Lawyer", Lawyer.class);
        l.findViewById(R.id.getstarted).performClick();
        String second = order();
        step(l, R.id.proper_next, R.id.property2);
        step(l, R.id.doc_next, R.id.doc1);
        step(l, R.id.old_next, R.id.newprop);
        // pre_txt6 opens an extra view asking which other document; back returns to the
        // preparation choice and next posts that choice again, hence the repeated entry.
        step(l, R.id.modularservice_next, R.id.pre_txt6);
        assertTrue(shown(l, R.id.pre_moredetail));
        l.findViewById(R.id.backarrow).performClick();
        assertTrue(shown(l, R.id.prepare) && !shown(l, R.id.pre_moredetail));
        step(l, R.id.modularservice_next);
        type(l, R.id.epre, "Lease deed");
        step(l, R.id.pre_moredetails_next);
        // After the other-document text, the flow joins the shared more-details view.
        assertTrue(shown(l, R.id.moredetail) && !shown(l, R.id.pre_moredetail));
        answered(second, "What do you need help with?=Document preparation", "What type of property is it?=Bungalow",
                "Is it an old or a new property?=New property", "Which document should be prepared?=Other",
                "Which document should be prepared?=Other", "Which other document do you need?=Lease deed");
    }

    /**
     * Each step's answer is expected under its own question, ending with the date picked through
     * pickDate.
     */
    @Test
    public void photographerPostsEachAnswerUnderItsOwnQuestion() throws Exception {
        Photographer p = open("Photography", Photographer.class);
        p.findViewById(R.id.getstarted).performClick();
        String order = order();
        step(p, R.id.party_next, R.id.birthdaty);
        step(p, R.id.partyhr_next, R.id.hr5);
        step(p, R.id.image_next, R.id.album);
        // The budget step refuses to go on until a budget is chosen.
        refused(p, R.id.phbugnext, R.id.ph_budget, "please select atleaste one option");
        step(p, R.id.phbugnext, R.id.experienced);
        pickDate(p);
        assertEquals("5/1/2030", ((TextView) p.findViewById(R.id.selectdate)).getText().toString());
        step(p, R.id.nextdatemove);
        assertNotNull(started(Login.class));
        assertEquals(249, price());
        answered(order, "What is the occasion?=Birthday party", "How many hours?=2 to 5 hours", "How do you want your pictures?=Printed album",
                "What is your budget?=Experienced ( 7,800 - 14,800 )", "When is the event?=5/1/2030");
    }

    /**
     * Packers refuses the household, date and drop steps until each has input, and joins the
     * ticked items with " @ ".
     */
    @Test
    public void packersSendsTheTickedHouseholdItemsAndRequiresDateAndPlaces() throws Exception {
        Packers p = open("Packers & Movers", Packers.class);
        p.findViewById(R.id.getstarted).performClick();
        String order = order();
        step(p, R.id.nextcitymove, R.id.samecity);
        step(p, R.id.nexthometype, R.id.householditems);
        refused(p, R.id.next_household, R.id.household, "Please select atleast one option");
        step(p, R.id.next_household, R.id.rarea_check1, R.id.rarea_check5);
        refused(p, R.id.nextdatemove, R.id.datetomove, "Please select date");
        pickDate(p);
        step(p, R.id.nextdatemove);
        step(p, R.id.nextqualityservice, R.id.basic);
        refused(p, R.id.nextdrop, R.id.droppoint, "Please add Drop location");
        type(p, R.id.droplocation, "Baner");
        step(p, R.id.nextdrop);
        type(p, R.id.ecurrentlocation, "Aundh");
        step(p, R.id.nextcurrentloc);
        assertNotNull(started(Login.class));
        assertEquals(249, price());
        // The last step both opens Login and finishes the Packers screen.
        assertTrue(p.isFinishing());
        answered(order, "Where are you moving?=Within the city", "What is your home type?=Few household items",
                "Which items do you want to move?=Bed @ Refrigerator", "When do you want to move?=5/1/2030",
                "Which quality of service do you want?=Basic", "Where should we drop your goods?=Baner",
                "Where should we pick up your goods?=Aundh");
    }

    /**
     * With both tanks ticked, overhead capacity and count come first, then underground capacity,
     * and the stored price is 799 + 1299 = 2098.
     */
    @Test
    public void waterTankPostsEachStepAndPricesBothTanks() throws Exception {
        WaterTank t = open("Watertank Cleaning", WaterTank.class);
        t.findViewById(R.id.getstarted).performClick();
        String order = order();
        refused(t, R.id.tanktype_next, R.id.tanktype_rel, "Please select atleast one option ");
        step(t, R.id.tanktype_next, R.id.overhead, R.id.underground);
        step(t, R.id.overcap_next, R.id.capans2);
        step(t, R.id.overheadnumbnext, R.id.overheadnumb_ans2);
        step(t, R.id.cap_undertank_next, R.id.cap_undertank_ans2);
        assertNotNull(started(Login.class));
        assertEquals(799 + 1299, price());
        answered(order, "Which tanks should we clean?=Underground tank@Overhead tank", "What is the overhead tank capacity?=1000L to 2000L",
                "How many 1000L-2000L overhead tanks do you have?=2", "What is the underground tank capacity?=5000L to 10000L");

        // Overhead priced, then unticked after going back: only the underground tank is named and charged.
        app.getSharedPreferences("order_id", 0).edit().clear().commit();
        t = open("Watertank Cleaning", WaterTank.class);
        t.findViewById(R.id.getstarted).performClick();
        String second = order();
        step(t, R.id.tanktype_next, R.id.overhead, R.id.underground);
        step(t, R.id.overcap_next, R.id.capans2);
        step(t, R.id.overheadnumbnext, R.id.overheadnumb_ans2);
        // Three back presses lead from the underground-capacity step past the count and
        // overhead-capacity steps to the tank-type step.
        for (int i = 0; i < 3; i++) t.findViewById(R.id.backarrow).performClick();
        ((CompoundButton) t.findViewById(R.id.overhead)).setChecked(false);
        step(t, R.id.tanktype_next);
        step(t, R.id.cap_undertank_next, R.id.cap_undertank_ans2);
        assertNotNull(started(Login.class));
        // With overhead unticked only 1299 is charged, and the earlier overhead answers stay
        // recorded before the new tank-type answer.
        assertEquals(1299, price());
        answered(second, "Which tanks should we clean?=Underground tank@Overhead tank", "What is the overhead tank capacity?=1000L to 2000L",
                "How many 1000L-2000L overhead tanks do you have?=2", "Which tanks should we clean?=Underground tank@",
                "What is the underground tank capacity?=5000L to 10000L");
    }

    /**
     * Overhead alone ends after the tank-count step, with 799 stored and no underground question.
     */
    @Test
    public void waterTankOverheadOnlyStoresItsPriceAndAsksForLogin() throws Exception {
        WaterTank t = open("Watertank Cleaning", WaterTank.class);
        t.findViewById(R.id.getstarted).performClick();
        step(t, R.id.tanktype_next, R.id.overhead);
        step(t, R.id.overcap_next, R.id.capans2);
        step(t, R.id.overheadnumbnext, R.id.overheadnumb_ans2);
        assertNotNull(started(Login.class));
        assertEquals(799, price());
    }

    /**
     * The Water Proofing answers are expected under the laptop order, as nothing clears the order
     * between the two screens; its empty details and location post as single spaces.
     */
    @Test
    public void laptopAndWaterproofingSendEveryTickedBox() throws Exception {
        LaptopServices lap = open("Laptop Repair", LaptopServices.class);
        lap.findViewById(R.id.getstarted).performClick();
        String order = order();
        // Ticked repair parts are joined with @, and the price is the flat 249.
        step(lap, R.id.nextlaptop, R.id.battery, R.id.screen);
        assertNotNull(started(Login.class));
        assertEquals(249, price());
        WaterProofing wp = open("Water Proofing & Grouting", WaterProofing.class);
        wp.findViewById(R.id.getstarted).performClick();
        step(wp, R.id.waterproofingtype_next, R.id.waterproofing_radio1, R.id.waterproofing_radio2);
        step(wp, R.id.nextmoredetail);
        step(wp, R.id.nextcurrentloc);
        assertNotNull(started(Login.class));
        answered(order, "What needs repair?=Battery@Screen", "What do you need?=Water proofing@Grouting",
                "Any more details for us?= ", "Where do you need the service?= ");
    }

    /**
     * Choosing Other and pressing next with an empty field sets an error on it; the Other answer
     * is still recorded, and back returns to the brand step.
     */
    @Test
    public void mobileRepairGoesFromBrandAndModelToIssuesAndSchedule() throws Exception {
        MobileRepair m = open("Mobile Repair", MobileRepair.class);
        m.findViewById(R.id.getstarted).performClick();
        String order = order();
        step(m, R.id.bnext, R.id.others);
        step(m, R.id.other_next);
        assertEquals("Please enter mobile brand and model", ((EditText) m.findViewById(R.id.other_e)).getError().toString());
        m.findViewById(R.id.backarrow).performClick();
        step(m, R.id.bnext, R.id.sam);
        step(m, R.id.snext, R.id.s7);
        refused(m, R.id.issuenext, R.id.mobile_affect, "Please Select Atleast One Option ");
        step(m, R.id.issuenext, R.id.battery, R.id.touch);
        assertNotNull(started(Login.class));
        assertEquals(249, price());
        assertTrue(m.isFinishing());
        // Ticked issues are joined with no separator, giving "BatteryTouch screen".
        answered(order, "Which brand is your phone?=Other", "Which brand is your phone?=Samsung", "Which Samsung model?=Galaxy S7",
                "What is the problem?=BatteryTouch screen");
    }

    /**
     * Signed in, so the flow ends at ServicesSchedule; the requirement step refuses empty text,
     * and the anything-else view is hidden once the last step is done.
     */
    @Test
    public void vastuRequiresTextAndPostsSevenAnswers() throws Exception {
        login();
        Vastsastra v = open("Vastu Shastra", Vastsastra.class);
        v.findViewById(R.id.getstarted).performClick();
        String order = order();
        step(v, R.id.proper_next, R.id.vastu_ans1);
        step(v, R.id.service_next, R.id.vastu_service_ans1, R.id.vastu_service_ans4);
        step(v, R.id.consultation_next_button, R.id.vastu_consultation_ans2);
        refused(v, R.id.req_next_button, R.id.vastu_req_detail, "Please Enter Text");
        type(v, R.id.req_vastu, "New flat");
        step(v, R.id.req_next_button);
        step(v, R.id.budget_next_button, R.id.vastu_budget_ans3);
        type(v, R.id.vastu_anythng_edit, "East facing");
        step(v, R.id.anything_nextdrop);
        type(v, R.id.ecurrentlocation, "Nashik");
        step(v, R.id.nextcurrentloc);
        assertNotNull(started(ServicesSchedule.class));
        assertEquals(249, price());
        assertFalse(shown(v, R.id.vastu_antthingelse_rel));
        // The two ticked services are likewise joined with no separator.
        answered(order, "What type of property is it?=Residential", "Which services do you need?=Vastu analysisRemedies",
                "How do you want the consultation?=At the office", "Describe your requirement=New flat", "What is your budget?=Premium",
                "Anything else we should know?=East facing", "Where do you need the service?=Nashik");
    }
}
