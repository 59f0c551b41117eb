/*
 * Subclasses the support library's divider decoration without changing it, passing the context and
 * orientation straight through.
 */
package com.lanlatro.epark.view.decoration;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * 列表分割线
 */
public class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
