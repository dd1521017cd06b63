/*
 * Shows every image of one ad stacked vertically, for whichever service is active. GetDataTask
 * first shows a spinner, then in the background picks the request by LoginConstants.servicename.
 * For buy/sell/rent and investment, it copies that service's ad id from its own preference into a
 * static ClassifiedJSONParser field before fetching; any other name uses getImages. It reads the
 * image URLs from "images". Back on the main thread it dismisses the spinner and adds one
 * ImageView per URL.
 */
package com.prisalia.xcelenciasmain.Classifieds;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.prisalia.xcelenciasmain.Classifieds.Adapter.ClassifiedJSONParser;
import com.prisalia.xcelenciasmain.R;
import com.prisalia.xcelenciasmain.Services.LoginConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The full image gallery of the ad being viewed; the ad id comes from the module's preference. */
public class Images extends AppCompatActivity {

    ImageView backarrow;
    LinearLayout imageslayout;
    /**
     * Filled in doInBackground and read in onPostExecute, which AsyncTask runs only after the
     * background work has finished.
     */
    private List<String> ilist = new ArrayList<String>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classifieds_images);

        backarrow = (ImageView) findViewById(R.id.backarrow);
        imageslayout = (LinearLayout) findViewById(R.id.imageslayout);

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        new GetDataTask().execute();
    }

    public class GetDataTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(Images.this);
            pd.setIndeterminate(true);
            pd.show();
            // The dialog window's background is made transparent, so only progress_layout's own
            // content is visible.
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pd.setContentView(R.layout.progress_layout);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            JSONObject json;
            // The constant is the receiver, so a null servicename falls through to getImages
            // instead of throwing.
            if ("buysellrent".equalsIgnoreCase(LoginConstants.servicename)) {
                // Reads the id ItemDescription stores under "bsrad_id"/"ad_id"; it is null if no
                // ad has been opened there.
                ClassifiedJSONParser.bsr_ad_id = getSharedPreferences("bsrad_id", MODE_PRIVATE).getString("ad_id", null);
                json = ClassifiedJSONParser.bsrgetImages();
            } else if ("investment".equalsIgnoreCase(LoginConstants.servicename)) {
                ClassifiedJSONParser.invest_ad_id = getSharedPreferences("investad_id", MODE_PRIVATE).getString("ad_id", null);
                json = ClassifiedJSONParser.investmentsgetImages();
            } else {
                json = ClassifiedJSONParser.getImages();
            }
            // A null response adds no images, but the spinner is still dismissed in onPostExecute.
            if (json != null) {
                try {
                    JSONArray jArray = json.getJSONArray("images");
                    for (int jIndex = 0; jIndex < jArray.length(); jIndex++) {
                        ilist.add(jArray.getJSONObject(jIndex).getString("image"));
                    }
                } catch (JSONException je) {
                    Log.i("TAG", "" + je.getLocalizedMessage());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pd.isShowing()) {
                pd.dismiss();
            }
            for (String image : ilist) {
                ImageView imageView = new ImageView(Images.this);
                // With full width and wrap-content height, adjustViewBounds lets each image keep
                // its aspect ratio.
                imageView.setAdjustViewBounds(true);
                Picasso.with(Images.this).load(image).into(imageView);
                imageslayout.addView(imageView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
