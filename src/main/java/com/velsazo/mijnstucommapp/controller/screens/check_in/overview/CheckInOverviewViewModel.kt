/*
 * Loads space registrations from the repository, publishes them as one list, and turns each loaded
 * list into one approved or non-approved event per registration. fetchCheckIns swaps the
 * mediator's source on every call, and the mediator only updates when a result carries data. Two
 * forever observers registered in init fan each list out into the event streams and set
 * offlineRetry from whether the list has entries. Deregistering runs after a confirm dialog; on
 * success it marks the matching entry EXPIRED in place and republishes the list. Status strings
 * are compared case-insensitively with RegistrationStatus, and the lookup helpers treat unknown
 * values as approved.
 */
package com.velsazo.mijnstucommapp.controller.screens.check_in.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.bindingadapters.NavigationViewModel
import app.repository.SpaceRegistrationRepository
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration
import status.RegistrationStatus
import dialog.DialogConfig
import livedata.LiveDataUtils
import livedata.ObservableBooleanValue
import app.resource.ResourceStatus
import java.util.Locale

class CheckInOverviewViewModel : NavigationViewModel() {

	// --- Repositories
	private val repository: SpaceRegistrationRepository = SpaceRegistrationRepository()
	private val checkInsData = MediatorLiveData<List<SpaceRegistration>>()
	private val checkInsLiveData: LiveData<List<SpaceRegistration>> = checkInsData
	/**
	 * Holds the source added by the latest fetch, so the next fetch can remove it before adding a
	 * new one; otherwise older repository results would keep writing into checkInsData.
	 */
	private var checkInsSource: LiveData<*>? = null
	private val approvedEvents = ObservableBooleanValue<SpaceRegistration>()
	private val nonApprovedEvents = ObservableBooleanValue<SpaceRegistration>()

	val checkIns: LiveData<List<SpaceRegistration>>
		get() = checkInsLiveData

	val approvedRegistrations: ObservableBooleanValue<SpaceRegistration>
		get() = approvedEvents

	val nonApprovedRegistrations: ObservableBooleanValue<SpaceRegistration>
		get() = nonApprovedEvents

	// Publishes whether the loaded list has any entries
	private val checkInsObserver = Observer<List<SpaceRegistration>> {
		offlineRetry.setValue(it?.isNotEmpty())
	}

	private val registrationsObserver = Observer<List<SpaceRegistration>> { distributeRegistrations(it) }

	init {
		// observeForever has no lifecycle owner, so these observers stay attached until onCleared
		// removes them; every list checkInsData emits, including one republished after a
		// deregister, is redistributed as events.
		checkInsLiveData.observeForever(registrationsObserver)

		checkInsLiveData.observeForever(checkInsObserver)
	}

	/**
	 * Each registration emits exactly one event. For example, statuses "approved" and "pending"
	 * send the first to approvedEvents and the second to nonApprovedEvents, because only an
	 * uppercased match of APPROVED's name counts; a null list emits nothing.
	 */
	private fun distributeRegistrations(checkIns: List<SpaceRegistration>?) {
		checkIns?.forEach { registration ->

			val status = registration.status.uppercase(Locale.ROOT)
			if (status == RegistrationStatus.APPROVED.name) {
				approvedEvents.setValue(registration)
			} else {
				nonApprovedRegistrations.setValue(registration)
			}
		}
	}

	private fun fetchCheckIns(forceUpdate: Boolean) {
		loading.setValue(true)

		checkInsSource?.let { checkInsData.removeSource(it) }
		val source = repository.getSpaceRegistrations(forceUpdate)
		checkInsSource = source
		// Each call replaces the previous fetch source on checkInsData; the mediator forwards only
		// data-bearing results, so loading and error states keep the previous list.
		checkInsData.addSource(source) { resource ->
			loading.setValue(resource.status == ResourceStatus.LOADING)

			if (resource.hasData()) {
				checkInsData.setValue(resource.data?.toList())
			}
		}
	}

