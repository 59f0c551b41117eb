/*
 * Defines the view CarLifePresenter drives: after loading, it calls exactly one of showCarLifeList
 * with the whole response or showEmpty with a message.
 */
package com.lanlatro.epark.parking.contract;

import com.lanlatro.epark.parking.entity.ResCarLifeListInfo;
import com.lanlatro.epark.publics.view.PagedView;

/**
 * 车生活服务
 */
public interface CarLifeContract {

    interface CarLifeView extends PagedView {

        void showCarLifeList(ResCarLifeListInfo listInfo);

        void showEmpty(String msg);
    }
}
