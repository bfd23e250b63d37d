// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), a map service: a camera
// move; the stand-in map has no camera.
package com.google.android.gms.maps;

public final class CameraUpdate {
}
