/*
 * Drives a pull-to-refresh paged list. The constructor sets up a linear RecyclerView, the
 * subclass's adapter and the refresh listener, then loads the first page through a ListPresenter
 * built on the subclass's model. Pull-down reloads the first page, and pull-up asks for the page
 * after the last one that returned items. onPageLoaded merges each reply into the single list the
 * adapter shows. Subclasses supply the model, adapter and item decoration, and an optional
 * ResultInterceptor is shared with the presenter.
 */
package com.lanlatro.epark.publics.helper.mvp.helper;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.callback.OnItemClickListener;
import com.lanlatro.epark.publics.helper.callback.ResultInterceptor;
import com.lanlatro.epark.publics.helper.mvp.model.ListModel;
import com.lanlatro.epark.publics.helper.mvp.presenter.ListPresenter;
import com.lanlatro.epark.publics.view.PagedView;
import com.lanlatro.epark.view.ListNoDataView;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可上下拉的分页列表：下拉重新加载第一页，上拉加载下一页，没有数据时显示空视图
 */
public abstract class PtrListHelper<T> implements ListPresenter.ListView {

    /**
     * Options for the helper. activity, refreshView, emptyView and pagedView are used without null
     * checks, so all four must be set. Defaults are first page 1, 10 items per page, both pull
     * directions, and loading at once.
     */
    public static class Builder {
        private PagedView pagedView;
        private Activity activity;
        private PullToRefreshRecyclerView refreshView;
        private ListNoDataView emptyView;
        private int pageIndex = 1;
        private PullToRefreshBase.Mode mode = PullToRefreshBase.Mode.BOTH;
        private boolean autoLoad = true;
        private int pageSize = 10;

        public Builder setPagedView(PagedView pagedView) {
            this.pagedView = pagedView;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setRefreshView(PullToRefreshRecyclerView refreshView) {
            this.refreshView = refreshView;
            return this;
        }

        public Builder setEmptyView(ListNoDataView emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        public Builder setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
            return this;
        }

        public Builder setMode(PullToRefreshBase.Mode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setAutoLoad(boolean autoLoad) {
            this.autoLoad = autoLoad;
            return this;
        }

        public Builder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }
    }

    private final Builder builder;
    /**
     * The adapter holds this same list, so what is cleared or added here is what the list shows
     * after notifyDataSetChanged.
     */
    private final List<T> datas = new ArrayList<>();
    private final MultiItemTypeAdapter<T> adapter;
    private final ListPresenter<PtrListHelper<T>> presenter;
    private ResultInterceptor interceptor;
    private PtrParamInfo param;
    /**
     * The last page that returned items, or the first page; pull-up asks for the page after it.
     */
    private int page;

    public PtrListHelper(Builder builder, PtrParamInfo param) {
        this.builder = builder;
        this.param = param;
        RecyclerView recyclerView = builder.refreshView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(builder.activity));
        // createItemDecoration, createAdapter and later createModel run inside this constructor,
        // before a subclass's own fields are set, so they must not rely on those fields.
        recyclerView.addItemDecoration(createItemDecoration());
        adapter = createAdapter(builder.activity, datas);
        recyclerView.setAdapter(adapter);
        builder.refreshView.setMode(builder.mode);
        builder.refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Reloads the first page without the loading dialog.
                load(builder.pageIndex, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                load(page + 1, false);
            }
        });
        presenter = new ListPresenter<>(builder.activity, this, createModel());
        if (builder.autoLoad) {
            // Runs last, once the adapter, the listener and the presenter all exist.
            requestData(param);
        }
    }

    public abstract ListModel createModel();

    public abstract MultiItemTypeAdapter<T> createAdapter(Activity context, List<T> datas);

    protected abstract RecyclerView.ItemDecoration createItemDecoration();

    public void setResultInterceptor(ResultInterceptor interceptor) {
        this.interceptor = interceptor;
        presenter.setInterceptor(interceptor);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    /**
     * 按新参数加载第一页
     */
    public void requestData(PtrParamInfo param) {
        // The new param replaces the old one for later pull-downs and pull-ups too.
        this.param = param;
        load(builder.pageIndex, true);
    }

    private void load(int page, boolean showLoading) {
        presenter.load(param, page, builder.pageSize, showLoading);
    }

    public void destroy() {
        presenter.onDestroy();
    }

    @Override
    public void onPageLoaded(int page, ResBaseList result) {
        // The refresh indicator is stopped first, even for a null reply.
        builder.refreshView.onRefreshComplete();
        if (result == null) {
            return;
        }
        // A first-page reply replaces everything shown; later pages are appended.
        if (page == builder.pageIndex) {
            datas.clear();
        }
        // 没有更多数据时页号不前进
        if (page == builder.pageIndex || !result.data.isEmpty()) {
            // With first page 1 and page 2 loaded, pull-up asks for page 3; an empty page 3 leaves
            // page at 2, so the next pull-up asks for page 3 again. result.data must not be null.
            this.page = page;
        }
        datas.addAll(result.data);
        adapter.notifyDataSetChanged();
        // The empty view shows only when the merged list, not just this page, has no items.
        builder.emptyView.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
        if (interceptor != null) {
            interceptor.onDataLoaded(datas);
        }
    }

    @Override
    public void showMessage(String msg) {
        // View messages and the loading dialog are passed to the page given in the builder.
        builder.pagedView.showMessage(msg);
    }

    @Override
    public void showLoading() {
        builder.pagedView.showLoading();
    }

    @Override
    public void dismissLoading() {
        builder.pagedView.dismissLoading();
    }
}
