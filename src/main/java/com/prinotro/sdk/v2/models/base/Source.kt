/*
 * Wraps one search hit; Gson reads its payload from "_source" or "source".
 */
package com.prinotro.sdk.v2.models.base

import com.google.gson.annotations.SerializedName

data class Source<T>(
    @SerializedName(value = "_source", alternate = ["source"])
    val source: T
)
