// Stand-in for the Places SDK (com.google.android.libraries.places), a map service whose resources
// aapt v1 cannot read: the area results are biased towards.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLngBounds;

public final class RectangularBounds {
    public static RectangularBounds newInstance(LatLngBounds bounds) {
        return new RectangularBounds();
    }
}
