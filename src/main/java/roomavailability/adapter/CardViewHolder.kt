/*
 * Restyles one room card by rewriting two sets of margins: those of the card's first child inside
 * the card, and those of the card itself in the list. The adapter picks a style by the card's
 * position, and may call resetTopMargin again later from layout listeners. Each method edits the
 * params in place and then reassigns them, because assigning layoutParams is what requests a new
 * layout.
 */
package roomavailability.adapter

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RoomAvailabilityOverviewItemBinding
import app.util.GeneralUtils.dpToPx
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.roomavailability.RoomNameAndId

class CardViewHolder(private val binding: RoomAvailabilityOverviewItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun resetTopMargin() {
        val params =
            binding.card.getChildAt(0).layoutParams as FrameLayout.LayoutParams
        params.setMargins(params.marginStart, 0, params.marginEnd, dpToPx(30))
        binding.card.getChildAt(0).layoutParams = params
    }

    fun applyTopCornerStyle() {
        val cardParams = binding.card.getChildAt(0).layoutParams as FrameLayout.LayoutParams
        cardParams.setMargins(
            cardParams.marginStart,
            dpToPx(30),
            cardParams.marginEnd,
            dpToPx(30)
        )

        binding.card.getChildAt(0).layoutParams = cardParams

        val layoutParams =
            binding.card.layoutParams as RecyclerView.LayoutParams
        // A -5 dp bottom margin pulls the next item up, so the two cards overlap slightly.
        layoutParams.setMargins(
            layoutParams.marginStart,
            0,
            layoutParams.marginEnd,
            dpToPx(-5)
        )
        binding.card.layoutParams = layoutParams
        binding.card.setBackgroundResource(R.drawable.card_view_top_corners_rounded)
    }

    fun applyBottomCornerStyle() {
        val cardParams = binding.card.getChildAt(0).layoutParams as FrameLayout.LayoutParams
        cardParams.setMargins(
            cardParams.marginStart,
            dpToPx(30),
            cardParams.marginEnd,
            0
        )

        binding.card.getChildAt(0).layoutParams = cardParams

        val layoutParams =
            binding.card.layoutParams as RecyclerView.LayoutParams
        layoutParams.setMargins(
            layoutParams.marginStart,
            0,
            layoutParams.marginEnd,
            dpToPx(-5)
        )
        binding.card.layoutParams = layoutParams
        binding.card.radius = dpToPx(5).toFloat()
    }

    fun resetMargins() {
        val params =
            binding.card.getChildAt(0).layoutParams as FrameLayout.LayoutParams
        // Used for middle cards; the card's own margins and background set by the other styles are
        // left as they are.
        params.setMargins(params.marginStart, 0, params.marginEnd, 0)
        binding.card.getChildAt(0).layoutParams = params
    }

    fun bindRoom(roomNameAndId: RoomNameAndId) {
        binding.room = roomNameAndId
    }

    companion object
}
