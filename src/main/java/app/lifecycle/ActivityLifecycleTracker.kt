package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Bundle

/**
 * Counts started and resumed activities to tell the app coming into view from moving between its
 * own activities.
 */
class ActivityLifecycleTracker(
	private val listener: ForegroundListener?
) : Application.ActivityLifecycleCallbacks {

	private var startedCount = 0
	private var resumedCount = 0
	private var wasPaused = false

	override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
		// Forces every activity to portrait as soon as it is created.
		activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
	}

	override fun onActivityStarted(activity: Activity) {
		if (startedCount == 0) {
			listener?.onFirstActivityStarted()
		}
		startedCount++
	}

	override fun onActivityResumed(activity: Activity) {
		// wasPaused is set when another activity just paused, so switching activities does not
		// count as coming into view.
		if (resumedCount == 0 && !wasPaused) listener?.onFirstActivityResumed()
		wasPaused = false
		resumedCount++
	}

	override fun onActivityPaused(activity: Activity) {
		wasPaused = true
		resumedCount--
	}

	override fun onActivityStopped(activity: Activity) {
		// Checked before decrementing, so 1 means this is the last started activity.
		if (startedCount == 1) {
			listener?.run {
				// Backgrounded only if the last activity was paused first and none resumed since.
				if (wasPaused && resumedCount == 0) onAppBackgrounded()
				onLastActivityStopped()
			}
		}

		wasPaused = false
		startedCount--
	}

	override fun onActivityDestroyed(activity: Activity) = Unit
	override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) = Unit

	interface ForegroundListener {
		/**
		 * Called when an activity is resumed while no activity is resumed and none was just paused,
		 * i.e. the application comes into view.
		 */
		fun onFirstActivityResumed()

		/**
		 * Called when the last started activity is stopped after it was paused and no activity is resumed,
		 * i.e. the application went to the background.
		 */
		fun onAppBackgrounded()

		/**
		 * Called when an activity is started while no other activity was started.
		 */
		fun onFirstActivityStarted()

		/**
		 * Called when the last started activity is stopped, so all UI is out of view.
		 */
		fun onLastActivityStopped()
	}
}
