/*
 * Replaces any height spec that is not exact with an exact one equal to the tallest child, each
 * child measured with an unlimited height.
 */
package com.velsazo.mijnstucommapp.views.calendar_manager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** ViewPager whose wrap_content height is the height of its tallest page. */
class WrapContentViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var spec = heightMeasureSpec
        // An EXACTLY spec passes straight through, so a fixed height behaves like a plain
        // ViewPager.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // the pages are added in the pager's own measure: the first measure adds them before they are counted
            if (childCount == 0) super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            var height = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Each child gets the pager's width spec and an unspecified height, so it reports
                // its natural height.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                height = maxOf(height, child.measuredHeight)
            }
            // With no children or only zero-height ones, the original spec is kept.
            if (height > 0) spec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, spec)
    }
}
