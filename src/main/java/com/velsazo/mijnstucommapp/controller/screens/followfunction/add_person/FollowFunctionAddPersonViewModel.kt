/*
 * Creates an external device for a typed name and publishes its login details, showing loading
 * while the repository call runs.
 */
package com.velsazo.mijnstucommapp.controller.screens.followfunction.add_person

import androidx.lifecycle.MediatorLiveData
import app.bindingadapters.NavigationViewModel
import app.repository.ExternalDeviceRepository
import app.resource.Resource
import app.resource.ResourceStatus
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.external.ExternalDeviceLoginDetails

class FollowFunctionAddPersonViewModel : NavigationViewModel() {

    val newName = MediatorLiveData<String>()

    /** Emits the login code of the person just added. */
    val loginDetails = MediatorLiveData<ExternalDeviceLoginDetails>()

    private val repository = ExternalDeviceRepository()

    fun addPerson() {
        // A null name does nothing; the name is trimmed before it goes to the repository.
        val name = newName.value ?: return
        loading.value = true
        loginDetails.addSource(repository.createExternalDevice(name.trim())) { onCreateResult(it) }
    }

    private fun onCreateResult(result: Resource<ExternalDeviceLoginDetails>?) {
        if (result == null) return
        // loading follows every emission, so it turns false on the first response, success or
        // error.
        loading.value = result.status == ResourceStatus.LOADING
        if (result.isSuccess() && result.data != null) {
            // The overview must fetch the list again to show the new person.
            repository.clearExternalDevices()
            loginDetails.value = result.data
        } else if (result.isError()) {
            // The error message resource is passed on through tabSelection.
            tabSelection.setValue(R.string.follow_function_edit_person_error_message_add_person)
        }
    }
}
