/*
 * Reports whether the device has a usable network by asking ConnectivityManager on each read. From
 * API 23 the active network must have a Wi-Fi or cellular transport, so an active network with
 * only another transport, such as Ethernet, reads as false. Older releases only need any active
 * network info. A NullPointerException thrown during the check also yields false.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NetworkUtils : AppContextHolder() {
    @Suppress("deprecation")
    private fun isNetworkAvailableLegacy(conMan: ConnectivityManager?): Boolean = (
        conMan != null && conMan.activeNetworkInfo != null
    )

    private fun isNetworkAvailableApi23(conMan: ConnectivityManager): Boolean {
        val activeNetwork = conMan.getNetworkCapabilities(conMan.getActiveNetwork())
        return ((activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) ||
                (activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true))
    }

    @JvmStatic
    val isNetworkAvailable: Boolean
        get() {
            val conMan = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                return try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) isNetworkAvailableApi23(conMan) else isNetworkAvailableLegacy(conMan)
                } catch (ignored: NullPointerException) {
                    false
                }
        }
}
