/*
 * Sends error reports to Flurry, to FlutterHelper.sendLog and, for the three overloads that take
 * an identifier and a data map, to Firebase Crashlytics. Each overload turns its inputs into an
 * error id, a message and an attribute map keyed by the constants below. Only the identifier
 * overloads wrap their calls in try. If any sink throws there, the new exception is reported
 * through the single-throwable overload instead. The other overloads let exceptions reach the
 * caller.
 */
package com.prinotro.backstage.base.trackers

import com.flurry.android.FlurryAgent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinotro.backstage.base.helpers.FlutterHelper
import com.prinotro.sdk.errors.APIError

object LogHandler {
    private const val REQUEST_DATA_ATTRIBUTE = "data"
    private const val CODE_ATTRIBUTE = "code"
    private const val CATEGORY_ATTRIBUTE = "category"
    private const val ENDPOINT_ATTRIBUTE = "endpoint"
    private const val IDENTIFIER_ATTRIBUTE = "identifier"
    private const val UNKNOWN_ERROR_MESSAGE = "UNKNOWN"
    private const val NETWORK_ERROR_CATEGORY = "NETWORK ERROR"

    /**
     * Reports the API error's code, message and category to Flurry and FlutterHelper. Flurry gets
     * the code as a string, while the attribute map keeps it as is.
     */
    fun logError(apiError: APIError) {
        FlurryAgent.onError(
            apiError.code.toString(),
            apiError.message,
            apiError.category
        )
        FlutterHelper.sendLog(
            message = apiError.message,
            attributes = mapOf(
                CODE_ATTRIBUTE to apiError.code,
                CATEGORY_ATTRIBUTE to apiError.category
            )
        )
    }

    /**
     * A null code becomes the string "null" for Flurry, because Kotlin's toString on a nullable
     * value gives that. The attribute map keeps the null itself, and a null message becomes empty.
     */
    fun logError(code: Int? = null, message: String?, throwable: Throwable) {
        FlurryAgent.onError(
            code.toString(),
            message.orEmpty(),
            throwable
        )

        FlutterHelper.sendLog(
            message = message.orEmpty(),
            attributes = mapOf(CODE_ATTRIBUTE to code),
            throwable = throwable
        )
    }

    fun logError(throwable: Throwable) {
        // Flurry gets the exception message as the error id and the full stack trace as its
        // message text.
        FlurryAgent.onError(throwable.message.orEmpty(), throwable.stackTraceToString(), throwable)

        FlutterHelper.sendLog(
            message = throwable.message.orEmpty(),
            throwable = throwable
        )
    }

    /**
     * Only FlutterHelper gets this message; nothing goes to Flurry.
     */
    fun logError(message: String) {
        FlutterHelper.sendLog(
            message = message
        )
    }

    fun logError(code: Int?, errorBody: String?, url: String?, requestBody: String?) {
        // A missing error body is reported as UNKNOWN. For example, code 500 with a null body
        // gives message UNKNOWN under category NETWORK ERROR.
        val message = errorBody ?: UNKNOWN_ERROR_MESSAGE
        FlurryAgent.onError(
            code.toString(),
            message,
            NETWORK_ERROR_CATEGORY
        )
        FlutterHelper.sendLog(
            message = message,
            attributes = mapOf(
                CODE_ATTRIBUTE to code,
                CATEGORY_ATTRIBUTE to NETWORK_ERROR_CATEGORY,
                ENDPOINT_ATTRIBUTE to url,
                REQUEST_DATA_ATTRIBUTE to requestBody
            )
        )
    }

    fun logError(
        apiError: APIError,
        identifier: String,
        data: Map<String, String>
    ) {
        val code = apiError.code.toString()
        val message = apiError.message
        val category = apiError.category
        try {
            // Crashlytics attaches logged lines to the next recorded report, so the data map and
            // identifier are logged before the exception is recorded.
            FirebaseCrashlytics.getInstance().log("$data")
            FirebaseCrashlytics.getInstance().log("identifier: $identifier")
            // Builds a synthetic exception message. For example, category AUTH, code 401 and
            // message Expired give "AUTH Error: 401 | Expired".
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("$category Error: $code | $message"))
        } catch (exception: Exception) {
            // Falls back to the single-throwable overload, which has no try, so a failure there
            // reaches the caller.
            logError(exception)
        }
    }

    fun logError(
        throwable: Throwable,
        identifier: String,
        data: Map<String, String>
    ) {
        try {
            FlurryAgent.onError(throwable.message.orEmpty(), throwable.stackTraceToString(), throwable)

            // The category is fixed to NETWORK ERROR whatever the throwable is.
            FlutterHelper.sendLog(
                message = throwable.message.orEmpty(),
                attributes = mapOf(
                    CATEGORY_ATTRIBUTE to NETWORK_ERROR_CATEGORY,
                    IDENTIFIER_ATTRIBUTE to identifier,
                    REQUEST_DATA_ATTRIBUTE to data.toString()
                ),
                throwable = throwable
            )

            FirebaseCrashlytics.getInstance().log("$data")
            FirebaseCrashlytics.getInstance().log("identifier: $identifier")
            FirebaseCrashlytics.getInstance().recordException(throwable)
        } catch (exception: Exception) {
            logError(exception)
        }
    }

    fun logError(
        code: Int,
        message: String,
        identifier: String,
        data: Map<String, String?>
    ) {
        try {
            // Flurry gets the identifier in the error-class slot and the data map as parameters.
            FlurryAgent.onError(code.toString(), message, identifier, data)

            FlutterHelper.sendLog(
                message = message,
                attributes = mapOf(
                    CATEGORY_ATTRIBUTE to NETWORK_ERROR_CATEGORY,
                    CODE_ATTRIBUTE to code,
                    IDENTIFIER_ATTRIBUTE to identifier,
                    REQUEST_DATA_ATTRIBUTE to data.toString()
                )
            )

            FirebaseCrashlytics.getInstance().log("$data")
            FirebaseCrashlytics.getInstance().log("identifier: $identifier")
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("$NETWORK_ERROR_CATEGORY Error: $code | $message"))
        } catch (exception: Exception) {
            logError(exception)
        }
    }
}
