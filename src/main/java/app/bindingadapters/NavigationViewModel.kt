/*
 * Serves as a base screen view model that turns navigation requests, notifications and resume or
 * refresh moments into events on ObservableBooleanValue fields, and picks colours by whether dark
 * mode is active. Construction registers two forever-observers, one on connectivity and one on
 * loading, and onCleared removes them; regaining connectivity after being offline calls the
 * onReady hook. The loading, empty, online and offlineRetry live data are combined into derived
 * loading, empty and offline states for views. Screen requests travel as Bundles keyed by
 * navigation_screen and navigatedViaBottomBar.
 */
package app.bindingadapters

import android.graphics.Color
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigHandler
import com.velsazo.mijnstucommapp.config.ConfigProviderColors
import com.velsazo.mijnstucommapp.config.ConfigProviderDarkMode
import com.velsazo.mijnstucommapp.config.ConfigProviderLogin
import com.velsazo.mijnstucommapp.config.ConfigProviderMenuItems
import com.velsazo.mijnstucommapp.config.ConfigProviderSettings
import com.velsazo.mijnstucommapp.controller.screens.login.LoginType
import com.velsazo.mijnstucommapp.services.MessagingService
import app.badges.BadgeManager
import app.connection.ConnectionMonitor
import livedata.ObservableBooleanValue
import livedata.LiveDataUtils
import notifications.NotificationType
import app.util.AnalyticsTracker
import app.util.AppLogger
import app.util.DarkModeUtils
import app.util.ResourcesUtils
import app.util.ViewUtils
import java.io.Serializable

/**
 * The defaults take shared singletons, and the non-null assertions throw if either getInstance
 * returns null.
 */
open class NavigationViewModel(logging: AppLogger = AppLogger.instance, analytics: AnalyticsTracker = AnalyticsTracker, internetAvailabilityHelper: ConnectionMonitor = ConnectionMonitor.getInstance()!!,  configHandlerMock: ConfigHandler = ConfigHandler.getInstance()!!) : ViewModel() {
    private val internetHelper: ConnectionMonitor
    /**
     * Set from javaClass.simpleName, so it names the runtime subclass.
     */
    @JvmField
    protected val screenClassName: String
    @JvmField
    var logger: AppLogger
    @JvmField
    var analytics: AnalyticsTracker

    /**
     * Carries the destination id and notification bundle produced by handleNotification.
     */
    @JvmField
    val navigationEvent = ObservableBooleanValue<Pair<Int, Bundle>>()
    @JvmField
    val loading = MutableLiveData(false)
    /**
     * Cleared to false whenever loading becomes false; nothing here sets it to true.
     */
    @JvmField
    val empty = MutableLiveData<Boolean>()
    @JvmField
    val fragmentOpenedViaBottomBar = MutableLiveData<Boolean>()
    /**
     * Starts true, so the first connectivity value delivered can't trigger onReady.
     */
    @JvmField
    val online = MutableLiveData(true)
    @JvmField
    val offlineRetry = MutableLiveData<Boolean>()

    @JvmField
    val tabSelection = ObservableBooleanValue<Int>()
    @JvmField
    val bundleEvent = ObservableBooleanValue<Bundle>()
    @JvmField
    val runnableEvent = ObservableBooleanValue<Runnable>()

    @JvmField
    val backEvent = ObservableBooleanValue<Any>()
    @JvmField
    val splashEvent = ObservableBooleanValue<Any>()
    @JvmField
    val pendingActionEvent = ObservableBooleanValue<Any>()
    @JvmField
    val dialogEvent = ObservableBooleanValue<Any>()
    @JvmField
    val resumeEvent = ObservableBooleanValue<Any>()
    @JvmField
    val clearEvent = ObservableBooleanValue<Any>()

    /**
     * Used by navigateUpToRootAndOpenScreen, whose bundle holds only the data and none of the
     * navigation keys.
     */
    @JvmField
    val screenEvent = ObservableBooleanValue<Pair<Int, Bundle>>()

    @JvmField
    protected val loginConfig: ConfigProviderLogin
    @JvmField
    protected val colorsConfig: ConfigProviderColors
    @JvmField
    protected val darkModeConfig: ConfigProviderDarkMode
    /**
     * Kept as fields so onCleared can remove the same observer instances.
     */
    private val internetListener: Observer<Boolean>
    val screenHelper: BadgeManager
    private val loadingObserver: Observer<Boolean>

