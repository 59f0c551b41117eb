/*
 * Shows only the parking-record title, with empty content.
 */
package com.lanlatro.epark.parking.ui.activity;

import com.lanlatro.epark.publics.base.PlainActivity;

/**
 * 停车记录
 */
public class StopRecordActivity extends PlainActivity {

    @Override
    public void initView() {
        show("停车记录", "");
    }
}
