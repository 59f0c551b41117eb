/*
 * An image view that scales itself with two-finger pinches and still passes single-finger taps to
 * the normal click handling. Every touch event goes to the scale detector first. Once a gesture
 * has used a second pointer, the rest of that gesture is consumed here, so lifting the fingers
 * does not count as a click.
 */
package com.lanlatro.epark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放的图片，单指点击照常响应
 */
public class ZoomImageView extends ImageView {

    private final ScaleGestureDetector detector;
    private float scale = 1f;
    /**
     * 本次手势是双指缩放，抬起时不算点击
     */
    private boolean pinching;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The scale is cumulative and clamped to 1..4. For example, 3.5 * 1.5 = 5.25 is
                // stored as 4, and pinching smaller than the original size stops at 1.
                scale = Math.max(1f, Math.min(scale * d.getScaleFactor(), 4f));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // ACTION_DOWN starts a new gesture, so the flag left over from a previous pinch is
            // cleared here.
            pinching = false;
        }
        if (event.getPointerCount() > 1) {
            pinching = true;
        }
        if (pinching) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                // The superclass never sees this up event, so the pressed state it may have set at
                // the down is cleared by hand.
                setPressed(false);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
