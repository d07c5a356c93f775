/*
 * Package-internal constants: a ten-second sync delay, an animation default and an error code.
 */
package com.prinotro.entrance.helpers

internal const val SYNC_DELAY_MILLISECONDS = 10000L
internal const val ANIMATION_DEFAULT = 500L

internal const val INVALID_USER_TOKEN_ERROR = 2006
