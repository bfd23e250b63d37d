// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), a map service: a circle
// to add; the stand-in map draws none.
package com.google.android.gms.maps.model;

/**
 * Each setter ignores its argument, where the library stores it.
 */
public final class CircleOptions {
    public CircleOptions center(LatLng center) {
        return this;
    }

    public CircleOptions radius(double radius) {
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        return this;
    }

    public CircleOptions strokeColor(int color) {
        return this;
    }

    public CircleOptions fillColor(int color) {
        return this;
    }

    public CircleOptions clickable(boolean clickable) {
        return this;
    }
}
