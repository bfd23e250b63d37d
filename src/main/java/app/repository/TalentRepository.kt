/*
 * Groups the talent explorer requests and the location helpers. Network calls go through
 * getExplorerService() and the BaseRepository2 helpers, which return LiveData or a Flow or pass
 * the ApiResult to a ResultCallback. Place search and reverse geocoding use the PlacesClient
 * passed in and Android's Geocoder. The talent hash is derived from the stored student number and
 * the client token. The sent-profile flag lives in SharedPreferencesLocalStorage and is set and
 * cleared only by callers, not by sendTalentProfile.
 */
package app.repository

import android.location.Address
import android.location.Geocoder
import android.util.SparseArray
import androidx.lifecycle.LiveData
import data.resource.ApiResult
import app.resource.Resource
import app.resource.ResultCallback
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.gson.GsonBuilder
import com.velsazo.mijnstucommapp.deserializer.TalentProfileSerializer
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import com.velsazo.mijnstucommapp.models.talent.Answer
import com.velsazo.mijnstucommapp.models.talent.Match
import com.velsazo.mijnstucommapp.models.talent.Profile
import com.velsazo.mijnstucommapp.models.talent.Step
import com.velsazo.mijnstucommapp.models.talent.VacancyContact
import kotlinx.coroutines.flow.Flow
import java.security.NoSuchAlgorithmException
import java.util.Locale
import app.util.ClientConfig
import app.util.CrashReporter
import app.util.ResourcesUtils
import app.util.Sha512Util

class TalentRepository : BaseRepository2() {

	/**
	 * Class name used as the prefix of every crash-report entry here.
	 */
	private val tag2 = TalentRepository::class.java.simpleName

	/**
	 * forceLoadFromApi is handed to the refresh-aware LiveData helper.
	 */
	fun getMatches(talentHash: String, forceLoadFromApi: Boolean): LiveData<Resource<List<Match>>> {
		val call = getExplorerService().getMatches(talentHash)
		// Perform call
		return enqueueNetworkCallLiveDataWithRefresh(call, forceLoadFromApi)
	}

	/**
	 * cursor may be null. The ApiResult, success or error, reaches callback unchanged.
	 */
	fun getTalentStep(answerID: Int, cursor: Int?, callback: ResultCallback<Step>) {
		// Perform call
		val call = getExplorerService().getTalentStep(answerID, cursor)
		call.enqueue { response -> forwardStepResponse(callback, response) }
	}

	/**
	 * The hash is the SHA-512 hex of the student number followed directly by the client token. If
	 * the student number is null, string concatenation inserts the text null instead of failing.
	 */
	fun getTalentHash(): String {
		val studentNumber = SharedPreferencesLocalStorage.getInstance().studentNumber
		val clientToken = ClientConfig.getClientToken()
		val hash: String? = try {
			Sha512Util.sha512Hex(studentNumber + clientToken)
		} catch (e: NoSuchAlgorithmException) {
			// The caught exception is wrapped before logging, and the hash becomes null.
			CrashReporter.logError("${tag2}_getTalentHash() studentNumber: $studentNumber", NoSuchAlgorithmException(e))
			null
		}
		// A failed hash yields the text "null"
		return hash.toString()
	}

	/**
	 * Sends two hashes: the current user's, recomputed from storage, and the talentHash argument,
	 * which may be null.
	 */
	suspend fun fetchMatch(talentHash: String?): Flow<Resource<Match>> {
		return enqueueNetworkCallFlow(getExplorerService().getMatch(getTalentHash(), talentHash))
	}

	/**
	 * Reads the flag that markTalentProfileSent sets and clearTalentProfileSent removes.
	 */
	val isTalentProfileSentToApi: Boolean
		get() = SharedPreferencesLocalStorage.getInstance().isTalentProfileSendToApi()

	fun sendTalentProfile(talentHash: String, finalAnswers: SparseArray<List<Answer>>, callback: ResultCallback<Void>) {
		// Create a  class representing body and serializer
		val profile = Profile(talentHash, finalAnswers)

		// A fresh Gson with TalentProfileSerializer registered for Profile, so the serializer
		// decides the JSON shape of the body, not Profile's own fields.
		val gsonBuilder = GsonBuilder()
		gsonBuilder.registerTypeAdapter(Profile::class.java, TalentProfileSerializer())
		// Convert body to JsonElement
		val jsonElement = gsonBuilder.create().toJsonTree(profile)

		// Perform call
		val call = getExplorerService().sendTalentProfile(talentHash, jsonElement)
		call.enqueue { response -> forwardProfileResponse(callback, response) }
	}

	fun clearTalentProfileSent() {
		SharedPreferencesLocalStorage.getInstance().removeTalentProfileSendToApi()
	}

	fun markTalentProfileSent() {
		SharedPreferencesLocalStorage.getInstance().setTalentProfileSendToApi()
	}

