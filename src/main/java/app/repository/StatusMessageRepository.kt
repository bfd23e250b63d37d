package app.repository

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.messaging.StatusMessage
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import data.resource.ApiResult
import app.util.DateTimeUtil
import app.util.ResourcesUtils
import java.util.Date

/**
 * Gets and stores the [StatusMessage] instances.
 */
class StatusMessageRepository : BaseRepository() {

    private fun onStatusMessageResponse(callback: StatusMessageCallback, networkResponse: ApiResult<StatusMessage?>) {
        val response = networkResponse.data

        // A null message or one whose end date cannot be parsed is silently dropped.
        if (response != null && isStatusMessageActive(response)) {
            callback.onStatusMessage(response)
        }
    }

    /**
     * Callback to inform listeners that the Status Message has been updated. In most cases that means that a (new) StatusMessage has been presented.
     */
    fun interface StatusMessageCallback {
        fun onStatusMessage(statusMessage: StatusMessage)
    }

    /**
     * Asynchronously checks for an active Status Message for the given StatusMessageArea and triggers a StatusMessageCallback when a new StatusMessage is available.
     *
     * @param areaCode StatusMessageArea to check
     * @param callback StatusMessageCallback that is called with the new StatusMessage
     */
    fun fetchStatusMessage(areaCode: Int, callback: StatusMessageCallback) {
        if (isCooldownElapsed(areaCode)) {
            // Cooldown is elapsed and thus we can request a new Status Message for the Status Message Area specified.
            SharedPreferencesLocalStorage.getInstance().removeStatusMessageCooldownDate(areaCode)
            requestStatusMessage(areaCode, callback)
        }
    }

    private fun requestStatusMessage(areaCode: Int, callback: StatusMessageCallback) {
        // The request date is stored before the response arrives, so a failed request still starts
        // the cooldown.
        SharedPreferencesLocalStorage.getInstance().storeStatusMessageRequestDate(Date(), areaCode)
        terraService.getStatusMessage(areaCode).enqueue { response -> onStatusMessageResponse(callback, response) }
    }

    /**
     * Checks if cooldown is elapsed for the specified Status Message Area.
     *
     * @param areaCode StatusMessageArea to check
     * @return true or false
     */
    private fun isCooldownElapsed(areaCode: Int): Boolean {
        val lastRequestDate = SharedPreferencesLocalStorage.getInstance().getStatusMessageRequestDate(areaCode)
        val lastCooldownDate = SharedPreferencesLocalStorage.getInstance().getStatusMessageCooldownDate(areaCode)
        val currentTime = Date().time

        // If a cooldown date is stored, the wait is that date minus the request date, so the
        // cooldown ends on that date.
        return if (currentTime - lastRequestDate.time >= if (lastCooldownDate.time != 0L) {
                // Use the already stored cooldown date
                lastCooldownDate.time - lastRequestDate.time
            } else {
                // No cooldown date is stored, so use the default cooldown time
                ResourcesUtils.getInteger(R.integer.status_message_cooldown_in_seconds).toLong() * 1000
            }
        ) {
            // Cooldown has elapsed, return true
            true
        } else {
            // Cooldown is still there, return false
            false
        }
    }

    /**
     * Updates the cooldown for the specified Status Message Area using the data from the specified StatusMessage.
     */
    fun updateCooldown(statusMessage: StatusMessage, areaCode: Int) {
        var cooldownDate = DateTimeUtil.now().plusDays(1).withTimeAtStartOfDay()
        val statusMessageDate = DateTimeUtil.parseStringToDateTimeUtc(statusMessage.endDate)

        // Stores the earlier of the two dates; an unparseable end date may give null, which is
        // stored as is.
        cooldownDate = if (cooldownDate.isBefore(statusMessageDate)) {
            cooldownDate
        } else {
            statusMessageDate
        }

        SharedPreferencesLocalStorage.getInstance().storeStatusMessageCooldownDate(cooldownDate?.toDate(), areaCode)
    }

    /**
     * Checks if Status Message is applicable, e.g. doesn't have an endDate in the past of missing.
     *
     * @param message StatusMessage
     * @return if StatusMessage is applicable
     */
    private fun isStatusMessageActive(message: StatusMessage?): Boolean {
        var result = false
        if (message != null) {
            DateTimeUtil.parseStringToDateTimeUtc(message.endDate)?.let { endDate ->
                result = endDate.isAfterNow()
            }
        }

        return result
    }
}
