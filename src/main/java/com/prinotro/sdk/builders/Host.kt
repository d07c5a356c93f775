package com.prinotro.sdk.builders

/**
 * The servers the SDK talks to, each with its subdomain.
 */
enum class Host(val subdomain: String) {
    API("api")
}
