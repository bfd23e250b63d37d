/*
 * Answers three device-state questions for callers: whether Bluetooth is on, whether the GPS
 * provider is on, and whether coarse location permission is granted. The system services are read
 * through appContext from AppContextHolder, and each answer is a plain Boolean.
 */
package app.util

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager

object DeviceStatusUtils : AppContextHolder() {

    @JvmStatic
    fun isBluetoothEnabled(): Boolean {
        // getDefaultAdapter returns null on devices without Bluetooth, and the comparison with
        // true maps that to false.
        val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        return bluetoothAdapter?.isEnabled == true
    }

    @JvmStatic
    fun isGpsEnabled(): Boolean {
        val locationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Reports only the GPS provider, so network-based location being on does not count.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    @JvmStatic
    fun hasCoarseLocationPermission(): Boolean {
        val appContext = appContext
        // Compares against PERMISSION_GRANTED, so a denied permission or one never requested both
        // give false.
        return androidx.core.content.ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
}