	/**
	 * Sends the same request as submitVacancyContact, but returns LiveData instead of using a
	 * callback.
	 */
	fun sendVacancyContact(talentHash: String, vacancyID: Int, vacancyContact: VacancyContact): LiveData<Resource<Void>>? {
		val call = getExplorerService().submitVacancyContact(talentHash, vacancyID, convertToJson(vacancyContact))
		// Perform call
		return enqueueNetworkCallLiveData(call)
	}

	fun submitVacancyContact(talentHash: String, vacancyID: Int, vacancyContact: VacancyContact, callback: ResultCallback<Void>) {
		// Perform call
		getExplorerService().submitVacancyContact(talentHash, vacancyID, convertToJson(vacancyContact))
				.enqueue { response -> forwardVacancyResponse(callback, response) }
	}

	/**
	 * Searches for predicted places based on the supplied args.
	 * @param searchQuery The query to predict locations based on
	 * @param latLngBounds Bias the results towards these coordinates
	 * @param listener Listener with results once the predictions have come in
	 */
	fun searchPlacePredictions(
		placesClient: PlacesClient,
		searchQuery: String,
		latLngBounds: LatLngBounds,
		listener: OnSuccessListener<FindAutocompletePredictionsResponse>,
	) {

		// A new session token on every call, so each search begins its own autocomplete session.
		val token = AutocompleteSessionToken.newInstance()

		val rectangularBounds = RectangularBounds.newInstance(latLngBounds)

		// Results lean toward the bounds without being limited to them, and only cities are
		// returned.
		val request = FindAutocompletePredictionsRequest.builder()
				.setLocationBias(rectangularBounds)
				.setTypeFilter(TypeFilter.CITIES)
				.setSessionToken(token)
				.setQuery(searchQuery)
				.build()

		// Success goes straight to listener. A failure is only logged, so listener is not called.
		placesClient.findAutocompletePredictions(request)
				.addOnSuccessListener(listener)
				.addOnFailureListener { exception -> logPredictionError(exception) }

	}

	/**
	 * Returns the locality of the first match. It returns an empty string when there is no match
	 * or the lookup throws.
	 */
	fun getCityForLatLng(latLng: LatLng): String {
		var foundAddress = ""
		val geocoder = Geocoder(ResourcesUtils.getAppContext(), Locale.getDefault())
		try {
			// This overload blocks the calling thread until the lookup returns, and it asks for at
			// most one address.
			val addresses: List<Address>? = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)

			if (!addresses.isNullOrEmpty()) {
				val address = addresses.first()
				foundAddress = address.locality
			}
		} catch (exception: Exception) {
			CrashReporter.logError("${tag2}_getCityForLatLng() latLng: $latLng Geocoder: $geocoder", Throwable(exception))
		}

		return foundAddress
	}

	/**
	 * Requests only the LAT_LNG field. A null placeId throws NullPointerException before any
	 * request is made. A null listener throws only after fetchPlace has been started.
	 */
	fun fetchPlaceLatLng(placesClient: PlacesClient, placeId: String?, listener: OnSuccessListener<FetchPlaceResponse>?) {
		val placeFields = listOf(Place.Field.LAT_LNG)

		val request = FetchPlaceRequest.newInstance(placeId!!, placeFields)
		placesClient.fetchPlace(request)
				.addOnSuccessListener(listener!!)
				.addOnFailureListener { exception ->
					logPlaceLatLngError(exception)
				}
	}

	fun deleteTalentProfile(talentHash : String, callback: ResultCallback<Void>) {
		val call = getExplorerService().deleteTalentProfile(talentHash)
		call.enqueue { response -> forwardDeleteResponse(callback, response) }
	}

	/**
	 * Only ApiException failures are logged. Other exception types are ignored.
	 */
	private fun logPredictionError(exception: Exception) {
		if (exception is ApiException) {
			val logEntry = "${tag2}_getSearchPredictions(); onFailureListener... Message: ${exception.message}"
			CrashReporter.logError(logEntry, Exception(exception))
		}
	}

	private fun logPlaceLatLngError(exception: Exception) {
		// Unlike the prediction logger, this also records the ApiException status code.
		if (exception is ApiException) {
			val statusCode = exception.statusCode
			val logEntry = "${tag2}_getLatLongForPlace(); error retrieving latlong. Statuscode of APIException: $statusCode. Message: ${exception.message}"
			CrashReporter.logError(logEntry, Exception(exception))
		}
	}

	/**
	 * This and the three forwarders below pass the ApiResult, data or error, unchanged to the
	 * caller's callback.
	 */
	private fun forwardStepResponse(callback: ResultCallback<Step>, response: ApiResult<Step>) {
		callback.onResult(response)
	}

	private fun forwardProfileResponse(callback: ResultCallback<Void>, response: ApiResult<Void>) {
		callback.onResult(response)
	}

	private fun forwardVacancyResponse(callback: ResultCallback<Void>, response: ApiResult<Void>) {
		callback.onResult(response)
	}

	private fun forwardDeleteResponse(callback: ResultCallback<Void>, response: ApiResult<Void>) {
		callback.onResult(response)
	}

}
