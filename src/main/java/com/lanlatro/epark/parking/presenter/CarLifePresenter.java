/*
 * Loads the service categories behind a loading dialog, then hands the view either the list or an
 * empty state.
 */
package com.lanlatro.epark.parking.presenter;

import android.app.Activity;

import com.lanlatro.epark.http.HttpClient;
import com.lanlatro.epark.parking.contract.CarLifeContract;
import com.lanlatro.epark.parking.entity.ResCarLifeListInfo;
import com.lanlatro.epark.parking.model.CarLifeModel;
import com.lanlatro.epark.publics.base.BasisPresenter;

/**
 * 车生活服务：加载类别列表，没有类别或失败时显示空视图
 */
public class CarLifePresenter extends BasisPresenter<CarLifeContract.CarLifeView, CarLifeModel> {

    public CarLifePresenter(Activity activity, CarLifeContract.CarLifeView view, CarLifeModel model) {
        super(activity, view, model);
    }

    public void loadCarLifeList() {
        view.showLoading();
        model.loadCarLifeList(new HttpClient.Callback<ResCarLifeListInfo>() {
            @Override
            public void onSuccess(ResCarLifeListInfo result) {
                // The dialog is closed first in both outcomes, so it never stays up after a reply.
                view.dismissLoading();
                // A reply whose category list is null or empty shows the server's hint instead of
                // the list.
                if (result.data == null || result.data.isEmpty()) {
                    view.showEmpty(result.hint);
                } else {
                    view.showCarLifeList(result);
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the same text is shown once as a message and also placed in the empty
                // view, so the page is not left blank.
                view.dismissLoading();
                view.showMessage(msg);
                view.showEmpty(msg);
            }
        });
    }
}
