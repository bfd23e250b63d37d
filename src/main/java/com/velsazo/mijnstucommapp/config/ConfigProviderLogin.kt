/*
 * Reads the login module's settings and turns them into typed values for the login screen: colors
 * as ints, scopes as a list and the login type as an enum. Text settings that have a fallback
 * return a built-in default when the configured string is empty; the others return the string
 * unchanged. A logger is injected so an unrecognized login type can be reported, and the config
 * handler defaults to the shared instance.
 */
package com.velsazo.mijnstucommapp.config

import android.graphics.Color
import app.util.AppLogger
import com.velsazo.mijnstucommapp.controller.screens.login.LoginType
import java.util.Locale

class ConfigProviderLogin(
    private var logging: AppLogger,
    configHandler: ConfigHandler = ConfigHandler.getInstance()!!
) : BaseConfigProvider(configHandler) {

    /**
     * Returns 0 when the setting is empty or Color.parseColor rejects it, so callers must treat 0
     * as no configured color.
     */
    fun getLoginAsExternalToggleColor(): Int {
        val colorString = getStringWithVisibilityCheck("login_as_external_toggle_color")
        var result = 0
        if (colorString.isNotEmpty()) {
            try {
                result = Color.parseColor(colorString)
            } catch (ignored: IllegalArgumentException) {
            }
        }
        return result
    }

    fun getLoginAsStudentToggleColor(): Int {
        val colorString = getStringWithVisibilityCheck("login_as_student_toggle_color")
        var result = 0
        if (colorString.isNotEmpty()) {
            try {
                result = Color.parseColor(colorString)
            } catch (ignored: IllegalArgumentException) {
            }
        }
        return result
    }

    fun getLoginButtonColor(): Int {
        val colorString = getStringWithVisibilityCheck("button_color")
        var result = 0
        if (colorString.isNotEmpty()) {
            try {
                result = Color.parseColor(colorString)
            } catch (ignored: IllegalArgumentException) {
            }
        }
        return result
    }

    fun getLoginButtonTextColor(): Int {
        val buttonTextColor = getStringWithVisibilityCheck("button_text_color")
        var result = 0
        // Unlike the other color getters, this one has no emptiness check; any exception from
        // parsing is swallowed and 0 is returned.
        try {
            result = Color.parseColor(buttonTextColor)
        } catch (ignored: Exception) {
        }
        return result
    }

    fun getLoginClientId(): String {
        val clientId = getStringWithVisibilityCheck("client_id")
        return if (clientId.isEmpty()) "campusportal.example" else clientId
    }

    fun getLoginEndpoint(): String = getStringWithVisibilityCheck("endpoint")

    fun getLoginExtraScopesToConsent(): List<String> {
        val extraScopes = getStringWithVisibilityCheck("extra_scopes_to_consent")
        // Splits on every comma with no limit, so "a,b" gives [a, b], while an unset value gives a
        // list holding one empty string rather than an empty list.
        return ArrayList(listOf(*Regex(",").split(extraScopes, 0).toTypedArray()))
    }

    fun getLoginLoginHint(): String = getStringWithVisibilityCheck("login_hint")

    fun getLoginRedirectURI(): String = getStringWithVisibilityCheck("redirect_URI")

    fun getLoginResponseMode(): String = getStringWithVisibilityCheck("response_mode")

    fun getLoginResponseType(): String {
        val responseTypeString = getStringWithVisibilityCheck("response_type")
        return if (responseTypeString.isEmpty()) "token id_token"
        else responseTypeString
    }

    fun getLoginScope(): String {
        val scope = getStringWithVisibilityCheck("scope")
        return if (scope.isEmpty()) "query" else scope
    }

    fun getLoginState(): String {
        val state = getStringWithVisibilityCheck("state")
        return if (state.isEmpty()) "demo" else state
    }

    fun getLoginType(): LoginType {
        val loginTypeString = getStringWithVisibilityCheck("type")
        // Matching ignores case by uppercasing with Locale.ROOT, so "ldap" maps to LDAP whatever
        // the device locale is. An empty value falls back to LDAP directly, and a name with no
        // matching enum constant is logged and also falls back to LDAP.
        return try {
            if (loginTypeString.isNotEmpty()) {
                LoginType.valueOf(loginTypeString.uppercase(Locale.ROOT))
            } else {
                LoginType.LDAP
            }
        } catch (exception: IllegalArgumentException) {
            logging.logError(
                "${getBaseConfigTag()}_getLoginType() - no loginType found for loginTypeString: $loginTypeString",
                Throwable(exception)
            )
            LoginType.LDAP
        }
    }

    fun getLoginUseSessionEndpoint(): Boolean =
        getBooleanWithVisibilityCheck("use_session_endpoint")

    override fun moduleName(): String = "login"
}