    init {
        this.logger = logging
        this.analytics = analytics
        screenHelper = BadgeManager.instance
        loginConfig = ConfigProviderLogin(logger,configHandlerMock)
        colorsConfig = ConfigProviderColors(ConfigProviderSettings(configHandlerMock))
        darkModeConfig = ConfigProviderDarkMode(configHandlerMock)
        screenClassName = javaClass.simpleName
        internetHelper = internetAvailabilityHelper
        internetListener = Observer<Boolean> { available -> onInternetChanged(available) }
        // observeForever ignores lifecycles, so this stays registered until onCleared; LiveData
        // also requires this call, and so construction, to happen on the main thread.
        internetHelper.connected.observeForever(internetListener)
        loadingObserver = Observer<Boolean> { isLoading -> onLoadingChanged(isLoading) }
        // loading already holds false, so registering calls onLoadingChanged immediately and empty
        // becomes false during construction.
        loading.observeForever(loadingObserver)
    }

    /**
     * Going from offline to online calls onReady first; it runs before online is updated, so
     * isOffline still returns true inside it.
     */
    private fun onInternetChanged(available: Boolean) {
        // Coming back online after being offline
        if (online.value != null && false == online.value && true == available) {
            onReady()
        }
        online.setValue(available)
    }

    /**
     * Publishes on bundleEvent; the data goes under className as its key, next to
     * navigation_screen and navigatedViaBottomBar.
     */
    fun navigateToScreen(screenId: Int, navBar: Boolean = false, className: String? = null, data: Serializable? = null) {
        val bundle = createNavigationBundle(screenId, navBar, className, data)
        bundleEvent.setValue(bundle)
    }

    fun navigateUpToRootAndOpenScreen(screenId: Int, className: String? = null, data: Serializable? = null) {
        val bundle = Bundle()
        bundle.putSerializable(className, data)
        screenEvent.setValue(Pair(screenId, bundle))
    }

