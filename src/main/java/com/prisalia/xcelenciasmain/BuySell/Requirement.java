/*
 * Fragment whose heading reads "POST REQUIREMENT" or "POST PROPERTIES", depending on the static
 * Constants.requirement string.
 */
package com.prisalia.xcelenciasmain.BuySell;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.R;

public class Requirement extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.buysell_requirement, container, false);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        TextView requirement = (TextView)view.findViewById(R.id.requirement);
        // Constants.requirement must already be set when the view is created; a value other than
        // the two checked here leaves the layout's own text.
        if(Constants.requirement.equals("requirement"))
        {
            requirement.setText("POST REQUIREMENT");
        }
        else if(Constants.requirement.equals("properties"))
        {
            requirement.setText("POST PROPERTIES");
        }
    }
}
