package app.bindingadapters

import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.util.GeneralUtils
import com.velsazo.mijncheapp.R

/**
 * Base ViewHolder with helpers that adjust the margins of a card view.
 */
abstract class BaseCardViewHolder<B : ViewDataBinding>(
    val binding: B
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /** Bottom margin in pixels for card views. */
        private val bottomMarginPx = GeneralUtils.dpToPx(30)

        /** Overlap in pixels as a negative bottom margin, also used as corner radius. */
        private val overlapPx = GeneralUtils.dpToPx(5)
    }

    /**
     * Applies the default bottom margin defined by [bottomMarginPx]
     * to the given [cardView].
     *
     * @param cardView The card whose layout margins should be updated.
     */
    fun setBottomMargin(cardView: CardView) {
        // Set visual bottom spacing between cards
        val params = cardView.getChildAt(0).layoutParams as FrameLayout.LayoutParams
        // Top margin 0, bottom margin bottomMarginPx
        params.setMargins(params.marginStart, 0, params.marginEnd, bottomMarginPx)
        cardView.getChildAt(0).layoutParams = params
    }

    /**
     * Applies inner margins, a negative bottom margin and the top-rounded background.
     */
    fun applyTopCornerStyle(cardView: CardView) {
        val params = cardView.getChildAt(0).layoutParams as FrameLayout.LayoutParams
        // The top and bottom inner margins are both bottomMarginPx, in contrast to
        // setBottomMargin, which sets the top to 0.
        params.setMargins(params.marginStart, bottomMarginPx, params.marginEnd, bottomMarginPx)
        cardView.getChildAt(0).layoutParams = params

        val rvParams = cardView.layoutParams as RecyclerView.LayoutParams
        // The negative bottom margin makes the next card overlap this one by overlapPx.
        rvParams.setMargins(rvParams.marginStart, 0 , rvParams.marginEnd, -overlapPx)
        cardView.layoutParams = rvParams
        cardView.setBackgroundResource(R.drawable.card_view_top_corners_rounded)
    }

    /**
     * Replaces the inner bottom margin with 0 and sets the corner radius to overlapPx, so the
     * radius matches the overlap.
     */
    fun applyTopOffset(cardView: CardView, offsetY: Int) {
        val params = cardView.getChildAt(0).layoutParams as FrameLayout.LayoutParams
        params.setMargins(
            params.marginStart,        // left
            offsetY,                   // top
            params.marginEnd,          // right
            0             // bottom
        )
        cardView.getChildAt(0).layoutParams = params
        val rvParams = cardView.layoutParams as RecyclerView.LayoutParams
        rvParams.setMargins(rvParams.marginStart, 0 , rvParams.marginEnd, -overlapPx)
        cardView.layoutParams = rvParams
        cardView.radius = overlapPx.toFloat()
    }

    /**
     * Zeroes only the inner top and bottom margins; the start and end margins and the RecyclerView
     * margins stay as they are.
     */
    fun clearMargins(cardView: CardView) {
        val params = cardView.getChildAt(0).layoutParams as FrameLayout.LayoutParams
        // Set margins
        params.setMargins(params.marginStart, 0, params.marginEnd, 0)
        cardView.getChildAt(0).layoutParams = params
    }

}
