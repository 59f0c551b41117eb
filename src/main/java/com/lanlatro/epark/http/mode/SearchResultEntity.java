/*
 * Serializable search hit with name, address, coordinates and a whole-number distance in metres.
 */
package com.lanlatro.epark.http.mode;

import java.io.Serializable;

/**
 * 搜索结果：地点名称、地址、坐标和距离（米）
 */
public class SearchResultEntity implements Serializable {

    public String address;
    public String ploname;
    public double latitude;
    public double longitude;
    public long distance;

    /**
     * 名称或地址为空
     */
    public boolean haveNull() {
        // Checks only for null, so empty strings do not count as missing.
        return address == null || ploname == null;
    }

    @Override
    public String toString() {
        // For example, ploname "P", address "A" and distance 120 give "P(A, 120米)".
        return ploname + "(" + address + ", " + distance + "米)";
    }
}
