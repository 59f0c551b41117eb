/*
 * Presenter for the search page that only holds the view and model; it adds no logic of its own.
 */
package com.lanlatro.epark.near.presenter;

import android.app.Activity;

import com.lanlatro.epark.near.contract.SearchContract;
import com.lanlatro.epark.near.model.SearchModel;
import com.lanlatro.epark.publics.base.BasisPresenter;

/**
 * 搜索：检索由页面通过 PoiSearch 完成
 */
public class SearchPresenter extends BasisPresenter<SearchContract.SearchCallback, SearchModel> {

    public SearchPresenter(Activity activity, SearchContract.SearchCallback view, SearchModel model) {
        super(activity, view, model);
    }
}
