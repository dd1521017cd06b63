package com.prisalia.xcelenciasmain;

import android.app.Application;

/**
 * The app's Application (android:name in the manifest); it keeps itself so that static helpers
 * such as ConnectivityReceiver.isConnected() can reach a Context.
 */
public class MyApplication extends Application {
    private static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this line has run.
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }
}
