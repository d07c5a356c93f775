package com.prinotro.database.pos.entity

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import kotlinx.parcelize.Parcelize

/**
 * prinotroTransaction is null when no prinotro row has a transaction_id equal to this merchant_id.
 */
@Parcelize
data class PosAndPrinotro(
    @Embedded val posTransaction: PosTransaction,
    @Relation(
        parentColumn = "merchant_id",
        entityColumn = "transaction_id"
    )
    val prinotroTransaction: PrinotroTransaction?
) : Parcelable
