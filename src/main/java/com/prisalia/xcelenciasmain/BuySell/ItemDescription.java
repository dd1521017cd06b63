/*
 * Shows a buyer one property ad passed as the Serializable extra "model", formatting its string
 * fields into the text views and loading the main image through Picasso. Before anything reads the
 * ad id, the code publishes it twice: into the static ClassifiedJSONParser.bsr_ad_id and into the
 * "bsrad_id" preference. GetDataTask then fetches the amenities and shows their names joined on
 * one line.
 */
package com.prisalia.xcelenciasmain.BuySell;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.prisalia.xcelenciasmain.BuySell.model.Bsrmodel;
import com.prisalia.xcelenciasmain.Classifieds.Adapter.ClassifiedJSONParser;
import com.prisalia.xcelenciasmain.Classifieds.Images;
import com.prisalia.xcelenciasmain.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The buyer's view of one property ad (extra "model"), with its amenities; tapping the image opens
 * the ad's gallery.
 */
public class ItemDescription extends AppCompatActivity {

    TextView etitle, ebhk, locality, possession, ebathroom, ebalcony, tprice, tdescription, tname, tamenities;
    ImageView imageview, backarrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buysell_itemdesc);

        backarrow = (ImageView) findViewById(R.id.backarrow);
        imageview = (ImageView) findViewById(R.id.imageview);
        etitle = (TextView) findViewById(R.id.txt);
        ebhk = (TextView) findViewById(R.id.bhk);
        locality = (TextView) findViewById(R.id.location);
        possession = (TextView) findViewById(R.id.possession);
        ebathroom = (TextView) findViewById(R.id.bathroom);
        ebalcony = (TextView) findViewById(R.id.balcony);
        tprice = (TextView) findViewById(R.id.price);
        tdescription = (TextView) findViewById(R.id.description);
        tname = (TextView) findViewById(R.id.name);
        tamenities = (TextView) findViewById(R.id.amenities);

        // The activity must be started with the extra "model"; every view filled below reads from
        // it.
        Bsrmodel model = (Bsrmodel) getIntent().getSerializableExtra("model");
        etitle.setText(model.getTitle());
        // Counts are stored as strings and get their unit appended here, e.g. bhk "3" shows as "3
        // BHK".
        ebhk.setText(model.getBhk() + " BHK");
        locality.setText(model.getLocation());
        possession.setText(model.getPossesion_from());
        ebathroom.setText(model.getBathrooms() + " Bathrooms");
        ebalcony.setText(model.getBalconies() + " Balconies");
        tprice.setText("Rs. " + model.getPrice());
        tdescription.setText(model.getDescription());
        // Owner name and mobile share one view, separated by a space.
        tname.setText(model.getName() + " " + model.getMobile());
        Picasso.with(this).load(model.getImage()).into(imageview);

        // bsramenity() reads the static id; Images reads the preference, as OrderDescription writes it.
        ClassifiedJSONParser.bsr_ad_id = model.getAdid();
        // commit() writes synchronously, so the id is stored before the user can tap through to
        // Images.
        getSharedPreferences("bsrad_id", MODE_PRIVATE).edit().putString("ad_id", model.getAdid()).commit();
        // The task must start after bsr_ad_id is set above, or the amenities request would use
        // whatever id was there before.
        new GetDataTask().execute();

        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ItemDescription.this, Images.class));
            }
        });
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public class GetDataTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            // Starts empty, so a null response or an empty array yields "" and the amenities view
            // is cleared.
            StringBuilder names = new StringBuilder();
            JSONObject json = ClassifiedJSONParser.bsramenity();
            if (json != null) {
                try {
                    JSONArray jArray = json.getJSONArray("amenities");
                    for (int jIndex = 0; jIndex < jArray.length(); jIndex++) {
                        // Only names after the first get a ", " prefix, e.g. Gym then Pool gives
                        // "Gym, Pool".
                        names.append(jIndex == 0 ? "" : ", ").append(jArray.getJSONObject(jIndex).getString("name"));
                    }
                } catch (JSONException je) {
                    Log.i("TAG", "" + je.getLocalizedMessage());
                }
            }
            return names.toString();
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, where touching the view is allowed.
            tamenities.setText(result);
        }
    }
}
