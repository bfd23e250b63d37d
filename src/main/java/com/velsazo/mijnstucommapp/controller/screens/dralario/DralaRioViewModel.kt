package com.velsazo.mijnstucommapp.controller.screens.dralario

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations

import app.bindingadapters.NavigationViewModel
import app.bindingadapters.DetailItem
import app.bindingadapters.SelectionListener

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderDralaRio
import com.velsazo.mijnstucommapp.models.dralario.DralaRio
import com.velsazo.mijnstucommapp.models.dralario.DralaRioGroup

import app.resource.Resource
import app.resource.ResourceStatus

import livedata.LiveDataUtils

import overlay.FullscreenOverlayState

import app.repository.DralaRioRepository

import app.dralario.ui.ExamDateTimeStringUtils

import app.util.DateTimeStringUtils
import app.util.DateTimeUtil
import app.util.ResourcesUtils

/**
 * ViewModel for the Exam Registration screen.
 * Handles loading exams, registering/unregistering, the detail items of the selected exam
 * and refresh logic.
 */
class DralaRioViewModel : NavigationViewModel(), SelectionListener {

    private lateinit var dralaRioRepository: DralaRioRepository

    // --- Exam list state ---
    @JvmField
    val dralaRioItems = MediatorLiveData<List<Any>>()
    val registerInProgress: MediatorLiveData<Boolean> = MediatorLiveData()
    val unregisterInProgress = MediatorLiveData<Boolean>()

    private val itemsObserver: Observer<List<Any>> =
        Observer<List<Any>> { content: List<Any> ->
            updateHasItems(content)
        }

    val selectedExamRetry =
        DralaRioState()
    private val selectedExam: MutableLiveData<DralaRio> = MutableLiveData()
    private val showContentDisabledOverlayButton = MutableLiveData<Boolean>()

    private val mutableDetailItems = MutableLiveData<List<DetailItem>>()

    val detailItems: LiveData<List<DetailItem>> = mutableDetailItems

    @JvmField
    val hideWhenEmptyIds = MutableLiveData<Int>()

    /** Detail field names that are left out when they have no content. */
    private var exemptFieldNames: Array<String> = emptyArray()

    private lateinit var configProviderDralaRio: ConfigProviderDralaRio


    // --- Config flags ---

    /**
     * When true, exams are split into a "my exams" and an "all exams" tab.
     */
    private var showTabs: Boolean = false

    /** When true, study title (from [DralaRio.name]) is shown in the exam list item. */
    private var showStudyTitle: Boolean = false

    /** When true, exams are loaded grouped and listed as String headers followed by their exams. */
    private var useGroupedPeriods: Boolean = false

    /** Currently selected tab, or [TabMode.NO_TABS] when no tabs are shown. */
    var selectedTab: TabMode

    /** Source of the latest exam load attached to [dralaRioItems]. */
    private var examsSource: LiveData<*>? = null

    /**
     * Order matters: config flags must be loaded before selectedTab is chosen, and selectedTab
     * before loadExams, because examFilter reads selectedTab.
     */
    init {
        hideWhenEmptyIds.setValue(R.array.exam_registration_hide_when_empty)
        selectedExam.observeForever(object : Observer<DralaRio?> {
            override fun onChanged(examItem: DralaRio?) {
                onSelectedExamChanged(examItem)
            }
        })
        dralaRioRepository = DralaRioRepository()
        configProviderDralaRio = ConfigProviderDralaRio()
        loadConfigFlags()
        // With tabs the screen starts on the "all exams" tab; without them the filter is ALL.
        selectedTab = if ((showTabs)) TabMode.ALL_EXAMS else TabMode.NO_TABS

        // Items are observed only after the first load is started; the observer drives
        // showContentDisabledOverlayButton from list emptiness.
        loadExams()

        dralaRioItems.observeForever(itemsObserver)
        // Observed once: a call's result then shows its overlay once, not the last call's result at once.
        registerInProgress.observeForever(object : Observer<Boolean?> {
            override fun onChanged(resultSucceeded: Boolean?) {
                onRegisterResult(resultSucceeded)
            }
        })
        unregisterInProgress.observeForever(object : Observer<Boolean?> {
            override fun onChanged(resultSucceeded: Boolean?) {
                onUnregisterResult(resultSucceeded)
            }
        })
    }

