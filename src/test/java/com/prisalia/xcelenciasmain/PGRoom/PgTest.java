/*
 * Drives PgActivityMain against TestBackend, whose ad store is shared by every test. Each test
 * first posts PG ads through PostAPI.PgApi under a mobile number unique to the run, then builds
 * the activity and reads its lists by binding every adapter row. tab() waits for a fragment's list
 * to exist with no dialog showing, and exhaust() and oneFetchAtTheEnd() build on it to drive
 * paging by scrolling. Because other runs' ads share the store, most assertions look for this
 * run's titles rather than exact lists.
 */
package com.prisalia.xcelenciasmain.PGRoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.Classifieds.Adapter.PostAPI;
import com.prisalia.xcelenciasmain.PGRoom.Fragment.PgFragmentThree;
import com.prisalia.xcelenciasmain.PGRoom.Fragment.PgTabFragmentOne;
import com.prisalia.xcelenciasmain.PGRoom.Fragment.PgTabFragmentTwo;
import com.prisalia.xcelenciasmain.R;
import com.prisalia.xcelenciasmain.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** The PG home: each tab lists its own type, pages to the end, and "My Ads" lists the user's ads. */
@RunWith(RobolectricTestRunner.class)
public class PgTest {
    /**
     * Set fresh in setUp for every test; id prefixes every title posted, so the tests can pick
     * their own rows out of a shared store.
     */
    private String mobile, id;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        id = "PG" + System.nanoTime();
        // The last ten characters, e.g. id "PG123456789012345" gives mobile "6789012345", a
        // ten-digit number unique to the run.
        mobile = id.substring(id.length() - 10);
        // Written before any activity is built, so the app reads this number as the user's own,
        // which is what My Ads filters on in myAdsListsTheUsersOwnAds.
        RuntimeEnvironment.getApplication().getSharedPreferences("mobile", Context.MODE_PRIVATE).edit()
                .putString("mobile", mobile).commit();
    }

    /** Posts a PG ad through the app's PostAPI.PgApi. */
    private void post(String title, String type, String mobile) throws Exception {
        // 0 while the call is pending, 1 on success, 2 on failure; an array so the anonymous
        // callback can write it.
        final int[] done = {0};
        Callback<Response> cb = new Callback<Response>() {
            public void success(Response r, Response r2) { done[0] = 1; }
            public void failure(RetrofitError e) { done[0] = 2; }
        };
        // The title fills two argument positions, and type ("1" or "2") decides which tab lists
        // the ad.
        new RestAdapter.Builder().setEndpoint("http://backend.example/xcelencias/android/pg/app_add_ads.php").build()
                .create(PostAPI.class).PgApi(mobile, "pg@test.example", "Furnished", title, "Wifi", "5000", "10000",
                        "Koramangala", title, "1st Main", type, cb);
        // Blocks until either callback has run; the assertion below then fails the test if the
        // post was refused.
        TestBackend.waitFor(() -> done[0] != 0);
        assertEquals(1, done[0]);
    }

    /**
     * Returns the RecyclerView that is the root view of the first attached fragment of the given
     * class.
     */
    private static RecyclerView tab(PgActivityMain home, Class<? extends Fragment> type) throws Exception {
        RecyclerView[] rv = {null};
        TestBackend.waitFor(() -> {
            // Rescanned on every poll, because the fragment's view may only appear after the pager
            // creates it.
            for (Fragment f : home.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) rv[0] = (RecyclerView) f.getView();
            // Also waits for the latest dialog to close, so rows from a load that shows a dialog
            // are in the adapter before the caller counts them.
            return rv[0] != null && !ShadowDialog.getLatestDialog().isShowing();
        });
        return rv[0];
    }

    /** The titles of every row the list holds, as its adapter binds them. */
    private static List<String> titles(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter a = rv.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            // A fresh holder per row, of view type 0, so each title is read after binding exactly
            // that position.
            RecyclerView.ViewHolder vh = a.createViewHolder(rv, 0);
            a.bindViewHolder(vh, i);
            out.add(((TextView) vh.itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Scrolls a tab's list to its end until a fetch adds nothing; the store is shared, so others' ads come first. */
    private static List<String> exhaust(PgActivityMain home, Class<? extends Fragment> type) throws Exception {
        RecyclerView rv = tab(home, type);
        int before;
        do {
            before = rv.getAdapter().getItemCount();
            // A large scroll reaches the bottom, which is what makes the tab ask for its next
            // page.
            rv.scrollBy(0, 100000);
            tab(home, type);
        } while (rv.getAdapter().getItemCount() > before);
        return titles(rv, R.id.title_pg);
    }

    /** Scrolls a tab to its end twice while fetches wait: one fetch starts, and its rows join the list on the main thread. */
    private static void oneFetchAtTheEnd(PgActivityMain home, int tab, Class<? extends Fragment> type) throws Exception {
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        RecyclerView rv = tab(home, type);
        int before = rv.getAdapter().getItemCount();
        List<Runnable> held = new ArrayList<>();
        // Background work of every AsyncTask started from here on is held in the list instead of
        // running.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        rv.scrollBy(0, 100000);
        // Stepping back one pixel lets the second scroll reach the end again, so a tab that
        // fetched on each arrival would queue a second task.
        rv.scrollBy(0, -1);
        rv.scrollBy(0, 100000);
        ShadowPausedAsyncTask.overrideExecutor(null);
        // Exactly one fetch must be queued for the two arrivals at the end.
        assertEquals(1, held.size());
        held.get(0).run();
        // Running the background part alone adds no rows; they are only added once the main thread
        // handles the result.
        assertEquals(before, rv.getAdapter().getItemCount());
        // Lets the held fetch finish on the main thread before the next tab is tested.
        tab(home, type);
    }

    @Test
    public void eachTabListsOnlyTheAdsOfItsType() throws Exception {
        post(id + "-t1", "1", mobile);
        post(id + "-t2", "2", mobile);
        PgActivityMain home = Robolectric.buildActivity(PgActivityMain.class).setup().get();

        List<String> all = exhaust(home, PgTabFragmentOne.class);
        assertTrue(all.contains(id + "-t1") && all.contains(id + "-t2"));
        // PgTabFragmentTwo is expected to list only type "1" ads, and PgFragmentThree below only
        // type "2".
        List<String> one = exhaust(home, PgTabFragmentTwo.class);
        assertTrue(one.contains(id + "-t1"));
        assertFalse(one.contains(id + "-t2"));

        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).select();
        List<String> two = exhaust(home, PgFragmentThree.class);
        assertTrue(two.contains(id + "-t2"));
        assertFalse(two.contains(id + "-t1"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilExhausted() throws Exception {
        // Eleven type-2 ads are one more than the ten rows expected on a first page, so a second
        // page must exist.
        for (int i = 0; i < 11; i++) post(id + "-" + i, "2", mobile);
        for (int i = 0; i < 10; i++) post(id + "-one" + i, "1", mobile);
        PgActivityMain home = Robolectric.buildActivity(PgActivityMain.class).setup().get();
        oneFetchAtTheEnd(home, 0, PgTabFragmentOne.class);
        oneFetchAtTheEnd(home, 1, PgTabFragmentTwo.class);
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).select();
        RecyclerView rv = tab(home, PgFragmentThree.class);
        // A fresh load shows ten rows, and the oldest of the eleven, "-0", is absent, so newer ads
        // come first.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertFalse(titles(rv, R.id.title_pg).contains(id + "-0")); // the oldest is on page 2
        oneFetchAtTheEnd(home, 2, PgFragmentThree.class);

        List<String> shown = exhaust(home, PgFragmentThree.class);
        // Each of the eleven titles must appear exactly once after paging to the end; a page
        // appended twice would give a count of 2.
        for (int i = 0; i < 11; i++) assertEquals(1, Collections.frequency(shown, id + "-" + i)); // no page twice
    }

    @Test
    public void myAdsListsTheUsersOwnAds() throws Exception {
        post(id + "-mine", "1", mobile);
        // Posted under a different mobile, so My Ads must leave it out.
        post(id + "-other", "1", "5550000000");
        PgActivityMain home = Robolectric.buildActivity(PgActivityMain.class).setup().get();
        home.findViewById(R.id.myads).performClick();
        RecyclerView mine = (RecyclerView) home.findViewById(R.id.pg_myads);
        TestBackend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // An exact list: My Ads shows only ads carrying the user's number, so no other run's ads
        // can appear in it.
        assertEquals(List.of(id + "-mine"), titles(mine, R.id.title_pg));

        // Back from My Ads must show the pager again rather than close the activity.
        home.onBackPressed(); // back to the tabs
        assertTrue(home.findViewById(R.id.pager).isShown());
        assertFalse(home.isFinishing());
    }
}
