/*
 * Shows the phone number passed in the phoneNum extra.
 */
package com.lanlatro.epark.login.ui.activity;

import com.lanlatro.epark.publics.base.PlainActivity;

/**
 * 忘记密码：显示传入的手机号
 */
public class ForgetPwdActivity extends PlainActivity {

    @Override
    public void initView() {
        show("忘记密码", "手机号：" + getIntent().getStringExtra("phoneNum"));
    }
}
