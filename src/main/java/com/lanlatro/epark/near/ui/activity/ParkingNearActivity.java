/*
 * Hosts the nearby-parking fragment in a single container. initView opens one transaction and
 * either shows the fragment already registered under the tag "near" or adds a new
 * ParkNearViewFragmentSub. It then commits. Back button clicks routed to onClick close the
 * activity.
 */
package com.lanlatro.epark.near.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lanlatro.epark.main.ui.fragment.ParkNearViewFragment;
import com.lanlatro.epark.main.ui.fragment.ParkNearViewFragmentSub;
import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.xiangyang.R;

public class ParkingNearActivity extends BasisActivity implements View.OnClickListener {
    private ParkNearViewFragment nearFragment;
    /**
     * Taken during field initialisation, so every transaction in this class comes from this one
     * manager.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Shared between initView and showNearFragment. showNearFragment must run only after
     * beginTransaction and before commit.
     */
    private FragmentTransaction transaction;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_container;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        transaction = fragmentManager.beginTransaction();
        showNearFragment();
        transaction.commit();
    }

    private void showNearFragment() {
        // Looking the fragment up by tag lets the screen reuse a fragment the manager already
        // holds, for example after recreation, rather than stacking a second copy.
        Fragment fragment = fragmentManager.findFragmentByTag("near");
        if (fragment != null) {
            transaction.show( fragment);

        } else {
            if (nearFragment == null) {

                nearFragment = new ParkNearViewFragmentSub();
                transaction.add(R.id.rl_recharge_container, nearFragment, "near");
            } else {
                transaction.show( nearFragment);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_btn:
                finish();
                break;
        }
    }


}
