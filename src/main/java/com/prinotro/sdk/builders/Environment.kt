package com.prinotro.sdk.builders

/**
 * The server environments. The prefix goes in front of each host name; CUSTOM has none, because its
 * value comes from the client's customPrefix.
 */
enum class Environment(val prefix: String?) {
    PROD(""),
    STAGING("staging"),
    CUSTOM(null)
}
