/*
 * Mutable holder for a user's name, email, identifiers and tokens.
 */
package com.prinotro.backstage.base.util

data class PreferencesUser(
    var name: String,
    var email: String,
    var userId: String,
    var userToken: String,
    var authToken: String
)
