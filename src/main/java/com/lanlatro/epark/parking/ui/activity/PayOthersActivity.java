/*
 * Shows only the pay-for-others title, with empty content.
 */
package com.lanlatro.epark.parking.ui.activity;

import com.lanlatro.epark.publics.base.PlainActivity;

/**
 * 代缴停车费
 */
public class PayOthersActivity extends PlainActivity {

    @Override
    public void initView() {
        show("代缴停车费", "");
    }
}
