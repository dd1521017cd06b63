/*
 * Shows one of the user's classified ads from the extra "model" and offers two backend actions on
 * its adid, each through a Retrofit RestAdapter built on that action's URL and the PostAPI
 * interface. Remove asks for confirmation, then on success reopens MyOrders and finishes this
 * screen. Sold reads the response body as JSON. When "success" is "1", it relabels the button
 * "Closed" and stores that in the "close_ad" preference, which onCreate checks on the next open.
 */
package com.prisalia.xcelenciasmain.Classifieds;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.prisalia.xcelenciasmain.Classifieds.Adapter.PostAPI;
import com.prisalia.xcelenciasmain.Classifieds.model.MyOrderModel;
import com.prisalia.xcelenciasmain.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * One of the user's classified ads (extra "model"): remove it, or mark it sold.
 */
public class MyOrderDetails extends AppCompatActivity {
    TextView title, price, category, location, date, description, deletead, soldad;
    ImageView imageview, backarrow;
    /**
     * Copied from the model so the click callbacks can use it after onCreate returns.
     */
    String adid;
    public static final String REMOVE_URL = "https://backend.example/xcelencias/android/classifieds/remove-ad.php";
    public static final String SOLD_URL = "https://backend.example/xcelencias/android/classifieds/sold-ad.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classifieds_my_order_details);
        backarrow = (ImageView) findViewById(R.id.backarrow);
        imageview = (ImageView) findViewById(R.id.imageview);
        title = (TextView) findViewById(R.id.title);
        price = (TextView) findViewById(R.id.price);
        category = (TextView) findViewById(R.id.category);
        location = (TextView) findViewById(R.id.location);
        date = (TextView) findViewById(R.id.date);
        description = (TextView) findViewById(R.id.description);
        deletead = (TextView) findViewById(R.id.deletead);
        soldad = (TextView) findViewById(R.id.soldad);

        // The activity must be started with the extra "model"; every field below and adid come
        // from it.
        MyOrderModel model = (MyOrderModel) getIntent().getSerializableExtra("model");
        title.setText(model.getName());
        price.setText("Rs. " + model.getPrice());
        category.setText(model.getCategory());
        location.setText(model.getLocation());
        date.setText(model.getDate());
        description.setText(model.getDescription());
        adid = model.getAdid();
        Picasso.with(this).load(model.getImage()).into(imageview);
        // The sold state is kept per ad, as BuySell's OrderDescription keeps it (keys apart from its ids).
        if ("1".equals(getSharedPreferences("close_ad", MODE_PRIVATE).getString("classifiedsclosead" + adid, null))) {
            soldad.setText("Closed");
        }

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        deletead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal needs confirmation; the cancel button has no listener, so it only
                // dismisses the dialog.
                new AlertDialog.Builder(MyOrderDetails.this)
                        .setTitle("Remove Ad")
                        .setMessage("Are you sure you want to remove AD ")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                remove();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });
        soldad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sold runs without confirmation, and a tap sends the request even when the label
                // already reads "Closed".
                sold();
            }
        });
    }

    /** Once the backend has removed the ad, shows the user's ads again, fetched afresh. */
    public void remove() {
        // A new RestAdapter is built on each call, with the action's full URL as its endpoint.
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint(REMOVE_URL).build();
        PostAPI api = adapter.create(PostAPI.class);
        api.ClassifiedsRemove(adid, new retrofit.Callback<Response>() {
            // Retrofit 1 delivers callbacks on Android's main thread, so starting an activity and
            // changing views here is allowed.
            @Override
            public void success(Response response, Response response2) {
                startActivity(new Intent(MyOrderDetails.this, MyOrders.class));
                // Finishing keeps back navigation from returning to the removed ad.
                finish();
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    /** Shows and keeps "Closed" when the backend answers success "1". */
    public void sold() {
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint(SOLD_URL).build();
        PostAPI api = adapter.create(PostAPI.class);
        api.ClassifiedsSold(adid, new retrofit.Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                try {
                    // The second argument is the raw HTTP response; its body is read line by line
                    // and joined without line breaks.
                    BufferedReader br = new BufferedReader(new InputStreamReader(response2.getBody().in()));
                    StringBuilder out = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) {
                        out.append(line);
                    }
                    // getString turns a numeric value into a string, so both {"success":"1"} and
                    // {"success":1} count as sold.
                    if ("1".equals(new JSONObject(out.toString()).getString("success"))) {
                        soldad.setText("Closed");
                        // The key joins the fixed prefix with adid, e.g. ad 42 gives
                        // "classifiedsclosead42"; commit() writes it synchronously.
                        getSharedPreferences("close_ad", MODE_PRIVATE).edit().putString("classifiedsclosead" + adid, "1").commit();
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }
}
