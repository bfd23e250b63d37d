/*
 * Backs a tabbed screen of results: each configured result type gets a tab, and the results loaded
 * from the repository are kept in one map from type to list. The chosen tab picks one list from
 * that map. The current search predicate then filters that list, and the matches are grouped by
 * date for display. Placeholder text, empty states and the connection state are all derived from
 * the same map and tab position. Loading always goes through loadResults, which swaps the single
 * repository source feeding the map, so only the latest request's emissions reach it.
 */
package com.velsazo.mijnstucommapp.controller.screens.results.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations

import app.bindingadapters.NavigationViewModel
import app.bindingadapters.SelectionListener

import app.repository.ResultRepository

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderResults
import com.velsazo.mijnstucommapp.models.results.Result

import app.results.ui.ResultListItemSource

import app.util.DateTimeStringUtils
import app.util.DateTimeUtil

import livedata.LiveDataUtils

import java9.util.function.Predicate
import java9.util.stream.Collectors
import java9.util.stream.StreamSupport

import org.joda.time.DateTime


import app.resource.Resource
import app.resource.ResourceStatus

class ResultsOverviewViewModel : NavigationViewModel(), ResultListItemSource, SelectionListener {

    val configProvider = ConfigProviderResults()
    private val repository: ResultRepository? = ResultRepository()
    private val searchString = MutableLiveData<String>()

    /**
     * Holds one list per result type, keyed by the type string. With no configured types there is
     * a single bucket under the empty key. The map is changed in place, and its value is then set
     * again so observers are notified.
     */
    private val resultsByType = MediatorLiveData<HashMap<String, List<Result>>?>()

    /**
     * Starts as a predicate that accepts everything. Each setSearchString call replaces it.
     */
    private val searchFilter: MutableLiveData<Predicate<Result>> = MediatorLiveData()

    private val selectedTabPosition = MutableLiveData<Int>()

    lateinit var tabNames: List<String>
        private set

    private var resultTypes = emptyList<String>()

    /**
     * Keeps offlineRetry in step with whether the current tab's filtered list has any entries.
     */
    private val resultsObserver = Observer<List<Result>?> { content ->
        offlineRetry.value = content!!.isNotEmpty()
    }

    /**
     * The filteredResults getter builds a new LiveData on every access, so this one instance is
     * stored. It is observed forever from init and released in onCleared.
     */
    private val observedFilteredResults = filteredResults

    /**
     * The repository LiveData currently attached to resultsByType; it is kept so the next load can
     * detach it.
     */
    private var resultsSource: LiveData<*>? = null

    init {
        initTabs(configProvider)
        observedFilteredResults.observeForever(resultsObserver)
    }

    /**
     * Picks the date a result is grouped under: the mutation date if present, otherwise the test
     * date, otherwise the current time.
     */
    private fun getResultDate(result: Result): DateTime {
        return when {
            result.mutationDate?.isNotEmpty() == true -> DateTimeUtil.parseDate(result.mutationDate)!!
            result.testDate?.isNotEmpty() == true -> DateTimeUtil.parseDate(result.testDate)!!
            else -> DateTimeUtil.now()
        }
    }

    /**
     * The order matters here. The tab position must be 0 and resultTypes must be filled before
     * selectedTabType is read for the first load.
     */
    private fun initTabs(configProvider: ConfigProviderResults) {
        tabNames = configProvider.tabNames

        selectedTabPosition.value = 0

        searchFilter.value = Predicate<Result> { alwaysTrue(it) }
        resetResultTypes()
        loadResults(selectedTabType, false)
    }

    /**
     * Rebuilds the map with one empty list per configured type while reusing the existing map
     * instance. For example, types ["A", "B"] give {"A": [], "B": []}.
     */
    private fun resetResultTypes() {
        resultTypes = configProvider.resultTypes
        val map = resultsByType.value ?: HashMap()
        map.clear()
        if (resultTypes.isEmpty()) {
            // Without configured result types all results are kept under an empty key
            map[""] = ArrayList()
        } else {
            for (type in resultTypes) {
                map[type] = ArrayList()
            }
        }
        resultsByType.value = map
    }

