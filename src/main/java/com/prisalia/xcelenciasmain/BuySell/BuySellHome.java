/*
 * Shows the user's own property ads in a paged vertical list and opens the property search.
 * onCreate sets static paging state on ClassifiedJSONParser (page 1 and the mobile number from the
 * "mobile" preference) and starts the first GetDataTask. Scrolling until the last item is fully
 * visible bumps the page and runs another task. Each task fetches a page through bsrmyproject and
 * parses "projects" into Bsrmodel objects off the main thread. It then appends them to clist, the
 * list the adapter shares, and clears the loading flag. A row tap sends that ad to
 * OrderDescription.
 */
package com.prisalia.xcelenciasmain.BuySell;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.BuySell.Adapter.BuysellReAdapter;
import com.prisalia.xcelenciasmain.BuySell.model.Bsrmodel;
import com.prisalia.xcelenciasmain.Classifieds.Adapter.ClassifiedJSONParser;
import com.prisalia.xcelenciasmain.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The buy/sell/rent home: opens the property search and lists the user's own property ads, each
 * of which opens OrderDescription.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class BuySellHome extends AppCompatActivity implements View.OnScrollChangeListener {

    TextView search;
    RecyclerView recyclerview;
    BuysellReAdapter adapter;
    private List<Bsrmodel> clist = new ArrayList<Bsrmodel>();
    /**
     * Stops a second page request from starting while one is in flight; onScrollChange sets it and
     * onPostExecute clears it.
     */
    boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's Requirement fragment heads the user's own ads.
        Constants.requirement = "properties";
        setContentView(R.layout.buysell_home);
        search = (TextView) findViewById(R.id.search);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BuysellReAdapter(this, clist);
        recyclerview.setAdapter(adapter);
        // View.setOnScrollChangeListener exists only from API 23, which is why the class carries
        // @RequiresApi(M).
        recyclerview.setOnScrollChangeListener(this);

        // bsrmyproject reads these static fields, so they must be set before the first task runs;
        // mobile is null when the preference was never written.
        ClassifiedJSONParser.classifiedcount = 1;
        ClassifiedJSONParser.mobile = getSharedPreferences("mobile", MODE_PRIVATE).getString("mobile", null);
        new GetDataTask().execute();

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BuySellHome.this, BuySellSearch.class));
            }
        });
    }

    /** Rows of the user's own ads open the owner's view (remove / mark sold). */
    public void bsritemdesc(View view) {
        // The tag is the int position BuysellReAdapter stored on the row, so it indexes directly
        // into clist.
        int viewpos = Integer.parseInt(view.getTag().toString());
        Intent intent = new Intent(this, OrderDescription.class);
        intent.putExtra("model", clist.get(viewpos));
        startActivity(intent);
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Returns NO_POSITION (-1) when no item is fully visible.
        int last = ((LinearLayoutManager) recyclerview.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        // The empty check matters: with no ads, size()-1 is -1, which would equal NO_POSITION and
        // fire a request. Example: with 10 ads loaded and index 9 fully visible, page 2 is
        // requested once.
        if (!loading && !clist.isEmpty() && last == clist.size() - 1) {
            loading = true;
            // Load the next page when the last item is reached
            ClassifiedJSONParser.classifiedcount++;
            new GetDataTask().execute();
        }
    }

    public class GetDataTask extends AsyncTask<Void, Void, Void> {
        /**
         * Each task collects into its own list and only merges it in onPostExecute, so clist is
         * changed only on the main thread.
         */
        List<Bsrmodel> page = new ArrayList<Bsrmodel>();

        @Override
        protected Void doInBackground(Void... voids) {
            JSONObject json = ClassifiedJSONParser.bsrmyproject();
            // A null response leaves the page empty; loading is still cleared afterwards, so a
            // later scroll can request again.
            if (json != null) {
                try {
                    JSONArray jArray = json.getJSONArray("projects");
                    for (int jIndex = 0; jIndex < jArray.length(); jIndex++) {
                        JSONObject jObj = jArray.getJSONObject(jIndex);
                        Bsrmodel model = new Bsrmodel();
                        model.setTitle(jObj.getString("title"));
                        model.setBhk(jObj.getString("bhk"));
                        model.setLocation(jObj.getString("location"));
                        model.setPossesion_from(jObj.getString("possesion_from"));
                        model.setBathrooms(jObj.getString("bathrooms"));
                        model.setBalconies(jObj.getString("balconies"));
                        model.setPrice(jObj.getString("price"));
                        model.setMobile(jObj.getString("mobile"));
                        model.setName(jObj.getString("name"));
                        model.setAdid(jObj.getString("adid"));
                        model.setImage(jObj.getString("image"));
                        page.add(model);
                    }
                } catch (JSONException je) {
                    Log.i("TAG", "" + je.getLocalizedMessage());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Appending keeps earlier pages; notifyDataSetChanged then redraws every row,
            // including the new ones.
            clist.addAll(page);
            loading = false;
            adapter.notifyDataSetChanged();
        }
    }
}
