/*
 * Shows the providers for one car-life category, passed in under "entity", in a pull-to-refresh
 * list paged by PtrListHelper. Loading starts from the location permission flow. When the
 * permission is granted, a loading dialog appears and the screen waits up to seven seconds for a
 * location event on the RxBus. A received event, the timeout, or a refused permission each call
 * loadCarLife, which requests the data. The interceptor keeps the first picture URL and the latest
 * item list, and the item click uses them to open a detail screen or a map screen.
 */
package com.lanlatro.epark.parking.ui.activity.zz;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.lanlatro.epark.ParkApplication;
import com.lanlatro.epark.manager.LocationManager;
import com.lanlatro.epark.near.ui.activity.MapLifeActivity;
import com.lanlatro.epark.near.ui.fragment.MapLifeFragment;
import com.lanlatro.epark.parking.adapter.rv.carlife.CarLifeDetailAdapter;
import com.lanlatro.epark.parking.entity.ResCarLifeDetailtInfo;
import com.lanlatro.epark.parking.entity.ResCarLifeListInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.publics.bean.PtrParamInfo;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.helper.LoadingHelper;
import com.lanlatro.epark.publics.helper.callback.OnItemClickListener;
import com.lanlatro.epark.publics.helper.callback.ResultInterceptor;
import com.lanlatro.epark.publics.helper.mvp.model.ListModel;
import com.lanlatro.epark.publics.helper.mvp.presenter.ListPresenter;
import com.lanlatro.epark.publics.helper.mvp.helper.PtrListHelper;
import com.lanlatro.epark.util.ClickUtil;
import com.lanlatro.epark.util.MessageUtil;
import com.lanlatro.epark.util.SharedPrefs;
import com.lanlatro.epark.util.TitleBar;
import com.lanlatro.epark.view.ListNoDataView;
import com.lanlatro.epark.view.decoration.DividerDecoration;
import com.lanlatro.epark.xiangyang.R;
import com.szchmtech.erefreshlib.library.PullToRefreshBase;
import com.szchmtech.erefreshlib.library.PullToRefreshRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;
import rxbus.ecaray.com.rxbuslib.rxbus.RxBusReact;

@RuntimePermissions
public class RefreshCarLifeOneListActivity extends BasisActivity<ListPresenter> implements View.OnClickListener {


    @Bind(R.id.recharge_refresh_ptr_listview)
    PullToRefreshRecyclerView ptrListViewRecharge;

    @Bind(R.id.recharge_refresh_no_data)
    ListNoDataView emptyView;

    /**
     * Set from the intent in initData. initView and initPager dereference it, so the screen needs
     * the "entity" extra.
     */
    private ResCarLifeListInfo carLifeInfo;

    private PtrListHelper<ResCarLifeDetailtInfo> pager;
    private List<ResCarLifeDetailtInfo> detailList;

    /**
     * Taken from the first intercepted response only, then passed to CarLifeDetailActivity with
     * each tapped item.
     */
    private String picUrl;
    private SharedPrefs locationHelper;
    private double latitude;
    private double longitude;
    /**
     * Set by loadCarLife, so a timeout that fires after a location event or a refused permission
     * does not request the list a second time.
     */
    private boolean locationLoaded;
    /**
     * The 7 s timeout posted by locateWithTimeout, removed in onDestroy.
     */
    private Runnable timeout;
    @Override
    public int getLayoutId() {
        return R.layout.activity_refresh_car_life_one_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        carLifeInfo = (ResCarLifeListInfo) getIntent().getSerializableExtra("entity");
    }

