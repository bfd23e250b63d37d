/*
 * Holder for image items. It binds the item and the converted spacing into the image layout.
 */
package app.dynamiccontent

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DynamicContentItemImageBinding
import app.util.ViewUtils
import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem

class ImageViewHolder(
    viewModel: DynamicContentViewModel,
    private val binding: DynamicContentItemImageBinding
) : RecyclerView.ViewHolder(binding.root), ContentItemBinder {

    /**
     * The view model is set once at creation. Only the item and spacing change when a recycled
     * holder is rebound.
     */
    init {
        binding.setViewModel(viewModel)
    }

    override fun bind(item: DynamicContentItem, spacing: Int) {
        binding.item = item
        // The spacing, after ViewUtils.dpToPx, goes into the binding variable named position.
        binding.position =
            ViewUtils.dpToPx(spacing)
    }
}
