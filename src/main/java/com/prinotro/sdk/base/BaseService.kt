package com.prinotro.sdk.base

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.builders.ClientBuilder
import com.prinotro.sdk.builders.Host
import com.prinotro.sdk.builders.URLBuilder
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.errors.PrinotroErrors
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.WeakHashMap

/**
 * Base of the v1 callback services. All services of one PrinotroClient share one HTTP client, so
 * cancelAll stops every pending call of that client. Each call ends in exactly one of its lambdas,
 * on the main thread: success (a 2xx body parsed as the given type), token expired (HTTP 401), an
 * APIError (any other status, read from the error body; also a 401 when there is no token lambda)
 * or a connection error (IOException). A cancelled call ends in none.
 */
abstract class BaseService(protected val client: PrinotroClient) {

    protected val gson = Gson()

    private val httpClient: OkHttpClient = synchronized(httpClients) {
        httpClients[client]?.get() ?: ClientBuilder(client).addRequestHeaders().build()
            .also { httpClients[client] = WeakReference(it) }
    }

    protected fun <S> create(service: Class<S>): S = Retrofit.Builder()
        .client(httpClient)
        .callbackExecutor { mainThread.post(it) }
        .addConverterFactory(ScalarsConverterFactory.create())
        .baseUrl(URLBuilder(Host.API, client.environment, client.customPrefix).build())
        .build()
        .create(service)

    /**
     * A request object sent as a JSON body.
     */
    protected fun json(body: Any): RequestBody = jsonBody(body)

    protected fun cancelAllCalls() {
        httpClient.dispatcher().cancelAll()
    }

    protected fun <T> Call<String>.enqueue(
        type: Type,
        success: (T) -> Unit,
        error: (APIError) -> Unit,
        connectionError: (IOException) -> Unit,
        tokenExpired: (() -> Unit)?
    ): Call<String> {
        enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                when {
                    response.isSuccessful -> {
                        val value: T = try {
                            parse(response.body(), type)
                        } catch (exception: JsonParseException) {
                            error(APIError.default)
                            return
                        }
                        success(value)
                    }
                    response.code() == TOKEN_EXPIRED_STATUS && tokenExpired != null -> tokenExpired()
                    else -> error(apiError(response))
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                if (call.isCanceled) return
                if (t is IOException) connectionError(t) else error(APIError.default)
            }
        })
        return this
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> parse(body: String?, type: Type): T =
        if (type == String::class.java) (body ?: "") as T
        else gson.fromJson<T>(body, type) ?: throw JsonParseException("Empty body")

    private fun apiError(response: Response<String>): APIError {
        val body = try {
            gson.fromJson(response.errorBody()?.string(), JsonObject::class.java)
        } catch (exception: JsonParseException) {
            null
        }
        val builder = APIError.Builder()
            .setCode(body?.get("code")?.takeIf { it.isJsonPrimitive }?.asInt ?: response.code())
        body?.get("message")?.takeIf { it.isJsonPrimitive }?.let { builder.setMessage(it.asString) }
        body?.get("title")?.takeIf { it.isJsonPrimitive }?.let { builder.setTitle(it.asString) }
        body?.get("category")?.takeIf { it.isJsonPrimitive }?.let { builder.setCategory(it.asString) }
        return builder.build()
    }

    /**
     * The error handed to lambdas that take an APIError for a failed connection.
     */
    protected fun connectionAPIError(): APIError = APIError.Builder()
        .setMessage(PrinotroErrors.connectionMessage)
        .setCategory(PrinotroErrors.NETWORK_CATEGORY)
        .build()

    companion object {
        private const val TOKEN_EXPIRED_STATUS = 401
        private val mainThread by lazy { Handler(Looper.getMainLooper()) }
        private val httpClients = WeakHashMap<PrinotroClient, WeakReference<OkHttpClient>>()
    }
}
