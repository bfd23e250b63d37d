package app.util

import android.app.Activity
import android.os.Build

/**
 * Wrapper function that calls finish or moveTaskToBack depending on the version of the SDK
 */
fun Activity.finishTaskOrMoveToBack(loggingWrapper: AppLogger = AppLogger.instance) {
    val sdkInt = Build.VERSION.SDK_INT

    // Below Android 11 the activity finishes only when it is the task root. From Android 11 on it
    // always finishes.
    if (sdkInt < Build.VERSION_CODES.R) {
        if (isTaskRoot) {
            finish()
        } else {
            val throwable = SecurityException("Activity is not the Task Root. Might indicate a programming error or a security risk. Inspection required!")
            loggingWrapper.logError("Activity is not the Task Root. Might indicate a programming error or a security risk. Inspection required!", throwable)

            // try moveTaskToBack anyways
            moveTaskToBack(true)
        }
    } else {
        finish()
    }
}
