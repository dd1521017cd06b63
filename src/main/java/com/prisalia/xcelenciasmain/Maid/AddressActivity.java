/*
 * Collects the house number, landmark and optional nickname for a maid or driver order, and posts
 * them with the user's contact data and a picked location. The location comes from findPlace,
 * which opens Places Autocomplete with request code 1. onActivityResult then geocodes the chosen
 * place through getLocationFromAddress, which writes latitude, longitude and serviceArea to the
 * "address" preferences. Next posts only once a latitude is stored there, and MOrder or DOrder
 * reads those three values back at send time. The static DriverConstants.product picks the
 * endpoint and the back target, and onSaveInstanceState keeps it across recreation.
 */
package com.prisalia.xcelenciasmain.Maid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.prisalia.xcelenciasmain.Maid.driver.DriverConstants;
import com.prisalia.xcelenciasmain.Maid.driver.LongperiodDriver;
import com.prisalia.xcelenciasmain.R;
import com.prisalia.xcelenciasmain.Services.Map.GPSTracker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.mime.TypedInput;

public class AddressActivity extends AppCompatActivity {

    TextView next,Location;
    /**
     * Endpoint of the maid order post made by MOrder; driver orders go to
     * DriverConstants.driver_order_url instead.
     */
    private static String ADDRESSBOOK_URL="https://orders.example/app/android/maids/app_push_order.php";
    Toolbar mtoolbar;
    EditText ehouseno,elandmark,enickname;
    String serviceAddress,landmark,nickname;
    GPSTracker gps;
    /**
     * Coordinates of the last successful geocode, kept as doubles; the preferences hold their
     * String.valueOf forms.
     */
    double latitude1,longitude1;
    String productName,order,email,mobile,latitude,longitude,serviceArea;
    TextView location;
    /**
     * A one-degree box from (12.967, 77.528) to (13.967, 78.528) that biases autocomplete
     * suggestions toward it without limiting them to it.
     */
    private static final LatLngBounds BOUNDS_INDIA = new LatLngBounds(
            new LatLng(12.96708898, 77.52777099), new LatLng(13.96708898, 78.52777099));


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated process loses the static product; the saved state brings it back.
        if (DriverConstants.product == null && savedInstanceState != null) {
            DriverConstants.product = savedInstanceState.getString("product");
        }
        setContentView(R.layout.maid_new_address);
        mtoolbar=(Toolbar)findViewById(R.id.toolbar);
        mtoolbar.setTitle(" ");
        setSupportActionBar(mtoolbar);ehouseno=(EditText) findViewById(R.id.input_house_no);
        elandmark=(EditText) findViewById(R.id.input_landmark);
        enickname=(EditText) findViewById(R.id.input_nickname);
        next=(TextView) findViewById(R.id.next);
        Location=(TextView) findViewById(R.id.myadd);
        // This is read after the restore above, so a recreated activity still knows the product.
        productName=DriverConstants.product;
        // Order id, email and mobile come from three separate preference files and stay null if
        // never stored; they are sent to the server as they are.
        SharedPreferences getorderid=getSharedPreferences("morder_id",MODE_PRIVATE);
        order=getorderid.getString("order",null);
        SharedPreferences getemail=getSharedPreferences("login",MODE_PRIVATE);
        email=getemail.getString("email",null);
        SharedPreferences getmobile=getSharedPreferences("mobile",MODE_PRIVATE);
        mobile=getmobile.getString("mobile",null);
        // The label starts with the stored service area the order will use, until a place is picked.
        serviceArea=getSharedPreferences("address",MODE_PRIVATE).getString("serviceArea",null);
        Location.setText(serviceArea);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // House number and landmark are required; the nickname may be empty.
                if(!ehouseno.getText().toString().isEmpty() && !elandmark.getText().toString().isEmpty()){

                    serviceAddress=ehouseno.getText().toString();
                    nickname=enickname.getText().toString();
                    landmark=elandmark.getText().toString();
                    // Without a stored location the order cannot say where; a place must be picked.
                    if(getSharedPreferences("address",MODE_PRIVATE).getString("latitude",null)==null){
                        Toast.makeText(AddressActivity.this,"Please pick your location",Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Exactly the value "driver" sends a driver order; any other product sends a
                    // maid order.
                    if(DriverConstants.product.equals("driver")){
                        DOrder();
                    }else
                    {
                        MOrder();
                    }
                    // The thanks screen opens as soon as the request is queued, before the server
                    // replies; a failed post then shows a toast.
                    Intent i1=new Intent(AddressActivity.this,ThanksActivity.class);
                    startActivity(i1);
                }
                else
                {
                    // Each field is checked on its own, so both errors can show at once and a
                    // filled field loses its old error.
                    if(ehouseno.getText().toString().isEmpty()){
                        ehouseno.setError("Please Enter House Number");
                    }else{
                        ehouseno.setError(null);
                    }
                    if(elandmark.getText().toString().isEmpty()){
                        elandmark.setError("Please Enter Landmark");
                    }else{
                        elandmark.setError(null);
                    }

                }

            }
        });
        SharedPreferences pref = getSharedPreferences("service_address", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("serviceaddress",serviceAddress);
        editor.putString("landmark",landmark);
        editor.putString("nickname",nickname);
        editor.commit();

    }

    /**
     * Opens full-screen autocomplete biased to BOUNDS_INDIA; the result arrives in
     * onActivityResult under request code 1.
     */
    public void findPlace(View view) {
        try {
            // The autocomplete activity requires Google Play Services to be available. The intent
            // builder checks this and throws an exception if it is not the case.
            Intent intent =
                    new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                            .setBoundsBias(BOUNDS_INDIA)
                            .build(this);
            startActivityForResult(intent, 1);
        } catch (GooglePlayServicesRepairableException e) {
            // Google Play Services is either not installed or not up to date; ignored.
        } catch (GooglePlayServicesNotAvailableException e) {
            // Google Play Services is not available; ignored.
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and a cancelled pick are ignored, leaving the label and the stored
        // location unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, data);
                // The geocoder query is the name and address joined by ", ". For example, name
                // "Lake View" and address "2 Main Road, Town" give "Lake View, 2 Main Road, Town".
                String locati=place.getName()+", "+place.getAddress();
                // The result reaches the order calls only through the "address" preferences, so the
                // label shows the place only when it was found and stored.
                if(getLocationFromAddress(AddressActivity.this,locati)==null){
                    Toast.makeText(AddressActivity.this,"Could not find this place, please pick it again",Toast.LENGTH_LONG).show();
                    return;
                }
                Log.e("Tag", "Place: " + place.getAddress() + place.getPhoneNumber());
                // The label shows name, address and phone number on three lines, while the order
                // posts the geocoded first address line stored as serviceArea.
                Location.setText(place.getName()+",\n"+place.getAddress()+"\n"+place.getPhoneNumber());
            }
            else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                // An autocomplete error is only logged; the user sees no message.
                Status status = PlaceAutocomplete.getStatus(this, data);
                Log.e("Tag", status.getStatusMessage());
            }
        }
    }

    /**
     * On no match or an IOException nothing is written and null is returned, so the stored
     * coordinates stay those of the earlier pick.
     */
    public LatLng getLocationFromAddress(Context context, String strAddress) {

        Geocoder coder = new Geocoder(this);
        List<Address> address;
        LatLng p1 = null;

        try {
            // Up to five matches are asked for, but only the first is used.
            address = coder.getFromLocationName(strAddress,5);
            if (address == null || address.isEmpty()) {
                return null;
            }
            Address location = address.get(0);
            latitude1=location.getLatitude();
            longitude1=location.getLongitude();

            p1 = new LatLng(location.getLatitude(), location.getLongitude() );
            SharedPreferences pref = getSharedPreferences("address", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("latitude",String.valueOf(latitude1));
            editor.putString("longitude",String.valueOf(longitude1));
            // The first address line becomes serviceArea, which onCreate shows on the next visit
            // and the order posts. String.valueOf turns a missing line into the text "null".
            editor.putString("serviceArea", String.valueOf(location.getAddressLine(0)));
            // commit writes synchronously, so the values are in place before Next reads them back.
            editor.commit();

        } catch (IOException ex) {

            ex.printStackTrace();
        }

        return p1;
    }

    /**
     * Posts the maid order with a new RestAdapter each time. Location values are read from the
     * "address" preferences at send time, replacing the fields. The form fields are read again
     * here rather than taken from the click handler's copies.
     */
    public void MOrder(){
        RestAdapter adapter= new RestAdapter.Builder().setEndpoint(ADDRESSBOOK_URL).build();
        MAPI api=adapter.create(MAPI.class);
        SharedPreferences laglog=getSharedPreferences("address",MODE_PRIVATE);
        latitude=laglog.getString("latitude",null);
        longitude=laglog.getString("longitude",null);
        serviceArea=laglog.getString("serviceArea",null);
        api.MaidAddressBook(email, mobile, order,productName, serviceArea,latitude,longitude,ehouseno.getText().toString(),elandmark.getText().toString(),enickname.getText().toString(), new retrofit.Callback<retrofit.client.Response>() {
            @Override
            public void success(retrofit.client.Response result, retrofit.client.Response response) {
                // The reply body is read line by line into out, which is then dropped. An
                // IOException is only printed, and the user sees nothing on success.
                TypedInput in=response.getBody();
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new InputStreamReader(in.in()));
                    StringBuilder out = new StringBuilder();
                    String newLine = System.getProperty("line.separator");
                    String line;
                    while ((line = reader.readLine()) != null) {
                        out.append(line);
                        out.append(newLine);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(RetrofitError error) {
                // A network or HTTP error only shows this toast; by then ThanksActivity has
                // already been started.
                Toast.makeText(AddressActivity.this, "Could not place your order, please try again", Toast.LENGTH_LONG).show();
            }
        });

    }
    /**
     * Same flow as MOrder, but posts to DriverConstants.driver_order_url through DriverAddressBook
     * with the same arguments in the same order.
     */
    public void DOrder(){

        RestAdapter adapter= new RestAdapter.Builder().setEndpoint(DriverConstants.driver_order_url).build();
        MAPI api=adapter.create(MAPI.class);
        SharedPreferences laglog=getSharedPreferences("address",MODE_PRIVATE);
        latitude=laglog.getString("latitude",null);
        longitude=laglog.getString("longitude",null);
        serviceArea=laglog.getString("serviceArea",null);

        api.DriverAddressBook(email, mobile, order, productName, serviceArea,latitude, longitude, ehouseno.getText().toString(),
                elandmark.getText().toString(),
                enickname.getText().toString(),
                new retrofit.Callback<retrofit.client.Response>() {
            @Override
            public void success(retrofit.client.Response result, retrofit.client.Response response) {
                // As in MOrder, the body is read and dropped, and an IOException is only printed.
                TypedInput in=response.getBody();
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new InputStreamReader(in.in()));
                    StringBuilder out = new StringBuilder();
                    String newLine = System.getProperty("line.separator");
                    String line;
                    while ((line = reader.readLine()) != null) {
                        out.append(line);
                        out.append(newLine);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(AddressActivity.this, "Could not place your order, please try again", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same "product" key that the top of onCreate reads back when the static
        // is null.
        outState.putString("product", DriverConstants.product);
    }
    /**
     * super.onBackPressed finishes this screen, and then the previous step is started again
     * explicitly: LongperiodDriver for "driver", MaidThirdActivity for any other product.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(DriverConstants.product.equals("driver")){
            Intent i19=new Intent(AddressActivity.this,LongperiodDriver.class);
            startActivity(i19);

        }else {
            Intent i19=new Intent(AddressActivity.this,MaidThirdActivity.class);
            startActivity(i19);
        }
    }
}
