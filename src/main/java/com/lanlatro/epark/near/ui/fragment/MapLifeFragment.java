package com.lanlatro.epark.near.ui.fragment;

import com.lanlatro.epark.main.ui.fragment.ParkNearViewFragment;

/**
 * 车生活地图：显示当前定位
 */
public class MapLifeFragment extends ParkNearViewFragment {

    /**
     * 周边检索半径（米）
     */
    public static int searchRadius = 5000;
}
