/*
 * Declares a Retrofit call that posts a one-time MFA code as a form field and returns the raw
 * reply text.
 */
package com.prinotro.sdk.v2.services

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface SecurityService {

    /**
     * apikey and usertoken travel in the query, and Retrofit omits the X-PRINOTRO-OTP header when
     * code is null.
     */
    @FormUrlEncoded
    @POST("/mfa/verify")
    suspend fun validateMFACode(
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String,
        @Field("otpCode") otpCode: String,
        @Header("X-PRINOTRO-OTP") code: String? = null
    ): Response<String>
}
