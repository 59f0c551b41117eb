/*
 * A plain TextView used as the empty-list hint; ListHelper shows it only when a loaded page has no
 * data.
 */
package com.lanlatro.epark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 列表没有数据时显示的提示
 */
public class ListNoDataView extends TextView {

    public ListNoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
