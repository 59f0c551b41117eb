/*
 * Builds the home-page entry list once and keeps it in static state shared by every instance.
 * Setting initialized back to false makes the next getItems call rebuild it.
 */
package com.lanlatro.epark.main.presenter;

import android.app.Activity;

import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.publics.base.BasisPresenter;
import com.lanlatro.epark.publics.view.PagedView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：首页各项只建一次，initialized 为 false 时重建
 */
public class MainPresenter extends BasisPresenter<PagedView, Object> {

    /**
     * Public and static, so code outside this class can force a rebuild by clearing it.
     */
    public static boolean initialized = false;
    /**
     * Static, so the list outlives any single activity. The same list object is returned on every
     * call.
     */
    private static final List<MainItemInfo> items = new ArrayList<>();

    public MainPresenter(Activity activity, PagedView view, Object model) {
        super(activity, view, model);
    }

    public List<MainItemInfo> getItems() {
        if (!initialized) {
            // Cleared before refilling so a rebuild does not duplicate entries.
            items.clear();
            // Eleven entries, in this order, make up the home list; the order here is the display
            // order.
            items.add(new MainItemInfo("路线指引", MainItemInfo.MAIN_ITEM_TYPE_ROUTE));
            items.add(new MainItemInfo("闹钟提醒", MainItemInfo.MAIN_ITEM_TYPE_ALARM));
            items.add(new MainItemInfo("大图显示", MainItemInfo.MAIN_ITEM_TYPE_BENTH));
            items.add(new MainItemInfo("登录", MainItemInfo.MAIN_ITEM_TYPE_LOGIN));
            items.add(new MainItemInfo("修改密码", MainItemInfo.MAIN_ITEM_TYPE_MODIFY_PWD));
            items.add(new MainItemInfo("关于我们", MainItemInfo.MAIN_ITEM_TYPE_ABOUT));
            items.add(new MainItemInfo("搜索停车场", MainItemInfo.MAIN_ITEM_TYPE_SEARCH));
            items.add(new MainItemInfo("附近停车", MainItemInfo.MAIN_ITEM_TYPE_NEAR));
            items.add(new MainItemInfo("车生活服务", MainItemInfo.MAIN_ITEM_TYPE_CAR_LIFE));
            items.add(new MainItemInfo("道路停车", MainItemInfo.MAIN_ITEM_TYPE_ROAD));
            items.add(new MainItemInfo("充值", MainItemInfo.MAIN_ITEM_TYPE_RECHARGE));
            initialized = true;
        }
        // The shared list is returned itself rather than a copy, so a change made by any caller
        // shows for every caller.
        return items;
    }
}
