/*
 * Lists car-life service categories, one platform one-line row per item showing only the category
 * name; the activity is passed on as the adapter's context.
 */
package com.lanlatro.epark.parking.adapter.rv.carlife;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.parking.entity.ResCarLifeListInfo;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * 车生活服务类别
 */
public class CarLifeAdapter extends MultiItemTypeAdapter<ResCarLifeListInfo> {

    public CarLifeAdapter(Activity activity, List<ResCarLifeListInfo> datas) {
        super(activity, android.R.layout.simple_list_item_1, datas);
    }

    /**
     * Called for each bound row; paravalue and parastate are not shown.
     */
    @Override
    protected void convert(View itemView, ResCarLifeListInfo info, int position) {
        ((TextView) itemView.findViewById(android.R.id.text1)).setText(info.paraname);
    }
}
