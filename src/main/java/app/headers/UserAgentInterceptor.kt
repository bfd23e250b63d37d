/*
 * Sets a User-Agent built once at construction from the app name, fixed version parts and an
 * environment label. Any User-Agent already on the request is replaced.
 */
package app.headers

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(appName: String, environment: Int) : Interceptor {

  private val userAgent: String = buildUserAgent(appName, environment)

  private fun buildUserAgent(appName: String, environment: Int): String {
    return "$appName/v2.22.1/133/" +
      when (environment) {
        0 -> "test"
        1 -> "acc"
        2 -> "prod"
        else -> ""
      }
  }
  override fun intercept(chain: Interceptor.Chain): Response {
    val oldRequest = chain.request()
    val newRequest =
      oldRequest.newBuilder().header("User-Agent", userAgent).build()
    return chain.proceed(newRequest)
  }
}
