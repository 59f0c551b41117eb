/*
 * Asks the server, through AboutUsModel, for the address and title of a page named by a key, and
 * opens that page in WebViewActivity. The loading box spans the request and is closed first on
 * both outcomes. On failure the message is shown and nothing is opened.
 */
package com.lanlatro.epark.publics.helper.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import com.lanlatro.epark.http.HttpClient;
import com.lanlatro.epark.http.mode.ResWebContent;
import com.lanlatro.epark.mine.model.AboutUsModel;
import com.lanlatro.epark.mine.ui.activity.WebViewActivity;
import com.lanlatro.epark.publics.base.BasisPresenter;
import com.lanlatro.epark.publics.view.PagedView;

/**
 * 网页内容：向服务器要页面地址，在 WebViewActivity 中打开
 */
public class WebContentPresenter<V extends PagedView> extends BasisPresenter<V, AboutUsModel> {

    /**
     * model 为空时用默认的 AboutUsModel
     */
    public WebContentPresenter(Activity activity, V view, AboutUsModel model) {
        super(activity, view, model == null ? new AboutUsModel() : model);
    }

    public void loadContent(String key) {
        view.showLoading();
        model.loadPage(key, new HttpClient.Callback<ResWebContent>() {
            @Override
            public void onSuccess(ResWebContent result) {
                view.dismissLoading();
                // The extras use the keys url and title and carry the server's values unchecked.
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", result.url);
                intent.putExtra("title", result.title);
                activity.startActivity(intent);
            }

            @Override
            public void onFailure(String msg) {
                view.dismissLoading();
                view.showMessage(msg);
            }
        });
    }
}
