/*
 * Login reply that Gson fills from the server's JSON; the getters return the public fields
 * unchanged.
 */
package com.lanlatro.epark.http.entity;

/**
 * 登录应答：用户信息
 */
public class ResLoginInfo {

    public String nickname;
    public String mebId;
    public String userPhoneNum;

    public String getNickname() {
        return nickname;
    }

    public String getMebId() {
        return mebId;
    }

    public String getUserPhoneNum() {
        return userPhoneNum;
    }
}
