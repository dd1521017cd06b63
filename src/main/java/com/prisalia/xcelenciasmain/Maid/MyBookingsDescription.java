/*
 * Shows one booking and lets the user cancel it. onCreate fills the header straight from the
 * passed model, then GetDetailsTask fetches the address and question answers through
 * ClassifiedJSONParser. The string mord picks the service for both the fetch and the cancel:
 * "driver" uses the driver calls, and any other value, including null, uses the maid calls. A
 * cancel reply with success "1" only changes the status text; the list screen is not told.
 */
package com.prisalia.xcelenciasmain.Maid;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.Classifieds.Adapter.ClassifiedJSONParser;
import com.prisalia.xcelenciasmain.Classifieds.Adapter.PostAPI;
import com.prisalia.xcelenciasmain.Maid.Model.OnGoingModel;
import com.prisalia.xcelenciasmain.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * Details of one maid or driver booking (extras "Maidmodel" and "mord" from MyBookings): the
 * address and the answers come from the booking's details, and cancel posts its order id.
 */
public class MyBookingsDescription extends AppCompatActivity {
    /**
     * Exactly one of the two cancel endpoints is used per call, chosen by mord.
     */
    public static final String MAIDS_CANCEL_URL = "https://api.example/app/android/maids/cancel.php";
    public static final String DRIVERS_CANCEL_URL = "https://api.example/app/android/drivers/cancel.php";
    TextView name, orderid, area, status, address, questions, cancel;
    OnGoingModel model;
    /**
     * Compared with "driver".equals, so a missing extra falls through to the maid branch without
     * throwing.
     */
    String mord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maids_booking_description);
        name = (TextView) findViewById(R.id.name);
        orderid = (TextView) findViewById(R.id.orderid);
        area = (TextView) findViewById(R.id.area);
        status = (TextView) findViewById(R.id.status);
        address = (TextView) findViewById(R.id.address);
        questions = (TextView) findViewById(R.id.questions);
        cancel = (TextView) findViewById(R.id.cancel);

        // The model extra must be present; the following lines read it without a null check.
        model = (OnGoingModel) getIntent().getSerializableExtra("Maidmodel");
        mord = getIntent().getStringExtra("mord");
        name.setText(model.getName());
        orderid.setText("Order : " + model.getOrderid());
        area.setText("Area : " + model.getArea());
        status.setText(model.getStatus());

        // Started after the header is filled, so name, order and status show without waiting for
        // the network.
        new GetDetailsTask().execute();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    public void cancel() {
        // The endpoint and the API method below are chosen by the same mord test, so a driver
        // order always goes to the driver URL.
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint("driver".equals(mord) ? DRIVERS_CANCEL_URL : MAIDS_CANCEL_URL).build();
        PostAPI api = adapter.create(PostAPI.class);
        retrofit.Callback<Response> callback = new retrofit.Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                TypedInput body = response2.getBody();
                try {
                    BufferedReader br = new BufferedReader(new InputStreamReader(body.in()));
                    // Every line of the body is joined without separators, so a reply spread over
                    // several lines still parses.
                    StringBuilder out = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) {
                        out.append(line);
                    }
                    JSONObject object = new JSONObject(String.valueOf(out));
                    // Any other value, or no change on the server, leaves the status text as it
                    // was.
                    if ("1".equals(object.getString("success"))) {
                        status.setText("Cancelled");
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        };
        if ("driver".equals(mord)) {
            api.Driverscancel(model.getOrderid(), callback);
        } else {
            api.Maidscancel(model.getOrderid(), callback);
        }
    }

    /**
     * Loads the booking's details: its address and the questions answered for it.
     */
    public class GetDetailsTask extends AsyncTask<Void, Void, JSONObject> {

        @Override
        protected JSONObject doInBackground(Void... voids) {
            // The parser takes the order id only through these static fields, so each is set just
            // before its fetch.
            if ("driver".equals(mord)) {
                ClassifiedJSONParser.driverorderid = model.getOrderid();
                return ClassifiedJSONParser.driversmyprojectdescription();
            }
            ClassifiedJSONParser.maidsorderid = model.getOrderid();
            return ClassifiedJSONParser.maidssmyprojectdescription();
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            // A null reply leaves the address and questions views empty.
            if (jsonObject == null) {
                return;
            }
            try {
                JSONArray projects = jsonObject.getJSONArray("projects");
                // Only the first project's address and landmark are shown; an empty array leaves
                // the address blank.
                if (projects.length() > 0) {
                    JSONObject project = projects.getJSONObject(0);
                    address.setText(project.getString("service_address") + ", " + project.getString("landmark"));
                }
                JSONArray qts = jsonObject.getJSONArray("questions");
                StringBuilder out = new StringBuilder();
                // Each answer becomes one line, for example qst "Hours", ans "8" gives "Hours :
                // 8"; trim removes the trailing newline.
                for (int i = 0; i < qts.length(); i++) {
                    JSONObject qt = qts.getJSONObject(i);
                    out.append(qt.getString("qst")).append(" : ").append(qt.getString("ans")).append("\n");
                }
                questions.setText(out.toString().trim());
            } catch (JSONException je) {
                // A missing key stops filling; an address already set stays shown.
                Log.i("TAG", "" + je.getLocalizedMessage());
            }
        }
    }
}
