/*
 * Holds the one pending callback that the USB permission activity answers, then clears.
 */
package com.prinotro.backstage.base.printer.zebra

object ZebraHandler {

    var callback: ZebraPermissionHandlerActivity.ZebraPermissionCallback? = null
}
