/*
 * Reuses or creates Flutter engines keyed by id and sends app events to Dart over mainChannel.
 * engineGroup and mainChannel must be assigned elsewhere. Until then, new engines come back null
 * and the event methods do nothing.
 */
package com.prinotro.backstage.base.helpers

import android.content.Context
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

object FlutterHelper {
    var engineGroup: FlutterEngineGroup? = null
    var mainChannel: MethodChannel? = null

    fun getCachedEngineOrCreateNew(
        context: Context,
        engineId: String,
        route: String = "",
        saveEngineOnCache: Boolean = true,
        ifExistsGoToRoute: Boolean = true,
    ): FlutterEngine? {
        // A cached engine is reused without a new start. It pushes the route if asked and has the
        // environment sent again.
        FlutterEngineCache
            .getInstance()[engineId]?.let {
                if (ifExistsGoToRoute) it.navigationChannel.pushRoute(route)
                it.setEnvironment(context)
                return it
            }

        val flutterLoaded =
            FlutterInjector
                .instance()
                .flutterLoader()
        val dartEntrypoint =
            DartExecutor.DartEntrypoint(
                flutterLoaded.findAppBundlePath(),
                "main",
            )
        // The new engine runs the Dart main of the app bundle at the given route. It is cached
        // under engineId when asked and then receives the environment.
        return engineGroup?.createAndRunEngine(context, dartEntrypoint, route).apply {
            if (saveEngineOnCache) FlutterEngineCache.getInstance().put(engineId, this)
            this?.setEnvironment(context)
        }
    }

    fun logout() {
        mainChannel?.sendData("logout", null)
    }

    fun backToHome() {
        mainChannel?.sendData("backToHome", null)
    }

    fun sendLog(
        message: String,
        attributes: Map<*, *>? = null,
        throwable: Throwable? = null,
    ) {
        // The throwable is sent as its message and as its stack trace flattened into one bracketed
        // string.
        val map =
            mapOf(
                "message" to message,
                "attributes" to attributes,
                "throwableStackTrace" to throwable?.stackTrace?.contentToString(),
                "throwableMessage" to throwable?.message,
            )
        mainChannel?.sendData("logError", map)
    }
}
