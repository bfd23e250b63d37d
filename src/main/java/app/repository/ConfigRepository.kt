package app.repository

import androidx.lifecycle.MutableLiveData
import com.velsazo.mijnstucommapp.models.config.Module
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import app.util.AppEnvironment
import app.resource.Resource
import app.database.ConfigDatabase

class ConfigRepository : BaseRepository() {

    fun getModules(): MutableLiveData<Resource<Map<String, Module>>> {
        return enqueueNetworkCall(
            configService.getNewConfig(), false
        )
    }

    fun clearConfigCache() {
        ConfigDatabase.getInstance().clearConfig()
    }

    fun markRemoteConfigLoaded() {
        SharedPreferencesLocalStorage.getInstance().setHasRemoteConfig()
    }

    /**
     * Checks if the remote config was already loaded when this user logged in.
     * @return true if remote config was not loaded after log on, false otherwise
     */
    val isRemoteConfigMissing: Boolean
        get() = !SharedPreferencesLocalStorage.getInstance().hasRemoteConfig()

    /**
     * Checks if the user is logged in.
     *
     * @return true if an access token is stored
     */
    val isLoggedIn: Boolean
        get() = SharedPreferencesLocalStorage.getInstance().accessToken.isNotEmpty()

    /**
     * Clear the config in the database.
     */
    fun clearConfig() {
        ConfigDatabase.getInstance().clearConfig()
    }

    /**
     * Set the test environment and get new config from server.
     *
     * @return live data that will get the result of the new modules config
     */
    fun refreshModules(remainingTimeoutMillis: Int): MutableLiveData<Resource<Map<String, Module>>> {
        // The environment must be switched before getModules so the config request goes to the
        // test environment.
        AppEnvironment.setTestEnvironment(remainingTimeoutMillis)
        return getModules()
    }
}
