// Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), a map service: there is
// no map service to initialize.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public static void initialize(Context context) {
    }
}
