/*
 * Works out which dashboard cards to show and in what order. Update and deprecation notices come
 * first, then one card per configured module that DashboardBox recognises. The update card depends
 * on the store version from ConfigProviderAppVersion, the installed version name, and a
 * per-version dismissal flag in SharedPreferencesLocalStorage. registerAppUpdateCardClosed writes
 * that flag.
 */
package com.velsazo.mijnstucommapp.config

import android.os.Build
import app.util.CrashReporter
import app.util.ForceUpdateHelper
import app.util.NumberFormatter
import app.util.PackageInfoUtils
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardBox
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage

class ConfigProviderDashboard : BaseConfigProvider() {

    /**
     * Builds a new list on every access. The update card is left out whenever the deprecated card
     * shows, so the two never appear together. If the store version is empty, both the update card
     * and the dismissal lookup are skipped.
     */
    val visibleDashboardInfoBoxes: MutableList<DashboardBox>
        get() {
            val infoBoxes = mutableListOf<DashboardBox>()
            val mobileVersionConfigProvider = ConfigProviderAppVersion()

            if (shouldShowDashboardUpdateCard() && !shouldShowDashboardDeprecatedCard()
                && mobileVersionConfigProvider.storeAppVersion().isNotEmpty()
                && !hasAppUpdateCardBeenDismissedBefore(mobileVersionConfigProvider.storeAppVersion())
            ) {
                infoBoxes.add(DashboardBox.UPDATE_NOTIFICATION)
            }

            if (shouldShowDashboardDeprecatedCard()) {
                infoBoxes.add(DashboardBox.DEPRECATED_NOTIFICATION)
            }

            val availableModulesList = mutableListOf<DashboardBox>()
            // Modules keep their config order. Any name for which fromModuleName returns null has
            // no card and is dropped.
            module.modules().forEach { module ->
                DashboardBox.fromModuleName(module)?.let { box -> availableModulesList.add(box) }
            }
            infoBoxes.addAll(availableModulesList)

            return infoBoxes
        }

    /**
     * Compares against the first entry of the freshly built list, so a notification card can be
     * "first" and push module cards down. Each call rebuilds the list.
     */
    fun isFirstContentCard(infoBox: DashboardBox): Boolean {
        return if (visibleDashboardInfoBoxes.isNullOrEmpty()) {
            false
        } else visibleDashboardInfoBoxes[0] == infoBox
    }

    fun registerAppUpdateCardClosed() {
        val appVersion = ConfigProviderAppVersion().storeAppVersion()
        // The dismissal is stored under the current store version, so a later store version shows
        // the update card again.
        if (appVersion.isNotEmpty()) {
            SharedPreferencesLocalStorage.getInstance().setHasDismissedForcedUpdateCardForVersion(appVersion)
            return
        }
        // This is reached only when the store version is empty. The failure is logged instead of
        // thrown, and nothing is stored.
        val exceptionMessage = "${getBaseConfigTag()}_registerAppUpdateCardClosed: Couldn't register the closing of the App Update Card due to getAppVersion being null. Inspection required!"
        CrashReporter.logError(exceptionMessage, IllegalStateException(exceptionMessage))
    }

    private fun shouldShowDashboardUpdateCard(): Boolean {
        val mobileVersionConfigProvider = ConfigProviderAppVersion()
        val storeAppVersion =  mobileVersionConfigProvider.storeAppVersion()
        return if (storeAppVersion.isNotEmpty()) {
            // Compared against the installed version; an update is shown when
            // ForceUpdateHelper decides that version is outdated.
            ForceUpdateHelper.isUpdateRequired(storeAppVersion, PackageInfoUtils.versionName)
        } else {
            false
        }
    }

    /**
     * Needs both the minimum and the supported SDK values to be non-empty. They are parsed to ints
     * and passed with the device's Build.VERSION.SDK_INT to ForceUpdateHelper.isInRange.
     */
    private fun shouldShowDashboardDeprecatedCard(): Boolean {
        val mobileVersionConfigProvider = ConfigProviderAppVersion()
        val minVersion = mobileVersionConfigProvider.minSDKVersion()
        val maxVersion =  mobileVersionConfigProvider.supportedSDKVersion()
        return if (minVersion.isNotEmpty() && maxVersion.isNotEmpty()) {
            ForceUpdateHelper.isInRange(NumberFormatter.parseInt(minVersion), NumberFormatter.parseInt(maxVersion), Build.VERSION.SDK_INT)
        }else {
            false
        }
    }

    private fun hasAppUpdateCardBeenDismissedBefore(appVersion: String): Boolean {
        return SharedPreferencesLocalStorage.getInstance().hasDismissedForcedUpdateCardForVersion(appVersion)
    }

    override fun moduleName(): String {
        return "dashboard"
    }
}
