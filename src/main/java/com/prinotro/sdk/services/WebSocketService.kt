/*
 * Opens a Phoenix socket for one transaction's topic and hands its events to a callback. Each
 * getTransaction call builds a token-bearing socket URL, replaces any earlier socket in the shared
 * field, and registers the observer before connecting.
 */
package com.prinotro.sdk.services

import android.net.Uri

import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.base.SocketObserver
import com.prinotro.sdk.builders.Host
import com.prinotro.sdk.builders.URLBuilder

import org.phoenixframework.socket.Socket

class WebSocketService(private val client: PrinotroClient) {

    private var socket: Socket? = null
    private var host: Host = Host.API

    fun getTransaction(transactionId: String, onSuccess: (sucess: String, error: String) -> Unit) {
        val socketUrlWithQuery = URLBuilder(host, client.environment, client.customPrefix)
                .addPath("/websocket")
                .addParameter("token", client.authToken)
                .socketBuild()

        // Disconnects the previous socket first, so reassigning the field below does not leave it
        // connected.
        socket?.disconnect()
        socket = Socket(socketUrl = Uri.parse(socketUrlWithQuery).buildUpon().toString())

        val socketObserver = SocketObserver(
                topic = "transaction:" + transactionId,
                type = GetTransactionType().type,
                observerRef = GetTransactionObserver(onSuccess)
        )

        // Registered before connect, so the observer is in place when the connection opens.
        socket?.registerEventListener(socketObserver)

        socket?.connect()
    }

    /**
     * Does nothing if getTransaction was never called; the disconnected socket stays in the field.
     */
    fun closeConnection() = socket?.disconnect()
}
