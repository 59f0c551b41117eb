/*
 * Binds RefreshCarLifeOneListActivity's pull-to-refresh list and its empty view as required views
 * cast to the field types. unbind sets both back to null, after which the activity can no longer
 * reach the list view through its field.
 */
package com.lanlatro.epark.parking.ui.activity.zz;

import butterknife.ButterKnife;

import com.lanlatro.epark.xiangyang.R;

public class RefreshCarLifeOneListActivity$$ViewBinder<T extends RefreshCarLifeOneListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.ptrListViewRecharge = finder.castView(finder.findRequiredView(source, R.id.recharge_refresh_ptr_listview, "field 'ptrListViewRecharge'"), R.id.recharge_refresh_ptr_listview, "field 'ptrListViewRecharge'");
        target.emptyView = finder.castView(finder.findRequiredView(source, R.id.recharge_refresh_no_data, "field 'emptyView'"), R.id.recharge_refresh_no_data, "field 'emptyView'");
    }
    @Override
    public void unbind(T target) {
        target.ptrListViewRecharge = null;
        target.emptyView = null;
    }
}
