/*
 * Fetches JSON pages from a set of fixed HTTPS endpoints for classifieds, investments, BSR, PG,
 * services, maids and drivers listings. Each static method reads its query values from public
 * static fields that callers set beforehand, such as page counters, ids, mobile, category and
 * type. It appends them to one URL constant, runs a blocking OkHttp call, and parses the whole
 * body as one JSONObject. On an IOException or JSONException the message is logged and null is
 * returned, so callers must check for null. The calls block, so callers run them off the UI
 * thread, as MyOrders does in doInBackground.
 */
package com.prisalia.xcelenciasmain.Classifieds.Adapter;

import android.util.Log;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassifiedJSONParser {
    /**
     * Log tag for every method here; MyOrders also logs its JSON parse errors under it.
     */
    public static final String TAG = "TAG";
    /**
     * Each URL constant ends with an open query key such as page=, ad_id= or orderid=. The methods
     * build a request by concatenating the value directly onto it and adding any further
     * parameters as &key=value.
     */
    private static final String CLASSIFIED_CATEGORY_URL = "https://classifieds.example/app/android/classifieds/getads.php?page=";
    private static final String IMAGES_URL = "https://classifieds.example/app/android/classifieds/getimages.php?ad_id=";
    private static final String KEY_USER_ID = "user_id";
    private static final String CLASSIFIED_RANDOM_URL = "https://classifieds.example/app/android/classifieds/getads-random.php?page=";
    private static final String INVESTMENTS_RANDOM_URL = "https://classifieds.example/app/android/investments/getads.php?page=";
    private static final String INVEST_IMAGES_URL = "https://classifieds.example/app/android/investments/getimages.php?ad_id=";
    private static final String BSR_MY_PROJECTS = "https://classifieds.example/app/android/bsr/myprojects-bsr.php?page=";
    private static final String CLASSIFIEDS_MY_PROJECTS = "https://classifieds.example/app/android/classifieds/myprojects-classifieds.php?page=";
    private static final String SERVICES_MY_PROJECTS = "https://classifieds.example/app/android/services/myprojects-services.php?page=";
    private static final String SERVICES_MY_PROJECT_DESCRIPTION = "https://classifieds.example/app/android/services/myprojects-details.php?orderid=";
    private static final String BSR = "https://classifieds.example/app/android/bsr/getadsfilter.php?page=";
    private static final String DRIVERS_MY_PROJECT_DESCRIPTION = "https://classifieds.example/app/android/drivers/myprojects-details.php?orderid=";
    private static final String PG_MY_PROJECTS = "https://classifieds.example/app/android/pg/myprojects-pg.php?page=";
    private static final String MAIDS_MY_PROJECT_DESCRIPTION = "https://classifieds.example/app/android/maids/myprojects-details.php?orderid=";
    private static final String MAIDS_MY_PROJECTS = "https://classifieds.example/app/android/maids/myprojects-maids.php?page=";
    private static final String DRIVERS_MY_PROJECTS = "https://classifieds.example/app/android/drivers/myprojects-drivers.php?page=";
    /**
     * Same endpoint text as CLASSIFIED_CATEGORY_URL; classifiedfilter differs from
     * classifiedcategory only by also sending sub_id.
     */
    private static final String CLASSIFIED_FILTER_URL = "https://classifieds.example/app/android/classifieds/getads.php?page=";
    private static final String PG_PG_URL = "https://classifieds.example/app/android/pg/getads.php?page=";
    /**
     * Holds the latest call's response; each method assigns it and reads its body within that same
     * call, so no method here relies on a value left by an earlier call.
     */
    private static Response response;
    private static final String BSR_IMAGES_URL = "https://classifieds.example/app/android/bsr/getimages.php?ad_id=";
    private static final String BSR_AMENITY =  "https://classifieds.example/app/android/bsr/getamenities.php?ad_id=";
    private static final String PG_IMAGES =  "https://classifieds.example/app/android/pg/getimages.php?ad_id=";
    /**
     * Requests one page of the user's classified ads, with classifiedcount as the page and mobile
     * as the user. With classifiedcount 2 the URL is the constant plus 2&mobile= and the mobile
     * value. A null mobile is written as the text null by string concatenation. MyOrders resets
     * classifiedcount to 1 and sets mobile before the first call.
     */
    public static JSONObject classifiedsmyproject() {
        JSONObject data = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(CLASSIFIEDS_MY_PROJECTS + classifiedcount+"&mobile="+mobile)
                    .build();
            // execute() blocks until the server answers and returns a response for any HTTP
            // status. An error page that is not JSON therefore surfaces as a JSONException below,
            // and the method returns null.
            response = client.newCall(request).execute();
            // The whole body is read into one string and must be a JSON object; a top-level array
            // or an empty body throws JSONException.
            data = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            // The empty-string concatenation keeps this from failing when the exception has no
            // message; it logs the text null instead.
            Log.e(TAG, "" + e.getLocalizedMessage());
        }
        return data;
    }
    /**
     * Same flow as classifiedsmyproject against the BSR endpoint. It pages with classifiedcount,
     * not bsrcount, so it shares that counter with classifiedsmyproject.
     */
    public static JSONObject bsrmyproject() {
        JSONObject data = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(BSR_MY_PROJECTS + classifiedcount+"&mobile="+mobile)
                    .build();
            response = client.newCall(request).execute();
            data = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
        }
        return data;
    }
    /**
     * Fetches the amenities of one BSR ad. bsr_ad_id must be set first; if it is null, the URL
     * ends with the text null.
     */
    public static JSONObject bsramenity() {
        JSONObject data = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(BSR_AMENITY + bsr_ad_id)
                    .build();
            response = client.newCall(request).execute();
            data = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
        }
        return data;
    }
    /**
     * Pages the user's PG listings with pgmyorderscount and mobile, both read at call time.
     */
    public static JSONObject pg_project() {
        JSONObject data = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(PG_MY_PROJECTS + pgmyorderscount+"&mobile="+mobile)
                    .build();
            response = client.newCall(request).execute();
            data = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
        }
        return data;
    }
    /**
     * These fields are request parameters shared by all callers. Each method reads them when
     * called, so setting a field before the call chooses the page, id or filter. Page counters
     * start at 1 except ongoingcount, which Java defaults to 0. type and subcat_id start at 0,
     * mobile at an empty string, and the other string fields at null.
     */
    public static int count=1;
    public static int classicount = 1;
    public static int cat_id= 1;
    /**
     * Read by both getImages and getPGImages, so setting it for one sets it for the other.
     */
    public static  String ad_id;
    public static String driverorderid;
    public static int maidcount = 1;
    public static int drivercount = 1;
    public static int classifiedcount = 1;
    public static int investcount = 1;
    public static String  servicesorderid;
    public static int page=1;
    public static int pgmyorderscount=1;
    public static int type=0;
    /**
     * Starts empty, so until a caller sets it the user queries send an empty mobile= value.
     */
    public static String mobile="";
    public static int subcat_id=0;
    public static String order;
    public static String maidsorderid;
    public static int ongoingcount;
    public static int bsrcount = 1;
    public static int bsrtype=1;
    public static String bsr_ad_id;
    public static String invest_ad_id;


    /**
     * Pages the random classifieds feed with classicount, the counter also read by
     * classifiedcategory and classifiedfilter.
     */
    public static JSONObject classifiedrandom() {
        JSONObject data = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(CLASSIFIED_RANDOM_URL+ ClassifiedJSONParser.classicount)
                    .build();
            response = client.newCall(request).execute();
            data = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
        }
        return data;
    }
    /**
     * Pages the investments feed with investcount.
     */
    public static JSONObject investments() {
        JSONObject data = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(INVESTMENTS_RANDOM_URL + investcount)
                    .build();
            response = client.newCall(request).execute();
            data = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
        }
        return data;
    }

    /**
     * Pages filtered BSR ads, with bsrcount as the page and bsrtype as the type; bsrcount 3 and
     * bsrtype 1 give page=3&type=1.
     */
    public static JSONObject bsr() {
        JSONObject data = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(BSR + bsrcount+ "&type="+ bsrtype)
                    .build();
            response = client.newCall(request).execute();
            data = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
        }
        return data;
    }



    /**
     * Pages one category, with classicount as the page and cat_id as the category; classicount 1
     * and cat_id 4 request page=1&cat_id=4.
     */
    public static JSONObject classifiedcategory() {
        JSONObject data = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(CLASSIFIED_CATEGORY_URL + ClassifiedJSONParser.classicount +"&cat_id="+cat_id)
                    .build();
            // Logs the full request URL at error level before the call, so it appears in the log
            // even when the call then fails.
            Log.e(TAG, "CAR:" + CLASSIFIED_CATEGORY_URL + ClassifiedJSONParser.classicount +"&cat_id="+cat_id);
            response = client.newCall(request).execute();
            data = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
        }
        return data;
    }


    /**
     * Fetches the images of the classified ad whose id is in ad_id.
     */
    public static JSONObject getImages() {
        JSONObject data = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(IMAGES_URL + ad_id)
                    .build();
            response = client.newCall(request).execute();
            data = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
        }
        return data;
    }

    /**
     * Fetches the images of the BSR ad in bsr_ad_id, the same id bsramenity reads.
     */
    public static JSONObject bsrgetImages() {
        JSONObject data = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(BSR_IMAGES_URL + bsr_ad_id)
                    .build();
            response = client.newCall(request).execute();
            data = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
        }
        return data;
    }

    /**
     * Fetches the images of the investment ad in invest_ad_id.
     */
    public static JSONObject investmentsgetImages() {
        JSONObject data = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(INVEST_IMAGES_URL + invest_ad_id)
                    .build();
            response = client.newCall(request).execute();
            data = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
        }
        return data;
    }

    /**
     * Pages the user's service orders with ongoingcount and mobile; ongoingcount starts at 0
     * unless a caller sets it.
     */
    public static JSONObject servicesmyproject() {
        JSONObject data = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(SERVICES_MY_PROJECTS + ongoingcount +"&mobile="+mobile)
                    .build();
            response = client.newCall(request).execute();
            data = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
        }
        return data;
    }



    /**
     * Fetches one service order's details by servicesorderid. The next two methods do the same for
     * maids and drivers, each with its own order id field.
     */
    public static JSONObject servicesmyprojectdescription() {
        JSONObject data = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(SERVICES_MY_PROJECT_DESCRIPTION + servicesorderid)
                    .build();
            response = client.newCall(request).execute();
            data = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
        }
        return data;
    }

    public static JSONObject maidssmyprojectdescription() {
        JSONObject data = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(MAIDS_MY_PROJECT_DESCRIPTION + maidsorderid)
                    .build();
            response = client.newCall(request).execute();
            data = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
        }
        return data;
    }
    public static JSONObject driversmyprojectdescription() {
        JSONObject data = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(DRIVERS_MY_PROJECT_DESCRIPTION + driverorderid)
                    .build();
            response = client.newCall(request).execute();
            data = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
        }
        return data;
    }


    /**
     * Pages the user's maid orders with maidcount and mobile.
     */
    public static JSONObject maidsmyproject() {
        JSONObject data = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(MAIDS_MY_PROJECTS + maidcount+"&mobile="+mobile)
                    .build();
            response = client.newCall(request).execute();
            data = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
        }
        return data;
    }
    /**
     * Pages the user's driver orders with drivercount and mobile.
     */
    public static JSONObject driversmyproject() {
        JSONObject data = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(DRIVERS_MY_PROJECTS + drivercount+"&mobile="+mobile)
                    .build();
            response = client.newCall(request).execute();
            data = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
        }
        return data;
    }

    /**
     * Like classifiedcategory, plus a sub_id taken from subcat_id; with subcat_id left at 0 the
     * request carries sub_id=0.
     */
    public static JSONObject classifiedfilter() {
        JSONObject data = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(CLASSIFIED_FILTER_URL+ ClassifiedJSONParser.classicount +"&cat_id="+cat_id+"&sub_id="+subcat_id)
                    .build();
            response = client.newCall(request).execute();
            data = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
        }
        return data;
    }
    /**
     * Pages PG ads with page and type; type starts at 0.
     */
    public static JSONObject pg() {
        JSONObject data = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(PG_PG_URL + page+"&type="+type)
                    .build();
            response = client.newCall(request).execute();
            data = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
        }
        return data;
    }


    /**
     * Fetches PG ad images using ad_id, the same field getImages reads, not a PG-specific id.
     */
    public static JSONObject getPGImages() {
        JSONObject data = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(PG_IMAGES + ad_id)
                    .build();
            response = client.newCall(request).execute();
            data = new JSONObject(response.body().string());
        } catch (IOException | JSONException e) {
            Log.e(TAG, "" + e.getLocalizedMessage());
        }
        return data;
    }
}
