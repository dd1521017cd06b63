package com.prisalia.xcelenciasmain.Maid;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.R;

/**
 * Order confirmation of the maid and driver flows. The order has been posted, so its id is
 * retired here and the next booking makes a new one.
 */
public class ThanksActivity extends AppCompatActivity {
    TextView home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks);
        home = (TextView) findViewById(R.id.home);

        // Clearing "morder_id" removes the stored "order" id, so the driver screens read null
        // until a new id is stored. commit() writes synchronously.
        SharedPreferences getorderid = getSharedPreferences("morder_id", MODE_PRIVATE);
        SharedPreferences.Editor edit = getorderid.edit();
        edit.clear();
        edit.commit();

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home opens the maid home again and closes this confirmation.
                startActivity(new Intent(ThanksActivity.this, MaidMainActivity.class));
                finish();
            }
        });
    }
}
