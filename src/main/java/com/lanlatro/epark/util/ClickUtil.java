package com.lanlatro.epark.util;

import android.app.Activity;
import android.content.Intent;

import com.lanlatro.epark.login.ui.activity.LoginActivity;
import com.lanlatro.epark.login.ui.activity.ModifyLoginPwdActivity;
import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.mine.ui.activity.AlarmSetActivity;
import com.lanlatro.epark.near.ui.activity.ParkShowBenthActivity;
import com.lanlatro.epark.near.ui.activity.RouteGuideActivity;

import java.util.ArrayList;

/**
 * 点击跳转
 */
public class ClickUtil {

    /**
     * 按首页项的类型打开页面
     */
    public static void launch(Activity activity, int type) {
        Intent intent;
        switch (type) {
            case MainItemInfo.MAIN_ITEM_TYPE_ROUTE:
                intent = new Intent(activity, RouteGuideActivity.class);
                // 从首页进入时还没有规划出的路线
                intent.putCharSequenceArrayListExtra("data", new ArrayList<CharSequence>());
                break;
            case MainItemInfo.MAIN_ITEM_TYPE_ALARM:
                intent = new Intent(activity, AlarmSetActivity.class);
                break;
            case MainItemInfo.MAIN_ITEM_TYPE_BENTH:
                intent = new Intent(activity, ParkShowBenthActivity.class);
                break;
            case MainItemInfo.MAIN_ITEM_TYPE_LOGIN:
                intent = new Intent(activity, LoginActivity.class);
                break;
            case MainItemInfo.MAIN_ITEM_TYPE_MODIFY_PWD:
                intent = new Intent(activity, ModifyLoginPwdActivity.class);
                break;
            default:
                return;
        }
        activity.startActivity(intent);
    }
}
