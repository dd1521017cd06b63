/*
 * Drives the maid and driver booking screens under Robolectric, tapping each screen as a user
 * would and then checking what the backend stored by querying it through ClassifiedJSONParser's
 * static fields and methods. Every test starts TestBackend and seeds the login, mobile and address
 * preferences in setUp. The helpers next, fill and order chain screens by taking the intent each
 * activity started and building the next activity from it, so a booking runs home, question
 * screens, address screen, thanks screen. The order id is read from the "morder_id" preference
 * before the address screen submits, and is expected to be gone afterwards. Lookups by that id
 * poll with TestBackend.waitFor, and several tests write static fields of MaidConstants,
 * DriverConstants and ClassifiedJSONParser directly before the screens read them.
 */
package com.prisalia.xcelenciasmain.Maid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.prisalia.xcelenciasmain.Classifieds.Adapter.ClassifiedJSONParser;
import com.prisalia.xcelenciasmain.Logout;
import com.prisalia.xcelenciasmain.MainServices;
import com.prisalia.xcelenciasmain.Maid.driver.DriverConstants;
import com.prisalia.xcelenciasmain.Maid.driver.DriverGenderActivity;
import com.prisalia.xcelenciasmain.Maid.driver.HoursDriver;
import com.prisalia.xcelenciasmain.Maid.driver.LongperiodDriver;
import com.prisalia.xcelenciasmain.Maid.driver.TimeDriverActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The maid and driver jobs from the maid home, as a user runs them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MaidTest {
    /**
     * Taken from the nanosecond clock, so each test gets its own email and mobile and the
     * backend's lists for that mobile hold only this test's bookings.
     */
    private final String id = String.valueOf(System.nanoTime());
    /**
     * Keeps the last nine characters of id and prefixes "8", giving ten digits; for example id
     * "123456789012345" gives "8789012345".
     */
    private final String mobile = "8" + id.substring(id.length() - 9);

    /**
     * Runs before each test. The preferences are written with commit, which is synchronous, so
     * screens built afterwards already see them.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        prefs("login").edit().putString("email", id + "@maid.example").commit();
        prefs("mobile").edit().putString("mobile", mobile).commit();
        // These are the values the address screen shows and the booking's "Service Area" is
        // checked against; the no-known-place test clears this file to cover the empty case.
        prefs("address").edit().putString("serviceArea", "Indiranagar").putString("latitude", "12.97")
                .putString("longitude", "77.64").commit();
    }

    /**
     * Opens the named file on the Robolectric application in MODE_PRIVATE, which is the same file
     * the screens under test read by that name.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The next screen `from` started, of type `type`, set up with that intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric's shadow queues every intent the activity started. Intents for other types
        // are consumed and dropped until one for type turns up.
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && !intent.getComponent().getClassName().equals(type.getName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        // A null from the queue means no matching intent was left, which fails here with the
        // missing type's name.
        assertNotNull("no " + type.getSimpleName() + " started", intent);
        // setup() takes the new activity through create, start and resume with the captured
        // intent, so its extras arrive as they would on a device.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks item 1 of a Spinner or turns on a radio/switch, for each id (types an address on its screen), then taps `tap`. */
    private static void fill(Activity a, int tap, int... choose) {
        // The address screen needs a house number and a landmark; the details screen is later
        // expected to show them joined as "12, Park".
        if (a instanceof AddressActivity) {
            ((EditText) a.findViewById(R.id.input_house_no)).setText("12");
            ((EditText) a.findViewById(R.id.input_landmark)).setText("Park");
        }
        // Any id that is not a Spinner is cast to CompoundButton, so each id must name a spinner,
        // radio button, checkbox or switch, or the cast throws. setSelection(1) needs a spinner
        // with at least two entries.
        for (int c : choose) {
            View v = a.findViewById(c);
            if (v instanceof Spinner) ((Spinner) v).setSelection(1);
            else ((CompoundButton) v).setChecked(true);
        }
        // The tap comes last, so the screen's click handler sees every choice already set.
        a.findViewById(tap).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds a fresh maid home with no intent, run through to resumed.
     */
    private static MaidMainActivity home() {
        return Robolectric.buildActivity(MaidMainActivity.class).setup().get();
    }

    /** From the address screen to the thank-you screen; answers the order id posted. */
    private static String order(Activity from) {
        AddressActivity address = next(from, AddressActivity.class);
        assertEquals("Indiranagar", text(address, R.id.myadd)); // the area the order will use
        // Read before the submit, because the address screen's submit removes this preference, as
        // the check two lines below confirms.
        String order = prefs("morder_id").getString("order", null);
        fill(address, R.id.next);
        next(address, ThanksActivity.class);
        assertNull(prefs("morder_id").getString("order", null));
        // Returns the id as it stood before the submit, or null if none was stored.
        return order;
    }

    /** Books a maid service from its tile through the common forms and its own second form. */
    private static String book(int tile, Class<? extends Activity> second, int nextId, int... choose) {
        // Each step builds the next screen from the intent its predecessor started, so a wrong
        // branch anywhere fails in next() with the name of the screen that never opened.
        MaidMainActivity home = home();
        home.findViewById(tile).performClick();
        MaidRequirmentActivitySample urgency = next(home, MaidRequirmentActivitySample.class);
        fill(urgency, R.id.nextbutton, R.id.radiobutton1);
        MaidHoursActivity hours = next(urgency, MaidHoursActivity.class);
        fill(hours, R.id.nextformone, R.id.check_ans12);
        MaidFormOneActivity one = next(hours, MaidFormOneActivity.class);
        fill(one, R.id.nextformsec, R.id.spinner1, R.id.spinner2, R.id.spinner3, R.id.spinner4);
        Activity form = next(one, second);
        // Only the service's own second form takes the caller's choices; every other screen gets
        // fixed ones.
        fill(form, nextId, choose);
        MaidThirdActivity third = next(form, MaidThirdActivity.class);
        fill(third, R.id.nextformLoginpage, R.id.spinner1, R.id.spinner2, R.id.spinner3);
        return order(third);
    }

    /** The booking `order` as my-bookings lists it for this mobile (module "maids" or "drivers"). */
    private JSONObject listed(String module, String order) throws Exception {
        // A one-element array lets the lambda hand back the matching row, since a local captured
        // by a lambda must be effectively final.
        JSONObject[] row = new JSONObject[1];
        TestBackend.waitFor(() -> {
            // The parser reads its inputs from static fields, so they are set again on every
            // attempt in case other code changed them between polls.
            ClassifiedJSONParser.mobile = mobile;
            ClassifiedJSONParser.maidcount = ClassifiedJSONParser.drivercount = 1;
            JSONObject list = module.equals("maids") ? ClassifiedJSONParser.maidsmyproject() : ClassifiedJSONParser.driversmyproject();
            if (list == null) return false; // the parser's shared response raced a paging task: ask again
            JSONArray rows = list.getJSONArray("projects");
            // If the same orderid appears twice, the last match wins; any match ends the wait.
            for (int i = 0; i < rows.length(); i++)
                if (rows.getJSONObject(i).getString("orderid").equals(order)) row[0] = rows.getJSONObject(i);
            return row[0] != null;
        });
        // Holds the row found on the attempt where the lambda returned true.
        return row[0];
    }

    /** Waits until the answer `ans` to `qst` is stored under `order`. */
    private static void answered(String order, String qst, String ans) throws Exception {
        TestBackend.waitFor(() -> {
            // The parser fetches the details of whichever order this static names; driver orders
            // go through the same call, as the driver test shows.
            ClassifiedJSONParser.maidsorderid = order;
            JSONObject details = ClassifiedJSONParser.maidssmyprojectdescription();
            if (details == null) return false;
            JSONArray qs = details.getJSONArray("questions");
            for (int i = 0; i < qs.length(); i++)
                if (qs.getJSONObject(i).getString("qst").equals(qst) && qs.getJSONObject(i).getString("ans").equals(ans)) return true;
            return false;
        });
    }

    @Test
    public void maidTileOpensTheMaidHomeWithTheServiceAreaAndAPlacePickChangesIt() {
        MainServices main = Robolectric.buildActivity(MainServices.class).setup().get();
        // serrlt3 is the services tile that leads to the maid home.
        main.findViewById(R.id.serrlt3).performClick();
        MaidMainActivity home = next(main, MaidMainActivity.class);
        // The home shows the serviceArea saved in setUp.
        assertEquals("Indiranagar", text(home, R.id.currentlocation));

        home.findViewById(R.id.change_location).performClick();
        // The change-location tap starts a picker for a result, which the test answers itself with
        // the place extras.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        Intent place = new Intent().putExtra("place_name", "Koramangala").putExtra("place_address", "5th Block")
                .putExtra("place_phone", "5550100");
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, place);
        // The three extras are shown as "name,\naddress\nphone", so "Koramangala", "5th Block" and
        // "5550100" give the text checked.
        assertEquals("Koramangala,\n5th Block\n5550100", text(home, R.id.currentlocation));
    }

    @Test
    public void maidHomeOpensPartnerRegistrationBookingsAndLogout() {
        MaidMainActivity home = home();
        home.findViewById(R.id.relativepartner).performClick();
        assertEquals(PartnerRegisterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        ((BottomNavigationViewEx) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_schedules);
        assertEquals(MyBookings.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        ((BottomNavigationViewEx) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_queries);
        // The queries item opens a dialog, so its call card is found through the latest dialog
        // rather than the activity.
        View call = ShadowDialog.getLatestDialog().findViewById(R.id.callcard);
        call.performClick(); // no call without the permission: it is asked for
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records a permission request as a started activity with this action; it must
        // be consumed so the next check sees the call intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        // Once the permission is granted, the same tap starts ACTION_CALL directly.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        call.performClick();
        assertEquals(Intent.ACTION_CALL, shadowOf(home).getNextStartedActivity().getAction());
        home.findViewById(R.id.logout).performClick();
        assertEquals(Logout.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Logout both starts the Logout screen and finishes the home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void cleaningIsBookedAndItsOrderIdRetired() throws Exception {
        // rel1 is the cleaning tile, and check_ans1 is the one choice its second form needs.
        String order = book(R.id.rel1, MaidSecActivity.class, R.id.nextthirdform, R.id.check_ans1);
        JSONObject row = listed("maids", order);
        assertEquals("Cleaning", row.getString("name"));
        // The area comes from the serviceArea preference written in setUp.
        assertEquals("Indiranagar", row.getString("Service Area"));
    }

    @Test
    public void cookingIsBookedWithTheSwitchesOnAtTheFirstNext() throws Exception {
        // Both switches are on before next is first tapped, and the stored answers checked below
        // are the texts for those switches.
        String order = book(R.id.rel2, CookingSecFormActivity.class, R.id.nextthirdform, R.id.cook_veg_switch1, R.id.cook_breakfast_switch1);
        assertEquals("Cooking", listed("maids", order).getString("name"));
        answered(order, "Food type", "Veg");
        answered(order, "Meals", "Breakfast");
    }

    @Test
    public void babySittingIsBooked() throws Exception {
        // Baby sitting's second form submits through nextformLoginpage, unlike cleaning and
        // cooking, which use nextthirdform.
        String order = book(R.id.rel3, BabySec.class, R.id.nextformLoginpage, R.id.spinner3, R.id.radiobutton1, R.id.feeding);
        assertEquals("Baby Sitting", listed("maids", order).getString("name"));
    }

    @Test
    public void elderlyCareIsBooked() throws Exception {
        String order = book(R.id.rel4, EldercareSecForm.class, R.id.nextformLoginpage, R.id.spinner3, R.id.spinner_bed_ridden,
                R.id.radiobutton1, R.id.walk);
        assertEquals("Elderly Care", listed("maids", order).getString("name"));
    }

    /** Books a driver from the driver tile through the driver screens; answers the order id posted. */
    private static String bookDriver() {
        MaidMainActivity home = home();
        home.findViewById(R.id.rel5).performClick();
        DriverGenderActivity gender = next(home, DriverGenderActivity.class);
        // The driver flow's order id is already stored at the gender screen, and it must be the
        // same id the address screen later consumes.
        String order = prefs("morder_id").getString("order", null);
        fill(gender, R.id.nextgender, R.id.radiobutton1);
        TimeDriverActivity period = next(gender, TimeDriverActivity.class);
        fill(period, R.id.nexttimeperiod, R.id.shortpd);
        HoursDriver hours = next(period, HoursDriver.class);
        // The short-period choice carries into HoursDriver's toolbar title.
        assertEquals("Short period", ((Toolbar) hours.findViewById(R.id.toolbar)).getTitle().toString());
        fill(hours, R.id.nextformone, R.id.check_ans13);
        LongperiodDriver prefs = next(hours, LongperiodDriver.class);
        fill(prefs, R.id.nextformLoginpage, R.id.spinner1, R.id.spinner3);
        assertEquals(order, order(prefs));
        return order;
    }

    @Test
    public void driverIsBookedFromTheDriverTile() throws Exception {
        String order = bookDriver();
        // Driver bookings are listed under the drivers module with the name "driver".
        assertEquals("driver", listed("drivers", order).getString("name"));
        answered(order, "Preferred gender of the driver", "Male");
        answered(order, "How many hours a day do you need?", "4 hours");
    }

    @Test
    public void aMaidTileAfterTheDriverTileStaysInTheMaidFlow() {
        MaidMainActivity home = home();
        // The driver flow is opened first. A maid tile tapped afterwards must still lead to the
        // maid urgency and hours screens, so the driver choice must not stay in shared state.
        home.findViewById(R.id.rel5).performClick();
        next(home, DriverGenderActivity.class);
        home.findViewById(R.id.rel1).performClick();
        MaidRequirmentActivitySample urgency = next(home, MaidRequirmentActivitySample.class);
        fill(urgency, R.id.nextbutton, R.id.radiobutton1);
        next(urgency, MaidHoursActivity.class);
    }

    /** Opens my bookings on one card, scrolls to the end (page 2 is empty), then the booking's details, and cancels it. */
    private void viewAndCancel(String module, int card, int list, int otherList) throws Exception {
        // Maid cancellations use a cooking booking with the lunch switch; driver cancellations use
        // a full driver booking.
        String order = module.equals("maids")
                ? book(R.id.rel2, CookingSecFormActivity.class, R.id.nextthirdform, R.id.cook_veg_switch1, R.id.cook_lunch_switch2)
                : bookDriver();
        // Waits until the booking is listed, so the page fetched below is known to contain it.
        // Because the mobile is unique per test, that page holds exactly this one row.
        listed(module, order);

        List<Runnable> held = new ArrayList<>();
        // Background fetches are collected in held instead of running, so the test decides when
        // each one executes.
        ShadowPausedAsyncTask.overrideExecutor(held::add); // fetches wait until the test runs them
        MyBookings bookings = Robolectric.buildActivity(MyBookings.class).setup().get();
        bookings.findViewById(card).performClick();
        RecyclerView rows = bookings.findViewById(list);
        held.remove(0).run(); // the page is read off the main thread; the rows reach the list on it
        // The first fetch has run but its rows are delivered on the main looper, which has not
        // been idled yet, so the list is still empty.
        assertEquals(0, rows.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle(); // laid out, the last row on screen asks for page 2 (empty)
        bookings.onScrollChange(rows, 0, 0, 0, 0); // a further event while page 2 loads fetches nothing
        // Exactly one task is waiting, the page-2 fetch, which shows the extra scroll event queued
        // nothing more.
        assertEquals(1, held.size());
        held.remove(0).run();
        // Idles the main looper in 20 ms steps until row 0 is bound to a view holder.
        TestBackend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rows.findViewHolderForAdapterPosition(0) != null;
        });
        // Only the tapped card's list is loaded; the other module's list never gets an adapter.
        assertNull(((RecyclerView) bookings.findViewById(otherList)).getAdapter());
        assertEquals(1, rows.getAdapter().getItemCount());
        // From here on, fetches run inline, so the details screen loads without manual steps.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_details).performClick();

        MyBookingsDescription details = next(bookings, MyBookingsDescription.class);
        assertEquals("Order : " + order, text(details, R.id.orderid));
        // "12, Park" is built from the house number and landmark that fill typed on the address
        // screen.
        TestBackend.waitFor(() -> text(details, R.id.address).equals("12, Park"));
        details.findViewById(R.id.cancel).performClick();
        TestBackend.waitFor(() -> text(details, R.id.status).equals("Cancelled"));
        // The cancel must reach the backend as well as the screen, so the listed row's status is
        // checked too.
        assertEquals("Cancelled", listed(module, order).getString("status"));
    }

    @Test
    public void myBookingsListsMaidBookingsAndCancelsOne() throws Exception {
        // Card 1 loads the maid list; the driver list must stay unloaded.
        viewAndCancel("maids", R.id.card1, R.id.recycler_view, R.id.driver_recycler_view);
    }

    @Test
    public void myBookingsListsDriverBookingsInTheDriverListAndCancelsOne() throws Exception {
        // Card 2 loads the driver list; the maid list must stay unloaded.
        viewAndCancel("drivers", R.id.card2, R.id.driver_recycler_view, R.id.recycler_view);
    }

    /** The "question=answer" pairs stored for `order`, once at least `count` have arrived. */
    private static List<String> stored(String order, int count) throws Exception {
        List<String> got = new ArrayList<>();
        TestBackend.waitFor(() -> {
            // Cleared on every attempt, so answers from an earlier poll are not counted twice.
            got.clear();
            ClassifiedJSONParser.maidsorderid = order;
            JSONObject details = ClassifiedJSONParser.maidssmyprojectdescription();
            // Missing details count as no answers yet rather than failing the wait.
            JSONArray qs = details == null ? new JSONArray() : details.getJSONArray("questions");
            for (int i = 0; i < qs.length(); i++) got.add(qs.getJSONObject(i).getString("qst") + "=" + qs.getJSONObject(i).getString("ans"));
            // Waits for at least count answers; callers check the exact number themselves.
            return got.size() >= count;
        });
        return got;
    }

    /** Question screens: screen, next, posts of a valid tap, a switch put on for the last choice (or 0), choices. */
    private static final Object[][] FORMS = {
            {LongperiodDriver.class, R.id.nextformLoginpage, 3, 0, new int[]{R.id.spinner1, R.id.spinner3}},
            {MaidRequirmentActivitySample.class, R.id.nextbutton, 2, 0, new int[]{R.id.radiobutton1}},
            {MaidHoursActivity.class, R.id.nextformone, 1, 0, new int[]{R.id.check_ans12}},
            {MaidFormOneActivity.class, R.id.nextformsec, 3, 0, new int[]{R.id.spinner1, R.id.spinner2, R.id.spinner3, R.id.spinner4}},
            {MaidThirdActivity.class, R.id.nextformLoginpage, 4, 0, new int[]{R.id.spinner1, R.id.spinner2, R.id.spinner3}},
            {MaidSecActivity.class, R.id.nextthirdform, 2, R.id.check_ans2, new int[]{R.id.check_ans1}},
            {CookingSecFormActivity.class, R.id.nextthirdform, 3, R.id.cook_nonveg_switch2, new int[]{R.id.cook_breakfast_switch1, R.id.cook_veg_switch1}},
            {BabySec.class, R.id.nextformLoginpage, 4, R.id.walk, new int[]{R.id.spinner3, R.id.radiobutton1, R.id.feeding}},
            {EldercareSecForm.class, R.id.nextformLoginpage, 5, R.id.sleep, new int[]{R.id.spinner3, R.id.spinner_bed_ridden, R.id.radiobutton1, R.id.walk}}};

    @SuppressWarnings("unchecked")
    private static Activity open(Object screen) {
        // These screens are built without the flow that would normally set these statics, so they
        // are set here and each screen runs as a cleaning maid booking.
        MaidConstants.modulename = "Cleaning";
        DriverConstants.maid = "maid";
        return Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
    }

    @Test
    public void questionsArePostedOnlyForAValidTapWithTheSwitchesOnThen() throws Exception {
        for (Object[] s : FORMS) {
            // Every screen gets a fresh order id, so answers stored for one screen never mix with
            // another's in stored().
            String order = "T-" + System.nanoTime();
            prefs("morder_id").edit().putString("order", order).commit();
            Activity a = open(s[0]);
            int next = (int) s[1], posts = (int) s[2], swap = (int) s[3];
            int[] choose = (int[]) s[4];
            // Because the exact count is checked later, this empty tap is shown to have posted
            // nothing.
            a.findViewById(next).performClick(); // nothing chosen: rejected, nothing posted
            fill(a, next, choose);
            List<String> got = stored(order, posts);
            // For rows with a switch to swap, the last choice is turned off and the swap turned
            // on, and a second valid tap must post the same number again. For cooking that is 3
            // answers, then 6 in total, and one answer must be the swapped switch's text.
            if (swap != 0) {
                ((CompoundButton) a.findViewById(choose[choose.length - 1])).setChecked(false);
                fill(a, next, swap);
                got = stored(order, posts *= 2);
                assertTrue(s[0] + ": " + got, got.stream().anyMatch(x -> x.endsWith("=" + text(a, swap))));
            }
            // The exact count shows that neither the empty tap nor a duplicate post added entries.
            assertEquals(s[0] + ": " + got, posts, got.size());
            // No stored question or answer may contain the text "null".
            assertFalse(s[0] + ": " + got, got.toString().contains("null"));
        }
    }

    @Test
    public void aFailedPostOrOrderSaysSo() throws Exception {
        prefs("morder_id").edit().putString("order", "T-" + id).commit();
        List<Object[]> screens = new ArrayList<>(Arrays.asList(FORMS).subList(1, FORMS.length)); // the driver's APICall has no screen
        // Two address rows are added, one for each URL field the address screen can post to, both
        // with no choices.
        screens.add(new Object[]{AddressActivity.class, R.id.next, "ADDRESSBOOK_URL", 0, new int[0]});
        screens.add(new Object[]{AddressActivity.class, R.id.next, "driver_order_url", 0, new int[0]});
        for (Object[] s : screens) {
            // Question screens post through their own class's ACSERVICE_URL; the address rows name
            // their field, and "driver_order_url" is a field of DriverConstants.
            String field = s[2] instanceof String ? (String) s[2] : "ACSERVICE_URL";
            Class<?> owner = field.startsWith("driver") ? DriverConstants.class : (Class<?>) s[0];
            String url = ReflectionHelpers.getStaticField(owner, field);
            ReflectionHelpers.setStaticField(owner, field, "https://backend.example:9/"); // nothing listens there
            // The finally block restores the real URL even if the wait fails, so later screens and
            // tests still reach the backend.
            try {
                // Cleared so that a toast from an earlier screen cannot satisfy this screen's
                // wait.
                ShadowToast.reset();
                Activity a = open(s[0]);
                // Set after open, which leaves it untouched, to "driver" only for the
                // driver_order_url row, so that row's order uses the DriverConstants URL.
                DriverConstants.product = owner == DriverConstants.class ? "driver" : "Cleaning";
                fill(a, (int) s[1], (int[]) s[4]);
                // The address screen reports a failed order, and the question screens report
                // failed answers.
                String says = "Could not " + (a instanceof AddressActivity ? "place your order" : "save your answers") + ", please try again";
                TestBackend.waitFor(() -> says.equals(ShadowToast.getTextOfLatestToast()));
            } finally {
                ReflectionHelpers.setStaticField(owner, field, url);
            }
        }
    }

    @Test
    public void screensKeepTheirServiceAcrossARecreatedProcess() {
        Object[][] screens = { // screen, next, choices, the screen it opens
                {MaidRequirmentActivitySample.class, R.id.nextbutton, new int[]{R.id.radiobutton1}, MaidHoursActivity.class},
                {MaidFormOneActivity.class, R.id.nextformsec, new int[]{R.id.spinner1, R.id.spinner2, R.id.spinner3, R.id.spinner4}, MaidSecActivity.class},
                {AddressActivity.class, R.id.next, new int[0], ThanksActivity.class}};
        for (Object[] s : screens) {
            MaidConstants.modulename = DriverConstants.product = "Cleaning";
            DriverConstants.maid = "maid";
            Bundle saved = new Bundle();
            @SuppressWarnings("unchecked") Class<? extends Activity> type = (Class<? extends Activity>) s[0];
            // The first instance saves its state while the statics are set.
            Robolectric.buildActivity(type).setup().saveInstanceState(saved);
            // Once the statics are cleared, the second instance can only learn its service from
            // the saved Bundle.
            MaidConstants.modulename = DriverConstants.product = DriverConstants.maid = null; // a new process
            Activity a = Robolectric.buildActivity(type).setup(saved).get();
            fill(a, (int) s[1], (int[]) s[2]);
            // Reaching the expected screen shows the service survived; for example,
            // MaidFormOneActivity must still open MaidSecActivity, the cleaning second form.
            next(a, (Class<? extends Activity>) s[3]);
        }
    }

    @Test
    public void withoutAKnownPlaceTheHomeSavesNoAreaAndTheOrderAsksForOne() {
        // Nothing saved, so the home must find its place from the device location.
        prefs("address").edit().clear().commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.97);
        here.setLongitude(77.64);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Gives a GPS fix at the same coordinates setUp would normally store.
        shadowOf(lm).simulateLocation(here);
        MaidMainActivity home = home(); // the host's geocoder knows no address here
        assertEquals("", text(home, R.id.currentlocation));
        // With no address found, the home saves no coordinates at all.
        assertNull(prefs("address").getString("latitude", null));

        DriverConstants.product = "Cleaning";
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // With no saved place, the address screen starts nothing and asks for a location instead.
        fill(address, R.id.next);
        assertNull(shadowOf(address).getNextStartedActivity());
        assertEquals("Please pick your location", ShadowToast.getTextOfLatestToast());
        address.findViewById(R.id.myadd).performClick(); // a place the geocoder cannot find is not shown
        ShadowActivity.IntentForResult pick = shadowOf(address).getNextStartedActivityForResult();
        // The picker's result carries only a name, and the field stays empty.
        shadowOf(address).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("place_name", "Nowhere"));
        assertEquals("", text(address, R.id.myadd));
    }

    @Test
    public void theUrgencyFragmentOpensTheHoursOnTheBackStack() {
        MaidMainActivity home = home();
        // This is the fragment form of the urgency question, hosted in the home's container.
        MaidRequirment urgency = new MaidRequirment();
        home.getFragmentManager().beginTransaction().replace(R.id.container, urgency).commit();
        home.getFragmentManager().executePendingTransactions();
        ((RadioButton) urgency.getView().findViewById(R.id.radiobutton1)).setChecked(true);
        // With a radio button chosen, next replaces the urgency fragment with MaidHoursFragment.
        urgency.getView().findViewById(R.id.nextbutton).performClick();
        home.getFragmentManager().executePendingTransactions();
        assertTrue(home.getFragmentManager().findFragmentById(R.id.container) instanceof MaidHoursFragment);
        // popBackStackImmediate returns true only if that replacement added a back-stack entry.
        assertTrue(home.getFragmentManager().popBackStackImmediate()); // back returns to the urgency question
        assertTrue(home.getFragmentManager().findFragmentById(R.id.container) instanceof MaidRequirment);
    }
}
