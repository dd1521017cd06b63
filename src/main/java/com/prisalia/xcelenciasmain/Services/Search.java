/*
 * Shows a fixed list of service names in a RecyclerView and narrows it as the user types into the
 * search box. The names are built once in onCreate and handed to SearchAdapter along with the
 * application context. Every text change calls filter, which builds a new list of matching names
 * and passes it to the adapter's filterList, leaving the full list untouched for the next query.
 * Touching the search box makes the list visible and turns on the cursor and focus.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.prisalia.xcelenciasmain.R;
import com.prisalia.xcelenciasmain.Services.Adapter.SearchAdapter;

import java.util.ArrayList;

public class Search extends AppCompatActivity {
    ImageView backarrow;
    RecyclerView recyclerView;
    Context context;
    EditText editTextSearch;
    /**
     * This is the full, unfiltered list. filter always searches it, so deleting characters brings
     * earlier matches back.
     */
    ArrayList<String> names;
    SearchAdapter adapter;
    String priya;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_search);
        backarrow = (ImageView)findViewById(R.id.backarrow);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The order added here is the order shown, and matches keep that order because filter
        // walks this list front to back.
        names = new ArrayList<>();
        names.add("AC Services and Repair");
        names.add("AC Installation and Un-Installation");
        names.add("Architect");
        names.add("Carpenter");
        names.add("Chimney and Hob Cleaning /Repair");
        names.add("CCTV Cameras and Installation");
        names.add("Construction and Renovation");
        names.add("Electricals – Repairs and installation");
        names.add("Geyser / Water Heater Repairs and Installation");
        names.add("House Painters");
        names.add("Modular Kitchens");
        names.add("Interior Designers");
        names.add("Microwave Repair");
        names.add("Packers and Movers");
        names.add("Pest Control");
        names.add("Plumber");
        names.add("False Ceiling");
        names.add("Bathroom Deep Cleaning");
        names.add("Kitchen Deep Cleaning");
        names.add("Sofa Cleaning");
        names.add("Refrigerator Repair");
        names.add("Real Estate Lawyers");
        names.add("RO or Water Purifier – Installation and Service");
        names.add("Vastu Shastra Consultants");
        names.add("Washing Machine Repair");
        names.add("Water Proofing, Grouting");
        names.add("Water Tank Cleaning");
        names.add("Plumbing and civil works");
        names.add("Aluminum slides, Bathroom partitions");
        names.add("Housekeeping services");
        names.add("Car Cleaning Services");
        names.add("Gardening Services");
        names.add("laundry and Dry-cleaning");
        names.add("DTH / Mobile / Internet connection");
        names.add("Housing Loan / Loan against Property");
        names.add("Legal services related to Property");
        names.add("Tenant Services- Handover/takeover of flat, Inspection and report out");
        names.add("Pandit on Demand for House Warming and other occasions");
        names.add("Pigeon net, Safety Grills, blinds and awnings / Welding Work");
        names.add("Honeybee Removal");
        names.add("RTO Services");
        names.add("Verification services – Maids / Drivers / Tenants");
        names.add("Saloon and Beautician Services at home");
        names.add("Professional Photography");

        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        editTextSearch = (EditText)findViewById(R.id.editTextSearch);
        // Keeps the soft keyboard hidden when the screen opens, so it can only appear once the
        // search box is touched.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        editTextSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                recyclerView.setVisibility(View.VISIBLE);
                editTextSearch.setCursorVisible(true);
                editTextSearch.setFocusable(true);
                editTextSearch.setFocusableInTouchMode(true);
                // Returning false lets the EditText still handle the touch itself, so the same tap
                // can place the cursor and bring up the keyboard.
                return false;
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new SearchAdapter(names,getApplicationContext());
        recyclerView.setAdapter(adapter);

        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filtering in afterTextChanged means every edit, including deletions and pastes,
                // re-runs the search on the whole current text.
                filter(editable.toString());
            }
        });
    }

    /**
     * Matches are case-insensitive substrings: "clean" keeps "Sofa Cleaning" and "Water Tank
     * Cleaning", among others. An empty string matches every name, because contains("") is true.
     */
    private void filter(String text){
        ArrayList<String> filterdNames = new ArrayList<>();

        for (String s : names){
            if (s.toLowerCase().contains(text.toLowerCase())){
                filterdNames.add(s);
            }
        }

        // A fresh list is passed on each call, so names itself is never reduced.
        adapter.filterList(filterdNames);
    }
}
