/*
 * Posts the current version string to the server's update method as its only parameter; the reply
 * is parsed as ResAppUpdate and handed to the callback.
 */
package com.lanlatro.epark.publics.helper.mvp.model;

import com.lanlatro.epark.http.HttpClient;
import com.lanlatro.epark.http.mode.ResAppUpdate;

import java.util.HashMap;
import java.util.Map;

/**
 * 把当前版本号发给服务器，由服务器与最新版本比较
 */
public class UpdateModel {

    public void checkUpdate(String version, HttpClient.Callback<ResAppUpdate> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("version", version);
        HttpClient.post("update", params, ResAppUpdate.class, callback);
    }
}
