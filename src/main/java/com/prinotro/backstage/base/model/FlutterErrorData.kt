/*
 * Carries an error's code, message and identifier, plus a mutable map of nullable string extras.
 */
package com.prinotro.backstage.base.model

data class FlutterErrorData(
    val code: Int,
    val message: String,
    val identifier: String,
    val data: MutableMap<String, String?>,
)
