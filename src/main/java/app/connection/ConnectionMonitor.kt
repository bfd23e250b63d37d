/*
 * Keeps one monitor for the whole process that copies each non-null state from a
 * ConnectionLiveData on the app context into a Boolean, exposed read-only as connected.
 * Observation starts in the constructor, so it begins on the first getInstance call and is never
 * removed.
 */
package app.connection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.ResourcesUtils
import com.velsazo.mijnstucommapp.services.connection.ConnectionLiveData

class ConnectionMonitor private constructor() {
    companion object {
        private var instance: ConnectionMonitor? = null
        fun getInstance(): ConnectionMonitor? {
            if (instance == null) {
                instance = ConnectionMonitor()
            }
            return instance
        }
    }
    private val connectionLiveData = MutableLiveData<Boolean>()
    val connected: LiveData<Boolean> get() = connectionLiveData
    init {
        val connectionLd = ConnectionLiveData(ResourcesUtils.getAppContext())
        connectionLd.observeForever {
            onConnectionChanged(it)
        }
    }
    private fun onConnectionChanged(connectionState: ConnectionState?) {
        // A null state is skipped, so connected keeps its last value, and it has no value until
        // the first non-null state arrives.
        if (connectionState != null) {
            this.connectionLiveData.value = connectionState.isConnected
        }
    }
}
