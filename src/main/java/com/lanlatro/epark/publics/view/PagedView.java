/*
 * Lets a presenter show a message and open or close a loading box without knowing the screen
 * behind it.
 */
package com.lanlatro.epark.publics.view;

/**
 * 页面视图：presenter 通过它提示消息和显示加载框
 */
public interface PagedView {

    void showMessage(String msg);

    void showLoading();

    void dismissLoading();
}
