/*
 * Hosts the arrears list fragment under a titled page with no text of its own.
 */
package com.lanlatro.epark.parking.ui.activity;

import com.lanlatro.epark.parking.ui.fragment.RecordBackRoadFragment;
import com.lanlatro.epark.publics.base.PlainActivity;
import com.lanlatro.epark.xiangyang.R;

/**
 * 补缴停车费：欠费记录
 */
public class BackRecordActivity extends PlainActivity {

    @Override
    public void initView() {
        show("补缴停车费", "");
        // Adds the fragment only when the container is empty, so a recreated page whose fragment
        // was restored does not get a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new RecordBackRoadFragment()).commit();
        }
    }
}
