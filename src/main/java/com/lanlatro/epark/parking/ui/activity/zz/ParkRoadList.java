/*
 * Menu screen for road parking with four rows. The title bar's back button is handled in onClick,
 * which finishes the activity. The rows are handled in onViewClick: one shows a toast, and the
 * other three pass a MainItemInfo type constant to ClickUtil.launch. The screen has no presenter
 * or data loading, so initPresenter and initData stay empty.
 */
package com.lanlatro.epark.parking.ui.activity.zz;

import android.view.View;

import butterknife.OnClick;

import com.lanlatro.epark.main.entity.MainItemInfo;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.util.ClickUtil;
import com.lanlatro.epark.util.MessageUtil;
import com.lanlatro.epark.util.TitleBar;
import com.lanlatro.epark.xiangyang.R;

//路边停车
public class ParkRoadList extends BasisActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_zz_road_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {

    }


    @Override
    public void initView() {
        TitleBar.init("道路停车", this, this);
    }

    /**
     * These ids must match the four bound in ParkRoadList$$ViewBinder, which forwards those clicks
     * to this method.
     */
    @OnClick({R.id.rl_pay_back, R.id.rl_pay_others, R.id.rl_to_park, R.id.rl_stop_record})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_to_park://正在停车
                MessageUtil.showToast(this, "您当前正在停车");
                break;
            case R.id.rl_pay_back://补缴停车费
                ClickUtil.launch(this, MainItemInfo.MAIN_ITEM_TYPE_BACK);
                break;
            case R.id.rl_pay_others://代缴停车费
                ClickUtil.launch(this, MainItemInfo.MAIN_ITEM_TYPE_PAY_OTHER);
                break;
            case R.id.rl_stop_record:    //停车记录
                ClickUtil.launch(this, MainItemInfo.MAIN_ITEM_TYPE_STOP_RECORD);
                break;
            default:
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
        }
    }
}