    fun getPlaceholderRes() = LiveDataUtils.combine(filteredResults, getHasSearchText(), online)
    { results,
      hasSearchText,
      offline ->
        resolvePlaceholderRes(results, hasSearchText, offline)
    }

    /**
     * Each access builds a new combined LiveData. It filters the current tab's list with the
     * current predicate and groups the matches by date.
     */
    val groupedResults
        get() = LiveDataUtils.combine(filteredResults, searchFilter) { results, filter ->
            groupResultsByDate(this, results, filter)
        }

    fun isGroupedResultsEmpty(): LiveData<Boolean> {
        return Transformations.map(groupedResults) { items ->
            isEmptyMap(items)
        }
    }

    /**
     * Indexes resultTypes with the selected position, so the position must be set and within range
     * whenever types are configured. It is the empty key otherwise.
     */
    val selectedTabType: String
        get() {
            return if (resultTypes.isNotEmpty())
                resultTypes[selectedTabPosition.value!!]
            else
                ""
        }

    fun getResultTypes(): List<String> {
        return resultTypes
    }

    fun getResultsByType(): MediatorLiveData<HashMap<String, List<Result>>?> {
        return resultsByType
    }

    /**
     * Each access builds a new LiveData that follows both the map and the tab position, and yields
     * the list for the selected tab.
     */
    val filteredResults
        get() = LiveDataUtils.combine(resultsByType, selectedTabPosition) { resultsMap, tabPosition ->
            resultsForTab(resultsMap, tabPosition)
        }

    val tabEmptyState
        get() = LiveDataUtils.combine(selectedTabPosition, resultsByType) { position: Int?,
                                                                             resultsByType: HashMap<String, List<Result>>? ->

            isTabEmptyFor(position, resultsByType)
        }

    fun getSelectedTabPosition(): MutableLiveData<Int> {
        return selectedTabPosition
    }

    /**
     * The position is updated before loading, so derived LiveData switch to the new tab's bucket
     * straight away.
     */
    override fun onSelected(position: Int) {
        pendingActionEvent.call()
        selectedTabPosition.value = position

        if (resultTypes.isNotEmpty()) {
            val current = resultTypes[position]
            loadResults(current, false)
        } else {
            // With no types there is nothing to index. The position is stored but no load starts,
            // and the error is logged instead.
            logger.logError("${screenClassName}_onTabClicked() - resultTypes == null or empty", IndexOutOfBoundsException())
        }
    }

    fun formatDate(time: DateTime): String {
        return DateTimeStringUtils.getMonthAndYearString(time)
    }

    /**
     * The result is false when the map is missing or when its only bucket is empty. It is true
     * whenever two or more types are configured, even if every bucket is empty.
     */
    fun getShowEmptyState(): LiveData<Boolean> {
        return Transformations.map(resultsByType) { map ->
            when {
                map == null -> false
                resultTypes.isEmpty() && map[""].isNullOrEmpty() -> false
                resultTypes.size == 1 && map[resultTypes[0]].isNullOrEmpty() -> false
                else -> true
            }
        }
    }

    /**
     * With configured types, the map and position must be non-null. For example, types ["A", "B"]
     * and position 1 give map["B"], and that is null if "B" was never put in the map. Without
     * types, the empty-key bucket is used. An empty list comes back only if the map is null too.
     */
    fun resultsForTab(
        map: HashMap<String, List<Result>>?,
        tabPosition: Int?
    ): List<Result>? {
        return when {
            resultTypes.isNotEmpty() -> {
                map!![resultTypes[tabPosition!!]]
            }
            map != null -> map[""]
            else -> ArrayList()
        }
    }

