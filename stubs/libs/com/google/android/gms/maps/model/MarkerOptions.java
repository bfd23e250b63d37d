// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), a map service: a marker
// to add; the stand-in map draws none.
package com.google.android.gms.maps.model;

/**
 * Setters ignore their argument, unlike the library.
 */
public final class MarkerOptions {
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
