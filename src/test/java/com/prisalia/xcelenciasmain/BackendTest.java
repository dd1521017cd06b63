package com.prisalia.xcelenciasmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prisalia.xcelenciasmain.Classifieds.Adapter.ClassifiedJSONParser;
import com.prisalia.xcelenciasmain.Classifieds.Adapter.PostAPI;
import com.prisalia.xcelenciasmain.Services.API;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** The app's Retrofit interfaces and ClassifiedJSONParser against the backend stand-in, with the app's endpoints. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    private final String id = String.valueOf(System.nanoTime());
    private final String mobile = "9" + id.substring(id.length() - 9);

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    private static <T> T api(Class<T> type, String endpoint) {
        return new RestAdapter.Builder().setEndpoint(endpoint).build().create(type);
    }

    /** Runs one Retrofit call and answers its body, or "failure" when the callback's failure() ran. */
    private static JSONObject call(Consumer<Callback<Response>> request) throws Exception {
        AtomicReference<String> body = new AtomicReference<>();
        request.accept(new Callback<Response>() {
            @Override
            public void success(Response result, Response response) {
                try {
                    body.set(new String(response.getBody().in().readAllBytes(), StandardCharsets.UTF_8));
                } catch (Exception e) {
                    body.set("{\"failure\":\"" + e + "\"}");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                body.set("{\"failure\":\"" + error.getMessage() + "\"}");
            }
        });
        TestBackend.waitFor(() -> body.get() != null);
        return new JSONObject(body.get());
    }

    private static JSONObject find(JSONArray rows, String key, String value) throws Exception {
        for (int i = 0; i < rows.length(); i++) if (rows.getJSONObject(i).getString(key).equals(value)) return rows.getJSONObject(i);
        return null;
    }

    @Test
    public void registeredUserLogsInWithItsMobileAndNameAndAWrongPasswordFails() throws Exception {
        API register = api(API.class, "https://registration-backend.example/android/app_register.php");
        API login = api(API.class, "https://app-server.example/service/android/app_login.php");
        String email = "asha" + id + "@mail.example";
        assertEquals("1", call(c -> register.registerUser("Asha", "Rao", email, "secret 1", mobile, "Female", c)).getString("message"));
        assertEquals("0", call(c -> register.registerUser("Other", "", email, "x", mobile, "Male", c)).getString("message"));

        JSONObject ok = call(c -> login.loginUser(email, "secret 1", c));
        assertEquals("1", ok.getString("message"));
        assertEquals(mobile, ok.getString("mobile"));
        assertEquals("Asha Rao", ok.getString("name"));
        assertEquals("0", call(c -> login.loginUser(email, "secret", c)).getString("message"));
    }

    @Test
    public void postedClassifiedIsListedWithItsImageUntilSold() throws Exception {
        API api = api(API.class, "http://service.example/app/android/classifieds/app_add_ads.php");
        API images = api(API.class, "http://service.example/app/android/classifieds/app_add_images.php");
        PostAPI post = api(PostAPI.class, "http://backend.example/xcelencias/android/classifieds/sold-ad.php");
        String adId = "C" + id;
        assertEquals("1", call(c -> api.ClassifiedsPostAd("a@mail.example", mobile, "Red bike", "500", "Bikes", "Mountain",
                "Good shape", "Pune", adId, "3", "7", c)).getString("message"));
        assertEquals("1", call(c -> images.SellImage(mobile, adId, "iVBORw0KGgoAAAANSUhEUg==", c)).getString("message"));

        ClassifiedJSONParser.mobile = mobile;
        ClassifiedJSONParser.classifiedcount = 1;
        JSONObject mine = ClassifiedJSONParser.classifiedsmyproject().getJSONArray("projects").getJSONObject(0);
        assertEquals(adId, mine.getString("adid"));
        assertEquals("Red bike", mine.getString("title"));
        assertTrue(mine.getString("image").startsWith("http://classifieds.example/"));
        ClassifiedJSONParser.classicount = 1;
        ClassifiedJSONParser.cat_id = 3;
        ClassifiedJSONParser.subcat_id = 7;
        assertEquals("Good shape", find(ClassifiedJSONParser.classifiedfilter().getJSONArray("ads"), "adid", adId).getString("description"));
        ClassifiedJSONParser.subcat_id = 8;
        assertEquals(null, find(ClassifiedJSONParser.classifiedfilter().getJSONArray("ads"), "adid", adId));

        assertEquals("1", call(c -> post.ClassifiedsSold(adId, c)).getString("success"));
        ClassifiedJSONParser.subcat_id = 0;
        assertEquals(null, find(ClassifiedJSONParser.classifiedcategory().getJSONArray("ads"), "adid", adId));
        assertEquals(adId, ClassifiedJSONParser.classifiedsmyproject().getJSONArray("projects").getJSONObject(0).getString("adid"));
    }

    @Test
    public void bookedServiceIsListedPendingThenCancelled() throws Exception {
        API api = api(API.class, "https://orders.example/android/services/app_push_order.php");
        PostAPI post = api(PostAPI.class, "http://backend.example/xcelencias/android/services/cancel.php");
        String order = id.substring(id.length() - 8) + "-2026:01:05-10:00:00";
        assertEquals("1", call(c -> api.ServicesOrder("a@mail.example", mobile, order, "AC Service", "Rs 1", "05/01/2026",
                "10-11 AM", " ", "0", "0", "1 Main Road", "Park", "Home", c)).getString("message"));

        ClassifiedJSONParser.mobile = mobile;
        ClassifiedJSONParser.ongoingcount = 0;
        JSONObject row = ClassifiedJSONParser.servicesmyproject().getJSONArray("projects").getJSONObject(0);
        assertEquals(order, row.getString("orderid"));
        assertEquals("AC Service", row.getString("name"));
        assertEquals("Pending", row.getString("status"));
        ClassifiedJSONParser.ongoingcount = 2;
        assertEquals(0, ClassifiedJSONParser.servicesmyproject().getJSONArray("projects").length());

        assertEquals("1", call(c -> post.Servicescancel(order, c)).getString("success"));
        ClassifiedJSONParser.ongoingcount = 1;
        assertEquals("Cancelled", ClassifiedJSONParser.servicesmyproject().getJSONArray("projects").getJSONObject(0).getString("status"));
    }
}
