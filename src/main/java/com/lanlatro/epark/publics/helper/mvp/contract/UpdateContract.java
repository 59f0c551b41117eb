/*
 * View callbacks for the three outcomes of an update check: an update is available, none is, or
 * the check timed out.
 */
package com.lanlatro.epark.publics.helper.mvp.contract;

import com.lanlatro.epark.http.mode.ResAppUpdate;
import com.lanlatro.epark.publics.view.PagedView;

/**
 * 版本更新
 */
public interface UpdateContract {

    interface IView extends PagedView {

        void onUpdateAvailable(ResAppUpdate update);

        void onNoUpdate(ResAppUpdate update);

        void onTimeout();
    }
}
