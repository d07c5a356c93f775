/*
 * Assembles an OkHttpClient whose interceptors run in the order they are added: the optional
 * header interceptor, then the error interceptor, then, in debug mode, a logger of method, URL and
 * status code. The error interceptor hands failed responses to the client's logger without
 * consuming them, so callers can still read the body.
 */
package com.prinotro.sdk.builders

import android.util.Log
import com.prinotro.sdk.PrinotroClient
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okio.Buffer

/**
 * Builds the OkHttp client of a PrinotroClient: every failed response is handed to the client's
 * ErrorLogger, and addRequestHeaders adds the auth token and user agent to each request.
 */
class ClientBuilder(private val client: PrinotroClient) {

    private val builder = OkHttpClient.Builder()

    /**
     * Must run before build for the headers to reach the built client; the token and user agent
     * are read on each request, so later changes to them apply.
     */
    fun addRequestHeaders(): ClientBuilder {
        builder.addInterceptor { chain ->
            val request = chain.request().newBuilder()
            if (client.authToken.isNotEmpty()) {
                request.header("Authorization", "Bearer ${client.authToken}")
            }
            if (client.userAgent.isNotEmpty()) {
                request.header("User-Agent", client.userAgent)
            }
            chain.proceed(request.build())
        }
        return this
    }

    fun build(): OkHttpClient {
        builder.addInterceptor(errorInterceptor())
        if (client.debug) {
            builder.addInterceptor { chain ->
                val request = chain.request()
                val response = chain.proceed(request)
                Log.d(TAG, "${request.method()} ${request.url()} -> ${response.code()}")
                response
            }
        }
        return builder.build()
    }

    private fun errorInterceptor() = Interceptor { chain ->
        val request = chain.request()
        val response = chain.proceed(request)
        if (!response.isSuccessful) {
            client.logger?.let { logger ->
                val requestData = request.body()?.let { body ->
                    val buffer = Buffer()
                    // Writes the request body into a buffer so that it can be logged as UTF-8
                    // text.
                    body.writeTo(buffer)
                    buffer.readUtf8()
                }
                // peekBody copies at most 65536 bytes and leaves the response body unread for the
                // caller.
                val errorBody = response.peekBody(MAX_LOGGED_BODY).string()
                logger.logError(request.url().url(), requestData, errorBody, response.code())
            }
        }
        response
    }

    companion object {
        private const val TAG = "PrinotroSDK"
        private const val MAX_LOGGED_BODY = 64L * 1024
    }
}
