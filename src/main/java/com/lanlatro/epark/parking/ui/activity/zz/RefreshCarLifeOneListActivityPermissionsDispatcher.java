/*
 * Puts location access for RefreshCarLifeOneListActivity behind the coarse-location permission.
 * requestLocationWithCheck decides whether to locate, explain or ask. The activity must forward
 * its permission result to onRequestPermissionsResult, which then calls requestLocation,
 * onLocationDenied or onLocationNeverAsk.
 */
package com.lanlatro.epark.parking.ui.activity.zz;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.lanlatro.epark.util.PermissionUtil;

/**
 * RefreshCarLifeOneListActivity 的定位权限：已授权时定位，否则先说明理由或请求权限；
 * 拒绝和不再询问各有处理
 */
final class RefreshCarLifeOneListActivityPermissionsDispatcher {

    /**
     * Request code that marks this helper's permission requests, so that results for other
     * requests are ignored.
     */
    private static final int REQUEST_REQUESTLOCATION = 1;
    private static final String[] PERMISSION_REQUESTLOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION};

    private RefreshCarLifeOneListActivityPermissionsDispatcher() {
    }

    static void requestLocationWithCheck(final RefreshCarLifeOneListActivity target) {
        if (PermissionUtil.hasSelfPermissions(target, PERMISSION_REQUESTLOCATION)) {
            target.requestLocation();
        } else if (PermissionUtil.shouldShowRationale(target, PERMISSION_REQUESTLOCATION)) {
            // Reached after an earlier denial without "don't ask again": the activity explains
            // first, and the permission is requested only if proceed is called.
            target.showLocationRationale(new permissions.dispatcher.PermissionRequest() {
                @Override
                public void proceed() {
                    ActivityCompat.requestPermissions(target, PERMISSION_REQUESTLOCATION, REQUEST_REQUESTLOCATION);
                }

                @Override
                public void cancel() {
                    target.onLocationDenied();
                }
            });
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTLOCATION, REQUEST_REQUESTLOCATION);
        }
    }

    static void onRequestPermissionsResult(RefreshCarLifeOneListActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_REQUESTLOCATION) {
            return;
        }
        if (PermissionUtil.verifyPermissions(grantResults)) {
            target.requestLocation();
        } else if (!PermissionUtil.shouldShowRationale(target, PERMISSION_REQUESTLOCATION)) {
            // After a denial, no rationale means the system will not ask again, so the activity
            // gets onLocationNeverAsk instead of onLocationDenied.
            target.onLocationNeverAsk();
        } else {
            target.onLocationDenied();
        }
    }
}
