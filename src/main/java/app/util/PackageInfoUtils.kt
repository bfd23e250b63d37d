/*
 * Reads the app's version data from the package manager and detects the first launch after a
 * version increase. shouldClearNetworkCacheOnUpdate compares the installed version code with the
 * one in shared preferences and then overwrites the stored value. Because of that, it returns true
 * only once per upgrade.
 */
package app.util

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage

object PackageInfoUtils: AppContextHolder() {

    private const val TAG = "packageInfoUtils"

    /**
     * Recomputed on every read, and null when the package lookup fails.
     */
    @JvmStatic
    val versionName: String?
        get() {
            var versionName: String? = null
            try {
                val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
                versionName = packageInfo.versionName

            } catch (e: PackageManager.NameNotFoundException) {
                CrashReporter.logError(TAG + "_getBuildConfigVersionName: NameNotFoundException.", PackageManager.NameNotFoundException())
            }

            return versionName
        }

    @JvmStatic
    fun getPackageName2(): String {
        return appContext.packageName
    }

    enum class AppStartState {
        FIRST_TIME,
        FIRST_TIME_VERSION,
        NORMAL
    }

    /**
     * A stored value of -1 is treated as a first start. For example, stored 41 and current 42
     * gives FIRST_TIME_VERSION, while equal versions or a downgrade give NORMAL.
     */
    private fun resolveAppStartState(currentVersion: Int, storedVersion: Int): AppStartState {
        return if (storedVersion == -1) {
            AppStartState.FIRST_TIME
        } else if (storedVersion < currentVersion) {
            AppStartState.FIRST_TIME_VERSION
        } else if (storedVersion > currentVersion) {
            AppStartState.NORMAL
        } else {
            AppStartState.NORMAL
        }
    }

    @SuppressLint("ApplySharedPref", "WrongConstant")
    @JvmStatic
    fun shouldClearNetworkCacheOnUpdate(): Boolean {
        var appStartState = AppStartState.NORMAL
        try {
            val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
            val storedVersion = SharedPreferencesLocalStorage.getInstance().appVersion
            // The long version code is cut down to Int to compare with the stored Int.
            val currentVersion = PackageInfoCompat.getLongVersionCode(packageInfo).toInt()
            appStartState = resolveAppStartState(currentVersion, storedVersion)

            // Saving the current version makes the next call see equal versions and return false.
            SharedPreferencesLocalStorage.getInstance().updateAppVersion(currentVersion)

        } catch (e: PackageManager.NameNotFoundException) {
            // Defensively give back false and assume a normal start.
            CrashReporter.logError(TAG + "_shouldRemoveNetworkCacheDueToUpdate: Unable to determine current app version from package manager. Defensively assuming normal app start.", PackageManager.NameNotFoundException())
        }

        // A fresh install returns false, since only FIRST_TIME_VERSION counts.
        return appStartState == AppStartState.FIRST_TIME_VERSION
    }

}
