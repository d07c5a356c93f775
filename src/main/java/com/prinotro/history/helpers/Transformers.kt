/*
 * Converts SDK check-in and transfer history responses into history models, one output item per
 * input item in the same order. Each check-in's state, date and people come from its last status,
 * and each transfer list marks its final entry as the buyer.
 */
package com.prinotro.history.helpers

import android.content.Context
import com.prinotro.backstage.base.helpers.changeDateFormat
import com.prinotro.backstage.base.helpers.getCheckinHistoryDate
import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.history.model.data.Checkin
import com.prinotro.history.model.data.CheckinHistoryUser
import com.prinotro.history.model.data.Transfer
import com.prinotro.history.model.data.TransferHistoryUser
import com.prinotro.sdk.model.response.CheckinHistoryJSON
import com.prinotro.sdk.model.response.TransferHistoryItemJSON
import com.prinotro.sdk.model.response.UserHistoryDataJSON

/**
 * A missing last status or operation resolves to CHECKOUT, so checked is false; a missing
 * timestamp is passed on as 0L.
 */
fun List<CheckinHistoryJSON>.toCheckinModel(context: Context): List<Checkin> {
    val end = this.size

    val list = ArrayList<Checkin>(end)

    for (i in 0 until end) {
        val item = this[i]
        list.add(Checkin(
            checked = item.lastStatus?.operation.let { OperationType.getType(it) } != OperationType.CHECKOUT,
            sessionDate = item.session.dateTime.dateTime,
            validationDate = getCheckinHistoryDate(context, item.lastStatus?.timestamp ?: 0L),
            holder = item.lastStatus?.holder?.toCheckinModel(),
            operator = item.lastStatus?.operator?.toCheckinModel()
        ))
    }

    return list
}

fun UserHistoryDataJSON.toCheckinModel() = CheckinHistoryUser(
    id = this.id,
    name = this.name,
    email = this.email
)

/**
 * isBuyer is true only at the last index: with three items, only index 2 (end - 1) is flagged; an
 * empty list gives an empty result.
 */
fun List<TransferHistoryItemJSON>.toTransferModel(): List<Transfer> {
    val end = this.size

    val list = ArrayList<Transfer>(end)

    for (i in 0 until end) {
        val item = this[i]
        list.add(Transfer(
            user = item.user.toTransferModel(),
            transferredAt = item.datetime.changeDateFormat(
                newDateFormat = FormatDate.SMALL_DEFAULT
            ),
            isBuyer = end - 1 == i
        ))
    }

    return list
}

/**
 * Only id, name and picture are carried over; email is dropped.
 */
fun UserHistoryDataJSON.toTransferModel() = TransferHistoryUser(this.id, this.name, this.picture)
