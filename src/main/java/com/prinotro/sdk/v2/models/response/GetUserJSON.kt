/*
 * User profile that getUserData parses inside a PrinotroResponse. Every field is nullable because
 * Gson leaves missing keys null. pictures holds one link per size, from which getPictures can pick
 * the medium one.
 */
package com.prinotro.sdk.v2.models.response

data class GetUserJSON(
    val id: Int?,
    val name: String?,
    val email: String?,
    val type: Int?,
    val pictures: List<PictureJSON>?,
    val phone: PhoneJSON?,
    val planner: PlannerInfo?
) {

    data class PhoneJSON(
        val number: String?
    )

    data class PlannerInfo(
        val name: String?,
        val formalName: String?,
        val municipalRegistration: String?,
        val email: String?,
        val link: String?,
        val cpf: String?,
        val cnpj: String?,
        val phone: String?,
        val pictures: List<PictureJSON>?,
        val obs: String?
    )
}
