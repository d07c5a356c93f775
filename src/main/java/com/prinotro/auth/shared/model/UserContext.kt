/*
 * Parcelable holder for a user's id, two tokens and public key.
 */
package com.prinotro.auth.shared.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserContext(
    val userId: Int,
    val token: String,
    val publicKey: String,
    val authToken: String,
) : Parcelable
