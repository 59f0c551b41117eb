/*
 * Runs the login screen by prefilling the account and password from stored preferences or from the
 * launching intent, then enabling the login button only while the input looks complete. On a
 * click, it hands the account and an encrypted password to the presenter. When the presenter
 * reports success through onLoginSuccess, it saves the account and the same encrypted password
 * that login sent, stores profile fields from the response and finishes with RESULT_OK. The
 * register and forgot-password screens are started with request code 1, and an OK result from
 * either one also closes this screen.
 */
package com.lanlatro.epark.login.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.lanlatro.epark.prefs.UserPrefs;
import com.lanlatro.epark.http.entity.ResLoginInfo;
import com.lanlatro.epark.login.contract.LoginContract;
import com.lanlatro.epark.login.model.LoginModel;
import com.lanlatro.epark.login.presenter.LoginPresenter;
import com.lanlatro.epark.main.presenter.MainPresenter;
import com.lanlatro.epark.main.ui.activity.MainActivity;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.NetworkUtil;
import com.lanlatro.epark.util.PhoneUtil;
import com.lanlatro.epark.util.StringUtil;
import com.lanlatro.epark.util.MessageUtil;
import com.lanlatro.epark.util.ViewUtil;
import com.lanlatro.epark.view.SimpleTextWatcher;
import com.lanlatro.epark.xiangyang.R;
import com.nineoldandroids.animation.ValueAnimator;
import com.umeng.analytics.MobclickAgent;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;

public class LoginActivity extends BasisActivity<LoginPresenter> implements View.OnClickListener, View.OnFocusChangeListener, LoginContract.LoginView {

	@Bind(R.id.iv_login_close)
	View ivClose;
	@Bind(R.id.iv_login_head)
	View ivHead;
	@Bind(R.id.login_name)
	EditText etName;
	@Bind(R.id.login_pw)
	EditText etPwd;
	@Bind(R.id.tx_forget)
	TextView tx_forget;
	@Bind(R.id.tx_register_tips)
	TextView tx_register;
	@Bind(R.id.login_btn)
	Button btnLogin;

	/**
	 * Set in initView; login and onLoginSuccess both read it, so they depend on initView having
	 * run.
	 */
	private UserPrefs userPrefs;
	public static boolean exitFlag = false;
	private ValueAnimator headAnimator;

	/**
	 * Holds the password exactly as the last login call sent it, so onLoginSuccess stores the
	 * value the server accepted instead of encrypting the field again.
	 */
	private String encryptedPwd="";
	private String loginAccount ="";

	/**
	 * 已保存密码时在密码框中显示的占位值
	 */
	private String placeholderPwd = "&&%%$$&&&&";

	@Override
	public int getLayoutId() {
		return R.layout.activity_login;
	}

	@Override
	public void initPresenter() {
		presenter =new LoginPresenter(this,this,new LoginModel());
	}

	@Override
	protected void initData() {
		prepareData();
		MobclickAgent.onEvent(this, "tabLoggin");
	}

	@Override
	public void initView() {
		prepareView();
		userPrefs =UserPrefs.getInstance(this);
		if("hongkong".equals("xiangyang")){
			tx_register.setVisibility(View.GONE);
			tx_forget.setVisibility(View.GONE);
		}

		ivClose.setOnClickListener(this);
		btnLogin.setOnClickListener(this);
		btnLogin.setEnabled(false);

		tx_register.setOnClickListener(this);
		tx_forget.setOnClickListener(this);
		// Prefill runs in priority order. STATUS 1 from the intent supplies a phone number and
		// leaves the password empty. Otherwise, a stored account with a stored password shows the
		// placeholder, so the saved password itself never appears in the field. Otherwise, only
		// the account is filled and focus moves to the password.
		if (getIntent().getIntExtra("STATUS", 0) == 1) {
			etName.setText(getIntent().getStringExtra("phonenumber"));
			etPwd.setText("");
			etPwd.requestFocus();
		}else if(!userPrefs.getAccount().equals("")&&!userPrefs.getPassword().equals("")){
			etName.setText(userPrefs.getAccount());
			etPwd.setText(placeholderPwd);
		}else if(!userPrefs.getAccount().equals("")){
			etName.setText(userPrefs.getAccount());
			etPwd.setText("");
			etPwd.requestFocus();
		}

		// The watchers are attached only below, so the prefilled text does not run inputWatcher,
		// and the button state has to be set here once.
		if(getPassword().length()>6){//自动填写了密码时，直接允许登录
			btnLogin.setEnabled(true);
		}

		etName.addTextChangedListener(inputWatcher);
		etPwd.addTextChangedListener(inputWatcher);
		etName.setOnFocusChangeListener(this);
		etPwd.setOnFocusChangeListener(this);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

	}

