/*
 * Shared constants for the user data profile: a message, a zero code and a key prefix.
 */
package com.prinotro.profile.userData.model

internal const val EMPTY_RESPONSE = "Empty response in user data profile"

internal const val EMPTY_CODE = 0

internal const val PLANNER_KEY = "planner-"
