/*
 * Drives each service-booking screen from its ServicesHome tile through its steps using the
 * ServiceScreens helpers. Each test checks the panel shown after each Next or back, the toast for
 * an empty step, the price stored in preferences, which activity starts at the end, and the
 * question=answer pairs the backend holds under the order id. Screens opened after login() end in
 * ServicesSchedule; the others end in Login. Where a test goes back and taps Next again, the
 * expected answers repeat the pairs posted again, since answered() counts duplicates.
 */
package com.prisalia.xcelenciasmain.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The service-booking screens ACInstall … InteriorDesigner and the four added ones, run from ServicesHome. */
@RunWith(RobolectricTestRunner.class)
public class ServicesATest extends ServiceScreens {
    @Test
    public void visitingChargeScreensMakeOneOrderIdStoreThePriceAndAskToLogIn() throws Exception {
        // Each row pairs a tile label with the screen class that tile is expected to start.
        Object[][] screens = {{"Electrician", Electrician.class}, {"Carpenter", Carpenter.class},
                {"Honey Bee Removal", HoneyBee.class}, {"Housekeeping Services", HouseKeeping.class}, {"Modular Kitchen", ModularKitchen.class}};
        String first = null;
        for (Object[] s : screens) {
            Activity screen = open(s[0], (Class<? extends Activity>) s[1]);
            // The screen publishes the label of its tile in the static
            // ServiceConsonates.servicename.
            assertEquals(s[0], ServiceConsonates.servicename);
            screen.findViewById(R.id.getstarted).performClick();
            // No login() in this test, so Get started goes straight to Login and the screen
            // closes.
            assertNotNull(started(Login.class));
            assertTrue(screen.isFinishing());
            assertEquals(249, price());
            // The first screen's id is kept, and each later screen must reuse it while an id is
            // stored.
            if (first == null) first = order();
            assertEquals(first, order());
        }
        Activity again = open("Honey Bee Removal", HoneyBee.class);
        // The back arrow on the first panel finishes the screen.
        again.findViewById(R.id.backarrow).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void choiceDetailsAndLocationStepsPostEachAnswerThenSchedule() throws Exception {
        login();
        Dth dth = open("DTH/Mobile/Internet Connection", Dth.class);
        dth.findViewById(R.id.getstarted).performClick();
        // The order id is already stored once Get started is tapped, before any answer is given.
        String order = order();
        refused(dth, R.id.dth_next, R.id.service_mobile, "Please select atleast one option");
        step(dth, R.id.dth_next, R.id.internet);
        assertTrue(shown(dth, R.id.moredetail));
        dth.findViewById(R.id.backarrow).performClick();
        assertTrue(shown(dth, R.id.service_mobile));
        // Internet is still ticked, so Next passes again and posts its answer a second time, which
        // is why that pair is expected twice.
        dth.findViewById(R.id.dth_next).performClick();
        // No detail is typed; the expected answer for it is a single space.
        dth.findViewById(R.id.nextmoredetail).performClick();
        type(dth, R.id.ecurrentlocation, "Indiranagar");
        dth.findViewById(R.id.nextcurrentloc).performClick();
        // Logged in at the start, so the last step opens ServicesSchedule.
        assertNotNull(started(ServicesSchedule.class));
        assertEquals(249, price());
        answered(order, "Which connection do you need?=Internet", "Which connection do you need?=Internet",
                "Anything more we should know?= ", "Where do you need the connection?=Indiranagar");
    }

    @Test
    public void carCleaningPostsItsQuestionLabelNotTheNextCaption() throws Exception {
        CarCleaning car = open("Car Cleaning", CarCleaning.class);
        car.findViewById(R.id.getstarted).performClick();
        refused(car, R.id.cartype_next, R.id.carrlt, "Please select atleast one option");
        step(car, R.id.cartype_next, R.id.cartype3);
        assertNotNull(started(Login.class));
        // The price comes from the chosen car type, 549 for the option whose answer reads "SUV (Rs
        // 549)".
        assertEquals(549, price());
        answered(order(), "What type of car do you have?=SUV (Rs 549)");
    }

    @Test
    public void geyserPassesItsPromiseAndPricesTheService() throws Exception {
        login();
        GeyserService geyser = open("Geyser Repair", GeyserService.class);
        geyser.findViewById(R.id.getstarted).performClick();
        // The promise panel has no choice; its Next only moves on to the service choice.
        geyser.findViewById(R.id.promisenect).performClick();
        step(geyser, R.id.servicenext, R.id.installation);
        assertNotNull(started(ServicesSchedule.class));
        assertEquals(499, price());
        answered(order(), "What service do you need?=Installation (Rs 499)");
    }

    @Test
    public void packagePickersToggleTheTotalAndCheckOutWithIt() throws Exception {
        BathroomCleaning bath = open("Bathroom Deep Cleaning", BathroomCleaning.class);
        bath.findViewById(R.id.bathstarted).performClick();
        refused(bath, R.id.bath_checkout, R.id.bathroom_service, "Please select atleast one package");
        // Tapping 1, 2, then 1 again adds package 1, adds package 2 and removes package 1, so only
        // package 2 counts.
        bath.findViewById(R.id.buttonbath1).performClick();
        bath.findViewById(R.id.buttonbath2).performClick();
        bath.findViewById(R.id.buttonbath1).performClick();
        assertEquals("Add", ((TextView) bath.findViewById(R.id.buttonbath1)).getText().toString());
        // The total shows package 2 alone, Rs 1399.
        assertEquals("Rs .1399", ((TextView) bath.findViewById(R.id.bath_cost)).getText().toString());
        bath.findViewById(R.id.bath_checkout).performClick();
        // Not yet logged in, so checkout leads to Login; login() below applies only to the pest
        // screen opened after it.
        assertNotNull(started(Login.class));
        assertEquals(1399, price());

        login();
        PestControl pest = open("Pest Control", PestControl.class);
        pest.findViewById(R.id.getstarted).performClick();
        refused(pest, R.id.pest_checkout, R.id.pest_service, "Please select atleast one package");
        // Taps 1, 3, 1, 2 leave packages 3 and 2 chosen, and the total 2298 is 799 + 1499 from the
        // posted answer.
        pest.findViewById(R.id.buttonpest1).performClick();
        pest.findViewById(R.id.buttonpest3).performClick();
        pest.findViewById(R.id.buttonpest1).performClick();
        pest.findViewById(R.id.buttonpest2).performClick();
        assertEquals("Added", ((TextView) pest.findViewById(R.id.buttonpest2)).getText().toString());
        assertEquals("Rs .2298", ((TextView) pest.findViewById(R.id.pest_cost)).getText().toString());
        pest.findViewById(R.id.pest_checkout).performClick();
        assertNotNull(started(ServicesSchedule.class));
        assertEquals(2298, price());
        // Chosen packages are posted in one answer, each followed by "@".
        answered(order(), "Which packages do you need?=Cockroach control: Rs 799@Termite control: Rs 1499@");
    }

    @Test
    public void acInstallAsksTheSplitQuestionsAfterTheWindowUninstallPanel() throws Exception {
        login();
        ACInstall ac = open(R.id.rel1, ACInstall.class);
        ac.findViewById(R.id.getstarted).performClick();
        // This screen's empty-choice toast has its own spelling.
        refused(ac, R.id.next_type, R.id.ACType, "please select atleaste one option");
        // Both AC types are ticked, so the window steps come first and the split steps follow.
        step(ac, R.id.next_type, R.id.type_check_ans1, R.id.type_check_ans2);
        step(ac, R.id.next_window, R.id.check_window_install, R.id.check_window_uninstall);
        step(ac, R.id.nextwindowinstall, R.id.winstall_radio1);
        step(ac, R.id.nextwindowuninstall, R.id.wuninstall_radio2);
        // Once the window steps are done the split choice is shown.
        assertTrue(shown(ac, R.id.ACSplit));
        step(ac, R.id.next_split, R.id.check_split_install);
        step(ac, R.id.nextsplitinstall, R.id.sinstall_radio3);
        assertNotNull(started(ServicesSchedule.class));
        // 449 + 699 + 1099 = 2247, one price for each count chosen.
        assertEquals(449 + 699 + 1099, price());
        answered(order(), "Which type of AC do you have?=Window AC @ Split AC",
                "What do you need for your window AC?=Installation and Un-installation",
                "How many window ACs to install?=1 AC (Rs 449)", "How many window ACs to un-install?=2 ACs (Rs 699)",
                "What do you need for your split AC?=Installation", "How many split ACs to install?=3 ACs (Rs 1099)");

        // Un-install alone: back leads to the choices, not the install pages; the dropped window install costs nothing.
        ac = open(R.id.rel1, ACInstall.class);
        ac.findViewById(R.id.getstarted).performClick();
        step(ac, R.id.next_type, R.id.type_check_ans1, R.id.type_check_ans2);
        step(ac, R.id.next_window, R.id.check_window_install);
        step(ac, R.id.nextwindowinstall, R.id.winstall_radio1);
        // From the split choice, two backs return through the window install page to the window
        // choice panel.
        ac.findViewById(R.id.backarrow).performClick();
        ac.findViewById(R.id.backarrow).performClick();
        ((CompoundButton) ac.findViewById(R.id.check_window_install)).setChecked(false);
        step(ac, R.id.next_window, R.id.check_window_uninstall);
        // With only un-install ticked, back from the un-install page skips the install page.
        ac.findViewById(R.id.backarrow).performClick();
        assertTrue(shown(ac, R.id.ACWindow));
        step(ac, R.id.next_window);
        step(ac, R.id.nextwindowuninstall, R.id.wuninstall_radio2);
        ac.findViewById(R.id.backarrow).performClick();
        assertTrue(shown(ac, R.id.WindowUninstall));
        // The earlier choice is still checked, so Next passes without ticking it again.
        step(ac, R.id.nextwindowuninstall);
        step(ac, R.id.next_split, R.id.check_split_uninstall);
        ac.findViewById(R.id.backarrow).performClick();
        assertTrue(shown(ac, R.id.ACSplit));
        step(ac, R.id.next_split);
        step(ac, R.id.nextsplituninstall, R.id.suninstall_radio1);
        assertNotNull(started(ServicesSchedule.class));
        // 699 + 449 = 1148.
        assertEquals(699 + 449, price());
    }

    @Test
    public void acServiceSumsWetServicingAndRepair() throws Exception {
        ACService ac = open("AC Service & Repair", ACService.class);
        ac.findViewById(R.id.getstarted).performClick();
        step(ac, R.id.next_type, R.id.type_check_ans1);
        step(ac, R.id.next_window, R.id.check_window_wet, R.id.check_window_repair);
        step(ac, R.id.nextwindowwet, R.id.wwet_radio2);
        step(ac, R.id.nextwindowrepair, R.id.window_radio_repair);
        // No login in this test, so both runs end in Login.
        assertNotNull(started(Login.class));
        // 699 for two wet-serviced ACs plus the 249 inspection visit gives 948.
        assertEquals(699 + 249, price());
        answered(order(), "Which type of AC do you have?=Window AC", "What does your window AC need?=Wet servicing and Repair",
                "How many window ACs to service?=2 ACs (Rs 699)", "Window AC repair=Inspection visit (Rs 249)");

        // Repair alone: back leads to the choices, not the wet steps; the dropped window wet service costs nothing.
        ac = open("AC Service & Repair", ACService.class);
        ac.findViewById(R.id.getstarted).performClick();
        step(ac, R.id.next_type, R.id.type_check_ans1, R.id.type_check_ans2);
        step(ac, R.id.next_window, R.id.check_window_wet);
        step(ac, R.id.nextwindowwet, R.id.wwet_radio2);
        ac.findViewById(R.id.backarrow).performClick();
        ac.findViewById(R.id.backarrow).performClick();
        ((CompoundButton) ac.findViewById(R.id.check_window_wet)).setChecked(false);
        step(ac, R.id.next_window, R.id.check_window_repair);
        // Back from the repair page returns to the window choice, not to the wet servicing page.
        ac.findViewById(R.id.backarrow).performClick();
        assertTrue(shown(ac, R.id.ACWindow));
        step(ac, R.id.next_window);
        step(ac, R.id.nextwindowrepair, R.id.window_radio_repair);
        ac.findViewById(R.id.backarrow).performClick();
        assertTrue(shown(ac, R.id.WindowRepair));
        step(ac, R.id.nextwindowrepair);
        step(ac, R.id.next_split, R.id.check_split_repair);
        ac.findViewById(R.id.backarrow).performClick();
        assertTrue(shown(ac, R.id.ACSplit));
        step(ac, R.id.next_split);
        step(ac, R.id.nextsplitrepair, R.id.split_radio_repair);
        assertNotNull(started(Login.class));
        // Window and split repair each cost the 249 inspection visit, 498 in all.
        assertEquals(249 + 249, price());
    }

    @Test
    public void chimneyAndHobTogetherPostBothChoicesAndAddBothPrices() throws Exception {
        ChimneyHobService ch = open("Chimney & Hob Servicing", ChimneyHobService.class);
        ch.findViewById(R.id.getstarted).performClick();
        // Ticking both services posts "Chimney@Hob" and runs the chimney steps before the hob
        // steps.
        step(ch, R.id.ch_next, R.id.chimney1, R.id.chimney2);
        step(ch, R.id.chim_next, R.id.chi2);
        step(ch, R.id.hob_next, R.id.glass);
        step(ch, R.id.hobs_next, R.id.cleaning);
        assertNotNull(started(Login.class));
        // 1299 for the chimney plus 399 for the hob gives 1698.
        assertEquals(1299 + 399, price());
        answered(order(), "What do you need serviced?=Chimney@Hob", "What does your chimney need?=Deep cleaning with dismantling (Rs 1299)",
                "What type of hob do you have?=Glass top", "What does your hob need?=Cleaning (Rs 399)");

        // Chimney priced, then dropped after going back: only the hob is charged.
        ch = open("Chimney & Hob Servicing", ChimneyHobService.class);
        ch.findViewById(R.id.getstarted).performClick();
        step(ch, R.id.ch_next, R.id.chimney1, R.id.chimney2);
        step(ch, R.id.chim_next, R.id.chi2);
        // Back from the hob type panel returns to the service choice, where the chimney is
        // unticked.
        ch.findViewById(R.id.backarrow).performClick();
        ((CompoundButton) ch.findViewById(R.id.chimney1)).setChecked(false);
        step(ch, R.id.ch_next);
        step(ch, R.id.hob_next, R.id.glass);
        step(ch, R.id.hobs_next, R.id.cleaning);
        assertNotNull(started(Login.class));
        // Only the hob's 399 remains of the 1698 the first run charged.
        assertEquals(399, price());
    }

    @Test
    public void chimneyOnlyStoresTheChimneyPrice() throws Exception {
        // A stale price of 5000 is stored first; the expected 349 shows the screen replaces it
        // rather than keeping or adding to it.
        app.getSharedPreferences("price", 0).edit().putInt("price", 5000).commit();
        ChimneyHobService ch = open("Chimney & Hob Servicing", ChimneyHobService.class);
        ch.findViewById(R.id.getstarted).performClick();
        step(ch, R.id.ch_next, R.id.chimney1);
        step(ch, R.id.chim_next, R.id.chi4);
        assertNotNull(started(Login.class));
        assertEquals(349, price());
        // With the chimney alone the answer still ends in "@".
        answered(order(), "What do you need serviced?=Chimney@", "What does your chimney need?=Motor check (Rs 349)");
    }

    @Test
    public void interiorCommercialStepsPostTheirOwnQuestions() throws Exception {
        login();
        InteriorDesigner in = open("Interior Design", InteriorDesigner.class);
        in.findViewById(R.id.getstarted).performClick();
        step(in, R.id.proper_next, R.id.space_ans2);
        // Each row holds the commercial choice, that branch's Next, an answer, a panel that must
        // stay hidden after back, and the panel back must show.
        int[][] ways = {{R.id.comm_ans4, R.id.commercial_next_life, R.id.comm_lifestl_ans1, R.id.lfppl_rel, R.id.commertial_lifestl_property},
                {R.id.comm_ans5, R.id.commercial_next_edu, R.id.comm_edctnl_ans2, R.id.cls_rel, R.id.commertial_edctnl_property}};
        for (int[] w : ways) {
            step(in, R.id.commercial_next, w[0]);
            step(in, w[1], w[2]);
            in.findViewById(R.id.backarrow).performClick();
            // Back from the next panel returns to the branch's own question and not to the panel
            // in w[3].
            assertTrue(shown(in, w[4]) && !shown(in, w[3]));
            // A second back returns to the commercial choice, so the next branch can be tried;
            // each branch's answers stay posted.
            in.findViewById(R.id.backarrow).performClick();
        }
        step(in, R.id.commercial_next, R.id.comm_ans1);
        step(in, R.id.commercial_next_ofc, R.id.comm_offc_ans2);
        step(in, R.id.commercial_medical_next, R.id.comm_medicall_ans3);
        in.findViewById(R.id.backarrow).performClick();
        // Back from the area panel returns to the office branch's question panel, not to the
        // retail one.
        assertTrue(shown(in, R.id.commertial_medical_property) && !shown(in, R.id.commertial_retail_property));
        // Tapping Next again posts the area a second time, hence the repeated area pair.
        step(in, R.id.commercial_medical_next);
        step(in, R.id.intdn_next, R.id.intdn_ans1);
        step(in, R.id.budgetrell_next_life, R.id.budget_ans2);
        type(in, R.id.edit_edit, "Open plan");
        step(in, R.id.edit_nextdrop);
        type(in, R.id.ecurrentlocation, "MG Road");
        step(in, R.id.nextcurrentloc);
        assertNotNull(started(ServicesSchedule.class));
        assertEquals(249, price());
        answered(order(), "What kind of space is it?=Commercial", "What kind of commercial space?=Lifestyle",
                "What kind of place?=Gym", "What kind of commercial space?=Education", "What kind of institution?=School",
                "What kind of commercial space?=Office", "What is the office size?=10-25 seats",
                "What is the area?=1000-1500 sq ft", "What is the area?=1000-1500 sq ft",
                "What kind of interior design?=Complete design", "What is your budget?=Rs 2-5 lakh",
                "Anything more we should know?=Open plan", "Where is the property?=MG Road");
    }

    @Test
    public void interiorResidentialRoutesByTheChosenRooms() throws Exception {
        InteriorDesigner in = open("Interior Design", InteriorDesigner.class);
        in.findViewById(R.id.getstarted).performClick();
        step(in, R.id.proper_next, R.id.space_ans1);
        step(in, R.id.house_next, R.id.house_ans2);
        // The label text of the chosen option is read so the expected answer matches it exactly.
        String area = ((TextView) in.findViewById(R.id.bhk2_ans1)).getText().toString();
        step(in, R.id.bhk2_next, R.id.bhk2_ans1);
        step(in, R.id.resd_next_800, R.id.resd_ans1_800);
        step(in, R.id.rooms_next, R.id.rooms_txt3);
        in.findViewById(R.id.backarrow).performClick();
        // Back from the kitchen step returns to the room choice and hides the kitchen panel.
        assertTrue(shown(in, R.id.rooms_prepare) && !shown(in, R.id.kitchen));
        ((CompoundButton) in.findViewById(R.id.rooms_txt3)).setChecked(false);
        // Choosing again posts a second rooms answer, listed after the kitchen one.
        step(in, R.id.rooms_next, R.id.rooms_txt1, R.id.rooms_txt2, R.id.rooms_txt5);
        assertTrue(shown(in, R.id.bedroom_property));
        assertTrue(shown(in, R.id.designer_bedroom_ans3));
        step(in, R.id.designer_bedroom_next, R.id.designer_bedroom_ans3);
        assertTrue(shown(in, R.id.bedroom_scopeproperty));
        step(in, R.id.bedroom_scopeans1next, R.id.bedroom_scopeans2);
        assertTrue(shown(in, R.id.livigroom_property));
        step(in, R.id.livingroom_next, R.id.livigroom_ans1);
        step(in, R.id.modularservice_next, R.id.pre_txt1, R.id.pre_txt4);
        step(in, R.id.existing_next, R.id.existing_ans2);
        step(in, R.id.budgetrell_next_life, R.id.budget_ans1);
        // Details and location are left empty; the expected answers are "" and " " respectively.
        step(in, R.id.edit_nextdrop);
        step(in, R.id.nextcurrentloc);
        assertNotNull(started(Login.class));
        assertEquals(249, price());
        answered(order(), "What kind of space is it?=Residential", "What type of house?=3 BHK", "What is the carpet area?=" + area,
                "What do you need the designer for?=Complete interior design", "Which rooms?=Kitchen@",
                "Which rooms?=Living room@Bedroom(s)@Other@", "How many bedrooms?=3",
                "What should be done in the bedrooms?=Wardrobes only", "What should be done in the living room?=Complete design",
                "Which other rooms?=Balcony@Garden@",
                "Is it a new or an existing property?=Existing property", "What is your budget?=Up to Rs 2 lakh",
                "Anything more we should know?=", "Where is the property?= ");
    }

    @Test
    public void constructionWalksTheNewHousePathAndNeedsARequirementText() throws Exception {
        Construction c = open("Construction & Renovation", Construction.class);
        c.findViewById(R.id.getstarted).performClick();
        refused(c, R.id.nextconstructiontype, R.id.constructiontype, "Please select atleast one option");
        step(c, R.id.nextconstructiontype, R.id.newconstruction);
        step(c, R.id.promisenect);
        step(c, R.id.nextconstructionspace, R.id.household);
        step(c, R.id.nexttype, R.id.type_radio1);
        step(c, R.id.nexthousespace, R.id.bhk3);
        step(c, R.id.nextlayout, R.id.layout_radio1);
        step(c, R.id.nextfloor, R.id.floor_radio2);
        step(c, R.id.nextcarpet, R.id.carpet_radio4);
        step(c, R.id.nextbudget, R.id.budget_radio3);
        step(c, R.id.nextscale, R.id.scale_radio1);
        type(c, R.id.erequirement, "Two floors");
        step(c, R.id.nextrequirement);
        // "Two floors" is 10 characters, under the 30 required, so the step stays and sets this
        // error.
        assertEquals("Please enter atleast 30 Characters", ((EditText) c.findViewById(R.id.erequirement)).getError().toString());
        // This text has 44 characters, enough to pass.
        type(c, R.id.erequirement, "Two floors with a terrace garden and parking");
        step(c, R.id.nextrequirement);
        step(c, R.id.nextcurrentloc);
        assertNotNull(started(Login.class));
        assertEquals(249, price());
        answered(order(), "What do you need?=New construction", "Kind of space you need to get Constructed =Household",
                "What type of construction?=House", "How big is the house?=3 BHK", "Do you have a layout plan?=Yes, approved",
                "How many floors?=G+1", "What is the carpet area?=1000-1250 sq ft", "What is your budget?=Rs 10-25 lakh",
                "When do you want to start?=Immediately",
                "Describe your requirement (at least 30 characters)=Two floors with a terrace garden and parking");

        // Clearing the stored id keeps the renovation run from being checked against the id that
        // already holds the new-construction answers.
        app.getSharedPreferences("order_id", 0).edit().clear().commit();
        c = open("Construction & Renovation", Construction.class);
        c.findViewById(R.id.getstarted).performClick();
        step(c, R.id.nextconstructiontype, R.id.renovation);
        step(c, R.id.promisenect);
        step(c, R.id.nextconstructionspace, R.id.household);
        step(c, R.id.nexthousespace, R.id.bhk2);
        step(c, R.id.next_rarea, R.id.rarea_check1, R.id.rarea_check3);
        // Only four steps are walked here; each answer is on the backend as soon as its Next is
        // tapped.
        answered(order(), "What do you need?=Renovation", "Kind of space you need to get Renovated =Household",
                "How big is the house?=2 BHK", "Which areas need renovation?=Kitchen@Bedroom@");
    }

    @Test
    public void cctvPurchaseShowsPricingAndRecordsInterest() throws Exception {
        login();
        CCTVInstall cctv = open("CCTV Installation & Repair", CCTVInstall.class);
        cctv.findViewById(R.id.getstarted).performClick();
        step(cctv, R.id.cctv_next, R.id.cctv_service1);
        step(cctv, R.id.cameraser_next, R.id.camera_service2);
        step(cctv, R.id.camerap_next, R.id.camera_purchase4);
        step(cctv, R.id.camerabrand_next, R.id.camera_brand3);
        // After a brand is chosen for a purchase, the pricing panel is shown before the remaining
        // questions.
        assertTrue(shown(cctv, R.id.pricing));
        step(cctv, R.id.pricing_next);
        // Nothing is typed, and no answer is expected for this step.
        step(cctv, R.id.anything_next);
        step(cctv, R.id.soon_install_next, R.id.soon_install2);
        step(cctv, R.id.interest_next, R.id.check_ans1);
        assertNotNull(started(ServicesSchedule.class));
        assertEquals(249, price());
        answered(order(), "What service do you need?=Purchase and installation", "What kind of cameras?=Outdoor",
                "How many Cameras would you like to purchase and install?=4",
                "What type of Camera brand would you like to purchase and install? =Best In Class ( Ex. Sony,Samsung etc ) (Rs. 13,800 - 1,04,800 )",
                "How soon do you need it?=Within a week", "Would you like a call from our expert?=yes");
    }

    @Test
    public void falseCeilingSpaceStepAnswersATapOnItsPanel() throws Exception {
        FalseCeiling fc = open(R.id.homerel1, FalseCeiling.class);
        fc.findViewById(R.id.getstarted).performClick();
        ((CompoundButton) fc.findViewById(R.id.rresidential)).setChecked(true);
        // This step has no Next; tapping the panel itself records the choice and moves on, so each
        // tap posts one answer.
        assertTrue(fc.findViewById(R.id.ceilingspace).performClick());
        fc.findViewById(R.id.backarrow).performClick();
        ((CompoundButton) fc.findViewById(R.id.rcorporate)).setChecked(true);
        assertTrue(fc.findViewById(R.id.ceilingspace).performClick());
        step(fc, R.id.nextcorporate, R.id.L500);
        fc.findViewById(R.id.backarrow).performClick();
        // Back from the corporate area page returns to the corporate panel, not to the residential
        // one.
        assertTrue(shown(fc, R.id.corporatespace) && !shown(fc, R.id.residental));
        fc.findViewById(R.id.backarrow).performClick();
        ((CompoundButton) fc.findViewById(R.id.rresidential)).setChecked(true);
        assertTrue(fc.findViewById(R.id.ceilingspace).performClick());
        // The rooms are joined by "@" with no trailing separator.
        step(fc, R.id.nextresidental, R.id.Kitchen, R.id.Bedroom);
        step(fc, R.id.nextcost, R.id.Premium);
        step(fc, R.id.nextmoredetail);
        assertNotNull(started(Login.class));
        assertEquals(249, price());
        answered(order(), "Where do you need the false ceiling?=Residential", "Where do you need the false ceiling?=Corporate",
                "What is the area?=Less than 500 sq ft", "Where do you need the false ceiling?=Residential",
                "Which rooms?=Kitchen@Bedroom", "Which finish do you prefer?=Premium", "Anything more we should know?=");
    }

    @Test
    public void housePainterJoinsTheWorkAreas() throws Exception {
        HousePainter hp = open("House Paint", HousePainter.class);
        hp.findViewById(R.id.getstarted).performClick();
        step(hp, R.id.paint_property_next, R.id.paint_res);
        step(hp, R.id.paint_size_next, R.id.size2);
        step(hp, R.id.carpet_next, R.id.area1000);
        // The work areas are joined as "Interiors@Exteriors", with no trailing "@".
        step(hp, R.id.work_next, R.id.interiors, R.id.exteriors);
        step(hp, R.id.nextmoredetail);
        assertNotNull(started(Login.class));
        assertEquals(249, price());
        answered(order(), "What type of property?=Residential", "What is the size of the property?=2 BHK",
                "What is the carpet area?=500-1000 sq ft", "Where should we paint?=Interiors@Exteriors", "Anything more we should know?=");
    }

    @Test
    public void architectWalksSixStepsToScheduling() throws Exception {
        login();
        // The Architect tile is found by view id rather than by label.
        Architect ar = open(R.id.rel3, Architect.class);
        ar.findViewById(R.id.getstarted).performClick();
        step(ar, R.id.type_btn, R.id.commercial);
        step(ar, R.id.scope_next, R.id.addition);
        step(ar, R.id.require_btn, R.id.plans);
        step(ar, R.id.size_btn, R.id.E2000);
        step(ar, R.id.nextdrop);
        type(ar, R.id.ecurrentlocation, "Jayanagar");
        step(ar, R.id.nextcurrentloc);
        assertNotNull(started(ServicesSchedule.class));
        assertEquals(249, price());
        // The screen finishes once it has started ServicesSchedule.
        assertTrue(ar.isFinishing());
        answered(order(), "What type of project is it?=Commercial", "What is the scope of work?=Addition to a building",
                "What do you require?=Plans and drawings", "What is the size of the property?=1500-2000 sq ft",
                "Anything else the architect should know?=", "Where is the property?=Jayanagar");
    }
}
