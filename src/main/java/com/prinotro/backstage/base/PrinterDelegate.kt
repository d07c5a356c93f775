/*
 * Printer callbacks with empty defaults, so implementers override only needed ones.
 */
package com.prinotro.backstage.base

interface PrinterDelegate {
    fun onStart() {}
    fun onSuccess() {}
    fun onFail(message: String) {}
    fun onConnectionError() {}
    fun onStartConnection() {}
}
