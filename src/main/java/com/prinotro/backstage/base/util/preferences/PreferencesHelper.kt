/*
 * Stores and reads values in the app's private "configs" SharedPreferences file, mainly the
 * selected printer as a Gson-serialised BTDevice. The printerDevice property routes through
 * getObject and saveObject, which turn objects into JSON strings and back. setPreferencesString
 * does the actual write, and the Context.getPreferences() extension opens the file for both
 * directions. With a null context, object reads yield null and every write does nothing.
 */
package com.prinotro.backstage.base.util.preferences

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prinotro.backstage.base.util.BTDevice

import java.lang.reflect.Type

@Deprecated("Use base.helpers.PreferencesHelper instead.")
class PreferencesHelper(val context: Context?) {

    /**
     * Stored as JSON under "printerDevice"; assigning null writes the string "null", which reads
     * back as null through getObject.
     */
    var printerDevice: BTDevice?
        get() = getObject("printerDevice")
        set(value) = saveObject("printerDevice", value)

    private fun getString(
        context: Context?,
        key: String?,
        defaultValue: String
    ): String? {
        if (context == null) {
            return defaultValue
        }
        return getPreferences(context).getString(key, defaultValue)
    }

    private fun saveString(
        context: Context?,
        key: String,
        value: String
    ) {
        if (context == null) {
            return
        }
        val editor = getPreferences(context).edit()
        editor.putString(key, value)
        editor.commit()
    }

    private fun getInt(
        context: Context?,
        key: String?,
        defaultValue: Int
    ): Int {
        if (context == null) {
            return defaultValue
        }
        return getPreferences(context).getInt(key, defaultValue)
    }

    private fun saveInt(
        context: Context?,
        key: String,
        value: Int
    ) {
        if (context == null) {
            return
        }
        val editor = getPreferences(context).edit()
        editor.putInt(key, value)
        editor.commit()
    }

    private fun getBoolean(
        context: Context?,
        key: String?,
        defaultValue: Boolean
    ): Boolean {
        if (context == null) {
            return defaultValue
        }
        return getPreferences(context).getBoolean(key, defaultValue)
    }

    private fun saveBoolean(
        context: Context?,
        key: String,
        value: Boolean
    ) {
        if (context == null) {
            return
        }
        val editor = getPreferences(context).edit()
        editor.putBoolean(key, value)
        editor.commit()
    }

    private fun getLong(
        context: Context?,
        key: String?,
        defaultValue: Long
    ): Long {
        if (context == null) {
            return defaultValue
        }
        return getPreferences(context).getLong(key, defaultValue)
    }

    private fun saveLong(
        context: Context?,
        key: String,
        value: Long
    ) {
        if (context == null) {
            return
        }
        val editor = getPreferences(context).edit()
        editor.putLong(key, value)
        editor.commit()
    }

    private fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("configs", Context.MODE_PRIVATE)
    }

    private fun getAppPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("appConfigs", Context.MODE_PRIVATE)
    }

    /**
     * Being public, inline and reified, it may only touch public members, so it reaches the file
     * through the public context property and the top-level extension rather than the private
     * getPreferences.
     */
    inline fun <reified T> getObject(key: String): T? {
        // A missing key returns the "" default, and a stored empty value is treated the same, so
        // both give null.
        val objectString = context?.getPreferences()?.getString(key, "") ?: return null
        if (objectString.isEmpty())
            return null
        return try {
            // T::class.java carries no generic arguments, so T should be a plain class such as
            // BTDevice.
            val objectType: Type = TypeToken.get(T::class.java).type
            Gson().fromJson<T>(objectString, objectType)
        } catch (e: Exception) {
            null
        }
    }

    fun <T> saveObject(key: String, value: T?) {
        if (context == null) {
            return
        }
        // Gson().toJson(null) produces "null", so saving null stores that string rather than
        // removing the key.
        val objectString = Gson().toJson(value)
        setPreferencesString(key, objectString)
    }

    fun setPreferencesString(key: String, value: String) {
        val context = context ?: return
        val editor = context.getPreferences().edit()
        editor.putString(key, value)
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following getObject already sees the new value.
        editor.apply()
    }
}
