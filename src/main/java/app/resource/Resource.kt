/*
 * Pairs a ResourceStatus with an optional ApiResult and is built only through the companion
 * factories, since the constructor is private.
 */
package app.resource

import data.resource.ApiError
import data.resource.ApiResult

/**
 * The state of a load: loading, the response with its data and error (a response can carry
 * cached data and an error at once), or idle once the load is done.
 */
class Resource<out T> private constructor(
    @JvmField val status: ResourceStatus,
    val apiResult: ApiResult<out T>?
) {
    /**
     * data and error are copied once from apiResult at construction; both are null for loading()
     * and done().
     */
    val data: T? = apiResult?.data
    val error: ApiError? = apiResult?.error

    fun isLoading() = status == ResourceStatus.LOADING

    /**
     * Both success and error require status RESPONSE, so a doneWith result is IDLE and counts as
     * neither, even when it carries an error or data.
     */
    fun isSuccess() = status == ResourceStatus.RESPONSE && error == null

    fun isError() = status == ResourceStatus.RESPONSE && error != null

    fun hasData() = data != null

    companion object {
        @JvmStatic
        fun <T> loading(): Resource<T> = Resource(ResourceStatus.LOADING, null)

        @JvmStatic
        fun <T> of(result: ApiResult<T>?): Resource<T> = Resource(ResourceStatus.RESPONSE, result)

        @JvmStatic
        fun <T> done(): Resource<T> = Resource(ResourceStatus.IDLE, null)

        @JvmStatic
        fun <T> doneWith(result: ApiResult<T>?): Resource<T> = Resource(ResourceStatus.IDLE, result)
    }
}
