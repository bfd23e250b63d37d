package app.repository

import androidx.lifecycle.MutableLiveData
import app.resource.Resource
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember
import data.resource.ApiResult

class StaffRepository : BaseRepository() {

	fun refreshStaff() {
		val staffMembers = serviceC?.staffMembers
		// Fires the request only to refresh whatever the call layer stores; the result is dropped.
		staffMembers?.enqueue { response -> ignoreResponse(response) }
	}

	fun getStaffMembers(forceLoadFromApi: Boolean) : MutableLiveData<Resource<List<StaffMember>>> {
		// Create data holder
		val liveData = MutableLiveData<Resource<List<StaffMember>>>()
		// Perform call
		loadDataWithCache(serviceC.staffMembers, liveData, forceLoadFromApi)
		// Return data holder (for activities to observe)
		return liveData
	}

	/**
	 * Contacts come from a separate endpoint but share the staff member model.
	 */
	fun getStaffContacts(forceLoadFromApi: Boolean) : MutableLiveData<Resource<List<StaffMember>>> {
		// Create data holder
		val liveData = MutableLiveData<Resource<List<StaffMember>>>()
		// Perform call
		loadDataWithCache(serviceC.staffContacts, liveData, forceLoadFromApi)
		// Return data holder (for activities to observe)
		return liveData
	}

	/**
	 * Callback target that deliberately discards a response.
	 */
	private fun ignoreResponse(response: ApiResult<*>) {
		// Do nothing
	}
}