    private fun createNavigationBundle(@IdRes screenId: Int, navBar: Boolean, className: String?, data: Serializable?): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("navigatedViaBottomBar", navBar)
        bundle.putSerializable(className, data)
        bundle.putInt("navigation_screen", screenId)
        return bundle
    }

    /**
     * The screen request is published before splashEvent fires.
     */
    private fun navigateToSplash() {
        navigateToScreen(R.id.Splashscreen)
        splashEvent.call()
    }

    /**
     * Hook for subclasses, called when connectivity returns after being offline.
     */
    open fun onReady() {}

    /**
     * Only a false value touches empty; true leaves it as it was.
     */
    private fun onLoadingChanged(loading: Boolean) {
        if (!loading) {
            empty.setValue(false)
        }
    }

    val badgeColor: Int
        get() = colorsConfig.badgeColor

    val badgeManager: BadgeManager
        get() = screenHelper

    @ColorInt
    fun getBottomNavIconColor(): Int = if (isDarkMode()) darkModeConfig.getBottomNavigationItemIconColor() else colorsConfig.iconColor

    open val headerTextColor: Int
        @ColorInt
        get() = if (isDarkMode()) darkModeConfig.getCustomHeaderTextColor() else colorsConfig.toolbarTextColor

    @ColorInt
    fun getHeaderBackgroundColor(): Int = if (isDarkMode()) Color.BLACK else colorsConfig.customHeaderBackgroundColor

    fun getDimensionWithStatusBar(@DimenRes dimen: Int): Int =
        ResourcesUtils.getDimensionPixels(dimen) + ViewUtils.getStatusBarHeight()

    fun getDimensionWithNavigationBar(@DimenRes dimen: Int): Int =
        ResourcesUtils.getDimensionPixels(dimen) + ViewUtils.navigationBarHeight

    val iconColor: Int
        get() = if (isDarkMode()) darkModeConfig.getIconColor() else colorsConfig.iconColor

    val pageIndexIndicatorColor: Int
        get() = if (isDarkMode()) darkModeConfig.getPageIndexIndicatorColor() else colorsConfig.pageIndexIndicatorColor

    val swipeRefreshColor: Int
        get() = if (isDarkMode()) darkModeConfig.getSwipeToRefreshColor() else colorsConfig.swipeToRefreshIndicatorColor

    val tabIndexIndicatorColor: Int
        get() = if (isDarkMode()) darkModeConfig.getTabIndexIndicatorColor() else colorsConfig.tabIndexIndicatorColor

    val isDemoLogin: Boolean
        get() = loginConfig.getLoginType() == LoginType.DEMO

    /**
     * A null online value counts as offline.
     */
    fun isOffline(): Boolean = !(online.value != null && online.value as Boolean)

    /**
     * Clear fires only when fragmentOpenedViaBottomBar is explicitly false; null skips it. Resume always fires
     * afterwards.
     */
    open fun onScreenResumed() {
        if (false == fragmentOpenedViaBottomBar.value) {
            clearEvent.call()
        }
        resumeEvent.call()
    }

    /**
     * A missing notification_type maps to type 0, and a non-numeric one makes toInt throw. For
     * destinations in the More menu, the given bundle is changed to hold the real destination and
     * the bottom bar flag, and navigation goes to More instead.
     */
    fun handleNotification(bundle: Bundle) {
        var notificationType = bundle.getString("notification_type")
        val type = NotificationType.fromValue(if (notificationType == null) 0 else notificationType.toInt())
        var destination: Int = MessagingService.resolveDestination(ConfigProviderMenuItems(), type)
        if (ConfigProviderMenuItems().isNavDestinationInMoreMenu(destination)) {
            bundle.putInt("navigation_screen", destination)
            bundle.putBoolean("navigatedViaBottomBar", true)
            destination = R.id.More
        }
        navigationEvent.setValue(Pair(destination, bundle))
    }

    open fun dismissLoading() {
        loading.setValue(false)
    }

    /**
     * With loadOnOpen false the result is always false; with it true, the result is true whenever
     * loading is false or empty is true, so loading true with empty false gives false.
     */
    open fun getLoadingState(loadOnOpen: Boolean): LiveData<Boolean> {
        return LiveDataUtils.combine(loading, empty) { isLoading, isEmpty -> evaluateLoading(loadOnOpen, isLoading, isEmpty) }
    }

    /**
     * data is captured once and is not observed. The result is true only while loading is true,
     * empty is false and data is null or an empty Map; an empty List gives false.
     */
    open fun getEmptyState(data: Any?): LiveData<Boolean> {
        return LiveDataUtils.combine(loading, empty) { isLoading, isEmpty -> evaluateEmpty(data, isLoading, isEmpty) }
    }

    fun openScreen(screenId: Int) {
        navigateToScreen(screenId)
    }

    fun openScreenViaBottomBar(screenId: Int, navBar: Boolean) {
        navigateToScreen(screenId, navBar)
    }

    open fun onRefresh() {
        backEvent.call()
    }

    fun <B, V> logScreen(screenName: String) {
        logger.logScreen(screenName)
    }

    /**
     * Always returns true after firing pendingActionEvent.
     */
    fun clearPendingAction(): Boolean {
        pendingActionEvent.call()
        return true
    }

    /**
     * True only while online is false and offlineRetry is true; a null in either gives false.
     */
    open fun getOfflineState(): LiveData<Boolean> {
        return LiveDataUtils.combine(online, offlineRetry) { isOnline, retry -> evaluateOffline(isOnline, retry) }
    }

    enum class ConnectionState { NO_INTERNET, NO_DATA, DONT_SHOW }

    /**
     * Hands the splash navigation to the observer as a Runnable; the observer logs out first and
     * runs it once the logout is done.
     */
    protected fun scheduleSplashNavigation() {
        val runnable = Runnable { this.navigateToSplash() }
        runnableEvent.setValue(runnable)
    }

    fun isDarkMode(): Boolean = DarkModeUtils.isDarkModeActive()

    fun trackActivityScreen(localClassName: String, screenName: String) {
        analytics.logScreenView(localClassName, screenName)
    }

    /**
     * Removes both forever-observers registered in init; without this the connection monitor keeps
     * a reference to this view model.
     */
    override fun onCleared() {
        super.onCleared()
        internetHelper.connected.removeObserver(internetListener)
        loading.removeObserver(loadingObserver)
    }

    companion object {
        /**
         * Compares against true and false explicitly, so a null input never satisfies a term.
         */
        private fun evaluateLoading(loadOnOpen: Boolean, loading: Boolean?, empty: Boolean?): Boolean =
            (false == loading && loadOnOpen) || (true == empty && loadOnOpen)

        private fun evaluateEmpty(data: Any?, loading: Boolean?, empty: Boolean?): Boolean =
            true == loading && false == empty && (data == null || data is Map<*, *> && data.isEmpty())

        private fun evaluateOffline(online: Boolean?, offlineRetry: Boolean?): Boolean =
            (false == online && true == offlineRetry)
    }
}
