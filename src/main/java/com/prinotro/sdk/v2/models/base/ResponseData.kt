package com.prinotro.sdk.v2.models.base

/**
 * A page of results; no field of it is read yet.
 */
class ResponseData<T>
