/*
 * Converts between the SDK's JSON request and response models and the app's entity and data models
 * for entrance check-in and reporting. Guest lists become Guest entities plus de-duplicated
 * GuestType rows, and Guest entities become CheckinTicket request items. Batch check-in results
 * are turned into a localized failure message. Two entrance report JSON shapes are flattened into
 * a CompleteReport holding a summary, hourly buckets and group or item rows, and those rows are
 * mapped again to filter and online-report items. Every function is stateless and reads only its
 * receiver and arguments, apart from reading the clock for timestamps.
 */
package com.prinotro.entrance.helpers

import android.content.Context

import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.formatTo
import com.prinotro.backstage.base.helpers.toDate
import com.prinotro.entrance.R
import com.prinotro.entrance.model.data.CheckinData
import com.prinotro.entrance.model.data.CheckinUser
import com.prinotro.entrance.model.data.FilterList
import com.prinotro.entrance.model.data.OnlineReportItem
import com.prinotro.entrance.model.entity.CompleteReport
import com.prinotro.entrance.model.entity.EntranceReport
import com.prinotro.entrance.model.entity.Guest
import com.prinotro.entrance.model.entity.GuestType
import com.prinotro.entrance.model.entity.ValidationsByHour
import com.prinotro.entrance.model.entity.ValidationsByItem
import com.prinotro.entrance.model.request.Request
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.CheckinRequest
import com.prinotro.sdk.model.request.CheckinTicket
import com.prinotro.sdk.model.response.CheckinStatus
import com.prinotro.sdk.model.response.CheckinStatusJSON
import com.prinotro.sdk.model.response.GuestCheckinJSON
import com.prinotro.sdk.model.response.GuestJSON
import com.prinotro.sdk.model.response.LastCheckinJSON
import com.prinotro.sdk.model.response.PersonJSON
import com.prinotro.sdk.model.response.entranceReport.ValidationsJSON
import com.prinotro.sdk.v2.models.response.EntranceReportJSON

import java.util.Date

import org.json.JSONObject

/**
 * Every GuestJSON becomes a Guest, but a GuestType is made only for the first guest with each
 * ticketId (or "external" when null) and guestTypeId pair. For example, two guests with a null
 * ticketId and type 5 share the key "external-5", so they yield one GuestType.
 */
fun List<GuestJSON>.toModel(eventId: String, sessionId: String): Pair<List<Guest>, List<GuestType>> {
    val types = mutableSetOf<String>()
    // The set's add returns false for a key it already holds, so the filter keeps only the first
    // guest per key.
    val guestTypes = filter { guest ->
        types.add("${guest.ticketId ?: "external"}-${guest.guestTypeId}")
    }.map {
        GuestType(it, eventId, sessionId)
    }
    return map {
        Guest(it, eventId, sessionId)
    } to guestTypes
}

/**
 * Sends exactly one ticket with checkStatus true, so a non-pending guest is marked checked in with
 * the current time.
 */
fun Request.SingleCheckin.toSDK() = CheckinRequest(
        eventId = eventId,
        token = userToken,
        tickets = listOf(ticket.toSDK(true, otp))
)

/**
 * A pending guest keeps its own checked flag instead of checkStatus, and reuses
 * lastCheckinTimestamp only when that flag is true. For example, pending with checked false gives
 * "0" and the current time even if checkStatus is true.
 */
fun Guest.toSDK(checkStatus: Boolean, otp: String?): CheckinTicket {
    val updatedCheck = if (pending) checked else checkStatus
    val ticketCheck = if (updatedCheck) "1" else "0"
    val timestamp = if (pending && updatedCheck) lastCheckinTimestamp else System.currentTimeMillis()
    // When an otp is given it is sent as the ticket key in place of ticketCode.
    val key = otp ?: ticketCode
    return CheckinTicket(id, key, ticketCheck, timestamp.toString(), sessionId)
}

/**
 * Malformed text yields null instead of an exception.
 */
fun String.toJSONOrNull() = try {
    JSONObject(this)
} catch (e: Exception) {
    null
}

/**
 * Applies the same pending rules as Guest.toSDK, but the key is always ticketCode because there is
 * no otp here.
 */
fun List<Guest>.toSDK(checkStatus: Boolean) = map {
    val updatedCheck = if (it.pending) it.checked else checkStatus
    val ticketCheck = if (updatedCheck) "1" else "0"
    val timestamp = if (it.pending && updatedCheck) it.lastCheckinTimestamp else System.currentTimeMillis()
    CheckinTicket(it.id, it.ticketCode, ticketCheck, timestamp.toString(), it.sessionId)
}

/**
 * Every ticket gets the same check flag and sessionId, and the current time is read again for each
 * element.
 */
fun List<GuestCheckinJSON>.toSDK(checkStatus: Boolean, sessionId: String) = map {
    val ticketCheck = if (checkStatus) "1" else "0"
    val timestamp = System.currentTimeMillis()
    CheckinTicket(it.id, it.code, ticketCheck, timestamp.toString(), sessionId)
}

