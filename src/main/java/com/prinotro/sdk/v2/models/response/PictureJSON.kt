package com.prinotro.sdk.v2.models.response

/**
 * One size of a picture: size is "small", "medium" or "large".
 */
data class PictureJSON(
    val size: String?,
    val link: String?
)
