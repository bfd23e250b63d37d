/*
 * Loads notification pages from the repository into the notifications mediator, appending later
 * pages, and sends read changes and deletions back. Every request is attached with addSource, so
 * its results arrive only while something observes notifications, and each handler mirrors the
 * resource status into loading. The isLoadingMore and hasReachedEnd flags gate paging: loadMore
 * allows one page request at a time and none after a short page. Construction already requests the
 * first page and refreshes the unread count and badge.
 */
package com.velsazo.mijnstucommapp.controller.screens.notificationcenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.repository.NotificationRepository;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.models.notifications.Notification;

import livedata.LiveDataUtils;

import java.util.List;

import app.badges.Badge;
import app.badges.BadgeManager;

import app.util.DateTimeStringUtils;
import app.util.DateTimeUtil;
import app.util.ResourcesUtils;

import notifications.NotificationType;

import app.resource.Resource;
import app.resource.ResourceStatus;

import app.bindingadapters.NavigationViewModel;

public class NotificationCenterViewModel extends NavigationViewModel {

    public final MediatorLiveData<List<Notification>> notifications =
            new MediatorLiveData<>();

    /**
     * Starts false and changes only through showRefreshing and hideRefreshing.
     */
    public final MutableLiveData<Boolean> refreshing =
            new MutableLiveData<>();

    /**
     * True from loadMore until a page is appended or an error arrives, which blocks parallel page
     * requests.
     */
    private boolean isLoadingMore = false;
    /**
     * Set after a page of fewer than 10 items and cleared by every fetch.
     */
    private boolean hasReachedEnd;

    private final NotificationRepository repository;

    public NotificationCenterViewModel() {
        super();
        refreshing.setValue(false);

        repository = new NotificationRepository();

        fetchNotifications(false, false);
        refreshAndTrack();
    }

    /**
     * Sends repository.deleteNotification for the id and only mirrors its status into loading; the
     * shown list is left unchanged here.
     */
    private void loadPage(int notificationId) {
        loading.setValue(true);
        notifications.addSource(
                repository.deleteNotification(notificationId),
                this::onLoadingChanged
        );
    }

    private void onLoadingChanged(Resource<?> source) {
        if (source == null) return;

        loading.setValue(source.status == ResourceStatus.LOADING);
    }

    /**
     * isLoadMore is passed on so that appendNotifications either appends the page or replaces the
     * list.
     */
    private void handleLoadResult(
            boolean isLoadMore,
            Resource<List<Notification>> result
    ) {
        if (result == null) return;

        loading.setValue(result.status == ResourceStatus.LOADING);

        // The done marker that follows carries the same data again; a page is taken once.
        if (result.status == ResourceStatus.RESPONSE && result.hasData()) {
            appendNotifications(isLoadMore, result);
        }

        // On error the load-more lock is released, so a later scroll can try again.
        if (result.isError()) {
            isLoadingMore = false;
        }
    }


    private void handleUpdateResult(
            NotificationCardViewHolder holder,
            Notification notification,
            Resource<?> result
    ) {
        if (result == null) return;

        loading.setValue(result.status == ResourceStatus.LOADING);

        // On success the unread count is refreshed and the card shows the already-flipped state.
        // On error a message is shown and the holder is set to the opposite of the flipped flag,
        // which undoes the swipe on screen.
        if (result.isSuccess()) {
            repository.observeUnreadCount();
            holder.updateReadIndication(notification.getRead());
        } else if (result.isError()) {
            tabSelection.setValue(
                    R.string.notification_center_update_notification_failed
            );
            holder.setRead(!notification.getRead());
        }
    }

    private ConnectionState resolveState(
            List<Notification> list,
            Boolean searching
    ) {
        // Offline with no notifications gives NO_INTERNET, any notifications give DONT_SHOW, and
        // every other case gives NO_DATA.
        if (isOffline() && (list == null || list.isEmpty())) {
            return ConnectionState.NO_INTERNET;
        }

        if (list != null && !list.isEmpty()) {
            return ConnectionState.DONT_SHOW;
        }

        return ConnectionState.NO_DATA;
    }
    private void fetchNotifications(boolean isLoadMore, boolean force) {
        loading.setValue(true);
        // Each fetch clears hasReachedEnd, and the page it returns decides again whether the end
        // is reached.
        hasReachedEnd = false;

        LiveData<Resource<List<Notification>>> source =
                repository.getNotifications(isLoadMore, force);

        notifications.addSource(
                source,
                result -> handleLoadResult(isLoadMore, result)
        );
    }

