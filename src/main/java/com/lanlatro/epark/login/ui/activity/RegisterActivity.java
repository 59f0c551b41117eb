/*
 * Placeholder register page with only a title.
 */
package com.lanlatro.epark.login.ui.activity;

import com.lanlatro.epark.publics.base.PlainActivity;

/**
 * 注册
 */
public class RegisterActivity extends PlainActivity {

    @Override
    public void initView() {
        show("注册", "");
    }
}
