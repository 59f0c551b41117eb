/*
 * Adapter item-click listener whose onItemClick does nothing unless a subclass overrides it.
 */
package com.lanlatro.epark.publics.helper.callback;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 列表项点击，只覆盖需要的方法
 */
public abstract class OnItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    }
}
