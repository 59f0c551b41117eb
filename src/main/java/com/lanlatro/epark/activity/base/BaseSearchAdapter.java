/*
 * Generic list adapter base that holds the caller's list and answers count, item and id from it.
 * Subclasses only build row views.
 */
package com.lanlatro.epark.activity.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：持有数据，setData 后刷新
 */
public abstract class BaseSearchAdapter<T> extends BaseAdapter {

    protected final Context context;
    /**
     * Must not be null: getCount calls size on it directly.
     */
    protected List<T> data;

    public BaseSearchAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<T> data) {
        // The reference is replaced, not copied, so later changes made to the caller's list show
        // up after the next refresh.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when the list changes.
        return position;
    }
}
