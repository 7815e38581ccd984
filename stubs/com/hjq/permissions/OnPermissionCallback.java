// Stands in for XXPermissions' com.hjq.permissions.OnPermissionCallback: the outcome of a request.
// onGranted gets the granted ones (all = every one asked for); onDenied the rest (never = the
// system won't ask again, so only the settings page can grant them).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
