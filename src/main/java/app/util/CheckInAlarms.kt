/*
 * Keeps the persisted list of space registrations in FileLocalStorage in step with AlarmManager
 * alarms that fire CheckInNotificationReceiver. Scheduling adds a registration that is not stored
 * yet and sets a one-shot exact alarm. Cancelling removes the stored entry and cancels the
 * matching PendingIntent. Both methods build the intent the same way, with the notification data
 * as JSON in the action and the space id as request code, so that cancel finds the scheduled
 * alarm.
 */
package app.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.google.gson.Gson
import com.velsazo.mijnstucommapp.models.check_in.CheckInNotificationData
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration
import com.velsazo.mijnstucommapp.models.storage.FileLocalStorage
import com.velsazo.mijnstucommapp.receivers.CheckInNotificationReceiver

object CheckInAlarms {

    @JvmStatic
    fun scheduleCheckInAlarm(spaceRegistration: SpaceRegistration?,
                             applicationContext: Context?,
                             alarmManager: AlarmManager?) {
        //Schedule a new alarm
        var spaceRegistrations = FileLocalStorage.getInstance().spaceRegistrations
        // Registrations are matched by id, so scheduling one that is already stored does nothing.
        val spaceRegistrationExists = spaceRegistrations.find { spaceReg -> (spaceRegistration != null && spaceReg.id == spaceRegistration.id) } != null
        val notificationFrequency = spaceRegistration?.space?.notificationFrequency

        // A null registration or a space without notificationFrequency is ignored, and nothing is
        // stored.
        if (spaceRegistrationExists || spaceRegistration == null || notificationFrequency == null) {
            return
        }

        // The list is saved before the alarm is set, so with a null alarmManager the registration
        // is stored but no alarm exists.
        spaceRegistrations.add(spaceRegistration)
        FileLocalStorage.getInstance().replaceSpaceRegistrationList(spaceRegistrations)

        val notificationData = CheckInNotificationData(
            id = spaceRegistration.space.id,
            title = spaceRegistration.space.title,
            notificationFrequency = spaceRegistration.space.notificationFrequency
        )

        val alarmIntent = Intent(applicationContext, CheckInNotificationReceiver::class.java)
        // PendingIntent matching compares the action, so cancel must produce exactly this JSON,
        // with the same id, title and frequency.
        alarmIntent.action = Gson().toJson(notificationData)
        val flag = PendingIntent.FLAG_UPDATE_CURRENT
        // The space id is used as request code, which separates alarms for different spaces.
        // FLAG_UPDATE_CURRENT replaces the extras of a matching intent.
        val pendingIntent = PendingIntent.getBroadcast(applicationContext, notificationData.id, alarmIntent, flag)

        // The frequency is read as seconds, for example 900 gives 900 * 1000 ms, so the alarm
        // fires 15 minutes from now.
        val triggerTime = (1 * notificationData.notificationFrequency).toLong()

        if (alarmManager != null) {
            // Elapsed realtime counts from boot and is not affected by clock changes, and the
            // WAKEUP type wakes the device when the alarm fires.
            alarmManager.setExact(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + (1000 * triggerTime),
                    pendingIntent
            )
        }
    }

    @JvmStatic
    fun cancelCheckInAlarm(spaceRegistration: SpaceRegistration?,
                           applicationContext: Context?,
                           alarmManager: AlarmManager?) {

        var spaceRegistrations = FileLocalStorage.getInstance().spaceRegistrations
        // find returns the stored object itself, which is what remove needs.
        val spaceRegistrationExists = spaceRegistrations.find { spaceReg -> (spaceRegistration != null && spaceReg.id == spaceRegistration.id) }
        val notificationFrequency = spaceRegistration?.space?.notificationFrequency

        if (spaceRegistrationExists == null || spaceRegistration == null || notificationFrequency == null) {
            return
        }

        // Removes the entry from storage before cancelling, even when alarmManager is null.
        spaceRegistrations.remove(spaceRegistrationExists)
        FileLocalStorage.getInstance().replaceSpaceRegistrationList(spaceRegistrations)

        val notificationData = CheckInNotificationData(
                id = spaceRegistration.space.id,
                title = spaceRegistration.space.title,
                notificationFrequency = spaceRegistration.space.notificationFrequency
        )

        val alarmIntent = Intent(applicationContext, CheckInNotificationReceiver::class.java)
        alarmIntent.action = Gson().toJson(notificationData)
        val flag = PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent = PendingIntent.getBroadcast(applicationContext, notificationData.id, alarmIntent, flag)

        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent)
        }
    }
}
