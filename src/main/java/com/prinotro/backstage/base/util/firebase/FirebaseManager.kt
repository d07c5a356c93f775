package com.prinotro.backstage.base.util.firebase

import com.google.firebase.messaging.FirebaseMessaging

/**
 * Push notifications reach a user through a topic named after the user id.
 */
object FirebaseManager {

    @JvmStatic
    fun subscribeToUserTopic(topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
    }

    @JvmStatic
    fun unsubscribeFromUserTopic(topic: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
    }
}
