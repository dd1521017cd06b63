/*
 * Collects a service address in two parts. A Places search result is geocoded into coordinates and
 * an address line, and the user types a house number, landmark and nickname. findPlace opens the
 * search, and onActivityResult geocodes and shows the pick. Next validates and saves the typed
 * fields, posts everything through AddressBook(), then replaces this screen with ServicesSchedule.
 * getLocationFromAddress writes the "address" preferences, and onCreate and AddressBook() read
 * them.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.prisalia.xcelenciasmain.R;

import java.io.IOException;
import java.util.List;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The service address form ServicesSchedule opens (sibling of Maid/AddressActivity): a picked
 * place goes to the "address" preferences, house number, landmark and nickname to the
 * "service_address" preferences; the address is posted to the address book and a fresh
 * ServicesSchedule, which reads both, is opened.
 */
public class NewAddress extends AppCompatActivity {
    /**
     * Base endpoint for the RestAdapter built in AddressBook().
     */
    private static String ADDRESSBOOK_URL = "https://service.example/app/android/services/app_addressbook.php";
    /**
     * A box one degree of latitude by one degree of longitude, from its south-west to its
     * north-east corner. setBoundsBias only favours results inside it and does not exclude others.
     */
    private static final LatLngBounds BOUNDS_INDIA = new LatLngBounds(
            new LatLng(12.96708898, 77.52777099), new LatLng(13.96708898, 78.52777099));
    ImageView backarrow;
    TextView next, Location;
    EditText ehouseno, elandmark, enickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_new_address);
        backarrow = (ImageView) findViewById(R.id.backarrow);
        ehouseno = (EditText) findViewById(R.id.input_house_no);
        elandmark = (EditText) findViewById(R.id.input_landmark);
        enickname = (EditText) findViewById(R.id.input_nickname);
        next = (TextView) findViewById(R.id.next);
        Location = (TextView) findViewById(R.id.myadd);
        // Shows the last geocoded area, or nothing stored yet (null) on a first visit.
        Location.setText(getSharedPreferences("address", MODE_PRIVATE).getString("serviceArea", null));
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only house number and landmark are required; the nickname may be empty.
                if (!ehouseno.getText().toString().isEmpty() && !elandmark.getText().toString().isEmpty()) {
                    SharedPreferences pref = getSharedPreferences("service_address", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("serviceaddress", ehouseno.getText().toString());
                    editor.putString("landmark", elandmark.getText().toString());
                    editor.putString("nickname", enickname.getText().toString());
                    // commit() writes synchronously, so ServicesSchedule finds the saved fields as
                    // soon as it starts.
                    editor.commit();
                    // The post is asynchronous; the screen moves on without waiting, and neither
                    // callback acts on the outcome.
                    AddressBook();
                    Intent intent = new Intent(NewAddress.this, ServicesSchedule.class);
                    // With CLEAR_TOP, an existing ServicesSchedule on the back stack has the
                    // screens above it removed, and finish() also drops this form.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    // Each field's error is set or cleared on its own; with the house number
                    // filled and the landmark empty, only the landmark shows an error.
                    ehouseno.setError(ehouseno.getText().toString().isEmpty() ? "Please Enter House Number" : null);
                    elandmark.setError(elandmark.getText().toString().isEmpty() ? "Please Enter Landmark" : null);
                }
            }
        });
    }

    /**
     * Its View-taking signature fits a layout onClick handler. Request code 1 is the value
     * onActivityResult checks.
     */
    public void findPlace(View view) {
        try {
            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                    .setBoundsBias(BOUNDS_INDIA)
                    .build(this);
            // The search shows full screen; if Play Services cannot serve it, the catch below
            // leaves the screen unchanged.
            startActivityForResult(intent, 1);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            // Google Play Services is not available; ignored.
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancelled search, changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Place place = PlaceAutocomplete.getPlace(this, data);
            // The geocoder gets the name and address joined by a comma and space, while the label
            // puts the address on its own line.
            getLocationFromAddress(place.getName() + ", " + place.getAddress());
            Location.setText(place.getName() + ",\n" + place.getAddress());
        }
    }

    /**
     * Stores the first geocoder match's coordinates and address line under the "address"
     * preferences; nothing is stored when nothing matches.
     */
    public void getLocationFromAddress(String strAddress) {
        try {
            // Up to five matches are requested, but only the first is used.
            List<Address> address = new Geocoder(this).getFromLocationName(strAddress, 5);
            if (address == null || address.isEmpty()) {
                return;
            }
            Address location = address.get(0);
            SharedPreferences.Editor editor = getSharedPreferences("address", MODE_PRIVATE).edit();
            editor.putString("latitude", String.valueOf(location.getLatitude()));
            editor.putString("longitude", String.valueOf(location.getLongitude()));
            // String.valueOf stores a missing first address line as the text "null".
            editor.putString("serviceArea", String.valueOf(location.getAddressLine(0)));
            editor.commit();
        } catch (IOException ex) {
            // On a geocoder failure nothing is written, so earlier "address" values remain.
            ex.printStackTrace();
        }
    }

    public void AddressBook() {
        // A new RestAdapter is built on each call.
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint(ADDRESSBOOK_URL).build();
        API api = adapter.create(API.class);
        // Area and coordinates come from the last successful geocode and are null if there has
        // been none.
        SharedPreferences address = getSharedPreferences("address", MODE_PRIVATE);
        // Arguments go in this order: email, mobile, area, latitude, longitude, then the three
        // typed fields read straight from the inputs.
        api.AddressBook(getSharedPreferences("login", MODE_PRIVATE).getString("email", null),
                getSharedPreferences("mobile", MODE_PRIVATE).getString("mobile", null),
                address.getString("serviceArea", null),
                address.getString("latitude", null),
                address.getString("longitude", null),
                ehouseno.getText().toString(),
                elandmark.getText().toString(),
                enickname.getText().toString(),
                new retrofit.Callback<Response>() {
                    @Override
                    public void success(Response result, Response response) {
                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
    }
}
