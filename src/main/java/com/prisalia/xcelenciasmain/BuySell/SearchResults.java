/*
 * Lists buy/sell/rent search results in a RecyclerView and loads more pages as the user scrolls to
 * the bottom. Each load runs a GetDataTask, which calls ClassifiedJSONParser.bsr() off the UI
 * thread and turns its "ads" array into Bsrmodel objects in a page list of its own. That page is
 * then appended to clist on the UI thread. The static ClassifiedJSONParser.bsrcount is reset to 1
 * in onCreate and incremented before each later load, and onPostExecute uses it to tell the first
 * page from later ones. The loading flag keeps the scroll listener from starting a second task
 * while one is still running.
 */
package com.prisalia.xcelenciasmain.BuySell;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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

@RequiresApi(api = Build.VERSION_CODES.M)
public class SearchResults extends AppCompatActivity implements View.OnScrollChangeListener{

    RecyclerView recyclerview;
    ImageView backarrow;
    BuysellReAdapter adapter;
    RecyclerView.LayoutManager recylerViewLayoutManager;
    /**
     * Every BuysellReAdapter created here is given this same list; new pages are appended to it
     * and never replace it.
     */
    private List<Bsrmodel> clist = new ArrayList<Bsrmodel>();
    ImageView filter;
    TextView refineus;
    /**
     * Set to true when a scroll-triggered load starts and back to false in onPostExecute, so each
     * bottom-of-list event starts at most one task.
     */
    boolean loading;

    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buysell_searchresults);

        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        backarrow=(ImageView)findViewById(R.id.backarrow);
        filter=(ImageView)findViewById(R.id.filter);
        refineus=(TextView)findViewById(R.id.refineus);

        recylerViewLayoutManager  = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(recylerViewLayoutManager);
        adapter = new BuysellReAdapter(this, clist);
        recyclerview.setAdapter(adapter);
        // View.setOnScrollChangeListener exists only from API 23, which is why the class and
        // onCreate require Build.VERSION_CODES.M.
        recyclerview.setOnScrollChangeListener(this);
        recyclerview.setNestedScrollingEnabled(false);

        // The shared page counter starts at 1 for each new results screen, so the first load
        // counts as page 1.
        ClassifiedJSONParser.bsrcount = 1;
        if (clist.isEmpty())
        {
            // execute() returns immediately, so the adapter calls that follow run before any data
            // arrives; the rows appear once onPostExecute adds the page.
            new SearchResults.GetDataTask().execute();
            recyclerview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        else
        {
            recyclerview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the back arrow sets bsrtype to 1 before opening the search screen; the
                // filter and refine actions open it without changing bsrtype.
                ClassifiedJSONParser.bsrtype=1;
                startActivity(new Intent(SearchResults.this, BuySellSearch.class));
                finish();
            }
        });
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SearchResults.this, BuySellSearch.class));
                finish();
            }
        });
        refineus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SearchResults.this, BuySellSearch.class));
                finish();
            }
        });



    }
    /**
     * The tapped view's tag must hold the list index as text: a tag of "3" opens ItemDescription
     * with clist.get(3), and a non-numeric tag throws NumberFormatException.
     */
    public void bsritemdesc(View view)
    {

        int viewpos = Integer.parseInt(view.getTag().toString());
        Intent intent = new Intent(this, ItemDescription.class);
        intent.putExtra("model", clist.get(viewpos));
        startActivity(intent);

    }
    /**
     * Returns true only when the adapter has items and the last one is fully on screen; with 10
     * items, a last completely visible position of 9 gives true and 8 gives false.
     */
    private boolean isLastItemDisplaying(RecyclerView recyclerView)
    {
        if (recyclerView.getAdapter().getItemCount() != 0)
        {
            // findLastCompletelyVisibleItemPosition returns NO_POSITION when no row is fully
            // visible, and that case is rejected next.
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
    {
        // Any scroll event can fire this check, so the loading flag keeps repeated events at the
        // bottom from stacking up parallel requests.
        if (!loading && isLastItemDisplaying(recyclerview))
        {
            loading = true;
            // Load the next page when the last item is reached
            ClassifiedJSONParser.bsrcount++;
            // A new task is created for each page, since an AsyncTask instance can execute only
            // once.
            new GetDataTask().execute();
            adapter.notifyDataSetChanged();

        }
    }

    // Doing parsing using json parser class
    public class GetDataTask extends AsyncTask<Void, Void, Void>
    {
        ProgressDialog pd;
        /**
         * Each task collects its results in its own list, so the background thread never touches
         * clist, which the adapter reads on the UI thread.
         */
        List<Bsrmodel> page = new ArrayList<Bsrmodel>();

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            pd = new ProgressDialog(SearchResults.this);
            pd.setIndeterminate(true);
            pd.show();
            // The dialog's window is made transparent and its content is replaced with
            // progress_layout, so only the custom spinner is visible.
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pd.setContentView(R.layout.progress_layout);
        }
        @Nullable
        @Override
        protected Void doInBackground(Void... voids)
        {
            // Runs on the background thread; a null result leaves the page empty, and
            // onPostExecute then adds nothing.
            JSONObject json = ClassifiedJSONParser.bsr();
            if(json != null)
            {
                try {
                    // An empty object, or an empty "ads" array, yields no items; an object without
                    // an "ads" key throws a JSONException, caught below.
                    if (json.length() > 0) {
                        JSONArray jArray = json.getJSONArray("ads");
                        int lenJArray = jArray.length();
                        if (lenJArray > 0)
                        {
                            for (int jIndex = 0; jIndex < lenJArray; jIndex++)
                            {
                                Bsrmodel model = new Bsrmodel();
                                JSONObject jObj = jArray.getJSONObject(jIndex);
                                // getString throws a JSONException when a key is missing, and the
                                // catch sits outside the loop, so later ads are skipped: with 10
                                // ads where the fifth lacks "price", the page keeps the first 4.
                                String title = jObj.getString("title");
                                String description = jObj.getString("description");
                                String mobile = jObj.getString("mobile");
                                String rent = jObj.getString("rent");
                                String deposit = jObj.getString("deposit");
                                String location = jObj.getString("location");
                                String adid = jObj.getString("adid");
                                String image = jObj.getString("image");
                                String property_type = jObj.getString("property_type");
                                String listing_type = jObj.getString("listing_type");
                                String project = jObj.getString("project");
                                String address = jObj.getString("address");
                                String bhk = jObj.getString("bhk");
                                String balconies = jObj.getString("balconies");
                                String bathrooms = jObj.getString("bathrooms");
                                String carpet_area = jObj.getString("carpet_area");
                                String plot_area = jObj.getString("plot_area");
                                String property_area = jObj.getString("property_area");
                                String possesion_from = jObj.getString("possesion_from");
                                String registration_charges = jObj.getString("registration_charges");
                                String negotiable = jObj.getString("negotiable");
                                String monthly_rent = jObj.getString("monthly_rent");
                                String price = jObj.getString("price");
                                String security_deposit = jObj.getString("security_deposit");
                                String maintenance = jObj.getString("maintenance");
                                String bachelors_allowed = jObj.getString("bachelors_allowed");
                                String pets_allowed = jObj.getString("pets_allowed");
                                String other_info = jObj.getString("other_info");
                                String sell_type = jObj.getString("sell_type");
                                String totalimages = jObj.getString("totalimages");
                                String name = jObj.getString("name");
                                String date = jObj.getString("date");

                                model.setTitle(title);
                                model.setTotalimages(totalimages);
                                model.setDescription(description);
                                model.setLocation(location);
                                model.setAdid(adid);
                                model.setDate(date);
                                model.setImage(image);
                                model.setMobile(mobile);
                                model.setRent(rent);
                                model.setAddress(address);
                                model.setDeposit(deposit);
                                model.setProperty_type(property_type);
                                model.setListing_type(listing_type);
                                model.setProject(project);
                                model.setBhk(bhk);
                                model.setBachelors_allowed(bachelors_allowed);
                                model.setBathrooms(bathrooms);
                                model.setBalconies(balconies);
                                model.setCarpet_area(carpet_area);
                                model.setPlot_area(plot_area);
                                model.setProperty_area(property_area);
                                model.setPossesion_from(possesion_from);
                                model.setRegistration_charges(registration_charges);
                                model.setNegotiable(negotiable);
                                model.setMonthly_rent(monthly_rent);
                                model.setSecurity_deposit(security_deposit);
                                model.setMaintenance(maintenance);
                                model.setPets_allowed(pets_allowed);
                                model.setOther_info(other_info);
                                model.setSell_type(sell_type);
                                model.setName(name);
                                model.setPrice(price);

                                page.add(model);
                            }
                        }
                    }
                }
                catch(JSONException je)
                {
                    // A parse error is only logged, and whatever was added to page before it is
                    // still shown.
                    Log.i("TAG",""+je.getLocalizedMessage());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            // onPostExecute runs on the UI thread, so the dialog and the list can be changed here.
            if (pd.isShowing())
            {
                pd.dismiss();
            }
            // The flag is cleared even when the page came back empty, so the next scroll to the
            // bottom can try again with the next page number.
            loading = false;
            clist.addAll(page);
            if(clist.size() > 0)
            {
                // For page 1 a new adapter is built over clist and attached; for later pages the
                // existing adapter is only told that the data changed, which keeps the scroll
                // position.
                if (ClassifiedJSONParser.bsrcount == 1)
                {
                    adapter = new BuysellReAdapter(SearchResults.this, clist);
                    recyclerview.setAdapter(adapter);
                }
                else
                {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