	private fun deregister(registration: SpaceRegistration) {
		loading.setValue(true)

		val source = repository.removeSpaceRegistration(registration)
		checkInsData.addSource(source) { resource ->
			loading.setValue(resource.status == ResourceStatus.LOADING)

			if (resource.isSuccess()) {
				// The entry is looked up by id in the current list, so the event and status change
				// apply to the instance the list holds; if no entry matches, a null value is set
				// and the list is republished unchanged.
				val checkIns: List<SpaceRegistration>? = checkInsData.getValue()
				val currentRegistration = checkIns?.find { r -> r.id == registration.id }
				nonApprovedRegistrations.setValue(currentRegistration)
				// The status is changed in place, then the same list is set again so observers
				// receive it with the new status.
				currentRegistration?.status = RegistrationStatus.EXPIRED.name
				checkInsData.setValue(checkIns)

			} else if (resource.status == ResourceStatus.RESPONSE) {
				tabSelection.setValue(R.string.check_in_deregister_failed)
			}
		}
	}

	val connectionState: LiveData<ConnectionState>
		get() = LiveDataUtils.combine(online, checkInsData, ::resolveConnectionState)

	val emptyMessage: LiveData<Int>
		get() = LiveDataUtils.combine(online, checkInsData, ::resolveEmptyMessage)

	fun reloadCheckIns() {
		fetchCheckIns(false)
	}


	fun openQrCodeScanner() {
		navigateToScreen(R.id.action_CheckIn_to_QRCodeScanner, false)
	}

	fun confirmDeregister(registration: SpaceRegistration) {
		DialogConfig().also { config ->
			config.setTitle(R.string.check_in_deregister_dialog_title)
			config.setMessage(R.string.check_in_deregister_dialog_message)
			config.setNegativeButton(R.string.dialog_cancel)
			config.setPositiveButton(R.string.dialog_ok)
			config.setPositiveAction { deregister(registration) }

			navigateToScreen(R.id.action_CheckIn_to_ModalDialog, false, "modal_dialog", config)
		}
	}

	fun isApproved(registration: SpaceRegistration): Boolean {
		val status = registration.status
		val statusEnum = try {
			RegistrationStatus.valueOf(status.uppercase(Locale.ROOT))
		} catch (exception: IllegalArgumentException) {
			RegistrationStatus.APPROVED
		}

		return statusEnum == RegistrationStatus.APPROVED
	}

	fun hasApprovedStatus(registration: SpaceRegistration): Boolean {
		val status = registration.status
		val statusEnum = try {
			RegistrationStatus.valueOf(status.uppercase(Locale.ROOT))
		} catch (exception: IllegalArgumentException) {
			RegistrationStatus.APPROVED
		}

		return statusEnum == RegistrationStatus.APPROVED
	}

	fun statusTextRes(registration: SpaceRegistration): Int {
		val status = registration.status.uppercase(Locale.ROOT)
		// Unknown statuses fall back to APPROVED, so they read as approved entries instead of
		// throwing.
		val statusEnum = try {
			RegistrationStatus.valueOf(status)
		} catch (exception: IllegalArgumentException) {
			RegistrationStatus.APPROVED
		}

		return statusEnum.textRes
	}

	// --- Overridden lifecycle methods ---

	override fun onReady() {
		fetchCheckIns(false)
	}

	/**
	 * Unlike onReady and reloadCheckIns, this path asks the repository for a forced update.
	 */
	override fun dismissLoading() {
		empty.setValue(true)
		fetchCheckIns(true)
	}

	override fun onCleared() {
		super.onCleared()
		// Removal passes the same observers that init registered.
		checkInsData.removeObserver(registrationsObserver)
		checkInsData.removeObserver(checkInsObserver)
	}

	// --- Companion object ---

	companion object {

		/**
		 * A null network state counts as offline here.
		 */
		private fun resolveEmptyMessage(networkState: Boolean?, checkIns: List<SpaceRegistration>?): Int {
			return if (networkState != true) {
				R.string.check_in_placholder_no_internet
			} else {
				R.string.check_in_placholder_no_data
			}
		}

		/**
		 * Example: a non-true network state, including null, gives NO_INTERNET; online with an
		 * empty or null list gives NO_DATA; online with entries gives DONT_SHOW.
		 */
		private fun resolveConnectionState(networkState: Boolean?, checkIns: List<SpaceRegistration>?): ConnectionState {
			return if (networkState != true) {
				ConnectionState.NO_INTERNET
			} else {
				if (!checkIns.isNullOrEmpty()) {
					ConnectionState.DONT_SHOW
				} else {
					ConnectionState.NO_DATA
				}
			}
		}
	}
}
