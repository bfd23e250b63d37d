/*
 * Backs the buddy profile screen. On construction it loads the profile from the repository into a
 * mediator LiveData, and several mapped LiveData derive the photo state, icon, label, active flag
 * and save button state from it. Form edits and photo choices change the current profile object in
 * place and then reassign it, so every mapped value is recomputed. Photo dialog buttons fire
 * one-shot events for the screen to handle. Until the load delivers a profile, field updates and
 * photo attachment do nothing.
 */
package com.velsazo.mijnstucommapp.controller.screens.buddy.master

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.bindingadapters.NavigationViewModel
import dialog.DialogConfig
import livedata.LiveDataUtils
import livedata.ObservableBooleanValue
import app.resource.ResourceStatus
import app.resource.ResultCallback
import data.resource.ApiResult
import app.repository.BuddyRepository
import app.util.ResourcesUtils.getStringOrEmpty
import app.util.ViewUtils.showToast
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderMenuItems
import com.velsazo.mijnstucommapp.models.buddy.BuddyProfile
import com.velsazo.mijnstucommapp.models.buddy.BuddyProfileRequest
import com.velsazo.mijnstucommapp.models.buddy.isInactive
import com.velsazo.mijnstucommapp.models.fields.Fields
import com.velsazo.mijnstucommapp.models.fields.ValidField
import java.io.File

class BuddyProfileViewModel : NavigationViewModel() {

    private val buddyRepository = BuddyRepository()

    val cameraEvent = ObservableBooleanValue<Any>()
    val dismissEvent = ObservableBooleanValue<Any>()
    val galleryEvent = ObservableBooleanValue<Any>()
    val cameraPermissionEvent = ObservableBooleanValue<Any>()
    val storagePermissionEvent = ObservableBooleanValue<Any>()

    val isLoaded = MutableLiveData<Boolean>(false)
    private val isFormValid = MutableLiveData(false)

    private val mutableProfile = MediatorLiveData<BuddyProfile>()

    /**
     * Exposes the same mediator object under a mutable type, so writes from the view go straight
     * into the loaded profile.
     */
    val profile: MutableLiveData<BuddyProfile> = mutableProfile

    val hasPhoto = Transformations.map(profile) { profile ->
        !profile.imageUrl.isNullOrBlank() || !profile.attachment.isNullOrEmpty()
    }

    /**
     * An inactive profile shows the warning badge whether or not it has a photo. Otherwise the
     * result is 0 (no icon) without a photo and the add icon with one.
     */
    val addIcon = Transformations.map(profile) { profile ->
        when {
            profile.isInactive() -> R.drawable.ic_badge_warning
            profile.imageUrl.isNullOrEmpty() && profile.attachment.isNullOrEmpty() -> 0
            else -> R.drawable.ic_add
        }
    }
    val photoLabel = Transformations.map(profile) { profile ->
        when {
            profile.isInactive() -> R.string.buddy_profile_inactive
            profile.imageUrl.isNullOrEmpty() && profile.attachment.isNullOrEmpty() -> R.string.buddy_add_photo
            else -> R.string.buddy_edit_photo
        }
    }
    val isActive = Transformations.map(profile) { profile ->
        !profile.isInactive()
    }
    /**
     * A null from either source counts as false, so saving stays off until a profile has loaded
     * and passed validation.
     */
    val canSave = LiveDataUtils.combine(isActive, isFormValid) { isActive, isFormValidState ->
        isActive == true && isFormValidState == true
    }

    init {
        loadProfile()
    }

    /**
     * Clearing both the local path and the remote URL makes hasPhoto false. Reassigning the value
     * is what notifies observers, because apply mutates the same object.
     */
    private fun removePhoto() {
        mutableProfile.value = mutableProfile.value?.apply {
            attachment = null
            imageUrl = null
        }
    }

    /**
     * Revalidates first so the check reflects the latest edits. If no profile is loaded,
     * validateForm leaves the previous flag unchanged.
     */
    fun saveProfile() {
        validateForm()
        val isValid = isFormValid.value ?: false
        if (isValid) {
            loading.value = true

            // Missing text fields are sent as empty strings, while the photo path and image URL
            // may stay null.
            val name = mutableProfile.value?.name ?: ""
            val email = mutableProfile.value?.email ?: ""
            val telephone = mutableProfile.value?.telephone ?: ""
            val education = mutableProfile.value?.education ?: ""
            val hobbies = mutableProfile.value?.hobbies ?: ""
            val comments = mutableProfile.value?.comments ?: ""
            val photo = mutableProfile.value?.attachment
            val imageUrl = mutableProfile.value?.imageUrl

            val saveProfileRequest = BuddyProfileRequest(
                name,
                email,
                telephone,
                education,
                hobbies,
                comments,
                photo,
                imageUrl
            )
            // The second argument is the repository's record of whether a profile was sent before,
            // and that record is set only after a successful save.
            buddyRepository.sendBuddyProfile(
                saveProfileRequest,
                buddyRepository.isBuddyProfileSentToApi(),
                object : ResultCallback<BuddyProfile> {
                    override fun onResult(result: ApiResult<BuddyProfile>?) {
                        // Any error, or a result with no data, counts as failure. Both branches
                        // clear the loading flag.
                        if (result?.error != null || result?.data == null) {
                            loading.value = false
                            showToast(
                                message = getStringOrEmpty(R.string.buddy_profile_toast_error_profile)
                            )
                        } else {
                            loading.value = false
                            isLoaded.value = true
                            buddyRepository.markBuddyProfileSent()
                            showToast(
                                message = getStringOrEmpty(R.string.buddy_profile_toast_successfully_added)
                            )
                        }
                    }
                })
        }
    }

