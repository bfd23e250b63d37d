/*
 * Runs a step-by-step timetable search: each chosen key/value becomes the query for the next
 * repository request, and its value is stored in queryHistory under the new stepIndex so back
 * navigation can restore it. Repository responses reach callbacks through sources on
 * optionsLiveData. Wizard items either give more key/value choices or a list of search results. A
 * result with timetable options opens an option screen where toggled options are collected in
 * selectedOptions and can be subscribed together. A result without options is subscribed after a
 * confirmation dialog. actionLiveData picks the toolbar action, and its title and icon are derived
 * from it.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.subscription_wizard;

import data.resource.ApiError;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.repository.TimetableRepository2;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.models.timetable.KeyValue;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;
import com.velsazo.mijnstucommapp.models.timetable.TimetableOption;
import com.velsazo.mijnstucommapp.models.timetable.TimetableWizardItem;

import java.util.ArrayList;

import app.util.ResourcesUtils;

import dialog.DialogRequest;

import dialog.DialogConfig;

import livedata.ObservableBooleanValue;
import app.resource.Resource;
import app.resource.ResourceStatus;

import app.bindingadapters.NavigationViewModel;

public class TimetableSubscriptionWizardViewModel extends NavigationViewModel {

    // Key/value choices of the current wizard step; also collects the repository requests
    private final MediatorLiveData<ArrayList<KeyValue>> optionsLiveData = new MediatorLiveData<>();
    /**
     * The one load request currently attached to optionsLiveData; swapping it out stops an older
     * response from still reaching its callback. Subscription requests are not tracked here.
     */
    private LiveData<?> optionsSource;
    public final MediatorLiveData<ArrayList<SearchResult>> resultsLiveData = new MediatorLiveData<>();
    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> queryLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> optionsShownLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emptyStateLiveData = new MutableLiveData<>();
    public final ObservableBooleanValue<ArrayList<TimetableOption>> timetableOptions = new ObservableBooleanValue<>();

    /**
     * Drives the toolbar's title and icon mappings and what onActionClicked does.
     */
    private final MutableLiveData<WizardAction> actionLiveData = new MutableLiveData<>();
    private final TimetableRepository2 repository = new TimetableRepository2();
    // Query value chosen at each step, keyed by step index
    private final SparseArray<String> queryHistory = new SparseArray<>();
    /**
     * Options toggled on the current option screen. They are cleared every time showOptions runs
     * and sent with addWithOptions.
     */
    private final ArrayList<TimetableOption> selectedOptions = new ArrayList<>();

    /**
     * Wizard depth, where 0 is the first screen. selectKeyValue and onResultClicked for a result
     * with options raise it; stepBack lowers it.
     */
    private int stepIndex;
    /**
     * Set by showOptions and read by addWithOptions once the user confirms.
     */
    private SearchResult selectedResult;

    /**
     * Seeds an empty query and an empty history entry for step 0, so stepping back to the first
     * screen reloads with "".
     */
    public TimetableSubscriptionWizardViewModel() {
        queryLiveData.setValue("");
        queryHistory.put(0, "");
    }

    private static Integer mapTitleRes(WizardAction action) {
        return action.titleRes;
    }

    private static Integer mapIconRes(WizardAction action) {
        return action.iconRes;
    }

    /**
     * A non-empty success shows the options and returns early; showOptions then sets the empty
     * state itself. An empty success only sets the empty state.
     */
    private void onOptionsLoaded(SearchResult result, Resource<ArrayList<TimetableOption>> data) {
        if (data != null) {
            loading.setValue(data.status == ResourceStatus.LOADING);
            if (data.isSuccess()) {
                if (!data.getData().isEmpty()) {
                    showOptions(result, data.getData());
                    return;
                }
                emptyStateLiveData.setValue(true);
            }
            if (data.isError()) {
                onLoadError(data.getError());
            }
        }
    }

    /**
     * Shows content only when the list is non-empty and its first item is non-null. Every other
     * success turns on the empty state.
     */
    private void onWizardItemsLoaded(Resource<ArrayList<TimetableWizardItem>> data) {
        if (data != null) {
            loading.setValue(data.status == ResourceStatus.LOADING);
            if (data.isSuccess()) {
                if (!data.getData().isEmpty() && handleWizardItems(data)) {
                    return;
                }
                emptyStateLiveData.setValue(true);
            }
            if (data.isError()) {
                onLoadError(data.getError());
            }
        }
    }

    /**
     * When options were part of the subscription, success steps back one level, leaving the option
     * screen and reloading the previous query. A plain subscription stays on the results.
     */
    private void onSubscriptionAdded(boolean optionsSelected, Resource<Void> data) {
        if (data != null) {
            loading.setValue(data.status == ResourceStatus.LOADING);
            if (data.isSuccess()) {
                tabSelection.setValue(R.string.subscription_successfully_added);
                if (optionsSelected) {
                    stepBack();
                }
            }
            if (data.isError()) {
                tabSelection.setValue(R.string.error_occurred);
            }
        }
    }

    private void addWithoutOptions(SearchResult result) {
        addSubscription(result, false);
    }

    private void addWithOptions() {
        addSubscription(selectedResult, true);
    }

    /**
     * Loads options for one result. The lambda keeps the result so showOptions can remember which
     * result they belong to.
     */
    private void loadOptions(SearchResult result) {
        loading.setValue(true);
        // Each call replaces the previous options or wizard-items source on the mediator.
        if (optionsSource != null) {
            optionsLiveData.removeSource(optionsSource);
        }
        LiveData<Resource<ArrayList<TimetableOption>>> source = repository.getTimetableOptions(result.getId());
        optionsSource = source;
        optionsLiveData.addSource(source, (data) -> onOptionsLoaded(result, data));
    }

    /**
     * Requests wizard items for whatever query is current, so queryLiveData must be updated before
     * this runs.
     */
    private void loadWizardData() {
        loading.setValue(true);
        if (optionsSource != null) {
            optionsLiveData.removeSource(optionsSource);
        }
        LiveData<Resource<ArrayList<TimetableWizardItem>>> source = repository.getWizardItems(queryLiveData.getValue());
        optionsSource = source;
        optionsLiveData.addSource(source, this::onWizardItemsLoaded);
    }

    /**
     * Pre-decrements before reading. For example, going from stepIndex 2 to 1 restores
     * queryHistory[1] and reloads it. Higher entries remain until a later selectKeyValue at that
     * index overwrites them.
     */
    private void stepBack() {
        queryLiveData.setValue(queryHistory.get(--stepIndex));
        loadWizardData();
    }

    private void closeWizard() {
        splashEvent.call();
    }

    /**
     * Adds the subscription request as an extra source without replacing optionsSource. Without
     * options, null is sent instead of the selection.
     */
    private void addSubscription(SearchResult result, boolean hasOptions) {
        loading.setValue(true);
        optionsLiveData.addSource(repository.subscribeToTimetable(result, hasOptions ? selectedOptions : null), (data) -> onSubscriptionAdded(hasOptions, data));
    }

    /**
     * Error codes -200 and 404 still show the message but are not logged. On the first step the
     * wizard fires splashEvent, as closeWizard does.
     */
    private void onLoadError(ApiError error) {
        tabSelection.setValue(R.string.error_occurred);
        if (error.getCode() != -200 && error.getCode() != 404) {
            String msg = screenClassName + "_onErrorLoadingWizardData() - " + error.getMessage() + ", code: " + error.getCode();
            logger.logError(msg, new Exception(error.getDetails()));
        }
        if (stepIndex == 0) {
            splashEvent.call();
        }
    }

    /**
     * Results screen: the close action appears and the option screen flag is cleared.
     */
    private void showResults(ArrayList<SearchResult> data) {
        actionLiveData.setValue(WizardAction.CLOSE_WIZARD);
        optionsShownLiveData.setValue(false);
        resultsLiveData.setValue(data);
        emptyStateLiveData.setValue(data.isEmpty());
    }

    /**
     * Starts with no options selected, so the confirm action stays hidden until toggleOption adds
     * one.
     */
    private void showOptions(SearchResult result, ArrayList<TimetableOption> data) {
        selectedOptions.clear();
        actionLiveData.setValue(WizardAction.DONT_SHOW);
        optionsShownLiveData.setValue(true);
        selectedResult = result;
        titleLiveData.setValue(ResourcesUtils.getStringOrEmpty(R.string.timetable_subscription_wizard_toggle_options_title));
        timetableOptions.setValue(data);
        emptyStateLiveData.setValue(data.isEmpty());
    }

    private void showWizardItem(TimetableWizardItem item) {
        actionLiveData.setValue(WizardAction.DONT_SHOW);
        optionsShownLiveData.setValue(false);
        final ArrayList<KeyValue> data = item.getOptions();
        optionsLiveData.setValue(data);
        // A null choice list leaves the empty state false; only a non-null empty list sets it
        // true.
        emptyStateLiveData.setValue(data != null && data.isEmpty());
    }

    /**
     * Only the first item is used. If it has results, they are shown in place of its key/value
     * choices. Returns false only when that item is null.
     */
    private boolean handleWizardItems(Resource<ArrayList<TimetableWizardItem>> wizardItems) {
        final TimetableWizardItem item = wizardItems.getData().get(0);
        if (item != null) {
            titleLiveData.setValue(item.getTitle());
            final ArrayList<SearchResult> searchResultItems = item.getResults();
            if (searchResultItems != null) {
                showResults(searchResultItems);
            } else {
                showWizardItem(item);
            }
            return true;
        }
        return false;
    }

    private void showDialog(DialogRequest data) {
        final DialogConfig config = new DialogConfig();
        config.setTitle(data.title);
        // A messageRes of 0 means the request carries a literal message string.
        if (data.messageRes != 0) {
            config.setMessage(data.messageRes);
        } else {
            config.setMessage(data.message);
        }
        config.setPositiveButton(R.string.dialog_yes);
        config.setPositiveAction(data.onConfirm);
        config.setNegativeButton(R.string.dialog_cancel);
        navigateToScreen(R.id.ModalDialog, false, "modal_dialog", config);
    }

    private void showAddOptionsDialog() {
        showDialog(new DialogRequest(R.string.timetable_subscription_wizard_dialog_title_add_options, R.string.timetable_subscription_wizard_dialog_description_add_options, this::addWithOptions));
    }

    private void showBackDialog() {
        showDialog(new DialogRequest(R.string.timetable_subscription_wizard_dialog_title_back_without_adding_options, R.string.timetable_subscription_wizard_dialog_description_back_without_adding_options, this::stepBack));
    }

    /**
     * Each call builds a new mapped LiveData, so callers should keep the one they observe.
     */
    public LiveData<Integer> getTitleResLiveData() {
        return Transformations.map(actionLiveData, TimetableSubscriptionWizardViewModel::mapTitleRes);
    }

    public LiveData<Integer> getIconResLiveData() {
        return Transformations.map(actionLiveData, TimetableSubscriptionWizardViewModel::mapIconRes);
    }

    public int getResultIcon(SearchResult option) {
        if (Boolean.TRUE.equals(option.getHasTimetableOptions())) {
            return R.drawable.ic_chevron_right;
        }
        return R.drawable.ic_plus;
    }

    /**
     * Not a plain getter: every call starts a new wizard-data load. selectKeyValue relies on this
     * to fetch the next step.
     */
    public LiveData<ArrayList<KeyValue>> getOptionsLiveData() {
        loadWizardData();
        return optionsLiveData;
    }

    /**
     * On the option screen, backing out with options selected asks for confirmation first. On any
     * other screen, step 0 fires splashEvent and deeper steps go back one level.
     */
    public void handleBack() {
        if (optionsShownLiveData.getValue() != null && optionsShownLiveData.getValue()) {
            if (selectedOptions.isEmpty()) {
                stepBack();
            } else {
                showBackDialog();
            }
        } else {
            if (stepIndex == 0) {
                splashEvent.call();
            } else {
                stepBack();
            }
        }
    }

    public void onActionClicked() {
        if (actionLiveData.getValue() != null) {
            // DONT_SHOW falls through the switch and does nothing.
            switch (actionLiveData.getValue()) {
                case CONFIRM_OPTIONS: {
                    showAddOptionsDialog();
                    break;
                }
                case CLOSE_WIZARD: {
                    closeWizard();
                    break;
                }
            }
        }
    }

    /**
     * contains and remove rely on TimetableOption equality. For example, toggling A on shows
     * CONFIRM_OPTIONS, and toggling A off again returns to DONT_SHOW.
     */
    public void toggleOption(TimetableOption option) {
        if (selectedOptions.contains(option)) {
            selectedOptions.remove(option);
        } else {
            selectedOptions.add(option);
        }
        actionLiveData.setValue(selectedOptions.isEmpty() ? WizardAction.DONT_SHOW : WizardAction.CONFIRM_OPTIONS);
    }

    /**
     * For example, at step 0, choosing value "x" sets the query to "x", stores queryHistory[1] =
     * "x", makes stepIndex 1, and loads that step 500 ms later on the main thread.
     */
    public void selectKeyValue(KeyValue keyValue) {
        queryLiveData.setValue(keyValue.getValue());
        queryHistory.put(++stepIndex, keyValue.getValue());
        new Handler(Looper.getMainLooper()).postDelayed(this::getOptionsLiveData, 500);
    }

    /**
     * A result with options goes one step deeper, so back returns here. Any other non-null result
     * asks for confirmation, with its name formatted into the message. A null result is ignored.
     */
    public void onResultClicked(SearchResult result) {
        if (result != null && Boolean.TRUE.equals(result.getHasTimetableOptions())) {
            stepIndex++;
            loadOptions(result);
        } else {
            if (result != null) {
                showDialog(new DialogRequest(R.string.timetable_subscription_wizard_dialog_add_timetable_title, String.format(ResourcesUtils.getStringOrEmpty(R.string.dialog_add_subscription_message), result.getName()), () -> addWithoutOptions(result)));
            }
        }
    }

    /**
     * The constructor takes the icon first and the title second. For example, CLOSE_WIZARD gets
     * ic_close as iconRes and the close content description as titleRes. DONT_SHOW maps both to 0.
     */
    public enum WizardAction {
        DONT_SHOW(0, 0),
        CONFIRM_OPTIONS(R.drawable.ic_check, R.string.access_content_description_icon_add),
        CLOSE_WIZARD(R.drawable.ic_close, R.string.access_content_description_icon_close);

        public final int titleRes;
        public final int iconRes;

        WizardAction(int iconRes, int titleRes) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
        }
    }
}
