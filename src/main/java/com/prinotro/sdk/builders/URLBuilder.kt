package com.prinotro.sdk.builders

import java.net.URLEncoder

/**
 * Builds the base URL of a host for an environment. A CUSTOM prefix that holds a whole base URL
 * (with "://") is used as it is, so the app can point at any server; any other prefix becomes
 * "<prefix>-<subdomain>.<domain>".
 */
class URLBuilder(
    private val host: Host,
    private val environment: Environment,
    private val customPrefix: String?
) {

    private val path = StringBuilder()
    private val parameters = mutableListOf<String>()

    fun addPath(path: String): URLBuilder {
        this.path.append(path)
        return this
    }

    fun addParameter(name: String, value: String): URLBuilder {
        parameters.add("${URLEncoder.encode(name, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}")
        return this
    }

    fun build(): String {
        var url = baseUrl().trimEnd('/')
        url += if (path.isEmpty()) "/" else "/" + path.toString().trimStart('/')
        if (parameters.isNotEmpty()) {
            url += "?" + parameters.joinToString("&")
        }
        return url
    }

    /**
     * The same URL with the ws/wss scheme.
     */
    fun socketBuild(): String = build().replaceFirst(Regex("^http"), "ws")

    private fun baseUrl(): String {
        val prefix = if (environment == Environment.CUSTOM) customPrefix else environment.prefix
        if (prefix != null && prefix.contains("://")) {
            return prefix
        }
        val hostName = if (prefix.isNullOrEmpty()) host.subdomain else "$prefix-${host.subdomain}"
        return "https://$hostName.$DOMAIN"
    }

    companion object {
        private const val DOMAIN = "prinotro.com"
    }
}
