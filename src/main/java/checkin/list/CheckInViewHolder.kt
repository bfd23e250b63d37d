/*
 * Holds one check-in row; binding sets the given registration on the data-binding layout,
 * replacing the one shown before.
 */
package checkin.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckInSpaceItemBinding
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration

class CheckInViewHolder(private val binding: CheckInSpaceItemBinding) : RecyclerView.ViewHolder(binding.root) {

	fun bind(registration: SpaceRegistration) {
		binding.spaceRegistration = registration
	}
}
