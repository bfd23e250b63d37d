// Stand-in for the Places SDK (com.google.android.libraries.places), a map service whose resources
// aapt v1 cannot read: a place and the fields a look-up asks for.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {
    public abstract LatLng getLatLng();

    public enum Field {
        LAT_LNG
    }
}
