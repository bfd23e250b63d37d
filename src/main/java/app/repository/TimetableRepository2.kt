/*
 * Handles timetable work against explorerService: searching timetables, subscribing and
 * unsubscribing, turning subscriptions and their child options on or off, and fetching options,
 * wizard items and the subscription list. Request bodies are Gson JsonObjects that carry a
 * timetable_id and, where options apply, a timetable_options array of option ids. Results come
 * back through a LiveData created for each call or through a ResultCallback. It also keeps display
 * settings and a stored hashcode of the subscriptions in SharedPreferencesLocalStorage, which
 * hasTimetableHashcodeChanged compares against.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import data.resource.ApiResult
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import com.velsazo.mijnstucommapp.models.timetable.CalendarDisplayType
import com.velsazo.mijnstucommapp.models.timetable.SearchResult
import com.velsazo.mijnstucommapp.models.timetable.Subscription
import com.velsazo.mijnstucommapp.models.timetable.TimetableOption
import com.velsazo.mijnstucommapp.models.timetable.TimetableWizardItem
import app.resource.Resource
import app.resource.ResultCallback

/**
 * Wraps the ApiResult in a Resource and sets it with setValue, which LiveData allows only on the
 * main thread.
 */
private fun postNetworkResult(data: MutableLiveData<Resource<ArrayList<Subscription>?>?>, networkResponse: ApiResult<ArrayList<Subscription>?>) {
    data.value = Resource.of(networkResponse)
}

/**
 * Passes the unsubscribe result on to the caller's callback unchanged.
 */
private fun invokeCallback(callback: ResultCallback<Void>, result: ApiResult<Void>) {
    callback.onResult(result)
}

class TimetableRepository2: BaseRepository() {

    fun searchTimetables(type: String, searchQuery: String, searchLimit: Int): MutableLiveData<Resource<ArrayList<SearchResult>?>> {
        return enqueueNetworkCall(explorerService.searchTimetable(type, searchQuery, searchLimit))
    }

    fun setCalendarDisplayType(calendarDisplayType: CalendarDisplayType?) {
        SharedPreferencesLocalStorage.getInstance().setCalendarDisplayType(calendarDisplayType)
    }

    fun getCalendarDisplayType(): CalendarDisplayType {
        return SharedPreferencesLocalStorage.getInstance().getCalendarDisplayType()
    }

    fun setShowScheduleFreeDays(shouldShowScheduleFreeDays: Boolean) {
        SharedPreferencesLocalStorage.getInstance().setTimetableShouldShowScheduleFreeDays(shouldShowScheduleFreeDays)
    }

    fun shouldShowFreeDays(): Boolean {
        return SharedPreferencesLocalStorage.getInstance().shouldScheduleShowFreeDays()
    }

    fun setChildSubscriptionEnabled(
        childSubscription: Subscription,
        parentSubscription: Subscription,
        enabled: Boolean
    ): MutableLiveData<Resource<Void?>> {
        // The option is built from the child's id and name. The list returned by the parent's add
        // or remove call is the one that gets posted.
        val enabledChildSubscriptions = if(enabled) {
            parentSubscription.addEnabledTimetableOption(TimetableOption(childSubscription.id, childSubscription.name))
        } else {
            parentSubscription.removeEnabledTimetableOption(TimetableOption(childSubscription.id, childSubscription.name))
        }
        val data = JsonObject().apply {
            addProperty("timetable_id", parentSubscription.id)
            val timetableOptions = JsonArray()
            // The destructuring (id) takes each option's first component, its id. For example,
            // enabled options with ids a and b give timetable_options [a, b].
            enabledChildSubscriptions.forEach { (id) ->
                timetableOptions.add(id)
            }
            add("timetable_options", timetableOptions)
        }
        return enqueueNetworkCall(explorerService.postSubscription(data))
    }

    fun setSubscriptionEnabled(childSubscription: Subscription, parentSubscription: Subscription, isSubscriptionEnabled: Boolean): MutableLiveData<Resource<Void?>> {
        // The enabled flag is sent as a number, so true sends 1 and false sends 0.
        return enqueueNetworkCall(explorerService.updateSubscriptionEnabled(parentSubscription.id, childSubscription.id, if (isSubscriptionEnabled) 1 else 0))
    }

    fun subscribeToTimetable(searchResult: SearchResult, options: List<TimetableOption>?): MutableLiveData<Resource<Void?>?> {
        val data = MutableLiveData<Resource<Void?>?>()
        val body = JsonObject()
        body.addProperty("timetable_id", searchResult.id)
        // With null options the body holds only timetable_id. An empty list still sends an empty
        // timetable_options array.
        if(options != null) {
            val timetableOptionsJsonArray = JsonArray()
            options.forEach { (id) ->
                timetableOptionsJsonArray.add(id)
            }
            body.add("timetable_options", timetableOptionsJsonArray)
        }
        // Uses loadData with no refresh flag, unlike the enqueueNetworkCall requests above.
        loadData(explorerService.postSubscription(body), data)
        return data
    }

    /**
     * Request body
     * {
     *      “timetable_id”: “timetablesubscriptionid"
     * }
     */
    fun getTimetableOptions(timetableSubscriptionId: String): MutableLiveData<Resource<ArrayList<TimetableOption>?>?> {
        val data = MutableLiveData<Resource<ArrayList<TimetableOption>?>?>()
        val body = JsonObject()
        body.addProperty("timetable_id", timetableSubscriptionId)
        loadData(explorerService.getTimetableOptions(body), data)
        return data
    }

    fun getSubscriptions(): MutableLiveData<Resource<ArrayList<Subscription>?>?> {
        val data = MutableLiveData<Resource<ArrayList<Subscription>?>?>()
        // Loading is set before the request is enqueued, and postNetworkResult later replaces it
        // with the response.
        data.setValue(Resource.loading())
        explorerService.getSubscriptions().enqueue { result -> postNetworkResult(data, result) }
        return data
    }

    /**
     * Request body
     * {
     *      “query”: “[one of the retrieved wizard options]"
     * }
     */
    fun getWizardItems(selectedWizardOption: String): MutableLiveData<Resource<ArrayList<TimetableWizardItem>?>?> {
        val data = MutableLiveData<Resource<ArrayList<TimetableWizardItem>?>?>()
        val body = JsonObject()
        body.addProperty("query", selectedWizardOption)
        loadData(explorerService.getWizardItems(body), data)
        return data
    }

    fun hasTimetableHashcodeChanged(timetableSubscriptionsHashcode: Int): Boolean {
        // Returns true when the given hashcode differs from the stored one, for example 42 against
        // a stored 17.
        return timetableSubscriptionsHashcode != SharedPreferencesLocalStorage.getInstance().getTimetableSubscriptionsHashcode()
    }

    fun refreshTimetables() {
        // The result of this request is not read.
        explorerService.getTimetableEvents("", "").enqueue { }
    }

    fun unsubscribe(subscription: Subscription, callback: ResultCallback<Void>) {
        explorerService.unsubscribe(subscription.id).enqueue { result -> invokeCallback(callback, result) }
    }

    fun setTimetableSubscriptionsHashcode(timetableSubscriptionsHashcode: Int) {
        SharedPreferencesLocalStorage.getInstance().setTimetableSubscriptionsHashcode(timetableSubscriptionsHashcode)
    }

}
