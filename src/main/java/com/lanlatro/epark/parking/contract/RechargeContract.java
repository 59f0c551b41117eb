/*
 * Defines the recharge view's callbacks: onPaySubmitted as an order is requested, refreshBalance
 * then showLimitTips when payment settings arrive, and showPromotion once the server accepts a
 * payment notice.
 */
package com.lanlatro.epark.parking.contract;

import com.lanlatro.epark.publics.helper.mvp.bean.ResPromotionEntity;
import com.lanlatro.epark.publics.view.PagedView;

/**
 * 充值
 */
public interface RechargeContract {

    interface RechargeView extends PagedView {

        void onPaySubmitted();

        void showLimitTips(String amountLimitTxt);

        void refreshBalance();

        void showPromotion(ResPromotionEntity promoEntity);
    }
}
