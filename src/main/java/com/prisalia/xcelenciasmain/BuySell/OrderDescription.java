/*
 * Shows one buy/sell/rent ad that arrives as a Bsrmodel intent extra, and lets the user remove it
 * or mark it sold through two Retrofit calls. onCreate fills the text and image views from the
 * model and saves the ad id in the "bsrad_id" preferences. It also reads the "close_ad"
 * preferences, where a key of "closead" plus the ad id holding "1" marks the ad as already closed.
 * The remove button asks for confirmation, starts remove() and goes to BuySellHome. The sold
 * button calls sold() only while that key is not "1", and sold() writes the key when the server
 * answers with success "1". Both calls send bsrad_id, which onCreate must set before either button
 * can run them.
 */
package com.prisalia.xcelenciasmain.BuySell;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.prisalia.xcelenciasmain.BuySell.model.Bsrmodel;
import com.prisalia.xcelenciasmain.Classifieds.Adapter.PostAPI;
import com.prisalia.xcelenciasmain.Classifieds.Images;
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

@RequiresApi(api = Build.VERSION_CODES.M)
public class OrderDescription extends AppCompatActivity{

    TextView locality,possession, etitle, ebhk, ebedroom, ebathroom, ebalcony, tprice;
    ImageView moreimg, imageview, backarrow;
    RelativeLayout bottom_rlt,bottom;
    ScrollView scrollView;
    String name, mobile, email, carpet_area, plot_area, location, bathroom, bhk, description, adid,deposit,rent,listing_type,possession_from,property_type,address;
    /**
     * bsrad_id is copied from the model in onCreate and is the only ad id that remove() and sold()
     * send.
     */
    String title, balconies, bathrooms,project, property_area, negotiable,registration_charges, price,image,bsrad_id;
    /**
     * Used as the RestAdapter endpoint in remove(); SOLD_URL plays the same role in sold().
     */
    public static final String REMOVE_URL = "https://api.example/app/android/bsr/remove-ad.php";
    public static final String SOLD_URL = "https://api.example/app/android/bsr/sold-ad.php";
    private TabLayout tabLayout;
    private ViewPager viewPager;
    TextView soldad,deletead;

    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws an
        // AndroidRuntimeException, so this order has to stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.buysell_orderdesc);

        scrollView=(ScrollView)findViewById(R.id.scrollView);
        bottom=(RelativeLayout)findViewById(R.id.bottom_rlt);
        backarrow = (ImageView) findViewById(R.id.backarrow);
        moreimg = (ImageView) findViewById(R.id.moreimage);
        imageview = (ImageView) findViewById(R.id.imageview);
        etitle = (TextView) findViewById(R.id.txt);
        ebhk = (TextView) findViewById(R.id.bhk);
        locality = (TextView) findViewById(R.id.location);
        possession = (TextView) findViewById(R.id.possession);
        ebedroom = (TextView) findViewById(R.id.bedroom);
        ebathroom = (TextView) findViewById(R.id.bathroom);
        ebalcony = (TextView) findViewById(R.id.balcony);
        tprice = (TextView) findViewById(R.id.price);
        deletead=(TextView)findViewById(R.id.deletead);
        soldad=(TextView)findViewById(R.id.soldad) ;
        bottom_rlt=(RelativeLayout)findViewById(R.id.bottom_rlt);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // The "model" extra is required: without it model is null and the first setText below
        // throws a NullPointerException.
        Bsrmodel model=(Bsrmodel)getIntent().getSerializableExtra("model");
        Log.i("Model", "" + model);

        etitle.setText(model.getTitle());
        // The same bhk value fills two views with different suffixes, so "3" becomes "3 BHK" here
        // and "3 Bedroom" below.
        ebhk.setText(model.getBhk()+" BHK");
        locality.setText(model.getLocation());
        possession.setText(model.getPossesion_from());
        ebedroom.setText(model.getBhk()+" Bedroom");
        ebathroom.setText(model.getBathrooms()+" Bathrooms");
        ebalcony.setText(model.getBalconies()+" Balconies");
        // The price is shown as sent with a fixed prefix, so "4500000" becomes "Rs. 4500000".
        tprice.setText("Rs. " + model.getPrice());
        mobile = model.getMobile();
        name = model.getName();
        bsrad_id=model.getAdid();
        // Picasso loads the one image URL into both the thumbnail and the main image view.
        Picasso.with(this).load(model.getImage()).into(moreimg);
        Picasso.with(this).load(model.getImage()).into(imageview);

        SharedPreferences prefs = getSharedPreferences("login", MODE_PRIVATE);
        email = prefs.getString("email", null);

