/*
 * Lists the user's ongoing service projects page by page. onViewCreated sets up the list, copies
 * the saved mobile number into a static field of ClassifiedJSONParser and, when plist is empty,
 * starts a GetDataTask for the current page. Later pages start from onScrollChange, which raises
 * the static page counter ongoingcount before each fetch. GetDataTask parses the response off the
 * main thread and appends rows to plist, the list the adapter shows. The loading flag keeps scroll
 * events from starting a fetch while a scroll-started one is still running.
 */
package com.prisalia.xcelenciasmain.Services.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisalia.xcelenciasmain.Classifieds.Adapter.ClassifiedJSONParser;
import com.prisalia.xcelenciasmain.R;
import com.prisalia.xcelenciasmain.Services.Adapter.OnGoingAdapter;
import com.prisalia.xcelenciasmain.Services.Model.MyProjectModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@RequiresApi(api = Build.VERSION_CODES.M)
public class OnGoingProjects extends Fragment implements RecyclerView.OnScrollChangeListener {
    RecyclerView recyclerView;
    RecyclerView.LayoutManager recylerViewLayoutManager;
    OnGoingAdapter adapter;
    /**
     * Same list object the adapter is built on, so appending to it is what grows the display. It
     * belongs to the fragment instance, so rows can outlast a recreated view.
     */
    private List<MyProjectModel> plist=new ArrayList<>();
    String mobile;
    /** True while a page fetch runs, so scroll events start no second one. */
    boolean loading;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.services_ongoing_projects,container,false);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Resets the shared page counter when no rows are kept, so a new list starts from page 1,
        // even if an earlier visit advanced it. Kept rows keep the page they reached.
        if (plist.isEmpty()) ClassifiedJSONParser.ongoingcount = 1;
        recylerViewLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(recylerViewLayoutManager);

        recyclerView.setOnScrollChangeListener(this);
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new OnGoingAdapter(getActivity(),plist);
        recyclerView.setAdapter(adapter);

        // Null when no number was saved under "mobile"; that null is still copied into the
        // parser's static field.
        mobile =getActivity().getSharedPreferences("mobile", Context.MODE_PRIVATE).getString("mobile",null);
        ClassifiedJSONParser.mobile= mobile;
        // With no rows a page is fetched; otherwise the rows kept from before are shown again
        // without a request.
        if (plist.isEmpty()) {
            new GetDataTask().execute();
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * True only when the adapter has rows and the last one is completely visible: with 10 rows,
     * position 9 must be fully on screen. NO_POSITION means no row is fully visible. The cast
     * relies on the LinearLayoutManager set in onViewCreated.
     */
    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        if (recyclerView.getAdapter().getItemCount() != 0) {
            int lastVisibleItemPosition = ( (LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
                return true;
        }
        return false;
    }

    // Loads the next page once the last item is fully visible
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // This fires on every scroll change. When the last row is fully visible and no fetch is
        // running, the page counter goes up and a task fetches that page.
        if (isLastItemDisplaying(recyclerView) && !loading) {
            loading = true;
            ++ClassifiedJSONParser.ongoingcount;
            new GetDataTask().execute();
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * An AsyncTask runs only once per instance, so each page gets a new GetDataTask; its page list
     * belongs to that run alone.
     */
    public class GetDataTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog pd;
        ArrayList<MyProjectModel> page = new ArrayList<>();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            pd.setIndeterminate(true);
            pd.show();
            // The window and content are changed after show(), so the custom progress layout
            // replaces the default dialog content on a transparent background.
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pd.setContentView(R.layout.progress_layout);
        }
        @Nullable
        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread and collects the rows in page; onPostExecute adds them to
            // plist on the main thread. A null or empty response adds nothing.
            JSONObject json = ClassifiedJSONParser.servicesmyproject();
            if (json != null) {
                try {
                    if (json.length() > 0) {
                        // getJSONArray and each getString throw JSONException when a key is
                        // missing; parsing stops there, but rows already in page stay and are
                        // still appended, e.g. a failure on the fourth project keeps the first
                        // three.
                        JSONArray jsonArray = json.getJSONArray("projects");
                        int lenArray = jsonArray.length();
                        if (lenArray > 0) {
                            for (int jIndex = 0; jIndex < lenArray; jIndex++) {
                                MyProjectModel product = new MyProjectModel();
                                JSONObject jsonInnerObject = jsonArray.getJSONObject(jIndex);
                                String servicename = jsonInnerObject.getString("name");
                                String servicedate=jsonInnerObject.getString("date");
                                String servicetime=jsonInnerObject.getString("time");
                                // Keys must match the response exactly, including the space in
                                // "Service Area" and the capital letters.
                                String servicearea=jsonInnerObject.getString("Service Area");
                                String serviceprice=jsonInnerObject.getString("Amount");
                                String serviceorderid=jsonInnerObject.getString("orderid");
                                String servicestatus=jsonInnerObject.getString("status");

                                product.setServicename(servicename);
                                product.setServicedate(servicedate);
                                product.setServicetime(servicetime);
                                product.setServicearea(servicearea);
                                product.setServiceprice(serviceprice);
                                product.setServiceorderid(serviceorderid);
                                product.setServicestatus(servicestatus);

                                page.add(product);
                            }
                        }
                    }
                } catch (JSONException je) {
                    Log.i("TAG", "" + je.getLocalizedMessage());
                }
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Clearing loading before the rows land lets the next scroll to the last row request
            // the following page. An empty page adds nothing to plist.
            loading = false;
            plist.addAll(page);
            if (pd.isShowing()) {
                pd.dismiss();
            }
            if (plist.size() > 0) {
                // When ClassifiedJSONParser.count is 0 a new adapter over plist replaces the
                // current one; otherwise the current adapter is told its data changed. If plist is
                // still empty neither step runs.
                if (ClassifiedJSONParser.count == 0) {
                    adapter = new OnGoingAdapter(getActivity(),plist);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

        }
    }
}
