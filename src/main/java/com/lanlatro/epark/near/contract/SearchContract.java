/*
 * Search view contract that adds nothing to PagedView.
 */
package com.lanlatro.epark.near.contract;

import com.lanlatro.epark.publics.view.PagedView;

/**
 * 搜索
 */
public interface SearchContract {

    interface SearchCallback extends PagedView {
    }
}
