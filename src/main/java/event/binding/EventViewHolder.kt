/*
 * Card view holder that passes a possibly null Event to its item binding for display.
 */
package event.binding

import app.bindingadapters.BaseCardViewHolder
import app.databinding.EventItemBinding
import com.velsazo.mijnstucommapp.models.event.Event

class EventViewHolder(binding: EventItemBinding) :
        BaseCardViewHolder<EventItemBinding>(binding) {
    fun bind(data: Event?) {
        binding.event = data
    }
}
