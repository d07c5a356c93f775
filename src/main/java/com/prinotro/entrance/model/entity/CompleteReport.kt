/*
 * Groups one entrance report with its validation counts by hour and by item.
 */
package com.prinotro.entrance.model.entity

data class CompleteReport(
        var report: EntranceReport,
        val validationsByHour: List<ValidationsByHour>,
        val validationsByItem: List<ValidationsByItem>)
