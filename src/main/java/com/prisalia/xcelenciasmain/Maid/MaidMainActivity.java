package com.prisalia.xcelenciasmain.Maid;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.prisalia.xcelenciasmain.Maid.startmaid.MaidFragment;
import com.prisalia.xcelenciasmain.R;

/**
 * Maid home: hosts MaidFragment in its container. Results of the fragment's own
 * startActivityForResult (the place pick) are handed on to it by the support FragmentActivity.
 */
public class MaidMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maid_main);
        // Only on first creation. After a recreation the manager restores MaidFragment, and a new
        // instance would replace it and lose its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new MaidFragment()).commit();
        }
    }
}
