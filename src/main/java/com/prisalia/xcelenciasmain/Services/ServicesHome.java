/*
 * Shows a home screen of service tiles, where each tile stores a service name in
 * ServiceConsonates.servicename and opens that service's activity, but only after checkConnection
 * reports a connection. It also keeps the service area that the header shows. On first use it
 * reverse-geocodes the GPS position, and the user can replace it with a place chosen from the
 * Places autocomplete screen, which is then forward-geocoded. Both paths write latitude, longitude
 * and serviceArea to the "address" preferences, and onCreate reads those to skip locating again. A
 * bottom bar leads to home, projects, profile (login or profile, based on a stored email) and a
 * contact dialog.
 */
package com.prisalia.xcelenciasmain.Services;

import android.Manifest;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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
import com.prisalia.xcelenciasmain.ConnectivityReceiver;
import com.prisalia.xcelenciasmain.Logout;
import com.prisalia.xcelenciasmain.Maid.PartnerRegisterActivity;
import com.prisalia.xcelenciasmain.Maid.fragment.ItemOneFrag;
import com.prisalia.xcelenciasmain.MainServices;
import com.prisalia.xcelenciasmain.R;
import com.prisalia.xcelenciasmain.Services.Map.GPSTracker;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Activity behind the services grid. The latitude and longitude fields are overwritten by both
 * getlocation and getLocationFromAddress, so they always hold whichever position was resolved
 * last.
 */
public class ServicesHome extends AppCompatActivity {
    ImageView logout;

    RelativeLayout rel1,rel2,rel3,rel4,relwashing,rellaundry,homerel1;
    TextView location,search;


    Context context;
    AlertDialog alertDialog;
    ProgressDialog pd;

    GPSTracker gps;
    double latitude,longitude;

    /**
     * Bias box for place autocomplete, spanning exactly one degree of latitude (12.967 to 13.967)
     * and one degree of longitude (77.528 to 78.528) from its south-west corner. Results are
     * weighted toward this box but not limited to it.
     */
    private static final LatLngBounds BOUNDS_INDIA = new LatLngBounds(
            new LatLng(12.96708898, 77.52777099), new LatLng(13.96708898, 78.52777099));