    private fun retryFromOverlay() {
        onTryAgainClicked()
    }

    private fun onUnregisterResult(unregisterSucceeded: Boolean?) {
        navigateToResult(unregisterSucceeded, RegistrationAction.UNREGISTER)
    }

    /**
     * Updates [unregisterInProgress] and the loading state. When the call requires a refresh the
     * exams are reloaded; on error the retry state is set.
     *
     * @param dralaRio The exam that was being unregistered; used for retry state.
     * @param unregisterCall   The result of the unregister API call.
     */
    private fun onUnregisterCallResult(
        dralaRio: DralaRio,
        unregisterCall: Resource<*>
    ) {
        loading.setValue(unregisterCall.status === ResourceStatus.LOADING)

        // A refresh-required result marks the unregister as succeeded (true), which triggers the
        // result overlay through the observer added in unregisterExam.
        if (unregisterCall.isSuccess()) {
            unregisterInProgress.setValue(true)
            reloadExams()
        }

        // On error, false shows the fail overlay, and the exam is stored so onTryAgainClicked can
        // repeat the unregister.
        if (unregisterCall.isError()) {
            unregisterInProgress.setValue(false)
            selectedExamRetry.setRegistration(
                dralaRio,
                DralaRioState.DralaRioType.UNREGISTER
            )
        }
    }

    /**
     * Builds the list of [DetailItem]s for the currently selected exam and posts it to
     * [mutableDetailItems]. Requested fields are read from
     * [ConfigProviderDralaRio.getRequestedDetailScreenFields].
     */
    private fun updateDetailItems() {
        val detailItems: MutableList<DetailItem> = ArrayList<DetailItem>()
        // Fields appear in the order the config lists them; unknown keys are skipped.
        for (requestedDetail in configProviderDralaRio.requestedDetailScreenFields) {
            val detailItem = createDetailItem(requestedDetail)
            if (detailItem != null) detailItems.add(detailItem)
        }

        // Runs on each selection and each change of exempt names, so the list always reflects
        // both.
        mutableDetailItems.setValue(detailItems)
    }

    fun setSelectedExam(exam: DralaRio) {
        selectedExam.setValue(exam)
        updateDetailItems()
    }

    fun setExemptFieldNames(array: Array<String>) {
        exemptFieldNames = array
        updateDetailItems()
    }

    // --- Tab visibility ---

    /**
     * Decides what to show in place of the exam list based on connectivity, exam list content and
     * the selected tab.
     *
     * @param dralaRioList Current list of exams; only used for its emptiness.
     * @param hasNoExams           Value of the offline source; not used here.
     * @return [TabVisibility.NO_INTERNET] when offline, [TabVisibility.DONT_SHOW] when
     * there are exams, [TabVisibility.NO_EXAMS_FOUND] without tabs,
     * otherwise [TabVisibility.ALL_EXAMS_TAB] or [TabVisibility.MY_EXAMS_TAB] by selected tab.
     */
    private fun resolveTabVisibility(
        dralaRioList: List<Any>?,
        hasNoExams: Boolean?
    ): TabVisibility {
        // Being offline yields NO_INTERNET here; the connection source passed in as hasNoExams
        // is ignored.
        if (isOffline()) {
            return TabVisibility.NO_INTERNET
        } else if (dralaRioList == null || dralaRioList.isEmpty()) {
            if (selectedTab == TabMode.NO_TABS) {
                return TabVisibility.NO_EXAMS_FOUND
            }
            return if (selectedTab == TabMode.ALL_EXAMS) TabVisibility.ALL_EXAMS_TAB else TabVisibility.MY_EXAMS_TAB
        } else {
            return TabVisibility.DONT_SHOW
        }
    }

    // --- Detail view ---

