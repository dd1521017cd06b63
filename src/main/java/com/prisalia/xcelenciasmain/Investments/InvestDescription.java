/*
 * Shows one investment listing and lets the user register interest in it. onCreate reads an
 * InvestmentModel from the launching intent and fills the views from it. It saves the listing's ad
 * id to shared preferences and loads the user's email, mobile and name from two other preference
 * files. Tapping the bottom bar calls pushAd, which sends those values and the ad id through
 * PostAPI.investmentPushApi. It then calls contactseller, which opens a thank-you dialog with call
 * and email options.
 */
package com.prisalia.xcelenciasmain.Investments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.prisalia.xcelenciasmain.Classifieds.Adapter.PostAPI;
import com.prisalia.xcelenciasmain.Classifieds.Images;
import com.prisalia.xcelenciasmain.Investments.model.InvestmentModel;
import com.prisalia.xcelenciasmain.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class InvestDescription extends AppCompatActivity {
    /**
     * Passed as the RestAdapter endpoint in pushAd; Retrofit joins it with the path in the
     * investmentPushApi annotation to build the request URL.
     */
    public static String PUSH_AD = "https://backend.example/xcelencias/android/investments/app_push_order.php";

    ImageView backarrow, descimage, imageview;
    TextView ttitle, tdate, tprice, tlocation, tdescription, ttotalimgs;
    /**
     * Filled once in onCreate; pushAd later sends email, mobile, adid and name, so these must be
     * set before the bottom bar is tapped.
     */
    String name, email, mobile, title, date, price, description, image, totalimages, adid, location;
    /**
     * Kept as a field so the OK button's listener inside contactseller can dismiss the dialog it
     * belongs to.
     */
    AlertDialog alertDialog;
    RelativeLayout bottom_desccart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invest_item_description);

        backarrow = (ImageView) findViewById(R.id.backarrow);
        descimage = (ImageView) findViewById(R.id.descimage);
        ttitle = (TextView) findViewById(R.id.name);
        tdate = (TextView) findViewById(R.id.date);
        tprice = (TextView) findViewById(R.id.price);
        tlocation = (TextView) findViewById(R.id.location);
        tdescription = (TextView) findViewById(R.id.description);
        ttotalimgs = (TextView) findViewById(R.id.totalimgs);
        imageview = (ImageView) findViewById(R.id.imageview);
        bottom_desccart = (RelativeLayout) findViewById(R.id.bottom_desccart);

        // Starts the listing screen explicitly and finishes this one, so this screen is not left
        // underneath it.
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(InvestDescription.this, InvestmentActivityMain.class));
                finish();
            }
        });
        // Precondition: the intent must carry an InvestmentModel under "model". If it does not,
        // model is null and the first getter call below throws a NullPointerException.
        InvestmentModel model = (InvestmentModel) getIntent().getSerializableExtra("model");
        Log.i("Model", "" + model);

        title = model.getTitle();
        price = model.getPrice();
        description = model.getDescription();
        location = model.getLocation();
        adid = model.getAdid();
        image = model.getImage();
        totalimages = model.getTotalimages();
        date = model.getDate();




        // commit() writes the ad id synchronously and overwrites any id stored earlier, so the
        // file holds only the most recently opened listing.
        SharedPreferences sharedPreferences1 = getSharedPreferences("investad_id", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedPreferences1.edit();
        editor1.putString("ad_id", adid);
        editor1.commit();

        SharedPreferences sharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
        // getString returns null when no value is stored, so email, mobile and name can be null
        // when pushAd sends them.
        email = sharedPreferences.getString("email", null);

        SharedPreferences sharedPreferences2 = getSharedPreferences("mobile", MODE_PRIVATE);
        mobile = sharedPreferences2.getString("mobile", null);
        name = sharedPreferences2.getString("name", null);


        // Picasso loads the same image URL asynchronously into both the header image and the
        // second image view.
        Picasso.with(this).load(image).into(descimage);
        Picasso.with(this).load(image).into(imageview);
        ttitle.setText(title);
        tdate.setText(date);
        tprice.setText(price);
        tlocation.setText(location);
        tdescription.setText(description);
        // The counter shows the first of totalimages, for example "1/4" when the model reports 4
        // images.
        ttotalimgs.setText("1/" + totalimages);

        bottom_desccart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pushAd only starts the request, so the dialog opens at once whether or not the
                // request later succeeds. A failure appears afterwards as a toast over the dialog.
                pushAd();
                contactseller();
            }
        });


    }

    /**
     * Starts Images with no extras, so nothing about this listing is passed to it.
     */
    public void imagedesc(View view) {
        startActivity(new Intent(InvestDescription.this, Images.class));


    }


    /**
     * Builds a dialog from the support_call layout and turns it into a thank-you message by
     * showing the thanku view and replacing the queries text.
     */
    public void contactseller() {
        AlertDialog.Builder Dialog = new AlertDialog.Builder(this);
        LayoutInflater layoutInflaterAndroid =
                (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflaterAndroid.inflate(R.layout.support_call, null);
        CardView call = (CardView) dialogView.findViewById(R.id.callcard);
        CardView email = (CardView) dialogView.findViewById(R.id.emailcard);
        AppCompatButton ok = (AppCompatButton) dialogView.findViewById(R.id.ok);
        TextView queries = (TextView) dialogView.findViewById(R.id.queries);
        TextView thanku = (TextView) dialogView.findViewById(R.id.thanku);
        thanku.setVisibility(View.VISIBLE);
        queries.setText("Thank You !!!");
        // The view is attached to the created dialog before show(), so the listeners set below act
        // on views that are already on screen.
        alertDialog = Dialog.create();
        alertDialog.setView(dialogView);
        alertDialog.show();

        call.setOnClickListener(new View.OnClickListener() {
            // checkSelfPermission and requestPermissions are Activity methods from API 23, hence
            // the annotation. When permission is missing, request code 1 is used and no call is
            // placed. This class does not override onRequestPermissionsResult, so the call only
            // goes through on a later tap.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {

                Intent callIntent = new Intent(Intent.ACTION_CALL);

                callIntent.setData(Uri.parse("tel:5550100"));

                if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(callIntent);
                } else {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                }
            }
        });

        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a mailto URI narrows the chooser to apps that handle email
                // addresses.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto: info@support.example"));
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
     * Builds a new RestAdapter and service proxy on every call instead of reusing one.
     */
    public void pushAd() {

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(PUSH_AD)
                .build();
        // Create an instance of the API interface.
        PostAPI postIn = restAdapter.create(PostAPI.class);
        postIn.investmentPushApi(email, mobile, adid,name, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                // The second Response argument is the one whose body stream is read here. Each
                // line is appended with the platform line separator, and an IOException stops the
                // loop and is only printed.
                TypedInput in = response2.getBody();
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new InputStreamReader(in.in()));
                    StringBuilder out = new StringBuilder();
                    String newLine = System.getProperty("line.separator");
                    String line;
                    while ((line = reader.readLine()) != null) {
                        out.append(line);
                        out.append(newLine);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // On any network or HTTP error the user sees this toast. There is no retry, so
                // tapping the bottom bar again sends the request again and opens another dialog.
                Toast.makeText(InvestDescription.this, "Could not send your interest, please try again", Toast.LENGTH_LONG).show();
            }

        });
    }

}
