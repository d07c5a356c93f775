/*
 * Exposes app settings and the signed-in user's data as properties backed by preference delegates.
 * Each property has a fixed key and a default value. The saveUser overloads copy the different
 * User models into their matching fields. Per-event flags use keys built at runtime.
 * clearPreferences wipes the "configs" preferences except for the locale and environment settings.
 */
package com.prinotro.backstage.base.helpers.preferences

import android.content.Context

import com.prinotro.backstage.base.helpers.preferences.helpers.booleanDelegatePrefs
import com.prinotro.backstage.base.helpers.preferences.helpers.getBooleanWithCustomKey
import com.prinotro.backstage.base.helpers.preferences.helpers.intDelegatePrefs
import com.prinotro.backstage.base.helpers.preferences.helpers.removeKey
import com.prinotro.backstage.base.helpers.preferences.helpers.setBooleanWithCustomKey
import com.prinotro.backstage.base.helpers.preferences.helpers.stringDelegatePrefs
import com.prinotro.backstage.base.model.User

class PreferencesHelper(
    val context: Context?,
    val exceptionHandler: ((Exception) -> Unit)? = null,
) {
    /**
     * Until saveUser(User.Context) stores a real key, the placeholder default is returned. The
     * private setter allows no other writer.
     */
    var publicKey: String by stringDelegatePrefs(
        "publicKey",
        "YOUR_PUBLIC_KEY",
    )
        private set

    var isLocked: Boolean by booleanDelegatePrefs("locked", false)
    var lockedEventId: String by stringDelegatePrefs("lockedEventId", "")
    /**
     * The stored key differs from the property name. Renaming the key would orphan values that are
     * already saved.
     */
    var lockedEventSessionId: String by stringDelegatePrefs("lockedEventDateId", "")
    var syncViewIsVisible: Boolean by booleanDelegatePrefs("syncViewStatus", true)
    var partialSyncIsEnabled: Boolean by booleanDelegatePrefs("syncPartialEnabled", false)
    var userChangedSyncStatus: Boolean by booleanDelegatePrefs("userChangedSyncStatus", false)
    var partialEntranceSyncIsEnabled: Boolean by booleanDelegatePrefs("syncEntrancePartialEnabled", true)
    var printerDevice: String by stringDelegatePrefs("printerDevice", "")
    /**
     * The property is nullable, but its default is an empty string, not null.
     */
    var lastTimeListSynced: String? by stringDelegatePrefs("lastSyncedEventListKey", "")

    /**
     * This is written only by saveUpdatedAuthToken and saveUser(User.Context).
     */
    var authToken: String by stringDelegatePrefs("authToken", "")
        private set

    var email: String by stringDelegatePrefs("email", "")
        private set

    /**
     * This holds whatever hashPassword returns for the login password, as set by
     * saveUser(User.Login).
     */
    var password: String by stringDelegatePrefs("password", "")
        private set

    var phone: String by stringDelegatePrefs("phone", "")
        private set

    var token: String by stringDelegatePrefs("token", "")
        private set

    var userLogged: Boolean by booleanDelegatePrefs("userLogged", false)
        private set

    var userId: String by stringDelegatePrefs("userId", "")
        private set

    var userName: String by stringDelegatePrefs("name", "")
        private set

    var userPicture: String by stringDelegatePrefs("userPicture", "")
        private set

    /**
     * -1 means no user type has been saved.
     */
    var userType: Int by intDelegatePrefs("type", -1)
        private set

    /**
     * The three properties with nullable types and defaults below are the ones clearPreferences
     * keeps, so their keys must match its keepKeys.
     */
    var environment: String? by stringDelegatePrefs("currentEnv", "prod")

    var environmentName: String? by stringDelegatePrefs("currentEnvName", "prod")

    var selectedLocale: String? by stringDelegatePrefs("selectedLocale", "pt")

    /**
     * The key includes the event id, so each event has its own flag. An event that was never
     * flagged reads as false.
     */
    fun shouldHidePastSessions(eventId: String): Boolean {
        return getBooleanWithCustomKey("hidePastSessions$eventId", false)
    }

    /**
     * Only true is ever written. The flag is cleared by removing the key, not by storing false.
     */
    fun setHidePastSessions(eventId: String) {
        setBooleanWithCustomKey("hidePastSessions$eventId", true)
    }

    fun removeHidePastSessions(eventId: String) {
        removeKey("hidePastSessions$eventId")
    }

    fun saveUpdatedAuthToken(
        authToken: String,
    ) {
        this.authToken = authToken
    }

    /**
     * userId is stored as text through toString(). Both this overload and saveUser(User.Context)
     * write it, so the later call wins.
     */
    fun saveUser(info: User.Info) {
        with(info) {
            this@PreferencesHelper.userId = this.userId.toString()
            this@PreferencesHelper.userName = this.name
            this@PreferencesHelper.userType = this.type
            this@PreferencesHelper.email = this.email
            this@PreferencesHelper.userPicture = this.picture
            this@PreferencesHelper.phone = this.phone
            this@PreferencesHelper.userLogged = this.userIsLogged
        }
    }

    /**
     * The auth and public keys come only from this overload.
     */
    fun saveUser(context: User.Context) {
        with(context) {
            this@PreferencesHelper.userId = this.userId.toString()
            this@PreferencesHelper.token = this.token
            this@PreferencesHelper.authToken = this.authToken
            this@PreferencesHelper.publicKey = this.publicKey
        }
    }

    fun saveUser(basicInfo: User.BasicInfo) {
        with(basicInfo) {
            this@PreferencesHelper.userName = this.userName
            this@PreferencesHelper.email = this.userEmail
            this@PreferencesHelper.userPicture = this.userPicture
        }
    }

    /**
     * The hashing is done by the PreferencesHelper in the util package, not this class.
     */
    fun saveUser(login: User.Login) {
        with(login) {
            this@PreferencesHelper.password =
                com.prinotro.backstage.base.util.PreferencesHelper.hashPassword(this.password)
        }
    }

    // Removes every stored key except locale and environment settings
    fun clearPreferences() = context
        ?.getSharedPreferences("configs", Context.MODE_PRIVATE)
        ?.edit()
        ?.apply {
            // These strings must match the delegate keys exactly, or those settings are removed
            // too.
            val keepKeys = listOf(
                "selectedLocale",
                "currentEnv",
                "currentEnvName",
            )
            // This reads every entry again and queues a removal for each key outside keepKeys on
            // the same editor, then apply() saves asynchronously. With a null context, nothing is
            // removed.
            context
                ?.getSharedPreferences("configs", Context.MODE_PRIVATE)
                ?.all
                .orEmpty()
                .filterKeys { key -> key !in keepKeys }
                .keys
                .forEach { key -> remove(key) }
        }
        ?.apply()
}
