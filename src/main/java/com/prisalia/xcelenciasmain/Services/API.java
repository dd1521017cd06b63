/*
 * Declares the Retrofit service interface for the app's server calls: login, registration, partner
 * signup, password reset, classified ads and their images, service orders with their question and
 * answer pairs, address book entries, and buy, sell and rent listings with amenities. Each method
 * form-encodes its arguments under the @Field key names and posts them to a fixed path. Because
 * each method returns void and takes a Callback<Response>, a call returns at once and the raw
 * response or error arrives later through the callback. Retrofit builds the implementation at
 * runtime from these annotations.
 */
package com.prisalia.xcelenciasmain.Services;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * Holds no state, and nothing here ties one call to another, so callers decide the order in which
 * calls are made.
 */
public interface API {

    /**
     * Sends the two credentials under the keys email and password. No converter type is named, so
     * callers parse the raw body of the Response themselves.
     */
    @FormUrlEncoded
    @POST("/https://service.example/app/android/app_login.php")
    void loginUser(@Field("email") String email,
                   @Field("password") String password,
                   Callback<Response> login);


    /**
     * Sends six form keys: fname, lname, email, password, mobile and gender. All are plain
     * strings, so any format checking is done by the caller before the call.
     */
    @FormUrlEncoded
    @POST("/https://service.example/app/android/app_register.php")
    void registerUser(@Field("fname") String fname,
                      @Field("lname") String lname,
                      @Field("email") String email,
                      @Field("password") String password,
                      @Field("mobile") String mobile,
                      @Field("gender") String gender,
                      Callback<Response> callback);


    @FormUrlEncoded
    @POST("/https://service.example/app/android/partner_register.php")
    void registrationPartner(@Field("email") String email,
                             @Field("name") String name,
                             @Field("mobile") String mobile,
                             @Field("gender") String gender,
                             @Field("category") String category,
                             @Field("aadhar_number") String aadhar_nmber,
                             Callback<Response> callback);

    @FormUrlEncoded
    @POST("/https://service.example/app/app-forgotpass.php")
    void Forgotpass(@Field("email") String email,
                    Callback<Response> callback);


    /**
     * Sends both the category and subcategory names and their ids (cat_id, sub_id), plus ad_id.
     * Every argument is a String, so swapping two arguments still compiles and sends the values
     * under the wrong keys.
     */
    @FormUrlEncoded
    @POST("/https://service.example/app/android/classifieds/app_add_ads.php")
    void ClassifiedsPostAd(@Field("email") String email,
                           @Field("mobile") String mobile,
                           @Field("title") String title,
                           @Field("price") String price,
                           @Field("category") String category,
                           @Field("subcategory") String subcategory,
                           @Field("description") String description,
                           @Field("location") String location,
                           @Field("ad_id") String ad_id,
                           @Field("cat_id") String cat_id,
                           @Field("sub_id") String sub_id,
                           Callback<Response> callback);


    /**
     * The image goes as a form string under uploaded_file, not as a multipart part, so the
     * caller's own encoding is sent as it is. It uses the same ad_id key as ClassifiedsPostAd.
     */
    @FormUrlEncoded
    @POST("/https://service.example/app/android/classifieds/app_add_images.php")
    void SellImage(@Field("mobile") String mobile,
                   @Field("ad_id") String ad_id,
                   @Field("uploaded_file") String uploaded_file,
                   Callback<Response> callback);

    /**
     * Carries the order id under the key order, the same key QuestionAnswer uses, along with the
     * amount, date, time and the address keys that AddressBook also takes. lat and lan are
     * strings, so number formatting is up to the caller.
     */
    @FormUrlEncoded
    @POST("/https://service.example/app/android/services/app_push_order.php")
    void ServicesOrder(@Field("email") String email,
                       @Field("mobile") String mobile,
                       @Field("order") String order,
                       @Field("product_name") String product_name,
                       @Field("amount") String amount,
                       @Field("order_date") String order_date,
                       @Field("order_time") String order_time,
                       @Field("area_of_service") String area_of_service,
                       @Field("lat") String lat,
                       @Field("lan") String lan,
                       @Field("service_address") String service_address,
                       @Field("landmark") String landmark,
                       @Field("nickname") String nickname,
                       Callback<Response> callback);

    /**
     * Sends exactly one question and its answer for an order in each call, so several answers take
     * several calls.
     */
    @FormUrlEncoded
    @POST("/https://service.example/app/android/services/app_add_qts.php")
    void QuestionAnswer(@Field("order") String order,
                        @Field("qst") String qst,
                        @Field("ans") String ans,
                        Callback<Response> callback);

    /**
     * Takes the same address keys as ServicesOrder, without the order, product, amount and
     * schedule fields.
     */
    @FormUrlEncoded
    @POST("/https://service.example/app/android/services/app_addressbook.php")
    void AddressBook(@Field("email") String email,
                     @Field("mobile") String mobile,
                     @Field("area_of_service") String area_of_service,
                     @Field("lat") String lat,
                     @Field("lan") String lan,
                     @Field("service_address") String service_address,
                     @Field("landmark") String landmark,
                     @Field("nickname") String nickname,
                     Callback<Response> callback);

    /**
     * Has twenty-seven String form fields before the callback, including numeric ones such as
     * price, bhk and bathrooms. Because they are positional and share a type, the argument order
     * must match this declaration exactly.
     */
    @FormUrlEncoded
    @POST("/https://service.example/app/android/bsr/app_add_ads.php")
    void BuySellRentOrder(@Field("email") String email,
                          @Field("mobile") String mobile,
                          @Field("title") String title,
                          @Field("price") String price,
                          @Field("description") String description,
                          @Field("location") String location,
                          @Field("ad_id") String ad_id,
                          @Field("property_type") String property_type,
                          @Field("listing_type") String listing_type,
                          @Field("project") String project,
                          @Field("address") String address,
                          @Field("bhk") String bhk,
                          @Field("balconies") String balconies,
                          @Field("property_area") String property_area,
                          @Field("carpet_area") String carpet_area,
                          @Field("plot_area") String plot_area,
                          @Field("possesion_from") String possesion_from,
                          @Field("registration_charges") String registration_charges,
                          @Field("negotiable") String negotiable,
                          @Field("monthly_rent") String monthly_rent,
                          @Field("security_deposit") String security_deposit,
                          @Field("maintenance") String maintenance,
                          @Field("bachelors_allowed") String bachelors_allowed,
                          @Field("pets_allowed") String pets_allowed,
                          @Field("other_info") String other_info,
                          @Field("sell_type") String sell_type,
                          @Field("bathrooms") String bathrooms,
                          Callback<Response> callback);

    /**
     * Sends one amenity name and type per call for an ad_id, so a listing with several amenities
     * needs several calls.
     */
    @FormUrlEncoded
    @POST("/https://service.example/app/android/bsr/app_add_amenities.php")
    void BuySellAmenities(@Field("email") String email,
                          @Field("mobile") String mobile,
                          @Field("ad_id") String ad_id,
                          @Field("name") String name,
                          @Field("type") String type,
                          Callback<Response> callback);

}
