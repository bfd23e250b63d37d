/*
 * Drives the main screen: it answers the back button, routes menu picks, and runs a chain of
 * startup dialogs once the user's profile has arrived. initialize starts four independent
 * asynchronous loads, and the user-info load ends in showNextStartupDialog. That method offers
 * open beta, time zone, status message and survey dialogs in turn, but only while dialogShowing is
 * false. Each dialog sets the flag when it opens, and most dismiss actions clear it and run the
 * chain again, so at most one startup dialog is open at a time. surveyIndex and surveyCount carry
 * an "n of m" position from one survey dialog to the next.
 */
package com.velsazo.mijnstucommapp.controller.screens.main_activity

import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.badges.Badge
import app.bindingadapters.NavigationViewModel
import app.repository.BuddyRepository
import app.repository.LoginRepository
import app.repository.StatusMessageRepository
import app.repository.WhatsNewRepository
import app.survey.SurveyRepository
import app.util.CommonIntentsUtils
import app.util.DarkModeUtils
import app.util.ResourcesUtils
import app.util.TimeZoneUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderMenuItems
import com.velsazo.mijnstucommapp.config.ConfigProviderWebMail
import com.velsazo.mijnstucommapp.models.authentication.UserInfo
import com.velsazo.mijnstucommapp.models.messaging.StatusMessage
import com.velsazo.mijnstucommapp.models.navigation.NavigationItem
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import com.velsazo.mijnstucommapp.models.survey.Survey
import com.velsazo.mijnstucommapp.models.survey.SurveyState
import com.velsazo.mijnstucommapp.models.whats_new.FeatureHighlight
import livedata.ObservableBooleanValue
import data.resource.ApiResult
import dialog.DialogConfig

class MainViewModel : NavigationViewModel() {

    private val userRepository = LoginRepository()
    private val messageRepository = StatusMessageRepository()
    private val featureHighlightRepository = WhatsNewRepository()
    private val menuConfig = ConfigProviderMenuItems()
    private val surveyScheduler = SurveyRepository()
    private val notificationRepository = BuddyRepository()

    /**
     * Guards the startup chain: true from the moment a dialog is shown until its dismiss action
     * clears it.
     */
    private var dialogShowing = false
    /**
     * Set by the first back press and cleared 2000 ms later, so only a second press inside that
     * window exits.
     */
    private var exitPressedOnce = false

    /**
     * One-based position of the next survey dialog; 1 means a new round, which recounts the open
     * surveys.
     */
    private var surveyIndex = 1
    private var surveyCount = 0

    val exitAppEvent = ObservableBooleanValue<Boolean>()
    val surveyEvent = ObservableBooleanValue<Survey>()

    /**
     * The first press posts the press-again message to tabSelection and arms the flag; a second
     * press within two seconds fires exitAppEvent.
     */
    fun onBackPressed() {
        if (exitPressedOnce) {
            exitAppEvent.value = true
        } else {
            exitPressedOnce = true
            tabSelection.value = R.string.toast_press_again_to_exit_app
            Handler(Looper.getMainLooper()).postDelayed({ exitPressedOnce = false }, 2000)
        }
    }

    /**
     * Starts the loads without waiting for any of them; the startup dialogs begin only from the
     * user-info callback.
     */
    fun initialize() {
        observeUserInfo()
        observeBackendVersion()
        observeFeatureHighlights()
        loadBuddyNotifications()
    }

    fun resetUserCache() {
        userRepository.markAppUsedOnce()
    }

    /**
     * Runs only when a visible menu module is named buddy_profile; an error or an HTTP 204 reply
     * clears the sent flag, any other reply sets it.
     */
    private fun loadBuddyNotifications() {
        val modules = menuConfig.visibleMenuModulesFromConfig
        val shouldSyncBuddy = modules.any { it.name() == "buddy_profile" }
        if (!shouldSyncBuddy) return

        notificationRepository.getBuddyProfile { response ->
            val isError = response.error != null || response.response.code == 204
            if (isError) {
                notificationRepository.clearBuddyProfileSentFlag()
            } else {
                notificationRepository.markBuddyProfileSent()
            }
        }
    }

    val bottomNavigationItems: List<NavigationItem>
        get() = menuConfig.bottomNavigationItems

    val moreMenuItems: List<NavigationItem>
        get() = menuConfig.moreMenuItems

