package com.prinotro.backstage.base.trackers.flurry

import android.os.Bundle

import java.util.HashMap

// Keys without a string value map to an empty string
fun Bundle.toMap(): MutableMap<String, String> {
    val keys = keySet()
    // A new map, so later edits to it leave the bundle untouched.
    val map = HashMap<String, String>()
    for (key in keys) {
        val value = getString(key, "")
        map[key] = value
    }

    return map
}
