/*
 * Attaches a user with the given id, username and email to Sentry's current scope so that later
 * events carry it.
 */
package com.prinotro.backstage.base.trackers.sentry

import io.sentry.Sentry
import io.sentry.protocol.User

object SentryHelper {

    fun setUser(id: String, username: String, email: String) {
        val user = User()
        user.id = id
        user.email = email
        user.username = username

        Sentry.configureScope { scope -> scope.user = user }
    }
}
