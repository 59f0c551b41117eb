/*
 * Binds SearchResultEntity rows to the platform two-line list item. The inherited base class
 * supplies the items, and this class only fills the two text views of each row.
 */
package com.lanlatro.epark.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.activity.base.BaseSearchAdapter;
import com.lanlatro.epark.http.mode.SearchResultEntity;

import java.util.List;

/**
 * 搜索结果：名称，地址和距离
 */
public class SearchResultAdapter extends BaseSearchAdapter<SearchResultEntity> {

    public SearchResultAdapter(Context context, List<SearchResultEntity> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when the list has no recycled view to offer; a reused row
            // is just given new text below.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        SearchResultEntity entity = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(entity.ploname);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(entity.address + "  " + entity.distance + "米");
        return convertView;
    }
}
