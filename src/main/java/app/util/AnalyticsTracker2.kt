package app.util

import android.os.Bundle

/**
 * Instance wrapper around [AnalyticsTracker]; instance is a field so Java
 * callers can reach it.
 */
class AnalyticsTracker2 {

    fun logEvent(name: String, params: Bundle? = null) {
        // The call is qualified because the member logEvent shadows AnalyticsTracker's.
        // Without the qualifier this method would call itself forever.
        AnalyticsTracker.logEvent(name, params)
    }

    fun setScreenName(activityName: String, screenName: CharSequence) {
        AnalyticsTracker.logScreenView(screenName = screenName, activityName = activityName)
    }

    fun endSession() {
        AnalyticsTracker.refresh()
    }

    companion object {
        @JvmField
        val instance = AnalyticsTracker2()
    }
}
