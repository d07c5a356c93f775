/*
 * Holds the string constants for saved settings: the name of the preferences file and the keys
 * stored in it. The keys are grouped by app, user, event and printer concerns.
 */
package com.prinotro.backstage.base.helpers.preferences.helpers

/**
 * The nested objects only group names, and the stored strings carry no prefix. Keys from all
 * groups share one namespace and must stay distinct. Changing a string value leaves earlier saved
 * data unreachable under the new key.
 */
object PrefKeys {

    object App {

        /**
         * This is the file name, not an entry key. PreferencesAccessor and PreferencesDelegate
         * both open this file in private mode.
         */
        const val PREFERENCES_FILE = "configs"

        const val ENVIRONMENT_PREF_KEY = "currentEnv"

        const val ENVIRONMENT_NAME_PREF_KEY = "currentEnvName"

        const val PUBLIC_KEY = "publicKey"

        const val LOCKED = "locked"

        const val LOCKED_EVENT_ID = "lockedEventId"

        const val LOCKED_EVENT_SESSION_ID = "lockedEventDateId"

        const val USER_CHANGED_SYNC_STATUS = "userChangedSyncStatus"

        const val SYNC_PARTIAL_ENABLED = "syncPartialEnabled"

        const val SYNC_ENTRANCE_PARTIAL_ENABLED = "syncEntrancePartialEnabled"

        const val SYNC_VIEW_STATUS = "syncViewStatus"

        const val LOCALE_PREF_KEY = "selectedLocale"

    }

    object User {

        const val USER_LOGGED = "userLogged"

        const val AUTH_TOKEN = "authToken"

        const val USER_PICTURE = "userPicture"

        const val TOKEN = "token"

        const val USER_NAME = "name"

        const val EMAIL = "email"

        const val PASSWORD = "password"

        const val PHONE = "phone"

        const val USER_TYPE = "type"

        const val USER_ID = "userId"

    }

    object Event {

        const val LAST_SYNC_EVENT_LIST = "lastSyncedEventListKey"

        const val HIDE_POS_PAST_SESSIONS = "hidePastSessions"

    }

    object Printer {

        const val DEVICE = "printerDevice"
    }
}
