/*
 * Titles the page with the location's name and lists its address and picture address.
 */
package com.lanlatro.epark.parking.ui.activity.zz;

import com.lanlatro.epark.parking.entity.ResCarLifeDetailtInfo;
import com.lanlatro.epark.publics.base.PlainActivity;

/**
 * 车生活服务地点详情：名称、地址和图片地址
 */
public class CarLifeDetailActivity extends PlainActivity {

    @Override
    public void initView() {
        // The "entity" extra must be present; the picture address comes from the separate "picUrl"
        // extra, not from the entity.
        ResCarLifeDetailtInfo entity = (ResCarLifeDetailtInfo) getIntent().getSerializableExtra("entity");
        show(entity.name, "地址：" + entity.address + "\n图片：" + getIntent().getSerializableExtra("picUrl"));
    }
}
