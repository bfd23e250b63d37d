/*
 * Decides whether the installed version is below a required minimum by parsing both as loose
 * semantic versions and comparing them. isUpdateRequiredFor takes the minimum from the config
 * provider and the current version from the package version name. Two small integer comparison
 * helpers sit alongside.
 */
package app.util

import com.velsazo.mijnstucommapp.config.ConfigProviderAppVersion
import com.vdurmont.semver4j.Semver
import com.vdurmont.semver4j.SemverException

object ForceUpdateHelper : AppContextHolder() {

    @JvmStatic
    fun isUpdateRequired(minimumVersion: String?, currentVersion: String?): Boolean {
        var isUpdateRequired = false
        // A missing or empty version, or one Semver rejects, counts as no update required.
        if (!minimumVersion.isNullOrEmpty() && !currentVersion.isNullOrEmpty()) {
            try {
                val serverVersion = Semver(minimumVersion, Semver.SemverType.LOOSE)
                val version = Semver(currentVersion, Semver.SemverType.LOOSE)
                // Parts are compared numerically. For example, minimum 2.3 against current 2.22.1
                // compares 3 with 22, so no update is required.
                isUpdateRequired = serverVersion.isGreaterThan(version)
            } catch (e: SemverException) {
                val errorLine = "ForceUpdateHelper_isUpdateRequired: caught exception. minimumVersion=$minimumVersion currentVersion=$currentVersion"
                logError(errorLine, Exception(errorLine, e))
            }
        }

        return isUpdateRequired
    }

    @JvmStatic
    fun isUpdateRequiredFor(configProviderAppVersion: ConfigProviderAppVersion): Boolean {
        val minimumVersion = configProviderAppVersion.minimumAppVersion()
        val currentVersion = PackageInfoUtils.versionName
        return isUpdateRequired(minimumVersion, currentVersion)
    }

    @JvmStatic
    fun isInRange(first: Int, last: Int, value: Int): Boolean {
        // A positive first gives the half-open range from first up to but not including last.
        // Otherwise a positive last only caps the value: first 0 and last 5 accept 4 but not 5. If
        // both are non-positive, the result is false.
        return if (first > 0) {
            first <= value && value < last
        } else if (last > 0) {
            value < last
        } else {
            false
        }
    }

    @JvmStatic
    fun isGreater(first: Int, second: Int): Boolean {
        return first > second
    }
}