    /**
     * Returns true only when the selected tab's bucket exists and has at least one result. A null
     * map gives false.
     */
    fun isTabEmptyFor(
        tabPosition: Int?,
        resultsMap: HashMap<String, List<Result>>?
    ): Boolean {
        return when {
            resultTypes.isEmpty() && resultsMap != null -> {
                val resultsList = resultsMap[""]
                resultsList?.isNotEmpty() ?: false
            }
            resultsMap != null -> {
                val currentType = resultTypes[tabPosition!!]
                val resultsList: List<Result>? = resultsMap[currentType]
                resultsList?.isNotEmpty() ?: false
            }
            else -> false
        }
    }

    fun getHasSearchText(): LiveData<Boolean> {
        return Transformations.map(searchString) { query: String? ->
            query?.isNotEmpty() == true
        }
    }

    /**
     * The search text and the predicate are set together, so getHasSearchText and groupedResults
     * always reflect the same query.
     */
    fun setSearchString(query: CharSequence) {
        searchString.value = query.toString()
        searchFilter.value = Predicate<Result> { result -> resultMatchesSearch(query, result) }
    }

    /**
     * Re-reads the configured types only if none were loaded, then loads the selected tab without
     * a refresh.
     */
    override fun onReady() {
        if (resultTypes.isEmpty()) {
            resetResultTypes()
        }

        loadResults(selectedTabType, false)
    }

    fun loadResults(resultsType: String, isRefresh: Boolean) {
        if (repository != null) {
            loading.value = true
            val liveData = repository.getResults(resultsType, isRefresh)

            // Each call replaces the previous source of resultsByType. Every emission updates the
            // loading flag, and only successful emissions write into the map under the type that
            // was requested.
            resultsSource?.let { resultsByType.removeSource(it) }
            resultsSource = liveData
            resultsByType.addSource(liveData) { results: Resource<List<Result>?> ->
                loading.value = results.status == ResourceStatus.LOADING
                // Only successful emissions reach the map. Other statuses only change the loading
                // flag.
                if (results.isSuccess()) {
                    if (resultsByType.value == null) {
                        resultsByType.value = HashMap()
                    }
                    val map = resultsByType.value
                    if (map != null) {
                        // resultsType is the type captured when the load started, not the tab
                        // selected when the data arrives.
                        map[resultsType] = results.data!!
                    }
                    resultsByType.value = map
                }
            }
        }
    }

    fun openResultDetail(result: Result) {
        pendingActionEvent.call()
        navigateToScreen(
            R.id.action_Results_to_ResultDetail,
            false,
            "result",
            result
        )
    }

    override fun dismissLoading() {
        // Reload the current tab with refresh enabled
        empty.value = true
        loadResults(selectedTabType, true)
    }

    override fun onCleared() {
        super.onCleared()
        observedFilteredResults.removeObserver(resultsObserver)
    }

    /**
     * Uses the same rule as getShowEmptyState. With two or more configured types it returns true
     * without checking the current tab's bucket.
     */
    fun hasResultsForCurrentTab(): Boolean {
        if (resultsByType.value == null) {
            return false
        }

        return if (resultTypes.isEmpty())
            !resultsByType.value!![""].isNullOrEmpty()
        else if (resultTypes.size == 1)
            !resultsByType.value!![resultTypes[0]].isNullOrEmpty()
        else true
    }

    fun shouldShowMonthHeaders(): Boolean {
        return configProvider.shouldShowMonthHeaders()
    }

    val listState
        get() = LiveDataUtils.combine(groupedResults, online) { grouped, offline ->
            computeListState(grouped, offline)
        }

