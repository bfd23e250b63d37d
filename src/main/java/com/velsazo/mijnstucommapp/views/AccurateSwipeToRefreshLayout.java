package com.velsazo.mijnstucommapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Lets horizontal drags pass to child views instead of starting a pull-to-refresh, so horizontally
 * scrolling content inside the layout keeps working.
 */
public class AccurateSwipeToRefreshLayout extends SwipeRefreshLayout {

    //the last x coordinate on touch
    private float _lastTouchX;
    //the min px distance fot the touch to be considered as a left-right swipe and not an up-down swipe
    private final int _touchSlop;

    public AccurateSwipeToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Slop comes from the system's scaled touch slop, so the horizontal threshold follows
        // screen density rather than a fixed pixel count.
        _touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                //get the distance that the user has moved his/her finger (the x-coordinate)
                float xDiff = Math.abs(event.getX() - _lastTouchX);
                // Only horizontal distance since the last down event is checked; a diagonal drag
                // past the slop is never intercepted, even if its vertical part is larger.
                if (xDiff > _touchSlop) {
                    // no intercept if it's a horizontal swipe and greater distance than _touchSlop px
                    return false;
                }
            }
            break;

            // The down event must always reach the super call below, or the base layout would have
            // no start point for a later vertical pull.
            case MotionEvent.ACTION_DOWN: {
                //get (save) the x coordinate on touch
                _lastTouchX = MotionEvent.obtain(event).getX();
            }
            break;
        }

        return super.onInterceptTouchEvent(event);
    }
}
