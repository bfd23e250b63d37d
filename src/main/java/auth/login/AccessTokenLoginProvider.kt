/*
 * Builds the authorize URL for a web login and pulls a named token out of the redirect URL;
 * tokenName chooses which parameter is read.
 */
package auth.login

import android.net.Uri
import com.velsazo.mijnstucommapp.config.ConfigProviderLogin

/**
 * OAuth implicit flow: the authorize url from the login config, the token taken from the
 * fragment (or query) of the redirect.
 */
open class AccessTokenLoginProvider(
    private val redirectUri: String,
    private val loginConfig: ConfigProviderLogin,
    private val tokenName: String = "access_token"
) : LoginProvider {

    /**
     * Appends client_id, redirect_uri, response_type, scope and state to the configured endpoint;
     * Uri.Builder encodes each value.
     */
    override fun getEndpoint(): String = Uri.parse(loginConfig.getLoginEndpoint()).buildUpon()
        .appendQueryParameter("client_id", loginConfig.getLoginClientId())
        .appendQueryParameter("redirect_uri", redirectUri)
        .appendQueryParameter("response_type", loginConfig.getLoginResponseType())
        .appendQueryParameter("scope", loginConfig.getLoginScope())
        .appendQueryParameter("state", loginConfig.getLoginState())
        .build().toString()

    override fun parseToken(url: String): String {
        val uri = Uri.parse(url)
        // The fragment wins over the query; with neither, the result is empty.
        val params = uri.encodedFragment ?: uri.encodedQuery ?: return ""
        // Only the first '=' splits a pair, so "#a=1&access_token=x%3D" yields "x=" after
        // decoding; a pair without '=' is skipped.
        return params.split('&').map { it.split('=', limit = 2) }
            .firstOrNull { it.size == 2 && it[0] == tokenName }
            ?.let { Uri.decode(it[1]) } ?: ""
    }
}
