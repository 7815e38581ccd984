/*
 * Both touch hooks return false without calling super. The pager neither intercepts its children's
 * touches nor handles drags itself, so touches reach the page contents and the page changes only
 * from code.
 */
package com.belvinix.players.widget.lzy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages only through setCurrentItem, never by swiping.
 */
public class NoScrollableViewPager extends ViewPager {

    public NoScrollableViewPager(Context context) {
        super(context);
    }

    public NoScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
