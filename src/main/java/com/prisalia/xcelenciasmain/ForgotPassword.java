/*
 * Lets a user ask for a forgotten password to be sent to their e-mail address. A button calls
 * forgotpassword, which checks the typed address and posts it through a Retrofit API built on
 * FORGOT_URL. The reply callback reads the JSON body: "1" shows a confirmation dialog whose OK
 * closes the screen, and any other message marks the field as not registered. Network failures and
 * unreadable replies show nothing to the user.
 */
package com.prisalia.xcelenciasmain;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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
 * Asks the server to send the password of a registered e-mail address (API.Forgotpass). A
 * message of "1" means it was sent; "0" means the address is not registered.
 */
public class ForgotPassword extends AppCompatActivity {
    EditText email;
    ImageView backarrow;
    String semail;
    /**
     * Used as the RestAdapter endpoint; the request path is added by the API interface's
     * Forgotpass method.
     */
    private static String FORGOT_URL = "https://service.example/app/app-forgotpass.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password);
        email = (EditText) findViewById(R.id.input_email);
        backarrow = (ImageView) findViewById(R.id.backarrow);
        backarrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The view argument is not used; the address is re-read from the field on each call and kept
     * in semail so the success dialog can quote it.
     */
    public void forgotpassword(View v) {
        semail = email.getText().toString();
        // isEmpty is tested first, but the pattern would also reject an empty string; for example
        // "a@b" fails the pattern and no request is sent.
        if (semail.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(semail).matches()) {
            email.setError("Enter Correct Email");
            return;
        }
        // Clears an error left from an earlier failed attempt before the request goes out.
        email.setError(null);
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint(FORGOT_URL).build();
        API api = adapter.create(API.class);
        api.Forgotpass(semail, new retrofit.Callback<Response>() {
            @Override
            public void success(Response result, Response response) {
                try {
                    // Only the first line of the body is parsed, so the JSON reply must fit on one
                    // line; otherwise the parse fails and the exception is only printed.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(response.getBody().in()));
                    JSONObject jsonObject = new JSONObject(reader.readLine());
                    if (jsonObject.getString("message").equals("1")) {
                        new AlertDialog.Builder(ForgotPassword.this)
                                .setMessage("Your password has been sent to " + semail)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .show();
                    } else {
                        // Reached for any message other than "1", not only "0".
                        email.setError("e-Mail not registered");
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network and HTTP errors are ignored, so the screen stays as it was with no feedback.
            public void failure(RetrofitError error) {
            }
        });
    }
}
