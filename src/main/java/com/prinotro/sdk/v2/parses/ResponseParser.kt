package com.prinotro.sdk.v2.parses

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.prinotro.sdk.errors.PrinotroErrors
import com.prinotro.sdk.v2.parses.model.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type

private const val TOKEN_EXPIRED_STATUS = 401

/**
 * Runs the call on the dispatcher and turns its answer into a Result: a 2xx body is parsed as
 * `type` (an empty body is a failure without code); a 401 is an expired token; any other status is a failure with the code and message of
 * the error body {"code", "message"} (the HTTP status when the body has none); an IOException is a
 * connection error.
 */
suspend fun <T> responseParser(
    dispatcher: CoroutineDispatcher,
    type: Type,
    call: suspend () -> Response<String>
): Result<T> = withContext(dispatcher) {
    try {
        val response = call()
        if (response.isSuccessful) {
            val value: T? = Gson().fromJson<T>(response.body(), type)
            if (value != null) Result.success(value)
            else Result.failure(null, Throwable(PrinotroErrors.defaultMessage))
        } else {
            val error = parseError(response.errorBody()?.string())
            val code = error?.get("code")?.takeIf { it.isJsonPrimitive }?.asInt ?: response.code()
            val message = error?.get("message")?.takeIf { it.isJsonPrimitive }?.asString
                ?: PrinotroErrors.defaultMessage
            if (response.code() == TOKEN_EXPIRED_STATUS) {
                Result.tokenExpired(code, Throwable(message))
            } else {
                Result.failure(code, Throwable(message))
            }
        }
    } catch (exception: IOException) {
        Result.connectionError(exception)
    } catch (exception: JsonParseException) {
        Result.failure(null, exception)
    }
}

private fun parseError(body: String?): JsonObject? = try {
    Gson().fromJson(body, JsonObject::class.java)
} catch (exception: JsonParseException) {
    null
}
