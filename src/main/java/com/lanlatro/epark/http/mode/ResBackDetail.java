/*
 * One arrears record; every field, the amount included, is kept as a string.
 */
package com.lanlatro.epark.http.mode;

/**
 * 一笔欠费：应缴金额、订单号、路段、预约记录号、欠费号
 */
public class ResBackDetail {

    public String shouldpay;
    public String orderid;
    public String secname;
    public String bookrecordid;
    public String arrearid;
}
