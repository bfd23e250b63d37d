// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), a map service: receives
// the map once it is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
