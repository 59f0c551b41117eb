/*
 * Shows the current coordinates from LocationManager and refreshes whenever an RxBus event tagged
 * Helper_REQ_LOC arrives. Each time it shows a fix, it also stores that fix in a static field for
 * other code.
 */
package com.lanlatro.epark.main.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.lanlatro.epark.manager.LocationManager;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.xiangyang.R;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;
import rxbus.ecaray.com.rxbuslib.rxbus.RxBusReact;

/**
 * 附近停车：显示当前定位
 */
public class ParkNearViewFragment extends BasisFragment {

    /**
     * Static, so the last shown fix is kept after the fragment is gone and is shared with
     * subclasses.
     */
    private static LatLng currentLatLng;
    private TextView locationText;

    /**
     * 最近一次显示的定位，没有时为 null
     */
    public static LatLng getCurrentLatLng() {
        return currentLatLng;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_park_near;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView(View view) {
        locationText = (TextView) view.findViewById(R.id.tv_location);
        // Called before registering so the screen shows a stored fix or the waiting text at once.
        showLocation();
        // Registered only after locationText is set, because the event handler writes to it.
        RxBus.getDefault().register(this);
    }

    /**
     * The tag must match the one LocationManager posts with. The string payload is ignored, and
     * the values are read again from LocationManager.
     */
    @RxBusReact(clazz = String.class, tag = "Helper_REQ_LOC")
    public void onLocationReceived(String location) {
        showLocation();
    }

    private void showLocation() {
        String[] location = LocationManager.getInstance(activity).getLocation();
        // An empty latitude means no fix yet; currentLatLng then keeps its previous value.
        if (TextUtils.isEmpty(location[0])) {
            locationText.setText("正在定位...");
            return;
        }
        // Parses the strings that LocationManager built with String.valueOf; "30.5" becomes 30.5.
        currentLatLng = new LatLng(Double.parseDouble(location[0]), Double.parseDouble(location[1]));
        locationText.setText("当前位置：" + location[0] + ", " + location[1]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in initView, so events stop once the view is
        // gone.
        RxBus.getDefault().unregister(this);
    }
}
