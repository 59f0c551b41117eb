/*
 * Recharge order reply carrying only refid.
 */
package com.lanlatro.epark.http.mode;

/**
 * 充值订单
 */
public class ResRechargeOrder {

    public String refid;
}
