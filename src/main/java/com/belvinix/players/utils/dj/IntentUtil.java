/*
 * Starts an activity of a given class from a Context or a Fragment, copying an optional Bundle
 * into the Intent. FLAG_ACTIVITY_NEW_TASK is added when the Context is not an Activity, because
 * starting an activity from outside an Activity context needs a new task. The overloads without a
 * fragment pass null. isCalledByActivity finishes the calling Activity, but only when the Context
 * really is one.
 */
package com.belvinix.players.utils.dj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class IntentUtil {
    private IntentUtil() {
        //no instance
    }

    public static void redirect(Context context, Class<?> clz,
                                boolean isCalledByActivity, Bundle data) {
        redirect(context, null, clz, isCalledByActivity, data);
    }

    public static void redirectForResult(Context context, Class<?> clz,
                                         boolean isCalledByActivity, Bundle data, int requestCode) {
        redirectForResult(context, null, clz, isCalledByActivity, data, requestCode);
    }

    public static void redirectForResult(Context context, Fragment fragment, Class<?> clz,
                                         boolean isCalledByActivity, Bundle data, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, clz);

        boolean isActivity = context instanceof Activity;
        if(!isActivity){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (data != null) {
            intent.putExtras(data);
        }

        // A fragment takes precedence. With no fragment and a non-Activity context, no activity is
        // started, since only an Activity can receive a result.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (isActivity){
            ((Activity) context).startActivityForResult(intent, requestCode);
        }

        if (isActivity && isCalledByActivity) {
            ((Activity) context).finish();
        }
    }

    public static void redirect(Context context, Fragment fragment, Class<?> clz,
                                boolean isCalledByActivity, Bundle data) {
        Intent intent = new Intent();
        intent.setClass(context, clz);
        boolean isActivity = context instanceof Activity;
        if(!isActivity){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (data != null) {
            intent.putExtras(data);
        }
        // Here the caller finishes before the new activity starts, which is the reverse of the
        // order used in redirectForResult.
        if (isActivity && isCalledByActivity) {
            ((Activity) context).finish();
        }
        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            context.startActivity(intent);
        }

    }


}
