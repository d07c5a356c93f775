/*
 * Error carries a numeric code, a type and an optional message, and its secondary constructors
 * fill in what callers omit, turning a null code into DEFAULT_ERROR_CODE.
 */
package com.prinotro.auth.shared.model

data class Error(
    val code: Int,
    val errorType: ErrorType,
    val message: String?,
) {

    constructor(code: Int?, errorType: ErrorType): this(
        code = code ?: DEFAULT_ERROR_CODE,
        errorType = errorType,
        message = null
    )

    constructor(errorType: ErrorType): this(
        code = DEFAULT_ERROR_CODE,
        errorType,
        message = null
    )

    /**
     * Unlike the other constructors, this one maps a null message to an empty string rather than
     * null and always uses REGULAR_ERROR.
     */
    constructor(
        code: Int?,
        message: String?
    ): this(
        code = code ?: DEFAULT_ERROR_CODE,
        errorType = ErrorType.REGULAR_ERROR,
        message = message ?: ""
    )

    enum class ErrorType {
        REGULAR_ERROR,
        EMPTY_SUCCESS_RESPONSE,
        WRONG_CREDENTIALS,
    }

}
