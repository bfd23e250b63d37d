package app.util

import android.os.Bundle

/**
 * Instance wrapper around the package-level analytics functions; instance is a field so Java
 * callers can reach it.
 */
class AnalyticsTracker2 {

    fun logEvent(name: String, params: Bundle? = null) {
        // The call is fully qualified because the member logEvent shadows the top-level one.
        // Without the qualifier this method would call itself forever.
        app.util.logEvent(name, params)
    }

    fun setScreenName(activityName: String, screenName: CharSequence) {
        logScreenView(screenName = screenName, activityName = activityName)
    }

    fun endSession() {
        refresh()
    }

    companion object {
        @JvmField
        val instance = AnalyticsTracker2()
    }
}
