/*
 * Gives its subclasses the application Context and Resources, plus error logging, through
 * protected companion members. The Context is read from VelsaZoApplication on each access.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import com.velsazo.mijnstucommapp.VelsaZoApplication

open class AppContextHolder protected constructor() {

    companion object {
        @JvmStatic
        var logger: AppLogger? = null

        @JvmStatic
        protected val appContext: Context
            get() = VelsaZoApplication.appContext

        @JvmStatic
        protected val appResources: Resources
            get() = appContext.resources

        @JvmStatic
        protected fun logError(msg: String, t: Throwable) {
            // Fills logger on the first error only, so a logger assigned beforehand is kept. The
            // cause is wrapped in a new Exception.
            if (logger == null) logger = AppLogger.instance
            logger!!.logError(msg, Exception(t))
        }
    }

}
