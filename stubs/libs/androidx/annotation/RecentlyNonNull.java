// Stand-in for androidx.annotation.RecentlyNonNull, which only the Android SDK's android.jar
// carries (no Maven artifact serves it): marks a value that is never null.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
