/*
 * User profile with type as text and its own planner details. Missing keys stay null, and each
 * pictures list holds one link per size for getPictures to pick from.
 */
package com.prinotro.sdk.v2.models.response

data class UserDataJSON(
    val id: Int?,
    val name: String?,
    val email: String?,
    val type: String?,
    val pictures: List<PictureJSON>?,
    val planner: UserPlannerJSON?
) {

    data class UserPlannerJSON(
        val name: String?,
        val formalName: String?,
        val cityNumber: String?,
        val email: String?,
        val link: String?,
        val cpf: String?,
        val cnpj: String?,
        val phone: String?,
        val openField1: String?,
        val pictures: List<PictureJSON>?
    )
}
