/*
 * Reports whether Google Play services is usable on this device. Each read queries
 * GoogleApiAvailability again through the application Context.
 */
package app.util

import com.google.android.gms.common.ConnectionResult

object PlayServicesUtils: AppContextHolder() {

    private val playServicesAvailabilityStatus: Int
        get() = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext)

    @JvmStatic
    val isPlayServicesAvailable: Boolean
        get() = playServicesAvailabilityStatus == ConnectionResult.SUCCESS

}
