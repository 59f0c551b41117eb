/*
 * Returned when a paid recharge order is reported, and passed to the view to show.
 */
package com.lanlatro.epark.publics.helper.mvp.bean;

/**
 * 充值后的优惠：服务器给出内容和分享文字，其余由页面填写
 */
public class ResPromotionEntity {

    public String content;
    public String sharetext;
    public String localPromoresult;
    public String localPromoShareTitle;
    public String refid;
}
