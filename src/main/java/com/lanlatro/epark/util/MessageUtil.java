/*
 * Writes debug log lines under one fixed tag and shows short toasts, as thin wrappers over
 * Android's Log and Toast.
 */
package com.lanlatro.epark.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * 日志和提示
 */
public class MessageUtil {

    private static final String TAG = "epark";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
