/*
 * Base class for the service-screen tests: it opens a screen from a ServicesHome tile, ticks
 * options and taps each step's Next, and reads back what the app stored in shared preferences and
 * what reached TestBackend. open() taps the tile and builds the started activity from the intent
 * found by started(). order() and price() read the stored order id and price, and answered() polls
 * the backend until it holds the expected question=answer pairs under that order id. setUp starts
 * the backend before any screen is opened.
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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** What the service-screen tests share: open a screen from ServicesHome, walk its steps, read what reached the backend. */
public abstract class ServiceScreens {
    protected Application app;
    /**
     * A field rather than a local so the polling lambda in started() can assign it.
     */
    protected Intent found;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * An email in the "login" preferences makes the screens treat the user as logged in, so they
     * end in ServicesSchedule instead of Login.
     */
    protected void login() {
        app.getSharedPreferences("login", 0).edit().putString("email", "services@test.example").commit();
    }

    /** Waits until the app starts an activity of the class, skipping any other start. */
    protected Intent started(Class<?> c) throws Exception {
        found = null;
        TestBackend.waitFor(() -> {
            // Drains every queued start each poll, keeping the last one whose component matches,
            // so starts of other activities are skipped and not left queued.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) found = i;
            return found != null;
        });
        return found;
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * label, or null if none does.
     */
    protected static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = byText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }

    /** Opens ServicesHome, taps the tile (an id or a label) and sets up the screen it starts. */
    protected <T extends Activity> T open(Object tile, Class<T> c) throws Exception {
        ServicesHome home = Robolectric.buildActivity(ServicesHome.class).setup().get();
        // An Integer tile is looked up by view id, anything else as a label anywhere in the home
        // window.
        View v = tile instanceof Integer ? home.findViewById((Integer) tile) : byText(home.getWindow().getDecorView(), (String) tile);
        // If the labelled view has no click handler, its parent must take the click.
        if (!v.performClick()) assertTrue(((View) v.getParent()).performClick());
        // The screen is built from the intent ServicesHome actually sent, so it sees whatever
        // extras came with it.
        return Robolectric.buildActivity(c, started(c)).setup().get();
    }

    /** Ticks each option, then taps the step's Next. */
    protected static void step(Activity a, int next, int... choose) {
        // setChecked fires the buttons' change listeners just as a tap would.
        for (int c : choose) ((CompoundButton) a.findViewById(c)).setChecked(true);
        // Fails if the Next view has no click listener.
        assertTrue(a.findViewById(next).performClick());
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static boolean shown(Activity a, int panel) {
        return a.findViewById(panel).getVisibility() == View.VISIBLE;
    }

    protected String order() {
        String order = app.getSharedPreferences("order_id", 0).getString("order", null);
        // The stored id must match the pattern, e.g. "12345678-1234:56:78-90:12:34"; the id is
        // also the failure message.
        assertTrue(order, order.matches("[1-9]\\d{7}-\\d{4}:\\d\\d:\\d\\d-\\d\\d:\\d\\d:\\d\\d"));
        return order;
    }

    protected int price() {
        // Returns -1 when no price has been stored.
        return app.getSharedPreferences("price", 0).getInt("price", -1);
    }

    /** Waits until the backend holds exactly these "question=answer" pairs under the order id. */
    protected static void answered(String order, String... pairs) throws Exception {
        Set<String> want = new HashSet<>(Arrays.asList(pairs));
        List<String> got = new ArrayList<>();
        try {
            TestBackend.waitFor(() -> {
                // Each poll sets the order id in a static field before the fetch, because
                // servicesmyprojectdescription() takes no argument.
                ClassifiedJSONParser.servicesorderid = order;
                JSONObject o = ClassifiedJSONParser.servicesmyprojectdescription();
                if (o == null) return false;
                JSONArray qs = o.getJSONArray("questions");
                got.clear();
                for (int i = 0; i < qs.length(); i++) got.add(qs.getJSONObject(i).getString("qst") + "=" + qs.getJSONObject(i).getString("ans"));
                // Order is ignored but duplicates count: with pairs {a, a, b}, the fetch must hold
                // three entries whose distinct values are a and b.
                return new HashSet<>(got).equals(want) && got.size() == pairs.length;
            });
        } catch (AssertionError e) {
            // On a timeout, the expected and last-fetched lists are compared instead, so the
            // failure shows both.
            assertEquals(Arrays.asList(pairs).toString(), got.toString());
        }
    }

    /**
     * Taps Next with nothing chosen and checks the step stays visible with the given toast.
     */
    protected static void refused(Activity a, int next, int stays, String toast) {
        a.findViewById(next).performClick();
        assertTrue(shown(a, stays));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
