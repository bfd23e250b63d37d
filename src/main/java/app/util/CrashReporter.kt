package app.util

import com.bugsnag.android.Bugsnag
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The CrashReporter class contains the logic needed to resolve any logScreen() or logError().
 * The logging is done to the crash-reporting partners Firebase Crashlytics and Bugsnag.
 */
object CrashReporter {

    /* Log which screen we are navigating to */
    @JvmStatic
    fun logScreen(name: String) {
        Bugsnag.leaveBreadcrumb("Opened screen: $name")
    }

    @JvmStatic
    fun logError(msg: String, e: Throwable) {
        // Reports the same wrapped error to both services.
        FirebaseCrashlytics.getInstance().recordException(Throwable(msg, e))
        Bugsnag.notify(Throwable(msg, e))
    }
}
