// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), a map service: a map
// that takes every call the app makes and shows nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final UiSettings uiSettings = new UiSettings();

    public void setMapType(int type) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void animateCamera(CameraUpdate update) {
    }

    public void clear() {
    }

    public void addMarker(MarkerOptions options) {
    }

    public Circle addCircle(CircleOptions options) {
        return new Circle();
    }
}
