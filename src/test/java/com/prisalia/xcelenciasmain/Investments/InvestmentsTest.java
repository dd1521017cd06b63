/*
 * Robolectric tests of the investments module, run against TestBackend with the investment service
 * selected and a login email, mobile and name stored. They page the list by scrolling to its last
 * row and check the fetch counter in ClassifiedJSONParser. They open a row's detail and go back,
 * and send an express-interest post to a local HttpServer, temporarily pointing
 * InvestDescription.PUSH_AD at it. They also open the gallery for an investment ad and for a buy,
 * sell and rent ad. The helpers read package-private fields of InvestmentActivityMain to know when
 * a page has loaded.
 */
package com.prisalia.xcelenciasmain.Investments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.Classifieds.Adapter.ClassifiedJSONParser;
import com.prisalia.xcelenciasmain.Classifieds.Images;
import com.prisalia.xcelenciasmain.R;
import com.prisalia.xcelenciasmain.Services.LoginConstants;
import com.prisalia.xcelenciasmain.TestBackend;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** Investments from the area's home: list and paging, detail, express interest, gallery, back. */
@RunWith(RobolectricTestRunner.class)
public class InvestmentsTest {
    /**
     * Image URL that addImage stores for an ad.
     */
    private static final String IMAGE = "http://classifieds.example/app/android/images/placeholder.png";
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        LoginConstants.servicename = "investment"; // as MainServices' investment tile sets it
        app.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("email", "inv@test.example").commit();
        // The express-interest body is checked against this mobile and name.
        app.getSharedPreferences("mobile", Context.MODE_PRIVATE).edit()
                .putString("mobile", "9876543210").putString("name", "Ina Vest").commit();
    }

    private static InvestmentActivityMain home() throws Exception {
        InvestmentActivityMain home = Robolectric.buildActivity(InvestmentActivityMain.class).setup().get();
        // The list counts as loaded once it has rows and its loading flag is cleared.
        TestBackend.waitFor(() -> home.adapter.getItemCount() > 0 && !home.loading);
        return home;
    }

    private static View row(InvestmentActivityMain home, int pos) throws Exception {
        home.recyclerview.scrollToPosition(pos);
        TestBackend.waitFor(() -> home.recyclerview.findViewHolderForAdapterPosition(pos) != null);
        return home.recyclerview.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static InvestDescription open(InvestmentActivityMain home, int pos) throws Exception {
        // The detail opens from the invest1 view inside the row, not from the row itself.
        row(home, pos).findViewById(R.id.invest1).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(InvestDescription.class, next).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Stores an image URL for an ad, as the app's sell screens do through app_add_images.php. */
    private static void addImage(String adId) throws Exception {
        // Sends the form body directly; setDoOutput makes the request a POST.
        HttpURLConnection c = (HttpURLConnection) new URL("http://service.example/app/android/classifieds/app_add_images.php").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("mobile=9876543210&ad_id=" + adId + "&uploaded_file=" + IMAGE).getBytes(StandardCharsets.UTF_8));
        }
        // A 200 response means the image URL was stored.
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void listShowsAdsAndPagesOnScrollToTheEnd() throws Exception {
        InvestmentActivityMain home = home();
        int rows = home.adapter.getItemCount();
        View first = row(home, 0);
        assertTrue(text(first, R.id.invest_name1).length() > 0);
        assertTrue(text(first, R.id.invest_price1).startsWith("Price : Rs "));
        assertTrue(text(first, R.id.invest_location1).startsWith("Service Area : "));
        // After the first page the counter is 1.
        assertEquals(1, ClassifiedJSONParser.investcount);

        // Scrolling to the last row loads page 2 and moves the counter to 2.
        row(home, rows - 1);
        TestBackend.waitFor(() -> ClassifiedJSONParser.investcount == 2 && !home.loading);
        // 12 rows with 2 on page 2 means the first page held 10.
        assertEquals(12, home.adapter.getItemCount()); // page 2 holds the fixture's last 2 ads

        // Row 11 is now the last, so reaching it asks for page 3.
        row(home, 11);
        TestBackend.waitFor(() -> ClassifiedJSONParser.investcount == 3 && !home.loading);
        // Page 3 brings nothing, so the count stays 12.
        assertEquals(12, home.adapter.getItemCount()); // page 3 is past the end: nothing repeated
    }

    @Test
    public void tapOpensDetailAndBackReturnsToTheList() throws Exception {
        InvestmentActivityMain home = home();
        String title = text(row(home, 0), R.id.invest_name1);
        InvestDescription detail = open(home, 0);
        assertEquals(title, text(detail.getWindow().getDecorView(), R.id.name));
        // The image counter starts at "1/".
        assertTrue(text(detail.getWindow().getDecorView(), R.id.totalimgs).startsWith("1/"));

        detail.findViewById(R.id.backarrow).performClick();
        // The back arrow starts InvestmentActivityMain and finishes the detail.
        assertEquals(InvestmentActivityMain.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void expressInterestPostsAndShowsSupportDialog() throws Exception {
        AtomicReference<String> posted = new AtomicReference<>();
        // Port 0 lets the system pick a free port on the loopback address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Keeps the decoded request body, so the exact form fields can be compared.
            posted.set(URLDecoder.decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            ex.sendResponseHeaders(200, 0);
            ex.close();
        });
        server.start();
        String pushAd = InvestDescription.PUSH_AD;
        // PUSH_AD is static, so the original is saved here and restored in the finally block for
        // the other tests.
        InvestDescription.PUSH_AD = "http://127.0.0.1:" + server.getAddress().getPort() + "/investments/app_push_order.php";
        try {
            InvestDescription detail = open(home(), 0);
            // Opening the detail stored the ad id in the "investad_id" preferences; the posted
            // body must carry that id.
            String adId = app.getSharedPreferences("investad_id", Context.MODE_PRIVATE).getString("ad_id", null);
            detail.findViewById(R.id.bottom_desccart).performClick();
            TestBackend.waitFor(() -> posted.get() != null);
            // The fields arrive in the order email, mobile, ad id, name.
            assertEquals("email=inv@test.example&mobile=9876543210&ad_id=" + adId + "&name=Ina Vest", posted.get());

            View dialog = detail.alertDialog.getWindow().getDecorView();
            assertTrue(detail.alertDialog.isShowing());
            assertEquals("Thank You !!!", text(dialog, R.id.queries));
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.thanku).getVisibility());
            // Without the CALL_PHONE grant, the tap asks for the permission and no call starts.
            // With the grant, the tap starts a dial intent.
            dialog.findViewById(R.id.callcard).performClick(); // no CALL_PHONE grant: it is asked for, no call starts
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(detail).getNextStartedActivity().getAction());
            assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
            shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
            dialog.findViewById(R.id.callcard).performClick();
            assertEquals("tel:5550100", shadowOf(detail).getNextStartedActivity().getDataString());
            dialog.findViewById(R.id.emailcard).performClick();
            Intent chooser = shadowOf(detail).getNextStartedActivity();
            // The email card opens a chooser that wraps an ACTION_SENDTO intent.
            assertEquals(Intent.ACTION_SENDTO, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
            dialog.findViewById(R.id.ok).performClick();
            assertTrue(!detail.alertDialog.isShowing());

            // Port 1 has no listener, so the post fails and the failure toast is expected.
            InvestDescription.PUSH_AD = "http://127.0.0.1:1/investments/app_push_order.php"; // nothing listens: the post fails
            detail.findViewById(R.id.bottom_desccart).performClick();
            TestBackend.waitFor(() -> "Could not send your interest, please try again".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            InvestDescription.PUSH_AD = pushAd;
            server.stop(0);
        }
    }

    @Test
    public void imageLinkOpensTheGalleryOfThatAd() throws Exception {
        InvestDescription detail = open(home(), 0);
        String adId = app.getSharedPreferences("investad_id", Context.MODE_PRIVATE).getString("ad_id", null);
        // The counter reads "1/N", so substring(2) gives N. For example, "1/3" gives 3.
        int shown = Integer.parseInt(text(detail.getWindow().getDecorView(), R.id.totalimgs).substring(2));
        // One more image is stored, so the gallery must show shown + 1 views.
        addImage(adId);
        detail.findViewById(R.id.descimage).performClick();
        Images gallery = Robolectric.buildActivity(Images.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        LinearLayout images = (LinearLayout) gallery.findViewById(R.id.imageslayout);
        TestBackend.waitFor(() -> images.getChildCount() == shown + 1);

        // Buy/sell/rent's OrderDescription hands its ad over in bsrad_id: the gallery follows the module.
        LoginConstants.servicename = "buysellrent";
        // A new buy, sell and rent ad id with two images stored.
        String bsrAd = "BSR" + System.nanoTime();
        addImage(bsrAd);
        addImage(bsrAd);
        app.getSharedPreferences("bsrad_id", Context.MODE_PRIVATE).edit().putString("ad_id", bsrAd).commit();
        // Built without an intent, so the gallery takes the ad id from the bsrad_id preferences
        // and shows both images.
        Images bsr = Robolectric.buildActivity(Images.class).setup().get();
        TestBackend.waitFor(() -> ((LinearLayout) bsr.findViewById(R.id.imageslayout)).getChildCount() == 2);
        bsr.findViewById(R.id.backarrow).performClick();
        // The gallery's back arrow finishes it.
        assertTrue(bsr.isFinishing());
    }
}