    /**
     * Called when the selected exam changes. Updates [showContentDisabledOverlayButton].
     */
    private fun onSelectedExamChanged(examItem: DralaRio?) {
        showContentDisabledOverlayButton.setValue(examItem != null)
    }

    /**
     * Creates a [DetailItem] for one config key (e.g. "course", "period"). Uses the current
     * [selectedExam] for the subTitle; title and icon come from resources.
     *
     * @param identifier Config key, e.g. "course" or "period".
     * @return A [DetailItem] or null if the selected exam is null, the identifier is unknown or
     * an exempt field has no content.
     */
    private fun createDetailItem(identifier: String?): DetailItem? {
        // Without a selected exam no field can be built; each requested field then logs and is
        // skipped.
        val value = selectedExam.getValue()

        if (value == null) {
            val message =
                (screenClassName + "_createDetailItemForFieldName: "
                        + "Could not create item, result had no value.")
            logger.logError(message, IllegalStateException(message))
            return null
        }

        val detailItem =
            DetailItem()
        var titleRes = -1
        var imgRes = R.drawable.ic_code

        when (identifier) {
            "course_code" -> {
                detailItem.subTitle = value.code
                titleRes = R.string.detail_course_code
            }

            "course" -> {
                detailItem.subTitle = value.course
                titleRes = R.string.detail_course
            }

            "period" -> {
                detailItem.subTitle = value.period
                titleRes = R.string.detail_period
                imgRes = R.drawable.ic_information
            }

            "exam_date" -> {
                detailItem.subTitle = formatTimeRange(value.startTime, value.endTime)
                titleRes = R.string.detail_date_time
                imgRes = R.drawable.ic_timetable
            }

            "registration_date" -> {
                // The deadline is parsed without the UTC conversion that exam_date uses.
                detailItem.subTitle =
                    DateTimeStringUtils.getDateAtTimeString(
                        DateTimeUtil.parseStringToDateTime(value.endDateRegistration),
                        ResourcesUtils.getAppContext()
                    )
                titleRes = R.string.detail_registration_period
                imgRes = R.drawable.ic_exam_date
            }

            "location" -> {
                detailItem.subTitle = value.location
                titleRes = R.string.detail_location
                imgRes = R.drawable.ic_location
            }

            "notes" -> {
                detailItem.subTitle = value.notes
                titleRes = R.string.exam_registration_notes
                imgRes = R.drawable.ic_notes_detail
            }

            "attempt" -> {
                // attempt is always stringified, so this field is never empty and never filtered
                // out.
                detailItem.subTitle = value.attempt.toString()
                titleRes = R.string.detail_attempt
                imgRes = R.drawable.ic_attempt
            }

            else -> {
                val message =
                    (screenClassName + "_createDetailItemForFieldName: "
                            + "Could not find values belonging to identifier: " + identifier)
                logger.logError(message, IllegalStateException(message))
                return null
            }
        }

        // Empty fields show "-" unless a resource id is set as subtitle.
        if (detailItem.subTitle.isNullOrEmpty() && detailItem.subTitleId <= 0) {
            detailItem.subTitle = "-"
        }
        detailItem.titleId = titleRes
        detailItem.imgRes = imgRes

        // Filter out exempt fields without content.
        if (isExemptField(identifier)) {
            // Exempt fields are dropped when they only hold the "-" placeholder or nothing, unless
            // subTitleId is set.
            if (detailItem.subTitle.isNullOrEmpty() || ("-" == detailItem.subTitle)) {
                if (detailItem.subTitleId <= 0) {
                    return null
                }
                // else: subTitleId is set - keep it.
            }
        }

        return detailItem
    }

    private fun isExemptField(identifier: String?): Boolean {
        for (exemptFieldName in exemptFieldNames) {
            if (exemptFieldName == identifier) {
                return true
            }
        }
        return false
    }

