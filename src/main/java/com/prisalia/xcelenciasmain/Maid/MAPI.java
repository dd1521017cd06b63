/*
 * Declares the form-posted calls the app makes to its backend with Retrofit 1. There are calls for
 * login and registration, and question-answer and order-push calls for the general services, maid
 * and driver flows. Each method is asynchronous and returns nothing. The named @Field values go
 * out as a URL-encoded body, and the raw Response, or a RetrofitError, reaches the given Callback.
 * Each method's path is appended to the endpoint the RestAdapter was built with.
 */
package com.prisalia.xcelenciasmain.Maid;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface MAPI {
    /**
     * Sends the email and password as form fields; the caller decides what counts as success by
     * reading the raw response.
     */
    @FormUrlEncoded
    @POST("/https://backend.example/xcelencias/android/app_login.php")
    void loginUser(
            @Field("email") String email,
            @Field("password") String password,
            Callback<Response> callback
    );
    /**
     * Registration posts six fields; firstname and lastname go out under the keys fname and lname.
     */
    @FormUrlEncoded
    @POST("/https://backend.example/xcelencias/android/app_register.php")
    void registerUser(
            @Field("fname") String firstname,
            @Field("lname") String lastname,
            @Field("email") String email,
            @Field("password") String password,
            @Field("mobile") String mobile,
            @Field("gender") String gender,
            Callback<Response> callback
    );

    //Services
    @FormUrlEncoded
    @POST("/https://backend.example/xcelencias/android/services/app_add_qts.php")
    void QuestionAnswer(
            @Field("order") String orderid,
            @Field("qst") String question,
            @Field("ans") String answer,
            Callback<Response> response
    );

    //Maid Service
    @FormUrlEncoded
    @POST("/https://backend.example/xcelencias/android/maids/app_add_qts.php")
    void MaidQuestionAnswer(
            @Field("order") String orderid,
            @Field("qst") String question,
            @Field("ans") String answer,
            Callback<Response> response
    );
    /**
     * Pushes an order with contact and location details; the latitude goes under lat and the
     * longitude under lan, both as strings.
     */
    @FormUrlEncoded
    @POST("/https://backend.example/xcelencias/android/maids/app_push_order.php")
    void MaidAddressBook(
            @Field("email") String email,
            @Field("mobile") String mobileno,
            @Field("order") String orderNumber,
            @Field("product_name") String productname,
            @Field("area_of_service") String areazone,
            @Field("lat") String latitude,
            @Field("lan") String longittude,
            @Field("service_address") String streetaddress,
            @Field("landmark") String landmark,
            @Field("nickname") String nickname,
            Callback<Response> result
    );




    //Driver Service
    @FormUrlEncoded
    @POST("/https://backend.example/xcelencias/android/drivers/app_add_qts.php")
    void DriverQuestionAnswer(
            @Field("order") String orderid,
            @Field("qst") String question,
            @Field("ans") String answer,
            Callback<Response> response
    );
    /**
     * Same field set and keys as MaidAddressBook, posted to the drivers path instead.
     */
    @FormUrlEncoded
    @POST("/https://backend.example/xcelencias/android/drivers/app_push_order.php")
    void DriverAddressBook(
            @Field("email") String email,
            @Field("mobile") String mobileno,
            @Field("order") String orderNumber,
            @Field("product_name") String productname,
            @Field("area_of_service") String areazone,
            @Field("lat") String latitude,
            @Field("lan") String longittude,
            @Field("service_address") String streetaddress,
            @Field("landmark") String landmark,
            @Field("nickname") String nickname,
            Callback<Response> result
    );
}
