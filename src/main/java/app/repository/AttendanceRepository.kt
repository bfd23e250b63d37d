/*
 * Loads attendance data and its disclaimer content through the cache-aware helpers inherited from
 * ContentRepository. forceLoadFromApi is passed straight through, so callers decide whether to
 * bypass the cache.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.resource.Resource
import com.velsazo.mijnstucommapp.models.attendance.Attendance
import com.velsazo.mijnstucommapp.models.content.Content

class AttendanceRepository : ContentRepository() {

	fun getAttendance(forceLoadFromApi: Boolean): MutableLiveData<Resource<Attendance>> {
		// Create data holder
		val liveData = MutableLiveData<Resource<Attendance>>()

		// Perform call
		loadDataWithCache(serviceC.attendance, liveData, forceLoadFromApi)

		// Return a data holder
		return liveData
	}

	fun getContent(forceLoadFromApi: Boolean): MutableLiveData<Resource<Content?>> {
		// Supplies the fixed disclaimer content type, so callers only choose the cache behaviour.
		return getContent(ContentRepository.attendanceDisclaimerContentType, forceLoadFromApi)
	}
}
