/*
 * Base for the app's fragments. onCreateView inflates the layout and binds views, then calls
 * initPresenter, initData and initView with the new view. Messages and the loading dialog go
 * through the shared helpers. onDestroy releases the presenter and closes any dialog kept in
 * dialogHolder.
 */
package com.lanlatro.epark.publics.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lanlatro.epark.publics.helper.LoadingHelper;
import com.lanlatro.epark.publics.view.PagedView;
import com.lanlatro.epark.util.MessageUtil;

/**
 * Fragment 基类：加载布局、绑定控件，然后依次 initPresenter、initData、initView
 */
public abstract class BasisFragment<T extends BasisPresenter> extends Fragment implements PagedView {

    protected Activity activity;
    protected T presenter;
    protected final DialogHolder dialogHolder = new DialogHolder();

    /**
     * 页面上的对话框，页面销毁时关闭
     */
    public static class DialogHolder {
        private Dialog dialog;

        public Dialog getDialog() {
            return dialog;
        }

        public void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    protected abstract void initData();

    public abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for showMessage, and set again each time the view is created.
        activity = getActivity();
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initPresenter();
        initData();
        initView(view);
        return view;
    }

    @Override
    public void showMessage(String msg) {
        MessageUtil.showToast(activity, msg);
    }

    @Override
    public void showLoading() {
        // The fragment never attaches LoadingHelper itself, so the dialog appears on whichever
        // activity attached last.
        LoadingHelper.getInstance().show();
    }

    @Override
    public void dismissLoading() {
        LoadingHelper.getInstance().dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (presenter != null) {
            presenter.onDestroy();
        }
        // Only the dialog stored last is closed; storing another one replaces the reference to the
        // previous dialog.
        if (dialogHolder.getDialog() != null) {
            dialogHolder.getDialog().dismiss();
        }
    }
}