	/**
	 * 输入监听
	 */
	private TextWatcher inputWatcher = new SimpleTextWatcher() {
		private boolean accountEventPending = true;
		private boolean passwordEventPending = true;
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Login is enabled for an 11-character account and a password of 6 or more characters.
			// For example, 10 digits with a 6-character password keeps it disabled. The account
			// length is measured after PhoneUtil.normalize.
			if(getPassword().length()>=6&&getAccount().length()==11){
				btnLogin.setEnabled(true);
			}else{
				btnLogin.setEnabled(false);
			}
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			super.beforeTextChanged(s, start, count, after);
			// Passes the previous animator in and keeps the one returned, so each keystroke in
			// either field reuses it.
			headAnimator = ViewUtil.animateView(headAnimator, ivHead);
		}

		@Override
		public void afterTextChanged(Editable s) {
			super.afterTextChanged(s);
			String keyword = s.toString();
			if (!TextUtils.isEmpty(keyword)) {
				// Both fields share this watcher, so it tells them apart by comparing the changed
				// text with each field's content. Each analytics event fires at most once per
				// screen, and when both fields hold the same text, the account branch wins.
				if (accountEventPending && keyword.equals(etName.getText().toString())) {
					MobclickAgent.onEvent(LoginActivity.this, "inputLogAccount");
					accountEventPending = false;
				} else if (passwordEventPending && keyword.equals(etPwd.getText().toString())) {
					MobclickAgent.onEvent(LoginActivity.this, "inputLogPassword");
					passwordEventPending = false;
				}
			}
		}

	};

	@Override
	protected void onDestroy() {
		MobclickAgent.onEvent(this, "tabCloseLoggin");
		super.onDestroy();
		RxBus.getDefault().unregister(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_login_close:
				finish();
				break;
			case R.id.tx_register_tips:
				Intent register_intent = new Intent(this, RegisterActivity.class);
				startActivityForResult(register_intent, 1);
				MobclickAgent.onEvent(this, "tabGoRegister");
				break;
			case R.id.login_btn:
				// With no connection, a toast is shown and neither the login nor its analytics
				// event is sent.
				if(!NetworkUtil.isConnected(this)){
					MessageUtil.showToast(this,getString(R.string.cannot_network));
					return;
				}
				login(getAccount(), getPassword());
				MobclickAgent.onEvent(this, "tabConfirmLoggin");
				break;
			case R.id.tx_forget:
				Intent forgetPwdNextIntent = new Intent(this, ForgetPwdActivity.class);
				forgetPwdNextIntent.putExtra("phoneNum", PhoneUtil.normalize(etName.getText().toString().trim()));
				startActivityForResult(forgetPwdNextIntent, 1);
				MobclickAgent.onEvent(this, "tabForgetPassword");
				break;
		}
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		switch (requestCode) {
			case 1:
				if(RESULT_OK == resultCode){
					finish();
				}
				break;
		}
	}



	/**
	 * 登录，密码为占位值时使用已保存的加密密码
	 * @param account
	 * @param password
	 */
	private void login(String account, String password) {
		// The placeholder is not a real password, so the stored value, which onLoginSuccess saved
		// in encrypted form, is sent instead. Any typed password is encrypted here.
		if(password.equals(placeholderPwd)){//占位值不能加密，使用之前保存的已加密密码
			encryptedPwd = userPrefs.getPassword();
		}else{
			encryptedPwd = StringUtil.encrypt(password);
		}
		this.loginAccount = account;
		presenter.login(account,encryptedPwd);
	}

	@Override
	public String getAccount() {
		return PhoneUtil.normalize(etName.getText().toString());
	}

	@Override
	public String getPassword() {
		return etPwd.getText().toString();
	}

	@Override
	public void onLoginSuccess(ResLoginInfo mResponseBean) {
		RxBus.getDefault().post(true,"LOGIN_EXIT_FLAG");
		if (MainActivity.pendingState != null) {
			MainActivity.pendingState = null;
			MainPresenter.initialized = false;
		}
		// Saving this pair is what makes the next visit show the placeholder.
		userPrefs.saveLogin(loginAccount,encryptedPwd,"");
		saveUserInfo(mResponseBean);
		setResult(RESULT_OK);
		finish();
	}

	private void saveUserInfo(ResLoginInfo mResponseBean) {
		userPrefs.put("nickName", mResponseBean.getNickname());
		userPrefs.put("userId", mResponseBean.getMebId());
		userPrefs.put("phone", mResponseBean.getUserPhoneNum());
	}
}
