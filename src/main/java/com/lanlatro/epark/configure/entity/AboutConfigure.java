/*
 * About-page switches and strings that Gson fills from the about object of configure.json.
 */
package com.lanlatro.epark.configure.entity;

/**
 * “关于我们”页的配置
 */
public class AboutConfigure {

    /**
     * A key missing from the JSON leaves the boolean false and the strings null.
     */
    private boolean attentionWechat;
    private boolean aboutApp;
    private String servicePhoneNum;
    private String officialWebsiteAddress;

    public boolean hasAttentionWechat() {
        return attentionWechat;
    }

    public boolean hasAboutApp() {
        return aboutApp;
    }

    public String getServicePhoneNum() {
        return servicePhoneNum;
    }

    public String getOfficialWebsiteAddress() {
        return officialWebsiteAddress;
    }
}