    /**
     * A non-zero item id is a navigation target; an id of 0 opens web mail only when the item
     * title equals the web mail string, and otherwise does nothing.
     */
    fun onMenuItemSelected(item: MenuItem, close: Boolean) {
        val targetId = item.itemId
        val webMailConfig = ConfigProviderWebMail()
        if (targetId != 0) {
            navigateToScreen(targetId, close)
        } else if (item.title == ResourcesUtils.getStringOrEmpty(R.string.menu_web_mail)) {
            CommonIntentsUtils.openWebsiteInCustomTab(webMailConfig.webMailUrl())
        }
    }

    @JvmField
    val featureHighlights = MutableLiveData<ArrayList<FeatureHighlight>>()

    /**
     * If the build is open beta and the dialog was never shown, it is shown once and recorded; if
     * the build is not open beta, the stored flag is reset so a later open beta build shows it
     * again.
     */
    private fun showOpenBetaDialogIfNeeded() {
        val isOpenBeta = "release" == "openbeta"
        val persistence = SharedPreferencesLocalStorage.getInstance()
        if (isOpenBeta && !persistence.isOpenBetaDialogShown()) {
            showOpenBetaDialog()
            persistence.setOpenBetaDialogIsShown()
        } else if (!isOpenBeta) {
            persistence.resetOpenBetaDialogIsShown()
        }
    }

    private fun observeStatusMessages() {
        messageRepository.fetchStatusMessage(2) { message ->
            showStatusMessageDialog(message)
        }
    }

    /**
     * Returns early only when the due check is exactly false; otherwise each open survey handed
     * back is passed on to handleSurvey.
     */
    private fun fetchSurvey() {
        if (surveyScheduler.isSurveyDue() == false) return
        SurveyRepository.withOpenSurvey { survey -> handleSurvey(survey) }
    }

    /**
     * A required survey gets a single accept button, while an optional one can also be skipped or
     * rejected; both show the same kind of position subtitle.
     */
    fun handleSurvey(survey: Survey) {
        if (survey.isRequired()) {
            showRequiredSurveyDialog(survey, buildSurveySubtitle())
        } else {
            showOptionalSurveyDialog(survey, buildSurveySubtitle())
        }
    }

    /**
     * The dialog appears only when the user's zone differs from the school zone and there is no
     * mismatch flag; when it appears, the survey is also marked shown.
     */
    private fun showTimezoneDialogIfNeeded() {
        if (TimeZoneUtils.isUserTimeZoneDifferent() && !TimeZoneUtils.isTimeZoneMismatch()) {
            showTimezoneDialog(
                TimeZoneUtils.getSchoolTimeZoneId(),
                TimeZoneUtils.getAndSetDefaultTimeZoneId()
            )
            surveyScheduler.markSurveyShown()
        }
    }

    /**
     * Shared by the dismiss actions: it clears the guard and re-runs the chain, which moves on to
     * the next dialog that still applies.
     */
    private fun onDialogDismissed() {
        dialogShowing = false
        showNextStartupDialog()
    }

    /**
     * Accepting opens the survey screen and does not continue the startup chain.
     */
    private fun onSurveyAccepted(survey: Survey) {
        navigateToScreen(R.id.Survey, false, "survey_id", survey.id)
        // Release the dialog flag only after the medium animation duration
        Handler(Looper.getMainLooper()).postDelayed(
            { dialogShowing = false },
            ResourcesUtils.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        )
    }

    private fun onSurveyRejected(survey: Survey) {
        SurveyRepository.updateSurveyState(survey, SurveyState.REJECTED)
        onDialogDismissed()
    }

    /**
     * Publishes the survey on surveyEvent before storing the SKIPPED state, then moves on to the
     * next dialog.
     */
    private fun onSurveySkipped(survey: Survey) {
        surveyEvent.value = survey
        SurveyRepository.updateSurveyState(survey, SurveyState.SKIPPED)
        onDialogDismissed()
    }

    private fun observeFeatureHighlights() {
        featureHighlightRepository.loadWhatsNew { list -> showFeatureHighlights(list) }
    }

