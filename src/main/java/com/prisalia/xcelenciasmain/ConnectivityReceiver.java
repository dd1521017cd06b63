package com.prisalia.xcelenciasmain;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection, from the ConnectivityManager of the running
 * app.
 */
public class ConnectivityReceiver {

    /**
     * Returns false when there is no active network. A network that is still connecting counts as
     * connected.
     */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
