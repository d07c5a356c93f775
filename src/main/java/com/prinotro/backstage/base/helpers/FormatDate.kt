/*
 * Date patterns in SimpleDateFormat syntax, one for each display or wire format.
 */
package com.prinotro.backstage.base.helpers

enum class FormatDate(
    val pattern: String,
) {
    TIMESTAMP_WITH_Z("yyyy-MM-dd'T'HH:mm:ssZ"),
    /**
     * The milliseconds and the Z are literals, so the output always ends in .000Z whatever the
     * time zone.
     */
    TIMESTAMP_ELASTIC_SEARCH("yyyy-MM-dd'T'HH:mm:ss'.000Z'"),

    TIMESTAMP("yyyy-MM-dd'T'HH:mm:ss"),
    TIMESTAMP_WITHOUT_T("yyyy-MM-dd HH:mm:ss"),
    /**
     * The quoted %s parts are printed verbatim, to be filled later by String.format. REPORT_SYNC
     * uses the same pattern.
     */
    SYNC("'%s' dd/MM '%s' HH:mm"),
    REPORT_SYNC("'%s' dd/MM '%s' HH:mm"),
    CHECKIN_HISTORY("'%s' HH:mm:ss '%s' dd/MM/yy"),
    DATE("dd/MM/yyyy"),
    PS_DATE("dd-MM-yyyy"),
    SEARCH_DATE("yyyy-MM-dd"),
    DAY("dd"),
    TIME("HH:mm:ss"),
    SHORT_TIME("HH:mm"),
    SHORT_DATE("dd/MM"),
    WEEKDAY("EEEE"),
    SMALL_WEEKDAY("EEE"),

    SMALL_DEFAULT("dd/MM/yy HH:mm"),
    SMALL_DEFAULT_WEEKDAY("EEE dd/MM/yy HH:mm"),
    SMALL_DEFAULT_SPACED("dd/MM/yy  HH:mm"),
    TRANSACTION_LIST_DATE("dd/MM/yy"),
    TRANSACTION_LIST_TIME("HH:mm"),

    DEFAULT("dd/MM/yyyy HH:mm"),
    DEFAULT_SEPARATOR("dd/MM/yyyy - HH:mm"),
    DEFAULT_LARGE("dd/MM/yyyy HH:mm:ss"),
    LARGE_SEPARATOR("dd-MM-yyyy HH:mm:ss"),
    LARGE("dd/MM/yy HH:mm:ss"),
    SOCCER_PRINT_DATE("dd/MM/yyyy - HH:mm"),
}
