/*
 * Reports a rooted device from two static signals: the build tags first, then whether any listed
 * su path exists.
 */
package com.belvinix.publics.util;

import android.os.Build;

import java.io.File;

public class RootUtil {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/data/local/xbin/su",
            "/data/local/bin/su", "/su/bin/su"};

    /** Rooted: a test-keys build or an su binary on a usual path. */
    public static boolean isCurrDeviceRooted() {
        String tags = Build.TAGS;
        // A test-keys build returns true before any file is checked.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            // Only existence is tested, so an su file that cannot run still counts.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