    private void appendNotifications(boolean isNewPage,
                                     Resource<List<Notification>> result) {
        // A page under 10 items marks the end: a 7-item page sets hasReachedEnd so loadMore stops,
        // while a 10-item page lets the next scroll fetch again.
        if (result.getData().size() < 10) {
            hasReachedEnd = true;
        }
        // A later page is added to the current list object, which is set again and so still
        // notifies observers; a first load, or a null current value, replaces the list.
        if (notifications.getValue() != null && isNewPage) {
            List<Notification> current = notifications.getValue();
            current.addAll(result.getData());
            notifications.setValue(current);
        } else {
            notifications.setValue(result.getData());
        }

        isLoadingMore = false;
    }


    public String buildContentDescription(Notification notification) {
        // Chooses the read or unread template and fills it with the title, the description and the
        // trigger date as days-ago text, in that order.
        String format = notification.getRead() ? ResourcesUtils.getStringOrEmpty(R.string.notification_content_description_read) :
                ResourcesUtils.getStringOrEmpty(R.string.notification_content_description_unread);

        String formattedTriggerDate = DateTimeStringUtils.getStringFromDateTimeWithDaysAgo(
                DateTimeUtil.parseStringToDateTimeUtc(notification.getTriggerDate()), ResourcesUtils.getAppContext());

        return String.format(
                format,
                notification.getTitle(),
                notification.getDescription(),
                formattedTriggerDate
        );
    }


    public void markAsRead(
            Notification notification,
            NotificationCardViewHolder holder
    ) {
        loading.setValue(true);
        // Sends the read flag as the adapter has already flipped it.
        notifications.addSource(
                repository.setNotificationRead(
                        notification.getId(),
                        notification.getRead()
                ),
                result -> handleUpdateResult(holder, notification, result)
        );
    }

    public void onNotificationDismissed(int id, boolean wasLastItem) {
        // Sends the deletion through loadPage; when the dismissed card was the last one, a forced
        // first-page fetch follows.
        loadPage(id);
        if (wasLastItem) {
            fetchNotifications(false, true);
        }
    }

    public void loadMore() {
        // No request once the end is reached or while a page is in flight; otherwise the lock is
        // taken and a forced next-page fetch starts.
        if (hasReachedEnd) return;
        if (!isLoadingMore) {
            isLoadingMore = true;
            fetchNotifications(true, true);
        }
    }

    public void navigateToContent(Integer typeId,
                                  Integer itemId) {
        try {
            // Announcements have no destination. Talent-feature items with an id open TalentDetail
            // and other types open their menu entry. Any exception, such as a null typeId being
            // unboxed, is logged rather than thrown.
            if (typeId.intValue() == NotificationType.ANNOUNCEMENT.getValue()) return;

            Integer destination =
                    NotificationType.fromValue(typeId).getMenuId();

            navigateToScreen(
                    typeId.intValue() == NotificationType.TALENT_FEATURE.getValue() && itemId != null
                            ? R.id.TalentDetail
                            : destination,
                    false,
                    "content_item_id",
                    itemId
            );

        } catch (Exception e) {
            String errorMessage =
                    "Unable to determine navigation destination. " +
                            "Inspection required. This should never happen! " +
                            "Notification contentItemId: " + itemId +
                            " type = " + typeId;

            logger.logError(
                    errorMessage,
                    new IllegalStateException(errorMessage)
            );
        }
    }

    public void refreshAndTrack() {
        repository.observeUnreadCount();

        // Sets a notification_center badge carrying null, only when a BadgeManager is available.
        final BadgeManager sh = getScreenHelper();
        if (sh != null) {
            sh.setBadge(new Badge("notification_center", null));
        }
    }

    public LiveData<ConnectionState> getStateLiveData() {
        return LiveDataUtils.combine(
                notifications,
                online,
                this::resolveState
        );
    }

    public void showRefreshing() {
        refreshing.setValue(true);
    }

    public void hideRefreshing() {
        refreshing.setValue(false);
    }

    @Override
    public void onReady() {
        fetchNotifications(false, false);
    }

    @Override
    public void dismissLoading() {
        empty.setValue(true);
        // Marks the screen empty and forces a first-page reload, unlike onReady.
        fetchNotifications(false, true);
    }
}
