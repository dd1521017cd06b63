/*
 * Shows the available services as a vertical scrolling list and closes when its back arrow is
 * tapped. onCreate sets the layout, attaches a LinearLayoutManager and hands the two field arrays
 * to RecAdapter, which draws the rows and handles taps.
 */
package com.prisalia.xcelenciasmain.Services;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.prisalia.xcelenciasmain.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerActivity extends AppCompatActivity {
    ImageView backarrow;
    private RecyclerView recyclerView;
    private List<String> movieList=new ArrayList<>();
    RecyclerView.LayoutManager recylerViewLayoutManager;
    /**
     * Display order of the rows, top to bottom. Index i here goes with images[i], so adding,
     * removing or moving a label means doing the same in images.
     */
    String[]subjects={"AC Service & Repair","Packers & Movers","Architect","RO & Water Purifier",
            "Doorstep Laundry","Laptop Repair","Geyser Repair",
            "Microwave Repair","False Ceiling","Modular Kitchen"
            ,"Carpenter","Plumber","Kitchen Deep cleaning","Interior Design",
            "Vastu Shastra","CCTV Cameras and Installation","Car Cleaning Services",
            "Professional Photography","Electricals – Repairs and installation",
            "AC Installation and Un-Installation","House Painters","Construction & Renovation",
            "Chimney and Hob Cleaning /Repair","Mobile Repair","DTH / Mobile / Internet connection",
            "Aluminum slides, Bathroom partitions","Pigeon net, Safety Grills, blinds and awnings / Welding Work",
            "Civil works (Tiles, Walls, Sanitary, kitchen slab installation Services  etc)",
            "Housekeeping services","Gardening Services","Pandit on Demand for House Warming and other occasions",
            "Verification services – Maids / Drivers / Tenants","Tenant Services",
            "RTO Services","Housing Loan / Loan against Property","Water Tank Cleaning","Real Estate Lawyer",
            "Pest Control","Honeybee Removal","Bathroom Deep Cleaning","Saloon and Beautician Services at home","Sofa Cleaning"};
    /**
     * Holds the same 42 entries in the same order as subjects. A drawable can repeat:
     * R.drawable.ac serves both index 0, "AC Service & Repair", and index 19, "AC Installation and
     * Un-Installation".
     */
    Integer[]images={R.drawable.ac,R.drawable.packers,R.drawable.achitect,R.drawable.waterropurifier,
            R.drawable.laundry,R.drawable.laptop_repair,R.drawable.geyser,
            R.drawable.microwave,R.drawable.false_celing,R.drawable.modular_kitchen,
            R.drawable.carpenter,R.drawable.plumber,R.drawable.kitchen,R.drawable.interiordesign,
            R.drawable.vastu,R.drawable.cctv,R.drawable.carclean,R.drawable.photography,
            R.drawable.electrician,R.drawable.ac,R.drawable.painter,R.drawable.construction,
            R.drawable.chimney,R.drawable.mobilerepair,R.drawable.dth,R.drawable.aluminum,
            R.drawable.safetygrill,R.drawable.civil1,R.drawable.housekeeping,
            R.drawable.gardening,R.drawable.pandit,R.drawable.verify,R.drawable.tenant,
            R.drawable.rtoservices,R.drawable.loan,R.drawable.watertank,
            R.drawable.lawyer,R.drawable.pest,R.drawable.honeybee,R.drawable.bathroom,
            R.drawable.saloon,R.drawable.safa};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        backarrow=(ImageView)findViewById(R.id.backarrow);
       recyclerView=(RecyclerView) findViewById(R.id.recycler_view);
       // LinearLayoutManager defaults to vertical, one row under another.
       recylerViewLayoutManager=new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(recylerViewLayoutManager);

        // The application context is passed rather than this activity, so the adapter's launches
        // need the FLAG_ACTIVITY_NEW_TASK it adds to each intent.
        RecAdapter adapter=new RecAdapter(getApplicationContext(),subjects,images);
        recyclerView.setAdapter(adapter);

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish removes this screen and returns to the one beneath it. Nothing is saved
                // first.
                finish();
            }
        });
    }
}
