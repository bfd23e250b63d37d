/*
 * Holds the search card view and hands its data binding the lifecycle owner passed in by the
 * adapter, once at construction.
 */
package roomavailability.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RoomSearchCardBinding

class RoomListViewHolder(binding: RoomSearchCardBinding, lifecycleOwner: LifecycleOwner) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.lifecycleOwner = lifecycleOwner
    }
}
