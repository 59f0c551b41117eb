/*
 * Keeps one loading dialog for the whole app, shown on the page last passed to attach.
 */
package com.lanlatro.epark.publics.helper;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

/**
 * 加载框：当前页面上只有一个
 */
public class LoadingHelper {

    private static LoadingHelper instance;
    private Activity activity;
    private Dialog dialog;

    public static LoadingHelper getInstance() {
        if (instance == null) {
            instance = new LoadingHelper();
        }
        return instance;
    }

    /**
     * 记下当前页面，加载框显示在它上面
     */
    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // A dialog already showing for this page is kept, so repeated show calls do not stack; one
        // left over from another page is closed and replaced.
        if (dialog != null && dialog.isShowing()) {
            if (dialog.getOwnerActivity() == activity) {
                return;
            }
            dialog.dismiss();
        }
        dialog = ProgressDialog.show(activity, null, "加载中...");
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next show always builds a new
        // dialog.
        dialog = null;
    }
}
