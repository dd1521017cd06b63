package com.prisalia.xcelenciasmain;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.Services.ServiceConsonates;

import billing.PaymentProvider;

/**
 * The payment step after a service order: shows the service and the amount due (the int "price"
 * preference the service screens write) and asks the payment provider for it.
 */
public class PayMentGateWay extends AppCompatActivity {
    TextView servicename, amount, status;
    int price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_gateway);
        servicename = (TextView) findViewById(R.id.servicename);
        amount = (TextView) findViewById(R.id.amount);
        status = (TextView) findViewById(R.id.status);
        // With no stored price the default is 0, so the screen shows "Amount due : Rs 0" and 0 is
        // what pay() asks for.
        price = getSharedPreferences("price", MODE_PRIVATE).getInt("price", 0);
        servicename.setText(ServiceConsonates.servicename);
        amount.setText("Amount due : Rs " + price);
    }

    public void pay(View v) {
        // The price is the value read in onCreate; the status shows only the boolean result, and
        // the button can be pressed again.
        if (PaymentProvider.pay(ServiceConsonates.servicename, price)) {
            status.setText("Payment successful");
        } else {
            status.setText("Payment not completed");
        }
    }
}
