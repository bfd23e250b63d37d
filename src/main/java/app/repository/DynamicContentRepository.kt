package app.repository

import androidx.lifecycle.MutableLiveData
import com.velsazo.mijnstucommapp.config.ApiService
import com.velsazo.mijnstucommapp.models.content.DynamicContent
import app.resource.Resource
import app.requester.NetworkCall

/**
 * Repository for retrieving Dynamic Content for a given page.
 *
 * @param apiService indicates which ApiService to use
 */
class DynamicContentRepository(private val apiService: ApiService?) : BaseRepository() {

    /**
     * @param page indicates for which page the dynamic content should be retrieved
     */
    fun getDynamicContent(page: String?, isUserChangingTabs: Boolean): MutableLiveData<Resource<List<DynamicContent>?>?> {
        val data = MutableLiveData<Resource<List<DynamicContent>?>?>()
        loadDataWithCache(getContentCall(page), data, isUserChangingTabs)
        return data
    }

    /**
     * Gets the appropriate ApiService call for this repository.
     */
    private fun getContentCall(page: String?): NetworkCall<List<DynamicContent>>? {
        return when (apiService) {
            // A null service falls back to the explorer service.
            null ->
                explorerService.getDynamicContent(page)
            ApiService.TERRA ->
                terraService.getDynamicContent(page?: "0")
            ApiService.EXPLORER ->
                explorerService.getDynamicContent(page)
        }
    }
}