    /**
     * Marked for API 23 because it may call getlocation, which carries the same requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_home);


        location = (TextView)findViewById(R.id.currentlocation);
        rel1=(RelativeLayout)findViewById(R.id.rel1);
        rel2=(RelativeLayout)findViewById(R.id.rel2);
        rel3=(RelativeLayout)findViewById(R.id.rel3);
        rel4=(RelativeLayout)findViewById(R.id.rel4);
        relwashing=(RelativeLayout)findViewById(R.id.relwashing);
        rellaundry=(RelativeLayout)findViewById(R.id.rellaundry);
        homerel1=(RelativeLayout)findViewById(R.id.homerel1);
        logout = (ImageView)findViewById(R.id.logout);

        // A stored "email" under the "login" preferences counts as signed in. Only then does the
        // logout icon become visible, so it stays in whatever visibility the layout gives it
        // otherwise.
        SharedPreferences loginpreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        String loginstatus = loginpreferences.getString("email", null);
        if(loginstatus!=null){
            logout.setVisibility(View.VISIBLE);
        }

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ServicesHome.this,Logout.class));
            }
        });


        search=(TextView)findViewById(R.id.searchedit);

        // Every tile handler follows the same order: first check the connection, then set the
        // shared service name, then start the screen. The name is set before startActivity, so it
        // already holds the new value when the next screen is created. When offline, nothing is
        // set and the connectivity dialog shows instead.
        rel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkConnection()){
                    ServiceConsonates.servicename="AC Service";
                    startActivity(new Intent(ServicesHome.this,ACInstall.class));
                }

            }
        });
        rel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkConnection()){
                    ServiceConsonates.servicename="Packers";
                    startActivity(new Intent(ServicesHome.this,Packers.class));
                }

            }
        });
        rel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkConnection()){
                    ServiceConsonates.servicename="Architect";
                    startActivity(new Intent(ServicesHome.this,Architect.class));
                }

            }
        });
        rel4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkConnection()){
                    ServiceConsonates.servicename="Water RO";
                    startActivity(new Intent(ServicesHome.this,WaterRO.class));
                }

            }
        });
        relwashing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkConnection()){
                    ServiceConsonates.servicename="Washing Machine";
                    startActivity(new Intent(ServicesHome.this,WahingMachine.class));
                }

            }
        });
        rellaundry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkConnection()){
                    ServiceConsonates.servicename="laundry";
                    startActivity(new Intent(ServicesHome.this,Laundry.class));
                }

            }
        });
        homerel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkConnection()){
                    ServiceConsonates.servicename="FalseCeiling";
                    startActivity(new Intent(ServicesHome.this,FalseCeiling.class));
                }

            }
        });



        // Search opens its own screen and sets no service name, so ServiceConsonates.servicename
        // keeps whatever value was set last.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkConnection()){
                    startActivity(new Intent(ServicesHome.this,Search.class));
                }
            }
        });

        //location
        SharedPreferences locationpreferences = getSharedPreferences("address", Context.MODE_PRIVATE);
        // A saved area skips the GPS lookup entirely. Clearing "serviceArea" from the "address"
        // preferences makes the next onCreate locate the device again.
        String area = locationpreferences.getString("serviceArea", null);
        if(area==null){
            getlocation();
        }
        else {
            // Prefixing an empty string turns the stored value into text before it is set.
            location.setText(""+area);
        }

        //bottom navigation ///
        BottomNavigationViewEx bottomNavigationView1 = (BottomNavigationViewEx) findViewById(R.id.bottom_navigation);
        // Turns off animation and shifting so every item keeps a fixed width and its label. The
        // icon size is given as 20 by 20.
        bottomNavigationView1.enableAnimation(false);
        bottomNavigationView1.enableShiftingMode(false);
        bottomNavigationView1.enableItemShiftingMode(false);
        bottomNavigationView1.setIconSize(20, 20);
        bottomNavigationView1.setTextSize(12);
        bottomNavigationView1.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each item starts a new activity and leaves this one in the back stack, except
                // contact, which only opens a dialog over this screen.
                switch (item.getItemId()) {
                    case R.id.action_contact:
                        contactseller();
                        break;

                    case R.id.action_home:

                        Intent homesection = new Intent(ServicesHome.this,MainServices.class);
                        startActivity(homesection);
                        break;

                    case R.id.action_profile:
                        // The login state is read again on every tap rather than taken from
                        // onCreate, so signing in or out from another screen is picked up without
                        // recreating this one.
                        SharedPreferences loginpreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
                        String loginstatus = loginpreferences.getString("email", null);
                        if(loginstatus==null){
                            Intent loginfragment = new Intent(ServicesHome.this, Login.class);
                            startActivity(loginfragment);
                        }
                        else {
                            startActivity(new Intent(ServicesHome.this, ItemOneFrag.class));
                        }
                        break;
                    case R.id.action_projects:
                         Intent projectsection = new Intent(ServicesHome.this,MyProjects.class);
                         startActivity(projectsection);
                        break;

                }
                // Returning true for every item, including ids that no case handles, tells the
                // view to show the tapped item as selected.
                return true;
            }
        });

    }

        /**
         * The layout-bound tile handlers from here on each take a View, which matches the
         * signature that an onClick attribute in a layout needs. Each one follows the same check,
         * set-name, start order as the listeners in onCreate.
         */
        public void laptoprepair(View view){
            if (checkConnection()){
                ServiceConsonates.servicename="Laptop Repair";
                startActivity(new Intent(ServicesHome.this,LaptopServices.class));
            }
    }
    public void refrigeratorrepair(View view){
            if (checkConnection()){
                ServiceConsonates.servicename="Refrigerator Repair";
                startActivity(new Intent(ServicesHome.this,RefrigeratorService.class));
            }
    }
    public void geyserrepair(View V){
            if (checkConnection()){
                ServiceConsonates.servicename="Geyser Repair";
                startActivity(new Intent(ServicesHome.this,GeyserService.class));
            }
    }
    public void kitchenclean(View V ){
        if (checkConnection()){
            ServiceConsonates.servicename="Kitchen Deep Clean";
            startActivity(new Intent(ServicesHome.this,KitchenService.class));
        }
    }
    public void modularKitchen(View view){
            if (checkConnection()){
                ServiceConsonates.servicename="Modular Kitchen";
                startActivity(new Intent(ServicesHome.this,ModularKitchen.class));
            }
    }

