/*
 * Version-check reply that adds a download url to the inherited msg.
 */
package com.lanlatro.epark.http.mode;

import com.lanlatro.epark.http.entity.ResBase;

/**
 * 版本检查应答：有新版本时 url 为下载地址，msg 为说明
 */
public class ResAppUpdate extends ResBase {

    public String url;
}
