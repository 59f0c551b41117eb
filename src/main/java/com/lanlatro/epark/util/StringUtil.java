/*
 * Hashes text to lowercase hex SHA-256 and checks that a password mixes at least two kinds of
 * characters.
 */
package com.lanlatro.epark.util;

import java.security.MessageDigest;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 密码加密：SHA-256 的十六进制小写，服务器保存的也是它
     */
    public static String encrypt(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // %02x prints a negative byte as its unsigned value, so each of the 32 bytes gives
                // exactly two digits: -1 prints as ff, and the result has 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 密码至少包含字母、数字或符号中的两种字符
     */
    public static boolean isValidPassword(String password) {
        int kinds = 0;
        if (password.matches(".*[A-Za-z].*")) {
            kinds++;
        }
        if (password.matches(".*[0-9].*")) {
            kinds++;
        }
        // Anything other than an ASCII letter or digit counts as a symbol here, including spaces
        // and Chinese characters. "abc123" scores 2 and passes; "abcdef" scores 1 and fails.
        if (password.matches(".*[^A-Za-z0-9].*")) {
            kinds++;
        }
        return kinds >= 2;
    }
}
