/*
 * Holds summary figures for one session's entrance: times, duration, validated and sold counts,
 * and percent.
 */
package com.prinotro.entrance.model.entity

class EntranceReport(
        val sessionId: String,
        val startTime: String,
        val finishTime: String,
        val validatedCount: Int,
        val totalSold: Int,
        val duration: String,
        val percent: Int)