    companion object {

        /**
         * Case-insensitive substring match. A null text or a null query never matches.
         */
        private fun matches(text: String?, query: CharSequence?): Boolean {
            return text != null && query != null && text.contains(query, true)
        }

        /**
         * A result matches when the query occurs in its long name, short name, mark or type, and
         * null fields count as empty text.
         */
        @JvmStatic fun resultMatchesSearch(query: CharSequence, result: Result): Boolean {
            val longName = result.longName.orEmpty()
            val shortName = result.shortName.orEmpty()
            val type = result.type.orEmpty()
            val mark = result.mark
            return matches(longName, query)
                    || matches(shortName, query)
                    || matches(mark, query)
                    || matches(type, query)
        }

        /**
         * Keeps the results accepted by the filter and groups them by the date from getResultDate.
         * Results that share an exact DateTime end up in one group.
         */
        @JvmStatic fun groupResultsByDate(
            vm: ResultsOverviewViewModel,
            filteredResults: List<Result>?,
            filter: Predicate<in Result>?
        ): Map<DateTime, List<Result>> {
            return StreamSupport.stream(filteredResults).filter(filter).collect(
                Collectors.groupingBy<Result, DateTime> { dateOfResult(vm, it) }
            )
        }

        @JvmStatic fun dateOfResult(vm: ResultsOverviewViewModel, it: Result) = vm.getResultDate(it)

        @JvmStatic fun alwaysTrue(it: Result?) = true

        /**
         * When the second argument is true, the state is NO_DATA for an empty or null map and
         * DONT_SHOW for a non-empty one. When it is false or null, a non-empty map still gives
         * DONT_SHOW, and an empty one gives NO_INTERNET.
         */
        @JvmStatic fun computeListState(
            groupedResults: Map<DateTime, List<Result>?>?,
            offline: Boolean?
        ): NavigationViewModel.ConnectionState {
            return when {
                offline == true || !groupedResults.isNullOrEmpty() ->
                    if (groupedResults != null && groupedResults.isNotEmpty())
                        NavigationViewModel.ConnectionState.DONT_SHOW
                    else NavigationViewModel.ConnectionState.NO_DATA
                else -> NavigationViewModel.ConnectionState.NO_INTERNET
            }
        }

        /**
         * If the third argument is false and the list is empty, the no-internet text is chosen. A
         * non-empty list picks the search text when a query is active and the upcoming-results
         * text otherwise. Any remaining case picks the search text or the latest-results text.
         */
        private fun resolvePlaceholderRes(
            results: List<Result>?,
            hasSearchText: Boolean?,
            offline: Boolean?
        ): Int {
            return when {
                offline == false &&
                        (results == null || results.isEmpty()) -> R.string.fragment_results_no_internet
                results != null && results.isNotEmpty() -> {
                    if (hasSearchText == true)
                        R.string.placeholder_result_no_results_found_for_search
                    else
                        R.string.placeholder_results_no_upcoming_results_found
                }
                hasSearchText == true -> R.string.placeholder_result_no_results_found_for_search
                else -> R.string.placeholder_results_no_latest_results_found
            }
        }

        private fun isEmptyMap(groupedResults: Map<DateTime, List<Result>?>?): Boolean {
            return groupedResults == null || groupedResults.isEmpty()
        }

    }

    /*
     * Override result item formatter calls
     * and delegate to the interface defaults
     */

    override fun getTitle(
        result: Result?,
        configProvider: ConfigProviderResults?
    ): String {
        return super.getTitle(result, configProvider)
    }

    override fun getSubtitleText(
        column: Int,
        result: Result?,
        configProvider: ConfigProviderResults?
    ): String {
        return super.getSubtitleText(column, result, configProvider)
    }

    override fun hasSubtitleText(column: Int, configProvider: ConfigProviderResults?): Boolean {
        return super.hasSubtitleText(
            column,
            configProvider
        )
    }

    override fun formatMark(mark: String?, configProvider: ConfigProviderResults?): String? {
        return super.formatMark(
            mark,
            configProvider
        )
    }

    override fun getMarkColor(mark: String?, configProvider: ConfigProviderResults?): Int {
        return super.getMarkColor(
            mark,
            configProvider
        )
    }

}
