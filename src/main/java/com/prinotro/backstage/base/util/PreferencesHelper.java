/*
 * Stores session data, user settings and per-event sync times in the private "configs"
 * SharedPreferences file, using typed static getters and savers. Most accessors map to one key and
 * delegate to a private typed helper. That helper returns the caller's default when the context is
 * null or the key is missing, and it drops writes on a null context. Writes use commit, so each
 * save has finished before it returns. Some keys are built from event, session or date ids, which
 * gives one entry per combination. savePassword stores a salted PBKDF2 hash rather than the text,
 * and isPassword checks against it.
 */
package com.prinotro.backstage.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.prinotro.backstage.base.R;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * This class is responsible for saving and getting information from SharedPreferences.
 * This way, there is only one place to manage it, no need to deal with SharedPreferences directly.
 * The main goal here is to reduce duplicate code. Aka, avoid several places in codebase where
 * the same SharedPreferences are managed (save/get) when needed.
 *
 * How to use:
 * 1) Add a method to save an information "SAVE", make it ending with "(Context context, type value)".
 * 2) Add a method to get an information "GET", make it starting with "get", ending with
 * "(Context context)" and return type is same as saved one.
 * 3) In case that the information needs to be removed (not relevant anymore) you must create
 * a method starting with "remove" and ending with "(Context context)".
 */
@Deprecated
public class PreferencesHelper {

    /**
     * This is the file that every get, save and remove helper below uses, and the one
     * clearPreferences empties in full.
     */
    private static final String PREFERENCES_FILE = "configs";
    private static final String TOKEN_KEY = "token";
    private static final String AUTH_TOKEN_KEY = "authToken";
    private static final String USER_ID_KEY = "userId";
    private static final String USER_PICTURE_KEY = "userPicture";
    private static final String USER_TYPE_KEY = "type";
    private static final String USER_NAME_KEY = "name";
    private static final String USER_USERNAME_KEY = "username";
    private static final String EMAIL_KEY = "email";
    private static final String PHONE_KEY = "phone";
    private static final String CELLPHONE_KEY = "cellphone";
    private static final String PASSWORD_KEY = "password";
    private static final String USER_LOGGED_KEY = "userLogged";
    public static final String LOCKED_EVENT_ID_KEY = "lockedEventId";
    public static final String LOCKED_EVENT_DATE_ID_KEY = "lockedEventDateId";
    private static final String LOCKED_KEY = "locked";
    private static final String HIDE_POS_PAST_SESSIONS = "hidePastSessions";
    private static final String KEEP_SCREEN_ACTIVE_KEY = "keepScreensActive";
    private static final String PRINTER_ADDRESS_KEY = "printerAddress";
    private static final String SALES_REPORT_KEY = "salesReport";
    private static final String PREFERENCES_APP_FILE = "appConfigs";
    private static final String PUBLIC_KEY_KEY = "publicKey";

    private static final String CURRENT_COMPANY_THEME_ID = "companyThemeId";
    private static final String CURRENT_COMPANY_TRANSLUCENT_THEME_ID = "companyTranslucentThemeId";

    private static final String LAST_SYNC_EVENT_LIST_KEY = "lastSyncedEventListKey";

    /**
     * Used as the default for missing timestamps, so a stored 0 cannot be told apart from no
     * entry.
     */
    private static final long INVALID_LAST_UPDATE = 0L;


    /**
     * Reads five separate keys. Any value that was never saved comes back as an empty string, not
     * null.
     */
    public static PreferencesUser getUser(Context context) {
        String name = getUserName(context);
        String email = getUserEmail(context);
        String userId = getUserId(context);
        String token = getToken(context);
        String authToken = getAuthToken(context);

        return new PreferencesUser(name, email, userId, token, authToken);
    }

    // User
    public static String getUserName(Context context) {
        return getString(context, USER_NAME_KEY, "");
    }

    public static void saveUserName(Context context, String userName) {
        saveString(context, USER_NAME_KEY, userName);
    }

