/*
 * Holds one result row and restyles its card by editing two sets of layout params: those of the
 * card's first child, held by the card as FrameLayout params, and those of the card itself inside
 * the RecyclerView. The two corner styles also set the card's bottom margin to -5 dp and apply a
 * background or a corner radius. The two margin methods change only the child, so a recycled
 * holder keeps those card settings until a corner style or the caller changes them. bind only
 * hands the Result to the data-binding layout.
 */
package app.results.ui2

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ResultsListItemBinding
import app.util.ViewUtils.dpToPx
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.results.Result

class ResultItemViewHolder(
    private val binding: ResultsListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val root: View = binding.root

    /**
     * Zeroes the child's top and bottom margins but keeps start and end, so the row has no
     * vertical gap inside the card.
     */
    fun clearMargins() {
        val cardViewLayoutParams =
            binding.cardView.getChildAt(0).layoutParams as FrameLayout.LayoutParams
        cardViewLayoutParams.setMargins(
            cardViewLayoutParams.marginStart, 0, cardViewLayoutParams.marginEnd,
            0)

        binding.cardView.getChildAt(0).layoutParams = cardViewLayoutParams
    }

    fun setDefaultMargins() {
        val cardViewLayoutParams =
            binding.cardView.getChildAt(0).layoutParams as FrameLayout.LayoutParams
        cardViewLayoutParams.setMargins(
            cardViewLayoutParams.marginStart, 0, cardViewLayoutParams.marginEnd,
            bottomMargin
        )

        binding.cardView.getChildAt(0).layoutParams = cardViewLayoutParams
    }

    fun setTopCornersStyle() {
        // Show with rounded top corners
        val cardViewLayoutParams =
            binding.cardView.getChildAt(0).layoutParams as FrameLayout.LayoutParams
        cardViewLayoutParams.setMargins(
            cardViewLayoutParams.marginStart, dpToPx(30),
            cardViewLayoutParams.marginEnd, dpToPx(30)
        )
        binding.cardView.getChildAt(0).layoutParams = cardViewLayoutParams

        // A -5 dp bottom margin makes the next row start 5 dp higher, so it overlaps this card's
        // lower edge.
        val parentCardViewLayoutParams = 
            binding.cardView.layoutParams as RecyclerView.LayoutParams
        parentCardViewLayoutParams.setMargins(
            parentCardViewLayoutParams.marginStart, 0, parentCardViewLayoutParams.marginEnd,
            dpToPx(-5)
        )
        binding.cardView.layoutParams = parentCardViewLayoutParams

        binding.cardView.setBackgroundResource(R.drawable.card_view_top_corners_rounded)
    }

    fun setBottomCornersStyle() {
        // Show with rounded corners
        val cardViewLayoutParams =
            binding.cardView.getChildAt(0).layoutParams as FrameLayout.LayoutParams
        cardViewLayoutParams.setMargins(
            cardViewLayoutParams.marginStart, dpToPx(30),
            cardViewLayoutParams.marginEnd, 0)
        binding.cardView.getChildAt(0).layoutParams = cardViewLayoutParams

        val parentCardViewLayoutParams =
            binding.cardView.layoutParams as RecyclerView.LayoutParams
        parentCardViewLayoutParams.setMargins(
            parentCardViewLayoutParams.marginStart, 0, parentCardViewLayoutParams.marginEnd,
            dpToPx(-5)
        )
        binding.cardView.layoutParams = parentCardViewLayoutParams

        binding.cardView.radius = dpToPx(5).toFloat()
    }
    
    fun bind(result: Result) {
        binding.result = result
    }
    
    companion object {
        /**
         * Computed once, when the companion is first used, rather than on each call.
         */
        private val bottomMargin = dpToPx(30)
    }
}
