/*
 * Holder for text items and for any item type the adapter doesn't recognize.
 */
package app.dynamiccontent

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DynamicContentTextBinding
import app.util.ViewUtils
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem

class TextViewHolder(
    private val binding: DynamicContentTextBinding
) : RecyclerView.ViewHolder(binding.root), ContentItemBinder {

    override fun bind(item: DynamicContentItem, spacing: Int) {
        binding.contentItem = item;
        // The spacing, after ViewUtils.dpToPx, goes into the variable named position.
        binding.position = ViewUtils.dpToPx(spacing);
    }
}
