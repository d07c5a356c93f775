/*
 * Clears a user's local state and, for a full logout, restarts the Flutter main screen in a fresh
 * task. Both public paths do the same first steps: leave the push topic if a user id is saved,
 * clear the file cache and preferences, and reset the service manager. clearUserData then cancels
 * services and clears the database straight away. logout instead leaves those two steps to
 * reopenFlutterMain, which runs them only once the new activity has been started.
 */
package com.prinotro.backstage.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.prinotro.backstage.base.helpers.FlutterHelper;
import com.prinotro.backstage.base.helpers.LogoutWorker;
import com.prinotro.backstage.base.util.firebase.FirebaseManager;

public class LogoutHandler {

    private static LogoutHandler instance;

    /**
     * The instance is created on the first call and then reused. The handler has no other state.
     */
    public static LogoutHandler getInstance() {
        if (instance == null) {
            instance = new LogoutHandler();
        }
        return instance;
    }

    public void clearUserData(Context context) {
        String userId = PreferencesHelper.getUserId(context);

        // An empty id means no user is saved, so there is no user topic to leave.
        if (!userId.isEmpty()) {
            FirebaseManager.unsubscribeFromUserTopic(userId);
        }

        LogoutWorker logoutWorker = new LogoutWorker(context);
        FileCache fileCache = new FileCache(context);
        fileCache.clear();
        logoutWorker.clearPreferences();
        logoutWorker.resetServiceManager();
        logoutWorker.cancelAllServices();
        logoutWorker.clearDB();
    }

    public void logout(Context context, boolean fromSecretary, Activity currentActivity) {
        String userId = PreferencesHelper.getUserId(context);

        if (!userId.isEmpty()) {
            FirebaseManager.unsubscribeFromUserTopic(userId);
        }

        LogoutWorker logoutWorker = new LogoutWorker(context);
        FileCache fileCache = new FileCache(context);

        fileCache.clear();
        logoutWorker.clearPreferences();
        logoutWorker.resetServiceManager();

        FlutterHelper.INSTANCE.logout();
        reopenFlutterMain(context, currentActivity, logoutWorker);
    }

    public void reopenFlutterMain(Context context, Activity currentActivity, LogoutWorker logoutWorker) {
        try {
            // The activity is looked up by name at run time. If the class cannot be found, the
            // stack trace is printed and the service and database cleanup below does not run.
            Class<?> activityClass = Class.forName("com.prinotro.backstage.base.ui.FlutterMainActivity");
            Intent intent = new Intent(context, activityClass);
            // NEW_TASK allows starting from a non-activity context. Combined with it, CLEAR_TASK
            // removes every activity already in the task, so the user cannot go back into the
            // logged-out screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            context.startActivity(intent);

            // currentActivity may be null. In that case nothing is popped or finished, and only
            // the new activity is started.
            if (currentActivity != null) {
                currentActivity.getFragmentManager().popBackStackImmediate();
                currentActivity.finish();
            }

            logoutWorker.cancelAllServices();
            logoutWorker.clearDB();

        } catch (ClassNotFoundException exception) {
            exception.printStackTrace();
        }
    }
}
