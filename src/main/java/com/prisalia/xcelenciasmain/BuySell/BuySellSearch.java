/*
 * Runs a buy/rent property search screen. A switch writes the listing type into the shared static
 * ClassifiedJSONParser.bsrtype. Five bedroom chips keep one highlighted choice at a time, and a
 * grid shows property types with icons. findPlace opens a Places autocomplete screen under
 * PLACE_PICKER_REQUEST. onActivityResult matches that code, geocodes the chosen place into
 * latitude and longitude, and shows its name. The search button opens SearchResults and closes
 * this screen. Because the switch state lives in a static field, it outlives this activity and is
 * read back each time the screen is created.
 */
package com.prisalia.xcelenciasmain.BuySell;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.prisalia.xcelenciasmain.BuySell.Adapter.GridSerachAdapter;
import com.prisalia.xcelenciasmain.Classifieds.Adapter.ClassifiedJSONParser;
import com.prisalia.xcelenciasmain.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Marks the class as needing API 23 (M) or later, so lint treats every call in it as running on
 * such devices.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class BuySellSearch extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Request code sent with the autocomplete launch and checked in onActivityResult to recognise
     * its reply.
     */
    private static final int PLACE_PICKER_REQUEST = 10;
    ImageView backarrow;
    TextView location, broom1, broom2, broom3, broom4, broom5, bottom_search;
    Switch buyrentswitch;
    RelativeLayout rltbuy;

    /**
     * Written only by getLocationFromAddress from the first geocoder match; both stay 0.0 until a
     * place is picked and resolved.
     */
    double latitude, longitude;
    /**
     * A one-degree by one-degree box, southwest corner first as LatLngBounds expects. It is passed
     * as a bias, so places inside rank higher but places outside are still offered.
     */
    private static final LatLngBounds BOUNDS_INDIA = new LatLngBounds(
            new LatLng(12.96708898, 77.52777099), new LatLng(13.96708898, 78.52777099));
    GridView grid;
    Context context;
    List<String> propertyTypes = new ArrayList<String>();
    /**
     * Holds "1" to "4" or "4+" from the last chip tapped; null until any chip is tapped.
     */
    String bedroom;
    /**
     * The order must match the labels added to propertyTypes in onCreate, since the adapter pairs
     * name i with icon i. Eleven icons go with eleven labels.
     */
    int[] imageId = {R.drawable.allproperty, R.drawable.apartment, R.drawable.independenthouse, R.drawable.row_house,
            R.drawable.plot, R.drawable.villa, R.drawable.floorbuilder, R.drawable.formhouse, R.drawable.penthouse,
            R.drawable.studio_apartment, R.drawable.home_service};
    GridSerachAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buysell_buy);
        rltbuy = (RelativeLayout) findViewById(R.id.rltbuy);
        bottom_search = (TextView) findViewById(R.id.bottom_search);
        backarrow = (ImageView) findViewById(R.id.backarrow);
        location = (TextView) findViewById(R.id.location);
        broom1 = (TextView) findViewById(R.id.broom1);
        broom2 = (TextView) findViewById(R.id.broom2);
        broom3 = (TextView) findViewById(R.id.broom3);
        broom4 = (TextView) findViewById(R.id.broom4);
        broom5 = (TextView) findViewById(R.id.broom5);

        buyrentswitch=(Switch)findViewById(R.id.buyrentswitch);
        // Checked means bsrtype is 2, anything else leaves it unchecked. This runs before the
        // listener is attached, so restoring the state does not fire onCheckedChanged.
        buyrentswitch.setChecked(ClassifiedJSONParser.bsrtype == 2);
        buyrentswitch.setOnCheckedChangeListener(BuySellSearch.this);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Label order must match imageId, because the adapter pairs position i of both.
        propertyTypes.add("All Property");
        propertyTypes.add("Apartment");
        propertyTypes.add("Independent House");
        propertyTypes.add("Row House");
        propertyTypes.add("Plot");
        propertyTypes.add("Villa");
        propertyTypes.add("Builder Floor");
        propertyTypes.add("Farmhouse");
        propertyTypes.add("Penthouse");
        propertyTypes.add("Studio Apartment");
        propertyTypes.add("Service Apartment");
        // All five chip handlers follow one pattern. Store the bedroom value, give the tapped chip
        // the circle drawable tinted orange with white text, and reset the other four to the
        // bedroom colour with black text. This keeps exactly one chip highlighted, so adding a
        // chip means editing every handler.
        broom1.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
            public void onClick(View v) {
                bedroom = "1";

                broom1.setBackground(getResources().getDrawable(R.drawable.btn_circle));
                broom1.setBackgroundTintList(getResources().getColorStateList(R.color.orange));
                broom1.setTextColor(getResources().getColor(android.R.color.white));
                broom2.setBackground(getResources().getDrawable(R.color.bedroom));
                broom3.setBackground(getResources().getDrawable(R.color.bedroom));
                broom4.setBackground(getResources().getDrawable(R.color.bedroom));
                broom5.setBackground(getResources().getDrawable(R.color.bedroom));
                broom2.setTextColor(getResources().getColor(android.R.color.black));
                broom3.setTextColor(getResources().getColor(android.R.color.black));
                broom4.setTextColor(getResources().getColor(android.R.color.black));
                broom5.setTextColor(getResources().getColor(android.R.color.black));
                // Background tint belongs to the view, not the drawable, so it survives
                // setBackground; without this reset a chip tapped earlier would stay orange.
                broom2.setBackgroundTintList(getResources().getColorStateList(R.color.bedroom));
                broom3.setBackgroundTintList(getResources().getColorStateList(R.color.bedroom));
                broom4.setBackgroundTintList(getResources().getColorStateList(R.color.bedroom));
                broom5.setBackgroundTintList(getResources().getColorStateList(R.color.bedroom));

            }
        });
        broom2.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
            public void onClick(View v) {
                bedroom = "2";

                broom2.setBackground(getResources().getDrawable(R.drawable.btn_circle));
                broom2.setBackgroundTintList(getResources().getColorStateList(R.color.orange));
                broom2.setTextColor(getResources().getColor(android.R.color.white));
                broom1.setBackground(getResources().getDrawable(R.color.bedroom));
                broom3.setBackground(getResources().getDrawable(R.color.bedroom));
                broom4.setBackground(getResources().getDrawable(R.color.bedroom));
                broom5.setBackground(getResources().getDrawable(R.color.bedroom));
                broom1.setTextColor(getResources().getColor(android.R.color.black));
                broom3.setTextColor(getResources().getColor(android.R.color.black));
                broom4.setTextColor(getResources().getColor(android.R.color.black));
                broom5.setTextColor(getResources().getColor(android.R.color.black));

                broom1.setBackgroundTintList(getResources().getColorStateList(R.color.bedroom));
                broom3.setBackgroundTintList(getResources().getColorStateList(R.color.bedroom));
                broom4.setBackgroundTintList(getResources().getColorStateList(R.color.bedroom));
                broom5.setBackgroundTintList(getResources().getColorStateList(R.color.bedroom));

            }
        });
        broom3.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
            public void onClick(View v) {
                bedroom = "3";

                broom3.setBackground(getResources().getDrawable(R.drawable.btn_circle));
                broom3.setBackgroundTintList(getResources().getColorStateList(R.color.orange));
                broom3.setTextColor(getResources().getColor(android.R.color.white));
                broom1.setBackground(getResources().getDrawable(R.color.bedroom));
                broom2.setBackground(getResources().getDrawable(R.color.bedroom));
                broom4.setBackground(getResources().getDrawable(R.color.bedroom));
                broom5.setBackground(getResources().getDrawable(R.color.bedroom));
                broom1.setTextColor(getResources().getColor(android.R.color.black));
                broom2.setTextColor(getResources().getColor(android.R.color.black));
                broom4.setTextColor(getResources().getColor(android.R.color.black));
                broom5.setTextColor(getResources().getColor(android.R.color.black));

                broom1.setBackgroundTintList(getResources().getColorStateList(R.color.bedroom));
                broom2.setBackgroundTintList(getResources().getColorStateList(R.color.bedroom));
                broom4.setBackgroundTintList(getResources().getColorStateList(R.color.bedroom));
                broom5.setBackgroundTintList(getResources().getColorStateList(R.color.bedroom));

            }
        });
        broom4.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
            public void onClick(View v) {
                bedroom = "4";

                broom4.setBackground(getResources().getDrawable(R.drawable.btn_circle));
                broom4.setBackgroundTintList(getResources().getColorStateList(R.color.orange));
                broom4.setTextColor(getResources().getColor(android.R.color.white));
                broom1.setBackground(getResources().getDrawable(R.color.bedroom));
                broom2.setBackground(getResources().getDrawable(R.color.bedroom));
                broom3.setBackground(getResources().getDrawable(R.color.bedroom));
                broom5.setBackground(getResources().getDrawable(R.color.bedroom));
                broom1.setTextColor(getResources().getColor(android.R.color.black));
                broom2.setTextColor(getResources().getColor(android.R.color.black));
                broom3.setTextColor(getResources().getColor(android.R.color.black));
                broom5.setTextColor(getResources().getColor(android.R.color.black));
                broom1.setBackgroundTintList(getResources().getColorStateList(R.color.bedroom));
                broom2.setBackgroundTintList(getResources().getColorStateList(R.color.bedroom));
                broom3.setBackgroundTintList(getResources().getColorStateList(R.color.bedroom));
                broom5.setBackgroundTintList(getResources().getColorStateList(R.color.bedroom));

            }
        });
        broom5.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
            public void onClick(View v) {
                // The fifth chip stands for more than four bedrooms and is stored as "4+" rather
                // than a number.
                bedroom = "4+";

                broom5.setBackground(getResources().getDrawable(R.drawable.btn_circle));
                broom5.setBackgroundTintList(getResources().getColorStateList(R.color.orange));
                broom5.setTextColor(getResources().getColor(android.R.color.white));
                broom1.setBackground(getResources().getDrawable(R.color.bedroom));
                broom2.setBackground(getResources().getDrawable(R.color.bedroom));
                broom3.setBackground(getResources().getDrawable(R.color.bedroom));
                broom4.setBackground(getResources().getDrawable(R.color.bedroom));
                broom1.setTextColor(getResources().getColor(android.R.color.black));
                broom2.setTextColor(getResources().getColor(android.R.color.black));
                broom3.setTextColor(getResources().getColor(android.R.color.black));
                broom4.setTextColor(getResources().getColor(android.R.color.black));
                broom1.setBackgroundTintList(getResources().getColorStateList(R.color.bedroom));
                broom2.setBackgroundTintList(getResources().getColorStateList(R.color.bedroom));
                broom3.setBackgroundTintList(getResources().getColorStateList(R.color.bedroom));
                broom4.setBackgroundTintList(getResources().getColorStateList(R.color.bedroom));

            }
        });
        // Eleven labels pair with eleven icons; if a label is added without an icon, the lists no
        // longer line up by position.
        adapter = new GridSerachAdapter(this, propertyTypes, imageId);
        grid = (GridView) findViewById(R.id.buy_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        bottom_search.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // finish() after starting SearchResults drops this screen from the back stack, so
                // going back from the results skips it.
                Intent intent = new Intent(BuySellSearch.this, SearchResults.class);
                startActivity(intent);
                finish();
            }
        });
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished here, so it stays on the back stack beneath the new
                // BuySellHome.
                Intent intent=new Intent(BuySellSearch.this,BuySellHome.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Builds a full-screen autocomplete biased to BOUNDS_INDIA and starts it for a result, which
     * comes back through onActivityResult. If Play services are missing or need repair, the
     * exception is caught and no screen opens.
     */
    public void findPlace(View view) {
        try {
            Intent intent =
                    new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                            .setBoundsBias(BOUNDS_INDIA)
                            .build(this);
            startActivityForResult(intent, PLACE_PICKER_REQUEST);

        } catch (GooglePlayServicesRepairableException  | GooglePlayServicesNotAvailableException e) {
        }

    }
    /**
     * Asks the platform Geocoder for up to five matches and uses only the first. As a side effect
     * it stores that match in the latitude and longitude fields. Returns its LatLng, or null when
     * nothing matches or the lookup throws IOException, since p1 is still null then.
     */
    public LatLng getLocationFromAddress(Context context, String strAddress) {

        Geocoder coder = new Geocoder(this);
        List<Address> address;

        LatLng p1 = null;

        try {
            // May throw an IOException
            address = coder.getFromLocationName(strAddress, 5);
            // Either check returning true means no match, so the fields keep their previous
            // values.
            if (address == null || address.isEmpty()) {
                return null;
            }

            Address location = address.get(0);
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            p1 = new LatLng(location.getLatitude(), location.getLongitude());

        } catch (IOException ex) {

            ex.printStackTrace();
        }

        return p1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only a successful reply to the autocomplete request; a cancelled reply matches
        // neither branch and does nothing.
        if (requestCode == PLACE_PICKER_REQUEST && resultCode == Activity.RESULT_OK) {
            Place place = PlaceAutocomplete.getPlace(this, data);
            // A name "Mall" and address "Main Road" become "Mall, Main Road", giving the geocoder
            // both parts to match.
            String locati = place.getName() + ", " + place.getAddress();
            // The returned LatLng is not used; this call matters for the latitude and longitude
            // fields it sets.
            getLocationFromAddress(context, locati);
            Log.e("Tag", "Place: " + place.getAddress() + place.getPhoneNumber());
            // Only the place name is shown, although the address was also used for geocoding.
            location.setText(place.getName());
        } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
            Status status = PlaceAutocomplete.getStatus(this, data);
            Log.e("Tag", status.toString());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Uses the same mapping as onCreate, checked to 2 and unchecked to 1, and writes it at
        // once to the shared static.
        if(isChecked){
            ClassifiedJSONParser.bsrtype=2;
        }else {
            ClassifiedJSONParser.bsrtype=1;
        }
    }
}
