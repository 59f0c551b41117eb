/*
 * Links a pull-to-refresh list to a ListPresenter by acting as its ListView. load always asks for
 * page 1 with a fixed size of 20 and remembers the parameter, so a pull-down refresh repeats the
 * same request. When a page arrives, the pull indicator stops, the empty view is shown or hidden
 * depending on whether the data is empty, and the data goes to the DataListener. Messages and
 * loading calls are forwarded to the wrapped PagedView. setPresenter must be called before the
 * first load, and setDataListener before a result arrives.
 */
package com.lanlatro.epark.publics.helper.mvp.view;

import android.view.View;
import android.widget.ListView;

import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.mvp.presenter.ListPresenter;
import com.lanlatro.epark.publics.view.PagedView;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshListView;

import java.util.List;

/**
 * 下拉刷新的列表：加载后把数据交给 DataListener，没有数据时显示空视图
 */
public class ListHelper<T> implements ListPresenter.ListView {

    public interface DataListener<T> {
        void onDataLoaded(List<T> data);
    }

    private static final int PAGE_SIZE = 20;
    private final PullToRefreshListView refreshView;
    private final PagedView pagedView;
    private final ListNoDataView emptyView;
    private DataListener<T> dataListener;
    private ListPresenter presenter;
    private Object param;

    public ListHelper(PullToRefreshListView refreshView, PagedView pagedView, ListNoDataView emptyView) {
        this.refreshView = refreshView;
        this.pagedView = pagedView;
        this.emptyView = emptyView;
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> view) {
                // This reuses the parameter of the last load; mode 2 refreshes without the loading
                // box.
                load(param, 2);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> view) {
            }
        });
    }

    public void setDataListener(DataListener<T> dataListener) {
        this.dataListener = dataListener;
    }

    public void setPresenter(ListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 加载第一页：mode 1 显示加载框，2 静默刷新
     */
    public void load(Object param, int mode) {
        this.param = param;
        presenter.load(param, 1, PAGE_SIZE, mode == 1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onPageLoaded(int page, ResBaseList result) {
        // This is called first so the pull indicator stops even when result is null after a
        // failure.
        refreshView.onRefreshComplete();
        if (result == null) {
            return;
        }
        emptyView.setVisibility(result.data.isEmpty() ? View.VISIBLE : View.GONE);
        dataListener.onDataLoaded(result.data);
    }

    @Override
    public void showMessage(String msg) {
        pagedView.showMessage(msg);
    }

    @Override
    public void showLoading() {
        pagedView.showLoading();
    }

    @Override
    public void dismissLoading() {
        pagedView.dismissLoading();
    }
}
