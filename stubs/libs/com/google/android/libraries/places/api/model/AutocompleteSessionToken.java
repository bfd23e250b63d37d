// Stand-in for the Places SDK (com.google.android.libraries.places), a map service whose resources
// aapt v1 cannot read: the token that groups the queries of one search.
package com.google.android.libraries.places.api.model;

public final class AutocompleteSessionToken {
    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
