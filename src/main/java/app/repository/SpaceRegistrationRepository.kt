package app.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import app.resource.Resource
import app.util.ClientConfig
import app.util.CrashReporter
import app.util.Sha512Util
import app.util.satisfiesVersion
import java.security.NoSuchAlgorithmException

class SpaceRegistrationRepository : BaseRepository() {

    /**
     * Recomputed on every access from the stored backend version, so a version change takes effect
     * on the next call.
     */
    private val isBackendVersionSupported: Boolean
        /**
         * Checks if the backend version satisfies 1.41.0.
         *
         * @return true if the newer registration calls can be used, false otherwise
         */
        get() {
            val backendVersion = SharedPreferencesLocalStorage.getInstance().backendVersion
            return backendVersion.satisfiesVersion("1.41.0")
        }

    /**
     * Generates a pseudonymised ID for this user from the student number and the client token.
     *
     * @return pseudonymized ID for this user, or an empty string if hashing fails
     */
    private val xUserId: String
        get() {
            // Stays empty if SHA-512 is unavailable, so legacy calls then send an empty user id.
            var xUserId = ""
            val studentNumber = SharedPreferencesLocalStorage.getInstance().studentNumber
            val clientToken = ClientConfig.getClientToken()
            try {
                // Student number and client token are joined with no separator before hashing.
                xUserId = Sha512Util.sha512Hex(studentNumber + clientToken)
            } catch (e: NoSuchAlgorithmException) {
                CrashReporter.logError(
                    logTag + "_getXUserId() studentNumber: " + studentNumber,
                    NoSuchAlgorithmException(e)
                )
            }
            return xUserId
        }
    // register
    /**
     * @param spaceRegistration SpaceRegistration object to register
     */
    fun registerSpace(spaceRegistration: SpaceRegistration): MutableLiveData<Resource<Void>> {
        if (isBackendVersionSupported) {
            return enqueueNetworkCall(terraService.toggleSpaceRegistration(spaceRegistration.space.id.toString()))
        } else {
            return enqueueNetworkCall(terraService.toggleSpaceRegistrationLegacy(xUserId, spaceRegistration.space.id.toString()))
        }
    }

    // unregister
    /**
     * @param spaceRegistration SpaceRegistration object to remove registration
     * @return The result of the unregister call
     */
    fun removeSpaceRegistration(spaceRegistration: SpaceRegistration): MutableLiveData<Resource<Void>> {
        val call = if (isBackendVersionSupported) {
            // Register and unregister both use the same toggle endpoint, so calling this on a
            // space that is not registered would register it.
            terraService.toggleSpaceRegistration(spaceRegistration.space.id.toString())
        } else {
            terraService.toggleSpaceRegistrationLegacy(xUserId, spaceRegistration.space.id.toString())
        }
        return enqueueNetworkCall(call)
    }

    /**
     * @return list of all the current space registrations
     */
    fun getSpaceRegistrations(isManualRefresh: Boolean): MutableLiveData<Resource<List<SpaceRegistration>>> {
        val call = if (isBackendVersionSupported) {
            terraService.getSpaceRegistrations()
        } else {
            terraService.getSpaceRegistrationsLegacy(xUserId)
        }
        return enqueueNetworkCall(call, isManualRefresh)
    }

    /**
     * Obtain space registration data for the Space with the specified url.
     *
     * @param url The url of the space to obtain space registration data for.
     * @return space registration data for the Space with the specified url.
     */
    fun getSpaceRegistration(url: String): MutableLiveData<Resource<SpaceRegistration>> {
        // The space id is the last path segment of the url
        val spaceId = url.substring(url.lastIndexOf('/') + 1)
        val body = JsonObject().apply {
            addProperty("space_id", spaceId)
        }
        return enqueueNetworkCall(
            if (isBackendVersionSupported) {
                terraService.getSpaceRegistration(body)
            } else {
                terraService.getSpaceRegistrationLegacy(xUserId, body)
            }
        )
    }

    /**
     * Remove the space registration data for the Space with the specified url.
     *
     * @param url The url of the space to remove registration data for.
     * @return The result of the remove call
     */
    fun removeSpaceRegistrationByUrl(url: String): MutableLiveData<Resource<Void>> {
        // Takes everything after the last '/'; a url ending in '/' gives an empty id, and a url
        // with no '/' is used whole.
        val spaceId = url.substring(url.lastIndexOf('/') + 1)
        val call = if (isBackendVersionSupported) {
            terraService.toggleSpaceRegistration(spaceId)
        } else {
            terraService.toggleSpaceRegistrationLegacy(xUserId, spaceId)
        }
        return enqueueNetworkCall(call)
    }
}
