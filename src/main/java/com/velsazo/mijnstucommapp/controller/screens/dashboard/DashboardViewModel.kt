/*
 * Backs the dashboard screen by keeping four MediatorLiveData lists (timetable events, enrollment
 * progress, news and results) fed from DashboardRepository, plus a list of timetable subscriptions
 * fed from TimetableRepository2. Each refresh adds a repository LiveData as a source, and its
 * callback copies the data into the mediator only when the Resource succeeds, so loading and error
 * states leave the last list in place. Permanent observers attached in init keep the mediators
 * active until onCleared removes them. The derived LiveData getters turn each list into
 * empty-state flags and placeholder string ids, and the open methods navigate to list or detail
 * screens.
 */
package com.velsazo.mijnstucommapp.controller.screens.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import app.bindingadapters.NavigationViewModel
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderAppVersion
import com.velsazo.mijnstucommapp.config.ConfigProviderCheckIn
import com.velsazo.mijnstucommapp.config.ConfigProviderDashboard
import com.velsazo.mijnstucommapp.config.ConfigProviderNews
import com.velsazo.mijnstucommapp.config.ConfigProviderResults
import com.velsazo.mijnstucommapp.config.ConfigProviderTimetable
import com.velsazo.mijnstucommapp.models.news.News
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress
import com.velsazo.mijnstucommapp.models.results.Result
import com.velsazo.mijnstucommapp.models.timetable.Subscription
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent
import app.enrollment.progress.EnrollmentStatusMapper
import livedata.LiveDataUtils
import newslist.NewsSource
import app.repository.DashboardRepository
import app.repository.TimetableRepository2
import livedata.ObservableBooleanValue
import app.resource.Resource
import app.resource.ResourceStatus
import app.results.ui.ResultListItemSource
import timetable.TimetableEventFilter
import app.util.CommonIntentsUtils
import java.util.ArrayList

/**
 * The no-argument form reads DashboardRepository.instance, which must already be set because the
 * !! throws on null; callers can pass a different repository instead.
 */
