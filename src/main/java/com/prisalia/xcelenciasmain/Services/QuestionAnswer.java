package com.prisalia.xcelenciasmain.Services;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * Sends one question and answer of a service booking to the server. The service screens set
 * orderid, question and answer, then call QstAns(); the values are read when it is called.
 */
public class QuestionAnswer {

    public static String orderid, question, answer;

    private static String QUESTION_URL = "http://service.example/app/android/services/app_add_qts.php";

    public static void QstAns() {

        RestAdapter adapter = new RestAdapter.Builder().setEndpoint(QUESTION_URL).build();
        API api = adapter.create(API.class);
        api.QuestionAnswer(orderid, question, answer, new retrofit.Callback<Response>() {
            @Override
            public void success(Response result, Response response) {

                TypedInput body = response.getBody();

                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(body.in()));
                    StringBuilder out = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        out.append(line);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }
}
