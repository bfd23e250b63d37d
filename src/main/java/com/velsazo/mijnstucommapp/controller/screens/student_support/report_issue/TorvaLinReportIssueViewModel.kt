/*
 * Holds the report-issue form state and drives the screen. Categories load from
 * SupportIssueRepository into a mediator, and every user choice is written into the single
 * IssueRequestModel held in issueRequest. Submitting sends that model to the repository and shows
 * a success or failure overlay. Attaching a file runs as a chain of one-shot events the activity
 * observes. Choosing the camera fires the check event, the activity reports back through
 * notifyCameraAvailable and onCameraPermissionGranted, and only then does the capture event fire.
 * The gallery path goes from the storage permission event to the gallery pick event. Failures in
 * these steps are shown by setting tabSelection to a message resource.
 */
package com.velsazo.mijnstucommapp.controller.screens.student_support.report_issue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.repository.SupportIssueRepository
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderTorvaLin
import com.velsazo.mijnstucommapp.models.student_support.Category
import com.velsazo.mijnstucommapp.models.student_support.IssueRequestModel
import app.bindingadapters.NavigationViewModel
import app.util.ResourcesUtils
import livedata.LiveDataUtils
import dialog.DialogConfig
import overlay.FullscreenOverlayState
import state.OverlayState
import data.resource.ApiResult
import java.io.File
import livedata.ObservableBooleanValue
import app.resource.ResourceStatus
import app.resource.Resource

class TorvaLinReportIssueViewModel : NavigationViewModel() {

    /**
     * Every loadCategories call replaces the previous source of this mediator.
     */
    val categories = MediatorLiveData<List<Category>>()
    /**
     * Remembers the current repository source so the next load can detach it before adding a new
     * one.
     */
    private var categoriesSource: LiveData<*>? = null
    /**
     * Starts with an empty model, so the null checks in the update methods only matter if it is
     * later set to null.
     */
    val issueRequest = MutableLiveData<IssueRequestModel>(IssueRequestModel())
    /**
     * Null means no category has been chosen yet. getSelectedCategoryName maps this to the
     * placeholder text.
     */
    val selectedCategoryIndex = MutableLiveData<Int?>(null)

    // Events
    private val categorySelectedEvent = ObservableBooleanValue<Int>()
    /**
     * These events carry no data. Calling them only wakes the activity observer registered in
     * observeViewModel.
     */
    private val cameraCheckEvent = ObservableBooleanValue<Any>()
    private val cameraAvailableEvent = ObservableBooleanValue<Any>()
    private val storagePermissionEvent = ObservableBooleanValue<Any>()
    private val cameraCaptureEvent = ObservableBooleanValue<Any>()
    private val galleryPickEvent = ObservableBooleanValue<Any>()

    private val issueRepository = SupportIssueRepository()
    private val configProvider = ConfigProviderTorvaLin()

    init {
        // Categories start loading as soon as the view model is created, and onReady loads them
        // again.
        loadCategories(false)
    }

    /**
     * With no index, this returns the "no category selected" text. If the list is non-empty and
     * larger than the index, it returns that category's name; otherwise it returns the "not found"
     * text, for example when categories have not loaded yet.
     */
    private fun getCategoryNameAt(index: Int?): String {
        if (index == null) {
            return ResourcesUtils.getStringOrEmpty(R.string.student_support_report_issue_no_category_selected)
        }
        if (!categories.value.isNullOrEmpty() && categories.value!!.size > index) {
            return categories.value!![index].name
        }
        return ResourcesUtils.getStringOrEmpty(R.string.student_support_report_issue_no_category_found)
    }

    private fun handleCategoriesResponse(response: Resource<List<Category?>?>?) {
        // Loading is true only while the resource reports LOADING, so both success and error clear
        // the spinner.
        loading.value = response?.status == ResourceStatus.LOADING
        if (response?.isSuccess() == true) {
            // Null entries are dropped. On error, categories keeps its previous list.
            categories.value = response.data?.filterNotNull()
        }
    }

    fun getCameraCaptureEvent() = cameraCaptureEvent

    fun getCameraCheckEvent() = cameraCheckEvent

    fun getStoragePermissionEvent() = storagePermissionEvent

    fun getCategorySelectedEvent() = categorySelectedEvent

    fun getCameraAvailableEvent() = cameraAvailableEvent

    fun getGalleryPickEvent() = galleryPickEvent

    fun getSelectedCategoryName(): LiveData<String> {
        // This returns a new mapped LiveData on every call, so each caller observes its own copy.
        return Transformations.map(selectedCategoryIndex) { index -> getCategoryNameAt(index) }
    }

    fun isFormValid(): LiveData<Boolean> {
        // The submit button depends on this: the app must be online and both description and
        // category set; the attachment is optional.
        return LiveDataUtils.combine(online, issueRequest) { active, model ->
            active == true &&
                    model != null &&
                    model.description.isNotEmpty() &&
                    model.categoryId.isNotEmpty()
        }
    }

    /**
     * The positive button leads to the camera path and the negative button to the gallery path.
     */
    fun showAttachmentDialog() {
        val config = DialogConfig().apply {
            isCancelable = true
            setTitle(R.string.student_support_report_issue_overlay_attachment_dialog_title)
            setMessage(R.string.student_support_report_issue_overlay_attachment_dialog_description)
            setPositiveButton(R.string.student_support_report_issue_use_camera)
            setPositiveAction { onCameraChosen() }
            setNegativeButton(R.string.student_support_report_issue_use_gallery)
            setNegativeAction { onGalleryChosen() }
        }
        // The dialog config is passed as the navigation argument under the name "modal_dialog".
        navigateToScreen(R.id.ModalDialog, false, "modal_dialog", config)
    }

