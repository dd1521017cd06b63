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

/**
 * Lists page through this tab's own page counter with type 1, and append each fetched page of
 * "ads" to pglist.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class PgTabFragmentTwo extends Fragment{

    RecyclerView recyclerView;
    /**
     * The fragment keeps this list across view recreation. The adapter is built on this list, so
     * rows added by GetDataTask show once the adapter is notified.
     */
    private List<PGModel> pglist = new ArrayList<>();
    RecyclerView.Adapter recyclerViewAdapter;
    LinearLayoutManager recylerViewLayoutManager;
    Context context;

    private int pastVisibleItems, visibleItemCount, totalItemCount;
    /** This tab's next page; each fetch takes it and moves it on. */
    private int page = 1;
    /** Whether this tab's fetch is still running; the scroll listener starts no other meanwhile. */
    private boolean loading;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pg_tab1, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.pg_recyclerview);
        recylerViewLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(recylerViewLayoutManager);
        recyclerViewAdapter = new PgRecyclerviewAdapter(getActivity(), pglist);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(recyclerViewAdapter);
        // The first fetch happens only while the list is empty. A recreated view reuses the rows
        // already loaded instead of starting again from page 1.
        if (pglist.isEmpty()) {
            new GetDataTask().execute();
            recyclerView.setAdapter(recyclerViewAdapter);
            recyclerViewAdapter.notifyDataSetChanged();
        } else {
            recyclerView.setAdapter(recyclerViewAdapter);
            recyclerViewAdapter.notifyDataSetChanged();
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (dy > 0) can trigger a load.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = recylerViewLayoutManager.getChildCount();
                    totalItemCount = recylerViewLayoutManager.getItemCount();
                    pastVisibleItems = recylerViewLayoutManager.findFirstVisibleItemPosition();

                    // Loads once the last row is on screen. Example: first visible 7 plus 3
                    // visible children equals 10 items in total. A scroll event that meets this
                    // condition while no fetch runs starts one, which fetches the following page.
                    if (!loading && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        loading = true;

                        new GetDataTask().execute();
                        recyclerViewAdapter.notifyDataSetChanged();


                    }
                }
            }

        });

    }

    /**
     * This returns true only when the adapter has rows and the last row is completely visible. It
     * returns false for an empty list or NO_POSITION.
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
     * Fetches one page in the background, then appends its rows to pglist and refreshes the list on
     * the main thread. A progress dialog is shown for the length of the task.
     */
    public class GetDataTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog pd;
        List<PGModel> rows = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pd = new ProgressDialog(getActivity());
            pd.setIndeterminate(true);
            pd.show();
            // The window exists only after show(), so the transparent background is set after that
            // call.
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The custom layout replaces the dialog's default content. It is set after show() so
            // the dialog is already created.
            pd.setContentView(R.layout.progress_layout);
        }

        @Nullable
        @Override
        protected Void doInBackground(Void... params) {
            // The shared page and type are set just before the request; tasks run one at a time,
            // so no other tab changes them in between.
            ClassifiedJSONParser.page = page++;
            ClassifiedJSONParser.type = 1;
            JSONObject jsonObject = ClassifiedJSONParser.pg();
            // A null or empty response adds nothing, and the list stays as it was.
            if (jsonObject != null) {
                try {
                    if (jsonObject.length() > 0) {
                        // Every key read below is required. A missing key throws JSONException and
                        // ends the loop, but the rows read before it still join the list.
                        JSONArray array = jsonObject.getJSONArray("ads");
                        int lenArray = array.length();
                        if (lenArray > 0) {
                            for (int jIndex = 0; jIndex < lenArray; jIndex++) {
                                PGModel model = new PGModel();

                                JSONObject innerObject = array.getJSONObject(jIndex);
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
                    // The parse error is only logged. The task still finishes normally and
                    // dismisses the dialog.
                    Log.i("TAG", "" + je.getLocalizedMessage());
                }

            }
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (pd.isShowing()) {
                pd.dismiss();
            }
            loading = false;
            pglist.addAll(rows);


            if (pglist.size() > 0) {
                // When ClassifiedJSONParser.count is 0, a fresh adapter is attached. Otherwise the
                // existing adapter is notified of the appended rows.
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
