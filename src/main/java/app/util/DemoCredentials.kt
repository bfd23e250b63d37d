package app.util

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.authentication.Credentials

object DemoCredentials : AppContextHolder() {

    /**
     * Returns the username and password to the demo account belonging to the current build. Note that this is not
     * necessarily the same as the account for the currently logged in user.
     *
     * @return Credentials Object pre-filled
     */
    @JvmStatic
    fun getDemoCredentials(): Credentials {
        val credentials = Credentials()
        if ("release" == "openbeta" || "release" == "release") {
            credentials.username = appResources.getString(R.string.demo_release_username)
            credentials.password = appResources.getString(R.string.demo_release_password)
        } else if ("release" == "external") {
            credentials.username = appResources.getString(R.string.demo_external_username)
            credentials.password = appResources.getString(R.string.demo_external_password)
        } else if ("release" == "internal") {
            credentials.username = appResources.getString(R.string.demo_internal_username)
            credentials.password = appResources.getString(R.string.demo_internal_password)
        } else {
            credentials.username = appResources.getString(R.string.demo_debug_username)
            credentials.password = appResources.getString(R.string.demo_debug_password)
        }

        return credentials
    }
}
