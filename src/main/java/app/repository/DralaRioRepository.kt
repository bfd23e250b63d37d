/*
 * Fetches registration records as a flat list or as groups for a chosen filter, and posts or
 * deletes a single registration. Both load paths turn the DralaRioType into a query string and
 * hand the resulting call, with a new MutableLiveData, to the inherited cache loader. The LiveData
 * is returned before any result arrives. Register and unregister wrap the item's id in a
 * one-element JSON array and use the uncached loader.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.velsazo.mijnstucommapp.models.dralario.DralaRio
import com.velsazo.mijnstucommapp.models.dralario.DralaRioGroup
import app.resource.Resource
import app.requester.NetworkCall

class DralaRioRepository : BaseRepository() {
    enum class DralaRioType {
        ALL, REGISTERED, NOT_REGISTERED
    }

    /**
     * ALL and REGISTERED share the "my_reg" filter, so the two values fetch the same list; only
     * NOT_REGISTERED asks for items within the registration period.
     */
    private fun registrationCall(dralaRioType: DralaRioType): NetworkCall<List<DralaRio?>?> {
        return when (dralaRioType) {
            DralaRioType.ALL, DralaRioType.REGISTERED -> serviceC.getExamRegistrations("my_reg")
            DralaRioType.NOT_REGISTERED -> serviceC.getExamRegistrations("within_registration_period")
        }
    }

    /**
     * Mirrors the mapping in registrationCall, so a given type selects the same filter for the
     * flat and the grouped lists.
     */
    private fun groupCall(dralaRioType: DralaRioType): NetworkCall<List<DralaRioGroup?>?> {
        return when (dralaRioType) {
            DralaRioType.ALL, DralaRioType.REGISTERED -> serviceC.getDralaRioGroups(
                "my_reg"
            )

            DralaRioType.NOT_REGISTERED -> serviceC.getDralaRioGroups("within_registration_period")
        }
    }

    /**
     * Builds a body of the form [{"id": "<id>"}]; register and unregister both send this
     * one-element array.
     */
    private fun buildIdRequestBody(id: String): JsonArray {
        val jsonBody = JsonArray()
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", id)
        jsonBody.add(jsonObject)

        return jsonBody
    }

    /**
     * Fires the ALL request and discards the outcome, failures included.
     */
    fun prefetchRegistrations() {
        // The response is not used.
        registrationCall(DralaRioType.ALL).enqueue { }
    }

    /**
     * Each call creates a new LiveData, so observers of an earlier call don't receive this call's
     * results.
     */
    fun loadFlat(
        dralaRioType: DralaRioType, isManualRefresh: Boolean
    ): MutableLiveData<Resource<List<DralaRio?>?>?> {
        val examRegistrationsLiveData = MutableLiveData<Resource<List<DralaRio?>?>?>()
        loadDataWithCache(
            registrationCall(dralaRioType), examRegistrationsLiveData, isManualRefresh
        )

        return examRegistrationsLiveData
    }

    fun loadGrouped(
        dralaRioType: DralaRioType, isManualRefresh: Boolean
    ): MutableLiveData<Resource<List<DralaRioGroup?>?>?> {
        val examRegistrationsLiveData = MutableLiveData<Resource<List<DralaRioGroup?>?>?>()
        loadDataWithCache(
            groupCall(dralaRioType), examRegistrationsLiveData, isManualRefresh
        )

        return examRegistrationsLiveData
    }

    /**
     * The result goes through loadData rather than loadDataWithCache.
     */
    fun registerForExam(dralaRio: DralaRio): MutableLiveData<Resource<Void?>?> {
        val examRegistrationsLiveData = MutableLiveData<Resource<Void?>?>()
        loadData(
            serviceC.postRegistration(buildIdRequestBody(dralaRio.id)),
            examRegistrationsLiveData
        )

        return examRegistrationsLiveData
    }

    fun unregisterFromExam(dralaRio: DralaRio): MutableLiveData<Resource<Void?>?> {
        val examRegistrationsLiveData = MutableLiveData<Resource<Void?>?>()
        loadData(
            serviceC.deleteRegistration(buildIdRequestBody(dralaRio.id)),
            examRegistrationsLiveData
        )

        return examRegistrationsLiveData
    }
}
