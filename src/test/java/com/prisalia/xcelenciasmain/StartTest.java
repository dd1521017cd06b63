/*
 * Exercises the app's entry screens with TestBackend started before every test: the splash, the
 * main menu, registration and login, partner registration, the services home with its location,
 * search, scheduling and payment, and the paged project list. State passes between screens through
 * SharedPreferences, and tests write the login and mobile entries directly to act as a signed-in
 * user, then read them back to check what the screens stored. started, next and dialog take or
 * wait for the app's next activity start or alert dialog, and the found and seen fields carry
 * their state across polling lambdas. Emails and mobile numbers built from System.nanoTime keep
 * accounts and orders apart between runs.
 */
package com.prisalia.xcelenciasmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.BuySell.BuySellHome;
import com.prisalia.xcelenciasmain.Classifieds.ClassifiedsHome;
import com.prisalia.xcelenciasmain.Investments.InvestmentActivityMain;
import com.prisalia.xcelenciasmain.Maid.EditProfilePage;
import com.prisalia.xcelenciasmain.Maid.MaidMainActivity;
import com.prisalia.xcelenciasmain.Maid.PartnerRegisterActivity;
import com.prisalia.xcelenciasmain.Maid.fragment.ItemOneFrag;
import com.prisalia.xcelenciasmain.PGRoom.PgActivityMain;
import com.prisalia.xcelenciasmain.Services.API;
import com.prisalia.xcelenciasmain.Services.Login;
import com.prisalia.xcelenciasmain.Services.MyProjects;
import com.prisalia.xcelenciasmain.Services.NewAddress;
import com.prisalia.xcelenciasmain.Services.Packers;
import com.prisalia.xcelenciasmain.Services.Plumber;
import com.prisalia.xcelenciasmain.Services.RecyclerActivity;
import com.prisalia.xcelenciasmain.Services.Register;
import com.prisalia.xcelenciasmain.Services.Search;
import com.prisalia.xcelenciasmain.Services.ServiceConsonates;
import com.prisalia.xcelenciasmain.Services.ServicesHome;
import com.prisalia.xcelenciasmain.Services.ServicesSchedule;
import com.prisalia.xcelenciasmain.Services.Fragment.OnGoingProjects;
import com.prisalia.xcelenciasmain.Services.WaterProofing;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** The start: splash, menu, login/registration, services home, search, schedule and my projects. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;
    /**
     * Set inside the waitFor lambda, which cannot assign a local, and holds the last matching
     * intent.
     */
    private Intent found;
    /**
     * The alert dialog that dialog() last returned, so the next call waits for a different one.
     */
    private AlertDialog seen;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Writes what a signed-in session leaves: the email under login, and the mobile with a fixed
     * name under mobile; screens opened afterwards treat the user as signed in.
     */
    private void login(String email, String mobile) {
        app.getSharedPreferences("login", 0).edit().putString("email", email).commit();
        app.getSharedPreferences("mobile", 0).edit().putString("mobile", mobile).putString("name", "Asha Rao").commit();
    }

    /** Waits until the app starts an activity of the class (skipping any other start). */
    private Intent started(Class<?> c) throws Exception {
        // Reset so that a match from an earlier call cannot end this wait.
        found = null;
        TestBackend.waitFor(() -> {
            // Drains every queued start and keeps the last one of the class, so starts of other
            // screens in between do not block the match.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) found = i;
            return found != null;
        });
        return found;
    }

    /** The one activity the app started, which must be of the class (no relaunch of the current screen too). */
    private Intent next(Class<?> c) {
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        // Any further queued start fails the test.
        assertNull(shadowOf(app).getNextStartedActivity());
        return i;
    }

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        // setup() carries the activity through create, start, resume and visible, so its views and
        // listeners are ready when returned.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** The first view showing the text, as a user finds a tile or button. */
    private static View byText(View v, String text) {
        // contentEquals compares characters with any CharSequence, so styled text still matches;
        // the search is depth-first and returns the first match in child order.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = byText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }

    private static void tap(Activity a, String text) {
        // performClick returns true only when a click listener ran, so a view without one fails
        // with the text as message; text not on screen leaves byText null and the call throws.
        assertTrue(text, byText(a.getWindow().getDecorView(), text).performClick());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void layout(View v) {
        // Exact specs of 1080 by 20000 pixels give a RecyclerView room to lay out its rows, so
        // child views exist to count, tap or read.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
    }

    /** Waits for a new alert dialog. */
    private AlertDialog dialog() throws Exception {
        // Waits until the latest alert dialog is showing and differs from seen, so a dialog from
        // an earlier step cannot end the wait.
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != seen
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return seen = ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void splashPlaysThenOpensTheMenu() throws Exception {
        MainActivityy splash = Robolectric.buildActivity(MainActivityy.class).setup().get();
        // The main looper does not advance on its own here, so its clock is moved 8.5 seconds to
        // run the splash's delayed steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8500));
        assertEquals(View.GONE, splash.findViewById(R.id.logo).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.animatfirst).getVisibility());
        started(MainServices.class);
    }

    @Test
    public void menuTilesGoToLoginThenToTheirHomes() throws Exception {
        // Signed out, each of these five tiles must start Login and nothing else.
        MainServices menu = open(MainServices.class, null);
        int[] tiles = {R.id.serrlt2, R.id.serrlt3, R.id.serrlt4, R.id.serrlt5, R.id.serrlt6};
        Class<?>[] homes = {BuySellHome.class, MaidMainActivity.class, InvestmentActivityMain.class, PgActivityMain.class, ClassifiedsHome.class};
        for (int tile : tiles) {
            menu.findViewById(tile).performClick();
            next(Login.class);
        }
        login("menu@test.example", "9000000001");
        for (int i = 0; i < tiles.length; i++) {
            menu.findViewById(tiles[i]).performClick();
            // Once signed in, each tile opens the home at the same index in homes.
            started(homes[i]);
        }
        menu.findViewById(R.id.serrlt1).performClick();
        started(ServicesHome.class);
        tap(menu, "Become a Partner");
        started(PartnerRegisterActivity.class);
    }

    @Test
    public void registerThenLogIn() throws Exception {
        // nanoTime keeps email and mobile unique per run; the mobile is 9 followed by a number
        // from 1000000000 to 1999999999, so a remainder of 123456789 gives 91123456789.
        String email = "u" + System.nanoTime() + "@test.example", mobile = "9" + (System.nanoTime() % 1000000000L + 1000000000L);
        open(MainServices.class, null).findViewById(R.id.serrlt2).performClick();
        Login login = open(Login.class, started(Login.class));
        // An empty form sets errors on both fields without leaving the screen.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Enter Correct Email", ((EditText) login.findViewById(R.id.input_email)).getError().toString());
        assertEquals("Password Cannot be empty", ((EditText) login.findViewById(R.id.input_password)).getError().toString());

        tap(login, "No account yet? Sign up");
        Register reg = open(Register.class, started(Register.class));
        reg.findViewById(R.id.btn_signup).performClick();
        assertEquals("enter a valid firstname ", ((EditText) reg.findViewById(R.id.input_firstname)).getError().toString());
        // Without a gender the sign-up shows a toast as well as the first-name error.
        assertEquals("Please select Gender", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.input_firstname, "Asha");
        type(reg, R.id.input_lastname, "Rao");
        type(reg, R.id.input_email, email);
        type(reg, R.id.input_password, "secret12");
        type(reg, R.id.input_confirmpassword, "secret12");
        type(reg, R.id.input_contactnumber, mobile);
        reg.findViewById(R.id.radio_female).performClick();
        reg.findViewById(R.id.btn_signup).performClick();
        AlertDialog ok = dialog();
        assertEquals("registration successful", shadowOf(ok).getMessage().toString());
        ok.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        login = open(Login.class, started(Login.class));

        type(login, R.id.input_email, email);
        type(login, R.id.input_password, "wrong-one");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Login Failed", shadowOf(dialog()).getTitle().toString());
        // A failed login leaves no email in the login preferences.
        assertNull(app.getSharedPreferences("login", 0).getString("email", null));

        type(login, R.id.input_password, "secret12");
        login.findViewById(R.id.btn_login).performClick();
        started(BuySellHome.class);
        // A successful login stores email, mobile and a name made from the first and last names
        // entered at sign-up.
        assertEquals(email, app.getSharedPreferences("login", 0).getString("email", null));
        assertEquals(mobile, app.getSharedPreferences("mobile", 0).getString("mobile", null));
        assertEquals("Asha Rao", app.getSharedPreferences("mobile", 0).getString("name", null));

        // Registering the same email again is refused with an "e-Mail exists" dialog.
        reg = open(Register.class, null);
        type(reg, R.id.input_firstname, "Asha");
        type(reg, R.id.input_email, email);
        type(reg, R.id.input_password, "secret12");
        type(reg, R.id.input_confirmpassword, "secret12");
        type(reg, R.id.input_contactnumber, mobile);
        reg.findViewById(R.id.radio_female).performClick();
        reg.findViewById(R.id.btn_signup).performClick();
        assertEquals("e-Mail exists", shadowOf(dialog()).getTitle().toString());

        // An unknown email gets a field error once the check returns; a registered one gets a
        // dialog naming where the password went.
        ForgotPassword forgot = open(ForgotPassword.class, null);
        type(forgot, R.id.input_email, "nobody" + System.nanoTime() + "@test.example");
        tap(forgot, "Send password");
        TestBackend.waitFor(() -> ((EditText) forgot.findViewById(R.id.input_email)).getError() != null);
        assertEquals("e-Mail not registered", ((EditText) forgot.findViewById(R.id.input_email)).getError().toString());
        type(forgot, R.id.input_email, email);
        tap(forgot, "Send password");
        assertEquals("Your password has been sent to " + email, shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void partnerRegistration() throws Exception {
        // Tapping Register on the empty form flags the Aadhar field.
        PartnerRegisterActivity p = open(PartnerRegisterActivity.class, null);
        tap(p, "Register");
        assertEquals("Enter Aadhar Number", ((EditText) p.findViewById(R.id.input_aadhar)).getError().toString());
        type(p, R.id.input_name, "Ravi Kumar");
        type(p, R.id.input_email, "p" + System.nanoTime() + "@test.example");
        type(p, R.id.input_contactnumber, "9876543210");
        type(p, R.id.input_category, "Plumber");
        type(p, R.id.input_aadhar, "123412341234");
        p.findViewById(R.id.radio_male).performClick();
        tap(p, "Register");
        AlertDialog ok = dialog();
        assertEquals("registration successful", shadowOf(ok).getMessage().toString());
        ok.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the success dialog returns to the menu; the form keeps its input, so tapping
        // Register again repeats the same email and is refused.
        started(MainServices.class);
        tap(p, "Register");
        assertEquals("e-Mail exists", shadowOf(dialog()).getTitle().toString());
    }

    /** The host's geocoder: every position lies in Indiranagar; a place name is found as written. */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.getDefault());
            a.setSubLocality("Indiranagar");
            return Collections.singletonList(a);
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            Address a = new Address(Locale.getDefault());
            a.setAddressLine(0, name);
            a.setLatitude(12.98);
            a.setLongitude(77.60);
            return Collections.singletonList(a);
        }
    }

    /** The device is at 12.97, 77.64, with location allowed. */
    private void located() {
        // Granting both permissions before enabling GPS and simulating a fix lets a screen opened
        // afterwards read the position.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.97);
        here.setLongitude(77.64);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
    }

    /**
     * Without HostGeocoder the position resolves to no address, yet the home still opens with an
     * empty location and no serviceArea stored.
     */
    @Test
    public void servicesHomeOpensWhenTheGeocoderFindsNoAddress() throws Exception {
        located();
        ServicesHome home = open(ServicesHome.class, null);
        assertEquals("", ((TextView) home.findViewById(R.id.currentlocation)).getText().toString());
        assertNull(app.getSharedPreferences("address", 0).getString("serviceArea", null));
    }

    /**
     * With HostGeocoder every position reads as Indiranagar; the test covers tiles, the place
     * picker, the bottom bar, profile editing and logout.
     */
    @Test
    @Config(shadows = HostGeocoder.class)
    public void servicesHomeLocationTilesBarProfileAndLogout() throws Exception {
        located();

        ServicesHome home = open(ServicesHome.class, null);
        assertEquals("Indiranagar", ((TextView) home.findViewById(R.id.currentlocation)).getText().toString());
        // The latitude is stored as text, here 12.97 from located().
        assertEquals("12.97", app.getSharedPreferences("address", 0).getString("latitude", null));
        assertEquals(View.GONE, home.findViewById(R.id.logout).getVisibility());

        // rel2 is the Packers tile, and next() also checks that the home started nothing else.
        home.findViewById(R.id.rel2).performClick();
        next(Packers.class);
        assertEquals("Packers", ServiceConsonates.servicename);
        tap(home, "Water Proofing & Grouting");
        started(WaterProofing.class);

        tap(home, "Indiranagar");
        // The place picker is launched for a result; the returned name and address are shown on
        // two lines and stored, joined by a comma, as the service area.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("place_name", "Cafe").putExtra("place_address", "12 Main Rd"));
        assertTrue(((TextView) home.findViewById(R.id.currentlocation)).getText().toString().startsWith("Cafe,\n12 Main Rd"));
        assertEquals("Cafe, 12 Main Rd", app.getSharedPreferences("address", 0).getString("serviceArea", null));

        BottomNavigationViewEx bar = home.findViewById(R.id.bottom_navigation);
        // Signed out, profile goes to Login and projects to MyProjects, while contact opens a
        // dialog holding the call card.
        bar.setSelectedItemId(R.id.action_profile);
        started(Login.class);
        bar.setSelectedItemId(R.id.action_projects);
        started(MyProjects.class);
        bar.setSelectedItemId(R.id.action_contact);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.callcard) != null);

        login("home@test.example", "9000000002");
        // A new home reads the login written just before, so logout is now visible.
        home = open(ServicesHome.class, null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.logout).getVisibility());
        ((BottomNavigationViewEx) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_profile);
        ItemOneFrag profile = open(ItemOneFrag.class, started(ItemOneFrag.class));
        assertEquals("Asha Rao", ((TextView) profile.findViewById(R.id.profilename)).getText().toString());
        tap(profile, "Edit Profile");
        EditProfilePage edit = open(EditProfilePage.class, started(EditProfilePage.class));
        assertEquals("home@test.example", ((EditText) edit.findViewById(R.id.editemail)).getText().toString());
        assertEquals("9000000002", ((EditText) edit.findViewById(R.id.editmobile)).getText().toString());
        // Saving changes the name and mobile; the reopened profile shows them while the email
        // stays as it was.
        type(edit, R.id.editname, "Meera Nair");
        type(edit, R.id.editmobile, "9000011111");
        tap(edit, "Save changes");
        profile = open(ItemOneFrag.class, started(ItemOneFrag.class));
        assertEquals("Meera Nair", ((TextView) profile.findViewById(R.id.profilename)).getText().toString());
        assertEquals("9000011111", ((TextView) profile.findViewById(R.id.profilemobile)).getText().toString());
        assertEquals("home@test.example", ((TextView) profile.findViewById(R.id.profileemail)).getText().toString());

        // Logout passes through the Logout screen to the menu and clears the login email and the
        // mobile.
        home.findViewById(R.id.logout).performClick();
        open(Logout.class, started(Logout.class));
        started(MainServices.class);
        assertNull(app.getSharedPreferences("login", 0).getString("email", null));
        assertNull(app.getSharedPreferences("mobile", 0).getString("mobile", null));
    }

    @Test
    public void searchFiltersAndAllServicesOpenTheService() throws Exception {
        Search search = open(Search.class, null);
        EditText box = search.findViewById(R.id.editTextSearch);
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Upper-case PROOFING still matches exactly one service, so the filter ignores case.
        box.setText("PROOFING");
        RecyclerView list = search.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Laid out before tapping, since rows exist only after layout.
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        tap(search, "Water Proofing, Grouting");
        started(WaterProofing.class);
        assertEquals("Water Proofing & Grouting", ServiceConsonates.servicename);

        RecyclerActivity all = open(RecyclerActivity.class, null);
        RecyclerView rows = all.findViewById(R.id.recycler_view);
        layout(rows);
        // The full list holds 42 services; tapping one opens its screen and sets servicename.
        assertEquals(42, rows.getAdapter().getItemCount());
        tap(all, "Plumber");
        started(Plumber.class);
        assertEquals("Plumber", ServiceConsonates.servicename);
    }

    @Test
    public void scheduleAnOrderPayAndSeeItInMyProjects() throws Exception {
        // A fresh mobile starting with 8 makes this order the only one My projects shows for the
        // user.
        String mobile = "8" + (System.nanoTime() % 1000000000L + 1000000000L);
        login("order@test.example", mobile);
        // The preset serviceArea is what the schedule shows as the address.
        app.getSharedPreferences("address", 0).edit().putString("serviceArea", "Indiranagar").commit();
        ServicesHome home = open(ServicesHome.class, null);
        tap(home, "Plumber");
        Plumber plumber = open(Plumber.class, started(Plumber.class));
        plumber.findViewById(R.id.getstarted).performClick();
        ServicesSchedule schedule = open(ServicesSchedule.class, started(ServicesSchedule.class));
        assertEquals("Indiranagar", ((TextView) schedule.findViewById(R.id.myaddress)).getText().toString());
        schedule.findViewById(R.id.next).performClick();
        assertEquals("Please select time...", ShadowToast.getTextOfLatestToast());

        // NewAddress requires a house number, and its next reopens the schedule.
        schedule.findViewById(R.id.change_address).performClick();
        NewAddress address = open(NewAddress.class, started(NewAddress.class));
        address.findViewById(R.id.next).performClick();
        assertEquals("Please Enter House Number", ((EditText) address.findViewById(R.id.input_house_no)).getError().toString());
        type(address, R.id.input_house_no, "42, 2nd Cross");
        type(address, R.id.input_landmark, "Near the park");
        address.findViewById(R.id.next).performClick();
        schedule = open(ServicesSchedule.class, started(ServicesSchedule.class));

        // The calendar's first child holds the day cells; clicking the second stores the chosen
        // date in the date preferences, read back later to check the project row.
        ViewGroup days = (ViewGroup) ((ViewGroup) schedule.findViewById(R.id.calendarView)).getChildAt(0);
        days.getChildAt(1).performClick();
        String date = app.getSharedPreferences("date", 0).getString("selectedDate", null);
        schedule.findViewById(R.id.time1_2).performClick();
        schedule.findViewById(R.id.next).performClick();
        // Cancelling the confirm dialog stays on the schedule; next again followed by OK opens the
        // payment screen and nothing else.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        schedule.findViewById(R.id.next).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        PayMentGateWay pay = open(PayMentGateWay.class, next(PayMentGateWay.class));
        assertEquals("Plumber", ((TextView) pay.findViewById(R.id.servicename)).getText().toString());
        assertEquals("Amount due : Rs 249", ((TextView) pay.findViewById(R.id.amount)).getText().toString());
        tap(pay, "Pay");
        assertEquals("Payment not completed", ((TextView) pay.findViewById(R.id.status)).getText().toString());

        MyProjects projects = open(MyProjects.class, null);
        RecyclerView[] rv = {null};
        // Waits until the OnGoingProjects fragment's view, a RecyclerView, has rows; rv is a
        // one-slot array so that the lambda can set it.
        TestBackend.waitFor(() -> {
            for (android.support.v4.app.Fragment f : projects.getSupportFragmentManager().getFragments())
                if (f instanceof com.prisalia.xcelenciasmain.Services.Fragment.OnGoingProjects && f.getView() != null) rv[0] = (RecyclerView) f.getView();
            return rv[0] != null && rv[0].getAdapter().getItemCount() > 0;
        });
        layout(rv[0]);
        assertEquals(1, rv[0].getAdapter().getItemCount());
        View row = rv[0].getChildAt(0);
        assertEquals("Plumber", ((TextView) row.findViewById(R.id.servicename)).getText().toString());
        // The row shows the stored date followed by the 1-2 PM slot picked with time1_2.
        assertEquals("Date : " + date + " 1-2 PM", ((TextView) row.findViewById(R.id.servicedate)).getText().toString());
        assertEquals("Area : Indiranagar", ((TextView) row.findViewById(R.id.servicearea)).getText().toString());
        assertEquals("Price : Rs 249", ((TextView) row.findViewById(R.id.serviceprice)).getText().toString());

        // Swapping the static ORDER_URL makes the order post fail and the screen answer with a
        // toast; finally restores the field for later tests.
        String url = ReflectionHelpers.getStaticField(ServicesSchedule.class, "ORDER_URL");
        ReflectionHelpers.setStaticField(ServicesSchedule.class, "ORDER_URL", url.replace("app_push_order", "gone")); // the server answers 404
        try {
            schedule = open(ServicesSchedule.class, null);
            schedule.findViewById(R.id.time2_3).performClick();
            schedule.findViewById(R.id.next).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
            TestBackend.waitFor(() -> "Could not place your order, please try again".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ReflectionHelpers.setStaticField(ServicesSchedule.class, "ORDER_URL", url);
        }
    }

    /**
     * Runs the held background jobs in order, then idles the main looper so that their results
     * reach the views.
     */
    private static void run(List<Runnable> held) {
        while (!held.isEmpty()) held.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myProjectsLoadsEachPageOnce() throws Exception {
        // A fresh mobile starting with 7 gives this user exactly the twelve orders placed below.
        String mobile = "7" + (System.nanoTime() % 1000000000L + 1000000000L);
        login("pages@test.example", mobile);
        API api = new RestAdapter.Builder().setEndpoint("https://orders.example/android/services/app_push_order.php").build().create(API.class);
        int[] done = {0};
        // Twelve orders go straight through the API; failure rethrows, and waitFor holds until all
        // twelve have succeeded.
        for (int n = 0; n < 12; n++)
            api.ServicesOrder("pages@test.example", mobile, "P" + n, "Plumber", "Rs 249", "01/02/2030", "1-2 PM", "Indiranagar", "0", "0", "1 Main", " ", " ",
                    new Callback<Response>() {
                        public void success(Response r, Response r2) { done[0]++; }
                        public void failure(RetrofitError e) { throw e; }
                    });
        TestBackend.waitFor(() -> done[0] == 12);

        List<Runnable> held = new ArrayList<>(); // page fetches wait until run(held)
        // Overriding the AsyncTask executor queues each background job in held instead of running
        // it.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        MyProjects projects = open(MyProjects.class, null);
        OnGoingProjects[] f = {null};
        TestBackend.waitFor(() -> {
            for (android.support.v4.app.Fragment x : projects.getSupportFragmentManager().getFragments())
                if (x instanceof OnGoingProjects && x.getView() != null) f[0] = (OnGoingProjects) x;
            return f[0] != null;
        });
        // The first page brings 10 of the 12 orders.
        run(held);
        RecyclerView rv = (RecyclerView) f[0].getView();
        layout(rv);
        assertEquals(10, rv.getAdapter().getItemCount());
        // Two scroll events in a row must still ask for page 2 only once.
        f[0].onScrollChange(rv, 0, 0, 0, 0);
        f[0].onScrollChange(rv, 0, 0, 0, 0);
        while (!held.isEmpty()) held.remove(0).run();
        assertEquals(10, rv.getAdapter().getItemCount()); // the fetched rows reach the list on the main thread only
        run(held);
        assertEquals(12, rv.getAdapter().getItemCount()); // page 2, once

        // Detaching and attaching recreates the fragment's view, while the fragment keeps the rows
        // it already has.
        projects.getSupportFragmentManager().beginTransaction().detach(f[0]).commitNow();
        projects.getSupportFragmentManager().beginTransaction().attach(f[0]).commitNow();
        RecyclerView again = (RecyclerView) f[0].getView();
        layout(again);
        f[0].onScrollChange(again, 0, 0, 0, 0);
        run(held);
        assertEquals(12, again.getAdapter().getItemCount()); // the kept rows' pages are not fetched again
    }
}
