/*
 * Holds the page, its view and its model for subclasses; onDestroy does nothing here, and
 * subclasses can override it to release their work when the page goes.
 */
package com.lanlatro.epark.publics.base;

import android.app.Activity;

/**
 * presenter 基类：持有页面、视图和数据模型
 */
public class BasisPresenter<V, M> {

    protected Activity activity;
    protected V view;
    protected M model;

    public BasisPresenter(Activity activity, V view, M model) {
        this.activity = activity;
        this.view = view;
        this.model = model;
    }

    /**
     * 页面销毁时调用
     */
    public void onDestroy() {
    }
}
