/*
 * Robolectric tests of the buy, sell and rent module, run against TestBackend. Each test first
 * posts its own ads straight through the API. It then drives BuySellHome, BuySellSearch,
 * SearchResults, ItemDescription and OrderDescription as a user would and checks the texts shown
 * and the backend's answers. setUp stores a login email and mobile built from a per-instance id,
 * so each test sees only its own ads among the results. The helpers chain screens by reading the
 * next started intent and building that activity. They use TestBackend.waitFor wherever a fetch or
 * layout finishes later.
 */
package com.prisalia.xcelenciasmain.BuySell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.Classifieds.Adapter.ClassifiedJSONParser;
import com.prisalia.xcelenciasmain.Classifieds.Images;
import com.prisalia.xcelenciasmain.R;
import com.prisalia.xcelenciasmain.Services.API;
import com.prisalia.xcelenciasmain.Services.LoginConstants;
import com.prisalia.xcelenciasmain.TestBackend;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

@RunWith(RobolectricTestRunner.class)
public class BuySellTest {
    /**
     * Base URL; each call appends its script path, for example "bsr/app_add_ads.php".
     */
    static final String SERVICE = "http://service.example/app/android/";
    /**
     * JUnit makes a new instance for each test, so every test gets its own id and its own ad
     * titles.
     */
    final String id = "" + System.nanoTime();
    /**
     * "9" plus the id's last nine characters gives ten characters. For example, an id of
     * "123456789012345" gives "9789012345".
     */
    final String mobile = "9" + id.substring(id.length() - 9);

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        Context c = RuntimeEnvironment.getApplication();
        // The activities read the login email and mobile from these preferences to know whose ads
        // to list.
        c.getSharedPreferences("login", 0).edit().putString("email", id + "@mail.example").commit();
        c.getSharedPreferences("mobile", 0).edit().putString("mobile", mobile).commit();
        LoginConstants.servicename = "buysellrent"; // as MainServices' buy/sell tile sets it
        ClassifiedJSONParser.bsrtype = 1;
    }

    /** Posts a property ad as the (missing) post screen would, through API.BuySellRentOrder. */
    void postAd(String adid, String title, String listingType) throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        // Only the ad id, title and listing type vary between calls. The fixed price "4500000" and
        // the description "Sunny corner flat" are what openAdShowsDetailsAmenitiesAndImages
        // checks.
        api("bsr/app_add_ads.php").BuySellRentOrder(id + "@mail.example", mobile, title, "4500000", "Sunny corner flat",
                "Park Street", adid, "Apartment", listingType, "Green Acres", "12 Park Street", "2", "1", "1200", "1000",
                "", "Immediately", "", "Yes", "25000", "50000", "", "Yes", "No", "", "Resale", "2", done(done));
        // Blocks until the success callback runs; a failed post throws from its callback instead.
        TestBackend.waitFor(done::get);
    }

    static API api(String script) {
        // Builds a new RestAdapter for each call, with the script path as the endpoint.
        return new RestAdapter.Builder().setEndpoint(SERVICE + script).build().create(API.class);
    }

    static Callback<Response> done(AtomicBoolean done) {
        return new Callback<Response>() {
            public void success(Response r, Response r2) { done.set(true); }
            public void failure(RetrofitError e) { throw new AssertionError(e); }
        };
    }

    /**
     * Checks that the next started intent targets the expected class, then fully sets up that
     * activity from the intent.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static TextView text(Activity a, int id) { return (TextView) a.findViewById(id); }

    static RecyclerView rows(Activity a) throws Exception {
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerview);
        // Waits for both adapter items and laid-out child views, because the rows are fetched
        // asynchronously and laid out later.
        TestBackend.waitFor(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return rv;
    }

    static View row(RecyclerView rv, int position) throws Exception {
        // A RecyclerView has holders only for positions it has laid out, so it scrolls there first
        // and waits for the holder.
        rv.scrollToPosition(position);
        TestBackend.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(RecyclerView rv, int position) throws Exception {
        return ((TextView) row(rv, position).findViewById(R.id.bsr_title)).getText().toString();
    }

    /** BuySellHome -> BuySellSearch with the Buy/Rent switch set -> SearchResults. */
    static RecyclerView search(boolean rent) throws Exception {
        BuySellHome home = Robolectric.buildActivity(BuySellHome.class).setup().get();
        home.findViewById(R.id.search).performClick();
        BuySellSearch form = next(home, BuySellSearch.class);
        ((Switch) form.findViewById(R.id.buyrentswitch)).setChecked(rent);
        form.findViewById(R.id.bottom_search).performClick();
        return rows(next(form, SearchResults.class));
    }

    /** BuySellHome lists the user's own ads; its row opens OrderDescription. */
    static OrderDescription ownAd(String title) throws Exception {
        BuySellHome home = Robolectric.buildActivity(BuySellHome.class).setup().get();
        RecyclerView rv = rows(home);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
            if (title(rv, i).equals(title)) {
                row(rv, i).performClick();
                return next(home, OrderDescription.class);
            }
        throw new AssertionError("own ad not listed: " + title);
    }

    @Test
    public void searchBuyAndRentAndPage() throws Exception {
        postAd("R" + id, "Rent " + id, "Rent");
        // Posts one Rent ad, then eleven Buy ads numbered 0 to 10 in posting order.
        for (int i = 0; i < 11; i++) postAd("B" + id + i, "Buy " + id + " " + i, "Sell");
        RecyclerView buy = search(false);
        // Newest first, so the last ad posted, number 10, is on top.
        assertEquals("Buy " + id + " 10", title(buy, 0));
        // The first page holds 10 of the 11 Buy ads.
        assertEquals(10, buy.getAdapter().getItemCount());
        List<Runnable> held = new ArrayList<>();
        // Every AsyncTask started from here on is only queued in held, so the test can count the
        // fetches before running them.
        ShadowPausedAsyncTask.overrideExecutor(held::add); // fetches wait until run below
        buy.scrollBy(0, 100000); // reaching the last row loads page 2, once however many scroll events come
        ((SearchResults) buy.getContext()).onScrollChange(buy, 0, 0, 0, 0);
        ShadowPausedAsyncTask.overrideExecutor(null);
        // Exactly one fetch was queued for page 2.
        assertEquals(1, held.size());
        // run does the fetch on the test thread, but the rows are added on the main thread, so the
        // count is still 10.
        held.get(0).run();
        assertEquals(10, buy.getAdapter().getItemCount()); // its rows join the list on the main thread
        TestBackend.waitFor(() -> buy.getAdapter().getItemCount() > 10);
        // The eleventh row is the oldest Buy ad, number 0, which is the one that did not fit on
        // page 1.
        assertEquals("Buy " + id + " 0", title(buy, 10));

        RecyclerView rent = search(true);
        assertEquals("Rent " + id, title(rent, 0));
        Activity results = (Activity) rent.getContext();
        results.findViewById(R.id.filter).performClick(); // the refined search keeps Rent, and shows it
        // Opening the filter from Rent results brings back a search form with its switch still on
        // Rent.
        assertTrue(((Switch) next(results, BuySellSearch.class).findViewById(R.id.buyrentswitch)).isChecked());
    }

    @Test
    public void openAdShowsDetailsAmenitiesAndImages() throws Exception {
        postAd("D" + id, "Villa " + id, "Sell");
        AtomicBoolean a1 = new AtomicBoolean(), a2 = new AtomicBoolean(), img = new AtomicBoolean();
        // The first amenity is confirmed before the second is sent, which fixes their order for
        // the "Lift, Parking" check.
        api("bsr/app_add_amenities.php").BuySellAmenities(null, mobile, "D" + id, "Lift", "1", done(a1));
        TestBackend.waitFor(a1::get);
        api("bsr/app_add_amenities.php").BuySellAmenities(null, mobile, "D" + id, "Parking", "1", done(a2));
        api("classifieds/app_add_images.php").SellImage(mobile, "D" + id,
                "http://classifieds.example/app/android/images/placeholder.png", done(img));
        // The second amenity and the image are sent together, so the test waits for both.
        TestBackend.waitFor(() -> a2.get() && img.get());

        RecyclerView rv = search(false);
        assertEquals("Villa " + id, title(rv, 0));
        row(rv, 0).performClick();
        ItemDescription item = next((Activity) rv.getContext(), ItemDescription.class);
        assertEquals("Villa " + id, text(item, R.id.txt).getText().toString());
        // The price is shown with the "Rs. " prefix.
        assertEquals("Rs. 4500000", text(item, R.id.price).getText().toString());
        assertEquals("Sunny corner flat", text(item, R.id.description).getText().toString());
        TestBackend.waitFor(() -> text(item, R.id.amenities).getText().toString().equals("Lift, Parking"));

        item.findViewById(R.id.imageview).performClick();
        Images images = next(item, Images.class);
        LinearLayout gallery = (LinearLayout) images.findViewById(R.id.imageslayout);
        // The gallery gets one child view per stored image, and this ad has one image.
        TestBackend.waitFor(() -> gallery.getChildCount() == 1);
    }

    @Test
    public void ownAdOpensInOrderDescription() throws Exception {
        postAd("O" + id, "Mine " + id, "Sell");
        BuySellHome home = Robolectric.buildActivity(BuySellHome.class).setup().get();
        // The home's requirement label reads "POST PROPERTIES".
        assertEquals("POST PROPERTIES", text(home, R.id.requirement).getText().toString());
        OrderDescription own = ownAd("Mine " + id);
        assertEquals("Mine " + id, text(own, R.id.txt).getText().toString());
        assertEquals("2 BHK", text(own, R.id.bhk).getText().toString());
        assertEquals("Mark Sold", text(own, R.id.soldad).getText().toString());
    }

    @Test
    public void markSoldAndRemoveReachTheBackend() throws Exception {
        postAd("S" + id, "Sold " + id, "Sell");
        postAd("X" + id, "Gone " + id, "Sell");
        OrderDescription sold = ownAd("Sold " + id);
        sold.findViewById(R.id.soldad).performClick();
        // The label changes only after the backend answers, so the test waits for "Closed".
        TestBackend.waitFor(() -> text(sold, R.id.soldad).getText().toString().equals("Closed"));

        OrderDescription gone = ownAd("Gone " + id);
        gone.findViewById(R.id.deletead).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work the confirmation posted before the finishing state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gone.isFinishing());
        next(gone, BuySellHome.class);
        ClassifiedJSONParser.classifiedcount = 1;
        // Polls the user's own ad list from the backend until the removed ad id no longer appears
        // in it.
        TestBackend.waitFor(() -> !ClassifiedJSONParser.bsrmyproject().toString().contains("X" + id));
    }

    @Test
    public void removeCancelKeepsTheAd() throws Exception {
        postAd("K" + id, "Kept " + id, "Sell");
        OrderDescription own = ownAd("Kept " + id);
        own.findViewById(R.id.deletead).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(own.isFinishing());
        assertNull(shadowOf(own).getNextStartedActivity());
        // The ad is still listed, so ownAd finds it again.
        ownAd("Kept " + id);
    }

    @Test
    public void soldIsKeptPerAd() throws Exception {
        postAd("P" + id, "First " + id, "Sell");
        postAd("Q" + id, "Second " + id, "Sell");
        OrderDescription first = ownAd("First " + id);
        first.findViewById(R.id.soldad).performClick();
        TestBackend.waitFor(() -> text(first, R.id.soldad).getText().toString().equals("Closed"));
        // ownAd builds a new OrderDescription each time, so "Closed" here comes from the stored
        // state and not from the first screen. The second ad still shows "Mark Sold", so marking
        // one ad sold leaves the others as they were.
        assertEquals("Closed", text(ownAd("First " + id), R.id.soldad).getText().toString());
        assertEquals("Mark Sold", text(ownAd("Second " + id), R.id.soldad).getText().toString());
    }
}
