/*
 * Drives the timetable subscription search. A query of two or more characters, or a change of
 * search type, starts a repository search for the selected type. Its Resource updates set loading,
 * the results list or an error toast, and only the latest search stays attached to searchResults.
 * Tapping a result opens a confirmation dialog when online; confirming subscribes, and on success
 * the cached data is invalidated, a toast is shown and the screen goes back. Derived LiveData turn
 * results, connectivity and query into empty-state, message and dropdown values.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.subscriptions_search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.repository.TimetableRepository2;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.config.ConfigProviderTimetable;
import com.velsazo.mijnstucommapp.models.timetable.SearchResult;

import app.bindingadapters.NavigationViewModel;

import services.AppServices;

import dialog.DialogConfig;

import dropdown.DropdownLine;
import dropdown.DropdownLineType;
import dropdown.DropdownSection;

import livedata.LiveDataUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourcesUtils;

import livedata.ObservableBooleanValue;
import app.resource.Resource;
import app.resource.ResourceStatus;

public class TimetableSubscriptionSearchViewModel extends NavigationViewModel {

    public final MediatorLiveData<ArrayList<SearchResult>> searchResults = new MediatorLiveData<>();
    public final MediatorLiveData<String> toastMessage = new MediatorLiveData<>();
    /**
     * Declared as MutableLiveData but holds a MediatorLiveData. Its value indexes both searchTypes
     * and searchTypeNames and starts at 0.
     */
    public final MutableLiveData<Integer> selectedTypeIndex = new MediatorLiveData<>();
    /**
     * The fragment observes this to select and show the dropdown at the posted index.
     */
    public final ObservableBooleanValue<Integer> dropdownPosition = new ObservableBooleanValue<>();
    private final ObservableBooleanValue<String> queryText = new ObservableBooleanValue<>();

    /**
     * The two lists are paired by position: an index found in searchTypeNames is used to read
     * searchTypes.
     */
    private List<String> searchTypeNames = new ArrayList<>();
    private List<String> searchTypes = new ArrayList<>();
    private final TimetableRepository2 subscriptionRepository = new TimetableRepository2();
    private final ConfigProviderTimetable configProvider = new ConfigProviderTimetable();
    /**
     * Holds the search LiveData currently attached to searchResults, kept so the next search can
     * detach it.
     */
    private LiveData<?> searchSource;

    public TimetableSubscriptionSearchViewModel() {
        selectedTypeIndex.setValue(0);
        loadSearchTypes();
    }

    private void addSubscription(SearchResult selected) {
        loading.setValue(Boolean.TRUE);

        // The repository result becomes a source of toastMessage. MediatorLiveData observes it
        // only while toastMessage has an active observer, which the fragment provides.
        toastMessage.addSource(subscriptionRepository.subscribeToTimetable(selected, null), loadedData -> handleAddResult(loadedData));
    }

    private String getSelectedSearchType() {
        // Returns an empty string when the index is null or not below searchTypes.size().
        if (selectedTypeIndex.getValue() != null && searchTypes != null && searchTypes.size() > selectedTypeIndex.getValue()) {
            return searchTypes.get(selectedTypeIndex.getValue());
        }
        return "";
    }

    private void loadSearchTypes() {
        searchTypes = configProvider.getSearchTypes();
        searchTypeNames = configProvider.getSearchTypeNames();
    }

    private void handleAddResult(Resource resource) {
        if (resource == null) {
            return;
        }

        // loading stays true only while the status is LOADING, so both success and error clear it.
        loading.setValue(resource.status == ResourceStatus.LOADING);

        if (resource.isSuccess()) {
            // On success the explorer service's subscriptions and timetable data are invalidated,
            // a toast is posted and backEvent goes back. A status that is neither success nor
            // error changes only loading.
            AppServices.getInstance().getExplorerService().getSubscriptions().invalidate();
            AppServices.getInstance().getExplorerService().getTimetable("", "").invalidate();
            toastMessage.setValue(ResourcesUtils.getStringOrEmpty(R.string.subscription_successfully_added));
            backEvent.call();
        } else if(resource.isError()) {
            toastMessage.setValue(ResourcesUtils.getStringOrEmpty(R.string.error_occurred));
        }
    }

    private static Boolean isListEmpty(ArrayList list) {
        return list == null || list.isEmpty();
    }

    private List buildSearchTypeItems(Boolean online) {
        List<DropdownSection> dropdownSections = new ArrayList<>();

        if (searchTypeNames != null && !searchTypeNames.isEmpty()) {
            for (String searchTypeName : searchTypeNames) {
                List<DropdownLine> dropdownLines = new ArrayList<>();

                // A null or false online value gives the grey line style, so types show grey until
                // online is known to be true.
                if (online != null && online) {
                    dropdownLines.add(new DropdownLine(searchTypeName, DropdownLineType.TITLE_SMALL_SINGLE_LINE));
                } else {
                    dropdownLines.add(new DropdownLine(searchTypeName, DropdownLineType.TITLE_SMALL_SINGLE_LINE_GREY));
                }

                dropdownSections.add(new DropdownSection(dropdownLines));
            }
        }

        return dropdownSections;
    }

    private Integer getEmptyMessageRes(ArrayList results, Boolean online, String query) {
        // Checked in order: offline with no results, then a finished empty search, else the search
        // hint. Not-found needs more than 2 characters, so with empty results "ab" still shows the
        // hint while "abc" shows not-found, even though searches start at 2.
        if (isOffline() && (results == null || results.isEmpty())) {
            return R.string.no_internet_available;
        }
        if (results != null && results.isEmpty() && query != null && query.length() > 2) {
            return R.string.placeholder_subscriptions_not_found;
        }
        return R.string.placeholder_subscription_search_timetables;
    }

    private static Boolean isNotBlank(String value) {
        return value != null && !value.isEmpty();
    }

    private void handleSearchResult(Resource resource) {
        if (resource == null) {
            return;
        }

        loading.setValue(resource.status == ResourceStatus.LOADING);

        // A success without data leaves the previous results in place.
        if (resource.isSuccess() && resource.hasData()) {
            searchResults.setValue((ArrayList) resource.getData());
        } else if (resource.isError()) {
            toastMessage.setValue(ResourcesUtils.getStringOrEmpty(R.string.error_occurred));
        }
    }

    private ConnectionState resolveEmptyState(ArrayList results, Boolean online) {
        // A null list counts as empty. Offline with no results gives NO_INTERNET, any other empty
        // case gives NO_DATA, and a non-empty list gives DONT_SHOW.
        if (isOffline() && (results == null || results.isEmpty())) {
            return ConnectionState.NO_INTERNET;
        } else if (results == null || results.isEmpty()) {
            return ConnectionState.NO_DATA;
        }

        return ConnectionState.DONT_SHOW;
    }

    private void onAddConfirmed(SearchResult selected) {
        addSubscription(selected);
    }

    public void selectSearchType(String selectedTypeName) {
        // Ignores the call when there are no type names or the current index is already out of
        // range.
        if (searchTypeNames == null || searchTypeNames.isEmpty() ||
            selectedTypeIndex.getValue() != null && selectedTypeIndex.getValue() >= searchTypeNames.size()) {
            return;
        }
        int index = searchTypeNames.indexOf(selectedTypeName);
        selectedTypeIndex.setValue(index);

        // The search reruns for the new type only once at least 2 characters have been typed.
        if (queryText.getValue() != null && queryText.getValue().length() >= 2) {
            performSearch();
        }
    }

    public void onQueryChanged(CharSequence query) {
        queryText.setValue(String.valueOf(query));
        // Example: "ab" starts a search. "a" or an empty query clears an existing list in place
        // and re-posts it, so observers see it empty without a new search.
        if (query.length() >= 2) {
            performSearch();
        } else if (searchResults.getValue() != null) {
            ArrayList<SearchResult> results = searchResults.getValue();
            results.clear();
            searchResults.setValue(results);
        }
    }

    public void onResultClicked(SearchResult result) {
        if (result == null) {
            return;
        }
        // A null online value counts as offline and shows the no-internet dialog.
        if (online.getValue() != null && online.getValue()) {
            showAddDialog(result);
        } else {
            showNoInternetDialog();
        }
    }

    public boolean hasSearchTypes() {
        return searchTypeNames != null && !searchTypeNames.isEmpty();
    }

    public LiveData<ConnectionState> getItemState() {
        // Each call builds a new combined LiveData from searchResults and online.
        return LiveDataUtils.combine(searchResults, online, this::resolveEmptyState);
    }

    private void showAddDialog(SearchResult result) {
        // Falls back to the subscription_detail string when the result has no name. The name then
        // fills the message format.
        String resultName = result.getName() != null ? result.getName() : ResourcesUtils.getStringOrEmpty(R.string.subscription_detail);

        DialogConfig dialogConfig = new DialogConfig();
            dialogConfig.setTitle(R.string.dialog_add_subscription_title);
            dialogConfig.setMessage(String.format(ResourcesUtils.getStringOrEmpty(R.string.dialog_add_subscription_message), resultName));
            dialogConfig.setPositiveButton(R.string.dialog_ok);
            // Confirming calls onAddConfirmed, which starts the subscribe request. Cancelling sets
            // no action here.
            dialogConfig.setPositiveAction(() -> onAddConfirmed(result));
            dialogConfig.setNegativeButton(R.string.dialog_cancel);

        navigateToScreen(R.id.action_TimetableSubscriptionSearch_to_ModalDialog, false, "modal_dialog", dialogConfig);
    }

    private void showNoInternetDialog() {
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.setTitle(R.string.error_no_internet);
        dialogConfig.setMessage(R.string.timetable_subscription_search_no_internet_message);
        dialogConfig.setPositiveButton(R.string.dialog_ok);

        navigateToScreen(R.id.action_TimetableSubscriptionSearch_to_ModalDialog, false, "modal_dialog", dialogConfig);
    }

    public LiveData<Boolean> getNoResults() {
        return Transformations.map(searchResults, TimetableSubscriptionSearchViewModel::isListEmpty);
    }

    public LiveData<List<DropdownSection>> getSearchItems() {
        return Transformations.map(online, this::buildSearchTypeItems);
    }

    public LiveData<Integer> getEmptyMessage() {
        return LiveDataUtils.combine(searchResults, online, queryText, this::getEmptyMessageRes);
    }

    public List<String> getSearchTypeNames() {
        return searchTypeNames;
    }

    public Integer getActionIconRes(SearchResult result) {
        // Only an explicit TRUE gives the chevron; false or null gives the plus icon.
        if (result != null && Boolean.TRUE.equals(result.getHasTimetableOptions())) {
            return R.drawable.ic_chevron_right;
        }
        return R.drawable.ic_plus;
    }

    public LiveData<Boolean> hasQuery() {
        return Transformations.map(queryText, TimetableSubscriptionSearchViewModel::isNotBlank);
    }

    public void requestDropdownOpen() {
        // Opens only when an index is set and online is true; in every other case the request is
        // dropped.
        if (selectedTypeIndex.getValue() != null && online.getValue() != null && online.getValue()) {
            dropdownPosition.setValue(selectedTypeIndex.getValue());
        }
    }

    private void performSearch() {
        // loading stays true until handleSearchResult sees a status other than LOADING.
        loading.setValue(Boolean.TRUE);

        // Results are limited to 30. Each search replaces the previous source on searchResults.
        attachSearchSource(subscriptionRepository.searchTimetables(getSelectedSearchType(), queryText.getValue(), 30));
    }

    private <T extends Resource> void attachSearchSource(LiveData<T> source) {
        // Detaching the old source first means a slower earlier search can no longer write into
        // searchResults after a newer one starts.
        if (searchSource != null) {
            searchResults.removeSource(searchSource);
        }
        searchSource = source;
        searchResults.addSource(source, resource -> handleSearchResult(resource));
    }
}
