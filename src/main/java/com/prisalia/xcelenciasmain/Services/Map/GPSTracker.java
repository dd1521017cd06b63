package com.prisalia.xcelenciasmain.Services.Map;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the device position once, from the last known location of an enabled provider (GPS first,
 * then network). canGetLocation() is false when no provider is enabled or none knows a location.
 */
public class GPSTracker {
    /**
     * When this is false, latitude and longitude stay at 0.0, so check canGetLocation() before
     * reading them.
     */
    boolean canGetLocation = false;
    double latitude, longitude;

    public GPSTracker(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS is tried first; the network provider is used only if GPS gave no location.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                // Once a location is found, later providers are skipped.
                if (!canGetLocation && locationManager.isProviderEnabled(provider)) {
                    // This is only the last known fix, which may be old; no new fix is requested.
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        canGetLocation = true;
                    }
                }
            } catch (SecurityException e) {
                // Location permission not granted: no location.
            }
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
