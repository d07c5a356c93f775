// Stand-in for the Phoenix channels client socket listener.
package org.phoenixframework.socket

interface PhoenixSocketEventListener {
    fun onOpen(socket: Socket)

    fun onMessage(socket: Socket, text: String)

    fun onClosing(socket: Socket, code: Int, reason: String) {}

    fun onClosed(socket: Socket, code: Int, reason: String) {}

    fun onFailure(socket: Socket, t: Throwable) {}
}
