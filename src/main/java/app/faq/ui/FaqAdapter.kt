/*
 * Shows FAQ entries as cards under a transparent header row and stretches the final card so the
 * list reaches the bottom of the viewport. setItems keeps only text-type entries, position 0 is
 * the header, and each later position p binds faqList[p - 1]. bindItem chooses a style by
 * position. For the final card it attaches layout listeners that compare the card's bottom with
 * viewportHeight, then grow its minimum height or add a bottom margin. viewportHeight is set by
 * the caller, and both listeners of the final card rewrite bottomGap.
 */
package app.faq.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FaqListItemBinding
import app.bindingadapters.SimpleViewHolder
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.faq.FaqViewModel
import com.velsazo.mijnstucommapp.models.content.DynamicContentItem

class FaqAdapter(private val viewModel: FaqViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val faqList = mutableListOf<DynamicContentItem>()
    /**
     * Height the final card is stretched to reach. While it stays 0 every gap is negative, so the
     * listeners only add the bottom margin and never grow the card.
     */
    var viewportHeight: Int = 0
    private var bottomGap = 0
    private var globalLayoutView: View? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var rootLayoutView: View? = null
    private var rootLayoutListener: View.OnLayoutChangeListener? = null

    /**
     * One extra row for the header, so an empty or null list still shows the header.
     */
    override fun getItemCount(): Int = faqList.size + 1

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            else -> 1
        }
    }

    fun setItems(list: List<DynamicContentItem>?) {
        faqList.clear()
        list?.let {
            // filterNot on type != "text" keeps only entries whose type is exactly "text". A null
            // list leaves just the header.
            faqList.addAll(it.filterNot { it.type != "text" })
        }

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the position argument, as the item does, to skip the header.
        if (getItemViewType(position) == 1) {
            bindItem(holder, position)
        }
    }

    /**
     * This listener is added on every bind; the one from the previous bind is removed first.
     */
    private fun attachGlobalLayoutListener(item: FaqViewHolder) {
        globalLayoutListener?.let { globalLayoutView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // The gap of this pass: the card grows once to the viewport's bottom, then stays.
            bottomGap = viewportHeight - item.getRootView().bottom
            if (bottomGap > 0) {
                // Example: with viewportHeight 1800 and a bottom of 1500 the gap is 300, so a card
                // measured at 400 gets a minimum height of 700 and ends at 1800.
                item.getRootView().minimumHeight = item.getRootView().measuredHeight + bottomGap
            } else {
                item.applyBottomMargin()
            }
        }
        // item.getRootView() is the holder's own root, while the trailing rootView is the top of
        // the window's view hierarchy. The listener therefore fires on any layout pass of the
        // screen, not only of this card.
        val view = item.getRootView().rootView
        globalLayoutView = view
        globalLayoutListener = listener
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    private fun attachLayoutChangeListener(item: FaqViewHolder) {
        // Set once: setting the margins asks for a new layout, so doing it in the listener loops.
        item.applyTopMargin()
        item.getRootView().addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val bottom = item.getRootView().bottom

            val gap = viewportHeight - bottom
            if (gap > 0) {
                item.getRootView().minimumHeight = item.getRootView().measuredHeight + gap
            }
        }
    }

    private fun attachRootLayoutListener(item: FaqViewHolder) {
        rootLayoutListener?.let { rootLayoutView?.removeOnLayoutChangeListener(it) }
        // Handles only overflow: when the card already ends below viewportHeight it moves the
        // inner spacing to the bottom margin. A positive gap is left to the global layout
        // listener.
        val listener = View.OnLayoutChangeListener { _: View?, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int ->
            val bottom = item.getRootView().bottom
            bottomGap = viewportHeight - bottom

            if (bottomGap < 0) {
                item.applyBottomMargin()
            }
        }
        val view = item.getRootView().rootView
        rootLayoutView = view
        rootLayoutListener = listener
        view.addOnLayoutChangeListener(listener)
    }

    private fun isFirstItem(holder: RecyclerView.ViewHolder): Boolean {
        return holder.adapterPosition == 1
    }

    private fun isLastItem(holder: RecyclerView.ViewHolder): Boolean {
        // True when adapterPosition equals faqList.size. With 3 entries the count is 4 and the
        // last card sits at position 3.
        return holder.adapterPosition - faqList.size == 0
    }

    private fun bindItem(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is FaqViewHolder && faqList.isNotEmpty()) {
            val mItem = faqList[i - 1]

            holder.bind(mItem)

            // A single entry is both first and last, so its case must come first, or the
            // first-card branch would take it.
            when {
                isFirstItem(holder) && isLastItem(holder) -> {
                    attachLayoutChangeListener(holder)
                    // Cards with special margins and listeners are kept out of the recycled pool
                    // so they are not reused for another position.
                    holder.setIsRecyclable(false)
                }
                holder.bindingAdapterPosition == 1 -> {
                    holder.applyHeaderStyle()
                    holder.setIsRecyclable(false)
                }
                isLastItem(holder) -> {
                    attachGlobalLayoutListener(holder)
                    attachRootLayoutListener(holder)
                    holder.setIsRecyclable(false)
                }
                else -> {
                    holder.resetMargins()
                    holder.setIsRecyclable(true)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                SimpleViewHolder(
                        inflater.inflate(
                                R.layout.recycler_item_transparent_header,
                                parent,
                                false))
            }
            1 -> {
                val binding = FaqListItemBinding.inflate(
                        inflater,
                        parent,
                        false)

                binding.viewModel = viewModel

                FaqViewHolder(binding)
            }
            else -> {
                SimpleViewHolder(
                        inflater.inflate(R.layout.item_generic_detail,
                        parent,
                        false))
            }
        }
    }
}
