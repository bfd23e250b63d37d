/*
 * Builds one week row of the timetable calendar, once, at construction. It inflates the row layout
 * into itself, then adds a card for each row item to the row's main linear layout. The public
 * constructors take either a lifecycle owner, for bindings that observe LiveData, or a fixed text
 * colour for the cards, never both.
 */
package ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding.TimetableCardBinding
import app.databinding.TimetableOverviewBinding
import app.timetable.model.Row
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.timetable.TimetableOverviewViewModel

/** One week row of the month calendar: a timetable_row_view holding one item view per day. */
class RowView private constructor(
    context: Context,
    row: Row,
    viewModel: TimetableOverviewViewModel,
    lifecycleOwner: LifecycleOwner?,
    textColor: Int?
) : LinearLayout(context) {

    constructor(context: Context, row: Row, viewModel: TimetableOverviewViewModel, textColor: Int) :
        this(context, row, viewModel, null, textColor)

    constructor(context: Context, row: Row, viewModel: TimetableOverviewViewModel, lifecycleOwner: LifecycleOwner) :
        this(context, row, viewModel, lifecycleOwner, null)

    init {
        val inflater = LayoutInflater.from(context)
        val rowBinding = DataBindingUtil.inflate<TimetableOverviewBinding>(inflater, R.layout.timetable_row_view, this, true)
        rowBinding.lifecycleOwner = lifecycleOwner
        rowBinding.setSchedule(row)
        rowBinding.setViewModel(viewModel)
        // A null rowItems list leaves the row with no cards.
        row.rowItems?.forEach { item ->
            val itemBinding = DataBindingUtil.inflate<TimetableCardBinding>(
                inflater, R.layout.timetable_overview_row_item_view, rowBinding.mainLinearLayout, false)
            itemBinding.lifecycleOwner = lifecycleOwner
            itemBinding.setEntry(item)
            itemBinding.setViewModel(viewModel)
            // Zero width with weight 1 gives every card an equal share, so with seven items each
            // gets a seventh of the row.
            itemBinding.root.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            rowBinding.mainLinearLayout.addView(itemBinding.root)
            itemBinding.executePendingBindings()
            // The colour is set after the pending bindings have run, so that binding pass cannot
            // replace it.
            textColor?.let { itemBinding.textView.setTextColor(it) }
        }
        rowBinding.executePendingBindings()
    }
}
