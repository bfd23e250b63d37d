// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), a map service: a marker
// icon, of which the stand-in map draws nothing.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
}
