/*
 * Binds a day-header row. It stores the event in the binding and sets the selected flag from the
 * event description. It then applies the bindings immediately, so the row is up to date before it
 * is drawn.
 */
package timetable

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent
import app.databinding.TimetableNewDayHeaderBinding

class TimetableHeaderViewHolder(
    private val binding: TimetableNewDayHeaderBinding,
    lifecycleOwner: LifecycleOwner?
) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.lifecycleOwner = lifecycleOwner
    }
    fun bind(timetableEvent: TimetableEvent) {
        binding.event = timetableEvent
        val description = timetableEvent.description

        // The flag is set for every bind, so a recycled header shows its own state.
        if (!description.isNullOrEmpty() &&
            (description == "TT_EVENT_NO_EVENTS" || description == "TT_EVENT_PREVIOUS_ITEM_IS_TIMETABLE_EVENT")) {
            // Only the two listed descriptions select the header; a null, empty or any other
            // description deselects it.
            binding.setSelected(true)
        } else {
            binding.setSelected(false)
        }
        binding.executePendingBindings()
    }
}
