/*
 * ViewPager for the large-image viewer that treats an IllegalArgumentException during touch
 * interception as not intercepting, so the child keeps the event.
 */
package com.selvilio.soft.witapp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** 查看大图：缩放时ViewPager可能抛出异常，忽略 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
