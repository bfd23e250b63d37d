/*
 * An exception whose public constructor rejects an empty detail message through
 * Preconditions.checkNotEmpty; the protected no-argument constructor is deprecated.
 */
package app.exception;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

public class DetailedException extends Exception {
    @Deprecated
    protected DetailedException() {
    }

    public DetailedException(@RecentlyNonNull String message) {
        super(Preconditions.checkNotEmpty(message, "Detail message must not be empty"));
    }
}
