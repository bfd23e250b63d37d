/*
 * Drives a dynamic content screen. It picks a config provider and repository from the content
 * type, loads the content list for the current page id, and keeps track of which content is
 * selected. It also derives titles, view state, icons and click actions for the bindings. Setting
 * pageId runs resolvePageId, which either swaps in the root page id or calls loadContent; the
 * repository source then feeds handleCallResult, which publishes the list and the active content.
 * dynamicContentRepository is assigned only in contentTypeObserver, so contentType must have a
 * value before onReady, pageId or dismissLoading calls loadContent.
 */
package com.velsazo.mijnstucommapp.controller.screens.dynamiccontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import app.repository.DynamicContentRepository
import app.util.CommonIntentsUtils
import app.bindingadapters.NavigationViewModel
import app.bindingadapters.NavigationViewModel.ConnectionState
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderDynamicContent
import com.velsazo.mijnstucommapp.config.ConfigProviderEducation
import com.velsazo.mijnstucommapp.config.DefaultConfigProviderDynamicContent
import com.velsazo.mijnstucommapp.models.content.DynamicContent
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem
import livedata.ObservableBooleanValue
import app.resource.Resource
import app.resource.ResourceStatus
import dropdown.DropdownLine
import dropdown.DropdownLineType
import dropdown.DropdownSection
import livedata.LiveDataUtils

class DynamicContentViewModel : NavigationViewModel() {

    /**
     * Replaced every time contentType changes; reading it before the first content type arrives
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var dynamicContentRepository: DynamicContentRepository

    /**
     * Fallback page id that resolvePageId uses when pageId is set to null; it is filled in through
     * setRootPageId.
     */
    private var rootPageId: String? = null

    /**
     * Fed by at most one repository source at a time, tracked in contentSource; handleCallResult
     * sets its value only on successful calls.
     */
    val dynamicContentList = MediatorLiveData<List<DynamicContent>>()

    val activeDynamicContent = MediatorLiveData<DynamicContent>()

    // this is the raw content from a user selection stream.
    val selectedDynamicContent = MediatorLiveData<DynamicContent>()

    // whether more than one content page is available
    private val hasMultipleContents = MutableLiveData<Boolean>()

    // any pageId and selection from the dynamic content
    val pageId = MutableLiveData<String?>()
    val contentType = MutableLiveData<String?>()
    private val selectedIndex = ObservableBooleanValue<Int?>()

    /**
     * Holds ConfigProviderDynamicContent from init until contentTypeObserver replaces it;
     * getFragmentTitle reads its title.
     */
    private var configProvider = MutableLiveData<DefaultConfigProviderDynamicContent>()

    /**
     * Last source added to dynamicContentList, so loadContent can detach it before attaching a new
     * one; null before the first load.
     */
    private var contentSource: LiveData<*>? = null

    /**
     * offlineRetry becomes true for any non-empty list, while hasMultipleContents needs two or
     * more entries; for example, one entry gives true and false.
     */
    private val dynamicContentListObserver = Observer<List<DynamicContent>> {
        offlineRetry.value = !it.isNullOrEmpty()
        hasMultipleContents.value = it != null && it.size > 1
    }

    private val pageIdObserver = Observer<String?> { onPageIdChanged(it) }

    /**
     * "education" selects ConfigProviderEducation, and any other value, null included, selects
     * ConfigProviderDynamicContent; a new repository is then built from that provider's API
     * service, without starting a load.
     */
    private val contentTypeObserver = Observer<String?> { contentType ->
        configProvider.value = if (contentType == "education")
            ConfigProviderEducation() else
            ConfigProviderDynamicContent()

        this.dynamicContentRepository = DynamicContentRepository(configProvider.value?.getApiServiceToUse())

        val titleResource = configProvider.value?.getDynamicContentFragmentTitle()
    }

    companion object {
        /**
         * Returns the first content's title, or "" when the list is null or empty.
         */
        fun getFirstTitle(contentList: List<DynamicContent>?, rootPageId: String?) : String {
            return if (!contentList.isNullOrEmpty())  return contentList.first().title else ""
        }

        /**
         * Uses the provider's title only when the flag is false or null; true, a null provider or
         * a null title gives "".
         */
        fun getFragmentTitleFor(configProvider: DefaultConfigProviderDynamicContent?, hasMultipleContents: Boolean?): String {
            return if (hasMultipleContents != true)
                configProvider?.getDynamicContentFragmentTitle() ?: ""
            else
                ""
        }

        fun resolveState(viewModel: DynamicContentViewModel, contentList: List<DynamicContent>?, multipleContent: Boolean?): ConnectionState {
            return when {
                // Offline with no content maps to NO_INTERNET and online maps to NO_DATA, so the
                // order of these two checks decides the state.
                viewModel.isOffline() && contentList.isNullOrEmpty() -> ConnectionState.NO_INTERNET
                contentList.isNullOrEmpty() -> ConnectionState.NO_DATA
                else -> ConnectionState.DONT_SHOW
            }
        }

        /**
         * Gives true only when newPageId differs from rootPageId and isLoading is exactly false; a
         * null isLoading gives false.
         */
        fun isPageChangeReady(viewModel: DynamicContentViewModel, newPageId: String?, isLoading: Boolean?): Boolean? {
            return (viewModel.rootPageId != newPageId && isLoading == false)
        }

        /**
         * Builds one section per content, each holding a single TITLE line, in input order; an
         * empty list gives no sections.
         */
        private fun toTitleItems(dynamicContent: List<DynamicContent>): List<DropdownSection> {
            val list = arrayListOf<DropdownSection>()

            dynamicContent.forEach {
                val items = arrayListOf<DropdownLine>()
                items.add(DropdownLine(it.title, DropdownLineType.TITLE))
                list.add(DropdownSection(items))
            }

            return list
        }
    }