    /**
     * Returning users are sent to the WhatsNew screen with a copy of the list; other users have
     * every listed id stored as seen, so these highlights are never shown to them later.
     */
    private fun showFeatureHighlights(list: List<FeatureHighlight>) {
        if (list.isEmpty()) return
        if (featureHighlightRepository.isReturningUser) {
            navigateToScreen(
                R.id.WhatsNew, false, FEATURE_HIGHLIGHTS, ArrayList(list)
            )
        } else {
            // Mark all current feature highlights as seen without showing them
            val latestIds = list.map { it.id.toString() }.toSet()
            featureHighlightRepository.markWhatsNewSeen(latestIds)
        }
    }

    /**
     * Cannot be cancelled, so only the OK button clears the guard and the chain goes on.
     */
    private fun showOpenBetaDialog() {
        dialogShowing = true
        navigateToScreen(
            R.id.ModalDialog, false, MODAL_DIALOG, DialogConfig().apply {
                setTitle(
                    String.format(
                        ResourcesUtils.getStringOrEmpty(R.string.dialog_open_beta_title),
                        ResourcesUtils.getStringOrEmpty(R.string.app_name)
                    )
                )
                setMessage(
                    ResourcesUtils.getFormattedString(
                        R.string.dialog_open_beta_description,
                        ResourcesUtils.getStringOrEmpty(R.string.app_name),
                        ResourcesUtils.getStringOrEmpty(R.string.app_name)
                    )
                )
                setPositiveButton(R.string.dialog_ok)
                setPositiveAction { onDialogDismissed() }
                setCancelable(false)
            })
    }

    /**
     * The only button is the negative one, and it accepts the survey, so a required survey cannot
     * be skipped or rejected here.
     */
    private fun showRequiredSurveyDialog(survey: Survey, subtitle: String) {
        dialogShowing = true
        navigateToScreen(R.id.ModalDialog, false, MODAL_DIALOG, DialogConfig().apply {
            setTitle("${ResourcesUtils.getStringOrEmpty(R.string.dialog_feedback_required)} ${survey.popupTitle}")
            setSubtitle(subtitle)
            setMessage(survey.popupDescription)
            setBackgroundColor(if (DarkModeUtils.isDarkModeActive()) darkModeConfig.getDialogBackgroundColor() else colorsConfig.dialogHelperBackgroundColor)
            setIconRes(R.drawable.ic_notification_bell)
            setCancelable(false)
            setNegativeButton(R.string.dialog_feedback_ok)
            setNegativeAction { onSurveyAccepted(survey) }
        })
    }

    /**
     * Uses the StatusMessage destination; OK simply dismisses, while "don't show again" first
     * updates the message cooldown through confirmStatusMessage.
     */
    private fun showStatusMessageDialog(message: StatusMessage) {
        dialogShowing = true
        navigateToScreen(R.id.StatusMessage, false, MODAL_DIALOG, DialogConfig().apply {
            setTitle(message.title)
            setMessage(message.description)
            setCancelable(false)
            setPositiveButton(R.string.dialog_ok)
            setNegativeButton(R.string.status_message_dont_show_again_button)
            setPositiveAction { onDialogDismissed() }
            setNegativeAction { confirmStatusMessage(message) }
        })
    }

    private fun showOptionalSurveyDialog(survey: Survey, subtitle: String) {
        dialogShowing = true
        navigateToScreen(R.id.ModalDialog, false, MODAL_DIALOG, DialogConfig().apply {
            setTitle(survey.popupTitle)
            setSubtitle(subtitle)
            setMessage(survey.popupDescription)
            setBackgroundColor(if (DarkModeUtils.isDarkModeActive()) darkModeConfig.getDialogBackgroundColor() else colorsConfig.dialogHelperBackgroundColor)
            setIconRes(R.drawable.ic_notification_bell)
            setCancelable(false)
            setPositiveButton(R.string.dialog_feedback_yes)
            setPositiveAction { onSurveyAccepted(survey) }
            setNeutralButton(R.string.dialog_feedback_later)
            setNeutralAction { onSurveySkipped(survey) }
            setNegativeButton(R.string.dialog_feedback_no)
            setNegativeAction { onSurveyRejected(survey) }
        })
    }