    /**
     * Formats a start and end time as a time range string using [ExamDateTimeStringUtils].
     *
     * @param timeFromString Start time string to parse.
     * @param timeUntilString End time string to parse.
     * @return Formatted time range.
     */
    private fun formatTimeRange(timeFromString: String?, timeUntilString: String?): String? {
        // Both ends are parsed as UTC before formatting, e.g. a start and end on the same day
        // become one span string.
        val fromDateTime = DateTimeUtil.parseStringToDateTimeUtc(timeFromString)
        val untilDateTime = DateTimeUtil.parseStringToDateTimeUtc(timeUntilString)
        return ExamDateTimeStringUtils.dateTimeToDailyTimeSpanDetailString(fromDateTime, untilDateTime)
    }

    /**
     * Returns the status text for the exam based on the status code and deregistration allowance.
     *
     * @param item             Exam whose reason is shown.
     * @param dralaRio Currently selected [DralaRio].
     * @return Status string resource, [DralaRio.getReason], or empty string.
     */
    private fun statusText(item: DralaRio, dralaRio: DralaRio): String? {
        // The text follows the selected exam's status, while a reason is taken from item.
        val dralaRioCode = dralaRio.status?.code
        if (dralaRioCode == ExamStatusCode.REGISTERED.code) {
            // Registered but not deregistrable shows the item's reason instead of the registered
            // label.
            if (dralaRio.deregistrationable) return ResourcesUtils.getStringOrEmpty(R.string.exam_registration_status_registered)
            return item.reason
        } else if (dralaRioCode == ExamStatusCode.OPEN.code) return ResourcesUtils.getStringOrEmpty(
            R.string.exam_registration_status_open
        )
        else if (dralaRioCode == ExamStatusCode.PENDING_REGISTRATION.code) return ResourcesUtils.getStringOrEmpty(
            R.string.exam_registration_status_pending_registration
        )
        else if (dralaRioCode == ExamStatusCode.PENDING_DEREGISTRATION.code) return ResourcesUtils.getStringOrEmpty(
            R.string.exam_registration_status_pending_deregistration
        )
        else if (dralaRioCode == ExamStatusCode.UNABLE_TO_REGISTER.code) return item.reason
        else return ResourcesUtils.getStringOrEmpty(R.string.empty)
    }

    private fun hasStringAfter(list: List<Any>, index: Int): Boolean {
        // False for the last index, so list[index + 1] is never out of range.
        return index < list.lastIndex && list[index + 1] is String
    }

    private fun updateHasItems(content: List<Any>) {
        showContentDisabledOverlayButton.setValue(!content.isEmpty())
    }


    // --- Register / unregister ---

    /**
     * Updates the loading state and, when the call requires a refresh, sets [registerInProgress]
     * and reloads exams. On error the retry state is set.
     *
     * @param dralaRio The exam that was being registered; used for retry state.
     * @param registerCall     The result of the register API call.
     */
    private fun onRegisterCallResult(
        dralaRio: DralaRio,
        registerCall: Resource<*>
    ) {
        loading.setValue(registerCall.status === ResourceStatus.LOADING)

        // A refresh-required result counts as success: true reaches onRegisterResult and shows the
        // success overlay.
        if (registerCall.isSuccess()) {
            registerInProgress.setValue(true)
            reloadExams()                // The list is reloaded after the call to register
        }

        // Storing the exam and action here is what lets the fail overlay's retry button call
        // register again.
        if (registerCall.isError()) {
            registerInProgress.setValue(false)
            selectedExamRetry.setRegistration(
                dralaRio,
                DralaRioState.DralaRioType.REGISTER
            )
        }
    }

    private fun onRegisterResult(registerSucceeded: Boolean?) {
        navigateToResult(registerSucceeded, RegistrationAction.REGISTER)
    }

    private fun loadConfigFlags() {
        showTabs = configProviderDralaRio.shouldShowTabs()
        configProviderDralaRio.shouldShowNotes() // result not used
        showStudyTitle = configProviderDralaRio.shouldShowStudyTitle()
        useGroupedPeriods = configProviderDralaRio.shouldUseGroupedPeriods()
    }

