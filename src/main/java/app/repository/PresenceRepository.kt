/*
 * Registers and unregisters the user's presence with the API, and checks shared preferences for a
 * stored presence event id.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.velsazo.mijnstucommapp.models.presenceregistration.BeaconId
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import app.resource.Resource

class PresenceRepository : BaseRepository() {

    fun hasRegisteredPresenceEvent(): Boolean {
        val eventID: String? = SharedPreferencesLocalStorage.getInstance().getRegisteredPresenceRegistrationEvent()
        // A null id and an empty id both count as no registration.
        return !eventID.isNullOrEmpty()
    }

    fun registerPresence(presenceRegistrationId: String, event: Boolean): MutableLiveData<Resource<BeaconId>> {
        val beaconRegistration = MutableLiveData<Resource<BeaconId>>()
        val json = com.google.gson.JsonObject()
        json.addProperty("object_id", presenceRegistrationId)
        // Body example: id abc with event false gives {"object_id":"abc","type":"room"}.
        json.addProperty("type", if (event) "event" else "room")
        loadData(getApiService().registerPresence(json), beaconRegistration)
        return beaconRegistration
    }

    /**
     * Only the id is sent, and the reply type is Void.
     */
    fun unregisterPresence(presenceRegistrationId: String): MutableLiveData<Resource<Void>> {
        val beaconUnregisteration = MutableLiveData<Resource<Void>>()
        loadData(getApiService().unregisterPresence(presenceRegistrationId), beaconUnregisteration)
        return beaconUnregisteration
    }
}
