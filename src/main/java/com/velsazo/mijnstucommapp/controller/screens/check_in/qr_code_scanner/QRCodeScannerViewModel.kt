/*
 * Drives a QR check-in: the first scanned URL is looked up, then the user sees a result overlay
 * or, for a registration not yet approved, a dialog offering check-in. Each repository call goes
 * through onResult, which shows loading and hands on the first Resource that is not LOADING, once.
 */
package com.velsazo.mijnstucommapp.controller.screens.check_in.qr_code_scanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.bindingadapters.NavigationViewModel
import app.repository.SpaceRegistrationRepository
import app.resource.Resource
import app.resource.ResourceStatus
import app.util.ResourcesUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration
import dialog.DialogConfig
import livedata.ObservableBooleanValue
import overlay.FullscreenOverlayState
import status.RegistrationStatus
import java.net.HttpURLConnection
import java.util.Locale

class QRCodeScannerViewModel : NavigationViewModel() {

    private val repository = SpaceRegistrationRepository()

    /** Asks the screen to request the camera permission again. */
    val permissionEvent = ObservableBooleanValue<Any>()

    /**
     * Cleared by the first scan and never set again here, so later frames are ignored for the rest
     * of this view model's life, even after a failed lookup.
     */
    private var scanning = true

    /** Looks up the space the code's URL names; only the first code is used. */
    fun onQrCodeScanned(url: String) {
        if (!scanning) return
        scanning = false
        onResult(repository.getSpaceRegistration(url)) { resource ->
            val registration = resource.data
            when {
                !resource.isSuccess() || registration == null -> showOverlay(false, R.string.check_in_qr_code_register_failed_description)
                // Compared in upper case with Locale.ROOT, so "approved" matches APPROVED on any
                // device locale and skips the dialog.
                registration.status.uppercase(Locale.ROOT) == RegistrationStatus.APPROVED.name ->
                    showOverlay(true, R.string.check_in_qr_code_register_success_description, registration.space.title)
                else -> offerCheckIn(registration)
            }
        }
    }

    /**
     * Shown for any status other than approved; confirming calls registerSpace through checkIn.
     */
    private fun offerCheckIn(registration: SpaceRegistration) {
        val config = DialogConfig().apply {
            setTitle(registration.space.title)
            setPositiveButton(R.string.menu_check_in)
            setNegativeButton(R.string.dialog_cancel)
            setPositiveAction { checkIn(registration) }
            // Cancel raises splashEvent, the same event a success overlay's action fires.
            setNegativeAction { splashEvent.call() }
        }
        navigateToScreen(R.id.ModalDialog, false, "modal_dialog", config)
    }

    private fun checkIn(registration: SpaceRegistration) = onResult(repository.registerSpace(registration)) { resource ->
        when {
            resource.isSuccess() -> showOverlay(true, R.string.check_in_qr_code_register_success_description, registration.space.title)
            // HTTP 409 Conflict is shown as the space being too crowded; any other error gets the
            // generic failure text.
            resource.error?.code == HttpURLConnection.HTTP_CONFLICT ->
                showOverlay(false, R.string.check_in_qr_code_register_too_crowded_description, registration.space.title)
            else -> showOverlay(false, R.string.check_in_qr_code_register_failed_description)
        }
    }

    /** Shows loading until the call's result arrives, then hands it on once. */
    private fun <T> onResult(source: LiveData<Resource<T>>, then: (Resource<T>) -> Unit) {
        loading.value = true
        // observeForever needs no lifecycle owner; the observer removes itself on the first value
        // that is not LOADING, so then runs exactly once.
        source.observeForever(object : Observer<Resource<T>> {
            override fun onChanged(value: Resource<T>) {
                if (value.status == ResourceStatus.LOADING) return
                loading.value = false
                source.removeObserver(this)
                then(value)
            }
        })
    }

    /**
     * args fill the placeholders of textRes, such as the space title; the generic failure text
     * gets none.
     */
    private fun showOverlay(success: Boolean, textRes: Int, vararg args: String) {
        val state = FullscreenOverlayState().apply {
            layoutId = R.layout.qr_code_scanner_register_overlay
            iconRes = if (success) R.drawable.ic_succes else R.drawable.ic_error_presence_registration
            text = ResourcesUtils.getFormattedString(textRes, *args)
            // Success fires splashEvent and failure fires backEvent.
            action = if (success) Runnable { splashEvent.call() } else Runnable { backEvent.call() }
        }
        navigateToScreen(R.id.FullscreenOverlay, false, "fullscreen_overlay", state)
    }

    /**
     * Raises permissionEvent, which the activity answers by requesting the camera permission
     * again.
     */
    fun onCameraPermissionDismissed() = permissionEvent.call()
}
