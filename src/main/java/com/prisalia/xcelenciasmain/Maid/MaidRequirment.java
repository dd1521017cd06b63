/*
 * Asks how urgently a maid is needed, using a fragment with two radio buttons. Pressing the next
 * button first makes sure an order id exists in the "morder_id" preferences, creating and saving
 * one if it is absent. It then records the question text and the chosen answer in fields and swaps
 * the container to MaidHoursFragment. The stored order id is shared state: any screen that reads
 * the same preferences file and key gets the same id.
 */
package com.prisalia.xcelenciasmain.Maid;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class MaidRequirment extends Fragment {
    private static String ACSERVICE_URL="https://maidservice.example/android/maids/app_add_qts.php";
    TextView mNext,howurgentQuestion;
    /**
     * Filled by the click handler; answer holds the one checked label, or both labels joined when
     * both buttons are checked.
     */
    String answer,answer1,answer2,question,orderid;
    RadioButton typeans1,typeans2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.maid_requirement,container,false);
        mNext = (TextView) v.findViewById(R.id.nextbutton);
        howurgentQuestion = (TextView) v.findViewById(R.id.questionurgentreq);
        typeans1 = (RadioButton) v.findViewById(R.id.radiobutton1);
        typeans2 = (RadioButton) v.findViewById(R.id.radio_ans2);

        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // generate order number dynamically
                SharedPreferences getorderid = getActivity().getSharedPreferences("morder_id",Context.MODE_PRIVATE);
                // A null or empty stored id means no order has started yet, so a new one is made
                // below; otherwise the saved id is reused.
                orderid = getorderid.getString("order",null);

                if(TextUtils.isEmpty(orderid))
                {
                    Random rand = new Random();
                    int min=10000000,max=100000000;
                    // nextInt(90000000) gives 0 to 89999999, so adding 10000000 always yields an
                    // eight-digit number from 10000000 to 99999999.
                    int randomNum = rand.nextInt(max - min) + min;

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime = sdf.format(new Date());

                    // The id is the random number, a dash and the timestamp, for example 12345678-
                    // followed by a time in yyyy:MM:dd-HH:mm:ss form.
                    orderid = randomNum +"-"+currentDateandTime;
                    SharedPreferences orderID = getActivity().getSharedPreferences("morder_id",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = orderID.edit();
                    editor.putString("order",orderid);
                    // commit writes synchronously, so the id is on disk before the next screen
                    // reads it.
                    editor.commit();
                }
                question = howurgentQuestion.getText().toString();

                if(typeans1.isChecked() || typeans2.isChecked()) {

                    if(typeans1.isChecked())
                    {
                        answer1 = typeans1.getText().toString();
                        answer=answer1;
                    }
                    if(typeans2.isChecked())
                    {
                        answer2 = typeans2.getText().toString();
                        answer=answer2;

                    }
                    // With both buttons checked, this replaces the single answer set above with "A
                    // and B", using both button labels.
                    if(typeans1.isChecked() && typeans2.isChecked()) {
                        answer1 = typeans1.getText().toString();
                        answer2 = typeans2.getText().toString();
                        answer=answer1+" and "+answer2;
                    }
                } else
                    {
                        Log.i("ContentValues", "onClick: ");
                    }

                // Runs whether or not an option is checked; adding to the back stack lets Back
                // return to this question.
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new MaidHoursFragment())
                        .addToBackStack(null)
                        .commit();
            }
        });
        return v;
    }
}