    fun showPhotoDialog() {
        val modal = DialogConfig().apply {
            isCancelable = true
            setTitle(R.string.buddy_profile_overlay_attachment_dialog_title)
            setMessage(R.string.buddy_profile_overlay_attachment_dialog_description)
            setPositiveButton(R.string.buddy_profile_use_camera)
            setPositiveAction { onUseCamera(this@BuddyProfileViewModel) }
            setNegativeButton(R.string.buddy_profile_use_gallery)
            setNegativeAction { onUseGallery(this@BuddyProfileViewModel) }
            // The remove option appears only when hasPhoto currently holds true, and a mapped
            // LiveData keeps its value current only while it is observed.
            if (hasPhoto.value == true) {
                setNeutralButton(R.string.buddy_profile_remove_photo)
                setNeutralAction { onRemovePhoto(this@BuddyProfileViewModel) }
            }
        }
        navigateToScreen(R.id.ModalDialog, false, "modal_dialog", modal)
    }

    private fun onUseCamera(model: BuddyProfileViewModel) {
        model.cameraEvent.call()
    }

    private fun onUseGallery(model: BuddyProfileViewModel) {
        model.galleryEvent.call()
    }

    private fun onRemovePhoto(model: BuddyProfileViewModel) {
        model.removePhoto()
    }

    fun showCameraPermissionDenied() {
        // The denial message's string resource id is posted through tabSelection.
        tabSelection.value = R.string.student_support_report_issue_camera_permission_not_granted
    }

    fun requestCameraPermission() {
        cameraPermissionEvent.call()
    }

    fun dismissDialog() {
        dismissEvent.call()
    }

    fun showNoCamera() {
        tabSelection.value = R.string.student_support_report_issue_has_no_camera
    }

    /**
     * Only the local path is set, so an existing imageUrl stays alongside the new attachment.
     */
    fun attachPhoto(file: File) {
        mutableProfile.value = mutableProfile.value?.apply {
            attachment = file.absolutePath
        }
    }

    fun showStoragePermissionDenied() {
        tabSelection.value = R.string.student_support_report_issue_storage_permission_not_granted
    }

    fun requestStoragePermission() {
        storagePermissionEvent.call()
    }

    /** Bottom bar position of the buddy item, or of More when the buddy screen sits in the More menu. */
    fun defaultTab(): Int = ConfigProviderMenuItems().bottomNavigationItems.map { it.navId }
        .let { ids -> ids.indexOf(R.id.BuddyProfile).takeIf { it >= 0 } ?: ids.indexOf(R.id.More) }

    /**
     * Fields outside the six handled ones return early, with no reassignment and no revalidation.
     */
    fun updateField(validField: ValidField) {
        val targetProfile = mutableProfile.value
        when (validField.field) {
            Fields.NAME -> targetProfile?.name = validField.textInput.toString()
            Fields.EMAIL -> targetProfile?.email = validField.textInput.toString()
            Fields.PHONE_NUMBER -> targetProfile?.telephone = validField.textInput.toString()
            Fields.EDUCATION -> targetProfile?.education = validField.textInput.toString()
            Fields.HOBBIES -> targetProfile?.hobbies = validField.textInput.toString()
            Fields.COMMENTS -> targetProfile?.comments = validField.textInput.toString()
            else -> return
        }
        // Reassigning the mutated object triggers the mapped LiveData and keeps canSave in step
        // after each keystroke.
        mutableProfile.value = targetProfile
        validateForm()
    }

    private fun loadProfile() {
        loading.value = true

        // Loading stays true only while the source reports LOADING.
        mutableProfile.addSource(buddyRepository.fetchBuddyProfile()) { response ->
            loading.value = response.status == ResourceStatus.LOADING
            // On error the screen gets an empty profile so the form still binds, and isLoaded
            // stays false.
            if (response.isError()) {
                mutableProfile.value = BuddyProfile()
                isLoaded.value = false
            } else if (response.isSuccess()) {
                mutableProfile.value = response.data
                isLoaded.value = true
            }
            // Validation runs only for the RESPONSE status, after the success or error branch has
            // set the value.
            if (response.status == ResourceStatus.RESPONSE) {
                validateForm()
            }
        }
    }

    /**
     * Each rule must hold. Name, email and education must not be blank. The telephone needs at
     * least 10 characters, so "06123456" with 8 fails. Hobbies must be non-empty and at most 255
     * characters. The email must match the Android address pattern, and comments may be null or up
     * to 500 characters. The !! uses are reached only after the null checks pass, because &&
     * short-circuits.
     */
    private fun validateForm() {
        val targetProfile = mutableProfile.value ?: return
        val isValid = !targetProfile.name.isNullOrBlank()
                && !targetProfile.email.isNullOrBlank()
                && !targetProfile.telephone.isNullOrBlank()
                && targetProfile.telephone!!.length >= 10
                && !targetProfile.education.isNullOrBlank()
                && !targetProfile.hobbies.isNullOrEmpty()
                && Patterns.EMAIL_ADDRESS.matcher(targetProfile.email.toString())
            .matches()
                && (targetProfile.comments?.length ?: 0) <= 500
                && targetProfile.hobbies!!.length <= 255
        // Written even when unchanged, which re-emits to canSave.
        isFormValid.value = isValid
    }
}