    /**
     * Shows success or fail text and icon, and a button that runs:
     * - success -> [dismissOverlayAndRefresh], only when an exam is selected
     * - fail -> [retryFromOverlay]
     *
     * @param resultSucceeded True if register/unregister succeeded, false otherwise.
     * @param resultAction    [RegistrationAction.REGISTER] or [RegistrationAction.UNREGISTER].
     */
    private fun navigateToResult(
        resultSucceeded: Boolean?,
        resultAction: RegistrationAction
    ) {
        // Null means no outcome yet, so no overlay is shown.
        if (resultSucceeded == null) {
            return
        }

        val screenDescriptionId: Int
        if (resultSucceeded) {
            screenDescriptionId =
                if (resultAction === RegistrationAction.REGISTER) R.string.exam_register_success_dialog_description
                else R.string.exam_deregister_success_dialog_description
        } else {
            screenDescriptionId =
                if (resultAction === RegistrationAction.REGISTER) R.string.exam_register_fail_dialog_description
                else R.string.exam_deregister_fail_dialog_description
        }

        val bundle = FullscreenOverlayState()

        var runnable: Runnable? = null
        // On success the overlay button only refreshes when an exam is selected; otherwise its
        // runnable stays null.
        if (resultSucceeded) {
            if (selectedExam.getValue() != null) {
                runnable = Runnable { dismissOverlayAndRefresh() }
            }
        } else {
            runnable = Runnable { retryFromOverlay() }
        }

        bundle.titleRes = if (resultSucceeded) R.string.exam_registration_button_ok else R.string.exam_registration_button_fail
        bundle.subtitleRes = screenDescriptionId
        bundle.iconRes = if (resultSucceeded) R.drawable.ic_check_mark else R.drawable.ic_error
        bundle.action = runnable
        bundle.buttonTextRes = R.string.dialog_ok
        bundle.layoutId = R.layout.exam_registration_overlay

        navigateToScreen(R.id.FullscreenOverlay, false, "fullscreen_overlay", bundle)
    }

    /**
     * Runs from the result overlay after a successful register/unregister; fires the refresh
     * event twice.
     */
    private fun dismissOverlayAndRefresh() {
        // The refresh event is fired twice in a row.
        backEvent.call()
        backEvent.call()
    }

    fun unregisterExam(dralaRio: DralaRio) {
        loading.setValue(true)

        // Each call adds the repository LiveData as another source; earlier sources stay attached
        // to unregisterInProgress.
        unregisterInProgress.addSource(
            dralaRioRepository.unregisterFromExam(
                dralaRio
            ), object : Observer<Resource<*>> {
                override fun onChanged(unregisterCall: Resource<*>) {
                    onUnregisterCallResult(dralaRio, unregisterCall)
                }
            })
    }

    /**
     * Open is green and registered red; every other status, including null, is gray.
     */
    fun getStatusColor(dralaRio: DralaRio): Int {
        var colorRes = R.color.disabled_gray
        val dralaRioCode = dralaRio.status?.code
        if (dralaRioCode == ExamStatusCode.OPEN.code) {
            colorRes = R.color.button_green
        } else if (dralaRioCode == ExamStatusCode.REGISTERED.code) {
            colorRes = R.color.result_red
        }

        return ResourcesUtils.getColor(colorRes)
    }

    /**
     * Maps [TabMode] to the tab position (2 = all exams, 1 = my exams).
     *
     * @return Index of the currently selected tab, or -1 if it is not a tab screen.
     */
    val selectedTabIndex: Int
        get() = when (selectedTab) {
            // Tab positions are 1 for my exams and 2 for all exams; onSelected maps only 1 to
            // MY_EXAMS, so any other index selects ALL_EXAMS.
            TabMode.MY_EXAMS -> 1
            TabMode.ALL_EXAMS -> 2
            else -> -1
        }

    /**
     * Each read builds a new combined LiveData, so callers should keep one instance.
     */
    val tabVisibility: LiveData<TabVisibility>
        get() = LiveDataUtils.combine(
            dralaRioItems,
            online
        ) { dralaRioList, hasNoExams -> resolveTabVisibility(dralaRioList, hasNoExams) }

