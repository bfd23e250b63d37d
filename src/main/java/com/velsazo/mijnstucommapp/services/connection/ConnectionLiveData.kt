/*
 * Publishes the device's connection type and connected flag as LiveData while it has active
 * observers. onActive registers a receiver for the connectivity broadcast and onInactive
 * unregisters it, so the two calls must stay paired. On each broadcast the receiver reads the
 * active network from ConnectivityManager. From API 23 it uses network capabilities, and below
 * that the older NetworkInfo. It then posts a ConnectionState through postValue.
 */
package com.velsazo.mijnstucommapp.services.connection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import app.connection.ConnectionState

class ConnectionLiveData(private val context: Context) : LiveData<ConnectionState>() {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val networkManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= 23) {
                updateFromCapabilities(networkManager)
            } else {
                updateFromNetworkInfo(networkManager)
            }
        }
    }

    // Connection types: 0 = none, 1 = Wi-Fi, 2 = cellular
    @RequiresApi(23)
    private fun updateFromCapabilities(networkManager: ConnectivityManager) {
        // Wi-Fi is tested before cellular, so a network reporting both transports posts 1. With no
        // active network the capabilities are null and the else branch posts 0 with false.
        val activeCapabilities = networkManager.getNetworkCapabilities(networkManager.activeNetwork)
        when {
            activeCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> {
                postValue(ConnectionState(1, true))
            }
            activeCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> {
                postValue(ConnectionState(2, true))
            }
            else -> {
                postValue(ConnectionState(0, false))
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun updateFromNetworkInfo(networkManager: ConnectivityManager) {
        val networkInfo = networkManager.activeNetworkInfo
        // A network that is still connecting counts as connected here. A connected network that is
        // neither Wi-Fi nor mobile matches no branch and posts nothing, so the last value stays in
        // place.
        val isConnected = networkInfo?.isConnectedOrConnecting == true
        when {
            !isConnected -> {
                postValue(ConnectionState(0, false))
            }
            networkInfo?.type == ConnectivityManager.TYPE_WIFI -> {
                postValue(ConnectionState(1, isConnected))
            }
            networkInfo?.type == ConnectivityManager.TYPE_MOBILE -> {
                postValue(ConnectionState(2, isConnected))
            }
        }
    }

    override fun onActive() {
        super.onActive()
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(receiver, intentFilter)
    }

    override fun onInactive() {
        super.onInactive()
        context.unregisterReceiver(receiver)
    }
}
