/*
 * A ViewPager whose paging by touch can be switched off: while scroll is false it neither
 * intercepts nor handles touch events.
 */
package com.selvilio.soft.witapp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** 可以禁止滑动的ViewPager */
public class NoScrollViewPager extends ViewPager {

    /**
     * Starts true, so the pager swipes like a plain ViewPager until setScroll(false) is called.
     */
    private boolean scroll = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scroll is false the superclass never sees the event and false is returned, so the
        // touch is not consumed.
        return scroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scroll && super.onInterceptTouchEvent(ev);
    }
}
