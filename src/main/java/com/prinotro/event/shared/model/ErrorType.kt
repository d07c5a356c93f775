/*
 * A closed set of the failures that view models post, so observers can match on them exhaustively
 * with when.
 */
package com.prinotro.event.shared.model

sealed class ErrorType {
    object ConnectionError : ErrorType()
    data class TokenExpired(val code: Int?) : ErrorType()
    data class Error(val code: Int?, val throwable: Throwable) : ErrorType()
}
