/*
 * Shares one pending permission callback between the printer and the permission activity.
 */
package com.prinotro.backstage.base.printer.bralarex

object BralarexHandler {

    var callback: BralarexPermissionHandlerActivity.BralarexPermissionCallback? = null

}
