/*
 * Gson helpers that turn JSON text into a typed object and an object back into JSON.
 */
package com.prinotro.backstage.base.helpers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> getAsObject(value: String): T? {
    // Empty or blank input yields null without calling Gson.
    if (value.isBlank() || value.isEmpty()) return null
    return Gson().fromJson(
        value,
        TypeToken.get(
            T::class.java,
        ).type,
    )
}

inline fun <reified T> transformToObject(value: T?): String = Gson().toJson(value)
