/*
 * A dialog without a title, built from dialog_prompt, with a message and two buttons. Every setter
 * looks up its view in that layout on each call. The left button is cancel and the right one is
 * confirm.
 */
package com.lanlatro.epark.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lanlatro.epark.xiangyang.R;

/**
 * 提示框：一段消息，左边取消、右边确认两个按钮
 */
public class PromptDialog extends Dialog {

    public PromptDialog(Context context) {
        super(context);
        // Window features must be requested before the content view is set or Android throws, so
        // this line stays above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_prompt);
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.tv_prompt_message)).setText(message);
    }

    public void setLeftText(String text) {
        ((TextView) findViewById(R.id.btn_prompt_left)).setText(text);
    }

    public void setRightText(String text) {
        ((TextView) findViewById(R.id.btn_prompt_right)).setText(text);
    }

    public void setCancelListener(View.OnClickListener listener) {
        findViewById(R.id.btn_prompt_left).setOnClickListener(listener);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        findViewById(R.id.btn_prompt_right).setOnClickListener(listener);
    }
}
