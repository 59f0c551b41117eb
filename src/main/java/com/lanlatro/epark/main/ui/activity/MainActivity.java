/*
 * Home screen that lists MainPresenter's entries. Tapping an entry passes its type to
 * ClickUtil.launch, which opens the matching page. On first open it asks for coarse location
 * permission.
 */
package com.lanlatro.epark.main.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.main.presenter.MainPresenter;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.ClickUtil;
import com.lanlatro.epark.util.PermissionUtil;
import com.lanlatro.epark.xiangyang.R;

/**
 * 首页：列出各项，点击打开对应页面
 */
public class MainActivity extends BasisActivity<MainPresenter> implements AdapterView.OnItemClickListener {

    /**
     * 首页保存的状态
     */
    public static Bundle pendingState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        // The activity serves as the presenter's view, and no model is needed.
        presenter = new MainPresenter(this, this, null);
    }

    @Override
    protected void initData() {
        // 首次打开时请求定位权限，授权后 BasisActivity.onResume 开始定位
        if (!PermissionUtil.hasSelfPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Request code 1; nothing here reacts to the result directly.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.head_title)).setText(R.string.app_name);
        ListView listView = (ListView) findViewById(R.id.lv_main);
        // ArrayAdapter renders each MainItemInfo through toString, which returns its name.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, presenter.getItems()));
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the same Bundle that super filled, in a static field, so code outside this
        // activity can read the saved state.
        pendingState = outState;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter holds MainItemInfo objects, so the cast matches the list built in initView.
        MainItemInfo item = (MainItemInfo) parent.getItemAtPosition(position);
        ClickUtil.launch(this, item.type);
    }
}
