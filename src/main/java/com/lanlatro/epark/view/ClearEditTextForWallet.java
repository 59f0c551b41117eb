/*
 * Adds callbacks to the clearing edit text. A change that leaves it empty calls onClear, any other
 * change calls onTextInput, and gaining focus calls onTextEdit.
 */
package com.lanlatro.epark.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

/**
 * 充值金额输入框：清空、输入、开始编辑时通知监听者
 */
public class ClearEditTextForWallet extends ClearEditText {

    public interface ClearListener {
        void onClear(int length);

        void onTextInput();

        void onTextEdit();
    }

    /**
     * 为 true 时选中金额按钮不写入输入框（清空时由本控件设置）
     */
    public boolean ignoreCheck;
    private ClearListener clearListener;

    public ClearEditTextForWallet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClearListener(ClearListener clearListener) {
        this.clearListener = clearListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // This is also reached from the parent's constructor, before any listener can be set.
        if (clearListener == null) {
            return;
        }
        if (text.length() == 0) {
            // 清空时取消选中的金额按钮不应再把金额写回来
            ignoreCheck = true;
            // lengthBefore is the number of characters this change removed: deleting the last
            // digit of "5" passes 1, and setting "" over "50" passes 2. ignoreCheck is true only
            // while onClear runs.
            clearListener.onClear(lengthBefore);
            ignoreCheck = false;
        } else {
            clearListener.onTextInput();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && clearListener != null) {
            clearListener.onTextEdit();
        }
    }
}
