/*
 * Sends Firebase Analytics events only after remote config has been stored and analytics is
 * switched on. The switch depends on the analytics config flag and on environment type 2. On first
 * use it makes sure a UUID is persisted, so the Firebase user id stays the same across launches.
 * Events logged before remote config exists are saved by name in shared preferences.
 * updateAnalyticsState runs at init and on refresh(): it turns collection on or off, replays the
 * saved events when on, and then clears the queue.
 */
package app.util

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.velsazo.mijnstucommapp.config.ConfigProviderAnalytics
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import java.util.UUID

object AnalyticsTracker {

    /**
     * In-memory only, so it starts false in each process until updateAnalyticsState turns it on
     * through initAnalytics.
     */
    private var analyticsEnabled = false
    private val analyticsConfig = ConfigProviderAnalytics()

    // Own generated UUID, used as the analytics user id.
    private val clientId: String

    init {
        // Generates a UUID only when none is stored, so later launches reuse the persisted one.
        if (SharedPreferencesLocalStorage.getInstance().uuid == null) {
            val uuid = UUID.randomUUID()
            SharedPreferencesLocalStorage.getInstance().saveUuid(uuid)
        }
        clientId = (SharedPreferencesLocalStorage.getInstance().uuid).toString()
        updateAnalyticsState()
    }

    private fun initAnalytics() {
        // Guards against repeating the Firebase enable and setUserId calls on every refresh.
        if (analyticsEnabled) {
            return
        }
        analyticsEnabled = true
        FirebaseAnalytics.getInstance(ResourcesUtils.getAppContext()).setAnalyticsCollectionEnabled(true)
        FirebaseAnalytics.getInstance(ResourcesUtils.getAppContext()).setUserId(clientId)
    }

    @JvmStatic
    fun logEvent(name: String, bundle: Bundle? = null) {
        var hasRemoteConfig = SharedPreferencesLocalStorage.getInstance().hasRemoteConfig()

        if (!hasRemoteConfig) {
            // Only the event name is queued, so any bundle passed with an early event is lost.
            queueEvent(name)
            return
        }

        var bundleToUse = bundle
        if (bundleToUse == null) {
            bundleToUse = Bundle()
        }
        // Writes into the caller's bundle, replacing any app_identifier value it already held.
        bundleToUse.putString("app_identifier", analyticsConfig.getAppIdentifier())
        // With remote config present but analytics disabled, the event is dropped rather than
        // queued.
        if (analyticsEnabled) {
            FirebaseAnalytics.getInstance(ResourcesUtils.getAppContext()).logEvent(name, bundleToUse)
        }
    }

    private fun updateAnalyticsState() {
        var hasRemoteConfig = SharedPreferencesLocalStorage.getInstance().hasRemoteConfig()

        if (!hasRemoteConfig) {
            // Returning here keeps the queue, because removeQueuedEvents is never reached.
            return
        }

        var analyticsFirebaseEnvironmentCheck = analyticsConfig.isAnalyticsEnabled() && (AppEnvironment.getEnvironmentType() == 2)
        if (analyticsFirebaseEnvironmentCheck) {
            initAnalytics()
            flushQueuedEvents()
        } else {
            analyticsEnabled = false
            FirebaseAnalytics.getInstance(ResourcesUtils.getAppContext()).setAnalyticsCollectionEnabled(false)
        }

        // Runs in both branches, so when analytics is disabled the queued events are discarded.
        SharedPreferencesLocalStorage.getInstance().removeQueuedEvents()
    }

    @JvmStatic
    fun logScreenView(activityName: String, screenName: CharSequence) {
        // Screen views are dropped, not queued, while disabled, including before remote config
        // exists.
        if (!analyticsEnabled) return
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName.toString())
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activityName)
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    @JvmStatic
    fun refresh() {
        updateAnalyticsState()
    }

    private fun queueEvent(event: String) {
        var queue = SharedPreferencesLocalStorage.getInstance().queuedEvents
        if (queue == null) {
            queue = ArrayList<String>()
        }
        queue.add(event)
        SharedPreferencesLocalStorage.getInstance().saveEventQueue(queue)
    }

    private fun flushQueuedEvents() {
        val queue = SharedPreferencesLocalStorage.getInstance().queuedEvents
        if (queue == null) {
            return
        }
        for (event in queue) {
            // Remote config exists at this point, so logEvent sends rather than re-queues, with
            // only app_identifier in the bundle.
            logEvent(event)
        }

    }
}