    /**
     * Sets the default provider first, then registers the observers with observeForever, which
     * needs no lifecycle owner; onCleared removes all three.
     */
    init {
        configProvider.value = ConfigProviderDynamicContent()
        this.pageId.observeForever(pageIdObserver)
        this.contentType.observeForever(contentTypeObserver)
        this.dynamicContentList.observeForever(dynamicContentListObserver)
    }

    private fun onPageIdChanged(pageId: String?) {
        resolvePageId(pageId)
    }

    override fun onReady() {
        loadContent(false)
    }

    private fun loadContent(isRetry: Boolean) {
        loading.value = true
        // Each call replaces the previous source of the mediator, and every result goes through
        // handleCallResult.
        contentSource?.let { this.dynamicContentList.removeSource(it) }
        val source = dynamicContentRepository.getDynamicContent(pageId.value, isRetry)
        contentSource = source
        // Every emission of the new source goes to handleCallResult and must not be null, because
        // of the !!.
        this.dynamicContentList.addSource(source) { handleCallResult(it!!) }
    }

    private fun handleCallResult(call: Resource<List<DynamicContent>?>) {
        // loading stays true only while the status is LOADING; any other status clears it.
        loading.value = call.status == ResourceStatus.LOADING
        if (call.isSuccess()) {
            // Only a successful call replaces the list; on failure the previous list stays. An
            // empty success publishes the empty list but leaves the active content as it was.
            this.dynamicContentList.value = call.data

            // keep the previously selected content if it is still present, else select the first item
            if (!call.data.isNullOrEmpty()) {
                // Lookup uses equals. For example, if the previous selection sits at index 2 of
                // the new list it stays at 2; if it is missing or null, index 0 is chosen.
                val index = if (call.data?.contains(selectedDynamicContent.value) == true)
                    call.data?.indexOf(selectedDynamicContent.value)!! else 0

                activeDynamicContent.value = call.data?.get(index)
                selectedDynamicContent.value = activeDynamicContent.value
            }
        }
    }

    /**
     * A null pageId with a non-blank root id sets pageId to the root id, which re-enters
     * pageIdObserver and loads that page; any other case loads the given value directly.
     */
    private fun resolvePageId(pageId: String?) {
        // if selected pageId is not given, select the root page id.
        if (pageId == null && !rootPageId.isNullOrBlank()) {
            this.pageId.value = rootPageId
        } else {
            loadContent(false)
        }
    }

    /**
     * Each read creates a new mapped LiveData, so a caller should keep the instance it observes.
     */
    val titleItems: LiveData<List<DropdownSection>>
        get() {
            // when new series comes in, create a new set of dropdownItems and notify
            // the Dropdown component about it
            return Transformations.map(this.dynamicContentList) { dynamicContent ->
                toTitleItems(dynamicContent)
            }
        }

    /**
     * On every selection change, emits the index of the content passed in here, not of the new
     * selection; this is -1 when it is absent and 0 when the list is null.
     */
    fun getContentIndex(dynamicContent: DynamicContent?): LiveData<Int> {
        return Transformations.map(this.selectedDynamicContent) {
            dynamicContentList.value?.indexOf(dynamicContent) ?: 0
        }
    }

    // get image resource id depending on itemType of dynamicContentItem
    fun getIconResId(item: DynamicContentItem?): Int {
        // A null item or type, "page" and any unknown type all map to the chevron icon.
        if (item?.type != null) {
            return when (item.type) {
                "phone" -> R.drawable.ic_phone

                "mailto" -> R.drawable.ic_mail
                "url" -> R.drawable.ic_website
                "address" -> R.drawable.ic_navigation
                "whatsapp_button" -> R.drawable.ic_whatsapp
                "page" -> R.drawable.ic_chevron_right
                else -> R.drawable.ic_chevron_right
            }
        }

        return R.drawable.ic_chevron_right
    }

    fun getSelectedIndex(): ObservableBooleanValue<Int?> = selectedIndex
    fun getHasMultipleContents(): LiveData<Boolean> = hasMultipleContents

    /**
     * The second combined value goes into isPageChangeReady as its isLoading argument.
     */
    fun getShowContentList(): LiveData<Boolean> {
        return LiveDataUtils.combine(this.pageId, this.getHasMultipleContents(), { pageId, hasMultipleContents ->
            isPageChangeReady(this, pageId, hasMultipleContents)
        })
    }

