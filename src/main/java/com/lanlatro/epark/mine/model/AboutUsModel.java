/*
 * Posts the "page" method with a single key and returns the reply as ResWebContent.
 */
package com.lanlatro.epark.mine.model;

import com.lanlatro.epark.http.HttpClient;
import com.lanlatro.epark.http.mode.ResWebContent;

import java.util.HashMap;
import java.util.Map;

/**
 * 向服务器要某个网页的地址
 */
public class AboutUsModel {

    public void loadPage(String key, HttpClient.Callback<ResWebContent> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        HttpClient.post("page", params, ResWebContent.class, callback);
    }
}
