/*
 * Computes the spherical distance between two points with the haversine formula on a sphere of
 * radius 6378137 metres, and formats money to two decimals.
 */
package com.lanlatro.epark.util;

import java.util.Locale;

/**
 * 地理计算
 */
public class GeoUtil {

    private static final double EARTH_RADIUS = 6378137;

    /**
     * 两点间的球面距离（米）
     */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((radLat1 - radLat2) / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(Math.toRadians(lng1 - lng2) / 2), 2);
        // For example, two points one degree of latitude apart on the same meridian give a =
        // sin²(0.5°), so the result is R·π/180, about 111319 m.
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
    }

    /**
     * 金额，两位小数
     */
    public static String formatMoney(double money) {
        // Locale.US keeps the decimal separator a dot on every device locale; 12.5 becomes
        // "12.50".
        return String.format(Locale.US, "%.2f", money);
    }
}
