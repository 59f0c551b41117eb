/*
 * About-page view contract that adds nothing to PagedView.
 */
package com.lanlatro.epark.mine.contract;

import com.lanlatro.epark.publics.view.PagedView;

/**
 * 关于我们
 */
public interface AboutUsContract {

    interface IView extends PagedView {
    }
}
