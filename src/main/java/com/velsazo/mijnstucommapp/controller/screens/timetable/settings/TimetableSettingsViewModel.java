/*
 * Holds the state for the timetable settings and subscription detail screens: the subscription
 * list, the selected subscription with its child options, the day/week display type and the
 * free-days flag. Repository LiveData is attached as sources to the two MediatorLiveData fields.
 * The result handlers mirror the load status into loading, republish the data and, after a change,
 * call invalidate on the explorer service's timetable and subscription calls. User actions such as
 * clicks, toggles and removals pass through dialogs or navigation events before they reach the
 * repository. The constructor's forever-observer on subscriptions keeps offlineRetry in step, and
 * onCleared removes it.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import api.ApiService2;
import app.bindingadapters.NavigationViewModel;
import dialog.DialogConfig;
import livedata.LiveDataUtils;
import app.repository.TimetableRepository2;
import app.resource.Resource;
import app.resource.ResourceStatus;
import data.resource.ApiResult;
import services.AppServices;
import app.util.ResourcesUtils;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.config.ConfigProviderTimetable;
import com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType;
import com.velsazo.mijnstucommapp.models.timetable.Subscription;
import com.velsazo.mijnstucommapp.models.timetable.TimetableOption;

import java.util.ArrayList;
import java.util.List;

import java9.util.stream.StreamSupport;

public class TimetableSettingsViewModel extends NavigationViewModel {

    /**
     * Fed by subscriptionsSource through loadSubscriptions; only successful results are written to
     * it.
     */
    public final MediatorLiveData<List<Subscription>> subscriptions = new MediatorLiveData<>();
    /**
     * The subscription open on the detail screen; fed by detailsSource and by each option update
     * source, and cleared by clearSelection.
     */
    public final MediatorLiveData<Subscription> selectedSubscription = new MediatorLiveData<>();
    public final MutableLiveData<CalendarDisplayType> calendarDisplayType = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hideFreeDays = new MutableLiveData<>();

    private final TimetableRepository2 repository = new TimetableRepository2();
    private final ConfigProviderTimetable configProvider = new ConfigProviderTimetable();
    private final Observer<List<Subscription>> subscriptionsObserver;
    /**
     * Both sources are kept so that the next load can detach the previous one before attaching a
     * new repository LiveData, so that a result from an earlier request cannot overwrite the
     * value.
     */
    private LiveData<?> detailsSource;
    private LiveData<Resource<ArrayList<Subscription>>> subscriptionsSource;

    public TimetableSettingsViewModel() {
        // Created before loadSubscriptions and observeForever run; no lifecycle is involved, so
        // onCleared has to remove it.
        this.subscriptionsObserver = subscriptions -> TimetableSettingsViewModel.this.checkNotEmpty(subscriptions);
        // Both display settings start from the values the repository holds.
        calendarDisplayType.setValue(repository.getCalendarDisplayType());
        hideFreeDays.setValue(repository.shouldShowFreeDays());
        loadSubscriptions();
        subscriptions.observeForever(subscriptionsObserver);
    }

    private void loadSubscriptionDetails(Subscription subscription) {
        loading.setValue(true);
        // Each call replaces the previous details source on selectedSubscription. The result
        // handler fills in the subscription's children.
        if (detailsSource != null) {
            selectedSubscription.removeSource(detailsSource);
        }
        detailsSource = repository.getTimetableOptions(subscription.getId());
        // The handler captures this subscription, so results are applied to the object the call
        // was made for.
        selectedSubscription.addSource(detailsSource, result -> TimetableSettingsViewModel.this.onChildSubscriptionsLoaded(subscription, (Resource<?>) result));
    }

    private void loadSubscriptions() {
        loading.setValue(true);
        // Detaching first lets the same MediatorLiveData take a fresh repository LiveData on every
        // reload, and results from the old one stop arriving.
        if (subscriptionsSource != null) {
            subscriptions.removeSource(subscriptionsSource);
        }
        subscriptionsSource = repository.getSubscriptions();
        subscriptions.addSource(subscriptionsSource, this::onSubscriptionsLoaded);
    }

    private boolean hasSelectedSubscription() {
        return selectedSubscription.getValue() != null;
    }

    /**
     * Spoken description for a day/week tab: a selected marker when it is the current type, then
     * the type label, the button word, and the tab word with index 1 for DAY or 2 otherwise, "of"
     * 2. For original WEEK with current DAY, no marker is added and the index is 2.
     */
    private static String buildCalendarTypeDescription(CalendarDisplayType original, CalendarDisplayType current) {
        String underline = "";
        if (current == original) {
            underline += ResourcesUtils.getStringOrEmpty(R.string.timetable_tab_selected);
        }
        String calendarTypeString = original == CalendarDisplayType.DAY
                ? ResourcesUtils.getStringOrEmpty(R.string.access_content_description_timetable_calendar_type_selection_dialog_button_day)
                : ResourcesUtils.getStringOrEmpty(R.string.access_content_description_timetable_calendar_type_selection_dialog_button_week);

        return underline
                + calendarTypeString
                + ", " + ResourcesUtils.getStringOrEmpty(R.string.accessibility_button)
                + "."
                + ResourcesUtils.getStringOrEmpty(R.string.accessibility_tab)
                + (original == CalendarDisplayType.DAY ? "1" : "2")
                + ResourcesUtils.getStringOrEmpty(R.string.accessibility_of)
                + "2";
    }

    /**
     * With the flag true or children present, the state is DONT_SHOW when children exist and the
     * timetable_subscription_has_options resource is true, and NO_DATA otherwise; with neither, it
     * is NO_INTERNET. A subscription without children gives NO_DATA for true and NO_INTERNET for
     * false or null.
     */
    private static ConnectionState computeSubscriptionState(Subscription subscription, Boolean offline) {
        if ((offline != null && offline) || (subscription != null && !subscription.getChildSubscriptions().isEmpty())) {
            return subscription != null && !subscription.getChildSubscriptions().isEmpty() && ResourcesUtils.getBoolean(R.bool.timetable_subscription_has_options) ? ConnectionState.DONT_SHOW : ConnectionState.NO_DATA;
        }
        return ConnectionState.NO_INTERNET;
    }

    /**
     * Options match by id alone.
     */
    private static boolean isSameOption(TimetableOption optionA, TimetableOption optionB) {
        return optionB.getId().equals(optionA.getId());
    }

    private void onChildSubscriptionsLoaded(Subscription subscription, Resource<?> result) {
        if (result != null) {
            // loading stays on only while the result is LOADING; error results just clear it.
            loading.setValue(result.status == ResourceStatus.LOADING);
            if (result.isSuccess()) {
                ArrayList<Subscription> newSubscriptions = new ArrayList<>();
                // Each option becomes a child Subscription, enabled when the parent's enabled
                // options include one with the same id.
                for (TimetableOption timetableOption : (ArrayList<TimetableOption>)result.getData()) {
                    boolean enabled = StreamSupport.stream(subscription.getEnabledTimetableOptions()).anyMatch(enabledOption -> isSameOption(timetableOption, enabledOption));
                    newSubscriptions.add(new Subscription(timetableOption.getId(), timetableOption.getName(), enabled));
                }
                subscription.setChildSubscriptions(newSubscriptions);
                // Republishing the same parent object notifies observers of its new children.
                selectedSubscription.setValue(subscription);
            }
        }
    }

    private void onSubscriptionsLoaded(Resource<?> result) {
        if (result != null) {
            loading.setValue(result.status == ResourceStatus.LOADING);
            // Only a success writes the list; loading and error results leave the previous list in
            // place.
            if (result.isSuccess()) {
                subscriptions.setValue((List)result.getData());
            }
        }
    }

    private void checkNotEmpty(List<Subscription> subscriptions) {
        // True exactly when the list has at least one entry; null and empty both give false.
        offlineRetry.setValue(subscriptions != null && !subscriptions.isEmpty());
    }

    private void onSubscriptionRemoved(boolean fromDetail, ApiResult<?> result) {
        if (result != null) {
            loading.setValue(false);
            if (result.getError() == null) {
                // Calls invalidate on the timetable and subscription calls, then reloads the list.
                AppServices.getInstance().getExplorerService().getTimetable("", "").invalidate();
                AppServices.getInstance().getExplorerService().getSubscriptions().invalidate();
                loadSubscriptions();
                if (fromDetail) {
                    // When the removal started on the detail screen, that screen is closed.
                    backEvent.call();
                }
                // tabSelection carries the string id of the result message.
                tabSelection.setValue(R.string.timetable_subscription_remove_success);
            } else {
                tabSelection.setValue(R.string.timetable_subscription_remove_error);
            }
        }
    }

    private ConnectionState computeSubscriptionListState(List<Subscription> list, Boolean offline) {
        // Reads connectivity through isOffline(): an empty or null list gives NO_INTERNET when
        // offline and NO_DATA when online, and any entries give DONT_SHOW.
        if (isOffline() && (list == null || list.isEmpty())) {
            return ConnectionState.NO_INTERNET;
        }
        if (list == null || list.isEmpty()) {
            return ConnectionState.NO_DATA;
        }
        return ConnectionState.DONT_SHOW;
    }

    private Boolean shouldShowFreeDaysSwitch(CalendarDisplayType displayType) {
        // The free-days switch shows only in WEEK view, and only when the configuration allows it.
        return displayType == CalendarDisplayType.WEEK && configProvider.shouldDisplayHideScheduleFreeDaysSwitch();
    }

    private void confirmRemoveSubscription(Subscription subscription, boolean fromDetail) {
        // Runs as the dialog's positive action.
        removeSubscription(subscription, fromDetail);
    }

    private void onTimetableOptionUpdated(boolean checked, Subscription changed, Subscription parent, Resource<?> result) {
        if (result != null) {
            loading.setValue(result.status == ResourceStatus.LOADING);
            if (result.isSuccess()) {
                applySubscriptionChange(checked, changed, parent);
            } else if (result.isError()) {
                tabSelection.setValue(R.string.error_occurred);
            }
        }
    }

    /**
     * Handles updates sent through setSubscriptionEnabled: success applies the change as
     * onTimetableOptionUpdated does, while errors are logged instead of shown, except code -200,
     * which is dropped without a log entry.
     */
    private void onTimetableOptionUpdateFailed(boolean checked, Subscription changed, Subscription parent, Resource<?> result) {
        if (result != null) {
            loading.setValue(result.status == ResourceStatus.LOADING);
            if (result.isSuccess()) {
                applySubscriptionChange(checked, changed, parent);
            } else if (result.isError() && result.getError().getCode() != -200) {
                String errorCode = screenClassName + "_updateTimetableOptionWithoutEnabledTimetableOptions(); failed " + result.getError().getMessage() + ". With code: " + result.getError().getCode();
                logger.logError(errorCode, new Exception(result.getError().getDescription()));
            }
        }
    }

    private void removeSubscription(Subscription subscription, boolean fromDetail) {
        loading.setValue(true);
        // onSubscriptionRemoved clears loading once any result arrives.
        repository.unsubscribe(subscription, result -> TimetableSettingsViewModel.this.onSubscriptionRemoved(fromDetail, result));
    }

    private void openSubscriptionDetail(Subscription subscription) {
        // The known subscription is published before navigating so the detail screen has data at
        // once; loadSubscriptionDetails then replaces its children.
        selectedSubscription.setValue(subscription);
        openScreenViaBottomBar(R.id.action_TimetableSettings_to_TimetableSubscriptionDetail, false);
        loadSubscriptionDetails(subscription);
    }

    private void applySubscriptionChange(boolean checked, Subscription changed, Subscription parent) {
        // Updates the local model and republishes the parent first, then calls invalidate on the
        // cached calls.
        TimetableSettingsViewModel.replaceChildSubscription(checked, changed, parent);
        selectedSubscription.setValue(parent);
        ApiService2 apiService = AppServices.getInstance().getExplorerService();
        apiService.getTimetable("", "").invalidate();
        apiService.getSubscriptions().invalidate();
    }

    private void showRemoveDialog(Subscription subscription, boolean fromDetail) {
        // Only removable subscriptions get a dialog; fromDetail picks the navigation action for
        // the screen the request came from.
        if (subscription != null && subscription.getRemovable()) {
            DialogConfig config = new DialogConfig();
            config.setTitle(R.string.dialog_remove_subscription_title);
            config.setMessage(String.format(ResourcesUtils.getStringOrEmpty(R.string.dialog_remove_subscription_message), subscription.getName()));
            config.setPositiveButton(R.string.dialog_yes);
            // Removal runs only on the positive button; the cancel button has no action.
            config.setPositiveAction(() -> TimetableSettingsViewModel.this.confirmRemoveSubscription(subscription, fromDetail));
            config.setNegativeButton(R.string.dialog_cancel);
            navigateToScreen(fromDetail ? R.id.action_TimetableSubscriptionDetail_to_ModalDialog : R.id.action_TimetableSettings_to_ModalDialog, false, "modal_dialog", config);
        }
    }

    private void showNoInternetDialog() {
        DialogConfig config = new DialogConfig();
        config.setTitle(R.string.error_no_internet);
        config.setMessage(R.string.no_internet_available);
        config.setPositiveButton(R.string.dialog_ok);
        // Marked not cancelable, and its only button is OK.
        config.setCancelable(false);
        navigateToScreen(R.id.action_TimetableSettings_to_ModalDialog, false, "modal_dialog", config);
    }

    // Replaces the changed child in place so its position in the list is kept.
    private static void replaceChildSubscription(boolean checked, Subscription changed, Subscription parent) {
        ArrayList<Subscription> subscriptions = parent.getChildSubscriptions();
        // Example: children [A, B, C] with B changed give idx 1; B is removed, its enabled flag is
        // set, and it is reinserted at 1. If changed is not found, idx is -1 and it is not added
        // back.
        int idx = subscriptions.indexOf(changed);
        subscriptions.remove(changed);
        changed.setEnabled(checked);
        if (idx >= 0) {
            subscriptions.add(idx, changed);
        }
        parent.setChildSubscriptions(subscriptions);
    }

    private void updateSubscriptionWithOptions(boolean checked, Subscription changed, Subscription parent) {
        // Each call attaches the repository's new LiveData as another source of
        // selectedSubscription; its results reach the handler with the same checked, changed and
        // parent values.
        selectedSubscription.addSource(repository.setChildSubscriptionEnabled(changed, parent, checked),
                result -> TimetableSettingsViewModel.this.onTimetableOptionUpdated(checked, changed, parent, result));
    }

    private void updateSubscriptionWithoutOptions(boolean checked, Subscription changed, Subscription parent) {
        selectedSubscription.addSource(repository.setSubscriptionEnabled(changed, parent, checked),
                result -> TimetableSettingsViewModel.this.onTimetableOptionUpdateFailed(checked, changed, parent, result));
    }

    private void updateSubscription(boolean checked, Subscription changed, Subscription parent) {
        loading.setValue(true);
        // The repository call depends on the parent's enabled timetable options: with none it uses
        // setSubscriptionEnabled, and with any it uses setChildSubscriptionEnabled.
        if (parent.getEnabledTimetableOptions().isEmpty()) {
            updateSubscriptionWithoutOptions(checked, changed, parent);
        } else {
            updateSubscriptionWithOptions(checked, changed, parent);
        }
    }

    public void onRemoveRequested(Subscription subscription, boolean fromDetail) {
        // Removal goes ahead only while online. Otherwise the no-internet dialog is shown.
        if (online.getValue() != null && online.getValue()) {
            // A null online value took the offline branch above; here a null or non-removable
            // subscription gets the cannot-remove message instead of a dialog.
            if (subscription != null && subscription.getRemovable()) {
                showRemoveDialog(subscription, fromDetail);
            } else {
                tabSelection.setValue(R.string.toast_subscription_cannot_remove);
            }
        } else {
            showNoInternetDialog();
        }
    }

    public boolean onRemoveClick(Subscription subscription) {
        onRemoveRequested(subscription, false);
        // Always returns true, whatever onRemoveRequested did.
        return true;
    }

    public LiveData<String> getCalendarTypeDescription(CalendarDisplayType original) {
        // Each call returns a new mapped LiveData that is recomputed whenever calendarDisplayType
        // changes.
        return Transformations.map(calendarDisplayType, current -> TimetableSettingsViewModel.buildCalendarTypeDescription(original, current));
    }

    public LiveData<ConnectionState> getSubscriptionDetailState() {
        // Recomputed from the selected subscription and the online value, which arrives as
        // computeSubscriptionState's second argument.
        return LiveDataUtils.combine(selectedSubscription, online, (subscription, isOnline) -> computeSubscriptionState(subscription, isOnline));
    }

    public boolean hasSubscriptionOptions(Subscription subscription) {
        // True when a non-null subscription has enabled options or child subscriptions.
        return (subscription != null && !subscription.getEnabledTimetableOptions().isEmpty()) || (subscription != null && !subscription.getChildSubscriptions().isEmpty());
    }

    public LiveData<Boolean> getCanRemove() {
        return Transformations.map(selectedSubscription, subscription -> subscription != null && subscription.getRemovable());
    }

    public void switchToDayView() {
        // Acts only when the current type is WEEK and writes both the LiveData and the repository;
        // a null value does nothing.
        if (calendarDisplayType.getValue() != null && calendarDisplayType.getValue() == CalendarDisplayType.WEEK) {
            calendarDisplayType.setValue(CalendarDisplayType.DAY);
            repository.setCalendarDisplayType(CalendarDisplayType.DAY);
        }
    }

    public void clearSelection() {
        selectedSubscription.setValue(null);
    }

    @Override
    public void onReady() {
        // With a selection its details reload; otherwise the whole list reloads.
        if (hasSelectedSubscription() && selectedSubscription.getValue() != null) {
            loadSubscriptionDetails(selectedSubscription.getValue());
        } else if (!hasSelectedSubscription()) {
            loadSubscriptions();
        }
    }

    public void openSubscriptionSearch() {
        if (configProvider.shouldShowTimetableSubscriptionWizard()) {
            openScreen(R.id.action_TimetableSettings_to_TimetableSubscriptionWizard);
        } else {
            openScreenViaBottomBar(R.id.action_TimetableSettings_to_TimetableSubscriptionSearch, false);
        }
    }

    public void reloadSubscriptions() {
        loadSubscriptions();
    }

    public void setHideFreeDays(boolean hide) {
        hideFreeDays.setValue(hide);
        repository.setShowScheduleFreeDays(hide);
    }

    public void onSubscriptionClicked(Subscription subscription) {
        // Subscriptions with options or children open the detail screen, other removable ones go
        // to the remove flow, and the rest are ignored.
        if (subscription != null && !subscription.getEnabledTimetableOptions().isEmpty() || (subscription != null && !subscription.getChildSubscriptions().isEmpty())) {
            openSubscriptionDetail(subscription);
        } else if (subscription != null && subscription.getRemovable()) {
            onRemoveRequested(subscription, false);
        }
    }

    @Override
    public void dismissLoading() {
        // Sets empty, then reloads as onReady does.
        empty.setValue(true);
        if (hasSelectedSubscription() && selectedSubscription.getValue() != null) {
            loadSubscriptionDetails(selectedSubscription.getValue());
        } else if (!hasSelectedSubscription()) {
            loadSubscriptions();
        }
    }

    public void toggleSubscription(Subscription parent) {
        if (parent != null && selectedSubscription.getValue() != null) {
            // The passed item is sent as the changed child and the selected subscription as its
            // parent; the new state is the inverse of the item's enabled flag.
            updateSubscription(!parent.getEnabled(), parent, selectedSubscription.getValue());
        }
    }

    public void switchToWeekView() {
        // Mirrors switchToDayView, acting only from DAY.
        if (calendarDisplayType.getValue() != null && calendarDisplayType.getValue() == CalendarDisplayType.DAY) {
            calendarDisplayType.setValue(CalendarDisplayType.WEEK);
            repository.setCalendarDisplayType(CalendarDisplayType.WEEK);
        }
    }

    public LiveData<ConnectionState> getSubscriptionsState() {
        return LiveDataUtils.combine(subscriptions, online, (list, isOnline) -> computeSubscriptionListState(list, isOnline));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Balances the constructor's observeForever; nothing else removes that observer.
        subscriptions.removeObserver(subscriptionsObserver);
    }

    public LiveData<Boolean> getShowFreeDaysSwitch() {
        return Transformations.map(calendarDisplayType, this::shouldShowFreeDaysSwitch);
    }

    public boolean hasSubscriptionActions(Subscription subscription) {
        // True for options, for children, or for a removable subscription; null gives false.
        return (subscription != null && !subscription.getEnabledTimetableOptions().isEmpty()) || ((subscription != null && !subscription.getChildSubscriptions().isEmpty()) || subscription != null && subscription.getRemovable());
    }

    public boolean isSearchIconVisible() {
        return configProvider.shouldShowSearchTimetableIcon();
    }
}
