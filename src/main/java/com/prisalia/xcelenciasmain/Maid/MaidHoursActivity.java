/*
 * First maid booking screen, which asks how many hours are needed through six radio options and
 * starts the order. On the next tap it makes sure an order id exists in the morder_id preferences,
 * creating and storing one if needed. It then posts the chosen option as the answer to the hours
 * question and opens MaidFormOneActivity, which reads the same stored id for its own answers. The
 * toolbar shows the shared module name.
 */
package com.prisalia.xcelenciasmain.Maid;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class MaidHoursActivity extends AppCompatActivity {
    RadioButton typeans1,typeans2,typeans3,typeans4,typeans5,typeans6;
    TextView mFormNext,mQNumberofHours;
    String answer1,answer2,answer3,answer4,answer5,answer6,answer,question,orderid;
    /**
     * Endpoint for the RestAdapter; the QuestionAnswer path from MAPI is appended to it.
     */
    private static String ACSERVICE_URL = "https://backend.example/xcelencias/android/maids/app_add_qts.php";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.maid_hours);
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle(""+MaidConstants.modulename);
        toolbar.setTitleMarginTop(5);
        setSupportActionBar(toolbar);
        mFormNext=(TextView)findViewById(R.id.nextformone);
        mQNumberofHours=(TextView)findViewById(R.id.questionhours);
        typeans1=(RadioButton)findViewById(R.id.check_ans11);
        typeans2=(RadioButton)findViewById(R.id.check_ans12);
        typeans3=(RadioButton)findViewById(R.id.check_ans13);
        typeans4=(RadioButton)findViewById(R.id.check_ans14);
        typeans5=(RadioButton)findViewById(R.id.check_ans15);
        typeans6=(RadioButton)findViewById(R.id.check_ans16);



        mFormNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences getorderid=getSharedPreferences("morder_id",MODE_PRIVATE);
                // A stored id is reused, so every answer posted from this and later screens lands
                // on the same order until the preference is cleared.
                orderid=getorderid.getString("order",null);
                // TextUtils.isEmpty treats both null and an empty string as no id.
                if (TextUtils.isEmpty(orderid))
                {
                    //build a new order id from a random number and the current time
                    Random rand=new Random();
                    // nextInt(90000000) yields 0 to 89999999, so n is always eight digits, from
                    // 10000000 to 99999999; a draw of 2345678 gives 12345678.
                    int n=rand.nextInt(90000000)+10000000;
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
                    String currentDateandTime=sdf.format(new Date());
                    // The id joins M-, the number and the formatted local time, e.g. M-12345678-
                    // followed by year:month:day-hour:minute:second.
                    orderid="M-"+n+"-"+currentDateandTime;
                    SharedPreferences orderID=getSharedPreferences("morder_id",MODE_PRIVATE);
                    SharedPreferences.Editor editor=orderID.edit();
                    editor.putString("order",orderid);
                    // commit writes synchronously, so the id is stored before MaidFormOneActivity
                    // reads it.
                    editor.commit();

                }
                question=mQNumberofHours.getText().toString();
                // With nothing checked a toast is shown, nothing is posted and the user stays
                // here, though the order id above has already been created and stored.
                if(!typeans1.isChecked() && !typeans2.isChecked() && !typeans3.isChecked() && !typeans4.isChecked() && !typeans5.isChecked() && !typeans6.isChecked())
                {
                    Toast.makeText(MaidHoursActivity.this,"please select atleaste one option",Toast.LENGTH_LONG).show();
                }
                else {
                    // The first checked button, in order one to six, supplies the answer text.
                    if (typeans1.isChecked()) {
                        answer = typeans1.getText().toString();

                    } else if (typeans2.isChecked()) {
                        answer = typeans2.getText().toString();
                    } else if (typeans3.isChecked()) {
                        answer = typeans3.getText().toString();

                    } else if (typeans4.isChecked()) {
                        answer = typeans4.getText().toString();

                    } else if (typeans5.isChecked()) {
                        answer = typeans5.getText().toString();

                    } else if (typeans6.isChecked()) {
                        answer = typeans6.getText().toString();

                    }
                    // The answer is posted asynchronously and the next form opens at once, without
                    // waiting for the server.
                    MaidQuestionAnswer();
                    Intent i = new Intent(MaidHoursActivity.this, MaidFormOneActivity.class);
                    startActivity(i);
                }



            }
        });
    }


    /**
     * Same request as in MaidFormOneActivity: a new adapter per call, the current orderid,
     * question and answer fields sent through QuestionAnswer, and a toast only on failure.
     */
    public void  MaidQuestionAnswer()
    {
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint(ACSERVICE_URL).build();
        MAPI api = adapter.create(MAPI.class);
        api.QuestionAnswer(orderid,question,answer, new Callback<Response>() {
            @Override
            public void success(Response result, Response response) {

                BufferedReader reader;
                TypedInput body = response.getBody();
                try {
                    reader = new BufferedReader(new InputStreamReader(body.in()));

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
            public void failure(RetrofitError error) {
                Toast.makeText(MaidHoursActivity.this, "Could not save your answers, please try again", Toast.LENGTH_LONG).show();
            }
        });


    }
}
