/*
 * Payload that companyLogin parses inside a PrinotroResponse. Each entry joins a company's id,
 * name and medium logo with the application publicKey and the userId, token and authToken that
 * later calls use.
 */
package com.prinotro.sdk.v2.models.response.login

/**
 * One entry per company the login gives access to.
 */
data class CompanyLoginJSON(
    val data: List<CompanyDataJSON>?
) {

    data class CompanyDataJSON(
        val company: CompanyJSON?,
        val application: ApplicationJSON,
        val userId: Int,
        val token: String,
        val authToken: String
    )

    data class CompanyJSON(
        val id: Long?,
        val name: String?,
        val logo: LogoJSON?
    )

    data class LogoJSON(
        val medium: String?
    )

    data class ApplicationJSON(
        val publicKey: String
    )
}