    public void microwave(View v){
            if (checkConnection()){
                ServiceConsonates.servicename="Microwave Repair";
                startActivity(new Intent(ServicesHome.this,Microwave.class));
            }
    }
    public void carpenter(View v){
            if (checkConnection()){
                ServiceConsonates.servicename="Carpenter";
                startActivity(new Intent(ServicesHome.this,Carpenter.class));
            }
    }

    public void plumber(View v){
            if (checkConnection()){
                ServiceConsonates.servicename="Plumber";
                startActivity(new Intent(ServicesHome.this,Plumber.class));
            }
    }
    public void cctv(View v){
            if (checkConnection()){
                ServiceConsonates.servicename="CCTV Installation & Repair";
                startActivity(new Intent(ServicesHome.this,CCTVInstall.class));
            }
    }
    public void electrician(View view){
        if (checkConnection()){
            ServiceConsonates.servicename="Electrician";
            startActivity(new Intent(ServicesHome.this,Electrician.class));
        }

    }
    public void acservice(View view){
            if (checkConnection()){
                ServiceConsonates.servicename="AC Service & Repair";
                startActivity(new Intent(ServicesHome.this,ACService.class));
            }

    }
    public void Construction(View view){
            if (checkConnection()){
                ServiceConsonates.servicename="Construction & Renovation";
                startActivity(new Intent(ServicesHome.this,Construction.class));
            }

    }
    public void carclean(View view){
            if (checkConnection()){
                ServiceConsonates.servicename="Car Cleaning";
                startActivity(new Intent(ServicesHome.this,CarCleaning.class));
            }

    }
    public void housepaint(View view){
            if (checkConnection()){
                ServiceConsonates.servicename="House Paint";
                startActivity(new Intent(ServicesHome.this,HousePainter.class));
            }

    }
    public void photography(View view){
            if (checkConnection()){
                ServiceConsonates.servicename="Photography";
                startActivity(new Intent(ServicesHome.this,Photographer.class));
            }

    }
    public void mobilerepair(View view){
            if (checkConnection()){
                ServiceConsonates.servicename="Mobile Repair";
                startActivity(new Intent(ServicesHome.this,MobileRepair.class));
            }

    }
    public void chimney(View view){
            if (checkConnection()){
                ServiceConsonates.servicename="Chimney & Hob Servicing";
                startActivity(new Intent(ServicesHome.this,ChimneyHobService.class));
            }

    }
    public void housekeeping(View view){
            if (checkConnection()){
                ServiceConsonates.servicename="Housekeeping Services";
                startActivity(new Intent(ServicesHome.this,HouseKeeping.class));
            }

    }
    public void gardening(View view){
            if (checkConnection()){
                ServiceConsonates.servicename="Gardening Services";
                startActivity(new Intent(ServicesHome.this,Gardening.class));
            }

    }

