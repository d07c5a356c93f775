package com.prinotro.sdk.v2.models.response

/**
 * Links of a picture list picked by size.
 */
data class Pictures(
    val medium: String?
)

/**
 * Returns null when there is no picture list.
 */
fun getPictures(pictures: List<PictureJSON>?): Pictures? =
    pictures?.let { list -> Pictures(list.firstOrNull { it.size == "medium" }?.link) }