    @Override
    public void initView() {
        TitleBar.init(carLifeInfo.paraname, this, this);

        View headView = findViewById(R.id.head_list);
        if (headView != null) {
            // The header is shown and opens the map screen only when cityFlag equals this city
            // name. Otherwise the header is hidden.
            if (ParkCarLifeService.cityFlag.equals("襄樊")) {
                headView.setVisibility(View.VISIBLE);
                headView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (carLifeInfo != null) {
                            Intent intent = new Intent(activity, MapLifeActivity.class);
                            intent.putExtra("entity", carLifeInfo);
                            activity.startActivity(intent);
                        }
                    }
                });
            } else {
                headView.setVisibility(View.GONE);
            }
        }

        // The pager must exist before the permission check, because any outcome of that check can
        // lead to loadCarLife, which calls pager.requestData.
        initPager();

        RefreshCarLifeOneListActivityPermissionsDispatcher.requestLocationWithCheck(this);
        showLoading();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initPager() {
        PtrListHelper.Builder builder = new PtrListHelper.Builder();
        PtrParamInfo info = new PtrParamInfo();
        // providertype is the category's paravalue as a string; for example, 3 becomes "3".
        info.providertype = carLifeInfo.paravalue + "";

        builder.setPagedView(this).setActivity(activity)
                .setRefreshView(ptrListViewRecharge).setEmptyView(emptyView)
                .setPageIndex(1).setMode(PullToRefreshBase.Mode.BOTH)
                .setAutoLoad(false);
        if (ParkCarLifeService.cityFlag.equals("襄樊")) {
            // The page size is set only for this city. Other cities use the builder's default.
            builder.setPageSize(5);
        }

        pager = new PtrListHelper<ResCarLifeDetailtInfo>(builder, info) {
            @Override
            public ListModel createModel() {
                return new CarLifeDetailModel();
            }

            @Override
            public MultiItemTypeAdapter<ResCarLifeDetailtInfo> createAdapter(Activity context, List<ResCarLifeDetailtInfo> datas) {
                return new CarLifeDetailAdapter(context, datas);
            }

            @Override
            protected RecyclerView.ItemDecoration createItemDecoration() {
                return new DividerDecoration(activity, LinearLayoutManager.VERTICAL);
            }
        };
        pager.setResultInterceptor(new ResultInterceptor(false) {

            @Override
            public ResBaseList intercept(ResBaseList resBaseList) {
                // picUrl is taken only from the first response that reaches the interceptor, and
                // later pages keep that value.
                if (picUrl == null) {
                    final ResCarLifeDetailtInfo detailInfo = (ResCarLifeDetailtInfo) resBaseList;
                    picUrl = detailInfo.picurl;
                }
                return super.intercept(resBaseList);
            }

            @Override
            public void onDataLoaded(List datas) {
                super.onDataLoaded(datas);
                // Holds the list the helper reports, which the click listener indexes by adapter
                // position.
                detailList = datas;
            }
        });

        pager.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                super.onItemClick(view, holder, position);

                // For this city, a tap opens the map screen with the category and the tapped
                // item's location. Other cities open CarLifeDetailActivity with the item and the
                // shared picUrl.
                if (ParkCarLifeService.cityFlag.equals("襄樊")) {
                    if (carLifeInfo != null && detailList != null && !detailList.isEmpty()) {
                        final ResCarLifeDetailtInfo detailInfo = detailList.get(position);
                        Intent intent = new Intent(activity, MapLifeActivity.class);
                        intent.putExtra("entity", carLifeInfo);
                        intent.putExtra("location", detailInfo.getLoction());
                        activity.startActivity(intent);
                    }
                } else {
                    if (detailList != null && !detailList.isEmpty()) {
                        final ResCarLifeDetailtInfo detailInfo = detailList.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("entity", detailInfo);
                        bundle.putSerializable("picUrl", picUrl);
                        ClickUtil.startActivity(activity, CarLifeDetailActivity.class, bundle);
                    }
                }
            }

        });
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
    protected void onResume() {
        super.onResume();
        // The activity listens for the location event only between onResume and onPause.
        registerRxBus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Before super, which unbinds the list view.
        ptrListViewRecharge.removeCallbacks(timeout);
        super.onDestroy();
        if (pager != null)
            pager.destroy();
    }


    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    void requestLocation() {
        MessageUtil.log("citysgetPermission");
        locateWithTimeout();
    }

    @OnShowRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
    void showLocationRationale(PermissionRequest request) {
        // Rationale, denial and never-ask-again all skip the location and load the list without
        // coordinates.
        loadCarLife(false);
        MessageUtil.log("citysshowRationaleForCallPhone");
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION)
    void onLocationDenied() {
        loadCarLife(false);
        MessageUtil.log("citysshowDeniedForCallPhone");
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_COARSE_LOCATION)
    void onLocationNeverAsk() {
        loadCarLife(false);
        MessageUtil.log("citysshowNeverAskForPhoneCall");
    }

    /**
     * success decides whether the last known location from LocationManager is sent. The radius is
     * MapLifeFragment.searchRadius for one city and "1000000" otherwise, both as strings.
     */
    private void loadCarLife(boolean success) {
        dismissLoading();
        locationLoaded = true;

        PtrParamInfo info = new PtrParamInfo();
        info.providertype = carLifeInfo.paravalue + "";
        info.radius = ParkCarLifeService.cityFlag.equals("襄樊") ? String.valueOf(MapLifeFragment.searchRadius) : "1000000";
        if (success) {
            // getLocation returns latitude at index 0 and longitude at index 1.
            String[] lastLocation = LocationManager.getInstance(ParkApplication.getInstance()).getLocation();
            info.latitude = lastLocation[0];
            info.longitude = lastLocation[1];
        }
        pager.requestData(info);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the permissions dispatcher so it can call requestLocation or one of
        // the refusal handlers.
        RefreshCarLifeOneListActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 定位并设置超时
     */
    private void locateWithTimeout() {
        // The timeout Runnable dismisses the LoadingHelper dialog shown here when it fires.
        LoadingHelper.getInstance().show();
        timeout = new Runnable() {
            @Override
            public void run() {
                LoadingHelper.getInstance().dismiss();
                if (!locationLoaded) {
                    loadCarLife(false);
                }
            }
        };
        // Posted on the list view so onDestroy can remove it through the same view. 7000 ms gives
        // the location event up to seven seconds to arrive.
        ptrListViewRecharge.postDelayed(timeout, 7000L);
    }

    @RxBusReact(clazz = String.class, tag = "Helper_REQ_LOC")
    public void onLocationReceived(String location) {
        // Unregisters at once so a second location event cannot call loadCarLife again. The
        // pending timeout then finds locationLoaded set and only dismisses the dialog.
        RxBus.getDefault().unregister(this);
        loadCarLife(true);
    }
}
