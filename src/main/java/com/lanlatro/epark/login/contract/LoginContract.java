/*
 * Login view contract: the view supplies the entered account and password and receives the
 * ResLoginInfo once login succeeds. Loading and message methods come from PagedView.
 */
package com.lanlatro.epark.login.contract;

import com.lanlatro.epark.http.entity.ResLoginInfo;
import com.lanlatro.epark.publics.view.PagedView;

/**
 * 登录
 */
public interface LoginContract {

    interface LoginView extends PagedView {

        String getAccount();

        String getPassword();

        void onLoginSuccess(ResLoginInfo info);
    }
}
