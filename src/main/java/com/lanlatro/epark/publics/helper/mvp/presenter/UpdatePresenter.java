/*
 * Reads the running app's versionName and sends it through UpdateModel. A reply with a non-empty
 * url means a newer version exists; an empty or null url means none. The last successful reply is
 * kept so callers can read it through getUpdateInfo, for example to pass it to the download step.
 * Any failure, whatever its message, reaches the view as onTimeout.
 */
package com.lanlatro.epark.publics.helper.mvp.presenter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.lanlatro.epark.http.HttpClient;
import com.lanlatro.epark.http.mode.ResAppUpdate;
import com.lanlatro.epark.publics.base.BasisPresenter;
import com.lanlatro.epark.publics.helper.mvp.contract.UpdateContract;
import com.lanlatro.epark.publics.helper.mvp.model.UpdateModel;

/**
 * 检查更新：有下载地址即有新版本
 */
public class UpdatePresenter extends BasisPresenter<UpdateContract.IView, UpdateModel> {

    private ResAppUpdate updateInfo;

    public UpdatePresenter(Activity activity, UpdateContract.IView view, UpdateModel model) {
        super(activity, view, model);
    }

    /**
     * @param manual 用户手动检查
     */
    public void checkUpdate(boolean manual) {
        String version;
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        model.checkUpdate(version, new HttpClient.Callback<ResAppUpdate>() {
            @Override
            public void onSuccess(ResAppUpdate result) {
                updateInfo = result;
                if (TextUtils.isEmpty(result.url)) {
                    view.onNoUpdate(result);
                } else {
                    view.onUpdateAvailable(result);
                }
            }

            @Override
            public void onFailure(String msg) {
                view.onTimeout();
            }
        });
    }

    public ResAppUpdate getUpdateInfo() {
        return updateInfo;
    }
}
