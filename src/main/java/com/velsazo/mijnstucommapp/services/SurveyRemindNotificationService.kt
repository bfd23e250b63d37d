/*
 * Background work that posts a survey reminder and then marks the survey as open. onHandleWork
 * builds a deep link to the Survey destination carrying the SURVEY notification type, then builds
 * the notification with fixed strings. It creates the survey reminder channel on API 26 and up
 * before posting. Finally it looks up the survey named by the "survey_id" extra and sets its state
 * to OPEN if the lookup finds one.
 */
package com.velsazo.mijnstucommapp.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle

import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.main_activity.MainActivity
import com.velsazo.mijnstucommapp.models.survey.Survey
import com.velsazo.mijnstucommapp.models.survey.SurveyState

import notifications.NotificationType

import app.survey.SurveyRepository

class SurveyRemindNotificationService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {

        // Intent target to other page
        val bundle = Bundle()
        bundle.putInt(
            "notification_type",
            NotificationType.SURVEY.value
        )
        // A tap opens MainActivity and, through it, the survey.
        val contentIntent = NavDeepLinkBuilder(this).setGraph(R.navigation.main_navigation_graph).setDestination(R.id.Survey)
            .setComponentName(MainActivity::class.java).setArguments(bundle).createPendingIntent()

        val builder: Notification = buildNotification(contentIntent)

        // Show notification
        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel must exist before notify on API 26 and up. Its id matches the one used in
        // buildNotification.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    getString(R.string.survey_reminder_notification_channel_id),
                    getString(R.string.notification_channel_survey_reminder),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        // The id is the current time cut to an Int, so each reminder gets its own id instead of
        // replacing the previous one.
        notificationManager.notify(System.currentTimeMillis().toInt(), builder)

        val stringExtra = intent.getStringExtra("survey_id")
        // The state is updated only when the lookup yields a survey. If the "survey_id" extra is
        // missing, the value passed is null.
        SurveyRepository.findSurveyById(stringExtra).ifPresent { survey -> markSurveyOpen(survey) }
    }

    /**
     * The title and text are fixed strings, so the notification shows no details of the particular
     * survey.
     */
    private fun buildNotification(contentIntent: PendingIntent): Notification = NotificationCompat.Builder(this, getString(R.string.survey_reminder_notification_channel_id))
        .setSmallIcon(R.drawable.ic_notification)
        .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_launcher))
        .setContentTitle(getString(R.string.dialog_feedback_title))
        .setColor(Color.WHITE)
        .setAutoCancel(true)
        .setContentText(getString(R.string.dialog_feedback_desc))
        .setContentIntent(contentIntent)
        .build()

    companion object {

        // A null survey is ignored, so nothing is written for it.
        private fun markSurveyOpen(survey: Survey?) {
            if (survey == null) {
                return
            }
            SurveyRepository.updateSurveyState(survey, SurveyState.OPEN)
        }
    }
}
