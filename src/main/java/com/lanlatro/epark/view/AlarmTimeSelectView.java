/*
 * A checkable text item in the reminder time list that handles its own clicks. A click only ever
 * sets the item checked, never unchecks it, and notifies the listener even when the item was
 * already checked. Turning an item off goes through setIsChecked.
 */
package com.lanlatro.epark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;

/**
 * 提醒时间的一项：文字和选中标记，点击后选中并通知监听者
 */
public class AlarmTimeSelectView extends CheckedTextView implements View.OnClickListener {

    public interface OnSelectedChangeListener {
        void selectedChange(View v);
    }

    private OnSelectedChangeListener listener;

    public AlarmTimeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Because the view registers itself here, an outside call to setOnClickListener would
        // replace the selection behaviour.
        setOnClickListener(this);
    }

    public String getItemText() {
        return getText().toString();
    }

    public void setIsChecked(boolean checked) {
        setChecked(checked);
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        setChecked(true);
        if (listener != null) {
            listener.selectedChange(this);
        }
    }
}
