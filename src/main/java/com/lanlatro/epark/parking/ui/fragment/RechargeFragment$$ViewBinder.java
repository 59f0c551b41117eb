/*
 * Copies the thirteen views of the recharge layout into the fragment's bound fields and later
 * clears them. bind looks each view up by resource id with findRequiredView and then casts it to
 * the field's declared type with castView. The quoted field name is the text ButterKnife puts into
 * its error if the view is missing or of another type. unbind sets the same thirteen fields back
 * to null.
 */
package com.lanlatro.epark.parking.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lanlatro.epark.xiangyang.R;

public class RechargeFragment$$ViewBinder<T extends RechargeFragment> implements ViewBinder<T> {
    /**
     * source is what the ids are looked up in, such as the inflated root view. The one view local
     * is reused, so each castView must come right after its own findRequiredView.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_title, "field 'txTitle'");
        target.txTitle = finder.castView(view, R.id.head_title, "field 'txTitle'");
        view = finder.findRequiredView(source, R.id.back_btn, "field 'backButton'");
        target.backButton = finder.castView(view, R.id.back_btn, "field 'backButton'");
        view = finder.findRequiredView(source, R.id.head_right_tv, "field 'txHeadRight'");
        target.txHeadRight = finder.castView(view, R.id.head_right_tv, "field 'txHeadRight'");
        view = finder.findRequiredView(source, R.id.raido_recharge_way, "field 'wayGroup'");
        target.wayGroup = finder.castView(view, R.id.raido_recharge_way, "field 'wayGroup'");
        view = finder.findRequiredView(source, R.id.raido_recharge_money, "field 'moneyGroup'");
        target.moneyGroup = finder.castView(view, R.id.raido_recharge_money, "field 'moneyGroup'");
        view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyUserTv'");
        target.moneyUserTv = finder.castView(view, R.id.money_tv, "field 'moneyUserTv'");
        view = finder.findRequiredView(source, R.id.money_rechargeEdit, "field 'moneyEdit'");
        target.moneyEdit = finder.castView(view, R.id.money_rechargeEdit, "field 'moneyEdit'");
        view = finder.findRequiredView(source, R.id.recharge_btn, "field 'money_btn'");
        target.money_btn = finder.castView(view, R.id.recharge_btn, "field 'money_btn'");
        view = finder.findRequiredView(source, R.id.tx_limit_tips, "field 'txLimitTips'");
        target.txLimitTips = finder.castView(view, R.id.tx_limit_tips, "field 'txLimitTips'");
        // The four preset amount buttons are bound as their own fields as well as inside
        // moneyGroup, because RechargeFragment gathers them into an array it loops over.
        view = finder.findRequiredView(source, R.id.getmoney_50, "field 'radioButton_50'");
        target.radioButton_50 = finder.castView(view, R.id.getmoney_50, "field 'radioButton_50'");
        view = finder.findRequiredView(source, R.id.getmoney_100, "field 'radioButton_100'");
        target.radioButton_100 = finder.castView(view, R.id.getmoney_100, "field 'radioButton_100'");
        view = finder.findRequiredView(source, R.id.getmoney_200, "field 'radioButton_200'");
        target.radioButton_200 = finder.castView(view, R.id.getmoney_200, "field 'radioButton_200'");
        view = finder.findRequiredView(source, R.id.getmoney_500, "field 'radioButton_500'");
        target.radioButton_500 = finder.castView(view, R.id.getmoney_500, "field 'radioButton_500'");
    }

    /**
     * Must name exactly the fields bind fills, so that no view stays reachable from the fragment
     * after unbinding.
     */
    @Override public void unbind(T target) {
        target.txTitle = null;
        target.backButton = null;
        target.txHeadRight = null;
        target.wayGroup = null;
        target.moneyGroup = null;
        target.moneyUserTv = null;
        target.moneyEdit = null;
        target.money_btn = null;
        target.txLimitTips = null;
        target.radioButton_50 = null;
        target.radioButton_100 = null;
        target.radioButton_200 = null;
        target.radioButton_500 = null;
    }
}
