/*
 * Reply naming a web page by url and title.
 */
package com.lanlatro.epark.http.mode;

/**
 * 网页内容：页面地址和标题
 */
public class ResWebContent {

    public String url;
    public String title;
}
