/*
 * Tests the alarm settings screen. Each switch is saved as soon as it is clicked and is shown
 * again by a fresh screen, and the clock switch also shows or hides the rows below it. The
 * remind-time row opens a picker whose choice reaches the screen even when the picker closes with
 * its back button.
 */
package com.lanlatro.epark.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanlatro.epark.AppTest;
import com.lanlatro.epark.mine.ui.activity.AlarmSetActivity;
import com.lanlatro.epark.mine.ui.activity.AlarmTimeSelectActivity;
import com.lanlatro.epark.view.AlarmTimeSelectView;
import com.lanlatro.epark.xiangyang.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AlarmSetActivityTest extends AppTest {

    private static boolean checked(Activity a, int id) {
        return ((CheckBox) a.findViewById(id)).isChecked();
    }

    @Test
    public void switchesAreSavedAtOnceAndClockShowsRows() {
        AlarmSetActivity alarm = Robolectric.setupActivity(AlarmSetActivity.class);
        View rows = alarm.findViewById(R.id.alarm_content);
        assertEquals(View.GONE, rows.getVisibility());
        // One click both turns the clock switch on and shows its rows.
        alarm.findViewById(R.id.cb_ClockSwitch).performClick();
        assertEquals(View.VISIBLE, rows.getVisibility());
        alarm.findViewById(R.id.cb_ShockSwitch).performClick();

        // A new instance reads only what the clicks above saved. Nothing else ran in between, so
        // saving happens on click, not on leaving the screen.
        AlarmSetActivity again = Robolectric.setupActivity(AlarmSetActivity.class);
        assertTrue(checked(again, R.id.cb_ClockSwitch));
        assertTrue(checked(again, R.id.cb_ShockSwitch));
        // The sound switch was never touched, so it starts off by default.
        assertFalse(checked(again, R.id.cb_ClockSound));
        assertEquals(View.VISIBLE, again.findViewById(R.id.alarm_content).getVisibility());
        again.findViewById(R.id.cb_ClockSwitch).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.alarm_content).getVisibility());
        // A third instance confirms that turning the clock switch off is saved too.
        assertFalse(checked(Robolectric.setupActivity(AlarmSetActivity.class), R.id.cb_ClockSwitch));
    }

    @Test
    public void remindTimePickerSavesTheOtherItem() {
        AlarmSetActivity alarm = Robolectric.setupActivity(AlarmSetActivity.class);
        TextView remind = alarm.findViewById(R.id.ReodeTimeTextView);
        // Five minutes is the default, shown before anything is picked.
        assertEquals("提前5分钟", remind.getText().toString());
        alarm.findViewById(R.id.RemindTime).performClick();
        // The picker is opened for a result. The recorded intent is reused below both to build the
        // picker and to answer the screen.
        Intent pick = shadowOf(alarm).getNextStartedActivityForResult().intent;

        // The first item starts checked, matching the five-minute default. Checking the second
        // unchecks the first, so the choice is single.
        AlarmTimeSelectActivity picker = Robolectric.buildActivity(AlarmTimeSelectActivity.class, pick).setup().get();
        AlarmTimeSelectView first = picker.findViewById(R.id.atsv_first_item);
        AlarmTimeSelectView second = picker.findViewById(R.id.atsv_secend_item);
        assertTrue(first.isChecked());
        second.performClick();
        assertTrue(second.isChecked());
        assertFalse(first.isChecked());
        picker.findViewById(R.id.back_btn).performClick();
        assertTrue(picker.isFinishing());

        // The result is delivered as canceled with no data, yet the text changes to ten minutes.
        // So the screen rereads the saved choice instead of taking it from the result intent.
        shadowOf(alarm).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("提前10分钟", remind.getText().toString());
    }
}
