/*
 * Binds a contact and a selected flag into a header card, gives the card its top-rounded
 * background, and flushes the bindings at once so the card is drawn up to date.
 */
package app.contacts

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContactCardBinding
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.contacts.Contact

class ContactViewHolder(private val binding: ContactCardBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(contact: Contact?, z: Boolean) {
        binding.setContact(contact)
        binding.setSelected(z)
        binding.card.setBackgroundResource(R.drawable.card_view_top_corners_rounded)
        binding.executePendingBindings()
    }
}
