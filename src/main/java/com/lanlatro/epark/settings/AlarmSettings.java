/*
 * Reads the alarm reminder settings from the private alarm_settings preferences file, using the
 * key names the settings page writes. The three switches default to off, and the reminder time
 * defaults to the first option's string. edit hands out an editor whose changes take effect only
 * after the caller commits or applies them.
 */
package com.lanlatro.epark.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanlatro.epark.xiangyang.R;

/**
 * 闹钟提醒的设置，键名与设置页写入的一致
 */
public class AlarmSettings {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("alarm_settings", Context.MODE_PRIVATE);
    }

    /**
     * 提醒时间，默认为第一项
     */
    public static String getRemindTime(Context context) {
        return prefs(context).getString("notifition_remindtime", context.getString(R.string.remind_time_first));
    }

    public static boolean isClockOn(Context context) {
        return prefs(context).getBoolean("notifition_clock", false);
    }

    public static boolean isShakeOn(Context context) {
        return prefs(context).getBoolean("notifition_shack", false);
    }

    public static boolean isBellOn(Context context) {
        return prefs(context).getBoolean("notifition_bellshack", false);
    }

    public static SharedPreferences.Editor edit(Context context) {
        return prefs(context).edit();
    }
}
