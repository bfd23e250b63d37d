/*
 * Exposes the contacts request from explorerService as LiveData, forwarding whether the user asked
 * for a manual refresh.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.velsazo.mijnstucommapp.models.contacts.Contact
import app.resource.Resource

class ContactRepository : BaseRepository() {

    fun getContacts(isManualRefresh: Boolean): MutableLiveData<Resource<List<Contact>>> {
        val liveData = enqueueNetworkCall(explorerService.contacts, isManualRefresh)
        return liveData
    }
}
