/*
 * Plays a short pop on a view by scaling it from 1 to 1.1 and back over 300 ms, reusing one
 * animator across calls.
 */
package com.lanlatro.epark.util;

import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * 控件动画
 */
public class ViewUtil {

    /**
     * 让控件轻轻缩放一下；动画正在进行时不重新开始。返回所用的动画，下次传回来复用
     */
    public static ValueAnimator animateView(ValueAnimator animator, final View view) {
        if (animator == null) {
            // The update listener captures the view from this first call, so a reused animator
            // keeps scaling that view even if a different view is passed later.
            animator = ValueAnimator.ofFloat(1f, 1.1f, 1f);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float scale = (Float) animation.getAnimatedValue();
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
            });
        }
        if (!animator.isRunning()) {
            animator.start();
        }
        return animator;
    }
}
