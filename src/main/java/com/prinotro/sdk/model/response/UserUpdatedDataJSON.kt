package com.prinotro.sdk.model.response

/**
 * Answer to a planner update; no field of it is read.
 */
class UserUpdatedDataJSON
