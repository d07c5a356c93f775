/*
 * Converts between JSON strings and objects with a new Gson on each call; blank input returns null
 * without reaching Gson.
 */
package com.prinotro.profile.profile.helpers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T : Any> getAsObject(value: String): T? {
    return if (value.isNullOrBlank() || value.isBlank()) {
        null
    } else Gson().fromJson(value, (object : TypeToken<T>() {}).type)
}

fun <T> transformToObject(value: T): String {
    return Gson().toJson(value)
}
