// Stand-in for the Phoenix channels client socket: a plain OkHttp WebSocket to socketUrl whose events go to the listeners.
package org.phoenixframework.socket

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class Socket(private val socketUrl: String) {

    private val client = OkHttpClient()
    private val listeners = mutableListOf<PhoenixSocketEventListener>()
    private var webSocket: WebSocket? = null

    fun registerEventListener(listener: PhoenixSocketEventListener) {
        listeners.add(listener)
    }

    fun connect() {
        val request = Request.Builder().url(socketUrl).build()
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                listeners.toList().forEach { it.onOpen(this@Socket) }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                listeners.toList().forEach { it.onMessage(this@Socket, text) }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                listeners.toList().forEach { it.onClosing(this@Socket, code, reason) }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                listeners.toList().forEach { it.onClosed(this@Socket, code, reason) }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                listeners.toList().forEach { it.onFailure(this@Socket, t) }
            }
        })
    }

    /** Sends one text frame (a Phoenix message such as a channel join); false when not connected. */
    fun send(text: String): Boolean = webSocket?.send(text) ?: false

    fun disconnect() {
        webSocket?.close(1000, null)
        webSocket = null
    }
}
