/*
 * Builds the parameters for the "backRecords" list request: the page fixed when this object was
 * created, and the account stored in UserPrefs.
 */
package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.parking.entity.ResBackRecord;
import com.lanlatro.epark.prefs.UserPrefs;
import com.lanlatro.epark.publics.helper.mvp.model.ListModel;

import java.util.Map;

/**
 * 登录账号的欠费记录，从 startPage 页起
 */
public class BackRecordRequest extends ListModel {

    private final String startPage;

    public BackRecordRequest(String startPage) {
        super("backRecords", ResBackRecord.class);
        this.startPage = startPage;
    }

    @Override
    protected void putParams(Map<String, String> params, Object param) {
        // The param argument is not read, so every call sends the same page value.
        params.put("page", startPage);
        params.put("account", UserPrefs.getInstance().getAccount());
    }
}
