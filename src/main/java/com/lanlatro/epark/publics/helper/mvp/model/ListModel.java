/*
 * Builds and sends the request for one page of a list. load puts page and pageSize into a fresh
 * map and lets the subclass add its own keys through putParams. It then posts the map to the
 * server method given at construction and asks HttpClient to parse the reply as the given
 * ResBaseList subclass.
 */
package com.lanlatro.epark.publics.helper.mvp.model;

import com.lanlatro.epark.http.HttpClient;
import com.lanlatro.epark.publics.bean.ResBaseList;

import java.util.HashMap;
import java.util.Map;

/**
 * 分页列表接口：页号、页大小和子类给出的参数
 */
public abstract class ListModel {

    private final String method;
    private final Class<? extends ResBaseList> type;

    protected ListModel(String method, Class<? extends ResBaseList> type) {
        this.method = method;
        this.type = type;
    }

    protected abstract void putParams(Map<String, String> params, Object param);

    public void load(Object param, int page, int pageSize, HttpClient.Callback<ResBaseList> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // This runs after page and pageSize are set, so a subclass that puts either key replaces
        // that value.
        putParams(params, param);
        HttpClient.post(method, params, type, callback);
    }
}
