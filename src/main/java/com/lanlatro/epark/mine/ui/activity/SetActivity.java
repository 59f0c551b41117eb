/*
 * Settings page with only a title.
 */
package com.lanlatro.epark.mine.ui.activity;

import com.lanlatro.epark.publics.base.PlainActivity;

/**
 * 设置页（提醒通知的目标页）
 */
public class SetActivity extends PlainActivity {

    @Override
    public void initView() {
        show("设置", "");
    }
}
