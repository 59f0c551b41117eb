/*
 * Shows arrears records in a pull-to-refresh list, with a summary bar of how many there are and
 * the total owed. initPresenter joins a ListHelper over the list and empty view to a ListPresenter
 * built with a BackRecordRequest from page 1. It also adds an interceptor that passes each loaded
 * response to onListLoaded for the summary. initData backs the adapter with details, which
 * ListHelper's listener refills on each load. onResume loads at once the first time and after a
 * one-second delay later, and tapping a row opens that record's payment details.
 */
package com.lanlatro.epark.parking.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.lanlatro.epark.http.mode.ResBackDetail;
import com.lanlatro.epark.parking.adapter.BackRecordAdapter;
import com.lanlatro.epark.parking.model.BackRecordRequest;
import com.lanlatro.epark.parking.entity.ResBackRecord;
import com.lanlatro.epark.parking.ui.activity.BackPayDetailsActivityNew;
import com.lanlatro.epark.publics.view.PagedView;
import com.lanlatro.epark.publics.base.BasisFragment;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.callback.ResultInterceptor;
import com.lanlatro.epark.publics.helper.mvp.presenter.ListPresenter;
import com.lanlatro.epark.publics.helper.mvp.view.ListHelper;
import com.lanlatro.epark.util.GeoUtil;
import com.lanlatro.epark.view.ListNoDataView;
import com.lanlatro.epark.xiangyang.R;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 欠费记录
 */

public class RecordBackRoadFragment extends BasisFragment<ListPresenter> implements AdapterView.OnItemClickListener, PagedView {
    @Bind(R.id.stop_ptr_listview)
    PullToRefreshListView ptrListviewStop;
    @Bind(R.id.stopDetail_linear)
    ListNoDataView emptyView;
    @Bind(R.id.tx_back_total)
    TextView txBackTotal;

    private ListHelper listHelper;
    private BackRecordAdapter adapter;
    private List<ResBackDetail> details;
    private String startPage = "1";//起始页
    /**
     * Set false after the first resume, so later resumes take the delayed reload path.
     */
    private boolean firstLoad = true;
    private Bundle arguments;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_back_record;
    }

    @Override
    public void initPresenter() {
        // The helper is built first because the presenter takes it; the list and empty views must
        // already be bound at this point.
        listHelper = new ListHelper<>(ptrListviewStop, this, emptyView);
        BackRecordRequest request = new BackRecordRequest(startPage);
        presenter = new ListPresenter<>(getActivity(), listHelper, request);
        ResultInterceptor interceptor = new ResultInterceptor(false) {
            @Override
            public ResBaseList intercept(ResBaseList object) {
                onListLoaded(object);
                return object;
            }
        };
        presenter.setInterceptor(interceptor);
    }

    @Override
    protected void initData() {
        details = new ArrayList<>();
        adapter = new BackRecordAdapter(getActivity(), details);
        ptrListviewStop.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ListView innerListView = ptrListviewStop.getRefreshableView();
        innerListView.setAdapter(adapter);
        innerListView.setOnItemClickListener(this);
        listHelper.setDataListener(new ListHelper.DataListener<ResBackDetail>() {
            @Override
            public void onDataLoaded(List<ResBackDetail> data) {
                // details is the same list object the adapter holds, so it is cleared and refilled
                // rather than replaced; each load replaces all rows instead of appending.
                details.clear();
                details.addAll(data);
                adapter.notifyDataSetChanged();
            }
        });
        listHelper.setPresenter(presenter);
    }

    @Override
    public void initView(View view) {
        txBackTotal.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            listHelper.load(null, 1);
            firstLoad = false;
        } else {
            // Later resumes, such as returning from the detail screen, reload after 1000 ms; the
            // check skips the load if the activity has gone or is finishing by then.
            ptrListviewStop.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    listHelper.load(null, 2);
                }
            }, 1000);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is one ahead of the index in details, so row 1 opens details.get(0);
        // shouldpay must parse as a double or parseDouble throws.
        ResBackDetail detail = details.get(position - 1);
        Intent intent = new Intent(getActivity(), BackPayDetailsActivityNew.class);
        intent.putExtra("payMoney", Double.parseDouble(detail.shouldpay));
        intent.putExtra("arrears_order_id", detail.orderid);
        intent.putExtra("arrears_address", detail.secname);
        intent.putExtra("arrears_bookrecord_id", detail.bookrecordid);
        intent.putExtra("arrears_arrear_id", detail.arrearid);
        startActivityForResult(intent, 3);
    }

    public void onListLoaded(ResBaseList object) {
        ResBackRecord data = (ResBackRecord) object;
        //有欠费的时候展示欠费汇总bar
        if (data.totalcount > 0) {
            // For a totalcount of 3 the text reads 共3笔欠费单，合计欠费金额：￥ followed by totalpay as
            // formatted by GeoUtil.formatMoney; a count of 0 or less hides the bar instead.
            String back_total = "共" + data.totalcount + "笔欠费单，合计欠费金额：￥" + GeoUtil.formatMoney(data.totalpay);
            showTotal(back_total);
            txBackTotal.setVisibility(View.VISIBLE);
        } else {
            txBackTotal.setVisibility(View.GONE);
        }
    }


    public void showTotal(String spnnableStr) {
        SpannableString style = new SpannableString(spnnableStr);
        // Both spans use this one color. The first runs from index 1 up to the first 笔, so in 共3笔
        // it covers just the 3; the second starts after the last full-width colon and runs to the
        // end, covering the ￥ sign and amount.
        int defaultColor = getResources().getColor(R.color.back_list_height_color);
        //设置“共总笔”的单独字体颜色
        style.setSpan(new ForegroundColorSpan(defaultColor), 1, spnnableStr.indexOf("笔"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置“金额”的单独字体颜色
        style.setSpan(new ForegroundColorSpan(defaultColor), spnnableStr.lastIndexOf("：") + 1, spnnableStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txBackTotal.setText(style);
    }
}