    private fun onCameraChosen() = getCameraCheckEvent().call()

    private fun onGalleryChosen() = getStoragePermissionEvent().call()

    fun showCameraPermissionDenied() {
        tabSelection.value = R.string.student_support_report_issue_camera_permission_not_granted
    }

    fun showStoragePermissionDenied() {
        tabSelection.value = R.string.student_support_report_issue_storage_permission_not_granted
    }

    fun updateDescription(description: CharSequence) {
        // The model is changed in place and then assigned back to itself. Setting a LiveData value
        // dispatches it even when it is the same instance, which is what makes isFormValid
        // re-evaluate.
        if (issueRequest.value != null) {
            issueRequest.value?.description = description.toString()
            issueRequest.value = issueRequest.value
        }
    }

    fun notifyCameraAvailable() = cameraAvailableEvent.call()

    fun showNoCameraError() {
        tabSelection.value = R.string.student_support_report_issue_has_no_camera
    }

    fun onCameraPermissionGranted() = cameraCaptureEvent.call()

    fun onStoragePermissionGranted() = galleryPickEvent.call()

    fun selectCategory(category: Category) {
        // Select category on index
        if (!categories.value.isNullOrEmpty()) {
            // indexOf matches by equality and returns -1 when the category is not in the current
            // list.
            selectedCategoryIndex.value = categories.value?.indexOf(category)
        }

        // Apply values onto model
        if (issueRequest.value != null) {
            // The category's name also becomes the issue title, so choosing a category fills both
            // fields.
            issueRequest.value?.categoryId = category.id.toString()
            issueRequest.value?.title = category.name.toString()
            issueRequest.value = issueRequest.value
        }
    }

    fun setAttachmentFile(file: File) {
        if (issueRequest.value != null) {
            // Only the absolute path is stored in the model, not the file itself.
            issueRequest.value?.attachment = file.absolutePath
            issueRequest.value = issueRequest.value
        }
    }

    fun clearAttachment() {
        if (issueRequest.value != null) {
            // An empty string is the model's "no attachment" value.
            issueRequest.value?.attachment = ""
            issueRequest.value = issueRequest.value
        }
    }

    fun publishSelectedIndex() {
        // The activity observes this event to preselect the current index and open the category
        // dialog.
        categorySelectedEvent.value = selectedCategoryIndex.value
    }

    fun onSubmitClicked() = submitIssue()

    private fun submitIssue() {
        // Without a model there is nothing to send, and analytics and loading are left untouched.
        if (issueRequest.value == null) return
        analytics.logEvent("student_support_report_issue")
        loading.value = true
        issueRepository.submitIssue(issueRequest.value!!) { response -> handleSubmitResponse(response) }
    }

    private fun handleSubmitResponse(response: ApiResult<Void?>?) {
        // A null response is ignored. Otherwise loading stops, and a response with no error counts
        // as success.
        response?.let {
            loading.value = false
            if (response.error == null) {
                showResultOverlay(OverlayState.ISSUE_REPORT_SUCCESS)
            } else {
                showResultOverlay(OverlayState.ISSUE_REPORT_FAILED)
            }
        }
    }

    private fun showResultOverlay(state: OverlayState) {
        val config = FullscreenOverlayState().apply {
            layoutId = R.layout.student_support_issue_report_overlay
            backgroundColor = configProvider.getOverlayBackgroundColor()
            textColor = configProvider.getOverlayTextColor()
            // Only ISSUE_REPORT_SUCCESS gets the success layout values. Every other state falls
            // through to the failure texts and icon.
            when (state) {
                OverlayState.ISSUE_REPORT_SUCCESS -> {
                    action = Runnable { onSuccessOverlayButton() }
                    iconRes = R.drawable.ic_succes
                    subtitleRes = R.string.student_support_report_issue_overlay_succes_description
                    titleRes = R.string.student_support_report_issue_overlay_succes_title
                    buttonTextRes = R.string.student_support_report_issue_overlay_succes_button
                }
                else -> {
                    action = Runnable { onFailedOverlayButton() }
                    subtitleRes = R.string.student_support_report_issue_overlay_failed_description
                    titleRes = R.string.student_support_report_issue_overlay_failed_title
                    iconRes = R.drawable.ic_error_presence_registration
                    buttonTextRes = R.string.student_support_report_issue_overlay_failed_button
                }
            }
        }
        navigateToScreen(R.id.FullscreenOverlay, false, "fullscreen_overlay", config)
    }

    /**
     * The success button fires screenEvent, while the failure button fires backEvent.
     */
    private fun onSuccessOverlayButton() = screenEvent.call()

    private fun onFailedOverlayButton() = backEvent.call()

    override fun onReady() = loadCategories(false)

    /**
     * Detaching the old source first means only the latest request feeds categories. Otherwise,
     * after a refresh, a late response from an earlier request could overwrite newer data.
     */
    private fun loadCategories(forceRefresh: Boolean) {
        loading.value = true
        categoriesSource?.let { categories.removeSource(it) }
        val source = issueRepository.getCategories(forceRefresh)
        categoriesSource = source
        categories.addSource(source) { response -> handleCategoriesResponse(response) }
    }

    /**
     * Passes forceRefresh as true to the repository. Pull-to-refresh uses this, while init and
     * onReady pass false.
     */
    override fun onRefresh() {
        loading.value = true
        loadCategories(true)
    }
}
