/*
 * Wraps one data-binding row for a RecyclerView: bind sets the row item under a fixed variable id,
 * and bindWithId sets any variable and applies it immediately.
 */
package app.bindingadapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
  fun bind(item: Any?) {
    // Binding variable id used for the row item
    bindWithId(23, item)
  }

  fun bindWithId(bindingVar: Int, item: Any?) {
    binding.setVariable(bindingVar, item)
    binding.executePendingBindings()
  }
}
