package com.belvinix.players.utils.xxperssion;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells the user why a permission is asked for while the system request is on screen.
 */
public class PermissionDialog {

    private AlertDialog dialog;

    public void show(Activity activity, String title, String message) {
        dismiss();
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
