/*
 * Shows a check-in reminder and schedules the next one, so the reminder repeats until its alarm is
 * cancelled elsewhere. A broadcast's action string carries a CheckInNotificationData object as
 * JSON. onReceive parses it and creates the reminder channel. It then builds a deep-link
 * PendingIntent with buildDeepLinkIntent, wraps it in a notification with buildNotification and
 * posts it. Finally it sets an exact alarm that sends the same JSON back to this receiver after
 * notificationFrequency seconds, so each delivery schedules the next one.
 */
package com.velsazo.mijnstucommapp.receivers

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.SystemClock

import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder

import com.google.gson.Gson
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderMenuItems
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity
import com.velsazo.mijnstucommapp.models.check_in.CheckInNotificationData

import app.util.AppLogger

import notifications.NotificationType

class CheckInNotificationReceiver: BroadcastReceiver() {

    /**
     * Used only to prefix the error logged when onReceive cannot run.
     */
    private val logTag = CheckInNotificationReceiver::class.java.simpleName

    /**
     * The chain yields null when either context or intent is null, and then the elvis branch logs
     * an error. When both are present, the inner block ends with setExact, which returns Unit, so
     * nothing is logged.
     */
    override fun onReceive(context: Context?, intent: Intent?) = context?.let { notNullContext ->
        intent?.let { notNullIntent ->
            // Register notification channel
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            
            // Notification channels exist only from API 26. Creating a channel whose id already
            // exists keeps the existing one, so calling this on every broadcast is harmless.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        context.getString(R.string.check_in_reminder_notification_channel_id),
                        context.getString(R.string.notification_channel_check_in_reminder),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }
            
            // The action string is the only payload. data.id, data.title and
            // data.notificationFrequency are all read from this parsed object.
            val data = Gson().fromJson(intent.action, CheckInNotificationData::class.java)

            // Gen notification Intent target to app page
            val contentIntent = buildDeepLinkIntent(context)

            // Gen notification
            val notification = buildNotification(contentIntent, context, data)

            // Show notification
            notificationManager.notify(System.currentTimeMillis().toInt(), notification)

            // Set alarm for next notification
            val nextNotificationIntent = Intent(context, CheckInNotificationReceiver::class.java).also {
                // The data is serialised back into the action, so the next broadcast carries
                // exactly what this one received.
                it.action = Gson().toJson(data)
            }

            // data.id is the request code. With FLAG_UPDATE_CURRENT, a later reminder with the
            // same id reuses and updates this PendingIntent instead of creating a second one.
            val nextNotificationPendingIntent = PendingIntent.getBroadcast(
                context,
                data.id,
                nextNotificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

            // Read as seconds. For example, 3600 becomes 3,600,000 ms below, which fires one hour
            // after now.
            val nextNotificationTime = data.notificationFrequency
            
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // ELAPSED_REALTIME_WAKEUP counts time since boot, including sleep, and wakes the
            // device. setExact fires only once, so the chain continues only through the next
            // onReceive.
            alarmManager.setExact(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + (nextNotificationTime * 1000),
                nextNotificationPendingIntent
            )
        }
    } ?: AppLogger.instance.logError(
        "$logTag" +
                "_onReceive()" +
                " - context == null " +
                "$context " +
                "${intent}}",
        NullPointerException("$logTag" +
                "_onReceive()" +
                " - context == null " +
                "$context " +
                "${intent}}")
    )

    /**
     * Uses the same channel id created in onReceive. data.title is inserted into the description
     * format string, and auto-cancel dismisses the notification when it is tapped.
     */
    private fun buildNotification(
        contentIntent: PendingIntent,
        context: Context,
        data: CheckInNotificationData
    ): Notification = NotificationCompat.Builder(
        context,
        context.getString(R.string.check_in_reminder_notification_channel_id)
    )
        .setSmallIcon(R.drawable.ic_notification)
        .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_launcher))
        .setContentTitle(context.getString(R.string.check_in_notification_title))
        .setContentText(context.getString(R.string.check_in_notification_description, data.title))
        .setColor(Color.WHITE)
        .setAutoCancel(true)
        .setContentIntent(contentIntent)
        .build()

    /**
     * Opens the check-in screen when its menu item "check_in" is visible, otherwise the dashboard.
     * A destination that lives in the More menu is reached through More instead.
     */
    private fun buildDeepLinkIntent(context: Context): PendingIntent {
        val bundle = Bundle()
        // The notification type travels as a navigation argument, so the opened screen can tell it
        // came from a check-in reminder.
        bundle.putInt("notification_type", NotificationType.CHECK_IN_REMINDER.value)

        var menuId = when {
            ConfigProviderMenuItems().menuItemIsVisible("check_in") -> {
                R.id.CheckIn
            }
            else -> {
                R.id.Dashboard
            }
        }
        // For a More-menu destination, the real target goes into "navigation_screen" and the deep
        // link itself points at R.id.More.
        if (ConfigProviderMenuItems().isNavDestinationInMoreMenu(menuId)) {
            bundle.putInt("navigation_screen", menuId)
            bundle.putBoolean("navigatedViaBottomBar", true)
            menuId = R.id.More
        }
        // The PendingIntent starts MainActivity on the chosen destination of the main graph, with
        // the bundle as its arguments.
        val deepLinkIntent = NavDeepLinkBuilder(context)
            .setGraph(R.navigation.main_navigation_graph)
            .setDestination(menuId)
            .setComponentName(MainActivity::class.java)
            .setArguments(bundle)
            .createPendingIntent()
        return deepLinkIntent
    }
}
