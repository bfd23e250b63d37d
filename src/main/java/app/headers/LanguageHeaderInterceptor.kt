/*
 * Adds the default locale's language code to every request under two header names, read per
 * request so later locale changes apply.
 */
package app.headers

import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Response

class LanguageHeaderInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()

    val newRequest = request.newBuilder().also {
      it.addHeader("Accept-Language", Locale.getDefault().language)
      it.addHeader("language", Locale.getDefault().language)
    }
      .build()

    return chain.proceed(newRequest)
  }
}
