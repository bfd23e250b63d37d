/*
 * Adds language, client token and access token headers to every request. The access token is read
 * from the shared storage instance on each call.
 */
package app.headers

import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage

import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Response

class TokenHeaderInterceptor(
  private val clientToken: String,
  private val languageTag: String
) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    // Accept-Language uses the tag given at construction, while language uses the current default
    // locale, so the two can differ.
    val newRequest = request.newBuilder()
      .addHeader("Accept-Language", languageTag)
      .addHeader("language", Locale.getDefault().language)
      .addHeader("clientToken", clientToken)
      .addHeader("accessToken", SharedPreferencesLocalStorage.getInstance().accessToken)
      .build()

    return chain.proceed(newRequest)
  }
}
