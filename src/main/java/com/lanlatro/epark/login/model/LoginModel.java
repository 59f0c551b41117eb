/*
 * Sends the login form and returns its reply as ResLoginInfo.
 */
package com.lanlatro.epark.login.model;

import com.lanlatro.epark.http.HttpClient;
import com.lanlatro.epark.http.entity.ResLoginInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录接口
 */
public class LoginModel {

    /**
     * The password goes out exactly as given, so the caller must pass the already processed value,
     * as the parameter name expects. The form fields are "account" and "password", sent to method
     * "login".
     */
    public void login(String account, String encryptedPwd, HttpClient.Callback<ResLoginInfo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("password", encryptedPwd);
        HttpClient.post("login", params, ResLoginInfo.class, callback);
    }
}