class DashboardViewModel @JvmOverloads constructor(
    private val repository: DashboardRepository = DashboardRepository.instance!!
) : NavigationViewModel(), ResultListItemSource, TimetableEventFilter, NewsSource, EnrollmentStatusMapper {

    /**
     * Written only by handleSubscriptionCall and read by subscriptionsPlaceholderLive to choose
     * the timetable placeholder text.
     */
    private val subscriptions = MediatorLiveData<List<Subscription>>()
    val timetableEvents = MediatorLiveData<List<TimetableEvent>>()
    val news = MediatorLiveData<List<News>>()
    val results = MediatorLiveData<List<Result>>()
    val enrollmentProgress = MediatorLiveData<List<EnrollmentProgress>>()
    /**
     * Exposed to Java as a plain field; it holds the boxes in the order the dashboard config
     * returns and is re-read by refreshDashboard.
     */
    @JvmField
    val dashboardBoxes = MutableLiveData<List<DashboardBox>>()
    /**
     * Fired by triggerReload so that observers can react to each reload request.
     */
    val reloadTrigger = ObservableBooleanValue<Any>()
    /**
     * setVisible pushes false into this event and emitVisibility pushes the stored flag, so
     * observers see the real value only after emitVisibility runs.
     */
    private val visibleEvent = ObservableBooleanValue<Boolean>()
    /**
     * Supplies the subscriptions and stores the last subscription hash that handleSubscriptionCall
     * compares against to decide on timetable refreshes.
     */
    private val subscriptionSource = TimetableRepository2()
    private val timetableConfig = ConfigProviderTimetable()
    val resultsConfig = ConfigProviderResults()
    val newsConfig = ConfigProviderNews()
    var selectedPosition = 0
    private val dashboardConfig = ConfigProviderDashboard()
    private val checkInConfig = ConfigProviderCheckIn()
    /**
     * The getter is evaluated on each read, so it can use appVersionConfig even though that field
     * is declared further down.
     */
    val appUpdateText: String
        get() = appVersionConfig.updateText()
    var savedPosition = 0
    private var visible = false
    private val appVersionConfig = ConfigProviderAppVersion()
    private val newsObserver = Observer<List<News>> { ignoreNewsUpdate(it) }
    private val resultsObserver = Observer<List<Result>> { ignoreResultsUpdate(it) }
    private val timetableObserver = Observer<List<TimetableEvent>> { ignoreTimetableUpdate(it) }
    private val enrollmentObserver = Observer<List<EnrollmentProgress>> { ignoreEnrollmentUpdate(it) }


    /**
     * The forever observers make each mediator active, so the repository sources added by
     * refreshAll are observed right away instead of waiting for a view to subscribe.
     */
    init {
        dashboardBoxes.setValue(ConfigProviderDashboard().visibleDashboardInfoBoxes)
        news.observeForever(newsObserver)
        results.observeForever(resultsObserver)
        timetableEvents.observeForever(timetableObserver)
        enrollmentProgress.observeForever(enrollmentObserver)
        refreshAll()
        loadSubscriptions()
    }

    // No-op observers keep the mediators active so their sources are observed.
    private fun ignoreTimetableUpdate(data: List<TimetableEvent>?) = Unit
    private fun ignoreNewsUpdate(data: List<News>?) = Unit
    private fun ignoreResultsUpdate(data: List<Result>?) = Unit
    private fun ignoreEnrollmentUpdate(data: List<EnrollmentProgress>?) = Unit

    /**
     * Passes 2 and the silenced flag straight to the repository, and every Resource from the
     * returned LiveData goes through updateTimetable, which also drives the loading flag.
     */
    private fun refreshTimetable(silenced: Boolean) {
        timetableEvents.addSource(repository.getTimetableEvents(2, silenced)) { r ->
            updateTimetable(this, r)
        }
    }

    private fun refreshEnrollments(silenced: Boolean) {
        enrollmentProgress.addSource(repository.getEnrollmentProgress(silenced)) { r ->
            updateEnrollments(this, r)
        }
    }

    private fun refreshNews(silenced: Boolean) {
        news.addSource(repository.getNews(silenced)) { r ->
            updateNews(this, r)
        }
    }

    private fun refreshResults(silenced: Boolean) {
        results.addSource(repository.getResults(silenced)) { r ->
            updateResults(this, r)
        }
    }

    /**
     * Raises loading before the request, and handleSubscriptionCall lowers it once the Resource
     * status is no longer LOADING; the !! throws if the source emits null.
     */
    private fun loadSubscriptions() {
        loading.setValue(true)
        subscriptions.addSource(subscriptionSource.getSubscriptions()) { r ->
            handleSubscriptionCall(this, r!!)
        }
    }

    /**
     * silent defaults to false, so dismissLoading is the only caller here that asks the repository
     * for silenced loads.
     */
    private fun refreshAll(silent: Boolean = false) {
        refreshTimetable(silent)
        refreshEnrollments(silent)
        refreshNews(silent)
        refreshResults(silent)
    }

    /**
     * User-driven refresh that hides the app update card first, then re-reads the visible boxes
     * from the config before reloading all four streams.
     */
    fun refreshDashboard() {
        repository.dismissAppUpdateCard()
        dashboardBoxes.setValue(dashboardConfig.visibleDashboardInfoBoxes)
        refreshAll()
    }

    /**
     * Repeats the init sequence with non-silent loads and a fresh subscription request.
     */
    override fun onReady() {
        refreshAll()
        loadSubscriptions()
    }

    /**
     * Marks the screen empty, then retries every stream silently and reloads the subscriptions.
     */
    override fun dismissLoading() {
        empty.setValue(true)
        refreshAll(silent = true)
        loadSubscriptions()
    }

    fun openQrCodeScanner() {
        navigateToScreen(R.id.action_Dashboard_to_QRCodeScanner, false)
    }

    fun openExternalHelp() {
        CommonIntentsUtils.openHomeWebsite()
    }

    /**
     * List screens get true under keyNavigatedFromDashboard, while the detail methods below pass
     * the selected item under their own key instead.
     */
    fun openEnrollmentProgress() {
        navigateToScreen(
            R.id.action_Dashboard_to_Enrollment_progress,
            false,
            className = "keyNavigatedFromDashboard",
            data = true
        )
    }

    fun openEnrollmentDetail(enrollmentProgress: EnrollmentProgress) {
        navigateToScreen(
            R.id.action_Dashboard_to_Enrollment_progress_Detail,
            false,
            className = "enrollment_progress",
            data = enrollmentProgress
        )
    }

    fun openNews() {
        navigateToScreen(R.id.action_Dashboard_to_News, false, className = "keyNavigatedFromDashboard", data = true)
    }

    fun openNewsDetail(news: News) {
        navigateToScreen(R.id.action_Dashboard_to_NewsDetail, false, className = "news", data = news)
    }

    fun openResults() {
        navigateToScreen(R.id.action_Dashboard_to_Results, false, className = "keyNavigatedFromDashboard", data = true)
    }

    fun openResultDetail(result: Result) {
        navigateToScreen(R.id.action_Dashboard_to_ResultDetail, false, className = "result", data = result)
    }

    fun openTimetable() {
        navigateToScreen(
            R.id.action_Dashboard_to_TimetableNew,
            false,
            className = "keyNavigatedFromDashboard",
            data = true
        )
    }

    fun triggerReload() {
        reloadTrigger.call()
    }

    fun isVisibleEventLive(): ObservableBooleanValue<Boolean> {
        return visibleEvent
    }

    fun emitVisibility() {
        visibleEvent.setValue(visible)
    }

    /**
     * Only records the flag and resets the event to false; emitVisibility must follow to publish
     * the stored value.
     */
    fun setVisible(visible: Boolean) {
        this.visible = visible
        visibleEvent.setValue(false)
    }

    /**
     * True for every box that the dashboard config does not report as the first content card.
     */
    fun isNotFirstContentCard(box: DashboardBox): Boolean {
        return !dashboardConfig.isFirstContentCard(box)
    }

    fun isCheckInEnabled(): Boolean {
        return checkInConfig.isEnabled()
    }

    /**
     * Each call builds a new mapped LiveData that emits true from two items upward, so a size of 2
     * gives true and a size of 1 gives false.
     */
    fun hasMultipleNewsLive(): LiveData<Boolean> {
        return Transformations.map(news) { items ->
            hasMultipleNews(items)
        }
    }

    /**
     * Uses a higher threshold than news: three enrollments give true, but two give false.
     */
    fun hasManyEnrollmentsLive(): LiveData<Boolean> {
        return Transformations.map(enrollmentProgress) { items ->
            hasManyEnrollments(items)
        }
    }

    /**
     * The online value reaches the mapper but is ignored there, because showEnrollmentEmptyState
     * reads model.isOffline() itself.
     */
    fun enrollmentEmptyLive(): LiveData<Boolean> {
        return LiveDataUtils.combine(enrollmentProgress, online) { list, online ->
            showEnrollmentEmptyState(this, list, online)
        }
    }

    fun newsEmptyLive(): LiveData<Boolean> {
        return LiveDataUtils.combine(news, online) { list, online ->
            showNewsEmptyState(this, list, online)
        }
    }

    /**
     * Answers from the config passed in by the caller, not from the newsConfig field.
     */
    override fun shouldShowNewsImages(config: ConfigProviderNews): Boolean {
        return config.shouldShowNewsOverviewImages()
    }

    fun resultsEmptyLive(): LiveData<Boolean> {
        return LiveDataUtils.combine(results, online) { list, online ->
            showResultsEmptyState(this, list, online)
        }
    }

    fun timetableEmptyLive(): LiveData<Boolean> {
        return LiveDataUtils.combine(timetableEvents, online) { list, online ->
            showTimetableEmptyState(this, list, online)
        }
    }

    fun newsPlaceholderLive(): LiveData<Int> {
        return LiveDataUtils.combine(news, online) { list, online ->
            newsPlaceholder(this, list, online)
        }
    }

    fun enrollmentPlaceholderLive(): LiveData<Int> {
        return LiveDataUtils.combine(enrollmentProgress, online) { list, online ->
            enrollmentPlaceholder(this, list, online)
        }
    }

    fun resultsPlaceholderLive(): LiveData<Int> {
        return LiveDataUtils.combine(results, online) { list, online ->
            resultsPlaceholder(this, list, online)
        }
    }

    /**
     * Keyed on subscriptions rather than timetable events, so the timetable placeholder text
     * depends on whether any subscription exists, while timetableEmptyLive decides visibility from
     * the events.
     */
    fun subscriptionsPlaceholderLive(): LiveData<Int> {
        return LiveDataUtils.combine(subscriptions, online) { list, online ->
            timetablePlaceholder(this, list, online)
        }
    }
    /**
     * A null event is forwarded unchanged as the navigation data under the event key.
     */
    override fun onEventSelected(event: TimetableEvent?) {
        navigateToScreen(R.id.action_Dashboard_to_TimetableEventDetail, false, className = "event", data = event)
    }

    /**
     * Removes the same no-op observer instances that were added in init.
     */
    override fun onCleared() {
        super.onCleared()
        news.removeObserver(newsObserver)
        results.removeObserver(resultsObserver)
        timetableEvents.removeObserver(timetableObserver)
        enrollmentProgress.removeObserver(enrollmentObserver)
    }

    companion object {
        private fun enrollmentPlaceholder(
            model: DashboardViewModel,
            enrollmentProgress: List<EnrollmentProgress>?,
            unused: Boolean?
        ): Int {
            // Picks the no-internet text only when offline with a null or empty list; every other
            // case, including offline with cached items, gets the no-data text.
            return if (model.isOffline() && (enrollmentProgress == null || enrollmentProgress.isEmpty())) {
                R.string.dashboard_enrollment_progress_placeholder_no_internet
            } else {
                R.string.dashboard_enrollment_progress_placeholder_no_data
            }
        }

        private fun newsPlaceholder(
            model: DashboardViewModel,
            news: List<News>?,
            unused: Boolean?
        ): Int {
            // Same rule as the enrollment placeholder: offline with a null or empty list gives
            // no-internet, and anything else gives no-data.
            return if (model.isOffline() && (news == null || news.isEmpty())) {
                R.string.dashboard_news_placeholder_no_internet
            } else {
                R.string.dashboard_news_placeholder_no_data
            }
        }

        private fun resultsPlaceholder(
            model: DashboardViewModel,
            results: List<Result>?,
            unused: Boolean?
        ): Int {
            val isOffline = model.isOffline()
            val hasNoData = results == null || results.isEmpty()

            // For example, offline with an empty list gives the no-internet text, while offline
            // with three cached results gives the no-data text.
            return if (isOffline && hasNoData) {
                R.string.dashboard_results_placeholder_no_internet
            } else {
                R.string.dashboard_results_placeholder_no_data
            }
        }

        /**
         * For example, offline with no subscriptions gives no-internet; online with none and the
         * subscription module configured gives no-subscriptions; online with none and no such
         * module, or any case with subscriptions, gives no-timetable-found.
         */
        private fun timetablePlaceholder(
            model: DashboardViewModel,
            subscriptions: List<Subscription>?,
            unused: Boolean?
        ): Int {
            val isOffline = model.isOffline()

            val hasNoData = subscriptions == null || subscriptions.isEmpty()

            if (isOffline && hasNoData) {
                return R.string.dashboard_timetable_placeholder_no_internet
            }

            // Reached online or with data. With no subscriptions while online, the
            // no-subscriptions text is shown only when the timetable subscription module is
            // configured.
            if (hasNoData && model.timetableConfig.hasModuleTimetableSubscription()) {
                return R.string.dashboard_timetable_placeholder_no_subscriptions
            }

            return R.string.placeholder_no_timetable_found
        }

        private fun hasMultipleNews(newsItems: List<News>): Boolean {
            return newsItems.size > 1
        }

        /**
         * loading mirrors the LOADING status, so an error also clears it, and any non-success
         * returns before the stored subscriptions change.
         */
        private fun handleSubscriptionCall(model: DashboardViewModel, call: Resource<ArrayList<Subscription>?>) {
            model.loading.setValue(call.status == ResourceStatus.LOADING)
            if (!call.isSuccess()) {
                return
            }

            val subscriptions = call.data
            // An ArrayList hash combines its element hashes, so timetables are refreshed only when
            // that value differs from the stored one; the new hash is saved afterwards so an
            // identical next list is skipped.
            val subscriptionsHashCode = subscriptions.hashCode()
            if (model.subscriptionSource.hasTimetableHashcodeChanged(subscriptionsHashCode)) {
                model.subscriptionSource.refreshTimetables()
                model.subscriptionSource.setTimetableSubscriptionsHashcode(subscriptionsHashCode)
            }
            val value = subscriptions

            model.subscriptions.setValue(value)
        }

        private fun hasManyEnrollments(enrollmentList: List<EnrollmentProgress>): Boolean {
            // Strictly greater than 2, unlike the news threshold of greater than 1.
            return enrollmentList.size > 2
        }

        private fun showNewsEmptyState(
            model: DashboardViewModel,
            news: List<News>?,
            unused: Boolean?
        ): Boolean {
            // Both branches reduce to the list being null or empty, so the result is the same
            // online or offline.
            return if (model.isOffline() && (news == null || news.isEmpty())) {
                true
            } else !model.isOffline() && (news == null || news.isEmpty())
        }

        private fun showEnrollmentEmptyState(
            model: DashboardViewModel,
            enrollmentProgress: List<EnrollmentProgress>?,
            unused: Boolean?
        ): Boolean {
            // Equivalent to checking only for a null or empty list, whatever isOffline() returns.
            return model.isOffline() && (enrollmentProgress == null || enrollmentProgress.isEmpty()) || !model.isOffline() && (enrollmentProgress == null || enrollmentProgress.isEmpty())
        }

        private fun showResultsEmptyState(
            model: DashboardViewModel,
            results: List<Result>?,
            unused: Boolean?
        ): Boolean {
            // Same reduction as the enrollment check: only a null or empty results list yields
            // true.
            return model.isOffline() && (results == null || results.isEmpty()) || !model.isOffline() && (results == null || results.isEmpty())
        }

        private fun showTimetableEmptyState(
            model: DashboardViewModel,
            timetableEvents: List<TimetableEvent>?,
            unused: Boolean?
        ): Boolean {
            // Offline and empty gives true, offline with events gives false, and online gives true
            // only when empty, so emptiness alone decides.
            if (model.isOffline() && (timetableEvents == null || timetableEvents.isEmpty())) {
                return true
            }
            return if (model.isOffline()) {
                false
            } else timetableEvents == null || timetableEvents.isEmpty()
        }

        private fun updateEnrollments(
            model: DashboardViewModel,
            enrollmentProgress: Resource<List<EnrollmentProgress>>
        ) {
            // Non-success resources are dropped, so a failed reload keeps showing the previous
            // enrollments.
            if (enrollmentProgress.isSuccess()) {
                model.enrollmentProgress.setValue(enrollmentProgress.data)
            }
        }

        private fun updateNews(model: DashboardViewModel, news: Resource<List<News>>) {
            // A loading or failed news Resource leaves the current list unchanged.
            if (news.isSuccess()) {
                model.news.setValue(news.data)
            }
        }

        private fun updateResults(model: DashboardViewModel, results: Resource<List<Result>>) {
            // A loading or failed results Resource leaves the current list unchanged.
            if (results.isSuccess()) {
                model.results.setValue(results.data)
            }
        }

        private fun updateTimetable(
            model: DashboardViewModel,
            timetableEvents: Resource<List<TimetableEvent>>
        ) {
            // Unlike the other update callbacks, this one also writes the shared loading flag,
            // which handleSubscriptionCall writes too, so whichever reports last decides its
            // value.
            model.loading.setValue(timetableEvents.status == ResourceStatus.LOADING)
            if (timetableEvents.isSuccess()) {
                model.timetableEvents.setValue(timetableEvents.data)
            }
        }
    }

}
