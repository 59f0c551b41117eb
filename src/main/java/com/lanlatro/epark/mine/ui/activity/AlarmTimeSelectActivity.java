/*
 * Shows two reminder-time choices that act as a pair: checking one unchecks the other and saves
 * the chosen item's text as the remind time in AlarmSettings. initData sets the title and back
 * button and restores the stored choice, while initView attaches the selection listeners. Both
 * items are bound fields, so binding must happen before either method runs.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.settings.AlarmSettings;
import com.lanlatro.epark.view.AlarmTimeSelectView;
import com.lanlatro.epark.xiangyang.R;

public class AlarmTimeSelectActivity extends BasisActivity implements View.OnClickListener, AlarmTimeSelectView.OnSelectedChangeListener {

    @Override  public int getLayoutId() {
        return R.layout.activity_alarm_time_select;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        TextView title = (TextView) findViewById(R.id.head_title);
        title.setText("提醒时间");
        Button backBtn = (Button) findViewById(R.id.back_btn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);
        // 设置默认值
        if (AlarmSettings.getRemindTime(this).equals(mFirstItem.getItemText())) {
            mFirstItem.setIsChecked(true);
        } else {
            mSecendItem.setIsChecked(true);
        }
    }

    @Override
    public void initView() {
        setListeners();
    }

    private void setListeners() {
        mFirstItem.setOnSelectedChangeListener(this);
        mSecendItem.setOnSelectedChangeListener(this);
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
    public void selectedChange(View v) {
        // The value stored is the item's display text, the same text initData compares against the
        // stored remind time on the next visit.
        switch (v.getId()) {
            case R.id.atsv_first_item:
                mSecendItem.setIsChecked(false);
                AlarmSettings.edit(this).putString("notifition_remindtime", mFirstItem.getItemText()).commit();
                break;
            case R.id.atsv_secend_item:
                mFirstItem.setIsChecked(false);
                AlarmSettings.edit(this).putString("notifition_remindtime", mSecendItem.getItemText()).commit();
                break;
            default:
                break;
        }
    }

    /**
     * Package-private so the generated ViewBinder can assign and clear them.
     */
    @Bind(R.id.atsv_first_item) AlarmTimeSelectView mFirstItem;
    @Bind(R.id.atsv_secend_item) AlarmTimeSelectView mSecendItem;
}
