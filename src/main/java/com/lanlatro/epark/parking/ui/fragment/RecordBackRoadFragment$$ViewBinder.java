/*
 * Binds the arrears list fragment's three views: bind finds each required view by resource id and
 * casts it to its field's type, naming the field in any lookup error, and unbind sets the same
 * three fields to null.
 */
package com.lanlatro.epark.parking.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lanlatro.epark.xiangyang.R;

public class RecordBackRoadFragment$$ViewBinder<T extends RecordBackRoadFragment> implements ViewBinder<T> {
    /**
     * The view local is reused, so each cast must follow its own lookup.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.stop_ptr_listview, "field 'ptrListviewStop'");
        target.ptrListviewStop = finder.castView(view, R.id.stop_ptr_listview, "field 'ptrListviewStop'");
        view = finder.findRequiredView(source, R.id.stopDetail_linear, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.stopDetail_linear, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.tx_back_total, "field 'txBackTotal'");
        target.txBackTotal = finder.castView(view, R.id.tx_back_total, "field 'txBackTotal'");
    }

    @Override public void unbind(T target) {
        target.ptrListviewStop = null;
        target.emptyView = null;
        target.txBackTotal = null;
    }
}
