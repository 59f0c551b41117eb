/*
 * One class serves both as the paged response and as each location in its data list, because it
 * extends ResBaseList of itself.
 */
package com.lanlatro.epark.parking.entity;

import com.lanlatro.epark.publics.bean.ResBaseList;

/**
 * 车生活服务的地点：应答含图片地址 picurl；每项为名称、地址、坐标和距离（米）
 */
public class ResCarLifeDetailtInfo extends ResBaseList<ResCarLifeDetailtInfo> {

    public String picurl;
    public String name;
    public String address;
    public double latitude;
    public double longitude;
    public long distance;

    /**
     * “纬度,经度”
     */
    public String getLoction() {
        // For example, latitude 30.5 and longitude 114.3 give "30.5,114.3"; a whole value prints
        // with ".0".
        return latitude + "," + longitude;
    }
}