    // public key
    public static String getPublicKey(Context context) {
        // With nothing saved, this returns the placeholder text instead of an empty string, so an
        // emptiness check cannot tell that no key exists.
        return getString(context, PUBLIC_KEY_KEY, "YOUR_PUBLIC_KEY");
    }

    public static void savePublicKey(Context context, String publicKey) {
        saveString(context, PUBLIC_KEY_KEY, publicKey);
    }

    // User Username
    public static void saveUserUsername(Context context, String userUsername) {
        saveString(context, USER_USERNAME_KEY, userUsername);
    }

    // User Email
    public static String getUserEmail(Context context) {
        return getString(context, EMAIL_KEY, "");
    }

    public static void saveUserEmail(Context context, String email) {
        saveString(context, EMAIL_KEY, email);
    }

    // User Phone
    public static void savePhone(Context context, String phone) {
        saveString(context, PHONE_KEY, phone);
    }

    // User Cellphone
    public static void saveCellphone(Context context, String cellphone) {
        saveString(context, CELLPHONE_KEY, cellphone);
    }

    // Events last update and id
    public static Long getSessionLastUpdate(Context context, String eventId, String sessionId) {
        // The two ids are joined by a dash, so event "e1" and session "s2" give the key "e1-s2" in
        // the shared file. The result is a boxed long that is never null, and 0 means no update
        // has been recorded.
        String key = eventId + "-" + sessionId;
        return getLong(context, key, INVALID_LAST_UPDATE);
    }

    public static void saveSessionLastUpdate(Context context, String eventId, String sessionId, long timestamp) {
        String key = eventId + "-" + sessionId;
        saveLong(context, key, timestamp);
    }

    // Sales report last update
    public static Long getSalesReportLastUpdate(Context context, String eventId, String dateId) {
        // Event "e1" and date "d2" give the key "salesReport_e1_d2", one entry per event date. A
        // null id is formatted as the text "null".
        String key = String.format("%s_%s_%s", SALES_REPORT_KEY, eventId, dateId);
        return getLong(context, key, INVALID_LAST_UPDATE);
    }

    public static void saveSalesReportLastUpdate(Context context, String eventId, String dateId, long timestamp) {
        String key = String.format("%s_%s_%s", SALES_REPORT_KEY, eventId, dateId);
        saveLong(context, key, timestamp);
    }

    // User Token
    public static String getToken(Context context) {
        return getString(context, TOKEN_KEY, "");
    }

    public static void saveToken(Context context, String token) {
        saveString(context, TOKEN_KEY, token);
    }

    // User AuthToken
    public static String getAuthToken(Context context) {
        return getString(context, AUTH_TOKEN_KEY, "");
    }

    public static void saveAuthToken(Context context, String authToken) {
        saveString(context, AUTH_TOKEN_KEY, authToken);
    }

    // User ID
    public static String getUserId(Context context) {
        return getString(context, USER_ID_KEY, "");
    }

    public static void saveUserId(Context context, String userId) {
        saveString(context, USER_ID_KEY, userId);
    }

    // User picture
    public static String getUserPicture(Context context) {
        return getString(context, USER_PICTURE_KEY, "");
    }

    public static void saveUserPicture(Context context, String userPicture) {
        saveString(context, USER_PICTURE_KEY, userPicture);
    }

    // User type
    public static int getUserType(Context context) {
        // -1 is returned when no type has been saved.
        return getInt(context, USER_TYPE_KEY, -1);
    }

    public static void saveUserType(Context context, int type) {
        saveInt(context, USER_TYPE_KEY, type);
    }

    // User locked
    public static boolean getLocked(Context context) {
        return getBoolean(context, LOCKED_KEY, false);
    }

    public static void saveLocked(Context context, boolean locked) {
        saveBoolean(context, LOCKED_KEY, locked);
    }

