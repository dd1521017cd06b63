/*
 * Fragment for the last maid form step, which routes the user by login state on the next tap. With
 * no email saved in the login preferences it opens the Login screen; otherwise it opens
 * AddressActivity.
 */
package com.prisalia.xcelenciasmain.Maid;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.R;
import com.prisalia.xcelenciasmain.Services.Login;

public class MaidFormThird extends Fragment {
    TextView mFormNextlogin;
    Button mLogin,mRegister;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.maid_form_third,container,false);
        mFormNextlogin=(TextView)v.findViewById(R.id.nextformLoginpage);
        mFormNextlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String loginstatus = getActivity().getSharedPreferences("login", Activity.MODE_PRIVATE).getString("email", null);
                // Only the presence of the stored email is checked; an empty string still counts
                // as logged in.
                if(loginstatus==null) {
                    Intent intent = new Intent(getActivity(), Login.class);
                    startActivity(intent);
                }
                else {
                    Intent i4=new Intent(getActivity(),AddressActivity.class);
                    startActivity(i4);

                }

            }
        });
        return v;
    }
}
