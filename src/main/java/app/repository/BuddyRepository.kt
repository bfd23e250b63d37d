/*
 * Sends the user's buddy profile as a multipart form and passes the other buddy endpoints of the
 * API service to inherited LiveData helpers. Whether the profile has reached the API is kept as a
 * flag in shared preferences. sendBuddyProfile does not set this flag itself; callers mark, read
 * and clear it through the three flag methods.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.requester.NetworkCall
import com.google.gson.JsonObject
import com.velsazo.mijnstucommapp.models.buddy.Buddy
import com.velsazo.mijnstucommapp.models.buddy.BuddyProfile
import com.velsazo.mijnstucommapp.models.buddy.BuddyProfileRequest
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import java.io.File
import data.resource.ApiResult
import app.network.ResponseCallback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.resource.Resource
import app.resource.ResultCallback

class BuddyRepository : BaseRepository() {

    /**
     * profileExists picks the update or the create endpoint; only the update call receives
     * defaultProfilePictureHash, and the reply goes to callback unchanged.
     */
    fun sendBuddyProfile(buddyProfileRequest: BuddyProfileRequest, profileExists: Boolean, callback: ResultCallback<BuddyProfile>) {
        // Every text field is sent as a text/plain part, while the image file part uses
        // multipart/form-data.
        val textMediaType = "text/plain".toMediaTypeOrNull()
        val imageMediaType = "multipart/form-data".toMediaTypeOrNull()

        val name = buddyProfileRequest.name.toRequestBody(textMediaType)
        val email = buddyProfileRequest.email.toRequestBody(textMediaType)
        val phoneNumber = buddyProfileRequest.telephone.toRequestBody(textMediaType)
        val study = buddyProfileRequest.education.toRequestBody(textMediaType)
        val hobby = buddyProfileRequest.hobbies.toRequestBody(textMediaType)
        val extraInfo = buddyProfileRequest.comments.toRequestBody(textMediaType)
        // Null when imageUrl is null; the update call receives it as it is.
        val defaultProfilePictureHash = buddyProfileRequest.imageUrl?.let { it.toRequestBody(textMediaType) }

        // Multipart body
        var imagePart: MultipartBody.Part? = null
        // A null or blank attachment path means no image part. Otherwise the path is opened as a
        // file and sent under the form field image with the file's own name. The file's existence
        // is not checked here; OkHttp reads it only when the body is written.
        if (!buddyProfileRequest.attachment.isNullOrBlank()) {
            val image = File(buddyProfileRequest.attachment)
            val requestFile = image.asRequestBody(imageMediaType)
            imagePart = MultipartBody.Part.createFormData("image", image.name, requestFile)
        }

        val callObject: NetworkCall<BuddyProfile> =
            if (profileExists)
                getApiService().updateBuddyProfile(name, email, phoneNumber, study, hobby, extraInfo, defaultProfilePictureHash, imagePart)
            else
                getApiService().createBuddyProfile(name, email, phoneNumber, study, hobby, extraInfo, imagePart)

        callObject.enqueue { response: ApiResult<BuddyProfile> -> invokeCallback(callback, response) }
    }

    fun connectToBuddy(id: Int): MutableLiveData<Resource<Void>> {
        val json = JsonObject()
        // The request body has the form {"id": id}.
        json.addProperty("id", id)
        return enqueueNetworkCall(getApiService().connectToBuddy(json))
    }

    /**
     * isManualRefresh is handed straight to the inherited helper.
     */
    fun getBuddies(isManualRefresh: Boolean): MutableLiveData<Resource<List<Buddy>>> =
        enqueueNetworkCall(getApiService().getBuddies(), isManualRefresh)

    private fun invokeCallback(callback: ResultCallback<BuddyProfile>, response: ApiResult<BuddyProfile>) {
        callback.onResult(response)
    }

    /**
     * Hands the reply directly to the caller's callback, without any LiveData.
     */
    fun getBuddyProfile(callback: ResponseCallback<BuddyProfile>) {
        getApiService().buddyProfile.enqueue(callback)
    }

    fun getMyBuddy(): MutableLiveData<Resource<Buddy>> = enqueueNetworkCall(getApiService().getMyBuddy())

    fun fetchBuddyProfile(): MutableLiveData<Resource<BuddyProfile>> = enqueueNetworkCall(getApiService().buddyProfile)

    fun isBuddyProfileSentToApi(): Boolean = SharedPreferencesLocalStorage.getInstance().isBuddyProfileSendToApi()

    fun clearBuddyProfileSentFlag() {
        SharedPreferencesLocalStorage.getInstance().removeBuddyProfileSendToApi()
    }

    fun reportBuddy(buddyId: Int, description: String): MutableLiveData<Resource<Void>> {
        val json = JsonObject()
        json.addProperty("id", buddyId)
        // Body example: buddy 7 with description spam gives {"id":7,"description":"spam"}.
        json.addProperty("description", description)
        return enqueueNetworkCall(getApiService().reportBuddy(json))
    }

    fun markBuddyProfileSent() {
        SharedPreferencesLocalStorage.getInstance().setBuddyProfileSendToApi()
    }

    companion object
}