    public void vastu(View view){
            if (checkConnection()){
                ServiceConsonates.servicename="Vastu Shastra";
                startActivity(new Intent(ServicesHome.this,Vastsastra.class));
            }

    }
    public void interiordesign(View view){
            if (checkConnection()){
                ServiceConsonates.servicename="Interior Design";
                startActivity(new Intent(ServicesHome.this,InteriorDesigner.class));
            }

    }
    public void pandit(View view){
            if (checkConnection()){
                ServiceConsonates.servicename="Pandit";
                startActivity(new Intent(ServicesHome.this,Pandit.class));
            }

    }
    public void verify(View view){
            if (checkConnection()){
                ServiceConsonates.servicename="Verification Services";
                startActivity(new Intent(ServicesHome.this,VerificationMaid.class));
            }

    }

    public void grills(View view){
            if (checkConnection()){
                ServiceConsonates.servicename="Pigeon net, Safety Grills, Blinds";
                startActivity(new Intent(ServicesHome.this,Pigeonnet.class));
            }

    }

    public void tenants(View view){
            if (checkConnection()){
                ServiceConsonates.servicename="Tenant Services";
                startActivity(new Intent(ServicesHome.this,Tenant.class));
            }

    }
    public void dth(View view){
            if (checkConnection()){
                ServiceConsonates.servicename="DTH/Mobile/Internet Connection";
                startActivity(new Intent(ServicesHome.this,Dth.class));
            }

    }
    public void aluminum(View view){
            if (checkConnection()){
                ServiceConsonates.servicename="Aluminium Slides, Bathroom Partitions";
                startActivity(new Intent(ServicesHome.this,Aluminium.class));
            }

    }

    public void civil(View view){
            if (checkConnection()){
                ServiceConsonates.servicename="Civil Works";
                startActivity(new Intent(ServicesHome.this,Civil.class));
            }

    }
    public void rto(View V){
            if (checkConnection()){
                ServiceConsonates.servicename="RTO Services";
                startActivity(new Intent(ServicesHome.this,Rto.class));
            }

    }

    public void loan(View V){
            if (checkConnection()){
                ServiceConsonates.servicename="Loan";
                startActivity(new Intent(ServicesHome.this,Loan.class));
            }

    }
    public void watertank(View V){
            if (checkConnection()){
                ServiceConsonates.servicename="Watertank Cleaning";
                startActivity(new Intent(ServicesHome.this,WaterTank.class));
            }

    }

    public void pestcontrol(View V){
            if (checkConnection()){
                ServiceConsonates.servicename="Pest Control";
                startActivity(new Intent(ServicesHome.this,PestControl.class));
            }

    }
    public void sofacleaning(View V){
            if (checkConnection()){
                ServiceConsonates.servicename="Sofa Deep Cleaning";
                startActivity(new Intent(ServicesHome.this,SofaCleaning.class));
            }

    }
    public void honeybee(View V){
            if (checkConnection()){
                ServiceConsonates.servicename="Honey Bee Removal";
                startActivity(new Intent(ServicesHome.this,HoneyBee.class));
            }

    }
    public void saloon(View v){
            if (checkConnection()){
                ServiceConsonates.servicename="Saloon at home";
                startActivity(new Intent(ServicesHome.this,Saloon.class));
            }

    }
    public void bathroomclean(View v){
            if (checkConnection()){
                ServiceConsonates.servicename="Bathroom Deep Cleaning";
                startActivity(new Intent(ServicesHome.this,BathroomCleaning.class));
            }

    }

    public void lawyer(View v){
            if (checkConnection()){
                ServiceConsonates.servicename="Real Estate Lawyer";
                startActivity(new Intent(ServicesHome.this,Lawyer.class));
            }

    }

    public void waterproof(View v){
            if (checkConnection()){
                ServiceConsonates.servicename="Water Proofing & Grouting";
                startActivity(new Intent(ServicesHome.this,WaterProofing.class));
            }

    }
    /**
     * Unlike the other tiles, it finishes this activity after starting the list, so pressing back
     * from the list does not come back here. It sets no service name.
     */
    public void AllServices(View v){
            if (checkConnection()){
                startActivity(new Intent(ServicesHome.this,RecyclerActivity.class));
                finish();
            }

    }



