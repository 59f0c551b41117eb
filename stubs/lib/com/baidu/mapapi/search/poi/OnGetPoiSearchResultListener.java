package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu map search SDK (served by no registry): receives search answers on the main thread.
 */
public interface OnGetPoiSearchResultListener {

    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
