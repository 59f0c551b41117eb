/*
 * Checks getDistance, whose arguments are (longitude, latitude, longitude, latitude), in metres.
 * One degree of latitude or of equator longitude is 111319.49 m, and a point to itself is 0.
 */
package com.lanlatro.epark.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GeoUtilTest {

    @Test
    public void distanceIsGreatCircleMetres() {
        assertEquals(111319.49, GeoUtil.getDistance(112, 32, 112, 33), 0.01);
        assertEquals(111319.49, GeoUtil.getDistance(0, 0, 1, 0), 0.01);
        assertEquals(0, GeoUtil.getDistance(112.1, 32.0, 112.1, 32.0), 0);
    }
}
