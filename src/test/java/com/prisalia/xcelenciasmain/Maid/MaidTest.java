package com.prisalia.xcelenciasmain.Maid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.prisalia.xcelenciasmain.Classifieds.Adapter.ClassifiedJSONParser;
import com.prisalia.xcelenciasmain.Logout;
import com.prisalia.xcelenciasmain.MainServices;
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
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

/** The maid and driver jobs from the maid home, as a user runs them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MaidTest {
    private final String id = String.valueOf(System.nanoTime());
    private final String mobile = "8" + id.substring(id.length() - 9);

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        prefs("login").edit().putString("email", id + "@maid.example").commit();
        prefs("mobile").edit().putString("mobile", mobile).commit();
        prefs("address").edit().putString("serviceArea", "Indiranagar").putString("latitude", "12.97")
                .putString("longitude", "77.64").commit();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The next screen `from` started, of type `type`, set up with that intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && !intent.getComponent().getClassName().equals(type.getName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("no " + type.getSimpleName() + " started", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks item 1 of a Spinner or turns on a radio/switch, for each id, then taps `tap`. */
    private static void fill(Activity a, int tap, int... choose) {
        for (int c : choose) {
            View v = a.findViewById(c);
            if (v instanceof Spinner) ((Spinner) v).setSelection(1);
            else ((CompoundButton) v).setChecked(true);
        }
        a.findViewById(tap).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static MaidMainActivity home() {
        return Robolectric.buildActivity(MaidMainActivity.class).setup().get();
    }

    /** From the address screen to the thank-you screen; answers the order id posted. */
    private static String order(Activity from) {
        AddressActivity address = next(from, AddressActivity.class);
        String order = prefs("morder_id").getString("order", null);
        ((EditText) address.findViewById(R.id.input_house_no)).setText("12");
        ((EditText) address.findViewById(R.id.input_landmark)).setText("Park");
        address.findViewById(R.id.next).performClick();
        next(address, ThanksActivity.class);
        assertNull(prefs("morder_id").getString("order", null));
        return order;
    }

    /** Books a maid service from its tile through the common forms and its own second form. */
    private static String book(int tile, Class<? extends Activity> second, int nextId, int... choose) {
        MaidMainActivity home = home();
        home.findViewById(tile).performClick();
        MaidRequirmentActivitySample urgency = next(home, MaidRequirmentActivitySample.class);
        fill(urgency, R.id.nextbutton, R.id.radiobutton1);
        MaidHoursActivity hours = next(urgency, MaidHoursActivity.class);
        fill(hours, R.id.nextformone, R.id.check_ans12);
        MaidFormOneActivity one = next(hours, MaidFormOneActivity.class);
        fill(one, R.id.nextformsec, R.id.spinner1, R.id.spinner2, R.id.spinner3, R.id.spinner4);
        Activity form = next(one, second);
        fill(form, nextId, choose);
        MaidThirdActivity third = next(form, MaidThirdActivity.class);
        fill(third, R.id.nextformLoginpage, R.id.spinner1, R.id.spinner2, R.id.spinner3);
        return order(third);
    }

    /** The booking `order` as my-bookings lists it for this mobile (module "maids" or "drivers"). */
    private JSONObject listed(String module, String order) throws Exception {
        JSONObject[] row = new JSONObject[1];
        TestBackend.waitFor(() -> {
            ClassifiedJSONParser.mobile = mobile;
            ClassifiedJSONParser.maidcount = ClassifiedJSONParser.drivercount = 1;
            JSONObject list = module.equals("maids") ? ClassifiedJSONParser.maidsmyproject() : ClassifiedJSONParser.driversmyproject();
            if (list == null) return false; // the parser's shared response raced a paging task: ask again
            JSONArray rows = list.getJSONArray("projects");
            for (int i = 0; i < rows.length(); i++)
                if (rows.getJSONObject(i).getString("orderid").equals(order)) row[0] = rows.getJSONObject(i);
            return row[0] != null;
        });
        return row[0];
    }

    /** Waits until the answer `ans` to `qst` is stored under `order`. */
    private static void answered(String order, String qst, String ans) throws Exception {
        TestBackend.waitFor(() -> {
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
        main.findViewById(R.id.serrlt3).performClick();
        MaidMainActivity home = next(main, MaidMainActivity.class);
        assertEquals("Indiranagar", text(home, R.id.currentlocation));

        home.findViewById(R.id.change_location).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        Intent place = new Intent().putExtra("place_name", "Koramangala").putExtra("place_address", "5th Block")
                .putExtra("place_phone", "5550100");
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, place);
        assertEquals("Koramangala,\n5th Block\n5550100", text(home, R.id.currentlocation));
    }

    @Test
    public void maidHomeOpensPartnerRegistrationBookingsAndLogout() {
        MaidMainActivity home = home();
        home.findViewById(R.id.relativepartner).performClick();
        assertEquals(PartnerRegisterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        ((BottomNavigationViewEx) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_schedules);
        assertEquals(MyBookings.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.logout).performClick();
        assertEquals(Logout.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void cleaningIsBookedAndItsOrderIdRetired() throws Exception {
        String order = book(R.id.rel1, MaidSecActivity.class, R.id.nextthirdform, R.id.check_ans1);
        JSONObject row = listed("maids", order);
        assertEquals("Cleaning", row.getString("name"));
        assertEquals("Indiranagar", row.getString("Service Area"));
    }

    @Test
    public void cookingIsBookedWithTheSwitchesOnAtTheFirstNext() throws Exception {
        String order = book(R.id.rel2, CookingSecFormActivity.class, R.id.nextthirdform, R.id.cook_veg_switch1, R.id.cook_breakfast_switch1);
        assertEquals("Cooking", listed("maids", order).getString("name"));
        answered(order, "Food type", "Veg@null");
        answered(order, "Meals", "Breakfast@null@null");
    }

    @Test
    public void babySittingIsBooked() throws Exception {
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
        String order = prefs("morder_id").getString("order", null);
        fill(gender, R.id.nextgender, R.id.radiobutton1);
        TimeDriverActivity period = next(gender, TimeDriverActivity.class);
        fill(period, R.id.nexttimeperiod, R.id.shortpd);
        HoursDriver hours = next(period, HoursDriver.class);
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
        assertEquals("driver", listed("drivers", order).getString("name"));
        answered(order, "Preferred gender of the driver", "Male");
        answered(order, "How many hours a day do you need?", "4 hours");
    }

    @Test
    public void aMaidTileAfterTheDriverTileStaysInTheMaidFlow() {
        MaidMainActivity home = home();
        home.findViewById(R.id.rel5).performClick();
        next(home, DriverGenderActivity.class);
        home.findViewById(R.id.rel1).performClick();
        MaidRequirmentActivitySample urgency = next(home, MaidRequirmentActivitySample.class);
        fill(urgency, R.id.nextbutton, R.id.radiobutton1);
        next(urgency, MaidHoursActivity.class);
    }

    /** Opens my bookings on one card, scrolls to the end (page 2 is empty), then the booking's details, and cancels it. */
    private void viewAndCancel(String module, int card, int list, int otherList) throws Exception {
        String order = module.equals("maids")
                ? book(R.id.rel2, CookingSecFormActivity.class, R.id.nextthirdform, R.id.cook_veg_switch1, R.id.cook_lunch_switch2)
                : bookDriver();
        listed(module, order);

        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // each fetch reads the page counter as execute() is called
        MyBookings bookings = Robolectric.buildActivity(MyBookings.class).setup().get();
        bookings.findViewById(card).performClick();
        RecyclerView rows = bookings.findViewById(list);
        TestBackend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rows.findViewHolderForAdapterPosition(0) != null;
        });
        assertNull(((RecyclerView) bookings.findViewById(otherList)).getAdapter());
        bookings.onScrollChange(rows, 0, 0, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_details).performClick();

        MyBookingsDescription details = next(bookings, MyBookingsDescription.class);
        assertEquals("Order : " + order, text(details, R.id.orderid));
        TestBackend.waitFor(() -> text(details, R.id.address).equals("12, Park"));
        details.findViewById(R.id.cancel).performClick();
        TestBackend.waitFor(() -> text(details, R.id.status).equals("Cancelled"));
        assertEquals("Cancelled", listed(module, order).getString("status"));
    }

    @Test
    public void myBookingsListsMaidBookingsAndCancelsOne() throws Exception {
        viewAndCancel("maids", R.id.card1, R.id.recycler_view, R.id.driver_recycler_view);
    }

    @Test
    public void myBookingsListsDriverBookingsInTheDriverListAndCancelsOne() throws Exception {
        viewAndCancel("drivers", R.id.card2, R.id.driver_recycler_view, R.id.recycler_view);
    }
}