    fun getStatusText(dralaRio: DralaRio): LiveData<String?> {
        // Recomputes whenever the selected exam changes, not when dralaRio changes.
        return Transformations.map(selectedExam) { registration ->
            statusText(dralaRio, registration)
        }
    }

    val examFilter: DralaRioRepository.DralaRioType
        /**
         * Maps [selectedTab] to the corresponding filter for the API call.
         *
         * @return Filter to pass to the repository when loading exams.
         */
        get() = when (selectedTab) {
            TabMode.MY_EXAMS -> DralaRioRepository.DralaRioType.REGISTERED
            TabMode.ALL_EXAMS -> DralaRioRepository.DralaRioType.NOT_REGISTERED
            TabMode.NO_TABS -> DralaRioRepository.DralaRioType.ALL
        }

    fun loadExams(isRefresh: Boolean = false) {
        loading.setValue(true)

        when (useGroupedPeriods) {
            true -> {
                // Each load replaces the previous source, so only the latest load delivers
                // into the list.
                val source = dralaRioRepository.loadGrouped(
                    examFilter,
                    isRefresh
                )
                examsSource?.let { dralaRioItems.removeSource(it) }
                examsSource = source
                dralaRioItems.addSource(
                    source, object : Observer<Resource<*>> {
                        override fun onChanged(listResource: Resource<*>) {
                            onGroupedExamsLoaded(listResource)
                        }
                    })
            }
            else -> {
                val source = dralaRioRepository.loadFlat(examFilter, isRefresh)
                examsSource?.let { dralaRioItems.removeSource(it) }
                examsSource = source
                dralaRioItems.addSource(
                    source, object : Observer<Resource<*>> {
                        override fun onChanged(listResource: Resource<*>) {
                            onFlatExamsLoaded(listResource)
                        }
                    })
            }
        }
    }

    /**
     * Handles grouped exam list result: builds flattened list with headers and their exams,
     * sets it on [dralaRioItems], and switches the tab on error.
     *
     * @param listResource Result from [DralaRioRepository.loadGrouped].
     */
    @Suppress("UNCHECKED_CAST")
    private fun onGroupedExamsLoaded(listResource: Resource<*>) {
        loading.setValue(listResource.status === ResourceStatus.LOADING)
        if (listResource.isSuccess()) {
            // A LinkedHashMap keeps groups in API order; a repeated group name overwrites the
            // earlier exams but keeps the first position.
            val subGroupsPerHeader: MutableMap<String, List<Any>> =
                LinkedHashMap<String, List<Any>>()
            val dralaRioGroups = listResource.data as List<DralaRioGroup>?

            if (dralaRioGroups != null) {
                for (dralaRioGroup in dralaRioGroups) {
                    subGroupsPerHeader.put(
                        dralaRioGroup.group,
                        dralaRioGroup.exams
                    )
                }
            }

            val flattenedList = ArrayList<Any>()
            for (entry in subGroupsPerHeader.entries) {
                // Each group becomes a String header followed by its exams, e.g. ["P1", examA,
                // examB, "P2", examC].
                flattenedList.addAll(listOf<Any>(entry.key) + entry.value)
            }

            dralaRioItems.setValue(flattenedList)
        }

        // On error with tabs, the selected tab flips between MY_EXAMS and ALL_EXAMS; no reload is
        // started here.
        if (listResource.isError() && selectedTab !== TabMode.NO_TABS) selectedTab = if (selectedTab === TabMode.MY_EXAMS) TabMode.ALL_EXAMS else TabMode.MY_EXAMS
    }

    /**
     * Handles flat exam list result: sets it on [dralaRioItems], and switches the tab on error.
     *
     * @param listResource Result from [DralaRioRepository.loadFlat].
     */
    @Suppress("UNCHECKED_CAST")
    private fun onFlatExamsLoaded(listResource: Resource<*>) {
        loading.setValue(listResource.status === ResourceStatus.LOADING)
        if (listResource.isSuccess()) {
            // A successful flat result must carry data; a null payload throws here.
            dralaRioItems.setValue(listResource.data!! as List<Any>)
        }

        if (listResource.isError() && selectedTab !== TabMode.NO_TABS) selectedTab = if (selectedTab === TabMode.MY_EXAMS) TabMode.ALL_EXAMS else TabMode.MY_EXAMS
    }

