/*
 * Start, finish and error callbacks that each default to doing nothing, so implementers override
 * only what they need.
 */
package com.prinotro.backstage.base.printer

interface PrinterWorkerDelegate {
    fun onStarted() {}
    fun onFinished() {}
    fun onError() {}
}
