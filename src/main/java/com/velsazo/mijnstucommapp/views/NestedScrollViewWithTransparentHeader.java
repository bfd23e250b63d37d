package com.velsazo.mijnstucommapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import com.velsazo.mijncheapp.R;

import app.util.ViewUtils;

public class NestedScrollViewWithTransparentHeader extends NestedScrollView
{
    private int transparentHeaderHeight; // Amount of transparant space at the top of the nested scroll view
    private int expandedHeaderSurface; // Height of the Transparent header when fully expanded
    private boolean touchInHeader = false; // Whether the touch event is on or compensates for the header
    private boolean blockTouchEvents = false;

    public NestedScrollViewWithTransparentHeader(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs)
    {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NestedScrollViewWithTransparentHeader, 0, 0);
        try
        {
            // The status bar height is added to the height from the attribute, and the setter
            // below does the same, so callers pass the height without the status bar.
            transparentHeaderHeight = (int)a.getDimension(R.styleable.NestedScrollViewWithTransparentHeader_transparentHeaderHeight, 0) + ViewUtils.getStatusBarHeight();
            blockTouchEvents = a.getBoolean(R.styleable.NestedScrollViewWithTransparentHeader_blockTouchEvents, false);
        }
        finally
        {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int contentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The measured height and the spec passed on are both enlarged by the status bar height,
        // the same as in CustomHeader.
        int contentHeight = MeasureSpec.getSize(heightMeasureSpec) + ViewUtils.getStatusBarHeight();

        setMeasuredDimension(contentWidth, contentHeight);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec + ViewUtils.getStatusBarHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // On Action Down Set Variable to whether touch is in the transparant header
        if(event.getAction() == MotionEvent.ACTION_DOWN)
            touchInHeader = transparentHeaderHeight + expandedHeaderSurface - getScrollY() > event.getY();

        // If the touch is in the header or the touch is being blocked don't do anything
        if (touchInHeader || blockTouchEvents)
        {
            // The flag is reset only on ACTION_UP; after an ACTION_CANCEL it stays set until the
            // next ACTION_DOWN recomputes it.
            if (event.getAction() == MotionEvent.ACTION_UP)
                touchInHeader = false;

            // Returning false lets touches in the header reach the views behind this one.
            return false;
        }

        // Else continue
        else
            return super.onTouchEvent(event);
    }

    public void setExpandedTransparentHeaderSurface(int exposedHeight)
    {
        expandedHeaderSurface = exposedHeight;
    }

    public void setTransparentHeaderHeight(int height)
    {
        transparentHeaderHeight = height + ViewUtils.getStatusBarHeight();
    }
}