    /**
     * Reads the device position once, reverse-geocodes it to a single address and stores latitude,
     * longitude and sub-locality under the "address" preferences. Nothing is stored when the
     * tracker reports that no location can be obtained, when the geocoder finds no address, or
     * when it throws an IOException.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void getlocation(){
        // A new tracker is built on each call. When canGetLocation is false, the method returns
        // without touching the header or preferences, so the header keeps its layout text.
        gps = new GPSTracker(ServicesHome.this);
        if(gps.canGetLocation()) {
            latitude = gps.getLatitude();
            longitude = gps.getLongitude();
            Geocoder geocoder = new Geocoder(ServicesHome.this, Locale.getDefault());
            List<Address> addresses;
            try {
                // Asks for at most one result. The geocoder may return null or an empty list when
                // nothing matches, and the next check covers both cases.
                addresses = geocoder.getFromLocation(latitude,longitude,1);
                if (addresses != null && !addresses.isEmpty()) {
                    addresses.get(0).getAddressLine(0);
                    addresses.get(0).getLocality();
                    addresses.get(0).getAdminArea();
                    addresses.get(0).getCountryName();
                    addresses.get(0).getPostalCode();
                    addresses.get(0).getFeatureName();
                    // The sub-locality can be null. In that case the header is set to null, and
                    // putString with a null value removes the "serviceArea" key, so onCreate will
                    // try to locate again on the next launch.
                    String area = addresses.get(0).getSubLocality();
                    location.setText(area);

                    // commit writes synchronously before returning. This keeps the three keys
                    // together, so onCreate never sees a serviceArea without the coordinates that
                    // produced it.
                    SharedPreferences Location = getSharedPreferences("address", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor=Location.edit();
                    editor.putString("latitude", String.valueOf(latitude));
                    editor.putString("longitude",String.valueOf(longitude));
                    editor.putString("serviceArea", area);
                    editor.commit();
                }

            }
            catch (IOException e) {
                // On IOException, for example when the geocoding service cannot be reached, the
                // error is only printed and nothing is stored.
                e.printStackTrace();
            }
        }

    }

    /**
     * Opens the full-screen Places autocomplete. Request code 1 links it to the check in
     * onActivityResult. If the connection check fails, nothing opens.
     */
    public void findPlace(View view) {
        if (checkConnection()){
        try {
            Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                    .setBoundsBias(BOUNDS_INDIA)
                    .build(ServicesHome.this);
            // The chosen place comes back asynchronously through onActivityResult, not here.
            startActivityForResult(intent, 1);
        } catch (GooglePlayServicesRepairableException
                | GooglePlayServicesNotAvailableException e) {

            // TODO: Handle the error.
        }
        }}


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, the autocomplete, is handled here. A result of RESULT_CANCELED,
        // such as backing out of the picker, falls through both branches and changes nothing.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(ServicesHome.this, data);
                // Builds a query from the name and address, for example "Cafe, 12 Main Road",
                // which is then forward-geocoded so the stored coordinates and area follow the
                // chosen place.
                String locati = place.getName() +", "+ place.getAddress();
                getLocationFromAddress(context, locati);

