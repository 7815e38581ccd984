// Part of the XXPermissions stand-in: one request to the system, through the activity's
// ActivityResultRegistry. Runtime permissions go first, then all-files access through its settings
// page; then the real state of each permission is reported.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks the system only for permissions not yet granted. Runtime ones go first, in one
 * RequestMultiplePermissions launch; on Android 11 and up, all-files access follows through its
 * settings page. Each permission's state is then read afresh and reported. Each launch registers
 * under a new numbered key and unregisters in its own result callback, so two requests never share
 * a launcher.
 */
final class PermissionRequest {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private PermissionRequest() {
    }

    static void launch(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        // The library asks from any Activity, but this stub needs a ComponentActivity; any other
        // activity fails this cast with a ClassCastException.
        ComponentActivity host = (ComponentActivity) activity;
        List<String> runtime = new ArrayList<>();
        boolean allFiles = false;
        for (String name : permissions) {
            if (XXPermissions.isGranted(host, name)) continue;
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(name) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                allFiles = true;
            } else if (Permission.MANAGE_EXTERNAL_STORAGE.equals(name)) {
                runtime.add(Permission.READ_EXTERNAL_STORAGE);
                runtime.add(Permission.WRITE_EXTERNAL_STORAGE);
            } else {
                runtime.add(name);
            }
        }
        boolean askAllFiles = allFiles;
        Runnable afterRuntime = () -> {
            if (askAllFiles) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + host.getPackageName()));
                launchOnce(host, new ActivityResultContracts.StartActivityForResult(), intent,
                        () -> report(host, permissions, callback));
            } else {
                report(host, permissions, callback);
            }
        };
        if (runtime.isEmpty()) {
            afterRuntime.run();
        } else {
            launchOnce(host, new ActivityResultContracts.RequestMultiplePermissions(),
                    runtime.toArray(new String[0]), afterRuntime);
        }
    }

    private static <I, O> void launchOnce(ComponentActivity host, ActivityResultContract<I, O> contract,
                                          I input, Runnable then) {
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<I>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = host.getActivityResultRegistry().register("xxpermissions#" + NEXT_KEY.incrementAndGet(),
                contract, result -> {
                    launcher[0].unregister();
                    then.run();
                });
        launcher[0].launch(input);
    }

    private static void report(Activity activity, List<String> permissions, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String name : permissions) {
            if (XXPermissions.isGranted(activity, name)) {
                granted.add(name);
            } else {
                denied.add(name);
                // from Android 11 all-files access is granted on its settings page only
                boolean allFiles = Permission.MANAGE_EXTERNAL_STORAGE.equals(name);
                if (allFiles && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    never = true;
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        allFiles ? Permission.READ_EXTERNAL_STORAGE : name)) {
                    never = true;
                }
            }
        }
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.onDenied(denied, never);
    }
}
