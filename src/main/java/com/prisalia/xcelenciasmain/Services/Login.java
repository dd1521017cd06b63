/*
 * Signs a user in with email and password and sends them to the home screen of the service they
 * came from. The click handler checks the fields locally, sets AppConstants.logintype and calls
 * login(). login() posts the typed values through a Retrofit 1 RestAdapter and reads the JSON
 * reply in the callback. A message of "1" stores the email under the "login" preferences, which
 * Microwave reads as the signed-in flag, then picks the next activity from
 * LoginConstants.servicename and stores mobile and name; "0" shows an error dialog.
 * LoginConstants.servicename has to be set before a successful reply arrives.
 */
package com.prisalia.xcelenciasmain.Services;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.BuySell.BuySellHome;
import com.prisalia.xcelenciasmain.Classifieds.ClassifiedsHome;
import com.prisalia.xcelenciasmain.ConnectivityReceiver;
import com.prisalia.xcelenciasmain.ForgotPassword;
import com.prisalia.xcelenciasmain.Investments.InvestmentActivityMain;
import com.prisalia.xcelenciasmain.Maid.MaidMainActivity;
import com.prisalia.xcelenciasmain.PGRoom.PgActivityMain;
import com.prisalia.xcelenciasmain.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class Login extends AppCompatActivity {
    EditText email, password;
    ImageView backarrow;
    Button Login;
    /**
     * success keeps the message value of the last reply; mobile and name hold the profile fields
     * copied from a successful reply.
     */
    String success = "", mobile, name;
    TextView link_forgotpassword;
    /**
     * semail and spassword are captured when the login button is pressed; semail is the copy later
     * saved as the signed-in email.
     */
    String semail, spassword, sgender, sname;
    int social_login;
    /**
     * Used as the Retrofit endpoint base; the request path and field names come from the API
     * interface.
     */
    private static String LOGIN_URL = "https://app-server.example/service/android/app_login.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_login);
        Login = (Button) findViewById(R.id.btn_login);
        email = (EditText) findViewById(R.id.input_email);
        password = (EditText) findViewById(R.id.input_password);
        link_forgotpassword = (TextView) findViewById(R.id.link_forgotpassword);
        backarrow = (ImageView) findViewById(R.id.backarrow);
        // The back arrow only closes this screen.
        backarrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        link_forgotpassword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent forgotpassword = new Intent(Login.this, ForgotPassword.class);
                startActivity(forgotpassword);
            }
        });


    }


    /**
     * Takes a View so it can be wired as a button click handler. The request is sent only when the
     * email is non-empty and matches Android's email pattern and the password is non-empty.
     * Otherwise each field gets its own error, and the error on a field that is now valid is
     * cleared.
     */
    public void login(View v) {
        semail = email.getText().toString();
        spassword = password.getText().toString();
        if (semail.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(semail).matches() || spassword.isEmpty()) {

            if (semail.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(semail).matches()) {
                email.setError("Enter Correct Email");
            } else {
                email.setError(null);
            }
            if (spassword.isEmpty()) {
                password.setError("Password Cannot be empty");
            } else {
                password.setError(null);
            }

        } else {
            // Marks the session as a password login in shared static state before the request goes
            // out.
            AppConstants.logintype = "login";
            login();
        }
    }

    /**
     * Opens the Register screen without closing this one, so going back returns here.
     */
    public void loginsignup(View v) {
        Intent signin = new Intent(Login.this, Register.class);
        startActivity(signin);
    }

    /**
     * Builds a new adapter on each call and sends the request asynchronously; the callback methods
     * run later, after this method has returned.
     */
    public void login() {
        final RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(LOGIN_URL)
                .build();
        API api = adapter.create(API.class);

        api.loginUser(email.getText().toString(), password.getText().toString(),
                new retrofit.Callback<Response>() {
                    @Override
                    public void success(Response result, Response response) {
                        BufferedReader reader;

                        // The body is read as a raw text stream from the HTTP response.
                        TypedInput in = response.getBody();

                        try {
                            reader = new BufferedReader(new InputStreamReader(in.in()));
                            StringBuilder out = new StringBuilder();
                            String newLine = System.getProperty("line.separator");
                            String line;
                            // The whole reply is read first and parsed once, so a reply spread over
                            // several lines is handled too.
                            while ((line = reader.readLine()) != null) {
                                out.append(line);
                                out.append(newLine);
                            }
                            // Expects a JSON object with a string "message". A body that is not
                            // such an object throws JSONException, which is only logged, so the
                            // user sees nothing.
                            JSONObject jsonObject = new JSONObject(String.valueOf(out));
                            success = jsonObject.getString("message");
                            // Only "1" and "0" are acted on; any other message value leaves the
                            // screen unchanged with no feedback.
                            if (jsonObject.getString("message").equals("1")) {
                                // The login is stored only once the server accepts it.
                                SharedPreferences login = getSharedPreferences("login", MODE_PRIVATE);
                                SharedPreferences.Editor edit = login.edit();
                                edit.putString("email", semail);
                                edit.commit();
                                // The destination is chosen case-insensitively from the service
                                // that sent the user here; for example "PG" opens PgActivityMain.
                                // A value matching none of the six leaves this screen open. Each
                                // branch calls finish() so that back does not return to the login
                                // form.
                                if (LoginConstants.servicename.equalsIgnoreCase("services")) {
                                    Intent servicehome = new Intent(Login.this, ServicesHome.class);
                                    startActivity(servicehome);
                                    finish();
                                } else if (LoginConstants.servicename.equalsIgnoreCase("buysellrent")) {
                                    Intent buysellhome = new Intent(Login.this, BuySellHome.class);
                                    startActivity(buysellhome);
                                    finish();
                                } else if (LoginConstants.servicename.equalsIgnoreCase("pg")) {
                                    Intent pghome = new Intent(Login.this, PgActivityMain.class);
                                    startActivity(pghome);
                                    finish();
                                } else if (LoginConstants.servicename.equalsIgnoreCase("investment")) {
                                    Intent investmenthome = new Intent(Login.this, InvestmentActivityMain.class);
                                    startActivity(investmenthome);
                                    finish();
                                } else if (LoginConstants.servicename.equalsIgnoreCase("maid")) {
                                    Intent maidhome = new Intent(Login.this, MaidMainActivity.class);
                                    startActivity(maidhome);
                                    finish();
                                } else if (LoginConstants.servicename.equalsIgnoreCase("classifieds")) {
                                    Intent classifiedshome = new Intent(Login.this, ClassifiedsHome.class);
                                    startActivity(classifiedshome);
                                    finish();
                                }
                                // finish() only schedules the close, so this code still runs after
                                // navigation has started. A reply missing mobile or name throws
                                // JSONException here, after the email is already stored, and those
                                // two values are then not saved.
                                mobile = jsonObject.getString("mobile");
                                name = jsonObject.getString("name");
                                SharedPreferences smobile = getSharedPreferences("mobile", MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = smobile.edit();
                                editor1.putString("mobile", mobile);
                                editor1.putString("name", name);
                                editor1.commit();
                                // Also copied into shared static state.
                                AppConstants.mobilenum = mobile;
                            } else if (jsonObject.getString("message").equals("0")) {
                                // The OK handler does nothing beyond the default dismiss, leaving
                                // both fields as typed so the user can correct them.
                                new AlertDialog.Builder(Login.this)
                                        .setTitle("Login Failed")
                                        .setMessage("Incorrect Username or Password ")

                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        })
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .show();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    public void failure(RetrofitError error) {

                    }
                });

    }

    /**
     * Returns the result of ConnectivityReceiver.isConnected(), sampled once. When it is false, an
     * explanatory dialog is shown and false is returned at once, without waiting for the dialog.
     */
    public boolean checkConnection() {
        // A one-element array lets the dialog listener, an inner class, read the value.
        final boolean[] isConnected = {ConnectivityReceiver.isConnected()};
        if (isConnected[0]) {
            return true;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(Login.this);
            builder.setTitle("No internet Connection");
            builder.setMessage("Please turn on internet connection to continue");
            builder.setNegativeButton("close", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (isConnected[0]) {
                        startActivity(getIntent());
                        dialog.dismiss();
                    }
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            return false;
        }
    }
}
