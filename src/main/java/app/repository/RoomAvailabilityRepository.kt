/*
 * Turns two explorerService requests into LiveData: a room search by query text and a details
 * lookup by location id.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.velsazo.mijnstucommapp.models.roomavailability.LocationDetails
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId
import app.resource.Resource

class RoomAvailabilityRepository : BaseRepository() {

    fun searchRooms(query:String): MutableLiveData<Resource<List<RoomNameAndId>?>> {
        // Passes no manual-refresh flag, unlike getRoomDetails below.
        return enqueueNetworkCall(explorerService.searchRooms(query))
    }

    fun getRoomDetails(id:String,isManualRefresh:Boolean): MutableLiveData<Resource<LocationDetails?>> {
        return enqueueNetworkCall(explorerService.getLocationInfo(id),isManualRefresh)
    }
}
