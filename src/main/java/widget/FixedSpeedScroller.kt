/*
 * Overrides the five-argument startScroll to replace whatever duration the caller asks for with
 * DURATION_MS. The start point and distance are kept as given.
 */
package widget

import android.content.Context
import android.widget.Scroller

/** Scroller that moves every page change in the same time, whatever the distance. */
class FixedSpeedScroller(context: Context) : Scroller(context) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, DURATION_MS)
    }

    private companion object {
        const val DURATION_MS = 600
    }
}
