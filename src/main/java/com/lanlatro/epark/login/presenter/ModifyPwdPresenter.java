/*
 * Builds the password-change form from the output of StringUtil.encrypt and posts it to
 * "modifyPassword". On success it shows the server message, stores the new value in UserPrefs and
 * closes the page. On failure it only shows the message.
 */
package com.lanlatro.epark.login.presenter;

import android.app.Activity;

import com.lanlatro.epark.http.HttpClient;
import com.lanlatro.epark.http.entity.ResBase;
import com.lanlatro.epark.prefs.UserPrefs;
import com.lanlatro.epark.publics.base.BasisPresenter;
import com.lanlatro.epark.publics.view.PagedView;
import com.lanlatro.epark.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码：服务器核对原密码后保存新密码；成功后保存新的加密密码并关闭页面
 */
public class ModifyPwdPresenter extends BasisPresenter<PagedView, Object> {

    public ModifyPwdPresenter(Activity activity, PagedView view, Object model) {
        super(activity, view, model);
    }

    public void modifyPassword(String mebId, String oldPwd, String newPwd) {
        // Computed once and captured by the callback, so the value saved to UserPrefs is the same
        // one that was sent.
        final String encryptedNew = StringUtil.encrypt(newPwd);
        Map<String, String> params = new HashMap<>();
        // The mebId is sent under the key "account".
        params.put("account", mebId);
        params.put("oldPwd", StringUtil.encrypt(oldPwd));
        params.put("newPwd", encryptedNew);
        // Dismissed in both callbacks below.
        view.showLoading();
        HttpClient.post("modifyPassword", params, ResBase.class, new HttpClient.Callback<ResBase>() {
            @Override
            public void onSuccess(ResBase result) {
                view.dismissLoading();
                // The message is shown before finish so it appears as the page closes.
                view.showMessage(result.msg);
                // Saved only after the server accepts the change, under the key "password", so a
                // failed request keeps the old stored value.
                UserPrefs.getInstance(activity).put("password", encryptedNew);
                activity.finish();
            }

            @Override
            public void onFailure(String msg) {
                view.dismissLoading();
                view.showMessage(msg);
            }
        });
    }
}
