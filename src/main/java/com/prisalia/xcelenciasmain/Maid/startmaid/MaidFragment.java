/*
 * Home screen for booking household help: it shows the service area, lets the user change it
 * through Places autocomplete, and routes taps on the service tiles, the partner tile and the
 * bottom navigation to other screens. Location flows through the "address" preferences: the first
 * lookup comes from GPS and reverse geocoding, a later pick from forward geocoding the chosen
 * place, and both store latitude, longitude and serviceArea, which onCreateView reads back before
 * deciding whether to query GPS. Tile taps write the chosen label into static fields of
 * MaidConstants and DriverConstants before starting the next screen, and the driver tile also
 * makes sure an order ID exists in "morder_id".
 */
package com.prisalia.xcelenciasmain.Maid.startmaid;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.prisalia.xcelenciasmain.Logout;
import com.prisalia.xcelenciasmain.Maid.MaidConstants;
import com.prisalia.xcelenciasmain.Maid.MaidRequirmentActivitySample;
import com.prisalia.xcelenciasmain.Maid.MyBookings;
import com.prisalia.xcelenciasmain.Maid.PartnerRegisterActivity;
import com.prisalia.xcelenciasmain.Maid.driver.APICall;
import com.prisalia.xcelenciasmain.Maid.driver.DriverConstants;
import com.prisalia.xcelenciasmain.Maid.driver.DriverGenderActivity;
import com.prisalia.xcelenciasmain.Maid.fragment.ItemOneFrag;
import com.prisalia.xcelenciasmain.MainServices;
import com.prisalia.xcelenciasmain.R;
import com.prisalia.xcelenciasmain.Services.Map.GPSTracker;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import static android.content.ContentValues.TAG;

public class MaidFragment extends Fragment {

