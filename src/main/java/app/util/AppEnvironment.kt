package app.util

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.authentication.TestingCredentials
import com.velsazo.mijnstucommapp.models.storage.SharedPreferencesLocalStorage
import services.AppServices

/** The environment in use: 0 test, 1 acc, 2 prod. */
val environmentType: Int
    get() = AppEnvironment.getEnvironmentType()

object AppEnvironment : AppContextHolder() {

    @JvmStatic
    fun getAppVersionString(): String {
        // The closing parenthesis is expected to come from the appended description resource.
        val appVersionBuild = "2.22.1 (133"
        // The build type is fixed to "release", so the release description is always chosen.
        val firebaseEnvironment = when {
            "release" == "debug" || "release" == "internal" -> ResourcesUtils.getStringOrEmpty(R.string.app_version_description_internal)
            "release" == "external" -> ResourcesUtils.getStringOrEmpty(R.string.app_version_description_external)
            "release" == "openbeta" -> ResourcesUtils.getStringOrEmpty(R.string.app_version_description_openbeta)
            "release" == "release" -> ResourcesUtils.getStringOrEmpty(R.string.app_version_description_release)
            else -> ResourcesUtils.getStringOrEmpty(R.string.app_version_description_release)
        }
        return appVersionBuild + firebaseEnvironment
    }

    /**
     * Get the current testing environment. Supported values are:
     *
     * * 0 -> Test
     * * 1 -> Acceptatie
     * * 2 -> Production
     *
     * @return Selected environment
     */
    @JvmStatic
    fun getEnvironmentType(): Int {
        val environment = appResources.getInteger(R.integer.environment_type)

        // If the environment is set to 0, check what the last test environment was. If this also returned
        // 0, then the test environment is set correctly.
        return if (environment == 0) {
            // A configured 0 defers to the stored test environment, which can be 1 or 2.
            getTestEnvironment2()
        } else {
            environment
        }
    }

    /**
     * Get test credentials belonging to the current test environment.
     *
     * @return The current test credentials
     */
    @JvmStatic
    fun getTestingCredentials(): TestingCredentials {
        val credentials = TestingCredentials()

        // The environment the app runs in: a production build has no testing credentials.
        when (getEnvironmentType()) {
            0 -> {
                credentials.accesstoken = appResources.getString(R.string.test_access_token)
                credentials.username = appResources.getString(R.string.test_username)
                credentials.password = appResources.getString(R.string.test_password)
            }

            1 -> {
                credentials.accesstoken = appResources.getString(R.string.acc_access_token)
                credentials.username = appResources.getString(R.string.acc_username)
                credentials.password = appResources.getString(R.string.acc_password)
            }

            else -> {
                credentials.accesstoken = appResources.getString(R.string.prod_access_token)
                credentials.username = appResources.getString(R.string.prod_username)
                credentials.password = appResources.getString(R.string.prod_password)
            }
        }

        return credentials
    }

    /** Get the last used test environment from the SharedPreferences. */
    @JvmStatic
    fun getTestEnvironment2(): Int {
        return SharedPreferencesLocalStorage.getInstance().testEnvironment
    }

    /**
     * Set the current test environment and reset the app services.
     */
    @JvmStatic
    fun setTestEnvironment(environment: Int) {
        SharedPreferencesLocalStorage.getInstance().storeTestEnvironment(environment)

        // Services are reset after storing the value so they rebuild against the new environment.
        AppServices.getInstance().reset()
    }
}
