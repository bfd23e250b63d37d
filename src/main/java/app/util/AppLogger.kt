/*
 * Instance-based front for crash reporting. Screen and error calls go to CrashReporter, and
 * component messages are dropped.
 */
package app.util

class AppLogger {

    fun logScreen(name: String) {
        CrashReporter.logScreen(name)
    }

    fun logError(msg: String, err: Throwable) {
        CrashReporter.logError(msg, err)
    }

    fun logComponent(component: TimetableComponent, msg: String) {
        // Component messages are not written anywhere.
    }

    companion object {
        @JvmField
        val instance = AppLogger()
    }

}
