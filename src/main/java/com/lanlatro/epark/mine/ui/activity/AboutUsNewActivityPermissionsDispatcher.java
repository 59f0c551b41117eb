/*
 * Routes the storage-permission flow for AboutUsNewActivity. onStoragePermittedWithPermissionCheck
 * starts it. The activity must pass its permission results to onRequestPermissionsResult so the
 * flow can finish.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.lanlatro.epark.util.PermissionUtil;

/**
 * AboutUsNewActivity 的存储权限：已授权时直接下载，否则先说明理由或请求权限；
 * 拒绝时提示未授权，不再询问时引导去设置
 */
final class AboutUsNewActivityPermissionsDispatcher {

    /**
     * Request code 0 is the only code onRequestPermissionsResult acts on.
     */
    private static final int REQUEST_ONSTORAGEPERMITTED = 0;
    /**
     * Both read and write must be granted before the download callback runs.
     */
    private static final String[] PERMISSION_ONSTORAGEPERMITTED = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private AboutUsNewActivityPermissionsDispatcher() {
    }

    static void onStoragePermittedWithPermissionCheck(final AboutUsNewActivity target) {
        if (PermissionUtil.hasSelfPermissions(target, PERMISSION_ONSTORAGEPERMITTED)) {
            target.onStoragePermitted();
        } else if (PermissionUtil.shouldShowRationale(target, PERMISSION_ONSTORAGEPERMITTED)) {
            target.showStorageRationale(new permissions.dispatcher.PermissionRequest() {
                @Override
                public void proceed() {
                    ActivityCompat.requestPermissions(target, PERMISSION_ONSTORAGEPERMITTED, REQUEST_ONSTORAGEPERMITTED);
                }

                @Override
                public void cancel() {
                    target.onStoragePermissionDenied();
                }
            });
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONSTORAGEPERMITTED, REQUEST_ONSTORAGEPERMITTED);
        }
    }

    static void onRequestPermissionsResult(AboutUsNewActivity target, int requestCode, int[] grantResults) {
        // Other request codes are ignored, so the activity can forward every result here.
        if (requestCode != REQUEST_ONSTORAGEPERMITTED) {
            return;
        }
        // Succeeds only if every entry in grantResults is granted.
        if (PermissionUtil.verifyPermissions(grantResults)) {
            target.onStoragePermitted();
        } else if (!PermissionUtil.shouldShowRationale(target, PERMISSION_ONSTORAGEPERMITTED)) {
            target.onStorageNeverAskAgain();
        } else {
            target.onStoragePermissionDenied();
        }
    }
}
