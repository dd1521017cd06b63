/*
 * Shows investment ads as an endlessly growing list, one server page at a time. The page number is
 * the static ClassifiedJSONParser.investcount, which onCreate resets to 1 and each scroll to the
 * last item increments before starting a new GetDataTask. Each task fetches and parses one page
 * off the main thread into its own list, then appends it to ilist on the main thread and notifies
 * the adapter, which holds that same list. The loading flag is set while a task runs and blocks
 * further scroll-triggered loads. Tapping a row opens InvestDescription with the chosen model.
 */
package com.prisalia.xcelenciasmain.Investments;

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

import com.prisalia.xcelenciasmain.Classifieds.Adapter.ClassifiedJSONParser;
import com.prisalia.xcelenciasmain.Investments.Adapter.InvestmentRecyclerviewAdapter;
import com.prisalia.xcelenciasmain.Investments.model.InvestmentModel;
import com.prisalia.xcelenciasmain.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View.setOnScrollChangeListener, used in onCreate, exists only from API 23 (M).
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class InvestmentActivityMain extends AppCompatActivity implements View.OnScrollChangeListener {

    RecyclerView recyclerview;
    InvestmentRecyclerviewAdapter adapter;
    RecyclerView.LayoutManager recylerViewLayoutManager;
    /**
     * Shared with the adapter and only ever appended to, so a row's position stays the index of
     * its model for investdesc.
     */
    private List<InvestmentModel> ilist = new ArrayList<InvestmentModel>();
    /**
     * True from a task's onPreExecute until its onPostExecute, so at most one page request runs at
     * a time.
     */
    boolean loading;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invest_main);

        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);

        recylerViewLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(recylerViewLayoutManager);
        adapter = new InvestmentRecyclerviewAdapter(this, ilist);
        recyclerview.setAdapter(adapter);
        recyclerview.setOnScrollChangeListener(this);

        // The counter is static and outlives earlier visits to this screen, so it is reset before
        // the first page is fetched.
        ClassifiedJSONParser.investcount = 1;
        new GetDataTask().execute();
    }

    /**
     * Expects the clicked view's tag to hold the row position, for example tag 3 opens the fourth
     * model in ilist; a missing or non-numeric tag throws.
     */
    public void investdesc(View view) {
        int viewpos = Integer.parseInt(view.getTag().toString());
        Intent intent = new Intent(this, InvestDescription.class);
        intent.putExtra("model", ilist.get(viewpos));
        startActivity(intent);
    }

    /**
     * True only when the list is non-empty and the last fully visible row is the final item; with
     * 10 items that means position 9. The cast relies on the LinearLayoutManager set in onCreate.
     */
    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        if (recyclerView.getAdapter().getItemCount() != 0) {
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Scroll callbacks fire many times while the end is visible; without the loading check
        // each would start another task and skip page numbers.
        if (!loading && isLastItemDisplaying(recyclerview)) {
            // Load the next page when the last item is reached
            ClassifiedJSONParser.investcount++;
            new GetDataTask().execute();
        }
    }

    public class GetDataTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog pd;
        /**
         * Filled on the background thread and handed to ilist only in onPostExecute, so the
         * adapter's list is never changed off the main thread.
         */
        List<InvestmentModel> page = new ArrayList<InvestmentModel>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loading = true;
            pd = new ProgressDialog(InvestmentActivityMain.this);
            pd.setIndeterminate(true);
            pd.show();
            // The transparent background lets the custom progress_layout show without the default
            // dialog frame.
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pd.setContentView(R.layout.progress_layout);
        }

        @Nullable
        @Override
        protected Void doInBackground(Void... voids) {
            // A null reply adds nothing, but onPostExecute still clears loading and dismisses the
            // dialog.
            JSONObject json = ClassifiedJSONParser.investments();
            if (json != null) {
                try {
                    JSONArray jArray = json.getJSONArray("ads");
                    // A missing key on any ad throws out of the loop, so ads parsed before it are
                    // kept and the rest of the page is dropped.
                    for (int jIndex = 0; jIndex < jArray.length(); jIndex++) {
                        InvestmentModel model = new InvestmentModel();
                        JSONObject jObj = jArray.getJSONObject(jIndex);
                        model.setTitle(jObj.getString("title"));
                        model.setPrice(jObj.getString("price"));
                        model.setDescription(jObj.getString("description"));
                        model.setLocation(jObj.getString("location"));
                        model.setAdid(jObj.getString("adid"));
                        model.setImage(jObj.getString("image"));
                        model.setTotalimages(jObj.getString("totalimages"));
                        model.setDate(jObj.getString("date"));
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
            super.onPostExecute(result);
            if (pd.isShowing()) {
                pd.dismiss();
            }
            // An empty page leaves the list unchanged although the page counter has already moved
            // on.
            ilist.addAll(page);
            loading = false;
            adapter.notifyDataSetChanged();
        }
    }
}
