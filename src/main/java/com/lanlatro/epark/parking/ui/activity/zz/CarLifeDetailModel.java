/*
 * Requests pages of service locations from "carLifeList", filtered by service type, radius in
 * metres and centre point.
 */
package com.lanlatro.epark.parking.ui.activity.zz;

import com.lanlatro.epark.parking.entity.ResCarLifeDetailtInfo;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.helper.mvp.model.ListModel;

import java.util.Map;

/**
 * 车生活服务地点的分页接口
 */
public class CarLifeDetailModel extends ListModel {

    public CarLifeDetailModel() {
        super("carLifeList", ResCarLifeDetailtInfo.class);
    }

    @Override
    protected void putParams(Map<String, String> params, Object param) {
        // param must be a PtrParamInfo; its fields are strings and are sent unchanged.
        PtrParamInfo info = (PtrParamInfo) param;
        params.put("providertype", info.providertype);
        params.put("radius", info.radius);
        params.put("latitude", info.latitude);
        params.put("longitude", info.longitude);
    }
}