    /**
     * Navigates to the exam detail screen for the given registration.
     *
     * @param item The selected exam.
     */
    fun navigateToDetail(item: DralaRio?) {
        navigateToScreen(
            R.id.action_DralaRio_to_DralaRioDetail,
            false,
            "exam",
            item
        )
    }

    // --- SelectionListener / navigation ---

    fun reloadExams() {
        loadExams(true)
    }

    fun onRegistrationButtonClicked(dralaRio: DralaRio?) {
        // A null exam or null status is logged and ignored.
        if (dralaRio?.status == null) {
            val message =
                (screenClassName + "_onDralaRioButtonClicked() examItem or examItem.getStatus() "
                        + "== null")
            logger.logError(message, NullPointerException())
            return
        }

        val dralaRioCode = dralaRio.status?.code
        // Only OPEN registers and only REGISTERED unregisters; other statuses are logged.
        if (dralaRioCode == ExamStatusCode.OPEN.code) {
            register(dralaRio)
        } else if (dralaRioCode == ExamStatusCode.REGISTERED.code) {
            unregisterExam(dralaRio)
        } else {
            val message =
                (screenClassName
                        + "Unable to determine status code for dralaRio item. examItem.getAvailability().getCode()="
                        + dralaRio.status?.code)
            logger.logError(message, IllegalArgumentException(message))
        }
    }

    override fun onSelected(i: Int) {
        selectedTab = if (i == 1) TabMode.MY_EXAMS else TabMode.ALL_EXAMS
        loadExams()
    }

    fun refresh() {
        loadExams()
    }

    fun retryLoading() {
        loadExams()
    }

    fun onBackPressed() {
        backEvent.call()
    }

    /** The header icon goes back only when it shows the back chevron. */
    fun onHeaderIconClicked() {
        if (false == fragmentOpenedViaBottomBar.value) onBackPressed()
    }

    override fun onRefresh() {
        loading.setValue(true)
        loadExams(true)
    }

    /**
     * Retry after a failed register or unregister.
     *
     * - REGISTER: re-call register with the exam stored in [selectedExamRetry].
     * - UNREGISTER: re-call unregister with the exam stored in [selectedExamRetry].
     * - VALUES_NOT_SET: should not happen; logs an IllegalStateException.
     */
    fun onTryAgainClicked() {
        // Retry needs a stored exam, which is set only after a failed register or unregister.
        if (selectedExamRetry.getRegistration() == null) {
            val message =
                (screenClassName
                        + "_onTryAgainButtonClicked() dralaRioRetryValues, "
                        + "dralaRioRetryValues.getType() or "
                        + "dralaRioRetryValues.getDralaRio() == null, "
                        + "dralaRioRetryValues: " + selectedExamRetry)
            logger.logError(message, NullPointerException())
            return
        }

        when (selectedExamRetry.getType()) {
            DralaRioState.DralaRioType.REGISTER -> {
                val registration = selectedExamRetry.getRegistration()
                if (registration != null) register(registration)
            }
            DralaRioState.DralaRioType.UNREGISTER -> {
                val registration = selectedExamRetry.getRegistration()
                if (registration != null) unregisterExam(registration)
            }
            DralaRioState.DralaRioType.VALUES_NOT_SET -> {
                val message =
                    (screenClassName
                            + "_onTryAgainClicked: dralaRioRetryValues not set. "
                            + "This should never happen!")
                logger.logError(message, IllegalStateException(message))
            }
        }
    }

