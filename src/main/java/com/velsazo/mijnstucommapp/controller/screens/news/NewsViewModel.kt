/*
 * Loads news pages from NewsRepository into a MediatorLiveData. It keeps a replaced list sorted
 * newest first and appends pages when more are requested. loadNews swaps the mediator's repository
 * source on each call. The loadingMore and endReached flags gate paging: a short page ends it, and
 * dismissLoading resets it for a refreshed load. The view model also opens news details and
 * full-screen images from the loaded list, and derives an empty-state value from the list and
 * connectivity.
 */
package com.velsazo.mijnstucommapp.controller.screens.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.bindingadapters.NavigationViewModel
import livedata.LiveDataUtils
import app.news.NewsSectionVisibility
import app.repository.NewsRepository
import livedata.ObservableBooleanValue
import app.resource.ResourceStatus
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderNews
import com.velsazo.mijnstucommapp.models.news.News

class NewsViewModel : NavigationViewModel(), NewsSectionVisibility {
    private val newsListLiveData = MediatorLiveData<List<News>>()
    private var newsSource: LiveData<*>? = null
    val selectedNews = ObservableBooleanValue<News>()
    private var loadingMore = false
    private var endReached = false

    private val newsRepository = NewsRepository()
    val newsList: MediatorLiveData<List<News>>
        get() = newsListLiveData
    val newsConfig = ConfigProviderNews()

    /**
     * A non-empty list sets offlineRetry to true, and a null or empty list sets it to false.
     */
    private val newsListObserver = Observer<List<News>?> { list ->
        offlineRetry.setValue(!(list.isNullOrEmpty()))
    }

    init {
        // observeForever has no lifecycle owner, so onCleared must remove this observer.
        newsListLiveData.observeForever(newsListObserver)
        loadNews()
    }

    private fun loadNews(loadMore: Boolean = false, refresh: Boolean = false) {
        loading.setValue(true)

        // Each load replaces the previous repository LiveData source of the mediator.
        newsSource?.let { newsListLiveData.removeSource(it) }
        val source = newsRepository.getNews(loadMore, refresh)
        newsSource = source
        // Runs on every status change of this source. loading mirrors LOADING, successful data
        // updates the list, and any finished state clears loadingMore, so paging can resume after
        // an error.
        newsListLiveData.addSource(source) { call ->
            loading.setValue(call.status == ResourceStatus.LOADING)

            if (call.isSuccess()) {
                call.data?.let { updateNewsList(loadMore, it) }
            }

            if (!call.isLoading()) {
                loadingMore = false
            }
        }
    }

    private fun updateNewsList(loadMore: Boolean, newsList: List<News>) {
        // A page shorter than 10, for example 7 items, marks the end. loadMoreNews then does
        // nothing until dismissLoading clears the flag.
        if (newsList.size < 10) {
            endReached = true
        }

        // The sorted copy is used only when the list is replaced. Appended pages are added in the
        // order received.
        val list: List<News> = ArrayList(
            newsList.sortedWith(DatePublishedComparator<News>())
        )
        val currentList = newsListLiveData.value

        // With no existing list, even a load-more result replaces the value.
        if (currentList != null && loadMore) {
            val combinedList = ArrayList<News>()
            val existingList = newsListLiveData.value
            if (existingList != null) {
                combinedList.addAll(existingList.toMutableList())
            }
            combinedList.addAll(newsList)

            newsListLiveData.setValue(combinedList)
        } else {
            newsListLiveData.setValue(list)
        }

        loadingMore = false
    }

    fun selectNews(news: News?) {
        if (news != null) {
            selectedNews.setValue(news)
        }
    }

    fun onNewsClicked(newsItem: News) {
        openNewsDetail(newsItem.id)
    }

    private fun openNewsDetail(newsId: Int) {
        // The lookup searches the loaded list, so an id that is not loaded yet opens nothing.
        val newsItem = findNewsById(newsId)
        if (newsItem != null) {
            navigateToScreen(
                R.id.action_News_to_NewsDetail,
                className = "news",
                data = newsItem
            )
        }
    }

    fun openFullscreenImage(news: News) {
        // A null or empty URL navigates nowhere.
        news.imageUrl?.let {
            if (it.isNotEmpty()) {
                navigateToScreen(
                    R.id.action_NewsDetail_to_FullscreenImage,
                    false,
                    "image_url",
                    news.imageUrl
                )
            }
        }
    }

    private fun findNewsById(id: Int): News? {
        return newsListLiveData.value?.firstOrNull { it.id == id }
    }

    override fun onReady() {
        loadNews()
    }

    /**
     * Marks the screen empty, re-enables paging and reloads the first page with refresh set.
     */
    override fun dismissLoading() {
        empty.setValue(true)
        endReached = false
        loadNews(false, true)
    }

    fun openNewsDetailIfSelected(isTwoPane: Boolean, selectedNewsId: Int?) {
        if (isTwoPane && selectedNewsId != null) {
            openNewsDetail(selectedNewsId)
        }
    }

    fun loadMoreNews() {
        // Paging stops after a short page, and loadingMore drops a second call while one is in
        // flight.
        if (endReached) return
        if (!loadingMore) {
            loadingMore = true
            loadNews(true, false)
        }
    }

    public override fun onCleared() {
        super.onCleared()
        newsListLiveData.removeObserver(newsListObserver)
    }

    // Sorts news by publication date, newest first
    class DatePublishedComparator<T> : Comparator<Any?> {
        /**
         * The arguments are swapped. If o1 is later, compareValues gets the earlier date first and
         * returns a negative value, so o1 sorts ahead. Both values are cast to News, so any other
         * type throws ClassCastException.
         */
        override fun compare(o1: Any?, o2: Any?): Int {
            return compareValues(
                (o2 as News).datePublished, (o1 as News).datePublished
            )
        }
    }

    val textColorRes: Int
        get() {
            // Dark mode is checked first and wins over the toolbar colour setting.
            return if (isDarkMode()) {
                R.color.grayb9
            } else if (colorsConfig.toolbarTextColor == -1) {
                R.color.black
            } else {
                R.color.white
            }
        }

    fun getEmptyStateLiveData(): LiveData<NavigationViewModel.ConnectionState> {
        return LiveDataUtils.combine(
            newsListLiveData, online
        ) { list, b ->
            computeEmptyState(
                list, b
            )
        }
    }

    /**
     * The offline argument is not read; the offline check comes from isOffline().
     */
    fun computeEmptyState(list: List<News>?, offline: Boolean?): NavigationViewModel.ConnectionState {
        // Branch order matters here. An empty or null list is reported as NO_INTERNET when
        // offline, and as NO_DATA otherwise.
        return if (isOffline() && list.isNullOrEmpty()) {
            NavigationViewModel.ConnectionState.NO_INTERNET
        } else if (!list.isNullOrEmpty()) {
            NavigationViewModel.ConnectionState.DONT_SHOW
        } else {
            NavigationViewModel.ConnectionState.NO_DATA
        }
    }

    companion object
}
