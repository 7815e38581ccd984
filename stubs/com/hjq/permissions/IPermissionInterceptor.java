// Stands in for XXPermissions' com.hjq.permissions.IPermissionInterceptor: runs in place of the
// request to the system when some permissions are not yet granted. The default asks the system at
// once; an override may explain first and then call the default (or never, to give up).
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {
    default void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        PermissionRequest.launch(activity, allPermissions, callback);
    }
}
