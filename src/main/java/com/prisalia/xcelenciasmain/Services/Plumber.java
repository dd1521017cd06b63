/*
 * Shows one intro panel. Its start button stores a fixed price, opens Login or ServicesSchedule
 * depending on whether a login email is stored, and finishes this screen. It then loads or creates
 * the persisted order id. The back arrow closes the screen while the intro is visible.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class Plumber extends AppCompatActivity {

    ImageView backarrow;
    RelativeLayout plumber;
    TextView getstarted;

    String orderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_plumber);

        plumber=(RelativeLayout)findViewById(R.id.plumber);
        backarrow=(ImageView)findViewById(R.id.backarrow);
        getstarted=(TextView)findViewById(R.id.getstarted);


        getstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the fixed price 249 under "price" with a synchronous commit, before any
                // navigation starts.
                SharedPreferences price=getSharedPreferences("price",MODE_PRIVATE);
                SharedPreferences.Editor edit=price.edit();
                edit.putInt("price",249);
                edit.commit();

                SharedPreferences login=getSharedPreferences("login",MODE_PRIVATE);
                String loginstatus=login.getString("email",null);
                // A null "email" in the "login" preferences means logged out and opens Login.
                // Otherwise ServicesSchedule opens. Either way this activity finishes.
                if (loginstatus==null){
                    Intent intent=new Intent(Plumber.this,Login.class);
                    startActivity(intent);
                    finish();
                }else{
                    startActivity(new Intent(Plumber.this,ServicesSchedule.class));
                    finish();
                }

                // finish() only marks the activity to close, so this order-id step still runs
                // after the next screen has been requested. It reuses the stored "order" id unless
                // it is null or empty.
                SharedPreferences getorderid = getSharedPreferences("order_id", MODE_PRIVATE);
                orderid = getorderid.getString("order", null);

                if (TextUtils.isEmpty(orderid)) {
                    Random rand = new Random();
                    int minrange = 10000000;
                    // Adding 10000000 to a draw in 0..89999999 gives an eight-digit number from
                    // 10000000 to 99999999. It is joined to the yyyy:MM:dd-HH:mm:ss time with a
                    // hyphen.
                    int randomNum = rand.nextInt(90000000) + minrange;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());
                    orderid = randomNum + "-" + currentDateandTime;
                    SharedPreferences orderID = getSharedPreferences("order_id", MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();
                    editor.putString("order", orderid);
                    editor.commit();
                }

            }
        });



        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intro is the only panel here, so the back arrow finishes the screen whenever
                // that panel is visible.
                if (plumber.getVisibility()==View.VISIBLE){
                    finish();
                }
            }
        });
    }


}
