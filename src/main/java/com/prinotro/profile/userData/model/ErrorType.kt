/*
 * Closed set of failure kinds: a connection error, a general error with optional code and message,
 * or an expired token with optional code.
 */
package com.prinotro.profile.userData.model

internal sealed class ErrorType {
    object ConnectionError : ErrorType()

    data class Error(
        val code: Int?,
        val message: String?,
    ) : ErrorType()

    data class TokenExpired(
        val code: Int?
    ) : ErrorType()
}
