package com.prinotro.sdk.v2.parses.model;

/**
 * The outcome of a v2 call: exactly one of success (with its value), failure (code and exception),
 * connection error or token expired (with the error code) holds.
 */
public class Result<T> {

    private enum Kind { SUCCESS, FAILURE, CONNECTION_ERROR, TOKEN_EXPIRED }

    private final Kind kind;
    private final T value;
    private final Integer code;
    private final Throwable exception;

    private Result(Kind kind, T value, Integer code, Throwable exception) {
        this.kind = kind;
        this.value = value;
        this.code = code;
        this.exception = exception;
    }

    public static <T> Result<T> success(T value) {
        return new Result<>(Kind.SUCCESS, value, null, null);
    }

    public static <T> Result<T> failure(Integer code, Throwable exception) {
        return new Result<>(Kind.FAILURE, null, code, exception);
    }

    public static <T> Result<T> connectionError(Throwable exception) {
        return new Result<>(Kind.CONNECTION_ERROR, null, null, exception);
    }

    public static <T> Result<T> tokenExpired(Integer code, Throwable exception) {
        return new Result<>(Kind.TOKEN_EXPIRED, null, code, exception);
    }

    public boolean isSuccess() {
        return kind == Kind.SUCCESS;
    }

    public boolean isFailure() {
        return kind == Kind.FAILURE;
    }

    public boolean isConnectionError() {
        return kind == Kind.CONNECTION_ERROR;
    }

    public boolean isTokenExpired() {
        return kind == Kind.TOKEN_EXPIRED;
    }

    public T getValue() {
        return value;
    }

    public Integer getCode() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }

    /**
     * The error code of an expired or bad token; null on the other outcomes.
     */
    public Integer getTokenErrorCode() {
        return kind == Kind.TOKEN_EXPIRED ? code : null;
    }
}
