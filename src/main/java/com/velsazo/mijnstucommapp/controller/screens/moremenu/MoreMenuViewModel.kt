/*
 * Backs the more-menu screen. It holds the menu items from config, exposes visibility flags read
 * from several config providers, and turns clicks into navigation, intents or dialogs through
 * NavigationViewModel's navigateToScreen. Badge updates write badgeCount on matching items, and
 * hasBadge and getBadgeText read it back. triggerRefresh emits refreshTrigger, and the observing
 * fragment answers with a permission check before exportData runs.
 */
package com.velsazo.mijnstucommapp.controller.screens.moremenu

import androidx.lifecycle.MutableLiveData
import app.badges.Badge
import app.bindingadapters.NavigationViewModel
import dialog.DialogConfig
import livedata.ObservableBooleanValue
import app.util.AppEnvironment
import app.util.CommonIntentsUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderMenuItems
import com.velsazo.mijnstucommapp.config.ConfigProviderMoreMenu
import com.velsazo.mijnstucommapp.config.ConfigProviderSettings
import com.velsazo.mijnstucommapp.config.ConfigProviderSettingsMenu
import com.velsazo.mijnstucommapp.config.ConfigProviderWebMail
import com.velsazo.mijnstucommapp.models.navigation.NavigationItem
import com.velsazo.mijnstucommapp.models.navigation.isDynamicContent

class MoreMenuViewModel : NavigationViewModel() {

    /**
     * Stays false until the fragment has handled a navigation request from its arguments. After
     * that, later requests are skipped.
     */
    private var navigatedViaBottomBar = false

    private val menuItemsConfig = ConfigProviderMenuItems()
    private val settingsMenuConfig = ConfigProviderSettingsMenu()
    private val moreMenuConfig = ConfigProviderMoreMenu()
    val refreshTrigger = ObservableBooleanValue<Any>()
    @JvmField
    val sessionId: String = AppEnvironment.getAppVersionString()
    /**
     * Declared after menuItemsConfig because property initializers run in textual order and this
     * one reads that config.
     */
    @JvmField
    val menuItems = MutableLiveData<List<NavigationItem>?>(
        menuItemsConfig.moreMenuItems
    )

    init {
        menuItems.setValue(
            menuItemsConfig.moreMenuItems
        )
    }
    
    val isAboutSectionEnabled: Boolean
        get() = moreMenuConfig.isAboutSectionEnabled()

    fun triggerRefresh() {
        refreshTrigger.call()
    }

    fun showPermissionsRequiredMessage() {
        // Posts the message's string resource id through tabSelection.
        tabSelection.setValue(R.string.dialog_permissions_required_message)
    }

    val isSettingsEnabled: Boolean
        get() = settingsMenuConfig.isEnabled()

    fun openSettings() {
        // When settings are disabled the call does nothing.
        if (isSettingsEnabled) {
            navigateToScreen(
                R.id.action_More_to_Settings,
                false
            )
        }
    }

    val isFeedbackVisible: Boolean
        get() = moreMenuConfig.shouldShowFeedback()

    fun sendSupportEmail() {
        val email = ConfigProviderSettings().emailSupport()
        CommonIntentsUtils.sendEmail(email)
    }

    val isShareAppVisible: Boolean
        get() = moreMenuConfig.shouldShowShareApp()

    fun exportData() {
        CommonIntentsUtils.shareApp()
    }

    val isRateAppVisible: Boolean
        get() = moreMenuConfig.shouldShowRateApp()

    fun rateApp() {
        super.analytics.logEvent("rate_app")
        CommonIntentsUtils.openHomeWebsite()
    }

    fun openWebsite() {
        moreMenuConfig.openWebsite()
    }

    val isBetaTesterVisible: Boolean
        get() = moreMenuConfig.shouldShowBetaTester()

    fun openBetaTester() {
        navigateToScreen(
            R.id.BetaTester
        )
    }

    fun showLogoutDialog() {
        val dialog = DialogConfig()
        // Online, the dialog asks for confirmation and its positive action schedules splash
        // navigation. Offline, it only says that internet is required, with an OK button and no
        // action. Both variants are passed to the modal dialog screen under the modal_dialog key.
        if (!isOffline()) {
            dialog.setTitle(R.string.dialog_logout_title)
            dialog.setMessage(R.string.dialog_logout_message)
            dialog.setPositiveButton(R.string.dialog_logout_ok)
            dialog.setPositiveAction { scheduleSplashNavigation() }
            dialog.setNegativeButton(R.string.dialog_cancel)
        } else {
            dialog.setTitle(R.string.error_no_internet)
            dialog.setMessage(R.string.error_internet_required)
            dialog.setPositiveButton(R.string.dialog_ok)
        }

        navigateToScreen(
            R.id.action_More_to_ModalDialog,
            false,
            "modal_dialog",
            dialog
        )
    }

    fun onMenuItemClicked(navigationItem: NavigationItem) {
        if (navigationItem.navId > 0) {
            // The remap writes into the item itself, so this item keeps TalentStart as its navId
            // for later clicks.
            if (isDemoLogin && navigationItem.navId == R.id.Talent) {
                navigationItem.navId = R.id.TalentStart
            }

            // Dynamic content items also pass their rootPageId under root_page_id.
            if (navigationItem.isDynamicContent) {
                navigateToScreen(
                    navigationItem.navId,
                    false,
                    "root_page_id",
                    navigationItem.rootPageId
                )
            } else {
                navigateToScreen(
                    navigationItem.navId, false
                )
            }
        } else if (isDividerItem(navigationItem)) {
            // An item with navId -1 opens the configured webmail URL in a custom tab.
            CommonIntentsUtils.openWebsiteInCustomTab(ConfigProviderWebMail().webMailUrl())
        } else {
            // Any other navId, such as 0 or -5, is not handled and is only logged with the item's
            // text.
            val str = screenClassName + "_" + "onMenuItemClicked(): " + "navigationitem: " + navigationItem
            logger.logError(str, IllegalStateException())
        }
    }

    /**
     * For each badge, every menu item with the same moduleKey gets that count, and a null count is
     * stored as 0. For example, a badge with count 3 sets 3 on both items that share its key.
     * Items change in place and menuItems gets no new value. A null list skips every badge.
     */
    fun applyBadges(badges: List<Badge>) {
        for (item in badges) {
            val menuItems: List<NavigationItem> =
                (menuItems.getValue() ?: continue)
                    .filter { it.moduleKey == item.moduleKey }
            for (menuItem in menuItems) {
                menuItem.badgeCount = item.badgeCount ?: 0
            }
        }
    }

    fun setNavigatedViaBottomBar(value: Boolean) {
        navigatedViaBottomBar = value
    }

    val isNavigatedViaBottomBar: Boolean
        get() = navigatedViaBottomBar

    fun isMenuEmpty(): Boolean {
        // A null list is not reported as empty, because null == true is false.
        return menuItems.getValue()?.isEmpty() == true
    }

    public override fun onScreenResumed() {
        resumeEvent.call()
    }

    private fun isDividerItem(item: NavigationItem): Boolean {
        return item.navId == -1
    }

    fun hasBadge(navigationItem: NavigationItem): Boolean {
        // Both checks are needed: a count of 4 still shows no badge when the screen helper does
        // not support badges.
        return screenHelper.supportsBadges() && navigationItem.badgeCount > 0
    }

    fun getBadgeText(navigationItem: NavigationItem): String {
        return navigationItem.badgeCount.toString()
    }
}