    /**
     * The message is formatted with the device default zone first and the school zone second.
     */
    private fun showTimezoneDialog(schoolTimeZone: String, defaultTimeZone: String) {
        dialogShowing = true
        navigateToScreen(
            R.id.ModalDialog, false, MODAL_DIALOG, DialogConfig().apply {
                setTitle(R.string.dialog_timezone_title)
                setMessage(
                    ResourcesUtils.getFormattedString(
                        R.string.dialog_timezone_message, defaultTimeZone, schoolTimeZone
                    )
                )
                setPositiveButton(R.string.dialog_ok)
                setPositiveAction { onDialogDismissed() }
                setCancelable(false)
            })
    }

    /**
     * Each step is checked again because a step that runs synchronously may set dialogShowing and
     * stop the rest; the flag is read when the call is made, not when a fetched result arrives.
     */
    private fun showNextStartupDialog() {
        if (!dialogShowing) showOpenBetaDialogIfNeeded()
        if (!dialogShowing) showTimezoneDialogIfNeeded()
        if (!dialogShowing) observeStatusMessages()
        if (!dialogShowing) fetchSurvey()
    }

    /**
     * Sets offlineRetry to true for a non-empty list and to false for an empty one each time
     * featureHighlights changes.
     */
    private val featureHighlightObserver = Observer<ArrayList<FeatureHighlight>> { list ->
        offlineRetry.value = !list.isEmpty()
    }

    /**
     * This must stay below the featureHighlightObserver declaration, because properties and init
     * blocks run in source order and the observer would otherwise still be null here;
     * observeForever does not depend on any lifecycle owner.
     */
    init {
        featureHighlights.observeForever(featureHighlightObserver)
    }

    /**
     * Stores the backend version only when there is no error and the data is present; a failure is
     * ignored.
     */
    private fun observeBackendVersion() {
        userRepository.fetchBackendVersion(callback = { response ->
            if (response.error != null || response.data == null) return@fetchBackendVersion
            userRepository.saveBackendVersion(response.data)
        })
    }

    /**
     * Only a 401 error sends the user back to the splash screen; any other failure is ignored and
     * no startup dialog is shown.
     */
    private fun observeUserInfo() {
        userRepository.fetchUserInfo(callback = { response ->
            if (response.error != null || response.data == null) {
                if (response.error?.code == HTTP_UNAUTHORIZED) {
                    scheduleSplashNavigation()
                }
            } else {
                onUserInfoLoaded(response)
            }
        })
    }

    /**
     * The caller only gets here when data is non-null, so the !! holds; the device is registered
     * with the login session endpoint setting before the dialog chain starts.
     */
    private fun onUserInfoLoaded(response: ApiResult<UserInfo>) {
        val userInfo = response.data!!
        userRepository.saveUserInfo(userInfo)
        userRepository.registerDevice(loginConfig.getLoginUseSessionEndpoint())
        // The notification center badge is set from the unread count; a count of 0 is not applied.
        screenHelper.updateBadge(
            Badge(
                moduleKey = BADGE_NOTIFICATION_CENTER,
                badgeCount = userInfo.notificationsUnread
            ), shouldUpdate = false
        )
        showNextStartupDialog()
    }

    /**
     * Example with three open surveys: index 1 recounts to 3 and returns the text for 1 of 3, then
     * 2 of 3, then 3 of 3, after which the index wraps back to 1. With one or no open surveys the
     * result is empty and the index stays at 1.
     */
    private fun buildSurveySubtitle(): String {
        if (surveyIndex == 1) {
            surveyCount = SurveyRepository.getOpenSurveys().size
        }
        return if (surveyCount > 1) {
            String.format(
                ResourcesUtils.getStringOrEmpty(R.string.dialog_feedback_subtitle),
                surveyIndex,
                surveyCount
            ).also { surveyIndex = if (surveyIndex < surveyCount) surveyIndex + 1 else 1 }
        } else ""
    }

    /**
     * Updates the cooldown and then continues the chain in the same way as OK.
     */
    private fun confirmStatusMessage(message: StatusMessage) {
        messageRepository.updateCooldown(message, 2)
        onDialogDismissed()
    }

    companion object {
        /**
         * Navigation argument key under which the dialog configuration is passed.
         */
        private const val MODAL_DIALOG = "modal_dialog"
        private const val FEATURE_HIGHLIGHTS = "FEATURE_HIGHLIGHTS"
        private const val BADGE_NOTIFICATION_CENTER = "notification_center"
        /**
         * Status code that sends the user back to the splash screen when fetching user info fails.
         */
        private const val HTTP_UNAUTHORIZED = 401
    }
}
