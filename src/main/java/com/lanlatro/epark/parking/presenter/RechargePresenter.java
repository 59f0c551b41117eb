/*
 * Runs a recharge in three steps. loadPayInfo fetches settings and balance. pay orders the amount
 * and hands the order's refid to the pay channel, whose result goes out through PayManager.
 * onPaySuccess reports the paid order and shows the promotion. The pay type and the last refid are
 * kept between these calls, so setPayType must come before pay, and pay must come before
 * onPaySuccess.
 */
package com.lanlatro.epark.parking.presenter;

import android.app.Activity;

import com.lanlatro.epark.http.HttpClient;
import com.lanlatro.epark.http.mode.MultiPayInfo;
import com.lanlatro.epark.http.mode.ResPayInfo;
import com.lanlatro.epark.http.mode.ResRechargeOrder;
import com.lanlatro.epark.manager.LocationManager;
import com.lanlatro.epark.parking.contract.RechargeContract;
import com.lanlatro.epark.parking.model.RechargeModel;
import com.lanlatro.epark.publics.base.BasisPresenter;
import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;
import com.lanlatro.epark.wxapi.PayManager;

import paychannel.PayChannel;

/**
 * 充值：读取充值设置和余额；下单后交给支付渠道，结果经 PayManager 广播；支付成功后告知服务器并显示优惠
 */
public class RechargePresenter extends BasisPresenter<RechargeContract.RechargeView, RechargeModel> {

    /**
     * Latest payment settings; null until the first loadPayInfo succeeds.
     */
    private ResPayInfo payInfo;
    /**
     * Used both for the order request and to choose the pay channel, so the two always agree.
     */
    private String payType = "TYPE_ZFB";
    /**
     * The refid of the most recent order, read by onPaySuccess; null until an order succeeds.
     */
    private String refId;

    public RechargePresenter(Activity activity, RechargeContract.RechargeView view, RechargeModel model) {
        super(activity, view, model);
    }

    public void loadPayInfo() {
        model.loadPayInfo(new HttpClient.Callback<ResPayInfo>() {
            @Override
            public void onSuccess(ResPayInfo result) {
                payInfo = result;
                // The balance is stored in LocationManager before refreshBalance is called,
                // because refreshBalance gets no argument.
                LocationManager.getInstance().setBalance(result.balance);
                view.refreshBalance();
                view.showLimitTips(result.amountlimit);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    public ResPayInfo getPayInfo() {
        return payInfo;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void pay(MultiPayInfo payInfo, String amount) {
        view.onPaySubmitted();
        model.recharge(amount, payType, new HttpClient.Callback<ResRechargeOrder>() {
            @Override
            public void onSuccess(ResRechargeOrder order) {
                // Stored before paying, so onPaySuccess can still report this order after the
                // channel returns.
                refId = order.refid;
                PayChannel.pay(payType, order.refid, new PayChannel.Callback() {
                    @Override
                    public void onResult(boolean paid) {
                        // The outcome is broadcast through PayManager rather than handled here;
                        // onPaySuccess is not called from this class.
                        PayManager.sendResult(activity, paid);
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    public void onPaySuccess() {
        model.notifyPaid(refId, new HttpClient.Callback<ResPromotionEntity>() {
            @Override
            public void onSuccess(ResPromotionEntity promotion) {
                // The balance has changed, so the settings are reloaded before the promotion is
                // shown.
                loadPayInfo();
                view.showPromotion(promotion);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        });
    }

    public String getRefId() {
        return refId;
    }
}