                Log.e("Tag", "Place: " + place.getAddress() + place.getPhoneNumber());
                // The header shows three lines: the name followed by a comma, the address, and the
                // phone number. This differs from the address line stored as serviceArea, so after
                // a restart the header shows only the stored address line.
                location.setText(""+ place.getName()+",\n" + place.getAddress() + "\n" + place.getPhoneNumber());

            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(ServicesHome.this, data);
                // A picker error is logged with its status message, and the header and preferences
                // stay as they were.
                Log.e("Tag", status.getStatusMessage());
            }
        }
    }

    /**
     * Forward-geocodes a free-text address. It returns the first match as a LatLng and also
     * overwrites the activity's latitude and longitude fields plus the three "address" keys. It
     * returns null when nothing matches or when geocoding throws.
     */
    public LatLng getLocationFromAddress(Context context, String strAddress) {
        Geocoder coder = new Geocoder(ServicesHome.this);
        List<Address> address;
        LatLng p1 = null;

        try {
            // May throw an IOException
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null || address.isEmpty()) {
                return null;
            }

            // This local variable shadows the TextView field of the same name inside this method,
            // so the header itself is not changed here.
            Address location = address.get(0);
            latitude  = location.getLatitude();
            longitude  = location.getLongitude();

            p1 = new LatLng(location.getLatitude(), location.getLongitude() );
            SharedPreferences locations = getSharedPreferences("address", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=locations.edit();
            editor.putString("latitude", String.valueOf(latitude));
            editor.putString("longitude",String.valueOf(longitude));
            // The first address line becomes the stored area, which is what onCreate shows on the
            // next launch.
            editor.putString("serviceArea", String.valueOf(location.getAddressLine(0)));
            editor.commit();
        } catch (IOException ex) {

            // After an IOException, p1 is still null, so callers get the same null as for no
            // match.
            ex.printStackTrace();
        }

        return p1;
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling, which also finishes the activity.
        // Together they remove this screen from the back stack.
        super.onBackPressed();
        finish();

    }


    /**
     * Opens partner registration and finishes this activity, so back from registration does not
     * come back here.
     */
    public void registerpartner (View view){
        if (checkConnection()){
            startActivity(new Intent(ServicesHome.this,PartnerRegisterActivity.class));
            finish(); }
    }

    /**
     * Shows a dialog with call, email and OK cards, built from the support_call layout. The dialog
     * is kept in the alertDialog field so that the OK handler can dismiss it.
     */
    public void contactseller()
    {
        AlertDialog.Builder Dialog = new AlertDialog.Builder(ServicesHome.this);
        LayoutInflater factory = (LayoutInflater) getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent, so its root layout params are ignored and the
        // dialog decides its size.
        final View dialogView = factory.inflate(R.layout.support_call, null);

        final CardView call= (CardView) dialogView.findViewById(R.id.callcard);
        final CardView email= (CardView) dialogView.findViewById(R.id.emailcard);
        final Button ok= (Button) dialogView.findViewById(R.id.ok);

        // The view is attached after create but before show, which is the order an AlertDialog
        // needs for a custom view set this way.
        alertDialog=Dialog.create();
        alertDialog.setView(dialogView);
        alertDialog.show();


        call.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:18005550100"));


                // The call starts only if CALL_PHONE is already granted. When it is not, the tap
                // does nothing, because no permission request is made here.
                if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {
                    startActivity(callIntent);
                }

            }
        });

        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a mailto URI limits the choices to email apps. The chooser
                // titled "Send feedback" lets the user pick one each time.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto: " +"info@contact.example"));

                startActivity(Intent.createChooser(emailIntent, "Send feedback"));

            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Returns the current connectivity state from ConnectivityReceiver and, when offline, also
     * shows a dialog. Callers proceed only on true, so the dialog is the only response a tap gets
     * while offline.
     */
    public boolean checkConnection()
    {
        // Declared final because the dialog's click listener below captures it. It keeps the value
        // read at this moment, not any later state.
        final boolean isConnected=ConnectivityReceiver.isConnected();
        if(isConnected==true) {
            // Online: the caller goes on to open its screen.
        }

        else {

            // Uses the framework AlertDialog rather than the support one used by contactseller.
            // The local dialog shadows the field, so the contact dialog kept in that field is left
            // alone.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ServicesHome.this);
            builder.setTitle("No internet Connection");
            builder.setMessage("Please turn on internet connection to continue");
            builder.setNegativeButton("close", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(isConnected==true){

                        ServicesHome.this.startActivity(getIntent());
                        dialog.dismiss();
                    }
                }
            });
            android.app.AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
        // Returned in both cases, so that on false the dialog is already showing when the caller
        // skips its action.
        return isConnected;
    }
}
