/*
 * Shows the amount owed and the road section from the intent as plain text.
 */
package com.lanlatro.epark.parking.ui.activity;

import com.lanlatro.epark.publics.base.PlainActivity;
import com.lanlatro.epark.util.GeoUtil;

/**
 * 补缴详情：欠费金额和路段
 */
public class BackPayDetailsActivityNew extends PlainActivity {

    @Override
    public void initView() {
        // A missing amount shows as 0 formatted by GeoUtil; a missing address prints as "null".
        show("补缴详情", "欠费金额：￥" + GeoUtil.formatMoney(getIntent().getDoubleExtra("payMoney", 0))
                + "\n路段：" + getIntent().getStringExtra("arrears_address"));
    }
}
