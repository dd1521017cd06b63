package com.prisalia.xcelenciasmain.Services;

import android.widget.Toast;

import com.prisalia.xcelenciasmain.MyApplication;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Sends one question and answer of a service booking to the server. The service screens set
 * orderid, question and answer, then call QstAns(); the values are read when it is called.
 */
public class QuestionAnswer {

    /**
     * This is shared static state, and only the values last set are sent. Set all three just
     * before each QstAns() call.
     */
    public static String orderid, question, answer;

    private static String QUESTION_URL = "https://service.example/app/android/services/app_add_qts.php";

    public static void QstAns() {

        RestAdapter adapter = new RestAdapter.Builder().setEndpoint(QUESTION_URL).build();
        API api = adapter.create(API.class);
        // The call is asynchronous and success is ignored. A failure only shows a toast on the
        // application context, and the booking flow does not wait for it.
        api.QuestionAnswer(orderid, question, answer, new retrofit.Callback<Response>() {
            @Override
            public void success(Response result, Response response) {
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(MyApplication.getInstance(), "Could not save your answers, please try again", Toast.LENGTH_LONG).show();
            }
        });
    }
}
