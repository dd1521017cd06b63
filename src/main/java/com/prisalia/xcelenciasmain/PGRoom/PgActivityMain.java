/*
 * Runs the PG home screen in two modes on one layout: tabs linked to a pager of listing pages, and
 * a list of the user's own ads. Tapping My Ads hides the tabs and pager, empties the shared mylist
 * and starts GetMyAdsTask. The task pages through ClassifiedJSONParser in the background and adds
 * its results to mylist on the UI thread. ClassifiedJSONParser's static mobile and page counter
 * are set here before and during the fetch. Back leaves the My Ads list before it leaves the
 * activity.
 */
package com.prisalia.xcelenciasmain.PGRoom;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.Classifieds.Adapter.ClassifiedJSONParser;
import com.prisalia.xcelenciasmain.PGRoom.Adapter.PGMyOrdersAdapter;
import com.prisalia.xcelenciasmain.PGRoom.Adapter.PgPagerAdapter;
import com.prisalia.xcelenciasmain.PGRoom.model.PgMyOrdersModel;
import com.prisalia.xcelenciasmain.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The PG home: the three listing tabs (types 0, 1 and 2) in a ViewPager, and "My Ads", which shows
 * the user's own PG ads in place of the tabs until Back is pressed.
 */
public class PgActivityMain extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    TextView myads;
    RecyclerView myadsview;
    PGMyOrdersAdapter adapter;
    /**
     * Owned here and passed by reference to the adapter; in this code it is only cleared or
     * extended on the UI thread.
     */
    private List<PgMyOrdersModel> mylist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pg_activity_main);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.pager);
        myads = (TextView) findViewById(R.id.myads);
        myadsview = (RecyclerView) findViewById(R.id.pg_myads);

        tabLayout.addTab(tabLayout.newTab().setText("All"));
        tabLayout.addTab(tabLayout.newTab().setText("Type 1"));
        tabLayout.addTab(tabLayout.newTab().setText("Type 2"));
        // Built after the three tabs are added, so the pager adapter receives a count of 3.
        viewPager.setAdapter(new PgPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        // This listener and the next one link the two views both ways: swiping moves the tab
        // indicator, and tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        myadsview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PGMyOrdersAdapter(this, mylist);
        myadsview.setAdapter(adapter);
        myads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mobile number is read fresh on each tap and is null if never stored.
                ClassifiedJSONParser.mobile = getSharedPreferences("mobile", MODE_PRIVATE).getString("mobile", null);
                // Clearing and notifying before the fetch stops ads from an earlier tap from
                // showing again or being duplicated.
                mylist.clear();
                adapter.notifyDataSetChanged();
                tabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                myadsview.setVisibility(View.VISIBLE);
                new GetMyAdsTask().execute();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first returns from My Ads to the tabs; only with the list hidden does it leave the
        // activity.
        if (myadsview.getVisibility() == View.VISIBLE) {
            myadsview.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Fetches every page of the user's PG ads, until a page comes back empty, and shows them.
     */
    public class GetMyAdsTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog pd;
        /**
         * Rows gather here off the UI thread and reach mylist only in onPostExecute.
         */
        List<PgMyOrdersModel> found = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(PgActivityMain.this);
            pd.setIndeterminate(true);
            pd.show();
            // Applied after show(), and then the content is replaced with progress_layout, so only
            // that layout appears on a transparent window.
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pd.setContentView(R.layout.progress_layout);
        }

        @Override
        protected Void doInBackground(Void... params) {
            JSONObject data;
            // Page numbering restarts at 1 on every run.
            ClassifiedJSONParser.pgmyorderscount = 1;
            // Stops when pg_project() returns null, a page has an empty "projects" array, or
            // parsing fails. If pages 1 and 2 hold 10 ads each and page 3 is empty, the loop ends
            // with the counter at 3 and 20 rows found.
            while ((data = ClassifiedJSONParser.pg_project()) != null) {
                try {
                    JSONArray projectdata = data.getJSONArray("projects");
                    // Breaks before the counter is increased.
                    if (projectdata.length() == 0) break;
                    for (int j = 0; j < projectdata.length(); j++) {
                        JSONObject innerObject = projectdata.getJSONObject(j);
                        PgMyOrdersModel model = new PgMyOrdersModel();
                        model.setTitle(innerObject.getString("title"));
                        model.setDate(innerObject.getString("date"));
                        model.setLocation(innerObject.getString("location"));
                        model.setRent(innerObject.getString("rent"));
                        model.setImage(innerObject.getString("image"));
                        found.add(model);
                    }
                } catch (JSONException je) {
                    Log.i(ClassifiedJSONParser.TAG, "" + je.getLocalizedMessage());
                    break;
                }
                // Advanced only after a page has been read in full.
                ClassifiedJSONParser.pgmyorderscount++;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dialog is dismissed only if it is still showing.
            if (pd.isShowing()) pd.dismiss();
            // Appends to the list that the tap emptied, then redraws the rows.
            mylist.addAll(found);
            adapter.notifyDataSetChanged();
        }
    }
}
