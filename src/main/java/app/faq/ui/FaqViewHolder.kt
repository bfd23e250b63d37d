/*
 * Data-binds one FAQ entry into a card whose answer and arrow toggle on click, and offers margin
 * presets that the adapter picks by position. bind sets the item and a click Runnable that rotates
 * the arrow and flips the answer's visibility. The margin methods change the card's first child,
 * which must carry FrameLayout.LayoutParams or the cast throws. For the first card they also
 * change the card's own RecyclerView.LayoutParams. Each method reassigns layoutParams so the
 * change is picked up on the next layout.
 */
package app.faq.ui

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FaqListItemBinding
import app.util.GeneralUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem

internal class FaqViewHolder(private val binding: FaqListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    private val root: View = binding.root

    /**
     * A getter, so each read builds a new Runnable. bind hands it to the binding as the click
     * listener.
     */
    private val toggleRunnable: Runnable
        get() = Runnable {
            rotateArrow()
            toggleAnswerVisibility()
        }

    private fun toggleAnswerVisibility() {
        // Only GONE turns VISIBLE. VISIBLE and INVISIBLE both turn GONE.
        binding.questionView.visibility = when (binding.questionView.visibility) {
            View.GONE -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun rotateArrow() {
        // Targets 180 only when the arrow sits exactly at 0, and 0 from any other angle, so a tap
        // mid-animation sends it back to 0.
        binding.iconView.animate().rotation(when (binding.iconView.rotation) {
            0f -> 180f
            else -> 0f
        }).setDuration(250).start()

        binding.iconView.animate().rotation(when (binding.iconView.rotation) {
            0f -> 180f
            else -> 0f
        }).setDuration(250).start()
    }

    fun applyBottomMargin() {
        val layoutParams = binding.card.getChildAt(0).layoutParams as FrameLayout.LayoutParams
        // Set only when they differ: setting the layout params asks for the next layout pass.
        if (layoutParams.topMargin == 0 && layoutParams.bottomMargin == bottomMarginPx) return
        layoutParams.setMargins(
            layoutParams.marginStart,
            0,
            layoutParams.marginEnd,
            bottomMarginPx)
        binding.card.getChildAt(0).layoutParams = layoutParams
    }

    fun applyTopMargin() {
        val layoutParams = binding.card.getChildAt(0).layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(
            layoutParams.marginStart,
            bottomMarginPx,
            layoutParams.marginEnd,
            bottomMarginPx)
        binding.card.getChildAt(0).layoutParams = layoutParams

        // A bottom margin of -5dp pulls the next row up so it overlaps this card's bottom edge by
        // 5dp.
        val recyclerLayoutParams = binding.card.layoutParams as RecyclerView.LayoutParams
        recyclerLayoutParams.setMargins(
            recyclerLayoutParams.marginStart,
            0, recyclerLayoutParams.marginEnd,
            GeneralUtils.dpToPx(-5))
        binding.card.layoutParams = recyclerLayoutParams

        binding.card.setBackgroundResource(R.drawable.card_view_top_corners_rounded)
    }

    /**
     * Style for the first card when more follow: a 15dp inner top margin, no inner bottom margin,
     * the same 5dp overlap below, and a 5dp corner radius.
     */
    fun applyHeaderStyle() {
        val layoutParams = binding.card.getChildAt(0).layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(
            layoutParams.marginStart,
            topMarginPx,
            layoutParams.marginEnd,
            0)
        binding.card.getChildAt(0).layoutParams = layoutParams

        val recyclerLayoutParams = binding.card.layoutParams as RecyclerView.LayoutParams
        recyclerLayoutParams.setMargins(
            recyclerLayoutParams.marginStart,
            0, recyclerLayoutParams.marginEnd,
            GeneralUtils.dpToPx(-5))
        binding.card.layoutParams = recyclerLayoutParams
        binding.card.radius = GeneralUtils.dpToPx(5).toFloat()
    }

    fun getRootView(): View {
        return root
    }

    fun resetMargins() {
        val layoutParams = binding.card.getChildAt(0).layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(
            layoutParams.marginStart,
            0,
            layoutParams.marginEnd,
            0)
        binding.card.getChildAt(0).layoutParams = layoutParams
    }

    fun bind(dynamicContentItem: DynamicContentItem) {
        binding.item = dynamicContentItem
        binding.setClickListener(toggleRunnable)
    }

    companion object {
        /**
         * Converted once, when the companion is first initialized.
         */
        private val topMarginPx = GeneralUtils.dpToPx(15)
        private val bottomMarginPx = GeneralUtils.dpToPx(30)
    }
}
