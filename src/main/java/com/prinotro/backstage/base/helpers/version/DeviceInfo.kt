/*
 * Looks up a device serial number by calling the hidden android.os.SystemProperties.get through
 * reflection, trying four property keys in a fixed order and falling back to Build.SERIAL when
 * every key yields null or empty. Each private helper calls the same reflected method with one key
 * and turns an empty result into null, so the elvis chain moves on to the next key. Any reflection
 * failure is logged and makes the caller get null.
 */
package com.prinotro.backstage.base.helpers.version

import android.os.Build
import com.prinotro.backstage.base.trackers.LogHandler
import java.lang.reflect.Method

object DeviceInfo {

    fun getSerialNumber(): String? {
        val serial: String?
        val classObject: Class<*>
        var method: Method

        try {
            // Reads the hidden SystemProperties API, trying each known serial property in turn
            classObject = Class.forName("android.os.SystemProperties")
            method = classObject.getMethod("get", String::class.java)
            // The first non-empty value wins, so gsm.sn1 takes priority over ril.serialnumber,
            // ro.serialno and sys.serialnumber in that order.
            serial = getSerialGsmSn1(method, classObject) ?: getSerialRilSerialNumber(method, classObject)
                ?: getSerialRoSerialNo(method, classObject) ?: getSerialSysSerialNumber(method, classObject) ?: Build.SERIAL
        } catch (e: Exception) {
            // This catches failures from forName, getMethod and invoke, and from a non-String
            // result failing the cast inside the helpers.
            LogHandler.logError(e)
            return null
        }

        return serial
    }

    private fun getSerialGsmSn1(method:Method, classObject:Class<*>): String? {
        // get is static, so the class object passed as receiver is ignored and the key is its
        // single String argument.
        val serialGsmSn1 = method.invoke(classObject, "gsm.sn1") as String?
        return if (serialGsmSn1 == null || serialGsmSn1.isEmpty() || serialGsmSn1.length <= 0) {
             null
        } else {
            serialGsmSn1
        }
    }

    private fun getSerialRilSerialNumber(method:Method, classObject:Class<*>): String? {
        val serialRilSerialNumber = method.invoke(classObject, "ril.serialnumber") as String?
        return if (serialRilSerialNumber == null || serialRilSerialNumber.isEmpty() || serialRilSerialNumber.length <= 0) {
            null
        } else {
            serialRilSerialNumber
        }
    }

    private fun getSerialRoSerialNo(method:Method, classObject:Class<*>): String? {
        val serialRoSerialNo = method.invoke(classObject, "ro.serialno") as String?
        return if (serialRoSerialNo == null || serialRoSerialNo.isEmpty() || serialRoSerialNo.length <= 0) {
             null
        } else {
            serialRoSerialNo
        }
    }

    private fun getSerialSysSerialNumber(method:Method, classObject:Class<*>): String? {
        val serialSysSerialNumber = method.invoke(classObject, "sys.serialnumber") as String?
        return if (serialSysSerialNumber == null || serialSysSerialNumber.isEmpty() || serialSysSerialNumber.length <= 0) {
             null
        } else {
            serialSysSerialNumber
        }
    }


}
