package com.prinotro.backstage.base.util.firebase

import com.google.firebase.messaging.FirebaseMessaging

/**
 * Push messages reach a user through a topic named after the user id.
 */
object FirebaseManager {

    @JvmStatic
    fun subscribeToUserTopic(userId: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(userId)
    }

    @JvmStatic
    fun unsubscribeFromUserTopic(userId: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(userId)
    }
}
