/*
 * Connects the search screen's seven bound fields to their views by id, and clears them again.
 * bind looks up each id in the given source. It stores two views as plain View and casts the other
 * five to the field's declared type. unbind sets all seven fields back to null so the screen no
 * longer holds them.
 */
package com.lanlatro.epark.near.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.lanlatro.epark.activity.base.BaseListView;
import com.lanlatro.epark.view.Refresh.SwipeToRefreshLayout;
import com.lanlatro.epark.xiangyang.R;

public class SearchAcitivity$$ViewBinder<T extends SearchAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T acitivity, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_none_data_iv, "field 'search_none_data_iv'");
    // This field is declared as View, so the found view is stored without castView.
    acitivity.search_none_data_iv = view;
    view = finder.findRequiredView(source, R.id.pb_search_loadding, "field 'pb_search_loadding'");
    // castView turns the found view into the field's declared type, here a ProgressBar.
    acitivity.pb_search_loadding = finder.castView(view, R.id.pb_search_loadding, "field 'pb_search_loadding'");
    view = finder.findRequiredView(source, R.id.btn_clear_search_text, "field 'mBtnClearSearchText'");
    acitivity.mBtnClearSearchText = finder.castView(view, R.id.btn_clear_search_text, "field 'mBtnClearSearchText'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    acitivity.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.lv_search, "field 'baseListView'");
    acitivity.baseListView = finder.castView(view, R.id.lv_search, "field 'baseListView'");
    view = finder.findRequiredView(source, R.id.llay_public_swipe, "field 'mSwipeLayout'");
    acitivity.mSwipeLayout = finder.castView(view, R.id.llay_public_swipe, "field 'mSwipeLayout'");
    view = finder.findRequiredView(source, R.id.back_btn, "field 'btnBack'");
    // Also stored as plain View, because only click handling is needed on it.
    acitivity.btnBack = view;
  }

  @Override
  public void unbind(T acitivity) {
    // Must cover exactly the fields set in bind, so that none of them keeps a view alive after
    // unbinding.
    acitivity.search_none_data_iv = null;
    acitivity.pb_search_loadding = null;
    acitivity.mBtnClearSearchText = null;
    acitivity.mEtSearch = null;
    acitivity.baseListView = null;
    acitivity.mSwipeLayout = null;
    acitivity.btnBack = null;
  }
}
