/*
 * Hosts RechargeFragment with its "showback" argument set to true; the fragment does all the
 * recharge work, so presenter and data setup here are empty.
 */
package com.lanlatro.epark.parking.ui.activity;

import android.os.Bundle;

import com.lanlatro.epark.parking.ui.fragment.RechargeFragment;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.xiangyang.R;

/**
 * 充值：显示返回按钮的充值 Fragment
 */
public class RechargeActivity extends BasisActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_container;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        // Skips adding when a fragment is already in the container, for example after recreation,
        // so a second one is not stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.rl_recharge_container) == null) {
            Bundle arguments = new Bundle();
            arguments.putBoolean("showback", true);
            RechargeFragment fragment = new RechargeFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.rl_recharge_container, fragment).commit();
        }
    }
}
