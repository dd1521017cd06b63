// Stand-in for the legacy Google Places API's PlaceAutocomplete (play-services-places, not served here), written from
// the app's calls. Places is Google's service, so this is a plain stand-in: the IntentBuilder makes an Intent for the
// host's place picker (action "com.google.android.gms.location.places.ui.AUTOCOMPLETE", extras int "mode" and the
// LatLngBounds "bounds"), which the app starts for a result. The host (or a test) answers with an Intent whose extras
// carry the pick, and getPlace / getStatus read them back:
//   RESULT_OK:    "place_name", "place_address", "place_phone" (Strings; a missing one reads as "")
//   RESULT_ERROR: "status_code" (int, default CommonStatusCodes.ERROR) and "status_message" (String)
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLngBounds;

public class PlaceAutocomplete {
    private static final String ACTION = "com.google.android.gms.location.places.ui.AUTOCOMPLETE";
    public static final int MODE_FULLSCREEN = 1;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    public static Place getPlace(Context context, Intent intent) {
        return new Place(extra(intent, "place_name"), extra(intent, "place_address"), extra(intent, "place_phone"));
    }

    public static Status getStatus(Context context, Intent intent) {
        return new Status(intent.getIntExtra("status_code", CommonStatusCodes.ERROR), intent.getStringExtra("status_message"));
    }

    private static String extra(Intent intent, String name) {
        String value = intent.getStringExtra(name);
        return value == null ? "" : value;
    }

    public static class IntentBuilder {
        private final Intent intent = new Intent(ACTION);

        public IntentBuilder(int mode) {
            intent.putExtra("mode", mode);
        }

        public IntentBuilder setBoundsBias(LatLngBounds bounds) {
            intent.putExtra("bounds", bounds);
            return this;
        }

        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            // The activity is ignored and nothing is thrown here, unlike Places, which throws
            // these exceptions when Google Play services is missing or needs repair.
            return new Intent(intent);
        }
    }
}
