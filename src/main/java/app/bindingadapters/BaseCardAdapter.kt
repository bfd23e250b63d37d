package app.bindingadapters

import android.view.View
import android.view.ViewTreeObserver
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

/**
 * Base adapter for RecyclerView with card-style items and one extra leading item.
 *
 * One additional item is always added to [itemCount]; data items start at position 1.
 */
abstract class BaseCardAdapter<V : NavigationViewModel, S : Serializable>(
    protected var owner: V? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Underlying data list for items of type [S]. */
    protected val items: MutableList<S> = mutableListOf()

    /** Remaining height between the item bottom and [targetHeight]. */
    protected var extraHeight = 0

    companion object {

        /** Checks if the [holder] represents the first data element (position 1). */
        @JvmStatic
        protected fun isFirstPosition(holder: RecyclerView.ViewHolder): Boolean =
            holder.adapterPosition == 1

        /**
         * Determines whether the given [recycler] view is scrolled to the bottom.
         */
        @JvmStatic
        protected fun isAtEnd(recycler: RecyclerView): Boolean = !recycler.canScrollVertically(1)

        /**
         * Adjusts item height if it doesn't fill the available space.
         */
        private fun adjustItemHeight(
            holder: RecyclerView.ViewHolder,
            adapter: BaseCardAdapter<*, *>,
            targetView: CardView?,
            v: View,
            left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            val delta = adapter.targetHeight - holder.itemView.bottom
            val newHeight = if (delta > 0) {
                holder.itemView.measuredHeight + delta
            } else {
                holder.itemView.measuredHeight
            }
            holder.itemView.minimumHeight = newHeight
            // Both minimumHeight and layoutParams.height are set, so the measured height cannot
            // fall below newHeight on the next pass.
            holder.itemView.layoutParams.height = newHeight
            (holder as BaseCardViewHolder<*>).applyTopCornerStyle(targetView!!) //Set corners
        }
    }

    /** Target height for the container, set from outside. */
    var targetHeight: Int = 0

    /**
     * Returns the number of items including the extra leading item.
     */
    override fun getItemCount(): Int = items.size + 1

    /** Retrieves item at the given RecyclerView [position], offset by the padding item. */
    protected fun getItem(position: Int): S = items[position - 1]

    /** Returns `true` if the [holder] is at the last adapter position. */
    protected fun isFooter(holder: RecyclerView.ViewHolder): Boolean =
        holder.adapterPosition - items.size == 0

    /** Attaches a global layout listener to ensure correct bottom margin. */
    protected fun attachLayoutListener(
        holder: RecyclerView.ViewHolder,
        targetView: CardView?
    ) {
        holder.itemView.rootView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Relies on CardLayoutListener having set extraHeight beforehand; otherwise
                    // its initial 0 takes the margin branch.
                    if (extraHeight > 0) {
                        // Manually set min height with extra filler
                        holder.itemView.minimumHeight =
                            holder.itemView.measuredHeight + extraHeight
                    } else {
                        // Extra height <= 0, add a bottom margin instead
                        (holder as BaseCardViewHolder<*>).setBottomMargin(targetView!!)
                    }
                    // Remove after first layout
                    holder.itemView.rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
    }

    /** Stretches the item towards [targetHeight] on every layout change and applies the top corner style. */
    protected fun attachHeightListener(
        holder: RecyclerView.ViewHolder,
        targetView: CardView?
    ) {
        // This listener is never removed, so adjustItemHeight runs on every layout change of the
        // item and stretches it while its bottom is above targetHeight.
        holder.itemView.addOnLayoutChangeListener { v, l, t, r, b, ol, ot, orr, ob ->
            adjustItemHeight(
                holder, this@BaseCardAdapter, targetView, v,
                l, t, r, b, ol, ot, orr, ob
            )
        }
    }

    /** Attaches a layout change listener to calculate remaining height and optionally add margins. */
    protected fun attachRootLayoutListener(
        holder: RecyclerView.ViewHolder,
        targetView: CardView?
    ) {
        holder.itemView.rootView.addOnLayoutChangeListener(
            CardLayoutListener(holder, this, targetView)
        )
    }

    /**
     * Layout change listener that calculates remaining height for padding.
     */
    private class CardLayoutListener(
        private val holder: RecyclerView.ViewHolder,
        private val adapter: BaseCardAdapter<*, *>,
        private val targetView: CardView?,
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removed before any work so it runs only once, on the first root layout after it is
            // attached.
            holder.itemView.rootView.removeOnLayoutChangeListener(this)
            // extraHeight is what attachLayoutListener reads later; with targetHeight 0 it is
            // never positive, so the bottom margin branch runs.
            adapter.extraHeight = adapter.targetHeight - holder.itemView.bottom
            // Exactly zero leaves margins untouched here, while onGlobalLayout treats zero like a
            // negative value and sets the bottom margin.
            if (adapter.extraHeight < 0) {
                (holder as BaseCardViewHolder<*>).setBottomMargin(targetView!!)
            }
        }
    }
}
