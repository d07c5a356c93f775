/*
 * Static helpers that either construct an Android or JDK object from their arguments or make one
 * call on a Flutter view or activity and return the result. They hold no state and don't call each
 * other, so they can be used in any order.
 */
package io.sentry;

import android.view.WindowInsets;
import android.window.OnBackInvokedDispatcher;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.android.FlutterView;

import java.nio.file.FileSystemException;
import java.util.Locale;

public final /* synthetic */ class SentryWrapper$$ExternalSyntheticApiModelOutline0 {
    /**
     * The label, icon resource id and primary colour go to the constructor in that order.
     */
    public static /* synthetic */ android.app.ActivityManager.TaskDescription m(String str, int i, int i2) {
        return new android.app.ActivityManager.TaskDescription(str, i, i2);
    }

    /**
     * The two ints are the width and height, in that order.
     */
    public static /* synthetic */ android.media.ImageReader.Builder m(int i, int i2) {
        return new android.media.ImageReader.Builder(i, i2);
    }

    public static /* synthetic */ void m() {
    }

    public static /* synthetic */ WindowInsets m(FlutterView flutterView) {
        // The view returns null here while it is not attached to a window.
        return flutterView.getRootWindowInsets();
    }

    public static /* synthetic */ OnBackInvokedDispatcher m(FlutterActivity flutterActivity) {
        return flutterActivity.getOnBackInvokedDispatcher();
    }

    public static /* synthetic */ void m(FlutterView flutterView, int i) {
        // The int is one of View's autofill-importance modes and is passed through unchanged.
        flutterView.setImportantForAutofill(i);
    }

    public static /* synthetic */ FileSystemException m(String str) {
        return new FileSystemException(str);
    }

    /**
     * The constructor throws IllegalArgumentException for a malformed range string.
     */
    public static /* synthetic */ Locale.LanguageRange m_2(String str) {
        return new Locale.LanguageRange(str);
    }

    public static /* synthetic */ void m$1() {
    }

    public static /* synthetic */ void m$2() {
    }

    public static /* synthetic */ void m$3() {
    }

    public static /* synthetic */ void m$5() {
    }
}
