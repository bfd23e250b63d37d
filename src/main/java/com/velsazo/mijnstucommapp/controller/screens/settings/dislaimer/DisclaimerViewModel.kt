package com.velsazo.mijnstucommapp.controller.screens.settings.dislaimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import app.bindingadapters.NavigationViewModel
import livedata.LiveDataUtils
import app.repository.ContentRepository
import app.resource.Resource
import app.resource.ResourceStatus
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.content.Content

/**
 * A view model class that displays the disclaimer for the current project.
 *
 * @property disclaimer - a mediator for the disclaimer to use with live data.
 * @property repository - a repository instance to communicate with the backend for retrieving the disclaimer.
 */
class DisclaimerViewModel: NavigationViewModel() {

    /**
     * Holds the last content that carried data; loading or error results without data leave the
     * previous value in place.
     */
    private val disclaimer = MediatorLiveData<Content>()
    private var disclaimerSource: LiveData<*>? = null
    private val repository = ContentRepository()

    init {
        // First load may be served from cache; only dismissLoading forces a fresh fetch.
        loadDisclaimer(false)
    }

    private fun loadDisclaimer(ignoreCache: Boolean) {
        loading.value = true
        // Each call replaces the previous source on the mediator, so only the latest request
        // feeds onDisclaimerLoaded.
        disclaimerSource?.let { disclaimer.removeSource(it) }
        val source = repository.getContent(ContentRepository.getDisclaimerType(), ignoreCache)
        disclaimerSource = source
        disclaimer.addSource(source) {
            onDisclaimerLoaded(it)
        }
    }

    /**
     * Retrieves the placeholder text depending on the connection state
     * and the loaded disclaimer.
     *
     * @returns an integer as resource id.
     */
    fun getPlaceholderText(): LiveData<Int> {
        // Yields a resource id for the placeholder. Both non-offline branches give the no-internet
        // text, so only a true or null offline value reaches the empty-state text.
        return LiveDataUtils.combine(online, disclaimer) { offline, disclaimer ->
            when {
                // Show no internet text since the description is empty
                // but the title isn't
                offline == false && disclaimer?.title.isNullOrEmpty().not() && disclaimer?.description.isNullOrEmpty() -> R.string.fragment_disclaimer_placeholder_no_internet

                // Show no internet text since the title is empty
                offline == false && disclaimer?.title.isNullOrEmpty() -> R.string.fragment_disclaimer_placeholder_no_internet

                else -> R.string.fragment_disclaimer_empty_state_text
            }
        }
    }

    /** @suppress */
    override fun onReady() {
        loadDisclaimer(false)
    }

    /**
     * Retrieves the description of the disclaimer.
     *
     * @return a string.
     */
    fun getDescriptionLiveData(): LiveData<String> {
        return Transformations.map(disclaimer, Content::description)
    }

    /**
     * Retrieves if the description is empty or not.
     * When empty we should show the placeholder.
     *
     * @return a boolean.
     */
    fun isEmptyLiveData(): LiveData<Boolean> {
        // Emits true only for an empty string; nothing is emitted until a disclaimer with data
        // arrives.
        return Transformations.map(disclaimer) { content -> content.description.isEmpty() }
    }

    /** @suppress */
    override fun dismissLoading() {
        // Marks the screen empty before the cache-bypassing reload replaces the disclaimer.
        empty.value = true
        loadDisclaimer(true)
    }

    private fun onDisclaimerLoaded(resource: Resource<Content?>?) {
        resource?.let {
            // Loading stays true only while the status is LOADING; any other status, including an
            // error, clears it.
            loading.value = resource.status == ResourceStatus.LOADING
            if (resource.hasData()) {
                disclaimer.value = resource.data
            }
        }
    }
}
