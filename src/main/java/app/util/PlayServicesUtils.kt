package app.util

import com.google.android.gms.common.ConnectionResult

object PlayServicesUtils: AppContextHolder() {

    private val playServicesAvailabilityStatus: Int
        get() = e4.e_2.m().g(appContext)

    @JvmStatic
    val isPlayServicesAvailable: Boolean
        get() = playServicesAvailabilityStatus == ConnectionResult.SUCCESS

}
