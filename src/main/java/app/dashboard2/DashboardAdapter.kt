/*
 * Feeds dashboard cards to a RecyclerView. setItems stores the box list with a leading EMPTY
 * entry, getItemViewType maps each box to an integer type, and onCreateViewHolder inflates the
 * matching data-binding layout for that type. Those two methods share the view-type integers, so a
 * new box needs a matching branch in both. Every binding gets the same DashboardViewModel, and the
 * card holders also get the LifecycleOwner; nothing is bound per position. Unknown boxes or types
 * are reported through CrashReporter and fall back to a default view instead of throwing.
 */
package app.dashboard2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.bindingadapters.SimpleViewHolder
import app.dashboard.EnrollmentViewHolder
import app.dashboard.NewsViewHolder
import app.dashboard.ResultsViewHolder
import app.dashboard.TimetableViewHolder
import app.databinding.DashboardEnrollmentProgressBinding
import app.databinding.DashboardNewsRecyclerBinding
import app.databinding.DashboardResultsCardBinding
import app.databinding.DashboardTimetableCardBinding
import app.databinding.DashboardUpdateNotificationBinding
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardBox
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel
import app.util.CrashReporter

internal class DashboardItemsAdapter(
  private val viewModel: DashboardViewModel,
  private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  companion object
  private val TAG = DashboardItemsAdapter::class.java.simpleName

  /**
   * Holds the boxes as displayed, with the EMPTY header at index 0, so each position is one more
   * than its index in the list passed to setItems.
   */
  private var items: List<DashboardBox> = emptyList()

  internal fun setItems(dashboardItems: List<DashboardBox>) {
    if (dashboardItems == items) { return }

    // Prepends EMPTY so position 0 is always the transparent header; for example, [TIMETABLE,
    // NEWS] becomes [EMPTY, TIMETABLE, NEWS], with view types 99, 2 and 4.
    items = dashboardItems.toMutableList()
      .apply { add(0, DashboardBox.EMPTY) }

    // Redraws every row, since no per-item difference is computed.
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = items.size

  override fun getItemViewType(position: Int): Int = when (val infoBox = items[position]) {
    DashboardBox.EMPTY -> 99

    DashboardBox.UPDATE_NOTIFICATION -> 0
    DashboardBox.DEPRECATED_NOTIFICATION -> 1
    DashboardBox.TIMETABLE -> 2
    DashboardBox.RESULTS -> 3
    DashboardBox.NEWS -> 4
    DashboardBox.ENROLLMENT_PROGRESS -> 5

    else -> {
      """
        $TAG _getItemViewType() - infoBox is unknown: $infoBox
      """.trimIndent()
        .also { CrashReporter.logError(it, IllegalStateException()) }

      // Falls back to type 0, so an unknown box is shown with the update-notification layout.
      0
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val context = parent.context
    val inflater = LayoutInflater.from(context)

    return when (viewType) {
      0 -> DashboardUpdateNotificationBinding.inflate(inflater, parent, false).run {
        setViewModel(this@DashboardItemsAdapter.viewModel)
        root.let(::SimpleViewHolder)
      }

      // Type 1 inflates the same layout as type 0, with the same view model.
      1 -> DashboardUpdateNotificationBinding.inflate(inflater, parent, false).run {
        setViewModel(this@DashboardItemsAdapter.viewModel)
        root.let(::SimpleViewHolder)
      }

      2 -> DashboardTimetableCardBinding.inflate(inflater, parent, false).run {
        setViewModel(this@DashboardItemsAdapter.viewModel)
        TimetableViewHolder(this, this@DashboardItemsAdapter.viewModel, this@DashboardItemsAdapter.lifecycleOwner)
      }

      3 -> DashboardResultsCardBinding.inflate(inflater, parent, false).run {
        setViewModel(this@DashboardItemsAdapter.viewModel)
        ResultsViewHolder(this, this@DashboardItemsAdapter.viewModel, this@DashboardItemsAdapter.lifecycleOwner)
      }

      4 -> DashboardNewsRecyclerBinding.inflate(inflater, parent, false).run {
        setViewModel(this@DashboardItemsAdapter.viewModel)
        NewsViewHolder(this, this@DashboardItemsAdapter.viewModel, this@DashboardItemsAdapter.lifecycleOwner)
      }

      5 -> DashboardEnrollmentProgressBinding.inflate(inflater, parent, false).run {
        setViewModel(this@DashboardItemsAdapter.viewModel)
        EnrollmentViewHolder(this, this@DashboardItemsAdapter.viewModel, this@DashboardItemsAdapter.lifecycleOwner)
      }

      // Type 99 is the EMPTY header row and only inflates a plain layout, with no binding or view
      // model.
      99 -> R.layout.recycler_item_transparent_header
        .let { inflater.inflate(it, parent, false) }
        .let(::SimpleViewHolder)

      else -> {
        """
            $TAG onCreateViewHolder: Unable to determine view type. Should never happen!! Inspection required; viewType: $viewType
          """.trimIndent()
          .also { CrashReporter.logError(it, IllegalStateException()) }

        // Shows a generic layout so the list can still render when a type has no branch here.
        R.layout.item_generic_detail
          .let { inflater.inflate(it, parent, false) }
          .let(::SimpleViewHolder)
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    /* Do nothing as binding of ViewModels for ViewHolders takes place in the ViewHolder (NOT the Adapter) */
  }
}
