/*
 * Passes the notification endpoints to inherited LiveData helpers and keeps one paging offset per
 * repository instance for the notification list. Unread counts are not returned; they go to
 * BadgeManager as the notification_center badge.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.badges.Badge
import app.badges.BadgeManager
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.velsazo.mijnstucommapp.models.notifications.Notification
import com.velsazo.mijnstucommapp.models.notifications.NotificationSetting
import data.resource.ApiResult
import app.resource.Resource

class NotificationRepository : BaseRepository() {
    /**
     * Offset of the next page request; changed only by getNotifications and also read by
     * observeNotifications.
     */
    private var pageOffset = 0

    fun deleteNotification(notificationId: Int): LiveData<Resource<Void>> {
        val data = MutableLiveData<Resource<Void>>()
        loadData(getApiService().deleteNotification(notificationId), data)
        return data
    }

    fun observeNotifications() {
        // Uses the current pageOffset; the reply is discarded.
        getApiService()?.getNotifications(pageOffset, PAGE_SIZE)?.enqueue { ignoreNotificationsResponse(it) }
    }

    fun getNotificationSettings(): LiveData<Resource<List<NotificationSetting>>> {
        val data = MutableLiveData<Resource<List<NotificationSetting>>>()
        loadData(getApiService().getNotificationSettings(), data)
        return data
    }

    fun getNotifications(loadMoreSelected: Boolean, allowCache: Boolean): LiveData<Resource<List<Notification>>> {
        // Load more advances by PAGE_SIZE, and anything else restarts at zero. Calls with false,
        // true, true request offsets 0, 10 and 20.
        if (loadMoreSelected) {
            pageOffset += PAGE_SIZE
        } else {
            pageOffset = 0
        }
        val data = MutableLiveData<Resource<List<Notification>>>()
        loadDataWithCache(getApiService().getNotifications(pageOffset, PAGE_SIZE), data, allowCache)
        return data
    }

    fun observeUnreadCount() {
        // Fetches the unread count and shows it on the notification centre badge.
        getApiService()?.getUnreadNotificationCount()?.enqueue { showUnreadCount(it) }
    }

    private fun ignoreNotificationsResponse(response: ApiResult<*>) {}
    private fun showUnreadCount(response: ApiResult<JsonElement>) {
        // When the reply has no data or no count field, the badge is left as it is; otherwise
        // count is read as an Int.
        response.data?.asJsonObject?.get("count")?.let { BadgeManager.instance.setBadge(Badge("notification_center", it.asInt)) }
    }

    fun setNotificationRead(notificationId: Int, isRead: Boolean): LiveData<Resource<Void>> {
        val data = MutableLiveData<Resource<Void>>()
        val key = JsonObject()
        // Body is {"read": isRead}, sent for the given notification id.
        key.addProperty("read", isRead)
        loadData(getApiService().setNotificationRead(notificationId, key), data)
        return data
    }

    fun setNotificationSetting(notificationSetting: NotificationSetting, subscribeSelected: Boolean): LiveData<Resource<Void>> {
        val data = MutableLiveData<Resource<Void>>()
        // Only the setting's typeId is sent, together with the new subscription choice.
        loadData(getApiService().setNotificationSetting(notificationSetting.typeId, subscribeSelected), data)
        return data
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
