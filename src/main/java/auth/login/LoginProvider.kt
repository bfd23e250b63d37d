/*
 * Implemented by AccessTokenLoginProvider, whose IdTokenLoginProvider subclass reads id_token
 * instead.
 */
package auth.login

/**
 * One SSO flow in the login WebView: the page to open and the token in the redirect.
 */
interface LoginProvider {

    fun getEndpoint(): String

    /** The token carried by [url], or "" when the url holds none. */
    fun parseToken(url: String): String
}
