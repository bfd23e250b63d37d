/*
 * OkHttp interceptor that adds language and client token headers to each request, plus an ID token
 * read from shared preferences on every call.
 */
package app.headers

import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage

import okhttp3.Interceptor
import okhttp3.Response

class IdTokenHeaderInterceptor(
  private val clientToken: String,
  private val sharedPreferences: SharedPreferencesLocalStorage,
  private val languageTag: String
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val idToken: String? = sharedPreferences.idToken
    val builder = chain.request().newBuilder()
    builder.addHeader("Accept-Language", languageTag)
    builder.addHeader("clientToken", clientToken)

    // A null or empty stored token means the X-ID-Token header is omitted, not sent blank.
    if (!idToken.isNullOrEmpty()) {
      builder.addHeader("X-ID-Token", idToken)
    }

    return chain.proceed(builder.build())
  }
}
