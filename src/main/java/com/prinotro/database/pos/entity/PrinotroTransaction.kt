package com.prinotro.database.pos.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Leaving id at 0 lets Room assign one on insert; transactionId is matched against the pos
 * merchant_id.
 */
@Entity(tableName = "prinotro_transaction")
@Parcelize
data class PrinotroTransaction(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "transaction_id")
    val transactionId: String,
    val eventId: String,
    val status: String,
    val posNsu: String,
    val posAuthCode: String,
) : Parcelable
