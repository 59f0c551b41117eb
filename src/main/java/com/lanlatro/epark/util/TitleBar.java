/*
 * Provides three screen helpers. init fills the title bar of an activity whose layout holds
 * head_title and back_btn. downloadApk queues an update download with the system DownloadManager.
 * openAppSettings opens this app's page in the system settings.
 */
package com.lanlatro.epark.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.http.mode.ResAppUpdate;
import com.lanlatro.epark.xiangyang.R;

/**
 * 标题栏
 */
public class TitleBar {

    /**
     * 设置标题并显示返回按钮；listener 为空时返回按钮关闭页面
     */
    public static void init(String title, final Activity activity, View.OnClickListener listener) {
        ((TextView) activity.findViewById(R.id.head_title)).setText(title);
        // Both views are dereferenced without a null check, so the activity's content must include
        // the title bar before init runs.
        View back = activity.findViewById(R.id.back_btn);
        back.setVisibility(View.VISIBLE);
        if (listener == null) {
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            };
        }
        back.setOnClickListener(listener);
    }

    /**
     * 交给系统的下载管理器下载新版本
     */
    public static void downloadApk(ResAppUpdate update, Activity activity) {
        // update.url must be non-empty; UpdatePresenter calls onUpdateAvailable only in that case.
        Uri uri = Uri.parse(update.url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(activity.getString(R.string.app_name));
        request.setDescription(update.msg);
        // The file is named after the url's last path segment in the public Downloads directory,
        // so a path ending in app.apk is saved as app.apk. The system notification stays visible
        // after the download completes.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
