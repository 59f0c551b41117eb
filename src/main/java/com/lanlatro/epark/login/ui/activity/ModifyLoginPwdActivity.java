/*
 * Drives the password-change screen. Both password fields share one rule for enabling the submit
 * button, and a click on that button sends the stored account with the old and new passwords to
 * the presenter after two local checks.
 */
package com.lanlatro.epark.login.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.lanlatro.epark.prefs.UserPrefs;
import com.lanlatro.epark.login.presenter.ModifyPwdPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.StringUtil;
import com.lanlatro.epark.util.TitleBar;
import com.lanlatro.epark.view.ClearEditText;
import com.lanlatro.epark.xiangyang.R;

/**
 * 密码修改界面
 */
public class ModifyLoginPwdActivity extends BasisActivity<ModifyPwdPresenter> implements
		View.OnClickListener {
	@Bind(R.id.tx_old_pwd) TextView txOldPwd;
	@Bind(R.id.tx_new_pwd) TextView txNewPwd;
	@Bind(R.id.et_old_pwd) ClearEditText etOldPwd;
	@Bind(R.id.et_new_pwd) ClearEditText etNewPwd;
	@Bind(R.id.btn_modify_pwd) Button btnModifyPwd;

	@Override
	public int getLayoutId() {
		return R.layout.activity_change_login_pwd;
	}

	@Override
	public void initPresenter() {
		presenter =new ModifyPwdPresenter(this,this,null);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void initView() {
		TitleBar.init("密码修改", this, this);
		btnModifyPwd.setOnClickListener(this);
		etOldPwd.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// Any text switches both labels to gray3 and an empty field switches them back to
				// black3, so the labels follow whichever field changed last.
				if (s.length() > 0) {
					txOldPwd.setTextColor(getResources().getColor(
							R.color.gray3));
					txNewPwd.setTextColor(getResources().getColor(
							R.color.gray3));
				} else {
					txOldPwd.setTextColor(getResources().getColor(
							R.color.black3));
					txNewPwd.setTextColor(getResources().getColor(
							R.color.black3));
				}

				// Passes the other field, so the button state depends on both passwords.
				updateSubmitButton(s, etNewPwd);

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		etNewPwd.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				if (s.length() > 0) {
					txOldPwd.setTextColor(getResources().getColor(
							R.color.gray3));
					txNewPwd.setTextColor(getResources().getColor(
							R.color.gray3));
				} else {
					txOldPwd.setTextColor(getResources().getColor(
							R.color.black3));
					txNewPwd.setTextColor(getResources().getColor(
							R.color.black3));
				}

				updateSubmitButton(s, etOldPwd);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	/**
	 * Enables the button only when the changed text and the other field's trimmed text are both
	 * longer than 5 characters. For example, 6 and 6 enables it, while 6 and 5 disables it. The
	 * changed text s is not trimmed, so spaces count toward its length.
	 */
	private void updateSubmitButton(CharSequence s, ClearEditText etPwd) {
		if (s.length() > 5) {
			if (etPwd.getText().toString().trim().length()>5) {
				btnModifyPwd.setEnabled(true);
			}else {
				btnModifyPwd.setEnabled(false);
			}
		} else {
			btnModifyPwd.setEnabled(false);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_btn:
				finish();
				break;
			// 确认修改密码
			case R.id.btn_modify_pwd:
				// 原密码
				String oldPwd = etOldPwd.getText().toString();
				// 新密码
				String newPwd = etNewPwd.getText().toString();
				// The stored account is what gets passed as mebId.
				String mebId = UserPrefs.getInstance().getAccount();

				// 原密码与新密码不能相同
				if (oldPwd.equals(newPwd)) {
					showMessage("新密码不能与原密码相同");
					return;
				}
				// 验证新密码是否符合规则
				if (!StringUtil.isValidPassword(newPwd)) {
					// Clearing the field fires its watcher, which disables the button until both
					// fields are long enough again.
					etNewPwd.setText("");
					showMessage("密码至少包含字母、数字或符号中的两种字符");
					return;
				} else {
					// 密码修改接口
					presenter.modifyPassword(mebId, oldPwd, newPwd);
				}
				break;
		}
	}

}
