/*
 * Lets the user pick a service date and an hour slot, then sends the service order and moves on to
 * the payment screen. onCreate sets up nine slot views. Each slot writes its label to the "time"
 * preferences, paints itself as selected and paints the other eight as unselected. onCreate also
 * loads the customer, address, price and order id from several SharedPreferences files into
 * fields, and builds a horizontal calendar whose listener stores the picked date in the "date"
 * preferences. Next needs a slot; depending on ServiceConsonates.servicename it either opens the
 * visiting-charge dialog or calls Order() and opens PayMentGateWay at once. Order() builds its
 * request from the fields, so it relies on onCreate having filled them first.
 */
package com.prisalia.xcelenciasmain.Services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.ConnectivityReceiver;
import com.prisalia.xcelenciasmain.PayMentGateWay;
import com.prisalia.xcelenciasmain.R;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.HorizontalCalendarListener;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * Screen activity whose state lives in the fields below and in the SharedPreferences files it
 * reads and writes; nothing is kept in the saved-instance Bundle.
 */
public class ServicesSchedule extends AppCompatActivity {
    ImageView backarrow;
    /**
     * The nine time* views are the hour slots. Each click handler names all nine, so adding or
     * removing a slot means editing every handler.
     */
    TextView time10_11,time11_12,time12_1,time1_2,time2_3,time3_4,time4_5,time5_6,time6_7,change_address,next,Location;
    /**
     * Filled from SharedPreferences and ServiceConsonates in onCreate, except selectedDate, which
     * only the calendar listener sets. Order() sends these fields with whatever values they hold
     * when it runs.
     */
    String latitude,longitude,servicearea,productName,amount,email,mobile,serviceAddress,landmark,nickname,order,selectedDate;
    /**
     * An empty string means no slot has been chosen. The Next handler compares against exactly "",
     * so this must start as "" and not null.
     */
    String selectedTime = "";
    /**
     * serviceArea, with a capital A, is a different field from servicearea. Only servicearea is
     * read from the "address" preferences, shown and sent.
     */
    String servicedate,serviceTime,serviceArea;


