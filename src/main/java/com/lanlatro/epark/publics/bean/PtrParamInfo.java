/*
 * All values are strings and are put into the request as they are.
 */
package com.lanlatro.epark.publics.bean;

/**
 * 列表请求参数：服务类型、半径（米）和中心点
 */
public class PtrParamInfo {

    public String providertype;
    public String radius;
    public String latitude;
    public String longitude;
}
