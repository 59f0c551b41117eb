/*
 * Shows route steps as a plain list. The steps arrive as a CharSequence list under the Intent
 * extra "data", and each one becomes a row through a SimpleAdapter. The title bar's back action
 * closes the screen with a slide-to-the-right animation.
 */
package com.lanlatro.epark.near.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.TitleBar;
import com.lanlatro.epark.xiangyang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 路线指引界面
 */

public class RouteGuideActivity extends BasisActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_route_guide;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        TitleBar.init(getString(R.string.route_planning), this,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouteGuideActivity.this.finish();
                        RouteGuideActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }
                });
        // This extra must be present, since toMapList reads its size without a null check.
        ArrayList<CharSequence> arrayList = getIntent().getCharSequenceArrayListExtra("data");
        ListView list = (ListView) findViewById(R.id.listview);
        list.setAdapter(new SimpleAdapter(this, toMapList(arrayList), R.layout.item_route_list, new String[]{"str"}, new int[]{R.id.list_item_tx}));
    }

    /**
     * Wraps each step in a map holding one key, "str", which the adapter binds to list_item_tx.
     * For example, two steps give two maps, and row i shows step i.
     */
    private List<Map<String, Object>> toMapList(List<CharSequence> data) {
        List<Map<String, Object>> mapList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("str", data.get(i));
            mapList.add(map);
        }
        return mapList;
    }

}
