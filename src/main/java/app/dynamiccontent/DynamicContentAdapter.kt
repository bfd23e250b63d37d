/*
 * Turns a list of DynamicContentItem into RecyclerView rows. Each item's type string picks one of
 * four view holders, and unknown types fall back to text. Every holder implements
 * ContentItemBinder, so binding goes through one call that also passes a top spacing in dp. The
 * spacing is worked out from the item and the item before it.
 */
package app.dynamiccontent

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DynamicContentItemHeaderBinding
import app.databinding.DynamicContentItemImageBinding
import app.databinding.DynamicContentItemUrlBinding
import app.databinding.DynamicContentTextBinding
import com.velsazo.mijnstucommapp.controller.screens.dynamiccontent.DynamicContentViewModel
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem

class DynamicContentAdapter(
    private val viewModel: DynamicContentViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<DynamicContentItem> = emptyList()

    /**
     * Replaces the whole list and redraws every row. A full refresh also recomputes each row's
     * spacing, which depends on the row before it.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(dynamicContent: List<DynamicContentItem>) {
        items = dynamicContent
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Heading and subheading share one layout. The link layout covers url, mailto, phone, address,
     * whatsapp_button and page.
     */
    override fun getItemViewType(position: Int): Int = when (items[position].type) {
        "text" -> VIEW_TYPE_TEXT
        "heading", "subheading" -> VIEW_TYPE_HEADING
        "image" -> VIEW_TYPE_IMAGE
        "url",
        "mailto",
        "phone",
        "address",
        "whatsapp_button",
        "page" -> VIEW_TYPE_LINK

        else -> VIEW_TYPE_TEXT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Only holders that implement ContentItemBinder get bound. Each holder this adapter
        // creates implements it.
        if (holder is ContentItemBinder) {
            val spacing = getItemSpacing(item, position)
            (holder as ContentItemBinder).bind(item, spacing)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any view type not matched here, including VIEW_TYPE_TEXT, gets a TextViewHolder.
        return when (viewType) {
            VIEW_TYPE_IMAGE -> ImageViewHolder(
                viewModel,
                DynamicContentItemImageBinding.inflate(inflater, parent, false)
            )

            VIEW_TYPE_LINK -> LinkViewHolder(
                viewModel,
                DynamicContentItemUrlBinding.inflate(inflater, parent, false)
            )

            VIEW_TYPE_HEADING -> HeadingViewHolder(
                viewModel,
                DynamicContentItemHeaderBinding.inflate(inflater, parent, false)
            )

            else -> TextViewHolder(DynamicContentTextBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Get the spacing in dp for the item.
     * @param item The item to get the spacing for.
     * @param position The position of the item.
     */
    private fun getItemSpacing(item: DynamicContentItem, position: Int): Int {
        // Images are checked before the first-item rule. An image at position 0 gets 0, and an
        // image anywhere else gets 20.
        if (item.type == "image") return if (position == 0) 0 else 20;

        // Check the first item separately.
        if (position == 0) return 30;

        // Headings get extra spacing unless they directly follow another heading.
        val isHeading = item.type == "heading" || item.type == "subheading"
        // Position is at least 1 here, so the previous item exists. A heading after text gets 40,
        // a heading after a heading gets 20, and text after anything gets 20.
        return when (items[position - 1].type) {
            "subheading", "heading" -> 20;
            else -> if (isHeading) 40 else 20;
        }
    }

    companion object {
        /**
         * The values only need to be distinct, since getItemViewType and onCreateViewHolder use
         * them to choose a holder.
         */
        private const val VIEW_TYPE_HEADING = 1
        private const val VIEW_TYPE_TEXT = 2
        private const val VIEW_TYPE_IMAGE = 3
        private const val VIEW_TYPE_LINK = 4
    }
}
