/*
 * Holder for link-like items such as url, phone and page. It binds each one into the url layout.
 */
package app.dynamiccontent

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DynamicContentItemUrlBinding
import app.util.ViewUtils
import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem

class LinkViewHolder(
    viewModel:DynamicContentViewModel,
    private val binding: DynamicContentItemUrlBinding
) : RecyclerView.ViewHolder(binding.root), ContentItemBinder {

    init {
        // The view model is set once per holder, not on each bind.
        binding.viewModel = viewModel
    }

    override fun bind(item: DynamicContentItem, spacing: Int) {
        binding.item = item;
        binding.position = ViewUtils.dpToPx(spacing);
        // Applies the new item and spacing right away instead of waiting for the next frame, so
        // the recycled row does not briefly show old data.
        binding.executePendingBindings();
    }
}
