/*
 * Each method passes one fixed key ("manual", "aboutapp" or "wechat") to the inherited
 * loadContent. The keys must match what the server's page method accepts.
 */
package com.lanlatro.epark.mine.presenter;

import android.app.Activity;

import com.lanlatro.epark.mine.contract.AboutUsContract;
import com.lanlatro.epark.mine.model.AboutUsModel;
import com.lanlatro.epark.publics.helper.mvp.presenter.WebContentPresenter;

/**
 * 关于我们：使用手册、关于应用、关注微信三个网页
 */
public class AboutUsPresenter extends WebContentPresenter<AboutUsContract.IView> {

    public AboutUsPresenter(Activity activity, AboutUsContract.IView view, AboutUsModel model) {
        super(activity, view, model);
    }

    public void showManual() {
        loadContent("manual");
    }

    public void showAboutApp() {
        loadContent("aboutapp");
    }

    public void showAttentionWechat() {
        loadContent("wechat");
    }
}
