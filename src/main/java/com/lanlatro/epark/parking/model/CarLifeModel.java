/*
 * Fetches the service categories with a POST to "carLifeTypes" that sends no parameters; the
 * parsed ResCarLifeListInfo goes to the callback.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.http.HttpClient;
import com.lanlatro.epark.parking.entity.ResCarLifeListInfo;

import java.util.HashMap;

/**
 * 车生活服务类别接口
 */
public class CarLifeModel {

    public void loadCarLifeList(HttpClient.Callback<ResCarLifeListInfo> callback) {
        HttpClient.post("carLifeTypes", new HashMap<String, String>(), ResCarLifeListInfo.class, callback);
    }
}
