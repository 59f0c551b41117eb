/*
 * Separators are removed before the prefix check, so "+ 86-12 34" first becomes "+861234" and then
 * "1234". A null input throws NullPointerException.
 */
package com.lanlatro.epark.util;

/**
 * 手机号工具
 */
public class PhoneUtil {

    /**
     * 去掉空格和横线，以及开头的 +86
     */
    public static String normalize(String phone) {
        String number = phone.replace(" ", "").replace("-", "");
        if (number.startsWith("+86")) {
            number = number.substring(3);
        }
        return number;
    }
}
