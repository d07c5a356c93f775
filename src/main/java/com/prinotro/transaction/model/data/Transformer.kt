/*
 * Converts an SDK user response into the app's User, passing fields positionally and turning id
 * into a String.
 */
package com.prinotro.transaction.model.data

import com.prinotro.sdk.model.response.UserDataJSON

fun UserDataJSON.toModel(): User {
    return User(
        this.id.toString(),
        this.name,
        this.email,
        this.ddi,
        this.phone
    )
}
