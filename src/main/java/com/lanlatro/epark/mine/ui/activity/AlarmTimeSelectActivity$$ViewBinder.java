/*
 * Binds the two reminder-time views of AlarmTimeSelectActivity. bind finds each required id in the
 * source, failing if it is missing, and casts it to AlarmTimeSelectView. unbind sets both fields
 * back to null so the activity no longer holds the views.
 */
package com.lanlatro.epark.mine.ui.activity;

import butterknife.ButterKnife;

import com.lanlatro.epark.xiangyang.R;

public class AlarmTimeSelectActivity$$ViewBinder<T extends AlarmTimeSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mFirstItem = finder.castView(finder.findRequiredView(source, R.id.atsv_first_item, "field 'mFirstItem'"), R.id.atsv_first_item, "field 'mFirstItem'");
        target.mSecendItem = finder.castView(finder.findRequiredView(source, R.id.atsv_secend_item, "field 'mSecendItem'"), R.id.atsv_secend_item, "field 'mSecendItem'");
    }

    @Override
    public void unbind(T target) {
        target.mFirstItem = null;
        target.mSecendItem = null;
    }
}
