/*
 * Keeps the staff list for the selected tab and derives the grouped list, placeholder text and
 * empty or no-results flags from it. A tab change flows from selectedTab through onTabSelected to
 * loadTab, which swaps the repository source feeding the staffMembers mediator; handleResult
 * copies the data in and drives the loading flag. A search only replaces the filter predicate, and
 * the derived LiveData recombine the unchanged list with the new filter, so searching never
 * reloads. The forever observer added in the constructor keeps the mediator active and has to be
 * removed in onCleared.
 */
package com.velsazo.mijnstucommapp.controller.screens.lecturer_info.overview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.repository.StaffRepository;

import com.velsazo.mijncheapp.R;
import com.velsazo.mijnstucommapp.config.ConfigProviderLecturerInfo;
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember;

import livedata.LiveDataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import java9.util.function.Predicate;
import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

import app.resource.Resource;
import app.resource.ResourceStatus;

import app.bindingadapters.NavigationViewModel;
import app.bindingadapters.SelectionListener;

import staff.LecturerActions;

public class LecturerOverviewViewModel extends NavigationViewModel
        implements LecturerActions, SelectionListener {

    /**
     * Holds the unfiltered list of the current tab; filtering and grouping happen only in the
     * derived LiveData.
     */
    private final MediatorLiveData<List<StaffMember>> staffMembers = new MediatorLiveData<>();
    /**
     * Starts as accept-all and is replaced by setSearchQuery; every derived value combines it with
     * staffMembers.
     */
    private final MutableLiveData<Predicate<StaffMember>> filter = new MediatorLiveData<>();
    public final MutableLiveData<Integer> selectedTab = new MutableLiveData<>();
    public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    private final StaffRepository repository = new StaffRepository();
    private final Observer<List<StaffMember>> staffMembersObserver = this::setEmptyState;
    private final ConfigProviderLecturerInfo configProvider = new ConfigProviderLecturerInfo();
    private final List<Integer> tabs;
    /**
     * The repository LiveData currently feeding staffMembers, kept so loadTab can detach it before
     * attaching the next one.
     */
    private MutableLiveData<Resource<List<StaffMember>>> currentSource;

    public LecturerOverviewViewModel() {

        tabs = loadActiveTabs();

        selectedTab.setValue(0);

        filter.setValue(member -> true);

        if (selectedTab.getValue() != null) {
            // selectedTab already holds 0 here. Once observeForever below makes the mediator
            // active, that value is delivered and onTabSelected loads the first tab without
            // forcing.
            staffMembers.addSource(selectedTab, this::onTabSelected);
        } else {
            loading.setValue(false);
            tabSelection.setValue(R.string.staff_member_error_placeholder_message);
        }

        // A MediatorLiveData listens to its sources only while it has an active observer, so this
        // registration is what lets tab loads reach the list; it also drives setEmptyState on
        // every change.
        staffMembers.observeForever(staffMembersObserver);
    }

    private MutableLiveData<Resource<List<StaffMember>>> loadStaffMembers(
            int tabIndex,
            boolean forceReload
    ) {

        LecturerTab selectedLecturerTab =
                configProvider.getSelectedLecturerTab(tabIndex);

        // Only the ABSENT tab reads staff members; every other tab reads staff contacts.
        // forceReload is passed through unchanged.
        if (selectedLecturerTab == LecturerTab.ABSENT) {
            return repository.getStaffMembers(forceReload);
        }

        return repository.getStaffContacts(forceReload);
    }

    /**
     * Upper-cases the first character of the last name, e.g. "abc" gives 'A'. A null member, a
     * null name or an empty name each give '-', so all such members share one '-' group.
     */
    public Character getLastNameInitial(StaffMember staffMember) {
        if (staffMember == null || staffMember.getLastName() == null) {
            return '-';
        }
        return !staffMember.getLastName().isEmpty()
                ? staffMember.getLastName().toUpperCase().charAt(0)
                : '-';
    }

    private void loadTab(int index, boolean force) {
        MutableLiveData<Resource<List<StaffMember>>> data =
                loadStaffMembers(index, force);

        // Each load replaces the previous source; handleResult also removes it once the resource
        // goes IDLE.
        if (currentSource != null) {
            staffMembers.removeSource(currentSource);
        }
        currentSource = data;
        staffMembers.addSource(data, resource ->
                handleResult(data, resource)
        );
    }


    private List<Integer> loadActiveTabs() {

        List<Integer> out = new ArrayList<>();

        for (LecturerTab tab : configProvider.getActiveTabs()) {
            out.add(tab.getTabTitleRes());
        }

        return out;
    }

    private static Boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Picks the text in a fixed order. An empty or null list gives the selected tab's own
     * placeholder, and a filter matching nobody gives the no-results text. If at least one member
     * matches, the generic error string is returned.
     */
    public Integer getPlaceholderMessage(
            List<StaffMember> members,
            Predicate<? super StaffMember> filter
    ) {

        // Returns the no-internet text whenever offline, before any list checks.
        if (isOffline()) {
            return R.string.staffmembers_placeholder_no_internet;
        }

        if (members == null || members.isEmpty()) {
            if (selectedTab.getValue() != null) {
                LecturerTab tab =
                        configProvider.getSelectedLecturerTab(selectedTab.getValue());
                return tab.getPlaceholderRes();
            }

            // Without a selected tab, the generic error string stands in for a tab placeholder.
            return R.string.staff_member_error_placeholder_message;
        }

        if (StreamSupport.stream(members).filter(filter).count() == 0) {
            return R.string.staffmembers_search_no_results_found_placeholder;
        }

        return R.string.staff_member_error_placeholder_message;
    }

    public Map<Character, List<StaffMember>> groupByInitial(
            List<StaffMember> members,
            Predicate<? super StaffMember> filter
    ) {

        // A null or empty list gives null rather than an empty map, and isStaffListEmpty counts
        // null as empty. A filter that rejects everyone still yields an empty, non-null map.
        if (members == null || members.isEmpty()) {
            return null;
        }

        // Example: last names "abc", "Axe" and "bee" give the key 'A' with two members and the key
        // 'B' with one.
        return StreamSupport.stream(members)
                .filter(filter)
                .collect(
                        Collectors.groupingBy(this::getLastNameInitial)
                );
    }

    private void handleResult(
            MutableLiveData<Resource<List<StaffMember>>> data,
            Resource<List<StaffMember>> resource
    ) {

        if (resource == null) {
            return;
        }

        // True only while the resource reports LOADING, but forced false again as soon as data is
        // present, even if the status is still LOADING.
        loading.setValue(resource.status == ResourceStatus.LOADING);

        if (resource.hasData()) {
            staffMembers.setValue(resource.getData());
            loading.setValue(false);
        }

        // An IDLE resource counts as finished, so its source is detached and later emissions from
        // that LiveData no longer reach the list.
        if (resource.status == ResourceStatus.IDLE) {
            staffMembers.removeSource(data);
        }
    }

    private static Boolean isListNotEmpty(List<StaffMember> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Reports true only for a non-empty list that the filter fully rejects, e.g. 5 members and a
     * query matching none. A null or empty list is never "no results"; that case is left to the
     * placeholder.
     */
    public Boolean isNoResults(
            List<StaffMember> staffMembers,
            Predicate<? super StaffMember> filter
    ) {

        if ((staffMembers == null || staffMembers.isEmpty()) && selectedTab.getValue() != null) {
            return false;
        }

        if (staffMembers == null) {
            return false;
        }

        return StreamSupport.stream(staffMembers).filter(filter).count() == 0;
    }

    private static Boolean isNotBlank(String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * Sets offlineRetry to whether the new list has at least one member.
     */
    private void setEmptyState(List<StaffMember> list) {
        offlineRetry.setValue(list != null && !list.isEmpty());
    }


    /**
     * Reads selectedTab directly instead of the delivered index; when the call comes from the
     * selectedTab source, both hold the same value.
     */
    private void onTabSelected(Integer index) {
        loadTab(selectedTab.getValue(), false);
    }

    /**
     * Case-insensitive substring match on the full name: query "AN" matches any full name
     * containing "an". Both arguments are dereferenced, so neither may be null.
     */
    public static boolean matchesQuery(
            CharSequence query,
            StaffMember staffMember
    ) {
        return staffMember.getFullName()
                .toLowerCase()
                .contains(query.toString().toLowerCase());
    }

    /**
     * Tabs show when they are configured, when any group exists or when search text is entered, so
     * a search that empties the list keeps the tabs visible.
     */
    private Boolean shouldShowTabs(Map<?, ?> map) {
        return configProvider.areTabsEnabled()
                || (map != null && !map.isEmpty())
                || (searchQuery.getValue() != null && !searchQuery.getValue().isEmpty());
    }

    /**
     * Offline with nothing to show gives NO_INTERNET. Any non-empty map gives DONT_SHOW, whatever
     * the connection. Online with an empty or null map gives NO_DATA.
     */
    public ConnectionState resolveState(
            Map<?, ?> map,
            Boolean searching
    ) {

        if (isOffline() && (map == null || map.isEmpty())) {
            return ConnectionState.NO_INTERNET;
        }

        if (map != null && !map.isEmpty()) {
            return ConnectionState.DONT_SHOW;
        }

        return ConnectionState.NO_DATA;
    }

    @Override
    public void onStaffMemberClicked(StaffMember staffMember) {
        // Fires the pending-action event first, then navigates with the clicked member under the
        // "lecturer" key.
        pendingActionEvent.call();

        navigateToScreen(
                R.id.action_Staffmembers_to_LecturerDetail,
                false,
                "lecturer",
                staffMember
        );
    }

    public boolean areTabsEnabled() {
        return configProvider.areTabsEnabled();
    }

    public LiveData<Boolean> isStaffListEmpty() {
        // Each call maps a new grouped LiveData.
        return Transformations.map(getGroupedStaffMembers(), LecturerOverviewViewModel::isMapEmpty);
    }

    public LiveData<Integer> getPlaceholderLiveData() {
        return LiveDataUtils.combine(
                staffMembers,
                filter,
                this::getPlaceholderMessage
        );
    }

    public LiveData<Map<Character, List<StaffMember>>> getGroupedStaffMembers() {
        return LiveDataUtils.combine(
                staffMembers,
                filter,
                this::groupByInitial
        );
    }

    public String getLecturerTitle() {
        return configProvider.getLecturerTitle();
    }

    public LiveData<Boolean> hasStaffMembers() {
        return Transformations.map(staffMembers, LecturerOverviewViewModel::isListNotEmpty);
    }

    public List<Integer> getActiveTabIds() {
        return tabs;
    }

    public LiveData<Boolean> getNoResultsLiveData() {
        return LiveDataUtils.combine(
                staffMembers,
                filter,
                this::isNoResults
        );
    }

    public LiveData<Boolean> hasSearchQuery() {
        return Transformations.map(searchQuery, LecturerOverviewViewModel::isNotBlank);
    }

    @Override
    public void onReady() {
        // Loads without forcing, so repository caches may answer; when no tab is set, the error
        // text goes out through tabSelection.
        if (selectedTab.getValue() != null) {
            loadTab(selectedTab.getValue(), false);
        } else {
            loading.setValue(false);
            tabSelection.setValue(R.string.staff_member_error_placeholder_message);
        }
    }

    /**
     * Keeps the raw text for hasSearchQuery and swaps in a predicate that captures this query, so
     * the combined LiveData re-run with it without a reload.
     */
    public void setSearchQuery(CharSequence query) {
        searchQuery.setValue("" + query);
        filter.setValue(member -> matchesQuery(query, member));
    }

    @Override
    public ConfigProviderLecturerInfo getConfig() {
        return configProvider;
    }

    public LiveData<Boolean> getTabsEnabledLiveData() {
        // Recomputed only when the grouped map changes; the search text is read at that moment,
        // not observed.
        return Transformations.map(getGroupedStaffMembers(), this::shouldShowTabs);
    }

    @Override
    public void dismissLoading() {
        // Marks the screen empty and reloads the current tab with force, unlike onReady.
        empty.setValue(true);
        if (selectedTab.getValue() != null) {
            loadTab(selectedTab.getValue(), true);
        } else {
            loading.setValue(false);
            tabSelection.setValue(R.string.staff_member_error_placeholder_message);
        }
    }

    public LiveData<ConnectionState> getStateLiveData() {
        return LiveDataUtils.combine(
                getGroupedStaffMembers(),
                online,
                this::resolveState
        );
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // observeForever is not tied to a lifecycle, so without this removal the mediator and its
        // repository sources would stay observed after the view model is cleared.
        staffMembers.removeObserver(staffMembersObserver);
    }


    @Override
    public boolean showAbbreviation() {
        return configProvider.shouldShowLecturerAbbreviation();
    }

    @Override
    public void onSelected(int position) {
        pendingActionEvent.call();
        // The mediator reacts to the new selectedTab value through onTabSelected, which loads that
        // tab.
        selectedTab.setValue(position);
    }

    @Override
    public boolean isSelectable() {
        return true;
    }
}
