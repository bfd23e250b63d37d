/*
 * A RecyclerView that ignores touch gestures starting in a transparent band at its top. When a
 * SwipeRefreshLayout id is given, it enables pull-to-refresh only while the list is at its first
 * item. The layout attributes are read in the constructor. The scroll listener is attached on
 * window attach, once the view tree can be searched.
 */
package com.velsazo.mijnstucommapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velsazo.mijncheapp.R;

public class RecyclerViewWithTransparentHeader extends RecyclerView
{
    private int transparentHeaderHeight;
    private int expandedHeaderSurface;
    /**
     * A value of 0 means no swipe-refresh coupling.
     */
    private int swipeRefreshId;

    private boolean touchInHeader = false;

    public RecyclerViewWithTransparentHeader(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs)
    {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RecyclerViewWithTransparentHeader, 0, 0);
        try
        {
            // Attribute value in pixels; defaults to 0, which gives no transparent band.
            transparentHeaderHeight = (int)a.getDimension(R.styleable.RecyclerViewWithTransparentHeader_transparentHeaderHeight, 0);
            swipeRefreshId = a.getResourceId(R.styleable.RecyclerViewWithTransparentHeader_swipeRefreshLayoutId, 0);
        }
        finally
        {
            a.recycle();
        }
    }

    /**
     * Looks the layout up once from the root view; if it isn't found, the listener does nothing.
     */
    private void attachScrollListener() {
        SwipeRefreshLayout swipeRefreshLayout = getRootView().findViewById(swipeRefreshId);
        addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                // Only allow pull to refresh when the first item is at the top
                boolean topOfList = getLayoutManager() != null && ((LinearLayoutManager)getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0;
                if(swipeRefreshLayout != null)
                    swipeRefreshLayout.setEnabled(topOfList);
            }
        });
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        if(swipeRefreshId != 0)
            attachScrollListener();
    }

    /**
     * The choice is made on ACTION_DOWN and holds for the whole gesture. Example: a height of 200
     * with no expansion and scrollY 50 gives a band of 150, so a touch at y 100 is ignored and one
     * at y 180 scrolls.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // On Action Down Set Variable to whether touch is in the transparant header
        if(event.getAction() == MotionEvent.ACTION_DOWN)
            touchInHeader = transparentHeaderHeight + expandedHeaderSurface - getScrollY() > event.getY();

        // If the touch is in the header don't do anything
        if (touchInHeader)
        {
            // The flag is cleared on release, so the next gesture is judged on its own down event.
            if (event.getAction() == MotionEvent.ACTION_UP)
                touchInHeader = false;

            return false;
        }

        // Else continue
        else
            return super.onTouchEvent(event);
    }
}
