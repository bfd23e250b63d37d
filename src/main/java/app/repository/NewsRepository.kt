/*
 * Pages news from serviceC in blocks of NEWS_LOAD_LIMIT items and keeps the current offset in a
 * field of this instance.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.resource.Resource
import com.velsazo.mijnstucommapp.models.news.News
import data.resource.ApiResult

class NewsRepository : BaseRepository() {

	private var offset = 0

	fun loadMoreNews() {
		// Requests the page at the current offset without changing it, and discards the result.
		serviceC.getNews(offset, NEWS_LOAD_LIMIT).enqueue { response -> ignoreResponse(response) }
	}

	fun getNews(forceNewNews: Boolean, forceLoadFromApi: Boolean): MutableLiveData<Resource<List<News>>> {

		// Each forceNewNews call moves forward one page before loading, so offsets run 0, then 10,
		// then 20. Any other call resets to the first page at 0.
		offset = if (forceNewNews) offset + NEWS_LOAD_LIMIT else 0

		// Create data holder
		val liveData = MutableLiveData<Resource<List<News>>>()
		// Perform call
		loadDataWithCache(serviceC.getNews(offset, NEWS_LOAD_LIMIT), liveData, forceLoadFromApi)
		// Return data holder (for activities to observe)
		return liveData
	}

	private fun ignoreResponse(response: ApiResult<*>) {
		// Do nothing
	}

	companion object {
		const val NEWS_LOAD_LIMIT = 10
	}
}
