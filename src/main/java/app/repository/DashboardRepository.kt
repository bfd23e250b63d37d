package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velsazo.mijnstucommapp.config.ConfigProviderDashboard
import com.velsazo.mijnstucommapp.models.news.News
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress
import com.velsazo.mijnstucommapp.models.results.Result
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent
import app.resource.Resource
import app.util.DateTimeUtil

class DashboardRepository(private val configProviderDashboard: ConfigProviderDashboard = ConfigProviderDashboard()) : BaseRepository() {

    //region get data
    /**
     * Retrieve the enrollment progress.
     *
     * @param isManualRefresh true if this is a situation where a manual refresh has taken place and
     * the most recent data should be fetched. In all other situations false.
     * @return The result of the API call.
     */
    fun getEnrollmentProgress(isManualRefresh: Boolean): LiveData<Resource<List<EnrollmentProgress>>> {
        // Each call enqueues a new request and returns its own LiveData.
        return enqueueNetworkCall(explorerService.enrollmentProgress, isManualRefresh)
    }

    /**
     * Retrieve the first five news items.
     *
     * @param isManualRefresh true if this is a situation where a manual refresh has taken place and
     * the most recent data should be fetched. In all other situations false.
     * @return The result of the API call.
     */
    fun getNews(isManualRefresh: Boolean): LiveData<Resource<List<News>>> {
        // Requests the news page starting at offset 0 with a page size of 5.
        return enqueueNetworkCall(explorerService.getNews(0, 5), isManualRefresh)
    }

    /**
     * Retrieve the latest three results.
     *
     * @param isManualRefresh true if this is a situation where a manual refresh has taken place and
     * the most recent data should be fetched. In all other situations false.
     * @return All retrieved results
     */
    fun getResults(isManualRefresh: Boolean): LiveData<Resource<List<Result>>> {
        return enqueueNetworkCall(explorerService.getLatestResults(3), isManualRefresh)
    }

    /**
     * Search for timetable events up to the end of the day 7 days from now.
     *
     * @param isManualRefresh true if this is a situation where a manual refresh has taken place and
     * the most recent data should be fetched. In all other situations false.
     * @return The result of the API call.
     */
    fun getTimetableEvents(limit: Int, isManualRefresh: Boolean): LiveData<Resource<List<TimetableEvent>>> {
        val data = MutableLiveData<Resource<List<TimetableEvent>>>()
        // The backend expects seconds, so the millisecond value is divided by 1000, e.g.
        // 1700000000999 ms becomes "1700000000".
        val endDateSecondsSinceEpoch: String = (DateTimeUtil.now().plusDays(7).withTime(23, 59, 59, 999).getMillis() / 1000).toString()
        loadDataWithCache(
            explorerService.getTimetableEvents(
                endDate = endDateSecondsSinceEpoch,
                limit = limit,
                isDashboard = true
            ), data, isManualRefresh
        )
        return data
    }
    //endregion

    /**
     * Registers the currently available app update card as closed.
     */
    fun dismissAppUpdateCard() {
        configProviderDashboard.registerAppUpdateCardClosed()
    }

    companion object {

        @JvmStatic
        var instance: DashboardRepository? = null
            get() {
                // Created lazily without synchronization, so concurrent first access from two
                // threads could create two instances.
                if (field == null) {
                    field = DashboardRepository()
                }
                return field
            }
            private set
    }
}
