/*
 * Reserves a strip under each item and draws one dot per adapter item near the RecyclerView's
 * bottom edge, centered across its width.
 */
package decoration

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Page dots below a horizontal list: the active item's dot in [color], the others faded. */
class NewsItemDecoration(private val color: Int) : RecyclerView.ItemDecoration() {
    /**
     * System display metrics make these dp values: a 3dp radius, 8dp gaps and a 20dp strip.
     */
    private val density = Resources.getSystem().displayMetrics.density
    private val radius = 3 * density
    private val gap = 8 * density
    private val area = (20 * density).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = area
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: return
        val lm = parent.layoutManager as? LinearLayoutManager ?: return
        var active = lm.findFirstCompletelyVisibleItemPosition()
        // The first fully visible item is active; when none is fully visible, the first partly
        // visible one is used.
        if (active == RecyclerView.NO_POSITION) active = lm.findFirstVisibleItemPosition()
        val step = 2 * radius + gap
        // E.g. width 300 px at density 1 with three dots: step 14, row width 3×14−8=34, so the
        // first center is 133+3=136.
        var x = (parent.width - (count * step - gap)) / 2f + radius
        val y = parent.height - area / 2f
        for (i in 0 until count) {
            // Inactive dots keep the color with a third of its alpha, e.g. 255 becomes 85.
            paint.color = if (i == active) color else ColorUtils.setAlphaComponent(color, Color.alpha(color) / 3)
            c.drawCircle(x, y, radius, paint)
            x += step
        }
    }
}
