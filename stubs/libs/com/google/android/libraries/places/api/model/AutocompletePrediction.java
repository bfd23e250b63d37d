// Stand-in for the Places SDK (com.google.android.libraries.places), a map service whose resources
// aapt v1 cannot read: one predicted place.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public abstract class AutocompletePrediction {
    public abstract String getPlaceId();

    public abstract SpannableString getPrimaryText(CharacterStyle matchStyle);
}
