package com.prisalia.xcelenciasmain;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Ends the login: clears the "login" and "mobile" preferences that every screen reads, then
 * returns to the main menu.
 */
public class Logout extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // commit() writes synchronously, so the cleared values are stored before the main menu
        // reads them.
        getSharedPreferences("login", MODE_PRIVATE).edit().clear().commit();
        getSharedPreferences("mobile", MODE_PRIVATE).edit().clear().commit();
        Intent intent = new Intent(Logout.this, MainServices.class);
        // If MainServices is already in the stack, the screens above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
