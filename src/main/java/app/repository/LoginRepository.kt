package app.repository

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resource.Resource
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.login.UserType
import com.velsazo.mijnstucommapp.models.VelsazoDemoUserProfile
import com.velsazo.mijnstucommapp.models.authentication.BackendVersion
import com.velsazo.mijnstucommapp.models.authentication.Login
import com.velsazo.mijnstucommapp.models.authentication.UserInfo
import com.velsazo.mijnstucommapp.models.device.Device
import com.velsazo.mijnstucommapp.models.requestmodels.DeviceRequestModel
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import data.resource.ApiResult
import app.network.ResponseCallback
import app.util.CrashReporter
import app.util.DateTimeUtil
import app.util.ResourcesUtils
import org.joda.time.Duration
import java.nio.charset.StandardCharsets

class LoginRepository : BaseRepository() {

	/**
	 * Does the appropriate network call (Update or create) based on whether the user has a deviceId stored already
	 */
	private fun registerCurrentDevice() {
		// If we have a deviceId we can just update our current device, otherwise we'll have to create a new one
		if (SharedPreferencesLocalStorage.getInstance().userHasDeviceId()) {
			// A stored deviceId means the device already exists on the backend, so it is updated
			// rather than created.
			updateDevice(buildDeviceRequest(currentLoginType))
		} else {
			createDevice(buildDeviceRequest(currentLoginType))
		}
	}

	private fun handleDeviceRegistrationResponse(response: ApiResult<Device>) {
		// No error and response has a deviceId token, we can store it
		if (response.error == null && response.data != null) {
			// Only a successful response that has data stores its id as the device id.
			SharedPreferencesLocalStorage.getInstance().storeDeviceId(response.data.id)
		} else if (response.error != null && response.error.code != -200) {
			// There was an actual error, log it
			CrashReporter.logError(logTag + " _onFailure: Can't add device  token, with URL: " + response.response.request.url + ", body: " + response.response.request.body + " status code: " + response.error.code + ". ResponseString: " + response.error.details + response.error.message, Exception(response.error.throwable))
		}
	}

	/**
	 * Build a DeviceRequestModel based on the supplied UserType. The model will be empty,
	 * except of a pushtoken, if we have a student token.
	 */
	private fun buildDeviceRequest(userType: UserType): DeviceRequestModel {
		// Only students send the stored push token; external users send an empty token.
		return if (userType == UserType.STUDENT) {
			// We have student token, we'll need a pushtoken
			val deviceToken: String = SharedPreferencesLocalStorage.getInstance().deviceToken
			DeviceRequestModel(deviceToken)
		} else {
			// Device external, no token required
			DeviceRequestModel("")
		}
	}

	private fun createDevice(deviceRequestModel: DeviceRequestModel) {
		// The call is skipped when serviceC is null; the result goes to
		// handleDeviceRegistrationResponse.
		serviceC?.createDevice(deviceRequestModel)?.enqueue(DeviceResponseCallback())
	}

	private fun updateDevice(deviceRequestModel: DeviceRequestModel) {
		serviceC?.updateDevice(deviceRequestModel)?.enqueue(DeviceResponseCallback())
	}

