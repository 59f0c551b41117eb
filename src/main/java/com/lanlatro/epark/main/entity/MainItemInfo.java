/*
 * Home-list entry that pairs a display name with an integer type code.
 */
package com.lanlatro.epark.main.entity;

/**
 * 首页的一项：名称和类型，类型决定打开哪个页面
 */
public class MainItemInfo {

    /**
     * Type codes are passed to ClickUtil.launch to choose which page opens, so each value must
     * stay unique and match what that method expects.
     */
    public static final int MAIN_ITEM_TYPE_ROUTE = 1;
    public static final int MAIN_ITEM_TYPE_ALARM = 2;
    public static final int MAIN_ITEM_TYPE_BENTH = 3;
    public static final int MAIN_ITEM_TYPE_LOGIN = 4;
    public static final int MAIN_ITEM_TYPE_MODIFY_PWD = 5;
    public static final int MAIN_ITEM_TYPE_ABOUT = 6;
    public static final int MAIN_ITEM_TYPE_SEARCH = 7;
    public static final int MAIN_ITEM_TYPE_NEAR = 8;
    public static final int MAIN_ITEM_TYPE_CAR_LIFE = 9;
    public static final int MAIN_ITEM_TYPE_ROAD = 10;
    public static final int MAIN_ITEM_TYPE_BACK = 11;
    public static final int MAIN_ITEM_TYPE_PAY_OTHER = 12;
    public static final int MAIN_ITEM_TYPE_STOP_RECORD = 13;
    public static final int MAIN_ITEM_TYPE_RECHARGE = 14;

    public final String name;
    public final int type;

    public MainItemInfo(String name, int type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public String toString() {
        return name;
    }
}
