/*
 * Requests results from explorerService, optionally filtered by type, and returns a new LiveData
 * for each getResults call.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import data.resource.ApiResult
import com.velsazo.mijnstucommapp.models.results.Result
import app.resource.Resource

private fun onResultsFetched(networkResponse: ApiResult<List<Result>?>) {}

class ResultRepository: BaseRepository() {

    fun refreshResults() {
        // Because of the ?. operators, no request is sent when explorerService is null.
        explorerService?.getResults(null)?.enqueue { networkResponse: ApiResult<List<Result>?> ->
            onResultsFetched(networkResponse)
        }
    }

    fun getResults(type: String, isUserChangingTabs: Boolean): MutableLiveData<Resource<List<Result>?>?> {
        val data = MutableLiveData<Resource<List<Result>?>?>()
        // An empty type becomes a null filter, the same argument refreshResults passes.
        val filter = if(type.isEmpty()) null else type
        loadDataWithCache(explorerService?.getResults(filter), data, isUserChangingTabs)
        return data
    }

}
