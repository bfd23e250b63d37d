/*
 * Turns a list into rows that are all inflated from one data-binding layout; setItems replaces the
 * list, and every bind sets the row item and then each extra variable stored by setExtraValue.
 */
package app.bindingadapters

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ItemAdapter<T>(private val layoutId: Int) : RecyclerView.Adapter<BindingViewHolder>() {
  private val items: MutableList<T>
  private val extraValues = SparseArray<Any>()

  private fun getItem(position: Int): T {
    return items[position]
  }

  /**
   * A null list is ignored; otherwise the elements are copied, so later edits to the caller's list
   * are not seen.
   */
  fun setItems(items: List<T>?) {
    if (items == null) return
    this.items.clear()
    this.items.addAll(items)
    notifyDataSetChanged()
  }

  /**
   * Rows already on screen keep their old values until they are rebound; reusing an id replaces
   * its value.
   */
  fun setExtraValue(bindingVar: Int, value: Any) {
    extraValues.put(bindingVar, value)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  /**
   * The layout id doubles as the view type, so onCreateViewHolder receives it as viewType.
   */
  override fun getItemViewType(position: Int): Int {
    return layoutId
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
    val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
    return BindingViewHolder(binding)
  }

  override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
    holder.bind(getItem(position))
    val keyCount = extraValues.size()
    if (keyCount > 0) {
      var i = 0
      while (i < keyCount) {
        holder.bindWithId(extraValues.keyAt(i), extraValues.valueAt(i))
        i++
      }
    }
  }

  init {
    items = ArrayList()
  }
}
