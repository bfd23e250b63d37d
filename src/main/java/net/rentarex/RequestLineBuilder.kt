package net.rentarex

import java.net.Proxy

import okhttp3.HttpUrl
import okhttp3.Request

/**
 * Builds HTTP/1.1 request-line from a request and proxy type.
 */
object RequestLineBuilder {

    /**
     * Determines whether absolute-form is required based on the request and proxy type.
     */
    private fun isAbsoluteFormRequired(request: Request, proxyType: Proxy.Type): Boolean {
        // Absolute-form (the full URL) is used only when the request goes through an HTTP proxy
        // and the request is not HTTPS; direct and SOCKS connections get origin-form.
        return !request.isHttps && proxyType == Proxy.Type.HTTP
    }

    /**
     * Builds the request-line string with proper HTTP method, URL, and version.
     */
    fun buildRequestLine(request: Request, proxyType: Proxy.Type): String = buildString {
        val method = request.method
        val url = request.url

        append(method)
        append(' ')

        when {
            isAbsoluteFormRequired(request, proxyType) -> append(url)
            else -> append(buildRequestTarget(url))
        }

        append(" HTTP/1.1")
    }

    /**
     * Builds the request target from a URL (path + query).
     * For example, returns "/users?id=1" from the URL.
     */
    fun buildRequestTarget(url: HttpUrl): String {
        val path = url.encodedPath
        val query = url.encodedQuery
        // A null query omits the '?' entirely, so "/users" stays "/users" rather than "/users?".
        return if (query != null) "$path?$query" else path
    }
}
