/*
 * Builds image URLs that ask for a given size, adding a trailing slash to the base when it has
 * none.
 */
package com.lanlatro.epark.publics.helper.image;

import android.net.Uri;
import android.text.TextUtils;

import com.lanlatro.epark.http.HttpClient;

/**
 * 图片地址：向图片服务器要指定宽高的图片
 */
public class ImageUrlBuilder {

    /**
     * domain 为空时用服务器地址
     */
    public static String buildUrl(String domain, String image, String width, String height) {
        String base = TextUtils.isEmpty(domain) ? HttpClient.getServerUrl() : domain;
        if (!base.endsWith("/")) {
            base += "/";
        }
        // For example, domain "d", image "a b.png", width "100" and height "80" give
        // "d/image?name=a%20b.png&width=100&height=80"; only the name is encoded.
        return base + "image?name=" + Uri.encode(image) + "&width=" + width + "&height=" + height;
    }
}
