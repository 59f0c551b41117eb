/*
 * Screen that lists the car-life service categories. After the base class calls loadData, the
 * presenter fetches the list and reports back through showCarLifeList or showEmpty.
 * showCarLifeList copies the entries into carLifeList and installs a new adapter and a vertical
 * layout on every call. Tapping an entry does one of three things: it shows the response's hint,
 * it opens an external app, or it passes the entry to RefreshCarLifeOneListActivity under the key
 * "entity".
 */
package com.lanlatro.epark.parking.ui.activity.zz;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.lanlatro.epark.parking.adapter.rv.carlife.CarLifeAdapter;
import com.lanlatro.epark.parking.contract.CarLifeContract;
import com.lanlatro.epark.parking.model.CarLifeModel;
import com.lanlatro.epark.parking.presenter.CarLifePresenter;
import com.lanlatro.epark.parking.entity.ResCarLifeListInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.helper.callback.OnItemClickListener;
import com.lanlatro.epark.util.ClickUtil;
import com.lanlatro.epark.util.TitleBar;
import com.lanlatro.epark.view.ListNoDataView;
import com.lanlatro.epark.xiangyang.R;

import java.util.ArrayList;
import java.util.List;

public class ParkCarLifeService extends BasisActivity<CarLifePresenter> implements View.OnClickListener,CarLifeContract.CarLifeView {

    /**
     * RefreshCarLifeOneListActivity compares this with a city name to choose between its
     * map-header behaviour and its plain list behaviour.
     */
    public static final String cityFlag = "株洲";

    @Bind(R.id.rv_car_life)
    RecyclerView recyclerView;

    @Bind(R.id.list_no_data)
    ListNoDataView listNoDataView;

    private CarLifeAdapter adapter;
    /**
     * Reused across loads: showCarLifeList clears and refills it, and the click listener indexes
     * it, so positions line up with the adapter built from it.
     */
    private List<ResCarLifeListInfo> carLifeList=new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.activity_zz_car_life_list;
    }

    @Override
    public void initPresenter() {
        // This activity fills both of the presenter's first two arguments, and results come back
        // through the CarLifeView methods below.
        presenter=new CarLifePresenter(this,this,new CarLifeModel());
    }
    @Override
    protected void initData() {
    }


    @Override
    public void initView() {
        TitleBar.init("车生活服务",this,this);
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter.loadCarLifeList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void showCarLifeList(ResCarLifeListInfo listInfo) {
        listNoDataView.setVisibility(View.GONE);
        carLifeList.clear();
        carLifeList.addAll(listInfo.data);
        // A new adapter is built for every result instead of updating the old one, so the item
        // click listener has to be set again below each time.
        adapter=new CarLifeAdapter(activity,carLifeList);
        LinearLayoutManager  layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                super.onItemClick(view, holder, position);
                if (carLifeList != null && !carLifeList.isEmpty()) {
                    final ResCarLifeListInfo carLifeInfo = carLifeList.get(position);
                    // A parastate of 0 marks a disabled entry. The tap then only shows the hint
                    // from the whole list response, captured from listInfo.
                    if (carLifeInfo.parastate == 0) {//不可点击
                        showMessage(listInfo.hint);
                    } else {
                        // A paravalue of 9 launches the package named here through ClickUtil
                        // instead of opening the detail list.
                        if (carLifeInfo.paravalue == 9) {
                            ClickUtil.launch(activity, "com.mygolbs.mybus");
                        } else {
                            Bundle bundle = new Bundle();
                            // RefreshCarLifeOneListActivity.initData reads this back with
                            // getSerializableExtra("entity"), so the key must match there.
                            bundle.putSerializable("entity", carLifeInfo);
                            ClickUtil.startActivity(activity, RefreshCarLifeOneListActivity.class, bundle);
                        }
                    }
                }
            }
        });
    }
    @Override
    public void showEmpty(String msg) {
        // Only shows the placeholder and ignores msg. The next call to showCarLifeList hides the
        // placeholder again.
        listNoDataView.setVisibility(View.VISIBLE);
    }
}
