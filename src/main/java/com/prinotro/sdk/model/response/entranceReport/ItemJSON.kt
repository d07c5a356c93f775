/*
 * Report item whose source holds id, parent, name and type.
 */
package com.prinotro.sdk.model.response.entranceReport

data class ItemJSON(
    val source: SourceJSON?
) {

    data class SourceJSON(
        val id: Int?,
        val parent: Int?,
        val name: String?,
        val type: String?
    )
}
