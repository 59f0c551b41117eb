/*
 * Copies the password-change screen's five views into the target activity's fields, each one
 * looked up by resource ID and cast to the field's type. findRequiredView fails when an ID is
 * missing and names the field in its message. unbind nulls all five fields again.
 */
package com.lanlatro.epark.login.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlatro.epark.xiangyang.R;

public class ModifyLoginPwdActivity$$ViewBinder<T extends ModifyLoginPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_old_pwd, "field 'txOldPwd'");
    target.txOldPwd = finder.castView(view, R.id.tx_old_pwd, "field 'txOldPwd'");
    view = finder.findRequiredView(source, R.id.tx_new_pwd, "field 'txNewPwd'");
    target.txNewPwd = finder.castView(view, R.id.tx_new_pwd, "field 'txNewPwd'");
    view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'etOldPwd'");
    target.etOldPwd = finder.castView(view, R.id.et_old_pwd, "field 'etOldPwd'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
    target.etNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.btn_modify_pwd, "field 'btnModifyPwd'");
    target.btnModifyPwd = finder.castView(view, R.id.btn_modify_pwd, "field 'btnModifyPwd'");
  }

  /**
   * Mirrors bind, so any field added there needs clearing here as well, or the activity keeps
   * holding that view.
   */
  @Override public void unbind(T target) {
    target.txOldPwd = null;
    target.txNewPwd = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.btnModifyPwd = null;
  }
}
