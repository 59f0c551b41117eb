package com.lanlatro.epark.mine.ui.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.lanlatro.epark.util.PermissionUtil;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

/**
 * AboutUsNewActivity 的存储权限：已授权时直接下载，否则先说明理由或请求权限；
 * 拒绝时提示未授权，不再询问时引导去设置
 */
final class AboutUsNewActivityPermissionsDispatcher {

    private static final int REQUEST_ONSTORAGEPERMITTED = 0;
    private static final String[] PERMISSION_ONSTORAGEPERMITTED = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private AboutUsNewActivityPermissionsDispatcher() {
    }

    static void onStoragePermittedWithPermissionCheck(AboutUsNewActivity target) {
        if (PermissionUtil.hasSelfPermissions(target, PERMISSION_ONSTORAGEPERMITTED)) {
            target.onStoragePermitted();
        } else if (PermissionUtil.shouldShowRationale(target, PERMISSION_ONSTORAGEPERMITTED)) {
            target.showStorageRationale(new OnStoragePermittedPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONSTORAGEPERMITTED, REQUEST_ONSTORAGEPERMITTED);
        }
    }

    static void onRequestPermissionsResult(AboutUsNewActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_ONSTORAGEPERMITTED) {
            return;
        }
        if (PermissionUtil.verifyPermissions(grantResults)) {
            target.onStoragePermitted();
        } else if (!PermissionUtil.shouldShowRationale(target, PERMISSION_ONSTORAGEPERMITTED)) {
            target.onStorageNeverAskAgain();
        } else {
            target.onStoragePermissionDenied();
        }
    }

    private static final class OnStoragePermittedPermissionRequest implements PermissionRequest {

        private final WeakReference<AboutUsNewActivity> weakTarget;

        private OnStoragePermittedPermissionRequest(AboutUsNewActivity target) {
            weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AboutUsNewActivity target = weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, PERMISSION_ONSTORAGEPERMITTED, REQUEST_ONSTORAGEPERMITTED);
            }
        }

        @Override
        public void cancel() {
            AboutUsNewActivity target = weakTarget.get();
            if (target != null) {
                target.onStoragePermissionDenied();
            }
        }
    }
}
