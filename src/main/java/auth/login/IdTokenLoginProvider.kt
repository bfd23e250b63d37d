package auth.login

import com.velsazo.mijnstucommapp.config.ConfigProviderLogin

/**
 * SURFconext: the same flow as [AccessTokenLoginProvider], but the redirect's id_token is used.
 */
class IdTokenLoginProvider(redirectUri: String, loginConfig: ConfigProviderLogin) :
    AccessTokenLoginProvider(redirectUri, loginConfig, "id_token")
