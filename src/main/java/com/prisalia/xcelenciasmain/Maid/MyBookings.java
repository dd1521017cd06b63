/*
 * Shows bookings in a paged list, either maid or driver. Tapping one of two cards hides the
 * chooser, shows the matching list, records the choice in mord and sets that type's page counter
 * in ClassifiedJSONParser to 1. If clist is empty, it then starts GetDataTask for the first page.
 * Scrolling either list until its last row is fully visible raises the counter and fetches another
 * page, and loading keeps only one such fetch in flight. Each fetch appends its rows to clist on
 * the main thread and refreshes the adapter. Both lists share clist and the adapter field, and a
 * row tap opens MyBookingsDescription for that row's clist entry.
 */
package com.prisalia.xcelenciasmain.Maid;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.Classifieds.Adapter.ClassifiedJSONParser;
import com.prisalia.xcelenciasmain.Maid.Adapter.MyBookingsAdapter;
import com.prisalia.xcelenciasmain.Maid.Model.OnGoingModel;
import com.prisalia.xcelenciasmain.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Needed because View.OnScrollChangeListener and setOnScrollChangeListener exist only from API 23.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class MyBookings extends AppCompatActivity implements View.OnScrollChangeListener {

    RecyclerView recyclerView, drecyclerview;
    /**
     * mord is "maids" or "driver" once a card is tapped and null before that; it picks the list,
     * the parser call and the page counter used everywhere below.
     */
    String mobile, mord;
    RelativeLayout bookings, maidbooking, driverbookings;
    CardView card1, card2;
    MyBookingsAdapter adapter;
    RecyclerView.LayoutManager recylerViewLayoutManager;
    TextView mbooking, dbooking;
    ImageView backarrow;
    /** True while a page fetched by scrolling is loading; further scroll events start no fetch. */
    boolean loading;

    /**
     * Rows for whichever list is shown; fetches only append to it, and viewproject indexes into it
     * by the row's tag.
     */
    private List<OnGoingModel> clist = new ArrayList<OnGoingModel>();

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maids_my_bookings);

        backarrow=findViewById(R.id.backarrow);

        mbooking = findViewById(R.id.mbooking);
        dbooking = findViewById(R.id.dbooking);

        bookings = findViewById(R.id.bookings);
        maidbooking = findViewById(R.id.maidbookings);
        driverbookings = findViewById(R.id.driverbookings);

        card1 = findViewById(R.id.card1);
        card2 = findViewById(R.id.card2);
        recyclerView = findViewById(R.id.recycler_view);

        // Both lists report to the same listener; onScrollChange picks the list to check from
        // mord, not from the view passed in.
        recyclerView.setOnScrollChangeListener(this);
        recyclerView.setNestedScrollingEnabled(false);

        drecyclerview = findViewById(R.id.driver_recycler_view);
        drecyclerview.setOnScrollChangeListener(this);
        drecyclerview.setNestedScrollingEnabled(false);

        SharedPreferences mobiles=getSharedPreferences("mobile",MODE_PRIVATE);
        mobile=mobiles.getString("mobile",null);

        // Copied into the parser's static field here, before any GetDataTask can start, since
        // fetches start only from card taps or scrolls.
        ClassifiedJSONParser.mobile=mobile;

        card1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                bookings.setVisibility(View.GONE);
                maidbooking.setVisibility(View.VISIBLE);
                mord = "maids";
                // The counter is set to 1 on every tap of this card, so page counting restarts
                // each time.
                ClassifiedJSONParser.maidcount=1;
                recylerViewLayoutManager = new LinearLayoutManager(MyBookings.this);
                recyclerView.setLayoutManager(recylerViewLayoutManager);
                adapter = new MyBookingsAdapter(MyBookings.this, clist);
                recyclerView.setAdapter(adapter);
                // The fetch runs in the background, so the refresh right after execute shows only
                // the rows already in clist; onPostExecute refreshes again when the page arrives.
                if (clist.isEmpty()) {
                    new GetDataTask().execute();

                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        });


        card2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bookings.setVisibility(View.GONE);
                driverbookings.setVisibility(View.VISIBLE);
                mord = "driver";
                ClassifiedJSONParser.drivercount=1;
                recylerViewLayoutManager = new LinearLayoutManager(MyBookings.this);
                drecyclerview.setLayoutManager(recylerViewLayoutManager);
                adapter = new MyBookingsAdapter(MyBookings.this, clist);
                drecyclerview.setAdapter(adapter);

                if (clist.isEmpty()) {
                    new GetDataTask().execute();

                    drecyclerview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    drecyclerview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mains =new Intent(MyBookings.this,MaidMainActivity.class);
                startActivity(mains);
            }
        });


    }




    /**
     * Reports whether the list is non-empty and its last completely visible position equals the
     * last adapter index; with 10 rows, for example, it is true when position 9 is fully shown and
     * false at 8. For "driver" it reads drecyclerview whatever list is passed, and the cast needs
     * the LinearLayoutManager set in the card handlers.
     */
    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        if (mord.equals("maids")) {
            if (recyclerView.getAdapter().getItemCount() != 0) {
                int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
                    return true;
            }
        } else if (mord.equals("driver")) {
            if (drecyclerview.getAdapter().getItemCount() != 0) {
                int lastVisibleItemPosition = ((LinearLayoutManager) drecyclerview.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == drecyclerview.getAdapter().getItemCount() - 1)
                    return true;
            }
        }
        return false;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // A scroll event that lands on the last row advances the page, then starts a fetch of it;
        // events that arrive while that page loads start nothing.
        if (mord.equals("maids")) {
            if (!loading && isLastItemDisplaying(recyclerView)) {
                loading = true;
                ClassifiedJSONParser.maidcount++;
                new GetDataTask().execute();
                // This refresh runs before the page arrives; the new rows show when onPostExecute
                // appends them.
                adapter.notifyDataSetChanged();
            }
        } else if (mord.equals("driver")) {
            if (!loading && isLastItemDisplaying(drecyclerview)) {
                loading = true;
                ClassifiedJSONParser.drivercount++;
                new GetDataTask().execute();
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * The clicked view's tag must hold its clist index as text; tag "3" opens clist.get(3), and
     * mord is passed along with it.
     */
    public void viewproject(View v){
        int viewpos = Integer.parseInt(v.getTag().toString());

        Intent details=new Intent(this,MyBookingsDescription.class);
        details.putExtra("Maidmodel",clist.get(viewpos));
        details.putExtra("mord",mord);
        startActivity(details);
    }

    /**
     * Loads one page of bookings for the current mord into page, which onPostExecute appends to
     * clist on the main thread; rows are added, never replaced.
     */
    public  class  GetDataTask extends AsyncTask<Void,Void,Void>{

        /**
         * Created in onPreExecute and dismissed in onPostExecute, both on the main thread.
         */
        ProgressDialog pd;
        /**
         * Each task fills its own page on the background thread, so clist itself is only changed
         * on the main thread.
         */
        ArrayList<OnGoingModel> page = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pd = new ProgressDialog(MyBookings.this);
            pd.setIndeterminate(true);
            pd.show();
            // The window exists once show() has run, so the transparent background and the custom
            // progress layout are applied after it.
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            pd.setContentView(R.layout.progress_layout);
        }

        @Nullable
        @Override
        protected Void doInBackground(Void... voids) {
            JSONObject jsonObject = null;
            // If mord is neither value, jsonObject stays null and the task adds no rows.
            if(mord.equals("maids")){

                // The parser call runs here, off the main thread; which page it loads is not
                // passed in, and only the static counters set above change between calls.
                jsonObject= ClassifiedJSONParser.maidsmyproject();

            }else if(mord.equals("driver")){

                jsonObject= ClassifiedJSONParser.driversmyproject();

            }

            try {
                // A null or empty response adds nothing. A missing "projects" key or any missing
                // field throws JSONException, which stops the loop, keeping the rows read before
                // it.
                if (jsonObject != null && jsonObject.length() > 0) {

                    // Each entry must carry name, "Service Area", orderid and status; for example,
                    // a third entry without status still keeps the first two rows.
                    JSONArray projectResults = jsonObject.getJSONArray("projects");
                    int lenArray = projectResults.length();
                    if (lenArray > 0) {
                        for (int jIndex = 0; jIndex < lenArray; jIndex++) {

                            OnGoingModel cmodel = new OnGoingModel();

                            JSONObject innerObject = projectResults.getJSONObject(jIndex);

                            String name = innerObject.getString("name");
                            String location = innerObject.getString("Service Area");
                            String orderid = innerObject.getString("orderid");
                            String status=innerObject.getString("status");
                            cmodel.setName(name);
                            cmodel.setArea(location);
                            cmodel.setOrderid(orderid);
                            cmodel.setStatus(status);
                            page.add(cmodel);

                        }
                    }
                }
            } catch (JSONException je) {
                Log.i("TAG", "" + je.getLocalizedMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (pd.isShowing()) {
                pd.dismiss();
            }
            // loading is cleared even when the page is empty, so the next scroll that shows the
            // last row raises the counter and fetches again.
            clist.addAll(page);
            loading = false;
            if(mord.equals("maids")){
            // Nothing is refreshed while clist stays empty.
            if (clist.size() > 0) {
                if (ClassifiedJSONParser.maidcount == 0) {

                    adapter = new MyBookingsAdapter(MyBookings.this, clist);
                    recyclerView.setAdapter(adapter);

                } else {

                    adapter.notifyDataSetChanged();
                }
            }}else if (mord.equals("driver")){
                if (clist.size() > 0) {
                    if (ClassifiedJSONParser.drivercount == 0) {

                        adapter = new MyBookingsAdapter(MyBookings.this, clist);
                        drecyclerview.setAdapter(adapter);

                    } else {

                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


}
