/*
 * Shared contract that lets the adapter bind any item holder with its item and spacing.
 */
package app.dynamiccontent

import com.velsazo.mijnstucommapp.models.content.DynamicContentItem

interface ContentItemBinder {
    fun bind(item: DynamicContentItem, spacing: Int)
}
