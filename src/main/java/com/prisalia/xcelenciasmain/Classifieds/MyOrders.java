/*
 * Shows the user's classified ads in a RecyclerView list that loads more pages as the user
 * scrolls. onCreate resets ClassifiedJSONParser.classifiedcount to 1, copies the mobile number
 * saved in the "mobile" preferences into the parser, and starts GetDataTask. That task fetches a
 * page in the background and appends it to clist, the list the adapter displays. Reaching the last
 * fully visible row raises the counter and starts another task, and the loading flag keeps fetches
 * from overlapping. Tapping a row opens MyOrderDetails with that row's model when the device is
 * online.
 */
package com.prisalia.xcelenciasmain.Classifieds;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.prisalia.xcelenciasmain.Classifieds.Adapter.ClassifiedJSONParser;
import com.prisalia.xcelenciasmain.Classifieds.Adapter.MyOrdersAdapter;
import com.prisalia.xcelenciasmain.Classifieds.model.MyOrderModel;
import com.prisalia.xcelenciasmain.ConnectivityReceiver;
import com.prisalia.xcelenciasmain.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * API 23 is required because View.OnScrollChangeListener and View.setOnScrollChangeListener exist
 * only from that level.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class MyOrders extends AppCompatActivity implements View.OnScrollChangeListener {
    RecyclerView.LayoutManager recylerViewLayoutManager;
    MyOrdersAdapter adapter;
    RecyclerView recyclerView;
    ImageView backarrow;
    /**
     * Shared with the adapter; this class only appends to it, so new rows show after
     * notifyDataSetChanged.
     */
    private List<MyOrderModel> clist = new ArrayList<>();
    String mobile;
    /**
     * True from a scroll-triggered fetch until that task's onPostExecute; it starts false.
     */
    boolean loading;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classifieds_my_orders);
        recyclerView = findViewById(R.id.recycler_view);
        backarrow = findViewById(R.id.backarrow);
        recylerViewLayoutManager = new LinearLayoutManager(this);
        // Resets the parser's shared page counter so this screen starts from page 1 even if an
        // earlier visit left it higher.
        ClassifiedJSONParser.classifiedcount = 1;
        SharedPreferences sp = getSharedPreferences("mobile", MODE_PRIVATE);
        // Null if no number was saved; the parser then puts the text null in the mobile query
        // value.
        mobile = sp.getString("mobile", null);
            ClassifiedJSONParser.mobile = mobile;
        recyclerView.setLayoutManager(recylerViewLayoutManager);
        adapter = new MyOrdersAdapter(this, clist);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollChangeListener(this);
        recyclerView.setNestedScrollingEnabled(false);
        // On a fresh activity clist is empty, so this branch requests the first page. Rows appear
        // later, when onPostExecute appends them and notifies the adapter.
        if (clist.isEmpty()) {
            new GetDataTask().execute();
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * True when the adapter has rows and the last one is fully on screen; with 10 rows,
     * findLastCompletelyVisibleItemPosition must return 9. An empty list returns false, so no
     * next-page fetch fires while the first page loads. The cast relies on the LinearLayoutManager
     * set in onCreate.
     */
    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        if (recyclerView.getAdapter().getItemCount() != 0) {
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
                return true;
        }
        return false;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // load the next page once the last item is fully visible
        if (!loading && isLastItemDisplaying(recyclerView)) {
            // Set before the task starts, so later scroll events ignore the list end until
            // onPostExecute clears it. The counter is raised first because the task reads it as
            // the page; after page 1 this requests page 2. A failed fetch adds no rows but leaves
            // the counter raised.
            loading = true;
            ClassifiedJSONParser.classifiedcount++;
            new GetDataTask().execute();
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Opens the details of a tapped row. The view's tag must hold the row's position as a decimal
     * string within clist, or parseInt or get throws. When offline, only the dialog from
     * checkConnection appears.
     */
    public void itemdes(View v) {
        if (checkConnection()) {
            if (clist.isEmpty()) {
                new GetDataTask().execute();
            } else {
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            int viewpos = Integer.parseInt(v.getTag().toString());
            Intent intent = new Intent(MyOrders.this, MyOrderDetails.class);
            intent.putExtra("model",clist.get(viewpos));
            startActivity(intent);
        }
    }

    /**
     * Fetches one page on a background thread into its own page list and merges it in
     * onPostExecute, so clist changes only on the UI thread.
     */
    public class GetDataTask extends AsyncTask<Void, Void, Void> {
ProgressDialog pd;
        List<MyOrderModel> page = new ArrayList<>();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(MyOrders.this);
            pd.setIndeterminate(true);
            pd.show();
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Set after show() so it replaces the layout ProgressDialog builds when first shown;
            // the transparent window leaves only the custom progress layout visible.
            pd.setContentView(R.layout.progress_layout);
        }

        @Nullable
        @Override
        protected Void doInBackground(Void... voids) {
            MyOrderModel model;
            JSONObject data = ClassifiedJSONParser.classifiedsmyproject();
            // A null result means the request or its parsing failed, so the page stays empty.
            if (data != null) {
                try {
                    if (data.length() > 0) {
                        // Requires a projects array whose entries each have all eight string keys.
                        // A missing key throws out of the loop, keeping the entries already added
                        // and dropping the rest of the page.
                        JSONArray projectdata = data.getJSONArray("projects");
                        int lenArray = projectdata.length();
                        if (lenArray > 0) {
                            for (int j = 0; j < lenArray; j++) {
                                model = new MyOrderModel();
                                JSONObject innerObject = projectdata.getJSONObject(j);
                                String name = innerObject.getString("title");
                                String price = innerObject.getString("price");
                                String category = innerObject.getString("category");
                                String description = innerObject.getString("description");
                                String location = innerObject.getString("location");
                                String adid = innerObject.getString("adid");
                                String date = innerObject.getString("date");
                                String image = innerObject.getString("image");
                                model.setName(name);
                                model.setPrice(price);
                                model.setCategory(category);
                                model.setDescription(description);
                                model.setLocation(location);
                                model.setAdid(adid);
                                model.setDate(date);
                                model.setImage(image);
                                page.add(model);
                            }

                        }
                    }
                } catch (JSONException je) {
                    Log.i(ClassifiedJSONParser.TAG, "" + je.getLocalizedMessage());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void avoid) {
            super.onPostExecute(avoid);
            if(pd.isShowing()) pd.dismiss();
            // Cleared even when the page is empty, so a later scroll can try again.
            loading = false;
            clist.addAll(page);
            if (clist.size() > 0) {
                // count is a ClassifiedJSONParser field that starts at 1. At 0 the adapter is
                // rebuilt over clist; otherwise the existing adapter is only notified.
                if(ClassifiedJSONParser.count==0){
                   adapter = new MyOrdersAdapter(MyOrders.this, clist);
                    recyclerView.setAdapter(adapter);
                }else{
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Returns the ConnectivityReceiver state and, when offline, shows a dialog asking the user to
     * turn on a connection; callers proceed only on true.
     */
    public boolean checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        if (isConnected) {
            // Online: the tapped row goes on to its details.
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No internet Connection");
            builder.setMessage("Please turn on internet connection to continue");
            builder.setNegativeButton("close", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (isConnected) {
                        startActivity(getIntent());
                        dialog.dismiss();
                    }
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
        return isConnected;
    }
}
