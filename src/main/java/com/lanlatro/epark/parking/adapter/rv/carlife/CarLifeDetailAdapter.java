/*
 * Lists car-life service locations as two-line rows, with the place name on the first line and the
 * address on the second; coordinates, distance and picture address are not shown.
 */
package com.lanlatro.epark.parking.adapter.rv.carlife;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.parking.entity.ResCarLifeDetailtInfo;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * 车生活服务地点：名称和地址
 */
public class CarLifeDetailAdapter extends MultiItemTypeAdapter<ResCarLifeDetailtInfo> {

    public CarLifeDetailAdapter(Context context, List<ResCarLifeDetailtInfo> datas) {
        super(context, android.R.layout.simple_list_item_2, datas);
    }

    /**
     * Fills a bound row from the item at position, overwriting both lines of any recycled row.
     */
    @Override
    protected void convert(View itemView, ResCarLifeDetailtInfo info, int position) {
        ((TextView) itemView.findViewById(android.R.id.text1)).setText(info.name);
        ((TextView) itemView.findViewById(android.R.id.text2)).setText(info.address);
    }
}
