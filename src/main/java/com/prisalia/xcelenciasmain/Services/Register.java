/*
 * Collects sign-up details, checks them on the device and posts them through Retrofit to a
 * registration endpoint. register(View) copies the form into string fields and either marks each
 * bad field with an error or calls register(). register() builds the REST adapter, sends the
 * values through the API interface and parses the JSON reply. A message of 1 shows a success
 * dialog whose OK button opens Login; any other message is reported as an email already in use.
 */
package com.prisalia.xcelenciasmain.Services;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class Register extends AppCompatActivity {

    /**
     * Base endpoint given to the RestAdapter; API.registerUser is called against it.
     */
    private static String REGISTER_URL = "https://registration-backend.example/android/app_register.php";
    EditText fname, lname, email, password, cpassword, mobile;

    RadioGroup gender;
    RadioButton male, female;

    Button register;
    /**
     * selectedgender stays null until male or female is checked, and the check below counts that
     * as missing.
     */
    String sfname, slname, semail, spassword, scpassword, smobile, selectedgender;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_register);

        register = findViewById(R.id.btn_signup);
        fname = findViewById(R.id.input_firstname);
        lname = findViewById(R.id.input_lastname);
        email = findViewById(R.id.input_email);
        password = findViewById(R.id.input_password);
        cpassword = findViewById(R.id.input_confirmpassword);
        gender = findViewById(R.id.radio_gender);
        male = findViewById(R.id.radio_male);
        female = findViewById(R.id.radio_female);
        mobile = findViewById(R.id.input_contactnumber);


    }


    /**
     * The checks read the raw text, so leading or trailing spaces count toward the lengths.
     */
    public void register(View v) {
        if (male.isChecked()) {
            selectedgender = male.getText().toString();
        } else if (female.isChecked()) {
            selectedgender = female.getText().toString();

        }
        sfname = fname.getText().toString();
        slname = lname.getText().toString();
        semail = email.getText().toString();
        spassword = password.getText().toString();
        scpassword = cpassword.getText().toString();
        smobile = mobile.getText().toString();

        if (lname == null) {
            slname = " ";

        }
        // Input passes only with a first name of 3 or more characters, a mobile of 10 or more, a
        // password of 7 or more, a matching confirmation, an address matching
        // Patterns.EMAIL_ADDRESS and a chosen gender; a 9-digit mobile, for example, fails here
        // and gets the mobile error below.
        if (sfname.isEmpty() || sfname.length() < 3 || smobile.isEmpty() || smobile.length() < 10 || spassword.isEmpty() || spassword.length() < 7 || scpassword.isEmpty() || !scpassword.equals(spassword) || semail.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(semail).matches() || selectedgender == null || selectedgender.isEmpty()) {

            // Each field is checked on its own, so every bad field gets its message in one pass
            // and fields that now pass have any old error cleared.
            if (sfname.length() < 3) {
                fname.setError("enter a valid firstname ");
            } else {
                fname.setError(null);
            }

            if (smobile.isEmpty() || smobile.length() < 10) {
                mobile.setError("Enter Correct Mobile Number");
            } else {
                mobile.setError(null);
            }

            if (spassword.isEmpty() || spassword.length() < 7) {
                password.setError("Enter Correct password with minimum 8 characters");
            } else {
                password.setError(null);
            }

            if (cpassword.getText().toString().length() < 7) {

                cpassword.setError("Enter Correct password with minimum 8 characters");
            } else {
                cpassword.setError(null);
            }
            // This runs after the length check on the same field, so its result replaces that one:
            // the field ends with the mismatch message or with no error.
            if (!password.getText().toString().equals(cpassword.getText().toString())) {

                cpassword.setError("Password Dont match");
            } else {
                cpassword.setError(null);
            }
            if (semail.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(semail).matches()) {
                email.setError("Enter Correct Email");
            } else {
                email.setError(null);
            }

            // Gender is reported with a toast rather than as an error on a field.
            if (gender.getCheckedRadioButtonId() == -1) {
                Toast.makeText(getApplicationContext(), "Please select Gender", Toast.LENGTH_SHORT).show();

            }
        } else {

            // Reached only when every rule above passes.
            register();
        }
    }

    public void register() {
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint(REGISTER_URL).build();
        API api = adapter.create(API.class);
        // First name, email, password and mobile are read again from the EditTexts, while last
        // name and gender come from the fields filled in register(View).
        api.registerUser
                (fname.getText().toString(),
                        slname,
                        email.getText().toString(),
                        password.getText().toString(),
                        mobile.getText().toString(),
                        selectedgender,
                        new Callback<Response>() {
                            @Override
                            public void success(Response result, Response response) {
                                BufferedReader reader = null;
                                TypedInput body = response.getBody();


                                //openingDialog
                                final ProgressDialog progress = new ProgressDialog(Register.this);
                                progress.setTitle("Please Wait");
                                progress.setMessage("Authenticating...");
                                progress.show();

                                try {
                                    reader = new BufferedReader(new InputStreamReader(body.in()));
                                    StringBuilder out = new StringBuilder();
                                    String newLine = System.getProperty("line.separator");
                                    String line;
                                    // The whole reply is read first and parsed once, so a reply
                                    // spread over several lines is handled too.
                                    while ((line = reader.readLine()) != null) {
                                        out.append(line);
                                        out.append(newLine);
                                    }
                                    // The reply must be one JSON object with a message field; if
                                    // it is missing or not valid JSON, a JSONException is thrown
                                    // and handled by the catch below.
                                    final JSONObject json = new JSONObject(String.valueOf(out));

                                    // Only a message of 1, in any letter case, counts as success;
                                    // every other value is handled as a duplicate email.
                                    if (json.getString("message").equalsIgnoreCase("1")) {

                                        progress.dismiss();
                                        new AlertDialog.Builder(Register.this)

                                                .setMessage("registration successful")
                                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // OK opens Login; finish is not called, so this
                                                        // screen stays in the back stack.
                                                        startActivity(new Intent(Register.this, Login.class));

                                                    }
                                                })
                                                .setIcon(android.R.drawable.ic_dialog_alert)
                                                .show();


                                    } else {
                                        progress.dismiss();
                                        // The error is set on the email field as well as shown in
                                        // the dialog, so it is still visible after the dialog
                                        // closes.
                                        email.setError("e-Mail exists");

                                        new AlertDialog.Builder(Register.this)
                                                .setTitle("e-Mail exists")
                                                .setMessage("Enter different e-Mail  ")
                                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {

                                                    }
                                                })
                                                .setIcon(android.R.drawable.ic_dialog_alert)
                                                .show();
                                    }

                                } catch (IOException e) {
                                    // Read and parse failures are only logged; no dialog is shown
                                    // for them.
                                    e.printStackTrace();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }


                            @Override
                            public void failure(RetrofitError error) {

                            }

                        }

                );
    }
}
