/*
 * Holder for heading and subheading items. It binds the item and the converted spacing into the
 * header layout.
 */
package app.dynamiccontent

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DynamicContentItemHeaderBinding
import app.util.ViewUtils
import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem

class HeadingViewHolder(
    viewModel: DynamicContentViewModel,
    private val binding: DynamicContentItemHeaderBinding
) : RecyclerView.ViewHolder(binding.root), ContentItemBinder {

    /**
     * The view model is set once here because the holder is reused, while the item changes on each
     * bind.
     */
    init {
        binding.viewModel = viewModel
    }

    override fun bind(item: DynamicContentItem, spacing: Int) {
        binding.item = item
        // The binding variable count receives the spacing after ViewUtils.dpToPx.
        binding.count = ViewUtils.dpToPx(spacing)
    }
}