        // commit() writes synchronously, so the current ad id is stored under "ad_id" before
        // onCreate goes on.
        SharedPreferences adids=getSharedPreferences("bsrad_id",MODE_PRIVATE);
        SharedPreferences.Editor editor=adids.edit();
        editor.putString("ad_id",bsrad_id);
        editor.commit();
        // The closed state is kept only on this device, per ad: ad id "57" uses the key
        // "closead57", and only the exact string "1" counts as closed.
        SharedPreferences check=getSharedPreferences("close_ad",MODE_PRIVATE);
        String close=check.getString("closead"+bsrad_id,null);
        if("1".equals(close))
        {
            soldad.setText("Closed");
        }



        // Opens the Images screen and finishes this one, so going back from Images does not return
        // to this ad.
        moreimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderDescription.this,Images.class));
                finish();
            }
        });

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        deletead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The delete runs only from the positive button, so a tap on "Remove Ad" alone
                // changes nothing on the server.
                new AlertDialog.Builder(OrderDescription.this)
                        .setTitle("Remove Ad")
                        .setMessage("Are you sure you want to remove AD ")

                        // Specifying a listener allows you to take an action before dismissing the dialog.
                        // The dialog is automatically dismissed when a dialog button is clicked.
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Continue with delete operation

                                remove();
                                // remove() only queues the request, and its callback runs later;
                                // navigation to BuySellHome happens right away, without waiting
                                // for the result.
                                startActivity(new Intent(OrderDescription.this,BuySellHome.class));
                                finish();
                            }
                        })

                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            // Cancel just lets the dialog dismiss itself.
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });
        soldad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference is read again on each tap, because sold() may have written it
                // since onCreate ran.
                SharedPreferences check=getSharedPreferences("close_ad",MODE_PRIVATE);
                String close=check.getString("closead"+bsrad_id,null);
                if("1".equals(close))
                {
                    soldad.setText("Closed");
                }
                else {
                    sold();
                }
            }
        });

    }

    /**
     * Builds a RestAdapter on REMOVE_URL and sends bsrad_id through PostAPI.BSRRemove, with the
     * result handled in the callback.
     */
    public void remove() {
            RestAdapter adapter = new RestAdapter.Builder().setEndpoint(REMOVE_URL).build();
        PostAPI api = adapter.create(PostAPI.class);
            api.BSRRemove(bsrad_id,new retrofit.Callback<Response>() {
                @Override
                public void success(Response response, Response response2) {
                    // The second Response argument's body is read line by line into a
                    // StringBuilder.
                    TypedInput body = response2.getBody();
                    try {
                        BufferedReader br = new BufferedReader(new InputStreamReader(body.in()));
                        StringBuilder out = new StringBuilder();
                        // Lines are joined with the platform line separator, because readLine()
                        // strips the original line endings.
                        String newLine = System.getProperty("line.separator");
                        String line;
                        while ((line = br.readLine()) != null) {
                            out.append(line);
                            out.append(newLine);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


                @Override
                public void failure(RetrofitError error) {
                    // On any RetrofitError the user sees a long toast asking them to try again.
                    Toast.makeText(getApplicationContext(), "Could not remove the ad, please try again", Toast.LENGTH_LONG).show();
                }
            });
    }

    /**
     * Works like remove() but on SOLD_URL via PostAPI.BSRSold, and on success it marks the ad
     * closed both on screen and in the "close_ad" preferences.
     */
    public void sold() {
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint(SOLD_URL).build();
        PostAPI api = adapter.create(PostAPI.class);
        api.BSRSold(bsrad_id,new retrofit.Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                TypedInput body = response2.getBody();
                try {
                    BufferedReader br = new BufferedReader(new InputStreamReader(body.in()));
                    StringBuilder out = new StringBuilder();
                    String newLine = System.getProperty("line.separator");
                    String line;
                    while ((line = br.readLine()) != null) {
                        out.append(line);
                        out.append(newLine);
                        // The text gathered so far is parsed after each line, so a one-line body
                        // such as {"success":"1"} is handled on the first pass; a JSONException
                        // ends the loop and is only logged.
                        JSONObject object=new JSONObject(String.valueOf(out));
                        String success=object.getString("success");
                        // Only the exact string "1" closes the ad; any other value leaves the
                        // button and the preferences as they were.
                        if(success.equals("1"))
                        {
                            soldad.setText("Closed");
                            SharedPreferences prefs=getSharedPreferences("close_ad",MODE_PRIVATE);
                            SharedPreferences.Editor editor=prefs.edit();
                            // The success value itself, "1", is what gets stored, which matches
                            // the check in onCreate and in the sold button's listener.
                            editor.putString("closead"+bsrad_id,success);
                            editor.commit();

                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

}