    // User password: kept only as "salt:hash" (PBKDF2, Base64). With none saved, only an empty text
    // matches.
    public static String getPassword(Context context) {
        return getString(context, PASSWORD_KEY, "");
    }

    public static boolean isPassword(Context context, String password) {
        String[] saved = getPassword(context).split(":");
        // A saved value that does not split into exactly two parts matches only when both it and
        // the given password are empty. Any other one-part value matches nothing.
        if (saved.length != 2) return saved[0].isEmpty() && password.isEmpty();
        // Hashes the candidate again with the stored salt and compares the two Base64 strings. The
        // salt, iteration count and key length must all equal those used when saving.
        return saved[1].equals(hashPassword(password, Base64.decode(saved[0], Base64.NO_WRAP)));
    }

    public static void savePassword(Context context, String password) {
        // Each save draws a fresh salt, so saving the same password twice stores two different
        // strings, and isPassword accepts either.
        saveString(context, PASSWORD_KEY, hashPassword(password));
    }

    public static String hashPassword(String password) {
        // Base64 output never contains a colon, so splitting on ":" always separates the salt from
        // the hash.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        // The 16-byte salt encodes to 24 characters and the 32-byte hash to 44, so a stored value
        // is 24 + 1 + 44 = 69 characters long.
        return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + hashPassword(password, salt);
    }

