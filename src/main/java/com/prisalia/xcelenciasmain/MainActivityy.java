/*
 * Plays a timed splash sequence and then opens MainServices. In onCreate the name image and logo
 * fade out over six seconds while the icon container starts a seventeen-second fade at the same
 * moment. A Handler fires after six seconds to swap the logo for the container and start one
 * shared animation on twelve icons. The end callback of that animation launches MainServices.
 * Alongside this, Dexter asks for six runtime permissions, and checkConnection gives callers an
 * offline alert plus a boolean result.
 */
package com.prisalia.xcelenciasmain;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class MainActivityy extends AppCompatActivity {
    private static final int EXTERNAL_STORAGE_PERMISSION_CONSTANT = 100;
    ImageView xcelencias, backarrow, driverfront, maidfront, service_front, pgfront, home,flat_front,
            classi,classi2, classi_fied, bike, car1,toolbox;
    RelativeLayout services;
    String orderid,constant;
    ProgressDialog pd;
    AlertDialog alertDialog;
    Button pillar1,pillar2,pillar3,pillar4,pillar5,pillar6;
    RelativeLayout servicerlt1,servicerlt2,servicerlt3,servicerlt4,servicerlt5,servicerlt6;
    RelativeLayout maids, logo;
    RelativeLayout animatfirst, maid_view;
    RelativeLayout driver_rlt;
    TextView tagline;
    /**
     * sequentialpage is a single Animation instance started on all twelve icons, so the one
     * listener attached to it below serves every icon.
     */
    Animation sequentialpage, animation_scale,animation_decelerate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in this layout; a missing one leaves its field null
        // and the first call on it throws.
        setContentView(R.layout.activityy_main);
        xcelencias=(ImageView)findViewById(R.id.name);
        services = (RelativeLayout) findViewById(R.id.services);
        animatfirst = (RelativeLayout) findViewById(R.id.animatfirst);
        logo = (RelativeLayout) findViewById(R.id.logo);
        backarrow = (ImageView) findViewById(R.id.backarrow);
        driverfront = (ImageView)findViewById(R.id.driverfront);
        classi2 = (ImageView)findViewById(R.id.classi2);
        maidfront = (ImageView)findViewById(R.id.maidfront);
        classi_fied = (ImageView)findViewById(R.id.classi_fied);
        service_front = (ImageView)findViewById(R.id.service_front);
        flat_front = (ImageView)findViewById(R.id.flat_front);
        pgfront = (ImageView)findViewById(R.id.pgfront);
        toolbox = (ImageView)findViewById(R.id.toolbox);
        tagline=(TextView)findViewById(R.id.tagline);
        classi =(ImageView)findViewById(R.id.classi1);
        home=(ImageView)findViewById(R.id.home);
        bike=(ImageView)findViewById(R.id.bike);
        car1=(ImageView)findViewById(R.id.car1);

        // Forced visible so the fade below starts from a shown view rather than from whatever the
        // layout declares.
        xcelencias.setVisibility(View.VISIBLE);
        // The animation is loaded now but only started six seconds later, so the listener set
        // further down is always attached before it can run.
        sequentialpage=AnimationUtils.loadAnimation(getApplicationContext(),R.anim.sequential);
        // The 6000 ms fade matches the 6000 ms delay posted below, so the views are set GONE just
        // as they reach zero alpha.
        xcelencias.animate().alpha(0f).setDuration(6000);
        logo.animate().alpha(0f).setDuration(6000);

        // Once the logo has faded out, hide it and animate the service icons
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // GONE rather than INVISIBLE removes the faded views from layout so they no longer
                // take space in front of the icon container.
                xcelencias.setVisibility(View.GONE);
                logo.setVisibility(View.GONE);
                // The container becomes visible while its own seventeen-second fade is already
                // running, with six of those seconds already gone.
                animatfirst.setVisibility(View.VISIBLE);
                classi.startAnimation(sequentialpage);
                home.startAnimation(sequentialpage);
                bike.startAnimation(sequentialpage);
                car1.startAnimation(sequentialpage);
                driverfront.startAnimation(sequentialpage);
                classi2.startAnimation(sequentialpage);
                maidfront.startAnimation(sequentialpage);
                service_front.startAnimation(sequentialpage);
                classi_fied.startAnimation(sequentialpage);
                flat_front.startAnimation(sequentialpage);
                pgfront.startAnimation(sequentialpage);
                toolbox.startAnimation(sequentialpage);

            }
        }, 6000);

        // Started now, in parallel with the logo fade, not after the Handler fires.
        animatfirst.animate().alpha(0f).setDuration(17000);



        sequentialpage.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A new alpha animation on the same view takes over from the seventeen-second one
                // and finishes the fade in two seconds.
                animatfirst.animate().alpha(0f).setDuration(2000);
                // MainServices is started at once, without waiting for the two-second fade to
                // complete.
                Intent intent=new Intent(MainActivityy.this,MainServices.class);
                startActivity(intent);

            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The request runs alongside the splash; both listener callbacks are empty, so the
        // sequence goes on whatever the user answers.
        Dexter.withActivity(this)

                .withPermissions(android.Manifest.permission.CAMERA,
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.CALL_PHONE)
                .withListener(new MultiplePermissionsListener() {
                    @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
                    }
                    @Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    }


                }).check();

    }





    public boolean checkConnection() {
        // Read once into a final so the dialog's click listener can capture it and the method
        // returns the same value it tested.
        final boolean isConnected = ConnectivityReceiver.isConnected();
        if (isConnected) {
            // Online: the caller goes on; no dialog is shown.
        } else {

            android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(this);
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
            android.app.AlertDialog alertdialog=builder.create();
            // show() does not block, so the method returns false right away while the alert stays
            // on screen.
            alertdialog.show();
        }

        return isConnected;
    }

    @Override
    public void onBackPressed() {
        // Back press ends this screen.
        super.onBackPressed();
        finish();
    }
}
