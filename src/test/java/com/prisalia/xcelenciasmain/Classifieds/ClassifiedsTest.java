/*
 * Robolectric tests of the user's own classified ads, run against TestBackend. setUp stores a
 * fresh mobile, so each test sees only the ads it posts through API.ClassifiedsPostAd. The flows
 * open MyOrders from ClassifiedsHome and check the list's order and paging. From a row they open
 * MyOrderDetails, mark the ad sold and remove it. They also check that an offline tap only shows
 * an alert. The helpers treat the latest dialog closing as the end of a load, and read titles by
 * binding adapter positions directly.
 */
package com.prisalia.xcelenciasmain.Classifieds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.R;
import com.prisalia.xcelenciasmain.Services.API;
import com.prisalia.xcelenciasmain.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** The user's classified ads, from the classifieds home: list and paging, detail, sold, remove, offline. */
@RunWith(RobolectricTestRunner.class)
public class ClassifiedsTest {
    /**
     * Set anew before each test, so the ad titles and the mobile number differ between tests.
     */
    private String id;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        id = "CL" + System.nanoTime();
        // The stored mobile is the id's last ten characters, the same value post() sends.
        RuntimeEnvironment.getApplication().getSharedPreferences("mobile", Context.MODE_PRIVATE).edit()
                .putString("mobile", id.substring(id.length() - 10)).commit();
    }

    /** Posts classified ads for the user's mobile through the app's API.ClassifiedsPostAd. */
    private void post(int n) throws Exception {
        String mobile = id.substring(id.length() - 10);
        // An array, so the anonymous callback can increase the count.
        final int[] done = {0};
        Callback<Response> cb = new Callback<Response>() {
            public void success(Response r, Response r2) { done[0]++; }
            // A failed post rethrows the RetrofitError from the callback.
            public void failure(RetrofitError e) { throw e; }
        };
        API api = new RestAdapter.Builder().setEndpoint("http://service.example/app/android/classifieds/app_add_ads.php")
                .build().create(API.class);
        for (int i = 0; i < n; i++) {
            // The title and the last text argument are both "id-i". The price is "100" followed by
            // i, for example "1000" for i = 0 and "10010" for i = 10.
            api.ClassifiedsPostAd("cl@test.example", mobile, id + "-" + i, "100" + i, "Mobiles", "Phones", "As new",
                    "Indiranagar", id + "-" + i, "1", "0", cb);
            // Waiting for each ad before posting the next fixes their order, so id-10 is the
            // newest.
            int want = i + 1;
            TestBackend.waitFor(() -> done[0] == want);
        }
    }

    /** Opens the user's ads from the home's "My Ads" and waits for the first page. */
    private static MyOrders myAds() throws Exception {
        ClassifiedsHome home = Robolectric.buildActivity(ClassifiedsHome.class).setup().get();
        home.findViewById(R.id.myorders).performClick();
        // Builds MyOrders from the intent the home's My Ads button started, then waits for it to
        // load.
        return loaded(Robolectric.buildActivity(MyOrders.class, shadowOf(home).getNextStartedActivity()).setup().get());
    }

    private static MyOrders loaded(MyOrders list) throws Exception {
        // The latest dialog must exist when this runs; the load is treated as finished once it
        // stops showing.
        TestBackend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return list;
    }

    private static List<String> titles(MyOrders list) {
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recycler_view);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Each position is bound into a fresh holder, so rows that are off screen or not laid
            // out are still read.
            RecyclerView.ViewHolder vh = rv.getAdapter().createViewHolder(rv, 0);
            rv.getAdapter().bindViewHolder(vh, i);
            out.add(((TextView) vh.itemView.findViewById(R.id.title)).getText().toString());
        }
        return out;
    }

    /** Taps "View Details" on a row, as the row layout binds it to MyOrders.itemdes. */
    private static void tapRow(MyOrders list, int pos) throws Exception {
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recycler_view);
        TestBackend.waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.view_details).performClick();
    }

    @Test
    public void homeOpensTheUsersAdsWhichPageToTheEnd() throws Exception {
        post(11);
        MyOrders list = myAds();
        // The first page holds 10 of the 11 ads.
        assertEquals(10, titles(list).size());
        assertEquals(id + "-10", titles(list).get(0)); // newest first
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recycler_view);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        // The view_details link is as tall as the title, so it is not cut off.
        assertEquals(row.findViewById(R.id.title).getHeight(), row.findViewById(R.id.view_details).getHeight()); // the link shows whole
        List<Runnable> held = new ArrayList<>();
        // Fetches started from here on are only queued in held, so the scroll plus an explicit
        // scroll event can be shown to cause one fetch.
        ShadowPausedAsyncTask.overrideExecutor(held::add); // fetches wait until run below
        rv.scrollBy(0, 100000); // one fetch of page 2, however many scroll events come
        list.onScrollChange(rv, 0, 0, 0, 0);
        ShadowPausedAsyncTask.overrideExecutor(null);
        assertEquals(1, held.size());
        held.get(0).run();
        // Running the fetch on the test thread does not change the list yet.
        assertEquals(10, titles(list).size()); // its rows join the list on the main thread
        loaded(list);
        // After loading, all 11 ads are shown, with the oldest, id-0, last.
        assertEquals(11, titles(list).size());
        assertEquals(id + "-0", titles(list).get(10));
        // Scrolling again after the last page must neither add rows nor repeat any.
        rv.scrollBy(0, 100000); // past the end: nothing more, nothing twice
        loaded(list);
        assertEquals(11, titles(list).size());
    }

    @Test
    public void rowOpensItsDetailWhereSoldAndRemoveReachTheBackend() throws Exception {
        post(2);
        MyOrders list = myAds();
        // Row 0 is the newer of the two ads, id-1, which the detail title confirms.
        tapRow(list, 0);
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        // The tap started only the detail screen.
        assertNull(shadowOf(list).getNextStartedActivity()); // the list itself is not launched again
        MyOrderDetails detail = Robolectric.buildActivity(MyOrderDetails.class, detailIntent).setup().get();
        assertEquals(id + "-1", ((TextView) detail.findViewById(R.id.title)).getText().toString());

        TextView sold = (TextView) detail.findViewById(R.id.soldad);
        sold.performClick();
        TestBackend.waitFor(() -> "Closed".equals(sold.getText().toString()));
        // A new detail built from the same intent shows "Closed", so the sold state is kept
        // outside the first screen.
        MyOrderDetails reopened = Robolectric.buildActivity(MyOrderDetails.class, detailIntent).setup().get();
        assertEquals("Closed", ((TextView) reopened.findViewById(R.id.soldad)).getText().toString());

        // Confirming the removal finishes the detail and starts MyOrders, where only id-0 is left.
        detail.findViewById(R.id.deletead).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(() -> detail.isFinishing());
        MyOrders after = loaded(Robolectric.buildActivity(MyOrders.class, shadowOf(detail).getNextStartedActivity()).setup().get());
        assertEquals(List.of(id + "-0"), titles(after));
    }

    @Test
    public void offlineTapShowsTheAlertAndOpensNothing() throws Exception {
        post(1);
        MyOrders list = myAds();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the active network report DISCONNECTED, so the row tap finds no connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        tapRow(list, 0);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No internet Connection", shadowOf(alert).getTitle().toString());
        // Nothing was started while offline.
        assertNull(shadowOf(list).getNextStartedActivity());
        // The negative button closes the alert once the main looper has run.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }
}