	private fun basicAuthHeader(username: String, password: String): String {
		val credentials = "$username:$password"
		// NO_WRAP keeps the encoded credentials on one line, as a header value cannot contain line
		// breaks. For "a:b" this gives "Basic YTpi".
		val baseEncoded = Base64.encodeToString(credentials.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
		return "Basic $baseEncoded"
	}

	private fun bearerAuthHeader(token: String): String {
		return "Bearer $token"
	}

	/**
	 * Anyone not marked as a parent in storage counts as a student.
	 */
	private val currentLoginType: UserType
		get() = if (SharedPreferencesLocalStorage.getInstance().isNotParent) UserType.STUDENT else UserType.EXTERNAL_USER

	fun loginWithCredentials(username: String, password: String): MutableLiveData<Resource<Login>> {
		// Fetch and build header
		val header = basicAuthHeader(username, password)
		// Create data holder
		val liveData = MutableLiveData<Resource<Login>>()
		// Perform call
		loadData(serviceC.login(header), liveData)
		// Return data holder (for activities to observe)
		return liveData
	}

	fun loginWithCredentialsAndDevice(username: String, password: String, hasDeviceId: Boolean): MutableLiveData<Resource<Login>> {
		// Fetch and build header
		val header = basicAuthHeader(username, password)
		// Perform call
		val serviceCall = if (hasDeviceId) {
			// With a device id the login also sends the device request, so the device is
			// registered at login.
			serviceC.loginWithDevice(header, buildDeviceRequest(currentLoginType))
		} else {
			serviceC.loginBasic(header)
		}

		val liveData = MutableLiveData<Resource<Login>>()
		loadData(serviceCall, liveData)
		// Return data holder (for activities to observe)
		return liveData
	}

	fun loginWithToken(token: String, hasDeviceId: Boolean): MutableLiveData<Resource<Login>> {
		// Fetch and build header
		val header = bearerAuthHeader(token)
		// Perform call
		val serviceCall = if (hasDeviceId) {
			serviceC.loginWithDevice(header, buildDeviceRequest(currentLoginType))
		} else {
			serviceC.loginBasic(header)
		}
		// Create data holder
		val liveData = MutableLiveData<Resource<Login>>()
		// Perform call
		loadData(serviceCall, liveData)
		// Return data holder (for activities to observe)
		return liveData
	}

	fun isLoggedIn(): Boolean {
		val accessToken: String = SharedPreferencesLocalStorage.getInstance().accessToken
		// An empty stored access token means logged out.
		return accessToken.isNotEmpty()
	}

	fun canLoginAsExternal(): Boolean {
		val lastLogoutTime = SharedPreferencesLocalStorage.getInstance().studentLogoutTime
		// No stored logout time means no student has logged out, so no waiting period applies.
		if (lastLogoutTime == null) {
			// If there is no studentLogoutTime, the student has never logged in, so duration should be considered enough
			return true
		}
		// Elapsed time from the last student logout to now, compared in whole seconds against the
		// configured cool-down; it must be strictly greater.
		val logoutDuration = Duration(lastLogoutTime, DateTimeUtil.now())
		// Only more than (duration in seconds) have passed since student logout?
		return logoutDuration.standardSeconds > ResourcesUtils.getInteger(R.integer.login_as_external_after_student_login_cool_down_duration_seconds).toLong()
	}

	fun getAccessToken2(): String {
		val accessToken: String = SharedPreferencesLocalStorage.getInstance().accessToken
		return accessToken
	}

	fun shouldShowDeprecatedOverlay(): Boolean {
		return SharedPreferencesLocalStorage.getInstance().hasNotShownDeprecatedOverlay()
	}

	fun markDeprecatedOverlayShown() {
		SharedPreferencesLocalStorage.getInstance().setHasShownDeprecatedOverlay()
	}

	fun saveAccessToken(accessToken: String) {
		SharedPreferencesLocalStorage.getInstance().storeAccessToken(accessToken)
	}

	fun clearAccessToken() {
		SharedPreferencesLocalStorage.getInstance().removeAccessToken()
	}

	fun markAppUsedOnce() {
		SharedPreferencesLocalStorage.getInstance().onAppIsUsedOnce()
	}

	fun registerDevice(hasDeviceId: Boolean) {
		// Build the device data
		val deviceRequestModel = buildDeviceRequest(currentLoginType)

		// Perform call
		if (hasDeviceId) {
			// This builds the request here; the else branch checks the stored device id again
			// instead of using hasDeviceId.
			updateDevice(deviceRequestModel)
		} else {
			registerCurrentDevice()
		}
	}

	fun fetchUserInfo(callback: ResponseCallback<UserInfo>) {
		serviceC.userInfo.enqueue(callback)
	}

	fun saveBackendVersion(backendVersion: BackendVersion) {
		SharedPreferencesLocalStorage.getInstance().storeBackendVersion(backendVersion.version)
	}

	fun getUserInfo(): MutableLiveData<Resource<UserInfo>> {
		// Create data holder
		val liveData = MutableLiveData<Resource<UserInfo>>()
		// Perform call
		loadData(serviceC.userInfo, liveData)
		// Return data holder (for activities to observe)
		return liveData
	}

	fun getBackendVersion(): MutableLiveData<Resource<BackendVersion>> {
		// Create data holder
		val liveData = MutableLiveData<Resource<BackendVersion>>()
		// Perform call
		loadData(serviceC.backendVersion, liveData)
		// Return data holder (for activities to observe)
		return liveData
	}

	fun fetchBackendVersion(callback: ResponseCallback<BackendVersion>) {
		serviceC.backendVersion.enqueue(callback)
	}

	fun saveLoginData(loginData: Login, loginType: UserType) {
		SharedPreferencesLocalStorage.getInstance().storeAccessToken(loginData.accessToken)

		// Only external logins set the parent flag; student logins leave any earlier value as it
		// is.
		if (loginType == UserType.EXTERNAL_USER) {
			SharedPreferencesLocalStorage.getInstance().storeIsParent(true)
		}
	}

	fun saveUserInfo(userInfo: UserInfo) {
		// Stored visibility holds the role, then the current visibility tags, then one
		// "type=value" entry per tag value, e.g. a tag of type "year" with values 1 and 2 gives
		// "year=1" and "year=2".
		val currentVisibility: MutableList<String?> = mutableListOf()
		// Include role
		currentVisibility.add(userInfo.role)
		// Include all current visibility tags
		currentVisibility.addAll(userInfo.currentVisibility)
		// Parse all tags as well
		userInfo.tags?.let { tags ->
			tags.flatMap { tag ->
				tag.values.map { value ->
					"${tag.type}=$value"
				}
			}.also { currentVisibility.addAll(it) }
		}
		SharedPreferencesLocalStorage.getInstance().storeCurrentVisibility(currentVisibility)

		// Surrounding whitespace is trimmed before storing; a null student number stays null.
		val studentNumber: String? = userInfo.studentNumber?.trim()
		SharedPreferencesLocalStorage.getInstance().storeStudentNumber(studentNumber)
		SharedPreferencesLocalStorage.getInstance().storeUsername(userInfo.username)
		SharedPreferencesLocalStorage.getInstance().storeIdToken(userInfo.idToken)
	}

	fun updateDemoUserProfile(velsazoDemoUserProfile: VelsazoDemoUserProfile): LiveData<Resource<Void>> {
		// Create body
		val requestByBodyBody = JsonObject()
		val propertiesJsonArray = JsonArray()
		// Each profile field becomes a {"property", "value"} pair in the "properties" array; the
		// full name is sent under "firstname".
		JsonObject().apply {
			addProperty("property", "firstname")
			addProperty("value", velsazoDemoUserProfile.fullName)
		}.let(propertiesJsonArray::add)
		JsonObject().apply {
			addProperty("property", "phone")
			addProperty("value", velsazoDemoUserProfile.phone)
		}.let(propertiesJsonArray::add)
		JsonObject().apply {
			addProperty("property", "email")
			addProperty("value", velsazoDemoUserProfile.email)
		}.let(propertiesJsonArray::add)
		JsonObject().apply {
			addProperty("property", "source")
			addProperty("value", velsazoDemoUserProfile.source)
		}.let(propertiesJsonArray::add)
		JsonObject().apply {
			addProperty("property", "optIn")
			addProperty("value", velsazoDemoUserProfile.optIn)
		}.let(propertiesJsonArray::add)
		requestByBodyBody.add("properties", propertiesJsonArray)
		// Create data holder, and perform call
		val liveData = MutableLiveData<Resource<Void>>()
		// This call goes through serviceB, not serviceC like the rest of this class.
		loadData(serviceB.updateContactProperties(requestByBodyBody), liveData)
		// Return data holder (for activities to observe)
		return liveData
	}

	private inner class DeviceResponseCallback : ResponseCallback<Device> {

		/**
		 * Every device create or update response is handled by the same storage and logging logic.
		 */
		override fun onResult(response: ApiResult<Device>) = handleDeviceRegistrationResponse(response)
	}

}
