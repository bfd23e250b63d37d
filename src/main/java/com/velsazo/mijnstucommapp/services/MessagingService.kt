/*
 * Receives Firebase Cloud Messaging pushes and token updates. onMessageReceived logs data-only
 * messages and stops there. For other messages it turns either the notification payload or the
 * data map into a Bundle, then refreshes the repository tied to the notification type. Next it
 * picks a navigation destination, routing through More when needed, creates that type's channel
 * and posts a notification whose tap deep-links into MainActivity. The repositories are built by
 * the provider objects only on first use. onNewToken stores the token and, when an access token is
 * stored, registers the device and saves the returned device id.
 */
package com.velsazo.mijnstucommapp.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder

import app.repository.DralaRioRepository
import app.repository.EventRepository
import app.repository.NewsRepository
import app.repository.NotificationRepository
import app.repository.PushTokenRepository
import app.repository.ResultRepository
import app.repository.StaffRepository
import app.repository.SurveyRepository
import app.repository.TimetableRepository

import data.resource.ApiResult
import app.network.ResponseCallback

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderMenuItems
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity
import com.velsazo.mijnstucommapp.models.device.Device
import com.velsazo.mijnstucommapp.models.requestmodels.DeviceRequestModel
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage

import app.util.AnalyticsTracker
import app.util.DateTimeUtil

import notifications.NotificationType

import services.AppServices

class MessagingService : FirebaseMessagingService() {

    /**
     * Each lazy property is built at most once per service instance, and only when the matching
     * notification type first arrives.
     */
    private val pushTokenStore: PushTokenRepository by lazy(PushTokenStoreProvider)
    private val menuItems: ConfigProviderMenuItems by lazy(MenuItemsProvider)
    private val timetableNotifier: TimetableRepository by lazy(TimetableProvider)
    private val newsNotifier: NewsRepository by lazy(NewsProvider)
    private val announcementNotifier: NotificationRepository by lazy(AnnouncementProvider)
    private val studyResultNotifier: ResultRepository by lazy(StudyResultProvider)
    private val lecturerAbsenceNotifier: StaffRepository by lazy(LecturerAbsenceProvider)
    private val eventCalendarNotifier: EventRepository by lazy(EventCalendarProvider)
    private val surveyNotifier: SurveyRepository by lazy(SurveyProvider)
    private val dralaRioNotifier: DralaRioRepository by lazy(DralaRioProvider)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Builds the services when this process has none yet.
        if (AppServices.getInstance() == null) {
            AppServices.initialize(this)
        }

        // This empty bundle is only used when logging a data-only message; every other path
        // replaces it below.
        var bundle = Bundle()

        // Extract notification payload
        val notification = remoteMessage.notification
        // Extract notification data
        val payload = remoteMessage.data

        // A message with no notification part and no "title" or "message" data key shows nothing.
        // It is only logged as silent.
        if (isDataOnlyMessage(payload, notification)) {
            logNotificationReceived(bundle, payload.toString(), true)
            return
        }

        // Without a notification payload, title and message come from the message data
        bundle = if (isNotificationMissing(notification)) {
            buildBundleFromData(payload)
        } else {
            // With a notification part, the title and body come from it, while the type and
            // content item id still come from the data map.
            buildBundleFromPayload(notification, payload)
        }

        // getInt yields 0 for a missing key, so an absent type reads as 0; an absent content item
        // id stays null.
        val contentItemId = if (bundle.containsKey("content_item_id")) bundle.getInt("content_item_id") else null
        val notificationTypeValue = bundle.getInt("notification_type")
        val notificationType = NotificationType.fromValue(notificationTypeValue)

        // The refresh runs before the notification is posted, and only for the types listed in
        // dispatchRefresh.
        dispatchRefresh(notificationType)

        // Example: TALENT_FEATURE with content item id 12 resolves to NotificationCenter. Any
        // other case gets the type's menuId when its menu item is visible, otherwise Dashboard.
        var menuId = resolveNavigationDestination(menuItems, notificationType, contentItemId)

        // For a More-menu destination, the real target goes into "navigation_screen" and the deep
        // link itself points at More.
        if (menuItems.isNavDestinationInMoreMenu(menuId)) {
            bundle.putInt("navigation_screen", menuId)
            bundle.putBoolean("navigatedViaBottomBar", true)
            menuId = R.id.More
        }

        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // On API 26 and up, the channel must exist before notify. buildNotification uses the same
        // channelIdRes.
        createChannel(notificationManager, notificationType)

        val pendingIntent = buildPendingIntent(this, menuId, bundle)
        val notif = buildNotification(notificationType, bundle, pendingIntent)

