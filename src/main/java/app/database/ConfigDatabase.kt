/*
 * A Kotlin object exposed to Java through getInstance. clearConfig calls invalidate on the config
 * service's getNewConfig result.
 */
package app.database

import services.AppServices

/**
 * The stored answer of the config request.
 */
object ConfigDatabase {

    @JvmStatic
    fun getInstance(): ConfigDatabase = this

    fun clearConfig() {
        AppServices.getInstance().configService.getNewConfig().invalidate()
    }
}
