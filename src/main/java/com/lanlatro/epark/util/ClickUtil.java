/*
 * Opens screens in response to clicks. One launch maps a home-item type to its activity, the other
 * starts an installed app by package name, and startActivity opens a class with a bundle of
 * extras. showDialog builds a PromptDialog whose buttons always close it before calling the
 * optional listener. isFastClick filters repeated taps for each screen through a static map shared
 * by all callers.
 */
package com.lanlatro.epark.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.lanlatro.epark.login.ui.activity.LoginActivity;
import com.lanlatro.epark.login.ui.activity.ModifyLoginPwdActivity;
import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.mine.ui.activity.AboutUsNewActivity;
import com.lanlatro.epark.mine.ui.activity.AlarmSetActivity;
import com.lanlatro.epark.near.ui.activity.ParkShowBenthActivity;
import com.lanlatro.epark.near.ui.activity.ParkingNearActivity;
import com.lanlatro.epark.near.ui.activity.RouteGuideActivity;
import com.lanlatro.epark.near.ui.activity.SearchAcitivity;
import com.lanlatro.epark.parking.ui.activity.BackRecordActivity;
import com.lanlatro.epark.parking.ui.activity.PayOthersActivity;
import com.lanlatro.epark.parking.ui.activity.RechargeActivity;
import com.lanlatro.epark.parking.ui.activity.StopRecordActivity;
import com.lanlatro.epark.parking.ui.activity.zz.ParkCarLifeService;
import com.lanlatro.epark.parking.ui.activity.zz.ParkRoadList;
import com.lanlatro.epark.view.PromptDialog;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 点击跳转
 */
public class ClickUtil {

    /**
     * 各页面上次有效点击的时间
     */
    private static final Map<Context, Long> lastClicks = new WeakHashMap<>();

    /**
     * This is the callback for a dialog button; it runs after the dialog has been dismissed.
     */
    public interface OnDialogClickListener {
        void onClick();
    }

    /**
     * 按首页项的类型打开页面
     */
    public static void launch(Activity activity, int type) {
        // An unknown type reaches default and returns without starting anything, so intent is
        // never used unassigned.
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
            case MainItemInfo.MAIN_ITEM_TYPE_ABOUT:
                intent = new Intent(activity, AboutUsNewActivity.class);
                break;
            case MainItemInfo.MAIN_ITEM_TYPE_SEARCH:
                intent = new Intent(activity, SearchAcitivity.class);
                break;
            case MainItemInfo.MAIN_ITEM_TYPE_NEAR:
                intent = new Intent(activity, ParkingNearActivity.class);
                break;
            case MainItemInfo.MAIN_ITEM_TYPE_CAR_LIFE:
                intent = new Intent(activity, ParkCarLifeService.class);
                break;
            case MainItemInfo.MAIN_ITEM_TYPE_ROAD:
                intent = new Intent(activity, ParkRoadList.class);
                break;
            case MainItemInfo.MAIN_ITEM_TYPE_BACK:
                intent = new Intent(activity, BackRecordActivity.class);
                break;
            case MainItemInfo.MAIN_ITEM_TYPE_PAY_OTHER:
                intent = new Intent(activity, PayOthersActivity.class);
                break;
            case MainItemInfo.MAIN_ITEM_TYPE_STOP_RECORD:
                intent = new Intent(activity, StopRecordActivity.class);
                break;
            case MainItemInfo.MAIN_ITEM_TYPE_RECHARGE:
                intent = new Intent(activity, RechargeActivity.class);
                break;
            default:
                return;
        }
        activity.startActivity(intent);
    }

    /**
     * 打开已安装的应用，没有安装时提示
     */
    public static void launch(Activity activity, String packageName) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity; both cases show the same toast.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            MessageUtil.showToast(activity, "未安装该应用");
        } else {
            activity.startActivity(intent);
        }
    }

    public static void startActivity(Activity activity, Class<?> cls, Bundle extras) {
        // The bundle's entries are added to an explicit intent for cls before it is started.
        activity.startActivity(new Intent(activity, cls).putExtras(extras));
    }

    /**
     * 提示框：确认、取消后先关闭再回调；按钮文字为空时用默认的“确定”“取消”
     */
    public static void showDialog(Context context, String msg, final OnDialogClickListener ok, final OnDialogClickListener cancel,
                                  boolean cancelable, String okText, String cancelText) {
        // Only non-empty texts are set, so a null or empty okText or cancelText leaves that button
        // with the text from the dialog layout.
        final PromptDialog dialog = new PromptDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setMessage(msg);
        if (!TextUtils.isEmpty(okText)) {
            dialog.setRightText(okText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            dialog.setLeftText(cancelText);
        }
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback lets the listener open another dialog or leave
                // the screen while this one is already gone. A null listener only closes the
                // dialog.
                dialog.dismiss();
                if (ok != null) {
                    ok.onClick();
                }
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cancel != null) {
                    cancel.onClick();
                }
            }
        });
        dialog.show();
    }

    /**
     * 同一页面上距上次有效点击不到 interval 个 100 毫秒时为快速点击，应忽略
     */
    public static boolean isFastClick(Context context, int interval) {
        // uptimeMillis does not jump when the wall clock is changed, so the gap measured here is
        // not thrown off by clock edits.
        long now = SystemClock.uptimeMillis();
        Long last = lastClicks.get(context);
        // For example, with interval 5 the limit is 500 ms: a tap 300 ms after the last accepted
        // one is fast and returns true, and a tap at 600 ms is accepted. A fast tap does not
        // update the stored time, so a burst of taps cannot keep pushing the window forward.
        if (last != null && now - last < interval * 100L) {
            return true;
        }
        // Each screen keeps its own time, because the key is its Context. The map holds that key
        // weakly, so a screen's entry can go away once nothing else refers to it.
        lastClicks.put(context, now);
        return false;
    }
}
