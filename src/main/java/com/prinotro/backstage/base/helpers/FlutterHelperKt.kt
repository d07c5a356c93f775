/*
 * Kotlin extensions that wrap MethodChannel calls and push the app's environment to a Flutter
 * engine over the backstage.flutter/main channel.
 */
package com.prinotro.backstage.base.helpers

import android.content.Context
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

fun MethodChannel.listenChannel(callback: (call: MethodCall, result: MethodChannel.Result) -> Unit) {
    // Replaces any handler set earlier on this channel.
    setMethodCallHandler { call, result -> callback(call, result) }
}

fun MethodChannel.sendData(
    methodName: String,
    data: Any?,
) {
    // Sends without a result callback, so replies or errors from Dart are not seen here.
    invokeMethod(methodName, data)
}

fun FlutterEngine.setEnvironment(context: Context?) {
    val flutterChannel = getChannel("backstage.flutter/main")
    val preferences = PreferencesHelper(context)

    // Falls back to prod when no environment name is stored. token and publicKey are sent as
    // stored and may be null.
    val environmentName = (preferences.environmentName ?: "prod")

    val dataMap =
        mutableMapOf(
            "env" to environmentName,
            "token" to preferences.authToken,
            "forceDebug" to false,
            "publicKey" to preferences.publicKey,
        )

    flutterChannel.invokeMethod("changeEnvironment", dataMap)
}

fun FlutterEngine.popFlutterPage(data: Any? = null) {
    val flutterChannel = getChannel("backstage.flutter/main")
    flutterChannel.invokeMethod("popPage", data)
}

fun FlutterEngine.getChannel(channelName: String): MethodChannel =
    MethodChannel(dartExecutor, channelName)
