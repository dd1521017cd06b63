/*
 * Shows a profile edit form prefilled from the launching intent's "name", "email" and "mobno"
 * extras; savechanges writes the edited values to preferences and opens ItemOneFrag.
 */
package com.prisalia.xcelenciasmain.Maid;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.prisalia.xcelenciasmain.Maid.fragment.ItemOneFrag;
import com.prisalia.xcelenciasmain.R;

public class EditProfilePage extends AppCompatActivity {

    EditText name,email,mobile;
    String editName;
    String editEmail;
    String editmob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile_page);

        name = (EditText) findViewById(R.id.editname);
        email = (EditText) findViewById(R.id.editemail);
        mobile = (EditText) findViewById(R.id.editmobile);
        Bundle extra = getIntent().getExtras();
        // Without extras the three strings stay null, and the fields are set from those nulls.
        if(extra!= null){
            editName = extra.getString("name");
            editEmail = extra.getString("email");
            editmob = extra.getString("mobno");
        }
        name.setText(editName);
        email.setText(editEmail);
        mobile.setText(editmob);
    }

    /**
     * Stores the edited name and mobile (the "mobile" preferences) and email (the "login"
     * preferences), then starts ItemOneFrag and finishes this screen.
     */
    public void savechanges(View view){
        // commit() writes before returning, so the values are stored before ItemOneFrag is started
        // and this screen is finished.
        getSharedPreferences("mobile", MODE_PRIVATE).edit().putString("name", name.getText().toString())
                .putString("mobile", mobile.getText().toString()).commit();
        getSharedPreferences("login", MODE_PRIVATE).edit().putString("email", email.getText().toString()).commit();
        startActivity(new Intent(EditProfilePage.this, ItemOneFrag.class));
        finish();
    }
}
