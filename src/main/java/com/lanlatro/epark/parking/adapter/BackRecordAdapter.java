/*
 * Shows each arrears record as a two-line row, with the road section name on top and the amount
 * owed plus the order number below, reusing recycled row views.
 */
package com.lanlatro.epark.parking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.activity.base.BaseSearchAdapter;
import com.lanlatro.epark.http.mode.ResBackDetail;

import java.util.List;

/**
 * 欠费记录：路段，应缴金额和订单号
 */
public class BackRecordAdapter extends BaseSearchAdapter<ResBackDetail> {

    public BackRecordAdapter(Context context, List<ResBackDetail> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the built-in two-line layout, so a row is inflated only when
        // the list has none to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ResBackDetail detail = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(detail.secname);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText("欠费 ￥" + detail.shouldpay + "  订单 " + detail.orderid);
        return convertView;
    }
}
