/*
 * Reads and writes the logged-in user's login data in the private "user_prefs" preferences file.
 */
package com.lanlatro.epark.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanlatro.epark.ParkApplication;

/**
 * 登录用户的信息；没有保存时为空字符串
 */
public class UserPrefs {

    private final SharedPreferences prefs;

    private UserPrefs(Context context) {
        prefs = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
    }

    public static UserPrefs getInstance(Context context) {
        // Each call wraps the same file in a new object; the application context is used so no
        // page is held.
        return new UserPrefs(context.getApplicationContext());
    }

    public static UserPrefs getInstance() {
        return getInstance(ParkApplication.getInstance());
    }

    public String getAccount() {
        return prefs.getString("account", "");
    }

    /**
     * 已保存的加密密码
     */
    public String getPassword() {
        return prefs.getString("password", "");
    }

    public void saveLogin(String account, String encryptedPwd, String token) {
        // All three values go in one commit, which writes them before returning.
        prefs.edit().putString("account", account).putString("password", encryptedPwd).putString("token", token).commit();
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }
}
