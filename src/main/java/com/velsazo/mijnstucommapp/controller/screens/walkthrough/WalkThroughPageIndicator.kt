/*
 * Call setAmountOfPages to rebuild the dots, then setIndicatorColors as the page changes; both
 * address dots by child index.
 */
package com.velsazo.mijnstucommapp.controller.screens.walkthrough

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/** A row of dots, one per walkthrough page; the dot of the current page is fully opaque. */
class WalkThroughPageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }

    fun setAmountOfPages(amount: Int) {
        // Clearing first makes a second call replace the dots; zero or a negative amount leaves
        // the row empty.
        removeAllViews()
        // 8dp in pixels, e.g. 24 px at density 3; margins of half that on each side put dots 8dp
        // apart.
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(amount) {
            addView(View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.WHITE)
                }
                layoutParams = LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
            })
        }
        setIndicatorColors(0)
    }

    fun setIndicatorColors(position: Int) {
        for (i in 0 until childCount) {
            // A position outside 0 until childCount fades every dot.
            getChildAt(i).alpha = if (i == position) 1f else 0.4f
        }
    }
}
