/*
 * One page of arrears records, along with the unpaid-order count and total amount sent with it.
 */
package com.lanlatro.epark.parking.entity;

import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.publics.bean.ResBaseList;

/**
 * 欠费记录：欠费单数和合计金额
 */
public class ResBackRecord extends ResBaseList<ResBackDetail> {

    public int totalcount;
    public double totalpay;
}
