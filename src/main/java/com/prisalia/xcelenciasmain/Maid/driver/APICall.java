package com.prisalia.xcelenciasmain.Maid.driver;

import android.widget.Toast;

import com.prisalia.xcelenciasmain.Maid.MAPI;
import com.prisalia.xcelenciasmain.MyApplication;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Sends one question and answer of a driver booking. The screens set orderid, question and
 * answer, then call QstAns(); the values are read when it is called.
 */
public class APICall {

    /**
     * Static inputs of QstAns(), and the last write wins. Set all three just before each call.
     */
    public static String orderid, question, answer;

    private static String DRIVER_QUESTION_URL = "https://backend.example/xcelencias/android/drivers/app_add_qts.php";

    public static void QstAns() {

        RestAdapter adapter = new RestAdapter.Builder().setEndpoint(DRIVER_QUESTION_URL).build();
        MAPI api = adapter.create(MAPI.class);
        api.DriverQuestionAnswer(orderid, question, answer, new retrofit.Callback<Response>() {
            // The reply body is not read. Any HTTP success counts as saved.
            @Override
            public void success(Response result, Response response) {
            }

            @Override
            public void failure(RetrofitError error) {
                // The application context is used because the sending screen may already have
                // moved on when the reply arrives.
                Toast.makeText(MyApplication.getInstance(), "Could not save your answers, please try again", Toast.LENGTH_LONG).show();
            }
        });
    }
}
