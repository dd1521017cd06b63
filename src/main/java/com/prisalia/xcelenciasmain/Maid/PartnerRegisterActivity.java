/*
 * Registers a service partner. registerpartner reads six inputs, checks them all at once, and only
 * when every check passes posts them through API.registrationPartner on PARTNER_URL. The first
 * line of the reply is parsed as JSON: message "1" shows a success dialog whose OK opens
 * MainServices and closes this screen, and any other value marks the e-mail as already used.
 * Network failures and unreadable replies show nothing.
 */
package com.prisalia.xcelenciasmain.Maid;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.MainServices;
import com.prisalia.xcelenciasmain.R;
import com.prisalia.xcelenciasmain.Services.API;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Partner sign-up (API.registrationPartner), the sibling of Services/Register: a message of "1"
 * means the partner was registered, any other value that the e-mail is already registered.
 */
public class PartnerRegisterActivity extends AppCompatActivity {
    private static String PARTNER_URL = "https://service.example/app/android/partner_register.php";
    EditText name, email, mobile, category, aadhar;
    RadioButton male, female;
    /**
     * Snapshots of the inputs, taken again on each submit.
     */
    String sname, semail, smobile, scategory, saadhar, selectedgender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.partner_register);
        name = (EditText) findViewById(R.id.input_name);
        email = (EditText) findViewById(R.id.input_email);
        mobile = (EditText) findViewById(R.id.input_contactnumber);
        category = (EditText) findViewById(R.id.input_category);
        aadhar = (EditText) findViewById(R.id.input_aadhar);
        male = (RadioButton) findViewById(R.id.radio_male);
        female = (RadioButton) findViewById(R.id.radio_female);
    }

    public void registerpartner(View v) {
        // The gender sent is the label of the checked radio button; with neither checked it is
        // null and the form is rejected.
        selectedgender = male.isChecked() ? male.getText().toString() : female.isChecked() ? female.getText().toString() : null;
        sname = name.getText().toString();
        semail = email.getText().toString();
        smobile = mobile.getText().toString();
        scategory = category.getText().toString();
        saadhar = aadhar.getText().toString();
        // Rules: name at least 3 characters, mobile at least 10 characters (length only), an
        // address matching the e-mail pattern, non-empty category and Aadhar, and a chosen gender.
        // For example name "Al" or mobile "98765" blocks the request.
        if (sname.length() < 3 || smobile.length() < 10 || !Patterns.EMAIL_ADDRESS.matcher(semail).matches() || scategory.isEmpty() || saadhar.isEmpty() || selectedgender == null) {
            // Each field's error is set or cleared, so fields corrected since the last try lose
            // their old message.
            name.setError(sname.length() < 3 ? "enter a valid name " : null);
            mobile.setError(smobile.length() < 10 ? "Enter Correct Mobile Number" : null);
            email.setError(!Patterns.EMAIL_ADDRESS.matcher(semail).matches() ? "Enter Correct Email" : null);
            category.setError(scategory.isEmpty() ? "Enter the service you offer" : null);
            aadhar.setError(saadhar.isEmpty() ? "Enter Aadhar Number" : null);
            if (selectedgender == null) {
                Toast.makeText(getApplicationContext(), "Please select Gender", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint(PARTNER_URL).build();
        API api = adapter.create(API.class);
        // Arguments go in the order e-mail, name, mobile, gender, category, Aadhar, which must
        // match API.registrationPartner's parameters.
        api.registrationPartner(semail, sname, smobile, selectedgender, scategory, saadhar, new retrofit.Callback<Response>() {
            @Override
            public void success(Response result, Response response) {
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(response.getBody().in()));
                    // Only the first line is read, so the JSON reply must be a single line.
                    JSONObject json = new JSONObject(reader.readLine());
                    if (json.getString("message").equals("1")) {
                        new AlertDialog.Builder(PartnerRegisterActivity.this)
                                .setMessage("registration successful")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Runs only after OK is pressed; finish removes the form
                                        // from the back stack.
                                        startActivity(new Intent(PartnerRegisterActivity.this, MainServices.class));
                                        finish();
                                    }
                                })
                                .show();
                    } else {
                        // Any message other than "1" is treated as an e-mail already in use.
                        email.setError("e-Mail exists");
                        new AlertDialog.Builder(PartnerRegisterActivity.this)
                                .setTitle("e-Mail exists")
                                .setMessage("Enter different e-Mail  ")
                                .setPositiveButton(android.R.string.ok, null)
                                .show();
                    }
                } catch (IOException | JSONException e) {
                    // An unreadable or non-JSON reply is only logged and the form stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }
}
