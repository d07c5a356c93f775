/*
 * Groups user data into one sealed hierarchy: full profile info, a short display form, session
 * credentials and a login password, so callers can match on the variant.
 */
package com.prinotro.backstage.base.model

sealed class User {

    data class Info(
        val userId: Int,
        val name: String,
        val type: Int,
        val email: String,
        val picture: String,
        val phone: String,
        val userIsLogged: Boolean
    ) : User() {

        /**
         * Builds Info from nullable source fields: a missing id or type becomes -1, missing
         * strings become empty and the login flag becomes false. type is parsed from text with
         * toInt, so "2" gives 2, but a non-numeric string throws NumberFormatException.
         */
        constructor(
            userId: Int?,
            name: String?,
            type: String?,
            email: String?,
            picture: String?,
            phone: String?,
            userIsLogged: Boolean?
        ): this(
            userId = userId ?: -1,
            name = name.orEmpty(),
            type = type?.toInt() ?: -1,
            email = email.orEmpty(),
            picture = picture.orEmpty(),
            phone = phone.orEmpty(),
            userIsLogged = userIsLogged ?: false
        )
    }

    data class BasicInfo(
        val userName: String,
        val userEmail: String,
        val userPicture: String
    ) : User()

    data class Context(
        val userId: Int,
        val token: String,
        val publicKey: String,
        val authToken: String
    ) : User()
    
    data class Login(
        val password: String
    ) : User()
}
