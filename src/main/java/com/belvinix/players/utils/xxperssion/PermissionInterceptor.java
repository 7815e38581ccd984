package com.belvinix.players.utils.xxperssion;

import android.app.Activity;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Shows why the permission is needed (the text chosen by type: 5 images, otherwise videos, music
 * and GIFs) while the system request runs, and closes it on the answer.
 */
public class PermissionInterceptor implements IPermissionInterceptor {

    private final int type;

    public PermissionInterceptor(int type) {
        this.type = type;
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        PermissionDialog dialog = new PermissionDialog();
        String message = type == 5
                ? "由于私密相册需要读取手机中的图片,需要授予所有文件访问权限,拒绝授权可能会导致部分功能无法正常使用"
                : "由于视频、音乐和GIF功能需要扫描手机中的媒体文件,需要授予所有文件访问权限,拒绝授权可能会导致部分功能无法正常使用";
        dialog.show(activity, "申请权限", message);
        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                dialog.dismiss();
                callback.onGranted(permissions, all);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                dialog.dismiss();
                callback.onDenied(permissions, never);
            }
        });
    }
}
