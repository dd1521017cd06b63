// Stand-in for the legacy Google Places API's Place (play-services-places, not served here), written from the app's
// calls: a picked place's name, address and phone number. PlaceAutocomplete.getPlace builds it from a result Intent.
package com.google.android.gms.location.places;

public class Place {
    private final CharSequence name;
    private final CharSequence address;
    private final CharSequence phoneNumber;

    public Place(CharSequence name, CharSequence address, CharSequence phoneNumber) {
        this.name = name;
        this.address = address;
        this.phoneNumber = phoneNumber;
    }

    public CharSequence getName() {
        return name;
    }

    public CharSequence getAddress() {
        return address;
    }

    public CharSequence getPhoneNumber() {
        return phoneNumber;
    }
}
