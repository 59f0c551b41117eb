package com.lanlatro.epark.near.model;

/**
 * 搜索：检索由地图的 PoiSearch 完成
 */
public class SearchModel {
}