    fun getTitle2(): LiveData<String> {
        return LiveDataUtils.combine(this.dynamicContentList, this.pageId, { dynamicContent, pageId ->
            getFirstTitle(dynamicContent, pageId)
        })
    }

    /**
     * Shows the provider title unless getShowContentList currently emits true.
     */
    fun getFragmentTitle(): LiveData<String> {
        return LiveDataUtils.combine(configProvider, getShowContentList(), { contentListProvider, showContentList ->
            getFragmentTitleFor(contentListProvider, showContentList)
        })
    }

    /**
     * Compares without regard to case, unlike the exact type checks elsewhere in this class.
     */
    fun isHeading(dynamicContentItem: DynamicContentItem): Boolean {
        return dynamicContentItem.type.equals("heading", ignoreCase = true)
    }

    fun updateSelectedIndex(activeDynamicContent: DynamicContent?) {
        // indexOf returns -1 for content that is not in the list; a null list gives 0.
        this.selectedIndex.value = if (dynamicContentList.value != null) {
            dynamicContentList.value!!.indexOf(activeDynamicContent)
        } else {
            0
        }
    }

    /**
     * Sets both streams at once, so the active content follows the selection without a reload.
     */
    fun selectDynamicContent(dynamicContent: DynamicContent) {
        this.selectedDynamicContent.value = dynamicContent
        // feed selected item directly to activeDynamicContent stream
        this.activeDynamicContent.value = dynamicContent
    }

    fun selectIndexOf(dynamicContent: DynamicContent) {
        // Stores null when the list is null and -1 when the content is absent.
        this.selectedIndex.value = dynamicContentList.value?.indexOf(dynamicContent)
    }

    /* implicit intent to a specific [res] eg. (contact, webpage, etc..) */
    fun onItemClicked(item: DynamicContentItem?) {
        // A null item or type is logged and ignored; types that match no branch do nothing.
        when {
            item == null || item.type == null -> {
                this.logger.logError("${screenClassName}_onDynamicContentItemClicked - item or item.getType == null", NullPointerException())
                return
            }

            item.type == "mailto" -> {
                CommonIntentsUtils.sendEmail(item.link)
            }

            item.type == "address" -> {
                CommonIntentsUtils.showAddressOnMap(item.content)
            }

            item.type == "url" -> {
                CommonIntentsUtils.openWebsiteInCustomTab(item.link)
            }

            item.type == "phone" -> {
                CommonIntentsUtils.openPhoneDialer(item.content)
            }

            item.type == "whatsapp_button" -> {
                CommonIntentsUtils.openWebsiteInExternalBrowser(item.link)
            }

            item.type == "page" -> {
                // The item's link is passed as the page id argument; a NumberFormatException from
                // navigation is logged as an IllegalStateException instead of being propagated.
                try {
                    navigateToScreen(R.id.action_CustomerDynamicContent_child, false,
                            "dynamic_content_page_id", item.link)
                } catch (e: NumberFormatException) {
                    val message = "${this.screenClassName}_onDynamicContentItemClicked: Unable to parse string to Integer. item.getLink =" + item.link
                    this.logger.logError(message, IllegalStateException(message))
                }
            }
        }
    }

    protected override fun onCleared() {
        super.onCleared()
        this.pageId.removeObserver(pageIdObserver)
        this.contentType.removeObserver(contentTypeObserver)
        this.dynamicContentList.removeObserver(dynamicContentListObserver)
    }

    /**
     * Marks the screen empty, then reloads with isRetry true, which replaces the current source.
     */
    override fun dismissLoading() {
        this.empty.value = true
        loadContent(true)
    }

    /**
     * Fills pageId only when it has no value, which starts a load through pageIdObserver; an
     * existing page id is kept.
     */
    fun setRootPageId(rootPageId: String) {
        this.rootPageId = rootPageId

        if (this.pageId.value == null)
            this.pageId.value = this.rootPageId
    }

    fun getViewState(): LiveData<ConnectionState> {
        return LiveDataUtils.combine(dynamicContentList, online, { contentList, multipleContent ->
            resolveState(this, contentList, multipleContent)
        })
    }

    /**
     * Subheadings never get a divider. Otherwise only the first content's items are checked: an
     * item directly followed by an "image" item gets no divider. For example, in [text, image],
     * text gives false and image gives true; items not found and empty lists give true.
     */
    fun shouldShowDivider(dynamicContentItem: DynamicContentItem): Boolean {
        if (dynamicContentItem.type == "subheading")
            return false

        if (dynamicContentList.value.isNullOrEmpty())
            return true

        val dynamicContent = dynamicContentList.value!!.first()
        val dynamicContentItems = dynamicContent.items

        if (dynamicContentItems.isNullOrEmpty())
            return true

        if (dynamicContentItems.contains(dynamicContentItem)) {
            val nextItemIndex = dynamicContentItems.indexOf(dynamicContentItem) + 1
            if (dynamicContentItems.size > nextItemIndex) {
                return dynamicContentItems[nextItemIndex].type != "image"
            }
        }

        return true
    }
}
