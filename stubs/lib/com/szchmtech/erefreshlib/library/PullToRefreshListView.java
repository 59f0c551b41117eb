package com.szchmtech.erefreshlib.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Stand-in for the PullToRefresh library's list (served by no registry): a ListView whose first
 * row is the pull-down hint, so its records start at position 1.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        ListView listView = new ListView(context);
        TextView hint = new TextView(context);
        hint.setText("下拉刷新");
        listView.addHeaderView(hint, null, false);
        return listView;
    }
}
