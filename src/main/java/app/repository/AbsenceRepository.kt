/*
 * Builds the two absence network calls on serviceC: fetching reports for the current date and
 * posting a description taken from a string resource. Each returns a MutableLiveData that callers
 * observe for the Resource result.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.resource.Resource
import com.google.gson.JsonObject
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.absence.AbsenceReport
import app.util.ResourcesUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class AbsenceRepository : BaseRepository() {

	fun getAbsenceReports(): MutableLiveData<Resource<List<AbsenceReport>>> {
		// The date is formatted in UTC, not the device's zone, so a device just past local
		// midnight in a zone ahead of UTC still sends the previous day.
		val todayFormatted = DateTimeFormat.forPattern("yyyy-MM-dd").print(DateTime.now(DateTimeZone.UTC)) // Get todays date in UTC

		return enqueueNetworkCall(serviceC.getAbsenceReport(todayFormatted))
	}

	fun postAbsenceDescription() : MutableLiveData<Resource<Void>> {
		// Create data holder, and perform call
		val liveData = MutableLiveData<Resource<Void>>()

		val requestBody = JsonObject().apply {
			addProperty("description", ResourcesUtils.getStringOrEmpty(R.string.absence_api_description))
		}
		loadData(serviceC.postAbsenceDescription(requestBody), liveData)
		// Return data holder (for activities to observe)

		return liveData
	}
}