    /**
     * Bias rectangle for autocomplete results, given as south-west and north-east corners one
     * degree apart in both latitude and longitude.
     */
    private static final LatLngBounds BOUNDS_INDIA = new LatLngBounds(
            new LatLng(12.96708898, 77.52777099), new LatLng(13.96708898, 78.52777099));
    TextView location,text1,text2,text3,text4;
    List<Address> addresses;
    Geocoder geocoder;
    ImageView changelocation,logout;
    RelativeLayout mRelativeLayout,mCookingRelative,mBabyRelative,mElderlycaringRelative,relativepartner,mDriverRelative;
    FrameLayout mFrameLayout;
    AlertDialog alertDialog;
    GPSTracker gps;
    /**
     * Last coordinates found, overwritten by both the GPS lookup and the forward geocode of a
     * picked place.
     */
    double latitude,longitude;
    Context context;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_maid, container, false);
        location = (TextView)v.findViewById(R.id.currentlocation);
        text1 = (TextView) v.findViewById(R.id.service1);
        text2 = (TextView) v.findViewById(R.id.cookingservice);
        text3 = (TextView) v.findViewById(R.id.babyservice);
        text4 = (TextView) v.findViewById(R.id.eldelyservice);
        changelocation = (ImageView)v.findViewById(R.id.change_location);

        mRelativeLayout = (RelativeLayout)v.findViewById(R.id.rel1);
        mCookingRelative= (RelativeLayout)v.findViewById(R.id.rel2);
        mBabyRelative = (RelativeLayout)v.findViewById(R.id.rel3);
        mElderlycaringRelative = (RelativeLayout)v.findViewById(R.id.rel4);
        mDriverRelative = (RelativeLayout)v.findViewById(R.id.rel5);
        relativepartner = (RelativeLayout)v.findViewById(R.id.relativepartner);
        // A saved serviceArea means a location was resolved before, so GPS is queried only when
        // this key is absent.
        SharedPreferences getarea= getActivity().getSharedPreferences("address", Context.MODE_PRIVATE);
        String area = getarea.getString("serviceArea",null);
        logout = (ImageView)v.findViewById(R.id.logout);
        // The hosting activity is finished after starting Logout, so Back does not return to this
        // screen.
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(),Logout.class));
                getActivity().finish();
            }
        });
        if( area == null) {
            getlocation();
        }
        else
        {
            // Concatenating with "" turns the saved value into a plain String for the label.
            location.setText(""+area);
        }
        changelocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Request code 1 is the one onActivityResult checks to read back the picked
                    // place.
                    Intent intent =
                            new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                                    .setBoundsBias(BOUNDS_INDIA)
                                    .build(getActivity());
                    // If Play services is missing or needs repair, the catches below swallow it
                    // and the tap does nothing.
                    startActivityForResult(intent, 1);
                } catch (GooglePlayServicesRepairableException e) {
                } catch (GooglePlayServicesNotAvailableException e) {
                }
            }
        });
        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tile's own label text becomes the module and product name, so renaming the
                // label in the layout changes what is stored.
                String clean = text1.getText().toString();
                MaidConstants.modulename = clean;
               DriverConstants.product = clean;
                DriverConstants.maid = "maid";

                // Only the cleaning and cooking tiles persist their label, each in its own
                // preferences file ("maid_clean" and "maid_cook"); commit writes synchronously
                // before the next screen starts.
                SharedPreferences maidClean = getActivity().getSharedPreferences("maid_clean", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = maidClean.edit();
                editor.putString("clean", clean);
                editor.commit();

                Intent i = new Intent(getActivity(), MaidRequirmentActivitySample.class);
                getActivity().startActivity(i);
            }
        });
        mCookingRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cook = text2.getText().toString();
                MaidConstants.modulename = cook;
                DriverConstants.product=cook;
                DriverConstants.maid = "maid";
                Log.i(TAG, "onClick: "+cook);

                SharedPreferences maidCook = getActivity().getSharedPreferences("maid_cook", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = maidCook.edit();
                editor.putString("cook", cook);
                editor.commit();

                Intent i = new Intent(getActivity(),MaidRequirmentActivitySample.class);
                getActivity().startActivity(i);
            }
        });
        mBabyRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the cooking tile but without saving the label to preferences.
                String baby = text3.getText().toString();
                MaidConstants.modulename = baby;
                DriverConstants.product=baby;
                DriverConstants.maid = "maid";
                Intent i = new Intent(getActivity(),MaidRequirmentActivitySample.class);
                getActivity().startActivity(i);
            }
        });
        mElderlycaringRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String elder = text4.getText().toString();
                MaidConstants.modulename =elder;
                DriverConstants.product = elder;
                DriverConstants.maid = "maid";

                Intent i = new Intent(getActivity(),MaidRequirmentActivitySample.class);
                getActivity().startActivity(i);
            }
        });
        mDriverRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The launch is queued, so the driver flags and order ID below are in place before
                // DriverGenderActivity is created.
                Intent i = new Intent(getActivity(),DriverGenderActivity.class);
                startActivity(i);
                DriverConstants.maid ="driver";
                DriverConstants.product = "driver";

                // An existing order ID is reused; a new one is made only when none is stored or
                // the stored one is empty.
                APICall.orderid       = getActivity().getSharedPreferences("morder_id", Context.MODE_PRIVATE).getString("order",null);
                if(TextUtils.isEmpty(APICall.orderid))
                {
                    Random rand = new Random();
                    int minrange = 10000000;
                    // nextInt(90000000) gives 0 to 89999999, and adding 10000000 yields 10000000
                    // to 99999999, so the number always has eight digits.
                    int randomNum = rand.nextInt(90000000) + minrange;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    // The result has the form "M-" + eight digits + "-" + the timestamp in the
                    // yyyy:MM:dd-HH:mm:ss pattern, e.g. "M-10000000-" followed by the formatted
                    // current time.
                    APICall.orderid =  "M-"+randomNum+"-"+currentDateandTime;

                    // Persisted under "order" in "morder_id", the same key the driver screens read
                    // when they send answers.
                    SharedPreferences orderID   = getActivity().getSharedPreferences("morder_id", Context.MODE_PRIVATE);
                    SharedPreferences.Editor    editor = orderID.edit();
                    editor.putString("order",APICall.orderid);
                    editor.commit();

                }
            }
        });
        relativepartner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), PartnerRegisterActivity.class);
                startActivity(intent);

            }
        });


        // Animations and shifting modes are turned off so every item keeps its label and fixed
        // size.
        BottomNavigationViewEx bottomNavigationView = (BottomNavigationViewEx) v.findViewById(R.id.bottom_navigation);
        bottomNavigationView.enableAnimation(false);
        bottomNavigationView.enableShiftingMode(false);
        bottomNavigationView.enableItemShiftingMode(false);
        bottomNavigationView.setIconSize(20,20);
        bottomNavigationView.setTextSize(12);
        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        // Ids not listed fall through with no action but still return true.
                        switch (item.getItemId()) {
                            case R.id.action_favorites:
                                startActivity(new Intent(getActivity(), ItemOneFrag.class));
                                break;
                            case R.id.action_logout:
                                startActivity(new Intent(getActivity(), MainServices.class));
                                break;
                            case R.id.action_schedules:
                                startActivity(new Intent(getActivity(), MyBookings.class));
                                break;
                            case R.id.action_queries:
                                contactseller();
                                break;

                        }
                        // Returning true lets the navigation view show the tapped item as
                        // selected.
                        return true;
                    }
                });


        return v;
    }
    public void onBackPressed(){
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void getlocation(){
        gps = new GPSTracker(getActivity());

        if(gps.canGetLocation()){
            latitude = gps.getLatitude();
            longitude = gps.getLongitude();

            geocoder = new Geocoder(getActivity(), Locale.getDefault());
            try {
                // At most one result is requested. With none, nothing is shown or saved.
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    String address = addresses.get(0).getAddressLine(0);
                    String city = addresses.get(0).getLocality();
                    String state = addresses.get(0).getAdminArea();
                    String country = addresses.get(0).getCountryName();
                    String postalCode = addresses.get(0).getPostalCode();
                    String knownName = addresses.get(0).getFeatureName();
                    String area = addresses.get(0).getSubLocality();

                    // Only the sub-locality is shown and stored; the other address parts are read
                    // but not used here.
                    location.setText(area);


                    SharedPreferences Location= getActivity().getSharedPreferences("address", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = Location.edit();
                    editor.putString("latitude", String.valueOf(latitude));
                    editor.putString("longitude",String.valueOf(longitude));
                    // Stored as serviceArea, so the next onCreateView shows this sub-locality
                    // without querying GPS again.
                    editor.putString("serviceArea",area);
                    editor.commit();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }


        }


    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches the request code used when starting the autocomplete screen.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(getActivity(), data);
                // Name and address are joined into one query, e.g. "Name, Street…", for forward
                // geocoding.
                String locati = place.getName()+", "+place.getAddress();
                // Called mainly for its side effect of saving the place's coordinates and address
                // line; the returned point is kept only locally.
                LatLng p1 = getLocationFromAddress(context,locati);

                Log.e("Tag", "Place: " + place.getAddress() +place.getPhoneNumber());
                // The label shows name, address and phone on three lines, while serviceArea holds
                // the geocoded address line, so the next start shows that line instead.
                location.setText(place.getName() + ",\n" + place.getAddress() + "\n" + place.getPhoneNumber());

            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(getActivity(), data);
                Log.e("Tag", status.getStatusMessage());

            }
        }
    }
    /**
     * Forward-geocodes an address string with up to five candidates and uses only the first. It
     * updates the latitude and longitude fields and the "address" preferences, and returns the
     * point. It returns null when nothing matches, and also when the lookup throws, because p1
     * stays null and nothing is saved. The geocoder is built from the hosting activity.
     */
    public LatLng getLocationFromAddress(Context context, String strAddress) {

        Geocoder coder = new Geocoder(getActivity());
        List<Address> address;
        LatLng p1 = null;

        try {

            address = coder.getFromLocationName(strAddress, 5);
            if (address == null || address.isEmpty()) {
                return null;
            }
            Address location = address.get(0);
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            p1 = new LatLng(location.getLatitude(), location.getLongitude() );

            SharedPreferences Location= getActivity().getSharedPreferences("address", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = Location.edit();
            editor.putString("latitude", String.valueOf(latitude));
            editor.putString("longitude",String.valueOf(longitude));
            // Unlike the GPS path, the full first address line is stored as serviceArea rather
            // than the sub-locality.
            editor.putString("serviceArea", String.valueOf(location.getAddressLine(0)));
            editor.commit();



        } catch (IOException ex) {
            ex.printStackTrace();
        }


        return p1;
    }
    /**
     * Builds and shows the support dialog from the support_call layout, with call, e-mail and OK
     * cards. The dialog is kept in a field so the OK handler can dismiss it.
     */
    public void contactseller()
    {
        AlertDialog.Builder Dialog = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.support_call, null);
        CardView call = dialogView.findViewById(R.id.callcard);
        CardView email = dialogView.findViewById(R.id.emailcard);
        TextView ok =  dialogView.findViewById(R.id.ok);
        // The custom view is attached after create() and before show(), so it is in place when the
        // dialog is displayed.
        alertDialog = Dialog.create();
        alertDialog.setView(dialogView);
        alertDialog.show();
        call.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials directly rather than opening the dialer, so it needs the
                // call-phone permission at runtime; without it the permission is requested.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:5550100199"));

                if (getActivity().checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(callIntent);
                } else {
                    // Without the permission the call is not placed on this tap; only the
                    // permission prompt appears.
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                }
            }
        });
        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle e-mail.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto: info@support.example"));

                startActivity(Intent.createChooser(emailIntent, "Send feedback"));
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog stored by the latest contactseller call.
                alertDialog.dismiss();
            }
        });


    }
}
