/*
 * Static helpers for activities: reading the app's version name, showing one blocking progress
 * dialog at a time, hiding the soft keyboard, and reading the device's ANDROID_ID. The two dialog
 * helpers share the static progressDialog field, so each show needs a matching dismiss.
 */
package com.dravozo.ucboost.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class AppUtility {

    /**
     * The one progress dialog on screen, if any.
     */
    private static ProgressDialog progressDialog;

    private AppUtility() {
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name gives an empty string instead of an exception.
            return "";
        }
    }

    public static void showProgressDialog(Activity activity, String message) {
        // Dismisses any earlier dialog first, so a second call never leaves an untracked dialog on
        // screen.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        // Not cancelable: the back key cannot close it, only dismissProgressDialog can.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next show starts fresh.
        progressDialog = null;
    }

    public static void hideKeyboard(Activity activity) {
        // The window token comes from the focused view. With nothing focused, the keyboard is left
        // as it is.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
