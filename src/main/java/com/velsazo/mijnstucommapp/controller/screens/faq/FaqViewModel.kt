package com.velsazo.mijnstucommapp.controller.screens.faq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import app.bindingadapters.NavigationViewModel
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderFaq
import com.velsazo.mijnstucommapp.models.content.DynamicContent
import livedata.LiveDataUtils
import app.repository.DynamicContentRepository
import app.resource.ResourceStatus

/**
 * Loads FAQ content below the configured root page and exposes list, placeholder and title state.
 */
class FaqViewModel : NavigationViewModel() {

    private val configProvider by lazy { ConfigProviderFaq() }

    /**
     * Repository for the dynamic content, created lazily with the api service from the config provider.
     */
    private val apiService by lazy {
        DynamicContentRepository(configProvider.getApiServiceToUse())
    }

    /**
     * The private livedata because this is an abstraction layer between the LiveData and the actual Resource<T> object.
     */
    private val _faqList = MediatorLiveData<List<DynamicContent>>()
    private var faqSource: LiveData<*>? = null

    /**
     * A livedata filtered by success
     */
    val faqList: LiveData<List<DynamicContent>> = _faqList

    /**
     * Register a listener so it reports the current live data state.
     */
    private val faqListObserver = Observer<List<DynamicContent>> { faqList ->
        offlineRetry.setValue(faqList?.isNotEmpty())
    }

    /**
     * Read once at construction; a null value stops every load with an error log.
     */
    private val rootPageId = configProvider.getRootPageId()

    private val dynamicContentTitle = configProvider.getDynamicContentFragmentTitle()

    /**
     * Loading starts as soon as the view model is created, before any view observes it.
     */
    init {
        // Load the faqs on init.
        loadFaqs()

        // Observe the live data to propagate the status down to the layout.
        // Make sure to unsubscribe onCleared().
        faqList.observeForever(faqListObserver)
    }

    /**
     * Fetch the dynamic content below the root page id.
     *
     * @param forceRefresh Enable force refresh/remote first.
     */
    private fun loadFaqs(forceRefresh: Boolean = false) {
        if (rootPageId == null) {
            val e = IllegalStateException("Current root page id is null. This should never happen. Inspection required!")
            logger.logError("Current root page id is null. This should never happen. Inspection required!", e)

            // We have to set the loading because there is a possibility that it is set to true.
            loading.setValue(false)
            return
        }
        loading.setValue(true)

        faqSource?.let { _faqList.removeSource(it) }
        val livedata = apiService.getDynamicContent(rootPageId, forceRefresh);
        faqSource = livedata
        // Each call replaces the previous source, and every successful emission overwrites the
        // list. Loading follows the source status, true only while LOADING.
        _faqList.addSource(livedata) {
            loading.setValue(it?.status == ResourceStatus.LOADING)
            if (it?.isSuccess() == true)
                _faqList.setValue(it.data)
        }
    }

    override fun onReady() = loadFaqs()
    /**
     * Dismissing the loading state forces a remote-first reload.
     */
    override fun dismissLoading() = loadFaqs(true)

    /**
     * Combining with online re-evaluates whenever connectivity changes, not only when
     * the list changes.
     */
    fun getPlaceholderText(): LiveData<Int> = LiveDataUtils.combine(_faqList, online) { list, _ ->
        if (isOffline() && (list == null || list.isEmpty())) R.string.fragment_faq_placeholder_no_internet
        else R.string.fragment_faq_placeholder_no_data_found
    }

    /**
     * Offline with a null or empty list gives NO_INTERNET, online with no data gives NO_DATA, and
     * any items give DONT_SHOW.
     */
    fun getPlaceholderState(): LiveData<ConnectionState> = LiveDataUtils.combine(_faqList, online) { list, _ ->
        if (isOffline() && (list == null || list.isEmpty())) {
            ConnectionState.NO_INTERNET
        } else if (list == null || list.isEmpty()) {
            ConnectionState.NO_DATA
        } else {
            ConnectionState.DONT_SHOW
        }
    }

    fun executeRunnable(runnable: Runnable?) {
        runnable?.run()
    }

    fun isFaqListEmpty(): LiveData<Boolean?> = Transformations.map(_faqList) { faqList ->
        faqList?.isEmpty()
    }
    /**
     * While a root page id is set, the configured title is always used; the first entry's title is
     * used only when it is null and the list has items.
     */
    val titleLiveData: LiveData<String?>
        get() = Transformations.map(_faqList) { faqList ->
            if (this.rootPageId != null) {
                dynamicContentTitle
            } else if (faqList != null && faqList.isNotEmpty()) faqList.first().title else dynamicContentTitle
        }

    override fun onCleared() {
        super.onCleared()
        // The observer from init was registered without a lifecycle, so it is removed here.
        _faqList.removeObserver(faqListObserver)
    }
}
