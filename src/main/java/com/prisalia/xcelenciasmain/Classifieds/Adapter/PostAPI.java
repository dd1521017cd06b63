/*
 * Declares a Retrofit 1 service whose methods POST URL-encoded form fields to backend scripts. The
 * scripts post a listing, record interest in a listing, mark a listing sold or removed, or cancel
 * an order. Each method returns void and takes a Callback last, so Retrofit runs the request
 * asynchronously and reports the outcome through that callback. The raw Response is passed on, and
 * callers read the body themselves.
 */
package com.prisalia.xcelenciasmain.Classifieds.Adapter;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface PostAPI {
    // Request method and URL specified in the annotation
    // Callback for the parsed response is the last parameter

    @FormUrlEncoded
    @POST("/https://backend.example/xcelencias/android/pg/app_add_ads.php")
    void PgApi(@Field("mobile") String mobile, @Field("email") String email, @Field("description") String desc, @Field("title") String title, @Field("amenities") String amenities, @Field("rent") String rent, @Field("deposit") String deposit, @Field("location") String location, @Field("ad_id") String adid, @Field("address") String address, @Field("type") String type, Callback<Response> callbackResponseError);

    @FormUrlEncoded
    @POST("/https://backend.example/xcelencias/android/bsr/app_push_order.php")
    void PgPushApi(@Field("email") String email, @Field("mobile") String mobile, @Field("ad_id") String adid, @Field("name") String name, Callback<Response> callback);

    /**
     * Takes the same four fields as PgPushApi and differs only in the script path;
     * InvestDescription.pushAd calls it.
     */
    @FormUrlEncoded
    @POST("/https://backend.example/xcelencias/android/investments/app_push_order.php")
    void investmentPushApi(@Field("email") String email, @Field("mobile") String mobile, @Field("ad_id") String adid, @Field("name") String name, Callback<Response> callback);

    /**
     * The sold and remove calls below send the id under the key "adid", not the "ad_id" key used
     * by the posting and push calls.
     */
    @FormUrlEncoded
    @POST("/https://backend.example/xcelencias/android/bsr/sold-ad.php")
    void BSRSold(@Field("adid") String adid, Callback<Response> callback);

    @FormUrlEncoded
    @POST("/https://backend.example/xcelencias/android/bsr/remove-ad.php")
    void BSRRemove(@Field("adid") String adid, Callback<Response> callback);

    @FormUrlEncoded
    @POST("/https://backend.example/xcelencias/android/classifieds/remove-ad.php")
    void ClassifiedsRemove(@Field("adid") String adid, Callback<Response> callback);

    @FormUrlEncoded
    @POST("/https://backend.example/xcelencias/android/classifieds/sold-ad.php")
    void ClassifiedsSold(@Field("adid") String adid, Callback<Response> callback);


    @FormUrlEncoded
    @POST("/https://backend.example/xcelencias/android/pg/remove-ad.php")
    void PgRemove(@Field("adid") String adid, Callback<Response> callback);

    @FormUrlEncoded
    @POST("/https://backend.example/xcelencias/android/pg/sold-ad.php")
    void PgSold(@Field("adid") String adid, Callback<Response> callback);

    /**
     * The three cancel calls each send a single "order_id" field and differ only in path.
     */
    @FormUrlEncoded
    @POST("/https://backend.example/xcelencias/android/maids/cancel.php")
    void Maidscancel(@Field("order_id") String orderid, Callback<Response> callback);

    @FormUrlEncoded
    @POST("/https://backend.example/xcelencias/android/drivers/cancel.php")
    void Driverscancel(@Field("order_id") String orderid, Callback<Response> callback);


    @FormUrlEncoded
    @POST("/https://backend.example/xcelencias/android/services/cancel.php")
    void Servicescancel(@Field("order_id") String orderid, Callback<Response> callback);


}
