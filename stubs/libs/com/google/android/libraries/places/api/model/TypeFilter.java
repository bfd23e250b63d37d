// Stand-in for the Places SDK (com.google.android.libraries.places), a map service whose resources
// aapt v1 cannot read: the kind of place a query asks for.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    CITIES
}