    /**
     * Needs API 24 because the android.icu Calendar and SimpleDateFormat used for the date picker
     * exist only from that level.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls find no views.
        setContentView(R.layout.service_schedule);

        backarrow =(ImageView)findViewById(R.id.backarrow);
        // Back only closes this screen. A slot or date already written to preferences stays
        // stored.
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        change_address =(TextView)findViewById(R.id.change_address);
        next =(TextView)findViewById(R.id.next);
        // Location shows the service area read from the "address" preferences further down.
        Location =(TextView)findViewById(R.id.myaddress);
        time10_11 =(TextView)findViewById(R.id.time10_11);
        time11_12 =(TextView)findViewById(R.id.time11_12);
        time12_1 =(TextView)findViewById(R.id.time12_1);
        time1_2 =(TextView)findViewById(R.id.time1_2);
        time2_3 =(TextView)findViewById(R.id.time2_3);
        time3_4 =(TextView)findViewById(R.id.time3_4);
        time4_5 =(TextView)findViewById(R.id.time4_5);
        time5_6 =(TextView)findViewById(R.id.time5_6);
        time6_7 =(TextView)findViewById(R.id.time6_7);



        // Every slot handler works the same way. It sets selectedTime to its own label, stores it
        // under "selectedTime" in the "time" file, gives itself a blue background with white text,
        // and gives each of the other eight a white background with black text, so exactly one
        // slot looks selected.
        time10_11.setOnClickListener(new View.OnClickListener() {
            // Lint is told not to flag passing a color resource id where a resource object is
            // expected.
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                selectedTime ="10-11 AM";
                // The slot is kept in preferences as well as in the field, so a later instance of
                // this screen can read it back into serviceTime.
                SharedPreferences stime = getSharedPreferences("time", MODE_PRIVATE);
                SharedPreferences.Editor editor = stime.edit();
                editor.putString("selectedTime", selectedTime);
                // commit() writes synchronously and returns only after the value is saved.
                editor.commit();
                // A color resource passed to getDrawable gives a solid color fill, used here as
                // the slot background.
                time10_11.setBackground(getResources().getDrawable(R.color.btn_blue));
                time10_11.setTextColor(getResources().getColor(android.R.color.white));
                time11_12.setBackground(getResources().getDrawable(android.R.color.white));
                time11_12.setTextColor(getResources().getColor(android.R.color.black));
                time12_1.setBackground(getResources().getDrawable(android.R.color.white));
                time12_1.setTextColor(getResources().getColor(android.R.color.black));
                time1_2.setBackground(getResources().getDrawable(android.R.color.white));
                time1_2.setTextColor(getResources().getColor(android.R.color.black));
                time2_3.setBackground(getResources().getDrawable(android.R.color.white));
                time2_3.setTextColor(getResources().getColor(android.R.color.black));
                time3_4.setBackground(getResources().getDrawable(android.R.color.white));
                time3_4.setTextColor(getResources().getColor(android.R.color.black));
                time4_5.setBackground(getResources().getDrawable(android.R.color.white));
                time4_5.setTextColor(getResources().getColor(android.R.color.black));
                time5_6.setBackground(getResources().getDrawable(android.R.color.white));
                time5_6.setTextColor(getResources().getColor(android.R.color.black));
                time6_7.setBackground(getResources().getDrawable(android.R.color.white));
                time6_7.setTextColor(getResources().getColor(android.R.color.black));
            }
        });
        // Same pattern for the 11-12 AM slot. The reset list below must name every slot except
        // this one.
        time11_12.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                selectedTime ="11-12 AM";
                SharedPreferences stime = getSharedPreferences("time", MODE_PRIVATE);
                SharedPreferences.Editor editor = stime.edit();
                editor.putString("selectedTime", selectedTime);
                editor.commit();
                time11_12.setBackground(getResources().getDrawable(R.color.btn_blue));
                time11_12.setTextColor(getResources().getColor(android.R.color.white));
                time10_11.setBackground(getResources().getDrawable(android.R.color.white));
                time10_11.setTextColor(getResources().getColor(android.R.color.black));
                time12_1.setBackground(getResources().getDrawable(android.R.color.white));
                time12_1.setTextColor(getResources().getColor(android.R.color.black));
                time1_2.setBackground(getResources().getDrawable(android.R.color.white));
                time1_2.setTextColor(getResources().getColor(android.R.color.black));
                time2_3.setBackground(getResources().getDrawable(android.R.color.white));
                time2_3.setTextColor(getResources().getColor(android.R.color.black));
                time3_4.setBackground(getResources().getDrawable(android.R.color.white));
                time3_4.setTextColor(getResources().getColor(android.R.color.black));
                time4_5.setBackground(getResources().getDrawable(android.R.color.white));
                time4_5.setTextColor(getResources().getColor(android.R.color.black));
                time5_6.setBackground(getResources().getDrawable(android.R.color.white));
                time5_6.setTextColor(getResources().getColor(android.R.color.black));
                time6_7.setBackground(getResources().getDrawable(android.R.color.white));
                time6_7.setTextColor(getResources().getColor(android.R.color.black));
            }
        });
        // Same pattern for 12-1 PM. The stored label is the exact text that Order() later sends as
        // the time.
        time12_1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                selectedTime ="12-1 PM";
                SharedPreferences stime = getSharedPreferences("time", MODE_PRIVATE);
                SharedPreferences.Editor editor = stime.edit();
                editor.putString("selectedTime", selectedTime);
                editor.commit();
                time12_1.setBackground(getResources().getDrawable(R.color.btn_blue));
                time12_1.setTextColor(getResources().getColor(android.R.color.white));
                time11_12.setBackground(getResources().getDrawable(android.R.color.white));
                time11_12.setTextColor(getResources().getColor(android.R.color.black));
                time10_11.setBackground(getResources().getDrawable(android.R.color.white));
                time10_11.setTextColor(getResources().getColor(android.R.color.black));
                time1_2.setBackground(getResources().getDrawable(android.R.color.white));
                time1_2.setTextColor(getResources().getColor(android.R.color.black));
                time2_3.setBackground(getResources().getDrawable(android.R.color.white));
                time2_3.setTextColor(getResources().getColor(android.R.color.black));
                time3_4.setBackground(getResources().getDrawable(android.R.color.white));
                time3_4.setTextColor(getResources().getColor(android.R.color.black));
                time4_5.setBackground(getResources().getDrawable(android.R.color.white));
                time4_5.setTextColor(getResources().getColor(android.R.color.black));
                time5_6.setBackground(getResources().getDrawable(android.R.color.white));
                time5_6.setTextColor(getResources().getColor(android.R.color.black));
                time6_7.setBackground(getResources().getDrawable(android.R.color.white));
                time6_7.setTextColor(getResources().getColor(android.R.color.black));
            }
        });
        // Same pattern for 1-2 PM. Choosing this slot overwrites whatever slot label was stored
        // before.
        time1_2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                selectedTime ="1-2 PM";
                SharedPreferences stime = getSharedPreferences("time", MODE_PRIVATE);
                SharedPreferences.Editor editor = stime.edit();
                editor.putString("selectedTime", selectedTime);
                editor.commit();
                time1_2.setBackground(getResources().getDrawable(R.color.btn_blue));
                time1_2.setTextColor(getResources().getColor(android.R.color.white));
                time11_12.setBackground(getResources().getDrawable(android.R.color.white));
                time11_12.setTextColor(getResources().getColor(android.R.color.black));
                time12_1.setBackground(getResources().getDrawable(android.R.color.white));
                time12_1.setTextColor(getResources().getColor(android.R.color.black));
                time10_11.setBackground(getResources().getDrawable(android.R.color.white));
                time10_11.setTextColor(getResources().getColor(android.R.color.black));
                time2_3.setBackground(getResources().getDrawable(android.R.color.white));
                time2_3.setTextColor(getResources().getColor(android.R.color.black));
                time3_4.setBackground(getResources().getDrawable(android.R.color.white));
                time3_4.setTextColor(getResources().getColor(android.R.color.black));
                time4_5.setBackground(getResources().getDrawable(android.R.color.white));
                time4_5.setTextColor(getResources().getColor(android.R.color.black));
                time5_6.setBackground(getResources().getDrawable(android.R.color.white));
                time5_6.setTextColor(getResources().getColor(android.R.color.black));
                time6_7.setBackground(getResources().getDrawable(android.R.color.white));
                time6_7.setTextColor(getResources().getColor(android.R.color.black));
            }
        });
        // Same pattern for 2-3 PM. Only the blue and white pair marks the choice; the field
        // selectedTime holds the value that is sent.
        time2_3.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                selectedTime ="2-3 PM";
                SharedPreferences stime = getSharedPreferences("time", MODE_PRIVATE);
                SharedPreferences.Editor editor = stime.edit();
                editor.putString("selectedTime", selectedTime);
                editor.commit();
                time2_3.setBackground(getResources().getDrawable(R.color.btn_blue));
                time2_3.setTextColor(getResources().getColor(android.R.color.white));
                time11_12.setBackground(getResources().getDrawable(android.R.color.white));
                time11_12.setTextColor(getResources().getColor(android.R.color.black));
                time12_1.setBackground(getResources().getDrawable(android.R.color.white));
                time12_1.setTextColor(getResources().getColor(android.R.color.black));
                time1_2.setBackground(getResources().getDrawable(android.R.color.white));
                time1_2.setTextColor(getResources().getColor(android.R.color.black));
                time10_11.setBackground(getResources().getDrawable(android.R.color.white));
                time10_11.setTextColor(getResources().getColor(android.R.color.black));
                time3_4.setBackground(getResources().getDrawable(android.R.color.white));
                time3_4.setTextColor(getResources().getColor(android.R.color.black));
                time4_5.setBackground(getResources().getDrawable(android.R.color.white));
                time4_5.setTextColor(getResources().getColor(android.R.color.black));
                time5_6.setBackground(getResources().getDrawable(android.R.color.white));
                time5_6.setTextColor(getResources().getColor(android.R.color.black));
                time6_7.setBackground(getResources().getDrawable(android.R.color.white));
                time6_7.setTextColor(getResources().getColor(android.R.color.black));
            }
        });
        // Same pattern for 3-4 PM. The text colors are swapped together with the backgrounds so
        // the label stays readable on blue.
        time3_4.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                selectedTime ="3-4 PM";
                SharedPreferences stime = getSharedPreferences("time", MODE_PRIVATE);
                SharedPreferences.Editor editor = stime.edit();
                editor.putString("selectedTime", selectedTime);
                editor.commit();
                time3_4.setBackground(getResources().getDrawable(R.color.btn_blue));
                time3_4.setTextColor(getResources().getColor(android.R.color.white));
                time11_12.setBackground(getResources().getDrawable(android.R.color.white));
                time11_12.setTextColor(getResources().getColor(android.R.color.black));
                time12_1.setBackground(getResources().getDrawable(android.R.color.white));
                time12_1.setTextColor(getResources().getColor(android.R.color.black));
                time1_2.setBackground(getResources().getDrawable(android.R.color.white));
                time1_2.setTextColor(getResources().getColor(android.R.color.black));
                time2_3.setBackground(getResources().getDrawable(android.R.color.white));
                time2_3.setTextColor(getResources().getColor(android.R.color.black));
                time10_11.setBackground(getResources().getDrawable(android.R.color.white));
                time10_11.setTextColor(getResources().getColor(android.R.color.black));
                time4_5.setBackground(getResources().getDrawable(android.R.color.white));
                time4_5.setTextColor(getResources().getColor(android.R.color.black));
                time5_6.setBackground(getResources().getDrawable(android.R.color.white));
                time5_6.setTextColor(getResources().getColor(android.R.color.black));
                time6_7.setBackground(getResources().getDrawable(android.R.color.white));
                time6_7.setTextColor(getResources().getColor(android.R.color.black));
            }
        });
        // Same pattern for 4-5 PM, with the other eight slots reset to white and black.
        time4_5.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                selectedTime ="4-5 PM";
                SharedPreferences stime = getSharedPreferences("time", MODE_PRIVATE);
                SharedPreferences.Editor editor = stime.edit();
                editor.putString("selectedTime", selectedTime);
                editor.commit();
                time4_5.setBackground(getResources().getDrawable(R.color.btn_blue));
                time4_5.setTextColor(getResources().getColor(android.R.color.white));
                time11_12.setBackground(getResources().getDrawable(android.R.color.white));
                time11_12.setTextColor(getResources().getColor(android.R.color.black));
                time12_1.setBackground(getResources().getDrawable(android.R.color.white));
                time12_1.setTextColor(getResources().getColor(android.R.color.black));
                time1_2.setBackground(getResources().getDrawable(android.R.color.white));
                time1_2.setTextColor(getResources().getColor(android.R.color.black));
                time2_3.setBackground(getResources().getDrawable(android.R.color.white));
                time2_3.setTextColor(getResources().getColor(android.R.color.black));
                time3_4.setBackground(getResources().getDrawable(android.R.color.white));
                time3_4.setTextColor(getResources().getColor(android.R.color.black));
                time10_11.setBackground(getResources().getDrawable(android.R.color.white));
                time10_11.setTextColor(getResources().getColor(android.R.color.black));
                time5_6.setBackground(getResources().getDrawable(android.R.color.white));
                time5_6.setTextColor(getResources().getColor(android.R.color.black));
                time6_7.setBackground(getResources().getDrawable(android.R.color.white));
                time6_7.setTextColor(getResources().getColor(android.R.color.black));
            }
        });
        // Same pattern for 5-6 PM. Tapping the slot that is already selected writes the same label
        // again and repaints the same way.
        time5_6.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                selectedTime ="5-6 PM";
                SharedPreferences stime = getSharedPreferences("time", MODE_PRIVATE);
                SharedPreferences.Editor editor = stime.edit();
                editor.putString("selectedTime", selectedTime);
                editor.commit();
                time5_6.setBackground(getResources().getDrawable(R.color.btn_blue));
                time5_6.setTextColor(getResources().getColor(android.R.color.white));
                time11_12.setBackground(getResources().getDrawable(android.R.color.white));
                time11_12.setTextColor(getResources().getColor(android.R.color.black));
                time12_1.setBackground(getResources().getDrawable(android.R.color.white));
                time12_1.setTextColor(getResources().getColor(android.R.color.black));
                time1_2.setBackground(getResources().getDrawable(android.R.color.white));
                time1_2.setTextColor(getResources().getColor(android.R.color.black));
                time2_3.setBackground(getResources().getDrawable(android.R.color.white));
                time2_3.setTextColor(getResources().getColor(android.R.color.black));
                time3_4.setBackground(getResources().getDrawable(android.R.color.white));
                time3_4.setTextColor(getResources().getColor(android.R.color.black));
                time4_5.setBackground(getResources().getDrawable(android.R.color.white));
                time4_5.setTextColor(getResources().getColor(android.R.color.black));
                time10_11.setBackground(getResources().getDrawable(android.R.color.white));
                time10_11.setTextColor(getResources().getColor(android.R.color.black));
                time6_7.setBackground(getResources().getDrawable(android.R.color.white));
                time6_7.setTextColor(getResources().getColor(android.R.color.black));
            }
        });
        // Same pattern for 6-7 PM, the last slot. It resets 10-11 AM in the final two lines
        // instead of itself.
        time6_7.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                selectedTime ="6-7 PM";
                SharedPreferences stime = getSharedPreferences("time", MODE_PRIVATE);
                SharedPreferences.Editor editor = stime.edit();
                editor.putString("selectedTime", selectedTime);
                editor.commit();
                time6_7.setBackground(getResources().getDrawable(R.color.btn_blue));
                time6_7.setTextColor(getResources().getColor(android.R.color.white));
                time11_12.setBackground(getResources().getDrawable(android.R.color.white));
                time11_12.setTextColor(getResources().getColor(android.R.color.black));
                time12_1.setBackground(getResources().getDrawable(android.R.color.white));
                time12_1.setTextColor(getResources().getColor(android.R.color.black));
                time1_2.setBackground(getResources().getDrawable(android.R.color.white));
                time1_2.setTextColor(getResources().getColor(android.R.color.black));
                time2_3.setBackground(getResources().getDrawable(android.R.color.white));
                time2_3.setTextColor(getResources().getColor(android.R.color.black));
                time3_4.setBackground(getResources().getDrawable(android.R.color.white));
                time3_4.setTextColor(getResources().getColor(android.R.color.black));
                time4_5.setBackground(getResources().getDrawable(android.R.color.white));
                time4_5.setTextColor(getResources().getColor(android.R.color.black));
                time5_6.setBackground(getResources().getDrawable(android.R.color.white));
                time5_6.setTextColor(getResources().getColor(android.R.color.black));
                time10_11.setBackground(getResources().getDrawable(android.R.color.white));
                time10_11.setTextColor(getResources().getColor(android.R.color.black));
            }
        });
        // The saved address and coordinates are read when the screen is created. NewAddress opens
        // a fresh ServicesSchedule after saving, so a changed address is read here again.
        SharedPreferences location =getSharedPreferences("address", MODE_PRIVATE);
        // If no area was saved this is null. TextView shows a null text as empty.
        servicearea = location.getString("serviceArea", null);
        latitude = location.getString("latitude", null);
        longitude = location.getString("longitude", null);
        Location.setText(servicearea);
        // Read once from the static ServiceConsonates.servicename. The Next handler reads the
        // static field again to decide whether to show the dialog.
        productName = ServiceConsonates.servicename;
        // The amount the service screen stored (the int "price" that PayMentGateWay shows), as "Rs N".
        amount = "Rs " + getSharedPreferences("price", MODE_PRIVATE).getInt("price", 0);
        SharedPreferences getemail = getSharedPreferences("login", MODE_PRIVATE);
        // The email comes from the "login" file and the mobile number from a separate "mobile"
        // file. Order() reads the mobile number again just before sending.
        email = getemail.getString("email", null);
        SharedPreferences getemobile = getSharedPreferences("mobile", MODE_PRIVATE);
        mobile = getemobile.getString("mobile", null);
        SharedPreferences getAddress = getSharedPreferences("service_address", MODE_PRIVATE);
        // Address text, landmark and nickname all come from the single "service_address" file.
        serviceAddress = getAddress.getString("serviceaddress", null);
        landmark= getAddress.getString("landmark", null);
        nickname= getAddress.getString("nickname", null);
        SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
        // The order id is read once into the field. The Next handler clears the file afterwards.
        order = getorderid.getString("order", null);
        SharedPreferences gettime = getSharedPreferences("time", MODE_PRIVATE);
        // The values stored by an earlier visit; the order sends the date and slot picked on this
        // screen (selectedDate, selectedTime).
        serviceTime = gettime.getString("selectedTime", null);
        SharedPreferences getdate = getSharedPreferences("date", MODE_PRIVATE);
        servicedate = getdate.getString("selectedDate", null);

        // Missing text values become a single space rather than null.
        if (serviceArea  == null){
            serviceArea = " ";
        }
        if (servicedate  == null){
            servicedate = " ";
        }
        if (serviceTime  == null){
            serviceTime = " ";
        }
        if (email  == null){
            email = " ";
        }
        if (serviceAddress  == null){
            serviceAddress = " ";
        }
        if (landmark  == null){
            landmark = " ";
        }
        if (nickname  == null){
            nickname = " ";
        }
        if (order  == null){
            order = " ";
        }
        // The coordinates default to "0" rather than a space, so the request gets a number-like
        // value when no location was saved.
        if (latitude  == null){
            latitude = "0";
        }
        if (longitude  == null){
            longitude = "0";
        }

            // The end of the range is one calendar month from now and the start is tomorrow.
            // Created on day 10 of a month, the picker offers day 11 through day 10 of the next
            // month.
            Calendar endDate = Calendar.getInstance();
            endDate.add(Calendar.MONTH, 1);
            Calendar startDate = Calendar.getInstance();
            startDate.add(Calendar.DATE, 1);

            // build horizontal calendar from tomorrow to one month from now
            HorizontalCalendar horizontalCalendar = new HorizontalCalendar.Builder(this, R.id.calendarView)
                    .startDate(startDate.getTime())
                    .endDate(endDate.getTime())
                    .build();
            // Selecting a day is the only way selectedDate gets a value.
            horizontalCalendar.setCalendarListener(new HorizontalCalendarListener() {
                @Override
                public void onDateSelected(Date date, int position) {
                    // Day and month are zero-padded. The fifth day of the ninth month formats as
                    // "05/09/" followed by the four-digit year.
                    SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy");
                    selectedDate = DATE_FORMAT.format(date);
                    SharedPreferences sdate = getSharedPreferences("date", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sdate.edit();
                    // The date is stored so a later instance can read it back into servicedate,
                    // mirroring how the slot handlers store the time.
                    editor.putString("selectedDate", selectedDate);
                    editor.commit();
                }
                @Override
                public void onCalendarScroll(HorizontalCalendarView calendarView, int dx, int dy) {
                }

                @Override
                public boolean onDateLongClicked(Date date, int position) {
                    // A long press only returns true and stores no date.
                    return true;
                }
            });


        change_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NewAddress writes the new address and opens a fresh ServicesSchedule that reads it.
                startActivity(new Intent(ServicesSchedule.this,NewAddress.class));
            }
        });
        // Next checks only that a slot was chosen; it does not check selectedDate, which stays
        // null until a day is picked.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTime.equalsIgnoreCase("")){
                    // The user stays on this screen with everything unchanged and can pick a slot
                    // and press Next again.
                    Toast.makeText(ServicesSchedule.this,"Please select time...",Toast.LENGTH_LONG).show();
                }else {
                    // The order request is sent once the user goes on to payment: at once below,
                    // or from the visiting-charge dialog's OK. The call is asynchronous, so the
                    // code runs on without waiting for the server.
                    // These service names, matched without regard to case, show the
                    // visiting-charge dialog first. All other services go straight to the payment
                    // screen. The names must match the strings assigned to
                    // ServiceConsonates.servicename exactly, apart from letter case.
                    if (ServiceConsonates.servicename.equalsIgnoreCase("Loan")||
                    ServiceConsonates.servicename.equalsIgnoreCase("Packers")||
                    ServiceConsonates.servicename.equalsIgnoreCase("Architect")||
                    ServiceConsonates.servicename.equalsIgnoreCase("Laptop Repair")||
                    ServiceConsonates.servicename.equalsIgnoreCase("Mobile Repair")||
                    ServiceConsonates.servicename.equalsIgnoreCase("Electrician")||
                    ServiceConsonates.servicename.equalsIgnoreCase("FalseCeiling") ||
                    ServiceConsonates.servicename.equalsIgnoreCase("Modular Kitchen")||
                    ServiceConsonates.servicename.equalsIgnoreCase("Construction & Renovation")||
                    ServiceConsonates.servicename.equalsIgnoreCase("Interior Design")||
                    ServiceConsonates.servicename.equalsIgnoreCase("House Paint")||
                    ServiceConsonates.servicename.equalsIgnoreCase("Water Proofing & Grouting")||
                    ServiceConsonates.servicename.equalsIgnoreCase("Carpenter")||
                    ServiceConsonates.servicename.equalsIgnoreCase("Plumber")||
                    ServiceConsonates.servicename.equalsIgnoreCase("CCTV Installation & Repair")||
                    ServiceConsonates.servicename.equalsIgnoreCase("Photography")||
                    ServiceConsonates.servicename.equalsIgnoreCase("Real Estate Lawyer")||
                    ServiceConsonates.servicename.equalsIgnoreCase("RTO Services")||
                    ServiceConsonates.servicename.equalsIgnoreCase("Housekeeping Services")||
                    ServiceConsonates.servicename.equalsIgnoreCase("Gardening Services")||
                    ServiceConsonates.servicename.equalsIgnoreCase("DTH/Mobile/Internet Connection")||
                    ServiceConsonates.servicename.equalsIgnoreCase("Civil Works")||
                    ServiceConsonates.servicename.equalsIgnoreCase("Vastu Shastra") ||
                    ServiceConsonates.servicename.equalsIgnoreCase("Pandit") ||
                    ServiceConsonates.servicename.equalsIgnoreCase("Verification Services") ||
                    ServiceConsonates.servicename.equalsIgnoreCase("Tenant Services") ||
                    ServiceConsonates.servicename.equalsIgnoreCase("Pigeon net, Safety Grills, Blinds") ||
                    ServiceConsonates.servicename.equalsIgnoreCase("Aluminium Slides, Bathroom Partitions"))
                    {
                        // visitingcharge() returns as soon as the dialog is shown, so the lines
                        // after this if/else run before the user answers it.
                        visitingcharge();
                    }else{
                        // The order request is started before the payment screen opens. Its
                        // callback can still run after this screen has finished.
                        Order();
                        startActivity(new Intent(ServicesSchedule.this, PayMentGateWay.class));
                        // finish() takes this screen off the back stack.
                        finish();
                    }
                    // The stored order id is cleared here. The request uses the field order, read
                    // in onCreate, so clearing it does not change what is sent.
                    SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
                    SharedPreferences.Editor edit = getorderid.edit();
                    // clear() removes every key in the "order_id" file, not just "order".
                    edit.clear();
                    edit.commit();
                }
            }
        });
    }

    /**
     * Kept as a field so the Cancel handler can dismiss the dialog that visitingcharge() created.
     * Each call replaces it with a new dialog.
     */
    AlertDialog alertDialog;
    /**
     * Shows the visiting-charge confirmation. OK places the order and continues to payment only
     * when checkConnection() returns true. Cancel just closes the dialog and leaves this screen as
     * it is, with no order sent.
     */
    public void visitingcharge(){
        AlertDialog.Builder Dialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The custom layout holds the OK and Cancel buttons. The handlers below are attached to
        // those views and not to dialog buttons.
        final View dialogView = inflater.inflate(R.layout.services_visiting, null);
        Button ok =(Button)dialogView.findViewById(R.id.ok);
        Button cancel =(Button)dialogView.findViewById(R.id.cancel);
        alertDialog = Dialog.create();
        // The inflated view becomes the dialog's whole content before it is shown.
        alertDialog.setView(dialogView);
        alertDialog.show();
        // When offline, checkConnection() shows its own alert and this dialog stays open, so the
        // user can tap OK again after reconnecting.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When online, the order is sent, the payment screen is started, and this
                // instance finishes.
                if (checkConnection()){
                    Order();
                    startActivity(new Intent(ServicesSchedule.this, PayMentGateWay.class));
                    finish();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sends no order and does not clear the slot or date.
                alertDialog.dismiss();
            }
        });
    }
    /**
     * Base endpoint for the order request. Order() builds a new RestAdapter on it every time it is
     * called.
     */
    private static String ORDER_URL = "https://orders.example/android/services/app_push_order.php";
    /**
     * Sends one order request built from the current fields, with the mobile number freshly read.
     * The callback handles the reply on its own later.
     */
    public void Order(){
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(ORDER_URL).build();
        SharedPreferences getemobile = getSharedPreferences("mobile", MODE_PRIVATE);
        // The mobile number is read again here, overwriting the value loaded in onCreate, so the
        // latest stored number is sent.
        mobile = getemobile.getString("mobile", null);
        // API is the Retrofit interface that declares ServicesOrder; the adapter creates an
        // implementation of it.
        API api = adapter.create(API.class);
        // The arguments are all Strings, so they must follow the order of the ServicesOrder
        // declaration. Swapping two of them still compiles but sends values under the wrong names.
        api.ServicesOrder(

                email,
                mobile,
                order,
                productName,
                amount,
                selectedDate,
                selectedTime,
                servicearea,
                latitude,
                longitude,
                serviceAddress,
                landmark,
                nickname,

                new retrofit.Callback<Response>() {
                    @Override
                    public void success(Response result, Response response) {
                        try {
                            TypedInput in = response.getBody();
                            // Opening the body stream can throw IOException, which the catch below
                            // handles.
                            BufferedReader reader = new BufferedReader(new InputStreamReader(in.in()));

                            StringBuilder out = new StringBuilder();
                            String newLine = System.getProperty("line.separator");
                            String line;
                            // Each line of the reply body is appended with the platform line
                            // separator, so a two-line reply becomes two lines each ending in the
                            // separator.
                            while ((line = reader.readLine()) != null) {
                                out.append(line);
                                out.append(newLine);
                            }
                        } catch (IOException e) {
                            // A read error is only printed to the log; the user sees nothing.
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void failure(RetrofitError error) {
                        // The toast is the only sign of failure. The slot and date stay in
                        // preferences, but the stored order id has already been cleared by the
                        // Next handler.
                        Toast.makeText(ServicesSchedule.this, "Could not place your order, please try again", Toast.LENGTH_LONG).show();
                    }
                }
        );
    }

    /**
     * Returns the current state from ConnectivityReceiver.isConnected(). When offline, it shows an
     * alert and returns false, and the caller does not continue.
     */
    public boolean checkConnection() {
        // Reads the connection state from the static ConnectivityReceiver at the moment of the
        // call.
        final boolean isConnected = ConnectivityReceiver.isConnected();

        if (isConnected) {
            return true;
        } else {
            // This alert uses the framework AlertDialog, not the support-library one used in
            // visitingcharge().
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);

            builder.setTitle("No internet Connection");

            builder.setMessage("Please turn on internet connection to continue");

            // The close handler tests the isConnected value captured when the check ran.
            builder.setNegativeButton("close", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    if (isConnected) {
                        startActivity(getIntent());

                        dialog.dismiss();
                    }
                }
            });
            android.app.AlertDialog alertDialog = builder.create();

            alertDialog.show();

            // show() does not wait for the user, so false is returned at once while the alert is
            // still on screen.
            return false;
        }
    }
}
