/*
 * Sends the three recharge requests, each a POST carrying the logged-in account: one for payment
 * settings and balance, one for a new order with an amount and pay type, and one noting that the
 * order with a given refid was paid.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.http.HttpClient;
import com.lanlatro.epark.http.mode.ResPayInfo;
import com.lanlatro.epark.http.mode.ResRechargeOrder;
import com.lanlatro.epark.prefs.UserPrefs;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值接口：充值设置和余额、下单、告知订单已支付
 */
public class RechargeModel {

    /**
     * Builds a fresh map on each call, so keys added for one request never carry into another; the
     * account is read at call time and is empty when none is saved.
     */
    private static Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("account", UserPrefs.getInstance().getAccount());
        return params;
    }

    public void loadPayInfo(HttpClient.Callback<ResPayInfo> callback) {
        HttpClient.post("payInfo", params(), ResPayInfo.class, callback);
    }

    public void recharge(String amount, String payType, HttpClient.Callback<ResRechargeOrder> callback) {
        Map<String, String> params = params();
        params.put("amount", amount);
        params.put("paytype", payType);
        HttpClient.post("recharge", params, ResRechargeOrder.class, callback);
    }

    public void notifyPaid(String refid, HttpClient.Callback<ResPromotionEntity> callback) {
        Map<String, String> params = params();
        params.put("refid", refid);
        HttpClient.post("payNotify", params, ResPromotionEntity.class, callback);
    }
}