        // Show notification
        notificationManager.notify(System.currentTimeMillis().toInt(), notif)
        // Logged only after the notification has been posted, and marked as not silent.
        logNotificationReceived(bundle, payload.toString(), false)
    }

    /**
     * Called when Firebase issues a new registration token for this install.
     */
    override fun onNewToken(s: String) {
        registerDevice(s)
    }

    private fun registerDevice(token: String) {
        // The token is stored locally every time, even when server registration is skipped below.
        pushTokenStore.storeDeviceToken(token)

        // Without a stored access token, the device is not registered with the server.
        if (SharedPreferencesLocalStorage.getInstance().getAccessToken().isEmpty()) return

        val model = DeviceRequestModel(token)
        // The call runs asynchronously, and its result goes to DeviceRegistrationCallback.
        AppServices.getInstance().apiService.registerDevice(model)
            .enqueue(DeviceRegistrationCallback())
    }

    /**
     * The "type" parameter is added only for shown notifications. Silent ones carry just the raw
     * data string and the flag.
     */
    private fun logNotificationReceived(bundle: Bundle, data: String, isSilent: Boolean) {
        val parameters = Bundle()
        if (isSilent.not()) {
            parameters.putInt("type", bundle.getInt("notification_type"))
        }
        parameters.putString("notification_data", data)
        parameters.putBoolean("silent_notification", isSilent)
        AnalyticsTracker.logEvent("notification_received", parameters)
    }

    /**
     * Dispatches a refresh call on a type-specific repository based on the notification received.
     *
     * @param notificationType type of notification
     */
    private fun dispatchRefresh(notificationType: NotificationType) {
        // ANNOUNCEMENT, BLACKBOARD and DEFAULT share one repository, as do the two study-result
        // types. Any type not listed triggers no refresh.
        when (notificationType) {
            NotificationType.TIMETABLE -> timetableNotifier.loadTimetable(DateTimeUtil.now(), true)
            NotificationType.NEWS -> newsNotifier.loadMoreNews()
            NotificationType.ANNOUNCEMENT, NotificationType.BLACKBOARD, NotificationType.DEFAULT -> {
                announcementNotifier.observeNotifications()
            }
            NotificationType.STUDY_RESULT, NotificationType.STUDY_RESULT_ASSIGNMENT -> studyResultNotifier.refreshResults()
            NotificationType.LECTURER_ABSENCE -> lecturerAbsenceNotifier.refreshStaff()
            NotificationType.EVENT_CALENDAR -> eventCalendarNotifier.prefetchEvents()
            NotificationType.SURVEY -> surveyNotifier.prefetchSurveys()
            NotificationType.EXAM_REGISTRATION -> dralaRioNotifier.prefetchRegistrations()
            else -> Unit
        }
    }

    /**
     * Creates a notification bundle from the notification's title and body
     *
     * @param notification contains notification (title and body) extras, null if not set
     * @param payload contains message params, null if not set
     * @return Bundle built from input
     */
    private fun buildBundleFromPayload(notification: RemoteMessage.Notification?, payload: Map<String, String?>?): Bundle {
        val bundle = Bundle()

        // Set notification type value "OFFSET" to "0" if not set
        val notificationType = payload?.get("notification_type")?.toInt() ?: DEFAULT_OFFSET_VALUE.toInt()

        // When the data map or its type key is missing, the type is 0. A value that is not numeric
        // makes toInt throw.
        bundle.putInt("notification_type", notificationType)
        if (payload != null) {
            if (payload.containsKey("content_item_id")) {
                // A key that is present with a null value stores nothing, so onMessageReceived
                // later reads the content item id as null.
                val id: Int? = payload["content_item_id"]?.toInt()
                if (id != null) {
                    bundle.putInt("content_item_id", id)
                }
            }
        }
        // This path always sets the notification id to 0.
        bundle.putInt("notification_id", DEFAULT_OFFSET_VALUE.toInt())
        // The title and body may be null and are then stored as null.
        bundle.putString("title", notification?.title)
        bundle.putString("message", notification?.body)
        return bundle
    }

    /**
     * Creates a notification bundle if notification should be shown with information from message data
     *
     * @param payload contains message params
     * @return Bundle built from input
     */
    private fun buildBundleFromData(payload: Map<String, String?>): Bundle {
        // Example: data {"title":"A","message":"B","notification_type":"3"} gives type 3,
        // notification id 0, title "A", message "B" and no content item id.
        val notificationId = payload["notification_id"]?.toInt() ?: DEFAULT_OFFSET_VALUE.toInt()
        // A missing key gives an empty string, but a key that is present with a null value stays
        // null.
        val message = if (payload.containsKey("message")) payload["message"] else ""
        val title = if (payload.containsKey("title")) payload["title"] else ""
        val contentItemId: String? = if (payload.containsKey("content_item_id")) payload["content_item_id"] else null
        // Falls back to "0" both when the key is missing and when its value is null.
        val notificationTypeValue = (if (payload.containsKey("notification_type")) payload["notification_type"] else DEFAULT_OFFSET_VALUE.toString()) ?: DEFAULT_OFFSET_VALUE.toString()

        val bundle = Bundle().apply {
            putInt("notification_type", notificationTypeValue.toInt())
            putInt("notification_id", notificationId)
            putString("title", title)
            putString("message", message)
        }

        // An empty id is skipped, since "".toInt() would throw. A present, non-empty value must
        // still be numeric.
        if (contentItemId.isNullOrEmpty().not()) {
            if (contentItemId != null) {
                bundle.putInt("content_item_id", contentItemId.toInt())
            }
        }
        return bundle
    }

    /**
     * True only when all three are absent: the "title" key, the "message" key and the notification
     * part.
     */
    private fun isDataOnlyMessage(payload: Map<String, String?>, notification: RemoteMessage.Notification?) =
        payload.containsKey("title").not() && payload.containsKey("message").not() && notification == null

    private fun isNotificationMissing(notification: RemoteMessage.Notification?) = notification == null

    /**
     * Opens MainActivity on the given destination of the main graph, with the bundle passed as
     * navigation arguments.
     */
    private fun buildPendingIntent(context: Context, menuId: Int, bundle: Bundle): PendingIntent {
        return NavDeepLinkBuilder(context)
            .setGraph(R.navigation.main_navigation_graph)
            .setDestination(menuId)
            .setComponentName(MainActivity::class.java)
            .setArguments(bundle)
            .createPendingIntent()
    }

    /**
     * The collapsed view shows the message as its content text, and BigTextStyle shows the full
     * message when expanded.
     */
    private fun buildNotification(notificationType: NotificationType, bundle: Bundle, contentIntent: PendingIntent): Notification =
        NotificationCompat.Builder(this@MessagingService, getString(notificationType.channelIdRes))
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_launcher
                )
            )
            .setContentTitle(bundle.getString("title"))
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(bundle.getString("message"))
            )
            .setColor(Color.WHITE)
            .setAutoCancel(true)
            .setContentText(bundle.getString("message"))
            .setContentIntent(contentIntent)
            .build()

    private fun createChannel(notificationManager: NotificationManager, notificationType: NotificationType) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    getString(notificationType.channelIdRes),
                    getString(notificationType.channelNameRes),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
    }

    /**
     * Stores the device id only when the response has data. Results without data are ignored.
     */
    private class DeviceRegistrationCallback : ResponseCallback<Device> {

        override fun onResult(networkResponse: ApiResult<Device>) {
            if (networkResponse.data != null) {
                SharedPreferencesLocalStorage.getInstance().storeDeviceId(networkResponse.data!!.id)
            }
        }
    }

    companion object {
        /**
         * Serves as the default notification type and notification id, both 0.
         */
        private const val DEFAULT_OFFSET_VALUE = 0L

        /**
         * Resolves the appropriate navigation destination ID based on the visibility
         * of their menu item and the content item id
         * @param menuItems ConfigProviderMenuItems instance to check if id item is visible
         * @param notificationType enum instance to get Id based on the notification id
         * @param contentItemID optional Int value objects
         * @return Returns the appropriate translated navigation destination ID
         */
        private fun resolveNavigationDestination(
            menuItems: ConfigProviderMenuItems,
            notificationType: NotificationType,
            contentItemID: Int?
        ): Int {
            // A TALENT_FEATURE notification with a content item goes to NotificationCenter,
            // whatever the menu visibility.
            if (notificationType == NotificationType.TALENT_FEATURE && contentItemID != null) {
                return R.id.NotificationCenter
            }
            return resolveDestination(menuItems, notificationType)
        }

        /**
         * Resolves the appropriate navigation destination ID based on the visibility of their menu item
         *
         * @param menuItems ConfigProviderMenuItems instance to check if id item is visible
         * @param notificationType enum instance to get Id based on the notification id
         * @return Returns the appropriate navigation destination ID.
         */
        fun resolveDestination(menuItems: ConfigProviderMenuItems, notificationType: NotificationType) = when {
            // Each NotificationType supplies both the menu item name to check and the destination
            // to use.
            menuItems.menuItemIsVisible(notificationType.menuItemName) -> notificationType.menuId
            else -> R.id.Dashboard
        }
    }
}
