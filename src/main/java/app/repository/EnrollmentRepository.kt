/*
 * Exposes the enrollment progress list as LiveData built by the inherited refreshing helper,
 * passing isManualRefresh through unchanged.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.velsazo.mijnstucommapp.models.registration.EnrollmentProgress
import app.resource.Resource

class EnrollmentRepository : BaseRepository() {
    fun getEnrollmentProgress(isManualRefresh: Boolean): MutableLiveData<Resource<List<EnrollmentProgress>>> {
        return createRefreshingLiveData(serviceC.enrollmentProgress, isManualRefresh)
    }
}
