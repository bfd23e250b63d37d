// Stand-in for the Places SDK (com.google.android.libraries.places), a map service whose resources
// aapt v1 cannot read: starts nothing and hands out the stand-in client.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    public static void initialize(Context context, String apiKey) {
    }

    /**
     * Works without initialize, where the library throws unless initialized.
     */
    public static PlacesClient createClient(Context context) {
        return new PlacesClient();
    }
}
