package com.prinotro.database.pos.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A card-terminal transaction. merchantId is matched against PrinotroTransaction.transactionId;
 * createdAt is text, matched by day with a LIKE pattern.
 */
@Entity(tableName = "pos_transaction")
@Parcelize
data class PosTransaction(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "merchant_id")
    val merchantId: String,
    @ColumnInfo(name = "payment_method")
    val paymentMethod: String,
    val type: String,
    val status: String,
    val amount: Int,
    @ColumnInfo(name = "created_at")
    val createdAt: String,
) : Parcelable