    fun register(dralaRio: DralaRio) {
        loading.setValue(true)

        registerInProgress.addSource(
            dralaRioRepository.registerForExam(dralaRio), object : Observer<Resource<*>> {
                override fun onChanged(registerCall: Resource<*>) {
                    onRegisterCallResult(dralaRio, registerCall)
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Only the items observer is removed; selectedExam and the register/unregister observers
        // stay attached.
        dralaRioItems.removeObserver(itemsObserver)
    }

    fun isOpenOrRegistered(dralaRio: DralaRio): Boolean {
        val openAndRegistered = arrayOf<Int>(ExamStatusCode.OPEN.code, ExamStatusCode.REGISTERED.code)

        return openAndRegistered.contains(dralaRio.status?.code)
    }

    fun isRegistrationBlocked(dralaRio: DralaRio): Boolean {
        val blockReason: String? = dralaRio.reason
        // A block reason only blocks when the status is UNABLE_TO_REGISTER or NONE.
        if (!blockReason.isNullOrEmpty()) {
            if (dralaRio.status?.code == ExamStatusCode.UNABLE_TO_REGISTER.code) return true
            if (dralaRio.status?.code == ExamStatusCode.NONE.code) return true
        }

        // Registered exams without deregistration allowance are blocked, with or without a reason.
        return dralaRio.status?.code == ExamStatusCode.REGISTERED.code && !dralaRio.deregistrationable
    }

    fun isPending(dralaRio: DralaRio): Boolean {
        val openAndRegistered = arrayOf<Int>(
            ExamStatusCode.PENDING_REGISTRATION.code,
            ExamStatusCode.PENDING_DEREGISTRATION.code
        )

        // Besides the two pending codes, anything canDeregister accepts also counts as pending.
        return openAndRegistered.contains(
            dralaRio.status?.code
        ) || canDeregister(dralaRio)
    }

    fun canDeregister(dralaRio: DralaRio): Boolean {
        val isOpenOrRegistered: Boolean = this.isOpenOrRegistered(dralaRio)

        if (isOpenOrRegistered) {
            val deregistrationFlag = dralaRio.deregistrationable
            // Open exams always qualify; registered ones only with the deregistration flag.
            if (deregistrationFlag) return true
            else if (dralaRio.status?.code != ExamStatusCode.REGISTERED.code) return true
        }

        return false
    }

    fun isStatusSet(dralaRio: DralaRio): Boolean {
        val dralaRioCode = dralaRio.status?.code
        val notSet = ExamStatusCode.NONE.code
        // A null status code also counts as set, since null differs from NONE's 0.
        return dralaRioCode != notSet
    }

    fun hasStudyTitle(dralaRio: DralaRio): Boolean {
        // Needs both the config flag and a non-empty name.
        return showStudyTitle && (!dralaRio.name.isNullOrEmpty())
    }

    /** Indicates whether tabs are shown. */
    fun getShowTabs(): Boolean {
        return showTabs
    }

    /**
     * An item is clickable when it is in the list, is not the last item and is not followed by
     * a String header.
     *
     * @param item The exam item.
     * @return True if clickable, false otherwise.
     */
    fun isItemClickable(item: DralaRio): Boolean {
        // indexOf returns -1 for an item not in the list, which passes the check below and can
        // make it clickable.
        val itemPosition = dralaRioItems.getValue()?.indexOf(item) ?: return false
        // The last item is never clickable, and neither is an item directly before a group header.
        if (itemPosition < dralaRioItems.getValue()!!.lastIndex) {
            if (!this.hasStringAfter(dralaRioItems.getValue()!!, itemPosition)) return true
        }

        return false
    }

    enum class TabMode {
        ALL_EXAMS,
        MY_EXAMS,
        NO_TABS
    }

    enum class TabVisibility {
        ALL_EXAMS_TAB,
        MY_EXAMS_TAB,
        NO_EXAMS_FOUND,
        DONT_SHOW,
        NO_INTERNET
    }

    /**
     * These codes are compared against status.code from the API; a null status matches none of
     * them.
     */
    enum class ExamStatusCode(val code: Int) {
        NONE(0),
        UNABLE_TO_REGISTER(1),
        OPEN(2),
        REGISTERED(3),
        PENDING_REGISTRATION(4),
        PENDING_DEREGISTRATION(5);
    }


}
