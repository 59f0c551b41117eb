package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu map search SDK (served by no registry): a result type the app's listener receives; this stand-in never sends one.
 */
public class PoiIndoorResult extends SearchResult {
}
