/*
 * Loads the privacy statement from ContentRepository and turns it into values that the privacy
 * screen binds to. A MediatorLiveData holds the latest successful Content. Each load swaps in a
 * new repository source, and handleResult feeds the loading flag and successful data into it. The
 * public properties derive the state text, the description and an empty flag from that holder.
 * Loading starts in init, runs again from onReady, and dismissLoading forces a refresh.
 */
package com.velsazo.mijnstucommapp.controller.screens.settings.privacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import app.bindingadapters.NavigationViewModel
import app.repository.ContentRepository
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.content.Content
import livedata.LiveDataUtils
import app.resource.Resource
import app.resource.ResourceStatus

class PrivacyViewModel : NavigationViewModel() {

    private val privacyStatement = MediatorLiveData<Content>()
    private var privacySource: LiveData<*>? = null
    private val contentRepository = ContentRepository()

    init {
        loadPrivacyStatement(false)
    }

    /**
     * These are getters, so every read builds a fresh derived LiveData over the same
     * privacyStatement holder.
     */
    val stateText: LiveData<Int>
        get() = LiveDataUtils.combine(online, privacyStatement, ::combineStateText)
    val descriptionText: LiveData<String?>
        get() = Transformations.map(privacyStatement, Content::description)
    val isDescriptionEmpty: LiveData<Boolean>
        get() = Transformations.map(privacyStatement, ::isEmptyDescription)

    private fun loadPrivacyStatement(refresh: Boolean) {
        // Every call replaces the previous source on the mediator, so only the latest repository
        // LiveData is observed.
        privacySource?.let { privacyStatement.removeSource(it) }
        val source = contentRepository.getContent(
            contentType = ContentRepository.getPrivacyType(),
            isLoading = refresh)
        privacySource = source
        privacyStatement.addSource(source, this::handleResult)
    }

    /**
     * A null resource is ignored. Loading or failed results only update the loading flag, so the
     * last successful statement stays in place.
     */
    private fun handleResult(resource: Resource<Content?>?) {
        resource?.let {
            loading.postValue(resource.status == ResourceStatus.LOADING)
            if (it.isSuccess()) {
                this@PrivacyViewModel.privacyStatement.postValue(it.data)
            }
        }
    }

    public override fun onReady() {
        loadPrivacyStatement(false)
    }

    public override fun dismissLoading() {
        empty.postValue(true)
        loadPrivacyStatement(true)
    }

    companion object {

        /**
         * Returns the empty-state text unless the first value is false. In that case a missing
         * title or a missing description yields the no-internet placeholder. Example: false with a
         * title but an empty description gives the no-internet text.
         */
        private fun combineStateText(loading: Boolean?, privacyStatement: Content?): Int {
            var text = R.string.fragment_privacy_empty_state_text
            if (loading != null && !loading) {
                text = if (privacyStatement?.title.isNullOrEmpty()) {
                    R.string.fragment_privacy_placeholder_no_internet
                } else if (privacyStatement?.description.isNullOrEmpty()) {
                    R.string.fragment_privacy_placeholder_no_internet
                } else {
                    R.string.fragment_privacy_empty_state_text
                }
            }
            return text
        }

        private fun isEmptyDescription(content: Content?): Boolean {
            return content?.description.isNullOrEmpty()
        }
    }
}
