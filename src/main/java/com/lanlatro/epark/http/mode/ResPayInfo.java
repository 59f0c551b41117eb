/*
 * Recharge settings as sent by the server; the flags are read by MultiPayInfo.
 */
package com.lanlatro.epark.http.mode;

/**
 * 充值设置：支付宝、微信是否可用（1 可用），金额限制说明，账户余额
 */
public class ResPayInfo {

    public int alipay;
    public int weixin;
    public String amountlimit;
    public String balance;
}
