/*
 * Builds one timestamped line ending in a newline through a builder. The constructor is private,
 * so the builder is the only way to make one.
 */
package com.prinotro.backstage.base.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One line of the file log: time, action and the parameters in the order they were added.
 */
class Log private constructor(val line: String) {

    enum class Type {
        API_CHECKIN,
        DB_CHECKIN,
        DB_DELETE,
        CHECKIN_ERROR,
        HISTORY,
        REPORT,
        TRANSACTION
    }

    class Builder {
        private var action: Type? = null
        private val parameters = mutableListOf<Pair<String, String?>>()

        fun setAction(action: Type): Builder = apply { this.action = action }

        fun addParameter(key: String, value: String?): Builder = apply { parameters.add(key to value) }

        fun build(): Log {
            // Uses the clock at build time, in 24-hour form, with Locale.ROOT so the digits stay
            // ASCII.
            val time = SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(Date())
            // Example: action HISTORY with a=1 and b=null gives "12:00:00 HISTORY a=1 b=null" plus
            // a newline. With no action, the line has an empty slot between two spaces.
            val params = parameters.joinToString(" ") { (key, value) -> "$key=$value" }
            return Log("$time ${action?.name.orEmpty()} $params\n")
        }
    }
}
