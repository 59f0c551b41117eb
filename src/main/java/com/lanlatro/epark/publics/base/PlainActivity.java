/*
 * Gives simple pages a fixed layout and no presenter or data setup, so a subclass only needs to
 * call show from initView.
 */
package com.lanlatro.epark.publics.base;

import android.widget.TextView;

import com.lanlatro.epark.util.TitleBar;
import com.lanlatro.epark.xiangyang.R;

/**
 * 只有标题和一段文字的页面
 */
public abstract class PlainActivity extends BasisActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Needs the layout to be set already, which BasisActivity does before initView.
     */
    protected void show(String title, CharSequence content) {
        TitleBar.init(title, this, null);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
    }
}
