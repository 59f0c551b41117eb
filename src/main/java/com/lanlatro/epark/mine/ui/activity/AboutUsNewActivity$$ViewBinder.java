package com.lanlatro.epark.mine.ui.activity;

import butterknife.ButterKnife;

import com.lanlatro.epark.xiangyang.R;

/**
 * ButterKnife binder for AboutUsNewActivity; findRequiredView throws when a view is absent, and
 * unbind clears both fields.
 */
public class AboutUsNewActivity$$ViewBinder<T extends AboutUsNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.txCpTime = finder.castView(finder.findRequiredView(source, R.id.tx_copyright_time, "field 'txCpTime'"), R.id.tx_copyright_time, "field 'txCpTime'");
        target.item_customer = finder.findRequiredView(source, R.id.customer_hot_item, "field 'item_customer'");
    }

    @Override
    public void unbind(T target) {
        target.txCpTime = null;
        target.item_customer = null;
    }
}
