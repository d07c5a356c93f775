/*
 * Shared constants: markers for empty results, argument keys, a flavor name and identifiers for
 * custom sessions.
 */
package com.prinotro.event.shared.model

/**
 * Used both as the fallback event id and as the error code for empty responses.
 */
const val EMPTY_CODE = 0
const val EMPTY_RESPONSE = "Empty response in settings"

const val ROUTE_ARG = "route"
const val SESSIONS_ARG = "sessions"

const val PLAY_FLAVOR = "play"

const val CUSTOM_ALL_SESSIONS = "allSessions"
const val CUSTOM_PASSPORT_SESSION = "passport"

const val THRESHOLD_ARG = "sessionThreshold"
