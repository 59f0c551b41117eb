/*
 * Wraps the pull-to-refresh layout so that every list view added as a child reports its scrolling
 * back to this layout. A scroll that reveals the last row calls the load listener once. The
 * loading flag then blocks further calls until the caller clears it with resetLoadState or
 * setLoading(false). The full-data flag blocks them until the caller sets it back to false.
 */
package com.lanlatro.epark.view.Refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * 下拉刷新，列表滚到底部时加载更多（正在加载或数据已全时不加载）
 */
public class SwipeToRefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    public interface OnLoadListener {
        void onLoad();
    }

    private OnLoadListener loadListener;
    private boolean loading;
    private boolean fullData;

    public SwipeToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Only AbsListView children are hooked. setOnScrollListener replaces any listener the list
        // already had, so a scroll listener the caller sets on the list later would disconnect
        // loading.
        if (child instanceof AbsListView) {
            ((AbsListView) child).setOnScrollListener(this);
        }
    }

    public void setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
    }

    public void setIsGetedFullData(boolean fullData) {
        this.fullData = fullData;
    }

    public void resetLoadState() {
        loading = false;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * firstVisibleItem > 0 means a list that has not been scrolled, or one that fits on screen,
     * never loads. For example, with 20 rows, the first visible at 12 and 8 visible, 12 + 8 >= 20
     * triggers a load.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 列表滚动过并且最后一项已经露出
        if (loadListener != null && !loading && !fullData && firstVisibleItem > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // The flag is set before calling out, so scroll callbacks arriving while onLoad runs
            // cannot start a second load.
            loading = true;
            loadListener.onLoad();
        }
    }
}
