/*
 * Base for the app's pages. onCreate measures the screen, sets the layout and binds views, then
 * calls initPresenter, initData, initView and loadData in that order, so each step can use what
 * the one before set up. It also provides the PagedView message and loading-dialog methods for
 * presenters. When the page is destroyed, it destroys its presenter and any presenters added to
 * it.
 */
package com.lanlatro.epark.publics.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;

import butterknife.ButterKnife;

import com.lanlatro.epark.manager.LocationManager;
import com.lanlatro.epark.publics.helper.LoadingHelper;
import com.lanlatro.epark.publics.view.PagedView;
import com.lanlatro.epark.util.MessageUtil;

import java.util.ArrayList;
import java.util.List;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;

/**
 * 页面基类：设置布局、绑定控件，然后依次 initPresenter、initData、initView、loadData
 */
public abstract class BasisActivity<T extends BasisPresenter> extends FragmentActivity implements PagedView {

    protected Activity activity;
    protected T presenter;
    protected int screenWidth;
    protected int screenHeight;
    private final List<BasisPresenter> presenters = new ArrayList<>();

    public abstract int getLayoutId();

    public abstract void initPresenter();

    protected abstract void initData();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Attached before any subclass step, so a loading dialog shown from initPresenter onward
        // appears on this page.
        LoadingHelper.getInstance().attach(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        setContentView(getLayoutId());
        // Binding needs the layout in place, so it must follow setContentView.
        ButterKnife.bind(this);
        initPresenter();
        initData();
        initView();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-attached on every resume, so after returning from another page the loading dialog
        // targets this one again; location updates are also started on each resume.
        LoadingHelper.getInstance().attach(this);
        LocationManager.getInstance(this).start();
    }

    /**
     * 准备数据和界面，子类按需覆盖
     */
    protected void prepareData() {
    }

    protected void prepareView() {
    }

    /**
     * 加载数据，子类按需覆盖
     */
    public void loadData() {
    }

    /**
     * 其他随页面销毁的 presenter
     */
    protected void addPresenter(BasisPresenter p) {
        presenters.add(p);
    }

    protected void registerRxBus() {
        RxBus.getDefault().register(this);
    }

    @Override
    public void showMessage(String msg) {
        MessageUtil.showToast(this, msg);
    }

    @Override
    public void showLoading() {
        LoadingHelper.getInstance().show();
    }

    @Override
    public void dismissLoading() {
        LoadingHelper.getInstance().dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (presenter != null) {
            presenter.onDestroy();
        }
        // Presenters added with addPresenter are destroyed after the main one.
        for (BasisPresenter p : presenters) {
            p.onDestroy();
        }
    }
}