fun LastCheckinJSON.toData() = CheckinData(timestamp, operator.toData(), holder.toData())

/**
 * Multiplies the timestamp by 1000, unlike LastCheckinJSON.toData, which passes its timestamp
 * unchanged; operator and holder may be null here.
 */
fun CheckinStatusJSON.toData() = CheckinData(timestamp * 1000, operator?.toData(), holder?.toData())

fun PersonJSON.toData() = CheckinUser(id, name, email)

/**
 * Sorts ticket codes into four categories by status; any other status is dropped.
 */
fun List<GuestCheckinJSON>.getFailMessage(context: Context): String {
    val notFound = mutableListOf<String>()
    val checkedIn = mutableListOf<String>()
    val invalidSession = mutableListOf<String>()
    val refunded = mutableListOf<String>()

    // NOT_UPDATED and ALREADY_UPDATED share one bucket, as do INVALID_SESSION and
    // SESSION_REQUIRED.
    forEach { batchResult ->
        when (batchResult.status_2) {
            CheckinStatus.NOT_FOUND -> notFound.add(batchResult.code)
            CheckinStatus.NOT_UPDATED, CheckinStatus.ALREADY_UPDATED -> checkedIn.add(batchResult.code)
            CheckinStatus.INVALID_SESSION, CheckinStatus.SESSION_REQUIRED -> invalidSession.add(batchResult.code)
            CheckinStatus.REFUNDED -> refunded.add(batchResult.code)
            else -> Unit
        }
    }

    val result = arrayOf(
            notFound.getListString(context.getString(R.string.not_found)),
            checkedIn.getListString(context.getString(R.string.already_updated)),
            invalidSession.getListString(context.getString(R.string.invalid_session)),
            refunded.getListString(context.getString(R.string.refunds))
    )

    // Empty categories render as "" but are still joined, so blank lines remain. For example, if
    // only the refunded bucket has codes, the text starts with three newlines.
    return result.joinToString("\n")
}

/**
 * For example, ["A","B"] with title "T" gives "T: \n - A\n - B", and an empty list gives "".
 */
fun List<String>.getListString(title: String, bullet: String = "-") =
        if (isEmpty()) {
            ""
        } else {
            "$title: \n" + joinToString("\n") {
                String.format(" %s %s", bullet, it)
            }
        }

/**
 * Keeps only the first error for each code and writes one "- message" line per distinct code.
 */
fun List<APIError>.getJoinedMessage() = distinctBy {
    it.code
}.joinToString("\n") {
    String.format("- %s", it.message)
}

fun GuestType.toGroup(count: Int, open: Boolean) = FilterList.Group(groupId, group, open, count)

fun GuestType.toTicket() = FilterList.Ticket(itemId, groupId, item, selected)

/**
 * Flattens the older report shape into a summary, hourly rows and a list of group rows, each
 * followed by its ticket rows.
 */
fun EntranceReportJSON.toResponse(sessionId: String): CompleteReport {
    val validationsByHours = validationsByHour
            ?.mapIndexed {
                // position is the 1-based index in the list, not the clock hour. An unparsable date
                // gives datetime 0.
                index, validationsByHour ->
                ValidationsByHour(
                        position = index + 1,
                        datetime = (validationsByHour.validationDate + "T" +
                                validationsByHour.validationHour + ":00:00")
                                .toDate(FormatDate.TIMESTAMP)?.time ?: 0,
                        count = validationsByHour.validated ?: 0,
                        sessionId = sessionId
                )
            } ?: emptyList()

    // A numeric id becomes the group id, and a null id gives 0. A non-numeric id gives -1, which
    // suppresses the group row and marks each child with true in the last argument.
    val validationsByItems = validationsByType.orEmpty().flatMap { validationsByType ->
        val groupId = when (val groupIdValue = validationsByType.id) {
            is Number? -> (groupIdValue ?: 0).toInt()
            else -> -1
        }
        val parents = mutableListOf<ValidationsByItem>().also { validations ->
            //if id of the group failed, this parent is an item, not a group
            if (groupId != -1) {
                validations.add(ValidationsByItem(
                        groupId,
                        sessionId,
                        null,
                        null,
                        validationsByType.name ?: "",
                        "",
                        validationsByType.totalSold ?: 0,
                        validationsByType.validated ?: 0,
                        false
                ))
            }
        }
        // Each child records groupId as its parent and the type's name, so children of a
        // non-numeric type point to parent -1.
        val children = validationsByType.tickets?.map { ticket ->
            ValidationsByItem(
                    ticket.id ?: 0,
                    sessionId,
                    groupId,
                    validationsByType.name,
                    ticket.name ?: "",
                    "",
                    ticket.totalSold ?: 0,
                    ticket.validated ?: 0,
                    groupId == -1
            )
        } ?: emptyList()
        // The group row comes before its children, so the output keeps group-then-items order.
        parents + children
    }

    // Start and finish are parsed with the TIMESTAMP format and then reformatted for display.
    val report = EntranceReport(
            sessionId = sessionId,
            startTime = startedAt?.creationDate
                    ?.let {
                        it.toDate(FormatDate.TIMESTAMP)
                    }.formatTo(FormatDate.SMALL_DEFAULT),
            finishTime = finishedAt?.creationDate
                    ?.let {
                        it.toDate(FormatDate.TIMESTAMP)
                    }.formatTo(FormatDate.SMALL_DEFAULT),
            validatedCount = checkedCount ?: 0,
            totalSold = soldCount ?: 0,
            duration = duration ?: "",
            percent = percentageValidations ?: 0
    )

    return CompleteReport(report, validationsByHours, validationsByItems)
}

