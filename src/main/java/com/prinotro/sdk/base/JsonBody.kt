package com.prinotro.sdk.base

import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody

private val JSON = MediaType.parse("application/json; charset=utf-8")

/**
 * An object sent as a JSON body; the Retrofit services only have the scalars converter.
 */
fun jsonBody(body: Any): RequestBody = RequestBody.create(JSON, Gson().toJson(body))
