/*
 * Shows a list of check-in registrations in a RecyclerView below a fixed header row at position 0.
 * updateCheckIns replaces the contents with a reversed copy of the given list and redraws every
 * row. getItemViewType gives position 0 the header type and every other position the check-in
 * type. onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills check-in
 * rows from checkIns[position - 1]. Every check-in row binding gets the adapter's view model.
 */
package checkin.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.bindingadapters.SimpleViewHolder
import app.databinding.CheckInSpaceItemBinding
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.check_in.overview.CheckInOverviewViewModel
import com.velsazo.mijnstucommapp.models.check_in.SpaceRegistration
import app.util.CrashReporter

class CheckInAdapter(
	private val viewModel: CheckInOverviewViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	private val tag = CheckInAdapter::class.java.simpleName

	private var checkIns: MutableList<SpaceRegistration> = mutableListOf()

	/**
	 * Clears and refills the internal list in reverse order, so [a, b, c] is shown as header, c,
	 * b, a. notifyDataSetChanged then rebinds all rows, since no diff is computed.
	 */
	fun updateCheckIns(checkIns: List<SpaceRegistration>) {
		this.checkIns.clear()
		this.checkIns.addAll(checkIns)
		this.checkIns.reverse()
		notifyDataSetChanged()
	}

	/**
	 * Adds one row for the header, so an empty list still shows the header (count 1).
	 */
	override fun getItemCount(): Int {
		return 1 + checkIns.size
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// View type and row both come from position, so they always agree and a header holder is
		// never cast as a check-in holder.
		val viewType = getItemViewType(position)
		when (viewType) {
			VIEW_TYPE_CHECK_IN ->
				(holder as CheckInViewHolder).bind(checkIns[position - 1])

			// The header needs no binding
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)

		return when (viewType) {
			VIEW_TYPE_HEADER -> {
				val view = inflater.inflate(R.layout.recycler_item_transparent_header, parent, false)
				SimpleViewHolder(view)
			}
			VIEW_TYPE_CHECK_IN -> {
				val binding = DataBindingUtil.inflate<CheckInSpaceItemBinding>(LayoutInflater.from(parent.context), R.layout.check_in_list_item, parent, false)
				binding.viewModel = viewModel
				CheckInViewHolder(binding)
			}
			else -> {
				CrashReporter.logError(
						tag + "onCreateViewHolder: Unable to determine view type. Should never happen! Inspection required; viewType: " + viewType,
						IllegalStateException()
				)
				val view = inflater.inflate(R.layout.item_generic_detail, parent, false)
				SimpleViewHolder(view)
			}
		}
	}

	fun onItemSelected(position: Int) {
	}

	override fun getItemViewType(position: Int): Int {
		return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_CHECK_IN
	}

	companion object {
		private const val VIEW_TYPE_HEADER = 0
		private const val VIEW_TYPE_CHECK_IN = 1
	}
}