/**
 * Handles the newer report shape, reading only the filtered values; duration and percent are
 * always "" and 0 here.
 */
fun com.prinotro.sdk.model.response.entranceReport.EntranceReportJSON.toResponse(sessionId: String): CompleteReport {
    // A missing histogram yields an empty list.
    val validationsByHours = validations?.filtered?.toResponse(sessionId) ?: emptyList()
    val validationsByItems = getItems(sessionId)
    val report = EntranceReport(
            sessionId = sessionId,
            startTime = startedAt?.filtered?.min?.datetime ?: "",
            finishTime = finishedAt?.filtered?.max?.datetime ?: "",
            validatedCount = checkedCount?.filtered?.count ?: 0,
            totalSold = soldCount?.filtered?.count ?: 0,
            duration = "",
            percent = 0
    )
    return CompleteReport(report, validationsByHours, validationsByItems)
}

/**
 * Each internal group bucket yields one group row followed by its item rows, and all external
 * items come after every internal group.
 */
fun com.prinotro.sdk.model.response.entranceReport.EntranceReportJSON.getItems(sessionId: String): List<ValidationsByItem> {
    val internalItems = internalItems?.groups?.buckets?.flatMap { group ->
        val sourceGroup = items?.find { it.source?.id == group.id }
        mutableListOf<ValidationsByItem>().apply {
            add(ValidationsByItem(
                    sessionId = sessionId,
                    group = group,
                    item = sourceGroup
            ))
            addAll(group.items?.buckets?.map {
                val source = items?.find { source -> source.source?.id == it.id }
                // Item rows also receive the group's source name, or null when the group had no
                // matching source.
                ValidationsByItem(sessionId, it, source, sourceGroup?.source?.name)
            } ?: emptyList())
        }
    } ?: emptyList()
    val externalItems = externalItems?.items?.buckets?.map {
        val source = items?.find { source -> source.source?.id == it.id }
        // External rows get no group name.
        ValidationsByItem(sessionId, it, source)
    } ?: emptyList()
    return internalItems + externalItems
}

/**
 * Returns null when histogram or its validations are absent. Positions are 1-based list indexes,
 * and unparsable datetimes become 0.
 */
fun ValidationsJSON.toResponse(sessionId: String) = histogram
        ?.validations
        ?.mapIndexed { index, json ->
            ValidationsByHour(
                    position = index + 1,
                    datetime = json.datetime
                            ?.let { it.toDate(FormatDate.TIMESTAMP_ELASTIC_SEARCH) }
                            ?.time ?: 0,
                    count = json.count ?: 0,
                    sessionId = sessionId
            )
        }

/**
 * Returns the date, start time and end time of a bucket.
 */
fun ValidationsByHour.getValidationRange(): Triple<String, String, String> {
    // The date is formatted from datetime divided by 1000 as a Long, while start and end are
    // formatted from Date objects built from the raw millisecond value.
    val date = (datetime / 1000).formatTo(FormatDate.SHORT_DATE)
    val start = Date(datetime).formatTo(FormatDate.SHORT_TIME)
    // each range spans one hour
    val end = Date(datetime + 3600000L).formatTo(FormatDate.SHORT_TIME)
    return Triple(date, start, end)
}

/**
 * The selected flag is passed as an Int, 1 or 0, rather than a Boolean.
 */
fun ValidationsByItem.toGroup(isSelected: Boolean = false, isOpen: Boolean = false) =
        FilterList.Group(
                id = id.toString(),
                name = name,
                open = isOpen,
                selected = if (isSelected) 1 else 0
        )

/**
 * External tickets are grouped under the id "external" instead of their parent id.
 */
fun ValidationsByItem.toTicket(isSelected: Boolean = false, isExternal: Boolean = false) =
        FilterList.Ticket(
                id = id.toString(),
                groupId = if (isExternal) "external" else parent.toString(),
                name = name,
                selected = isSelected
        )

/**
 * For a non-external row, parentId is null when parent is null; external rows always get
 * "external".
 */
fun ValidationsByItem.toReport(percent: String, isGroup: Boolean = false, isExternal: Boolean = false) =
        OnlineReportItem(
                id = id.toString(),
                parentId = if (isExternal.not()) parent?.toString() else "external",
                name = name,
                validations = percent,
                isGroup = isGroup
        )
