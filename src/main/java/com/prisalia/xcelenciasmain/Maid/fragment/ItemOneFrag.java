/*
 * Shows the user's profile and lets them go back or open the editor. The three strings are read
 * once in onCreate and kept in fields, so editprofile() passes on the same values the page
 * displays.
 */
package com.prisalia.xcelenciasmain.Maid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.Maid.EditProfilePage;
import com.prisalia.xcelenciasmain.R;

/**
 * The profile page: name and mobile from the "mobile" preferences, email from the "login"
 * preferences. Edit opens EditProfilePage with them as extras.
 */
public class ItemOneFrag extends AppCompatActivity {
    ImageView backarrow;
    TextView name, email, mobile;
    String sname, semail, smobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_page);
        backarrow = (ImageView) findViewById(R.id.backarrow);
        name = (TextView) findViewById(R.id.profilename);
        email = (TextView) findViewById(R.id.profileemail);
        mobile = (TextView) findViewById(R.id.profilemobile);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each read falls back to null when the key was never written, and that null reaches both
        // the view and the extras.
        sname = getSharedPreferences("mobile", MODE_PRIVATE).getString("name", null);
        smobile = getSharedPreferences("mobile", MODE_PRIVATE).getString("mobile", null);
        semail = getSharedPreferences("login", MODE_PRIVATE).getString("email", null);
        name.setText(sname);
        email.setText(semail);
        mobile.setText(smobile);
    }

    /**
     * Its public View-taking signature fits a layout onClick handler. It finishes this page after
     * starting the editor, so a later visit runs onCreate and reads the preferences again.
     */
    public void editprofile(View v) {
        Intent intent = new Intent(ItemOneFrag.this, EditProfilePage.class);
        intent.putExtra("name", sname);
        intent.putExtra("email", semail);
        // The extra key is "mobno", not the preference key "mobile".
        intent.putExtra("mobno", smobile);
        startActivity(intent);
        finish();
    }
}
