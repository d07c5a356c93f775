/*
 * LoginData pairs a company's display data with the user's session credentials, and both are
 * Parcelable so they can travel through Bundles and Intents; toModel builds one from the SDK's
 * login response.
 */
package com.prinotro.auth.shared.model

import android.os.Parcelable
import com.prinotro.sdk.v2.models.response.login.CompanyLoginJSON
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginData(
    val company: CompanyData,
    val user: UserContext,
) : Parcelable {

    @Parcelize
    data class CompanyData(
        var id: Long,
        var name: String,
        var key: String,
        var logo: String,
    ) : Parcelable
}

/**
 * A missing company gives id 0 and an empty name and logo; the application's public key fills both
 * CompanyData.key and UserContext.publicKey.
 */
fun CompanyLoginJSON.CompanyDataJSON.toModel(): LoginData {
    return LoginData(
        company = LoginData.CompanyData(
            id = company?.id ?: 0,
            name = company?.name.orEmpty(),
            key = application.publicKey,
            logo = company?.logo?.medium.orEmpty(),
        ),
        user = UserContext(
            userId = this.userId,
            token = this.token,
            publicKey = this.application.publicKey,
            authToken = this.authToken,
        ),
    )
}
