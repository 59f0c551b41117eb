/*
 * Wraps a ResPayInfo to decide whether any payment channel is on.
 */
package com.lanlatro.epark.http.mode;

/**
 * 支付方式：至少有一种可用时才能支付
 */
public class MultiPayInfo {

    private final ResPayInfo payInfo;

    public MultiPayInfo(ResPayInfo payInfo) {
        this.payInfo = payInfo;
    }

    public boolean isUsable() {
        // Only the value 1 counts as available, so 0 or 2 both mean off. payInfo must not be null.
        return payInfo.alipay == 1 || payInfo.weixin == 1;
    }
}
