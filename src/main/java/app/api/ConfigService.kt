/*
 * Fetches the config document from an absolute URL, which @Url uses in place of any base URL.
 * Kotlin callers get EnvironmentConfig.configUrl by default.
 */
package app.api

import app.requester.NetworkCall
import app.util.EnvironmentConfig
import com.velsazo.mijnstucommapp.models.config.Module
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The config document, a full URL per environment.
 */
interface ConfigService {

    @GET
    fun getNewConfig(@Url url: String = EnvironmentConfig.configUrl): NetworkCall<Map<String, Module>>
}
