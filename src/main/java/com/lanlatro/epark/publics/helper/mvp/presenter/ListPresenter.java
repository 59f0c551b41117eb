/*
 * Loads one page through the ListModel and hands the outcome to the ListView. When showLoading is
 * set, the loading box opens before the request and is closed first in both callbacks. A success
 * passes through the optional ResultInterceptor, which may take the result over. A failure shows
 * the message and still reports the page with a null result, so the view can end its refresh.
 */
package com.lanlatro.epark.publics.helper.mvp.presenter;

import android.app.Activity;

import com.lanlatro.epark.http.HttpClient;
import com.lanlatro.epark.publics.base.BasisPresenter;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.callback.ResultInterceptor;
import com.lanlatro.epark.publics.helper.mvp.model.ListModel;
import com.lanlatro.epark.publics.view.PagedView;

/**
 * 分页列表：加载一页，结果经拦截器后交给列表；失败时提示并交给列表 null
 */
public class ListPresenter<V extends ListPresenter.ListView> extends BasisPresenter<V, ListModel> {

    public interface ListView extends PagedView {
        void onPageLoaded(int page, ResBaseList result);
    }

    /**
     * This is optional; when it is null, every successful result goes straight to the view.
     */
    private ResultInterceptor interceptor;

    public ListPresenter(Activity activity, V view, ListModel model) {
        super(activity, view, model);
    }

    public void setInterceptor(ResultInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void load(Object param, final int page, int pageSize, final boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        }
        model.load(param, page, pageSize, new HttpClient.Callback<ResBaseList>() {
            @Override
            public void onSuccess(ResBaseList result) {
                if (showLoading) {
                    view.dismissLoading();
                }
                if (interceptor != null) {
                    result = interceptor.intercept(result);
                    // handled is read on the same interceptor right after intercept. When it is
                    // set, the view gets no onPageLoaded for this page, although the loading box
                    // has already been closed.
                    if (interceptor.handled) {
                        return;
                    }
                }
                view.onPageLoaded(page, result);
            }

            @Override
            public void onFailure(String msg) {
                if (showLoading) {
                    view.dismissLoading();
                }
                view.showMessage(msg);
                view.onPageLoaded(page, null);
            }
        });
    }
}
