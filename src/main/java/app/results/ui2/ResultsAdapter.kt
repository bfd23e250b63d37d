/*
 * Feeds a results list to a RecyclerView. Position 0 is a transparent toolbar spacer, position 1
 * holds the tabs or an empty stub, and every later position maps to itemList at position minus 2.
 * setData flattens a date-to-results map into that list, and getItemViewType reads each entry's
 * index as its view type, which onCreateViewHolder and onBindViewHolder dispatch on. The first and
 * last list rows get special layouts and are kept out of recycling. The last result is stretched
 * toward the offset given to setHeight by layout listeners that share heightDelta.
 */
package app.results.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.bindingadapters.IndexedValue
import app.bindingadapters.SimpleViewHolder
import app.databinding.ResultsCardSearchTabsBinding
import app.databinding.ResultsListItemBinding
import app.databinding.ResultsOverviewHeaderBinding
import app.util.CrashReporter
import com.velsazo.mijncheapp.BR
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.results.overview.ResultsOverviewViewModel
import com.velsazo.mijnstucommapp.models.results.Result
import java.util.Collections
import org.joda.time.DateTime

class ResultsOverviewAdapter(
    private val viewModel: ResultsOverviewViewModel,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<ViewHolder>() {

    companion object

    private val TAG: String = ResultsOverviewAdapter::class.java.simpleName

    /**
     * Each entry pairs a view type with its payload: 2 with a DateTime header, 3 with a Result.
     */
    private val itemList: MutableList<IndexedValue<Any>> = ArrayList()

    /**
     * Set only by setHeight; the last result's bottom is compared against it to decide how much to
     * stretch that item.
     */
    private var scrollOffset = 0
    /**
     * Written by the root layout listener and read by the global layout listener; it starts at 0,
     * which the global listener treats like a negative gap.
     */
    private var heightDelta = 0

    private fun attachGlobalLayoutListener(item: ResultItemViewHolder) {
        item.root.rootView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on its first call, so each bind of a last item adjusts it once and adds
                // a fresh listener.
                item.root.rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (heightDelta > 0) {
                    // With heightDelta 200 and a measured height of 300, the minimum height
                    // becomes 500.
                    item.root.minimumHeight = item.root.measuredHeight + heightDelta
                } else {
                    item.setDefaultMargins()
                }
            }
        })
    }

    private fun attachLayoutChangeListener(item: ResultItemViewHolder) {
        // Unlike the other listeners this one is never removed, so the height is recomputed after
        // every layout of the item.
        item.root.addOnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int,
                                              bottom: Int, oldLeft: Int, oldTop: Int,
                                              oldRight: Int, oldBottom: Int ->
            adjustItemHeight(
                item,
                v,
                left,
                top,
                right,
                bottom,
                oldLeft,
                oldTop,
                oldRight,
                oldBottom
            )
        }
    }

    private fun adjustItemHeight(
        item: ResultItemViewHolder, v: View?, left: Int, top: Int,
        right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val bottomPos = item.root.bottom
        // This is the gap between the offset and the item's bottom within its parent. With an
        // offset of 1200 and a bottom of 1000 it is 200, so a measured height of 300 grows to 500.
        val delta = scrollOffset - bottomPos
        // Only a positive gap is added. With an offset of 800 and a bottom of 1000, delta is
        // -200 and the height stays at the measured height.
        val newHeight: Int =
                if (delta > 0) {
                    item.root.measuredHeight + delta
                } else {
                    item.root.measuredHeight
                }

        item.root.minimumHeight = newHeight
        item.root.layoutParams.height = newHeight
        item.setTopCornersStyle()
    }

    private fun attachRootLayoutListener(item: ResultItemViewHolder) {
        item.root.rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            // Observe root layout changes to get final bottom bounds
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // One-shot: removed before reading bounds, so only the first root layout after
                // binding sets heightDelta.
                item.root.rootView.removeOnLayoutChangeListener(this)
                val bottomPos = item.root.bottom
                // A negative value means the item's bottom is already below the offset, so default
                // margins are applied instead of stretching.
                heightDelta = scrollOffset - bottomPos
                if (heightDelta < 0) {
                    item.setDefaultMargins()
                }
            }
        })
    }

    private fun getItemAt(position: Int): Any {
        // The two leading positions have no entry, so position 2 reads itemList[0].
        return itemList[position - 2].value
    }

    private fun isFirstItem(holder: ViewHolder): Boolean {
        // Position 2 is the first list entry after the toolbar and tabs rows.
        return holder.adapterPosition == 2
    }

    private val RecyclerView.ViewHolder.isLastItem: Boolean
        get() = adapterPosition - itemList.size == 1

    private fun bindDateHeader(holder: ViewHolder, position: Int) {
        // The type check guards the DateTime cast; an empty list leaves the holder untouched.
        if (holder is DateHeaderViewHolder && itemList.isNotEmpty()) {
            holder.bindDate((getItemAt(position) as DateTime))
            if (isFirstItem(holder)) {
                holder.applyFirstItemLayout()
                holder.setIsRecyclable(false)
            } else {
                // Resetting on every bind stops a reused holder from keeping layout changes from
                // an earlier position.
                holder.applyDefaultLayout()
            }
        }
    }

    private fun bindResultItem(
            holder: ViewHolder,
            position: Int) {
        if (holder is ResultItemViewHolder && itemList.isNotEmpty()) {

            holder.bind(getItemAt(position) as Result)
            // Cases are checked most specific first. A single result is both first and last, so it
            // gets the stretching listener instead of the bottom-corner style.
            if (isFirstItem(holder) && holder.isLastItem) {
                attachLayoutChangeListener(holder)
                holder.setIsRecyclable(false)
            } else if (isFirstItem(holder)) {
                holder.setBottomCornersStyle()
                holder.setIsRecyclable(false)
            } else if (holder.isLastItem) {
                // The root listener stores the gap in heightDelta, which the global listener reads
                // to grow the item or restore default margins.
                attachGlobalLayoutListener(holder)
                attachRootLayoutListener(holder)
                holder.setIsRecyclable(false)
            } else {
                // A holder earlier marked as first or last can be rebound here, so it is made
                // recyclable again and its margins are cleared.
                holder.setIsRecyclable(true)
                holder.clearMargins()
            }
        }
    }

    override fun getItemCount(): Int {
        return if (itemList.isNotEmpty()) {
            itemList.size + 2
        } else 2 // 2 items = header of the top tabs + holder of the top tabs
    }

    override fun getItemViewType(position: Int): Int {
        // Besides position 0, i stays 0 only for positions past 1 while the list is empty, which
        // getItemCount rules out.
        var i = 0
        when(position) {
            0 -> i = 0
            // Position 1 shows the tabs when the current tab has results or the list is filled,
            // and the empty stub type -1 otherwise.
            1 -> i = if(viewModel.hasResultsForCurrentTab() || itemList.isNotEmpty()) 1 else -1
            else -> if(itemList.isNotEmpty()) i = itemList[position - 2].index
        }
        return i
    }

    fun setData(resultMap: Map<DateTime, List<Result>>) {
        // Dates are sorted newest first. With month headers on, each date adds a type 2 header
        // entry followed by its results as type 3 entries, so a date with an empty list still adds
        // its header.
        val unMutableSortedDates = resultMap.keys.toTypedArray().apply {
            sortWith(Collections.reverseOrder())
        }
        itemList.clear()
        for (key in unMutableSortedDates) {

            if (viewModel.shouldShowMonthHeaders()) {
                itemList.add(IndexedValue(2, key))
            }

            resultMap[key]?.forEach {
                itemList.add(IndexedValue(3, it))
            }
        }
        // The whole list is rebuilt, so every row is rebound.
        notifyDataSetChanged()
    }

    fun setHeight(
            offset: Int
    ) {
        // Only stores the offset; it takes effect at the next layout handled by a last item's
        // listeners.
        this.scrollOffset = offset
    }

    override fun onBindViewHolder(holder: ViewHolder, strPosition: Int) {
        // The type and the item both come from strPosition, so they always agree.
        when (getItemViewType(strPosition)) {
            // Types 0, 1 and -1 fall through without binding; their holders are fully set up when
            // created.
            2 -> bindDateHeader(holder, strPosition)
            3 -> bindResultItem(holder, strPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> { // Toolbar
                val view: View = inflater.inflate(
                    R.layout.recycler_item_transparent_header,
                    parent,
                    false
                )
                SimpleViewHolder(view)
            }
            1 -> { // Tabs
                val binding: ResultsCardSearchTabsBinding =
                        ResultsCardSearchTabsBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )

                // 58 is the binding variable id of the view model
                binding.setVariable(BR.viewModel, viewModel)
                // Only the tabs holder also receives the lifecycle owner.
                TabsViewHolder(binding, viewModel, lifecycleOwner)
            }
            3 -> { // Result
                val binding: ResultsListItemBinding =
                        ResultsListItemBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                        )

                binding.setVariable(BR.viewModel, viewModel)
                ResultItemViewHolder(binding)
            }
            2 -> {
                // Header
                val binding: ResultsOverviewHeaderBinding =
                        ResultsOverviewHeaderBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                        )

                binding.setVariable(BR.viewModel, viewModel)
                DateHeaderViewHolder(binding)
            }
            -1 -> {
                // Empty Stub
                val view: View = inflater.inflate(
                        R.layout.item_generic_detail,
                        parent,
                        false
                )

                SimpleViewHolder(view, true)
            }
            else -> {
                // An unknown type is logged and answered with a generic view holder rather than
                // throwing.
                CrashReporter.logError(
                    TAG + "onCreateViewHolder: Unable to determine view type. " +
                            "Should never happen!! Inspection required; " +
                            "viewType: $viewType",
                    IllegalStateException()
                )

                val view: View = inflater.inflate(
                        R.layout.item_generic_detail,
                        parent,
                        false
                )
                SimpleViewHolder(view)
            }
        }
    }
}
