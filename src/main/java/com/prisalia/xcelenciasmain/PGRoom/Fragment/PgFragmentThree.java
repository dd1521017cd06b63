/*
 * Shows one tab of room ads as a list that loads more while scrolling. On view creation it
 * attaches an adapter over the fragment's own pglist and, if that list is empty, starts a task for
 * page 1. A downward scroll that reaches the last item starts a task for the next page. Each task
 * shows a progress dialog and sets the shared parser's page and type 2 before requesting. It
 * parses the ads off the main thread, then appends them to pglist and refreshes the list on the
 * main thread. The page counter and the loading flag carry state between the scroll listener and
 * the task.
 */
package com.prisalia.xcelenciasmain.PGRoom.Fragment;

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
import com.prisalia.xcelenciasmain.PGRoom.Adapter.PgRecyclerviewAdapter;
import com.prisalia.xcelenciasmain.PGRoom.model.PGModel;
import com.prisalia.xcelenciasmain.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@RequiresApi(api = Build.VERSION_CODES.M)
public class PgFragmentThree extends Fragment {
    RecyclerView recyclerView;
    RecyclerView.Adapter recyclerViewAdapter;
    LinearLayoutManager recylerViewLayoutManager;
    /**
     * Held by the fragment rather than the view, so if onViewCreated runs again on the same
     * instance, the ads already loaded are shown and no new fetch starts.
     */
    private List<PGModel> pglist = new ArrayList<>();
    /**
     * Scratch values that the scroll listener rewrites on each downward scroll.
     */
    private int pastVisibleItems, visibleItemCount, totalItemCount;
    /** This tab's next page; each fetch takes it and moves it on. */
    private int page = 1;
    /** Whether this tab's fetch is still running; the scroll listener starts no other meanwhile. */
    private boolean loading;
    Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same layout as the first tab; onViewCreated needs it to contain a RecyclerView
        // with id pg_recyclerview.
        return inflater.inflate(R.layout.pg_tab1, container, false);//tab1
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        recyclerView = (RecyclerView) view.findViewById(R.id.pg_recyclerview);
        recylerViewLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(recylerViewLayoutManager);
        recyclerViewAdapter = new PgRecyclerviewAdapter(getActivity(), pglist);
        // With nested scrolling off, the list does not pass its scroll deltas to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(recyclerViewAdapter);
        // The task has not finished when execute returns, so setting the adapter again and
        // notifying here only redraws rows already in pglist.
        if(pglist.isEmpty()){
            new GetDataTask().execute();
            recyclerView.setAdapter(recyclerViewAdapter);
            recyclerViewAdapter.notifyDataSetChanged();
        }else{
            recyclerView.setAdapter(recyclerViewAdapter);
            recyclerViewAdapter.notifyDataSetChanged();
        }


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only positive dy, a scroll toward later items, is checked, so scrolling back up
                // never loads.
                if (dy > 0) {
                    visibleItemCount = recylerViewLayoutManager.getChildCount();
                    totalItemCount = recylerViewLayoutManager.getItemCount();
                    pastVisibleItems = recylerViewLayoutManager.findFirstVisibleItemPosition();
                    // True once the last adapter item is on screen, for example first visible 7
                    // plus 3 visible children against 10 items; a qualifying scroll event starts a
                    // task for the following page unless this tab's previous one is still running.
                    if (!loading && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        loading = true;
                        new GetDataTask().execute();
                        // This only redraws the current rows; the new page appears when the task's
                        // onPostExecute runs.
                        recyclerViewAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }

    /**
     * True only when the adapter has items and the last one is fully visible; with 10 items the
     * last fully visible position must be 9, and NO_POSITION gives false.
     */
    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        if (recyclerView.getAdapter().getItemCount() != 0) {
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager())
                    .findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
                return true;
        }
        return false;
    }

    /**
     * Fetches one page in the background, then appends its ads to pglist and refreshes the list on
     * the main thread.
     */
    public class GetDataTask extends AsyncTask<Void, Void, Void> {
        /**
         * Created in onPreExecute and dismissed in onPostExecute, both on the main thread.
         */
        ProgressDialog pd;
        /**
         * Holds only this page's ads; it is filled on the background thread and moved into pglist
         * on the main thread, so the adapter's list changes only there.
         */
        List<PGModel> rows = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(getActivity());
            pd.setIndeterminate(true);
            pd.show();
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pd.setContentView(R.layout.progress_layout);

        }

        @Nullable
        @Override
        protected Void doInBackground(Void... params) {
            // The shared page and type are set just before the request; tasks run one at a time,
            // so no other tab changes them in between.
            ClassifiedJSONParser.page = page++;
            // Type 2 is this tab's value for the shared parser; the first tab sets 0.
            ClassifiedJSONParser.type = 2;
            // A null result or an empty object leaves rows empty, so onPostExecute appends
            // nothing.
            JSONObject jsonObject = ClassifiedJSONParser.pg();
            if (jsonObject != null) {
                try {
                    if (jsonObject.length() > 0) {
                        // getJSONArray throws if "ads" is absent, which goes to the catch and
                        // leaves rows as gathered so far.
                        JSONArray array = jsonObject.getJSONArray("ads");
                        int lenArray = array.length();
                        if (lenArray > 0) {
                            for (int jIndex = 0; jIndex < lenArray; jIndex++) {
                                PGModel model = new PGModel();
                                JSONObject innerObject = array.getJSONObject(jIndex);

                                // Every key is read with getString, so one missing field throws
                                // and stops the loop; ads parsed before it still join the list.
                                String pgname = innerObject.getString("title");
                                String pgdesc = innerObject.getString("description");
                                String pgrent = innerObject.getString("rent");
                                String pgdeposit = innerObject.getString("deposit");
                                String pglocation = innerObject.getString("location");
                                String pgorderid = innerObject.getString("adid");
                                String pgimage = innerObject.getString("image");
                                String pgtotalimage = innerObject.getString("totalimages");
                                String pgamenities = innerObject.getString("amenities");
                                String pgdate = innerObject.getString("date");
                                String pgpresonname = innerObject.getString("name");
                                String pgmobileno = innerObject.getString("mobile");

                                model.setMobile(pgmobileno);
                                model.setName(pgpresonname);
                                model.setTitle(pgname);
                                model.setDescription(pgdesc);
                                model.setRent(pgrent);
                                model.setDeposit(pgdeposit);
                                model.setLocation(pglocation);
                                model.setAdid(pgorderid);
                                model.setImage(pgimage);
                                model.setTotalimages(pgtotalimage);
                                model.setAmenities(pgamenities);
                                model.setDate(pgdate);
                                rows.add(model);
                            }
                        }
                    }
                } catch (JSONException je) {
                    // Parse errors are only logged; doInBackground still returns normally, so
                    // onPostExecute runs with the rows collected before the error.
                    Log.i("TAG", "" + je.getLocalizedMessage());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Dismissed only if still showing.
            if (pd.isShowing()) {
                pd.dismiss();
            }
            // Cleared even when the page brought no ads; page has already moved on, so after page
            // 3 returns nothing, the next scroll to the bottom asks for page 4.
            loading = false;
            pglist.addAll(rows);

            // Nothing changes while no ad has loaded. If the parser's static count is 0, a new
            // adapter over the same pglist is set; otherwise the existing adapter is notified.
            if (pglist.size() > 0) {
                if (ClassifiedJSONParser.count == 0) {
                    recyclerViewAdapter = new PgRecyclerviewAdapter(getActivity(), pglist);
                    recyclerView.setAdapter(recyclerViewAdapter);
                } else {
                    recyclerViewAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
