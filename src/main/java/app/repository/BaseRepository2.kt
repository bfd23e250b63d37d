/*
 * Turns network calls made through an injected ApiService2 into LiveData of Resource or into a
 * Flow. Each LiveData path posts loading, enqueues the call and, on the reply, publishes the
 * result followed by a closing state. The Flow path emits loading and then each reply. Reply
 * errors are reported to CrashReporter unless their code is filtered out, and convertToJson turns
 * any object into a Gson tree.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService2
import api.ExplorerSettingsService
import app.requester.NetworkCall
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import data.resource.ApiError
import data.resource.ApiResult
import app.network.ResponseCallback
import app.resource.Resource
import services.AppServices
import app.util.CrashReporter

/**
 * The service defaults to the one from the AppServices singleton; passing another instance lets
 * subclasses or tests supply their own.
 */
open class BaseRepository2(private val explorerService: ApiService2 = AppServices.getInstance().getExplorerService()) {

    /**
     * Taken from the runtime class, so log lines from a subclass carry the subclass name.
     */
    private val tag: String = javaClass.simpleName

    fun getExplorerService(): ApiService2 = explorerService

    /**
     * Looked up from AppServices on every call rather than stored.
     */
    fun getExplorerSettings(): ExplorerSettingsService =
        AppServices.getInstance().getSettings()

    /**
     * Builds a fresh Gson per call; if serialising fails, the error is logged and an empty
     * JsonObject is returned instead of throwing.
     */
    fun convertToJson(obj: Any): JsonElement {
        try {
            val gson = GsonBuilder().create()
            return gson.toJsonTree(obj)
        } catch (e: Exception) {
            CrashReporter.logError(
                tag + "_convertToJson for object " + obj.javaClass + ". Exception message: " + e.message,
                Throwable(e)
            )
        }
        return JsonObject()
    }

    fun <T> enqueueNetworkCall(networkCall: NetworkCall<T>, data: MutableLiveData<Resource<T>>) {
        // Defaults to no forced refresh and allowCache true, so the closing state is posted
        // without the result.
        enqueueNetworkCallWithRefresh(networkCall, data, false, true)
    }

    fun <T> enqueueNetworkCallWithRefresh(
        networkCall: NetworkCall<T>,
        data: MutableLiveData<Resource<T>>,
        refresh: Boolean,
        allowCache: Boolean
    ) {
        // The callback is registered before the loading state is posted, so a synchronous reply could
        // be overwritten by loading.
        networkCall.enqueue(ResponseCallback { r -> handleNetworkResponse(data, allowCache, r) }, refresh)
        data.postValue(Resource.loading())
    }

    protected fun <T> enqueueNetworkCallLiveData(call: NetworkCall<T>): LiveData<Resource<T>> {
        // A new LiveData per call, so each caller observes only its own request.
        val data = MutableLiveData<Resource<T>>()
        enqueueNetworkCall(call, data)
        return data
    }

    protected fun <T> enqueueNetworkCallLiveDataWithRefresh(call: NetworkCall<T>, refresh: Boolean): LiveData<Resource<T>> {
        val data = MutableLiveData<Resource<T>>()
        enqueueNetworkCallWithRefresh(call, data, refresh, true)
        return data
    }

    /**
     * The flow is cold: the call is enqueued only when collection starts, loading is sent first,
     * and the flow stays open after a reply until the collector cancels.
     */
    suspend fun <T> enqueueNetworkCallFlow(networkCall: NetworkCall<T>, refresh: Boolean = true): Flow<Resource<T>> = callbackFlow {
        trySend(Resource.loading())

        var closed = false
        // Once awaitClose has run, closed is true and any later reply is dropped instead of being
        // sent.
        networkCall.enqueue(ResponseCallback { response ->
            if (closed) return@ResponseCallback
            trySend(Resource.of(response))
            val networkingError = response.error
            if (networkingError != null && shouldLogNetworkError(networkingError)) {
                logNetworkError(networkingError)
            }
        }, refresh)

        awaitClose {
            closed = true
        }
    }

    /**
     * LiveData.setValue must be called on the main thread, so replies are expected to arrive
     * there; errors are then filtered and logged the same way as on the Flow path.
     */
    private fun <T> handleNetworkResponse(
        data: MutableLiveData<Resource<T>>,
        allowCache: Boolean,
        networkResponse: ApiResult<T>
    ) {
        // The fetched result is set first; the final value, posted after it, closes the load,
        // carrying the result unless allowCache.
        data.setValue(Resource.of(networkResponse))
        if (allowCache) {
            data.postValue(Resource.done())
        } else {
            data.postValue(Resource.doneWith(networkResponse))
        }
        val networkingError = networkResponse.error
        if (networkingError != null && shouldLogNetworkError(networkingError)) {
            logNetworkError(networkingError)
        }
    }

    private fun logNetworkError(networkingError: ApiError) {
        // trimIndent strips the twelve-space margin the lines share, leaving one line each for the
        // tag, status code, error and description; the attached exception carries the error's
        // message.
        CrashReporter.logError(
            (
                "\n            " + tag +
                    "_logNetworkError: Can't load object\n" +
                    "            NetworkingError networkingError: \n" +
                    "            Statuscode : " + networkingError.code + "\n" +
                    "            Error: " + networkingError.error + "\n" +
                    "            Description: " + networkingError.description + "\n" +
                    "            "
                ).trimIndent(),
            Exception(networkingError.message)
        )
    }

    /**
     * Errors with code -200, -100 or 401 are not reported; any other code, zero included, is.
     */
    private fun shouldLogNetworkError(networkingError: ApiError): Boolean =
        networkingError.code != -200 && networkingError.code != -100 && networkingError.code != 401
}
