/*
 * Parcelable terminal info; @Parcelize generates the parcel code, and both fields default to null.
 */
package com.prinotro.sdk.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class POSTerminal(
    val externalId: String? = null,
    val vendor: String? = null
) : Parcelable
