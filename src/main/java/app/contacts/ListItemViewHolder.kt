/*
 * Holds one contact row and reshapes its card for its place in a group. Each layout method
 * rewrites the margins of the card's first child, and some also change the card's own margins,
 * corners or background. The adapter picks one of them on each bind to set the row's shape.
 */
package app.contacts

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContactsOverviewBinding3
import app.util.GeneralUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.contacts.Contact

class ListItemViewHolder(private val binding: ContactsOverviewBinding3) : RecyclerView.ViewHolder(binding.root) {
    val root: View = binding.root


    fun applyBottomCorners() {
        // The card's first child must have FrameLayout params, or this cast throws.
        val params = binding.card.getChildAt(0)
            .layoutParams as FrameLayout.LayoutParams
        params.setMargins(params.marginStart, 0, params.marginEnd, GeneralUtils.dpToPx(30))
        binding.card.getChildAt(0).layoutParams = params

        binding.card.setBackgroundResource(R.drawable.card_view_bottom_corners_rounded)
    }

    fun applyMiddleLayout() {
        val params = binding.card.getChildAt(0)
            .layoutParams as FrameLayout.LayoutParams
        params.setMargins(params.marginStart, GeneralUtils.dpToPx(30), params.marginEnd, GeneralUtils.dpToPx(30))
        binding.card.getChildAt(0).layoutParams = params

        val cardParams = binding.card.layoutParams as RecyclerView.LayoutParams
        // The card gets a -5 dp bottom margin, so the next item starts 5 dp higher.
        cardParams.setMargins(cardParams.marginStart, 0, cardParams.marginEnd, GeneralUtils.dpToPx(-5))
        binding.card.layoutParams = cardParams

        binding.card.setBackgroundResource(R.drawable.card_view_top_corners_rounded)
    }

    fun applyTopLayout() {
        val params = binding.card.getChildAt(0)
            .layoutParams as FrameLayout.LayoutParams
        params.setMargins(params.marginStart, GeneralUtils.dpToPx(30), params.marginEnd, 0)
        binding.card.getChildAt(0).layoutParams = params

        val cardParams = binding.card.layoutParams as RecyclerView.LayoutParams
        cardParams.setMargins(cardParams.marginStart, 0, cardParams.marginEnd, GeneralUtils.dpToPx(-5))
        binding.card.layoutParams = cardParams

        // Unlike the other variants, the top layout sets a corner radius instead of a background
        // drawable.
        binding.card.radius = GeneralUtils.dpToPx(5).toFloat()
    }

    fun resetLayout() {
        val params = binding.card.getChildAt(0)
            .layoutParams as FrameLayout.LayoutParams
        // Only the inner margins are cleared; the card's own margins and background stay as they
        // were last set.
        params.setMargins(params.marginStart, 0, params.marginEnd, 0)
        binding.card.getChildAt(0).layoutParams = params
    }

    fun bind(contact: Contact?, z: Boolean) {
        binding.setContact(contact)
        // The flag goes into the binding's isLoading variable; the adapter passes whether the row
        // is last.
        binding.setIsLoading(z)
    }

}
