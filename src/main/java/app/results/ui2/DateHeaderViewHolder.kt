/*
 * Binds a date to a results header card and switches the card between two layouts.
 * applyFirstItemLayout reshapes the card for the first list entry, and applyDefaultLayout restores
 * the margins, radius and padding captured when the holder was built. That lets either method be
 * called on the same holder in any order.
 */
package app.results.ui2

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ResultsOverviewHeaderBinding
import app.util.GeneralUtils
import org.joda.time.DateTime

class DateHeaderViewHolder(private val binding: ResultsOverviewHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
    /**
     * These values are captured from the freshly inflated card before either layout method runs,
     * so applyDefaultLayout can restore them; when the card's params are not
     * RecyclerView.LayoutParams the margins fall back to 0.
     */
    private val defaultCardRadius = binding.cardView.radius
    private val defaultCardTopMargin =
            (binding.cardView.layoutParams as? RecyclerView.LayoutParams)?.topMargin ?: 0
    private val defaultCardBottomMargin =
            (binding.cardView.layoutParams as? RecyclerView.LayoutParams)?.bottomMargin ?: 0

    companion object {

        /**
         * Converted to pixels once for the class and shared by every holder.
         */
        private val dateHeaderMargin = GeneralUtils.dpToPx(5)
        private val cardPadding = GeneralUtils.dpToPx(15)
    }

    /** Apply a layout that "cuts" the header out of the card */
    fun applyFirstItemLayout() {
        run {
            val containerLayoutParams =
                    binding.container.layoutParams as FrameLayout.LayoutParams
            containerLayoutParams.setMargins(
                    containerLayoutParams.leftMargin, containerLayoutParams.topMargin,
                    containerLayoutParams.rightMargin, dateHeaderMargin
            )
            binding.container.layoutParams = containerLayoutParams
        }

        run {
            val cardLayoutParams = binding.cardView.layoutParams as RecyclerView.LayoutParams
            // A bottom margin of minus dateHeaderMargin, the same amount added below the
            // container, lets the next item start that many pixels higher and overlap the card.
            cardLayoutParams.setMargins(
                    cardLayoutParams.marginStart,
                    0,
                    cardLayoutParams.marginEnd,
                    -dateHeaderMargin
            )
            binding.cardView.layoutParams = cardLayoutParams
        }

        binding.cardView.radius =
                dateHeaderMargin.toFloat()
        // Only bottom padding is kept here, whereas the default layout pads both top and bottom.
        binding.cardView.setContentPadding(0, 0, 0, cardPadding)
        binding.cardView.requestLayout()
    }

    /** Apply layout reset */
    fun applyDefaultLayout() {
        run {
            // Undoes any vertical margin on the card's first child; only its start and end margins
            // are kept.
            val layoutParams =
                    binding.cardView.getChildAt(0).layoutParams as FrameLayout.LayoutParams
            layoutParams.setMargins(
                    layoutParams.marginStart, 0, layoutParams.marginEnd, 0
            )
            binding.cardView.getChildAt(0).layoutParams = layoutParams
        }

        run {
            val cardLayoutParams = binding.cardView.layoutParams as RecyclerView.LayoutParams
            cardLayoutParams.setMargins(
                    cardLayoutParams.marginStart,
                    defaultCardTopMargin,
                    cardLayoutParams.marginEnd,
                    defaultCardBottomMargin
            )
            binding.cardView.layoutParams = cardLayoutParams
        }

        binding.cardView.radius = defaultCardRadius

        binding.cardView.setContentPadding(
                0,
                cardPadding,
                0,
                cardPadding
        )
        binding.cardView.requestLayout()
    }

    fun bindDate(time: DateTime?) {
        binding.date = (time)
    }
}
