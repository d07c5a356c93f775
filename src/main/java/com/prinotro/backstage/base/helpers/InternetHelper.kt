/*
 * Wraps ConnectivityManager for a one-off connectivity check and for pushing connection changes to
 * a Boolean callback. setupNetworkListener builds a NetworkCallback, stores it and registers it
 * for a default NetworkRequest; unregisterNetworkCallback later removes that same stored instance.
 */
package com.prinotro.backstage.base.helpers

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkRequest

class InternetHelper(context: Context) {

    private var networkCallback: NetworkCallback? = null
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun hasConnectionCompat(): Boolean {
        val activeNetwork = connectivityManager.activeNetworkInfo
        // No active network counts as offline, and a network that is still connecting already
        // counts as online.
        return activeNetwork?.isConnectedOrConnecting == true
    }

    /**
     * Each call overwrites networkCallback, so unregisterNetworkCallback only removes the most
     * recent registration.
     */
    fun setupNetworkListener(callback: (Boolean) -> Unit) {
        networkCallback = connectionStatusCallback(callback)
        registerNetworkCallback()
    }

    private fun registerNetworkCallback() {
        val request = NetworkRequest.Builder().build()
        networkCallback?.let {
            connectivityManager.registerNetworkCallback(request, it)
        }
    }

    fun unregisterNetworkCallback() {
        networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
    }

    /**
     * onAvailable reports true, while onUnavailable and onLost report false; onLost fires for any
     * single matching network, even if another one is still up.
     */
    private fun connectionStatusCallback(callback: (Boolean) -> Unit): NetworkCallback =
        object : NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                callback.invoke(true)
            }

            override fun onUnavailable() {
                super.onUnavailable()
                callback.invoke(false)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                callback.invoke(false)
            }
        }

    interface NetworkCallbackInterface {
        fun onChange(isAvailable: Boolean)
    }

}
