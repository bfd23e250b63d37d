package app.repository

import androidx.lifecycle.MutableLiveData
import app.resource.Resource
import com.google.gson.JsonObject
import com.velsazo.mijnstucommapp.models.external.ExternalDevice
import com.velsazo.mijnstucommapp.models.external.ExternalDeviceLoginDetails
import java.util.ArrayList

class ExternalDeviceRepository : BaseRepository() {

	/**
	 * The returned holder is filled asynchronously by loadData; callers observe it rather than
	 * read it straight away.
	 */
	fun createExternalDevice(name: String): MutableLiveData<Resource<ExternalDeviceLoginDetails>> {
		// Create data holder
		val liveData = MutableLiveData<Resource<ExternalDeviceLoginDetails>>()
		// Perform call
		val jsonObject = JsonObject().apply {
			// The request body is a JSON object with a single "name" property.
			addProperty("name", name)
		}
		loadData(serviceC.createExternalDevice(jsonObject), liveData)
		// Return data holder (for activities to observe)
		return liveData
	}

	fun deleteExternalDevice(id: Int) : MutableLiveData<Resource<Void>> {
		// Create data holder
		val liveData = MutableLiveData<Resource<Void>>()
		// Perform call
		loadData(serviceC.deleteExternalDevice(id), liveData)
		// Return data holder (for activities to observe)
		return liveData
	}

	/**
	 * With forceLoadFromApi false, loadDataWithCache may answer from cache rather than the
	 * network.
	 */
	fun getExternalDevices(forceLoadFromApi: Boolean) : MutableLiveData<Resource<ArrayList<ExternalDevice>>>  {
		// Create data holder
		val liveData = MutableLiveData<Resource<ArrayList<ExternalDevice>>>()
		// Perform call
		loadDataWithCache(serviceC.externalDevices, liveData, forceLoadFromApi)
		// Return data holder (for activities to observe)
		return liveData
	}

	fun clearExternalDevices() {
		// Cancels the shared externalDevices call on serviceC instead of clearing any local list.
		serviceC.externalDevices.cancel()
	}

	fun renameExternalDevice(id : Int, name: String) : MutableLiveData<Resource<Void>> {
		// Create data holder
		val liveData = MutableLiveData<Resource<Void>>()
		// Perform call
		val jsonObject = JsonObject().apply {
			// Renaming sends the same single "name" body shape as creation, with the id passed
			// separately.
			addProperty("name", name)
		}
		loadData(serviceC.renameExternalDevice(id, jsonObject), liveData)
		// Return data holder (for activities to observe)
		return liveData
	}

}
