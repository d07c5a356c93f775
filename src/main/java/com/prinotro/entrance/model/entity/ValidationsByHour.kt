/*
 * Holds one session's validation count at a position and time; only updated can change.
 */
package com.prinotro.entrance.model.entity

class ValidationsByHour(val datetime: Long,
                        val sessionId: String,
                        val position: Int,
                        val count: Int,
                        var updated: Boolean = false)
