/*
 * Exposes EnvironmentConfig.terraToken to Java as a static getter.
 */
package app.util

/**
 * The client token the pseudonymous user hashes are made with.
 */
object ClientConfig {
    @JvmStatic
    fun getClientToken(): String = EnvironmentConfig.terraToken
}
