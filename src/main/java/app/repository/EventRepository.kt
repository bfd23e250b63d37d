/*
 * Loads events one page of ten at a time and keeps the page offset in the repository instance, so
 * load-more calls continue from the previous page.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.velsazo.mijnstucommapp.models.event.Event
import app.resource.Resource

class EventRepository : BaseRepository() {
    /**
     * prefetchEvents and getEvents both read this; only getEvents changes it.
     */
    private var offset = 0

    fun prefetchEvents() {
        val call = serviceC?.fetchEvents(offset, EVENTS_PAGE_SIZE)
        if (call != null) {
            // The response is not used.
            call.enqueue { }
        }
    }

    fun getEvents(
        loadMore: Boolean, isManualRefresh: Boolean
    ): MutableLiveData<Resource<ArrayList<Event>>> {
        // Example: starting at 0, two loadMore calls give offsets 10 and then 20; any call with
        // loadMore false resets the offset to 0.
        offset = if (loadMore) offset + EVENTS_PAGE_SIZE else 0

        val liveData = MutableLiveData<Resource<ArrayList<Event>>>()
        val call = serviceC?.fetchEvents(offset, EVENTS_PAGE_SIZE)
        loadDataWithCache(call, liveData, isManualRefresh)

        return liveData
    }

    companion object {
        private const val EVENTS_PAGE_SIZE = 10
    }
}
