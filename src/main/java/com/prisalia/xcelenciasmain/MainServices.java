/*
 * Shows the service menu reached after the splash and routes taps to each service's screen. In
 * onCreate five tiles get click listeners that share one pattern. Each first passes
 * checkConnection, then writes a service name into the static LoginConstants.servicename. It then
 * reads the stored login email to choose between Login and its own home screen. The services and
 * registerpartner methods take a View for click wiring and go through the same connection check
 * before navigating.
 */
package com.prisalia.xcelenciasmain;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.prisalia.xcelenciasmain.BuySell.BuySellHome;
import com.prisalia.xcelenciasmain.Classifieds.Adapter.ClassifiedJSONParser;
import com.prisalia.xcelenciasmain.Classifieds.ClassifiedsHome;
import com.prisalia.xcelenciasmain.Investments.InvestmentActivityMain;
import com.prisalia.xcelenciasmain.Maid.MaidMainActivity;
import com.prisalia.xcelenciasmain.Maid.PartnerRegisterActivity;
import com.prisalia.xcelenciasmain.Maid.driver.DriverConstants;
import com.prisalia.xcelenciasmain.PGRoom.PgActivityMain;
import com.prisalia.xcelenciasmain.Services.Login;
import com.prisalia.xcelenciasmain.Services.LoginConstants;
import com.prisalia.xcelenciasmain.Services.ServicesHome;

public class MainServices extends AppCompatActivity{
    /**
     * Holds a per-tile label written by the investment, pg and buy tiles.
     */
    String constant;
    RelativeLayout servicerlt1,servicerlt2,servicerlt3,servicerlt4,servicerlt5,servicerlt6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This layout must supply the ids serrlt1 to serrlt6 looked up below.
        setContentView(R.layout.main_services);

        servicerlt1=(RelativeLayout)findViewById(R.id.serrlt1);
        servicerlt2=(RelativeLayout)findViewById(R.id.serrlt2);
        servicerlt3=(RelativeLayout)findViewById(R.id.serrlt3);
        servicerlt4=(RelativeLayout)findViewById(R.id.serrlt4);
        servicerlt5=(RelativeLayout)findViewById(R.id.serrlt5);
        servicerlt6=(RelativeLayout)findViewById(R.id.serrlt6);

        servicerlt6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, checkConnection has already shown its alert and the tap ends here.
                if (checkConnection()) {
                    // Written before the login test so both branches see it; for example, a
                    // signed-out user tapping this tile reaches Login with servicename
                    // "classifieds".
                    LoginConstants.servicename="classifieds";
                    // A null value means no email has been stored under "email" in the "login"
                    // preferences, which sends the user to Login; any stored value opens the
                    // service directly.
                    String loginstatus = getSharedPreferences("login", MODE_PRIVATE).getString("email", null);

                    if (loginstatus == null ){
                        Intent intent=new Intent(MainServices.this, Login.class);
                        startActivity(intent);

                    }else{
                        startActivity(new Intent(MainServices.this, ClassifiedsHome.class));


                    }
                }                }
        });

        servicerlt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkConnection()) {
                    // This tile also sets DriverConstants.maid before the login test, so it holds
                    // "maid" on both paths.
                    DriverConstants.maid="maid";
                    LoginConstants.servicename="maid";
                    String loginstatus = getSharedPreferences("login", MODE_PRIVATE).getString("email", null);

                    if (loginstatus == null ){
                        Intent intent=new Intent(MainServices.this, Login.class);
                        startActivity(intent);

                    }else{
                        startActivity(new Intent(MainServices.this, MaidMainActivity.class));

                    }
                }
            }
        });

        servicerlt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkConnection()) {
                    LoginConstants.servicename="investment";
                    constant="investment";
                    String loginstatus = getSharedPreferences("login", MODE_PRIVATE).getString("email", null);

                    if (loginstatus == null ){
                        Intent intent=new Intent(MainServices.this, Login.class);
                        startActivity(intent);

                    }else{
                        startActivity(new Intent(MainServices.this, InvestmentActivityMain.class));

                    }
                }
            }
        });

        servicerlt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkConnection()) {
                    constant="pg";

                    LoginConstants.servicename="pg";
                    String loginstatus = getSharedPreferences("login", MODE_PRIVATE).getString("email", null);

                    if (loginstatus == null ){
                        Intent intent=new Intent(MainServices.this, Login.class);
                        startActivity(intent);

                    }else{
                        // Set only on the signed-in path, just before PgActivityMain opens; a
                        // signed-out tap leaves the parser's type unchanged.
                        ClassifiedJSONParser.type=0;
                        startActivity(new Intent(MainServices.this, PgActivityMain.class));

                    }
                }
            }
        });

        servicerlt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkConnection()) {
                    constant="buy";
                    // The recorded service name is "buysellrent" while the local label is "buy".
                    LoginConstants.servicename="buysellrent";
                    String loginstatus = getSharedPreferences("login", MODE_PRIVATE).getString("email", null);

                    if (loginstatus == null ){
                        Intent intent=new Intent(MainServices.this, Login.class);
                        startActivity(intent);

                    }else{
                        startActivity(new Intent(MainServices.this, BuySellHome.class));

                    }
                }
            }
        });
    }






    /**
     * The View argument is not read; the method writes the service name "services" and opens
     * ServicesHome behind a progress dialog.
     */
    public void services(View v) {

        if(checkConnection()) {
            LoginConstants.servicename="services";
            // Declared final so the worker thread's Runnable can dismiss it.
            final ProgressDialog pd = new ProgressDialog(MainServices.this);

            pd.setIndeterminate(true);
            pd.show();
            // Window and content view are changed after show(), which replaces the default
            // progress layout installed when the dialog first appears.
            pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pd.setContentView(R.layout.progress_layout);


            // The worker thread opens ServicesHome and then dismisses the dialog once
            // startActivity has returned.
            final Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(MainServices.this, ServicesHome.class);
                    startActivity(intent);

                    pd.dismiss();
                }
            });
            thread.start();
        }

    }

    public void registerpartner(View v){
        if (checkConnection()) {
            // This menu is finished right after launching registration, so it no longer sits
            // beneath that screen.
            startActivity(new Intent(this, PartnerRegisterActivity.class));

            finish();
        }
    }

    /**
     * Each tile calls this before navigating; when offline it shows an alert and the tile does
     * nothing.
     */
    public boolean checkConnection() {
        // Read once into a final so the close listener can capture it and the returned value
        // matches the test.
        final boolean isConnected = ConnectivityReceiver.isConnected();
        if (isConnected) {
            // Online: the tile goes on to its screen.
        } else {

            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setTitle("No internet Connection");
            builder.setMessage("Please turn on internet connection to continue");

            builder.setNegativeButton("close", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(isConnected){
                        startActivity(getIntent());
                        dialog.dismiss();
                    }
                }
            });
            AlertDialog alertdialog=builder.create();
            // The alert is non-blocking, so false is returned right away while it stays on screen.
            alertdialog.show();
        }

        // The caller decides what to do; every tile proceeds only on true.
        return isConnected;
    }
    @Override
    public void onBackPressed() {
        // Back press closes the service menu.
        super.onBackPressed();
        finish();
    }
}