    private static String hashPassword(String password, byte[] salt) {
        try {
            // PBKDF2 with HMAC-SHA1, 10000 iterations and a 256-bit output gives a 32-byte hash.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A missing algorithm or an invalid spec surfaces as an unchecked exception, so
            // callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    // User logged
    public static void saveUserLogged(Context context, boolean userLogged) {
        saveBoolean(context, USER_LOGGED_KEY, userLogged);
    }

    // Setting to hide past sessions
    public static Boolean getHidePastSessions(Context context, String eventId) {
        // The event id is appended with no separator, so event "e1" gives the key
        // "hidePastSessionse1" and a null id gives "hidePastSessionsnull". The boxed result is
        // never null.
        return getBoolean(context, HIDE_POS_PAST_SESSIONS + eventId, false);
    }

    public static void saveHidePastSessions(Context context, String eventId, boolean hidePastSessions) {
        saveBoolean(context, HIDE_POS_PAST_SESSIONS + eventId, hidePastSessions);
    }

    /**
     * Removing the entry makes the next read fall back to false.
     */
    public static void removeHidePastSessions(Context context, String eventId) {
        removeKey(context, HIDE_POS_PAST_SESSIONS + eventId);
    }

    public static boolean getKeepScreensActive(Context context) {
        // Returns false when the setting has never been written.
        return getBoolean(context, KEEP_SCREEN_ACTIVE_KEY, false);
    }

    public static String getPrinterAddress(Context context) {
        return getString(context, PRINTER_ADDRESS_KEY, "");
    }

    public static void savePrinterAddress(Context context, String printerAddress) {
        saveString(context, PRINTER_ADDRESS_KEY, printerAddress);
    }

    //Lock event
    public static String getLockedEventIdKey(Context context) {
        return getString(context, LOCKED_EVENT_ID_KEY, "");
    }

    public static void saveLockedEventIdKey(Context context, String lockedEvent) {
        saveString(context, LOCKED_EVENT_ID_KEY, lockedEvent);
    }

    //Lock event date
    public static String getLockedEventDateIdKey(Context context) {
        return getString(context, LOCKED_EVENT_DATE_ID_KEY, "");
    }

    public static void saveLockedEventDateIdKey(Context context, String lockedEventDateId) {
        saveString(context, LOCKED_EVENT_DATE_ID_KEY, lockedEventDateId);
    }


    public static int getCompanyTheme(Context context) {
        // 0 is returned when no theme has been saved.
        return getInt(context, CURRENT_COMPANY_THEME_ID, 0);
    }

    public static void saveCompanyTheme(Context context, int themeId) {
        saveInt(context, CURRENT_COMPANY_THEME_ID, themeId);
    }

    public static int getCompanyTranslucentTheme(Context context) {
        return getInt(context, CURRENT_COMPANY_TRANSLUCENT_THEME_ID, 0);
    }

    public static void saveCompanyTranslucentTheme(Context context, int themeId) {
        saveInt(context, CURRENT_COMPANY_TRANSLUCENT_THEME_ID, themeId);
    }

    public static void saveLastSyncEventList(Context context, String savedFilter) {
        saveString(context, LAST_SYNC_EVENT_LIST_KEY, savedFilter);
    }

    public static String getLastSyncEventList(final Context context) {
        // The default is the filter text from string resources, so it follows the app's resources
        // and is returned until a filter has been saved.
        return getString(context, LAST_SYNC_EVENT_LIST_KEY, context.getString(R.string.txt_filter_default));
    }


    /**
     * Wipes every key in the configs file, not only the user fields. That includes the password
     * hash, the tokens, the locked event ids and all per-event timestamps.
     */
    public static void clearPreferences(final Context context) {
        if (context == null) {
            return;
        }

        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Removes one key by its name, such as the public LOCKED_EVENT_ID_KEY. Later reads of that key
     * return the default.
     */
    public static void clearPreference(final Context context, final String preferenceKey) {
        if(context == null) {
            return;
        }

        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.remove(preferenceKey);
        editor.commit();
    }

    /**
     * SharedPreferences STRING FUNCTIONS BELOW
     **/
    private static String getString(Context context, String key, String defValue) {
        // With a null context, the default comes back instead of an exception, so the read behaves
        // as if nothing had been saved.
        if (context == null) {
            return defValue;
        }

        SharedPreferences preferences = getPreferences(context);
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // rather than returning the default.
        return preferences.getString(key, defValue);
    }

    /**
     * A write on a null context is dropped without any error.
     */
    private static void saveString(Context context, String key, String value) {
        if (context == null) {
            return;
        }

        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(key, value);
        // commit writes on the calling thread and blocks until the write is finished, unlike
        // apply.
        editor.commit();
    }


    /**
     * SharedPreferences INTEGER FUNCTIONS BELOW
     **/
    private static int getInt(Context context, String key, int defValue) {
        if (context == null) {
            return defValue;
        }

        SharedPreferences preferences = getPreferences(context);
        // A key saved with another type, such as a long timestamp, makes getInt throw
        // ClassCastException.
        return preferences.getInt(key, defValue);
    }

    private static void saveInt(Context context, String key, int value) {
        if (context == null) {
            return;
        }

        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }


    /**
     * SharedPreferences BOOLEAN FUNCTIONS BELOW
     **/
    private static boolean getBoolean(Context context, String key, boolean defValue) {
        if (context == null) {
            return defValue;
        }

        SharedPreferences preferences = getPreferences(context);
        // The session-hiding keys share this file with string and long keys, so each key must
        // always be saved with one type.
        return preferences.getBoolean(key, defValue);
    }

    private static void saveBoolean(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }

        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * SharedPreferences Long FUNCTIONS BELOW
     **/
    private static long getLong(Context context, String key, long defValue) {
        if (context == null) {
            return defValue;
        }

        SharedPreferences preferences = getPreferences(context);
        // Timestamps must have been saved through saveLong, because an int under the same key
        // makes getLong throw.
        return preferences.getLong(key, defValue);
    }

    private static void saveLong(Context context, String key, long value) {
        if (context == null) {
            return;
        }

        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    private static void removeKey(Context context, String key) {
        if (context == null) {
            return;
        }

        SharedPreferences.Editor editor = getPreferences(context).edit();
        // Removing a key differs from saving a default: afterwards the getter's own default
        // applies.
        editor.remove(key);
        editor.commit();
    }

    private static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE makes the file readable only by this app. Android caches the instance per
        // file name, so calling this repeatedly reuses the same object.
        return context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getAppPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_APP_FILE, Context.MODE_PRIVATE);
    }
}
