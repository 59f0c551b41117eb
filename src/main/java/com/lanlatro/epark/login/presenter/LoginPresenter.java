/*
 * Shows a loading state, asks LoginModel to log in, then on the main thread either hands the user
 * info to the view or shows the server's failure text. Loading is cleared on both paths.
 */
package com.lanlatro.epark.login.presenter;

import android.app.Activity;

import com.lanlatro.epark.http.HttpClient;
import com.lanlatro.epark.http.entity.ResLoginInfo;
import com.lanlatro.epark.login.contract.LoginContract;
import com.lanlatro.epark.login.model.LoginModel;
import com.lanlatro.epark.publics.base.BasisPresenter;

/**
 * 登录：服务器核对账号和加密密码，失败时提示服务器的消息
 */
public class LoginPresenter extends BasisPresenter<LoginContract.LoginView, LoginModel> {

    public LoginPresenter(Activity activity, LoginContract.LoginView view, LoginModel model) {
        super(activity, view, model);
    }

    public void login(String account, String encryptedPwd) {
        // Shown before the request starts; both callbacks dismiss it, so any new outcome path must
        // dismiss it as well.
        view.showLoading();
        model.login(account, encryptedPwd, new HttpClient.Callback<ResLoginInfo>() {
            @Override
            public void onSuccess(ResLoginInfo result) {
                view.dismissLoading();
                // HttpClient delivers this on the main thread, so the view can update directly.
                // The result is null if the server returned an empty body.
                view.onLoginSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                view.dismissLoading();
                view.showMessage(msg);
            }
        });
    }
}
