/*
 * Lets the user switch the alarm reminder on, toggle vibration and bell, and pick a reminder time.
 * Checkbox states are loaded from AlarmSettings before the listeners are attached, and afterwards
 * each toggle commits its flag through AlarmSettings.edit. The main switch animates the detail
 * panel in or out, and the vibration switch plays a two-second sample. The reminder time is chosen
 * in AlarmTimeSelectActivity and read again when that screen returns.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlatro.epark.publics.base.BasisActivity;
import com.lanlatro.epark.settings.AlarmSettings;
import com.lanlatro.epark.xiangyang.R;

public class AlarmSetActivity extends BasisActivity implements View.OnClickListener {
    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_set;
    }

    @Override
    public void initPresenter() {
        // Kept for cancelNotifications, which depends on this having run first.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

    }

    @Override
    protected void initData() {

        // Built here because the main switch listener plays them, so they must exist before the
        // user can toggle it.
        initHideAnimation();
        initShowAnimation();
    }



    private void initShowAnimation() {
        // Scales height only, from 0 to full over 150 ms, and fill-after keeps the end scale. In
        // this constructor the pivot is in absolute pixels, so 0.5 sits near the top-left corner,
        // not the centre.
        showAnimation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f);
        showAnimation.setDuration(150);
        showAnimation.setFillAfter(true);
    }

    private void initHideAnimation() {
        hideAnimation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f, 0.5f, 0.5f);
        hideAnimation.setDuration(150);
        hideAnimation.setFillAfter(true);
    }

    @Override
    public void initView() {

        TextView title = (TextView) findViewById(R.id.head_title);
        title.setText("闹钟提醒");
        Button backBtn = (Button) findViewById(R.id.back_btn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);




        findViewById(R.id.EnableClock).setOnClickListener(this);
        findViewById(R.id.RemindTime).setOnClickListener(this);
        findViewById(R.id.Vibration).setOnClickListener(this);

        alarmContent=(LinearLayout)findViewById(R.id.alarm_content);
        remindTimeText= (TextView) findViewById(R.id.ReodeTimeTextView);
        remindTimeText.setText(AlarmSettings.getRemindTime(this));

        clockSwitch = (CheckBox) findViewById(R.id.cb_ClockSwitch);
        shockSwitch = (CheckBox) findViewById(R.id.cb_ShockSwitch);
        clockSoundSwitch = (CheckBox) findViewById(R.id.cb_ClockSound);
        // Restored before the listeners below are set, so these setChecked calls neither write
        // settings nor vibrate.
        clockSwitch.setChecked(AlarmSettings.isClockOn(this));
        alarmContent.setVisibility(AlarmSettings.isClockOn(this) ? View.VISIBLE : View.GONE);
        shockSwitch.setChecked(AlarmSettings.isShakeOn(this));
        clockSoundSwitch.setChecked(AlarmSettings.isBellOn(this));


        clockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // commit writes synchronously, so each toggle is saved before the listener
                // returns.
                SharedPreferences.Editor editor = AlarmSettings.edit(AlarmSetActivity.this);
                if (isChecked) {
                    alarmContent.startAnimation(showAnimation);
                    alarmContent.setVisibility(View.VISIBLE);
                    editor.putBoolean("notifition_clock", true);
                    editor.commit();
                } else {
                    alarmContent.startAnimation(hideAnimation);
                    alarmContent.setVisibility(View.GONE);
                    editor.putBoolean("notifition_clock", false);
                    editor.commit();
                }
            }
        });
        shockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = AlarmSettings.edit(AlarmSetActivity.this);
                final Vibrator vibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);

                if (isChecked) {
                    // Repeat index 0 loops the pattern: 100 ms off, 100 on, 100 off, 1000 on, a
                    // 1300 ms cycle. Within the 2000 ms before cancel, the second cycle's long
                    // pulse runs from 1600 to 2000 and is cut after 400 ms.
                    vibrator.vibrate(new long[]{100, 100, 100, 1000}, 0);
                    editor.putBoolean("notifition_shack", true);
                    editor.commit();
                    // The delayed cancel ends the sample even if the switch stays on.
                    Handler handler = new Handler(getMainLooper());
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            vibrator.cancel();
                        }
                    }, 2000);

                } else {
                    editor.putBoolean("notifition_shack", false);
                    editor.commit();
                    // Also stops a sample that is still running when the switch is turned off
                    // quickly.
                    vibrator.cancel();
                }
            }
        });

        clockSoundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = AlarmSettings.edit(AlarmSetActivity.this);
                if (isChecked) {
                    editor.putBoolean("notifition_bellshack", true);
                    editor.commit();
                } else {
                    editor.putBoolean("notifition_bellshack", false);
                    editor.commit();
                }
            }
        });
    }
    private TextView remindTimeText;
    private LinearLayout alarmContent;
    private CheckBox shockSwitch, clockSoundSwitch, clockSwitch;
    private ScaleAnimation showAnimation, hideAnimation;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.RemindTime: // 提醒时间
                Intent remindTimeSelect = new Intent(AlarmSetActivity.this, AlarmTimeSelectActivity.class);
                // The result is not checked; onActivityResult just reads the stored time again.
                startActivityForResult(remindTimeSelect, 1);
                break;

            case R.id.back_btn:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the stored time again for any request or result code, including a back press,
        // which leaves it unchanged.
        remindTimeText.setText(AlarmSettings.getRemindTime(this));
    }

    // 显示消息
    private void showNotification() {

        Intent intent = new Intent(this, SetActivity.class);
        intent.addCategory("window");

        // Request code 0 with no flags, so an existing matching PendingIntent is returned as it
        // is.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        NotificationManager manager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        Notification notification = new Notification.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setVibrate(new long[]{100, 250, 100, 500})
                .setTicker("通知栏调试中...........")
                .setContentTitle("通知").setContentText("MyIMSYS")
                .setContentIntent(pendingIntent).getNotification();
        // Auto-cancel removes the notification when it is tapped, and the default sound is added
        // on top of the vibration pattern set above.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        // Id 0 replaces any earlier notification posted with the same id.
        manager.notify(0, notification);
    }

    private void cancelNotifications() {
        // Removes every notification this app has posted, not only the one from showNotification.
        notificationManager.cancelAll();
    }
    /**
     * Null until initPresenter assigns it.
     */
    NotificationManager notificationManager;
}
