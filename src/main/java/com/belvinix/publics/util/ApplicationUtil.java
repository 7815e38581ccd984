package com.belvinix.publics.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApplicationUtil {

    /** Whether the app with this package name is installed. */
    public static boolean ifPackageName(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
