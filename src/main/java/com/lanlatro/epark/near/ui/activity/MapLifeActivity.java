/*
 * Car-life map page that shows the passed entry's name with the passed location text.
 */
package com.lanlatro.epark.near.ui.activity;

import com.lanlatro.epark.parking.entity.ResCarLifeListInfo;
import com.lanlatro.epark.publics.base.PlainActivity;

/**
 * 车生活服务地图
 */
public class MapLifeActivity extends PlainActivity {

    @Override
    public void initView() {
        // The entity extra must be a ResCarLifeListInfo. Its paraname becomes the title and the
        // location extra becomes the body.
        show(((ResCarLifeListInfo) getIntent().getSerializableExtra("entity")).paraname, getIntent().getStringExtra("location"));
    }
}
