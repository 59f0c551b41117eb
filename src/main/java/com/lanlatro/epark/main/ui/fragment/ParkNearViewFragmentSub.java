package com.lanlatro.epark.main.ui.fragment;

/**
 * 附近停车页中使用的附近停车 Fragment
 */
public class ParkNearViewFragmentSub extends ParkNearViewFragment {
}
