// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), a map service: makes
// marker icons; the stand-in map draws none.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
