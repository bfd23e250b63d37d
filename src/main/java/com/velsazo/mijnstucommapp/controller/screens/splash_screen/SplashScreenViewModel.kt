/*
 * Decides what happens at app start. It loads remote configuration, checks the device SDK level
 * against the configured limits, and then either moves on to the login or main screen or shows a
 * fullscreen overlay. Config results arrive through handleConfigResult, which either stores the
 * config and runs checkVersionRequirements or posts an error state. Every blocking outcome is
 * posted to startState, whose observer handleStartState builds the overlay and navigates to it.
 * Posting null to startState after an overlay was shown closes it and continues navigation. The
 * push token fetch and the timetable preload are also started here but never feed startState.
 */
package com.velsazo.mijnstucommapp.controller.screens.splash_screen

import android.os.Build
import androidx.lifecycle.MediatorLiveData
import data.resource.ApiError
import app.bindingadapters.NavigationViewModel
import app.repository.ConfigRepository
import app.repository.PushTokenRepository
import app.repository.TimetableRepository
import app.util.CommonIntentsUtils
import app.util.DarkModeUtils
import app.util.DateTimeUtil
import app.util.ForceUpdateHelper
import app.util.PackageInfoUtils
import app.util.PasscodeUtils
import app.util.NumberFormatter
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigHandler
import com.velsazo.mijnstucommapp.config.ConfigProviderAppVersion
import com.velsazo.mijnstucommapp.config.ConfigProviderTimetable
import com.velsazo.mijnstucommapp.models.config.Config
import com.velsazo.mijnstucommapp.models.config.Module
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import overlay.FullscreenOverlayState
import state.OverlayState
import app.resource.Resource
import app.resource.ResourceStatus

class SplashScreenViewModel : NavigationViewModel() {

    /**
     * This is set when the first overlay is built and is never cleared in this class, so it also
     * marks that an overlay is already showing.
     */
    private var fullscreenOverlayState: FullscreenOverlayState? = null
    private val startState =  MediatorLiveData<OverlayState?>()
    private val configRepository by lazy { ConfigRepository() }
    private val timetableRepository by lazy { TimetableRepository() }
    private val appVersionProvider by lazy { ConfigProviderAppVersion() }
    private val timetableProvider by lazy { ConfigProviderTimetable() }
    private val pushTokenRepository by lazy { PushTokenRepository() }

    init {
        loadConfig()
        pushTokenRepository.fetchDeviceToken()
        clearCacheOnUpdate()
        // A MediatorLiveData only observes its sources while it has an active observer. The config
        // source added in loadConfig therefore starts delivering once this observer is registered.
        startState.observeForever(::handleStartState)
        preloadTimetable()
    }

    private fun clearCacheOnUpdate() {
        if (PackageInfoUtils.shouldClearNetworkCacheOnUpdate()) {
            configRepository.clearConfigCache()
        }
    }

    private fun loadConfig() {
        this@SplashScreenViewModel.loading.postValue (true)
        // Results go to handleConfigResult rather than being set on startState directly.
        startState.addSource(configRepository.getModules(), ::handleConfigResult)
    }

    private fun handleConfigResult(call: Resource<Map<String, Module>>) {
        loading.postValue(call.status == ResourceStatus.LOADING)
        if (call.isSuccess()) {
            val data = call.data!!
            val config = Config(data)
            ConfigHandler.getInstance().storeNewConfig(config)
            checkVersionRequirements()
        }
        if (call.isError() && !call.isSuccess()) {
            val error: ApiError? = call.error
            // Error code -200 without any data is treated as a missing connection
            if (error?.code == -200 && call.data == null) {
                this@SplashScreenViewModel.startState.postValue(OverlayState.NO_INTERNET)
            } else {
                this@SplashScreenViewModel.startState.postValue(OverlayState.NO_CONFIG)
            }
        }
    }

    /**
     * When login is not required but a passcode lock is, no navigation happens here.
     */
    private fun navigateToNextScreen() {
        if (SharedPreferencesLocalStorage.getInstance().doesUserRequireLogin()) {
            navigateToScreen(R.id.Login, false)
        }else if (!PasscodeUtils.isLockRequired()) {
            navigateToScreen(R.id.Main, false)
        }
    }

    private fun onStartupComplete() {
        analytics.refresh()
        DarkModeUtils.applyDarkMode()
        navigateToNextScreen()
    }

    /**
     * Posting null reaches handleStartState with an overlay present, which sends a back event and
     * then calls navigateToNextScreen.
     */
    private fun markDeprecatedOverlayShown() {
        SharedPreferencesLocalStorage.getInstance().setHasShownDeprecatedOverlay()
        this.startState.postValue(null)
    }

