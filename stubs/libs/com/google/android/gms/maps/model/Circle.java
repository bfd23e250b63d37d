// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), a map service: a circle
// on the map; the stand-in map shows none, so removing it does nothing.
package com.google.android.gms.maps.model;

public final class Circle {
    public void remove() {
    }
}
