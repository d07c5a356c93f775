/*
 * Constructor fields are set at creation, while the six body properties start null and are set
 * afterwards; because of this, data-class equals, hashCode and copy ignore those six.
 */
package com.prinotro.sdk.model.request

/**
 * Fields left null are not changed by the update.
 */
data class UserPlannerInfos(
    val userId: String,
    val userToken: String,
    val instagram: String? = null,
    val companyName: String? = null,
    var cnpj: String? = null,
    val municipalRegistration: String? = null,
    val posTermsUrl: String? = null
) {
    var picture: String? = null
    var tradeName: String? = null
    var email: String? = null
    var phone: String? = null
    var cpf: String? = null
    var document: String? = null
}
