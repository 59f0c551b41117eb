/*
 * ListView that keeps its own reference to the BaseSearchAdapter it was given, so callers can
 * refresh the data or add and remove footers through this one object.
 */
package com.lanlatro.epark.activity.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 列表：记住自己的适配器，脚视图可增删
 */
public class BaseListView extends ListView {

    /**
     * Held separately because ListView wraps its adapter once footers are added, so getAdapter
     * would not return this type.
     */
    private BaseSearchAdapter adapter;

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyAdapter(BaseSearchAdapter adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
    }

    public void notifyDataChanged() {
        // Does nothing until setMyAdapter has been called.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void addFooter(View footer) {
        addFooterView(footer);
    }

    public void removeFooter(View footer) {
        removeFooterView(footer);
    }
}
