/*
 * Mutable user profile model with optional planner details nested inside it; every field is
 * nullable.
 */
package com.prinotro.profile.userData.model

data class UserData(
    var userId: Int?,
    var name: String?,
    var email: String?,
    var picture: String?,
    var type: String?,
    var planner: UserPlannerData?
) {
    /**
     * Planner details for a user; the mappers leave the user's planner null when the response has
     * no planner.
     */
    data class UserPlannerData(
        var tradeName: String?,
        var corporateName: String?,
        var municipalRegistration: String?,
        var email: String?,
        var link: String?,
        var cpf: String?,
        var cnpj: String?,
        var phone: String?,
        var picture: String?,
        var obs: String?
    )
}
