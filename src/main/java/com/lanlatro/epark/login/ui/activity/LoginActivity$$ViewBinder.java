/*
 * Copies the login screen's views into the target activity's fields, and clears them again. bind
 * looks up each view by its resource ID in the given source and casts it when the field's type is
 * narrower than View. findRequiredView fails if an ID is absent, and the string passed with it
 * names the field in that error. unbind nulls the same seven fields so the activity stops holding
 * the views.
 */
package com.lanlatro.epark.login.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlatro.epark.xiangyang.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ivClose and ivHead are plain View fields, so no cast follows their lookups.
    view = finder.findRequiredView(source, R.id.iv_login_close, "field 'ivClose'");
    target.ivClose = view;
    view = finder.findRequiredView(source, R.id.iv_login_head, "field 'ivHead'");
    target.ivHead = view;
    view = finder.findRequiredView(source, R.id.login_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.login_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.login_pw, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.login_pw, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.tx_forget, "field 'tx_forget'");
    target.tx_forget = finder.castView(view, R.id.tx_forget, "field 'tx_forget'");
    view = finder.findRequiredView(source, R.id.tx_register_tips, "field 'tx_register'");
    target.tx_register = finder.castView(view, R.id.tx_register_tips, "field 'tx_register'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.login_btn, "field 'btnLogin'");
  }

  @Override public void unbind(T target) {
    target.ivClose = null;
    target.ivHead = null;
    target.etName = null;
    target.etPwd = null;
    target.tx_forget = null;
    target.tx_register = null;
    target.btnLogin = null;
  }
}
