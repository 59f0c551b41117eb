/*
 * Runs runtime-permission checks over varargs lists. hasSelfPermissions needs every permission
 * granted, shouldShowRationale needs just one permission that calls for an explanation, and
 * verifyPermissions checks the grant results of a request.
 */
package com.lanlatro.epark.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限的检查，供各 PermissionsDispatcher 使用
 */
public class PermissionUtil {

    /**
     * With no permissions given, the loop is skipped and the answer is true.
     */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean verifyPermissions(int... grantResults) {
        // An empty array arrives when the permission request was interrupted, so it counts as not
        // granted instead of as all granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
