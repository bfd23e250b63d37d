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
import livedata.ObservableBooleanValue
import overlay.FullscreenOverlayState
import status.RegistrationStatus
import java.util.Locale

class QRCodeScannerViewModel : NavigationViewModel() {

    private val repository = SpaceRegistrationRepository()
    private var source: LiveData<Resource<SpaceRegistration>>? = null
    private val resultObserver = Observer<Resource<SpaceRegistration>> { onRegistrationResult(it) }

    /** Asks the screen to request the camera permission again. */
    val permissionEvent = ObservableBooleanValue<Any>()

    private var scanning = true

    /** Only the first code is used until its result has been shown. */
    fun onQrCodeScanned(url: String) {
        if (!scanning) return
        scanning = false
        loading.value = true
        source = repository.getSpaceRegistration(url).also { it.observeForever(resultObserver) }
    }

    private fun onRegistrationResult(resource: Resource<SpaceRegistration>) {
        if (resource.status == ResourceStatus.LOADING) return
        loading.value = false
        source?.removeObserver(resultObserver)
        val registration = resource.data
        when {
            !resource.isSuccess() || registration == null -> showOverlay(false, R.string.check_in_qr_code_register_failed_description)
            registration.status.uppercase(Locale.ROOT) == RegistrationStatus.APPROVED.name ->
                showOverlay(true, R.string.check_in_qr_code_register_success_description, registration.space.title)
            else -> showOverlay(false, R.string.check_in_qr_code_register_too_crowded_description, registration.space.title)
        }
    }

    private fun showOverlay(success: Boolean, textRes: Int, vararg args: String) {
        val state = FullscreenOverlayState().apply {
            layoutId = R.layout.qr_code_scanner_register_overlay
            iconRes = if (success) R.drawable.ic_succes else R.drawable.ic_error_presence_registration
            text = ResourcesUtils.getFormattedString(textRes, *args)
            action = if (success) Runnable { splashEvent.call() } else Runnable { refreshEvent.call() }
        }
        navigateToScreen(R.id.FullscreenOverlay, false, "fullscreen_overlay", state)
    }

    fun onCameraPermissionDismissed() = permissionEvent.call()

    override fun onCleared() {
        super.onCleared()
        source?.removeObserver(resultObserver)
    }
}
