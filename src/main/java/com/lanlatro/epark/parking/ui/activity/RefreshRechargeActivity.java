/*
 * Shows only the recharge-record title, with empty content.
 */
package com.lanlatro.epark.parking.ui.activity;

import com.lanlatro.epark.publics.base.PlainActivity;

/**
 * 充值记录
 */
public class RefreshRechargeActivity extends PlainActivity {

    @Override
    public void initView() {
        show("充值记录", "");
    }
}