    /**
     * Checks run in a fixed order and each posting branch returns, so one call posts at most one
     * state. OBSOLETE comes from isGreater. DEPRECATED follows when isInRange holds and the
     * overlay was not shown before. FORCED_UPDATE follows when an update is required and isInRange
     * is false. For example, if isInRange is true and the deprecated overlay was already shown,
     * FORCED_UPDATE cannot fire and startup completes. Missing min or supported values also yield
     * OBSOLETE.
     */
    private fun checkVersionRequirements() {
        if (appVersionProvider.minSDKVersion().isNotEmpty() && appVersionProvider.supportedSDKVersion().isNotEmpty()) {
            val minSDKVersion: Int = NumberFormatter.parseInt(
                appVersionProvider.minSDKVersion()
            )
            var isSDKVersionLowerThanMin = ForceUpdateHelper.isGreater(minSDKVersion, Build.VERSION.SDK_INT)
            if (isSDKVersionLowerThanMin) {
                this@SplashScreenViewModel.startState.postValue(OverlayState.OBSOLETE)
                return
            }
            val supportedSDKVersion: Int = NumberFormatter.parseInt(
                appVersionProvider.supportedSDKVersion()
            )
            var isSDKVersionLowerThanSupportedAndHigherThanMin = ForceUpdateHelper.isInRange(minSDKVersion, supportedSDKVersion, Build.VERSION.SDK_INT)
            if (isSDKVersionLowerThanSupportedAndHigherThanMin && SharedPreferencesLocalStorage.getInstance().hasNotShownDeprecatedOverlay()) {
                this@SplashScreenViewModel.startState.postValue(OverlayState.DEPRECATED)
                return
            }
            val updateDifferentVersionThanSupported = (ForceUpdateHelper.isUpdateRequiredFor(appVersionProvider)
                && !ForceUpdateHelper.isInRange(minSDKVersion, supportedSDKVersion, Build.VERSION.SDK_INT))
            if (updateDifferentVersionThanSupported) {
                this@SplashScreenViewModel.startState.postValue(OverlayState.FORCED_UPDATE)
                return
            }
            // Marks the remote config as loaded on the repository when it reported the config
            // missing, before navigation continues.
            if (configRepository.isRemoteConfigMissing) {
                configRepository.markRemoteConfigLoaded()
            }
            onStartupComplete()
        } else {
            this@SplashScreenViewModel.startState.postValue(OverlayState.OBSOLETE)
            return
        }
    }

    /**
     * Only loads when the repository reports a logged-in user, and uses the current time from
     * DateTimeUtil.
     */
    private fun preloadTimetable() {
        if (configRepository.isLoggedIn) {
            timetableRepository.loadTimetable(DateTimeUtil.now())
        }
    }

    val launchScreenColor: Int
        get() {
            return colorsConfig.launchScreenColor
        }

    /**
     * Only the first non-null state after construction opens an overlay. Later ones return early
     * because fullscreenOverlayState is already set. A null state with no overlay is ignored.
     */
    private fun handleStartState(state: OverlayState?) {
        if(state == null && this@SplashScreenViewModel.fullscreenOverlayState != null) {
            backEvent.call()
            navigateToNextScreen()
            return
        } else if (state == null && this@SplashScreenViewModel.fullscreenOverlayState == null) return
        if (this@SplashScreenViewModel.fullscreenOverlayState != null)return
        this@SplashScreenViewModel.fullscreenOverlayState = FullscreenOverlayState()
        when (state) {
            OverlayState.NO_CONFIG -> {
                this@SplashScreenViewModel.fullscreenOverlayState!!.layoutId = R.layout.no_config_overlay
                // The retry overlay gets the shared loading LiveData so it can reflect the reload
                // that its action starts.
                this@SplashScreenViewModel.fullscreenOverlayState!!.setLoading(loading)
                this@SplashScreenViewModel.fullscreenOverlayState!!.action = Runnable { loadConfig() }
            }
            OverlayState.FORCED_UPDATE -> {
                this@SplashScreenViewModel.fullscreenOverlayState!!.layoutId = R.layout.forced_update_overlay
                this@SplashScreenViewModel.fullscreenOverlayState!!.text = appVersionProvider.updateText()
                this@SplashScreenViewModel.fullscreenOverlayState!!.action = Runnable { CommonIntentsUtils.openHomeWebsite() }
            }
            OverlayState.DEPRECATED -> {
                this@SplashScreenViewModel.fullscreenOverlayState!!.layoutId = R.layout.deprecated_overlay
                this@SplashScreenViewModel.fullscreenOverlayState!!.action = Runnable { markDeprecatedOverlayShown() }
            }
            OverlayState.OBSOLETE -> {
                this@SplashScreenViewModel.fullscreenOverlayState!!.layoutId = R.layout.obsolete_overlay
            }
            OverlayState.NO_INTERNET -> {
                this@SplashScreenViewModel.fullscreenOverlayState!!.layoutId = R.layout.no_internet_overlay
            }
            else -> {
                this@SplashScreenViewModel.fullscreenOverlayState!!.layoutId = R.layout.no_internet_overlay
            }
        }
        // The overlay state object is passed along with the fullscreen_overlay string to the
        // FullscreenOverlay destination.
        navigateToScreen(R.id.FullscreenOverlay, false, "fullscreen_overlay", this@SplashScreenViewModel.fullscreenOverlayState)
    }

    /**
     * Starts another config load and token fetch. A resulting state only opens an overlay if none
     * has been shown yet.
     */
    public override fun onReady() {
        loadConfig()
        pushTokenRepository.fetchDeviceToken()
    }
}
