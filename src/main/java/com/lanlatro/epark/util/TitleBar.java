package com.lanlatro.epark.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.xiangyang.R;

/**
 * 标题栏
 */
public class TitleBar {

    /**
     * 设置标题并显示返回按钮；listener 为空时返回按钮关闭页面
     */
    public static void init(String title, final Activity activity, View.OnClickListener listener) {
        ((TextView) activity.findViewById(R.id.head_title)).setText(title);
        View back = activity.findViewById(R.id.back_btn);
        back.setVisibility(View.VISIBLE);
        if (listener == null) {
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            };
        }
        back.setOnClickListener(listener);
    }
}
