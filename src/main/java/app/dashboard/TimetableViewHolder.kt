/*
 * Builds the dashboard timetable card by hand. On each emission of timetable events, it clears the
 * container and inflates one row per event, in the order given. Before the first event of each day
 * other than today, it inserts a divider, so rows are grouped by day only when the events arrive
 * sorted. An event row shows a status note only when the event asks for one.
 */
package app.dashboard

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DashboardTimetableCardBinding
import app.databinding.TimetableEventItemBinding
import app.util.DateTimeStringUtils
import app.util.DateTimeUtil
import app.util.ViewUtils
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.controller.screens.dashboard.DashboardViewModel
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent
import com.velsazo.mijnstucommapp.models.timetable.getStatusMessageResId
import com.velsazo.mijnstucommapp.models.timetable.shouldShowStatusMessage
import org.joda.time.DateTime
import org.joda.time.LocalDate

class TimetableViewHolder(private val binding: DashboardTimetableCardBinding, private val viewModel: DashboardViewModel, lifecycleOwner: LifecycleOwner) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.lifecycleOwner = lifecycleOwner
        ViewUtils.setProgressBarColor(binding.pbDashboardTimetable, viewModel.iconColor)
        viewModel.timetableEvents.observe(lifecycleOwner, this::bindTimetable)
    }

    /**
     * The divider label is relative to the current date, as the shortFormat flag asks.
     */
    private fun addDayDivider(layout: LinearLayout, time: DateTime) {
        // Inflates against the layout to get its layout params without attaching, then adds the
        // view explicitly.
        LayoutInflater.from(layout.context).inflate(R.layout.timetable_day_divider, layout, false).apply {
            findViewById<TextView>(R.id.timetable_day_divider_text).text = DateTimeStringUtils.getDayIndicatorString(time, shortFormat = true, context = layout.context)
            layout.addView(this)
        }
    }

    fun bindTimetable(events: List<TimetableEvent>?) {
        // Clearing first keeps rows and dividers from earlier emissions out of the rebuilt list.
        binding.dashboardTimetableItems.removeAllViews()
        val inflater = LayoutInflater.from(binding.root.context)

        // Remembers the days that already have a divider. If the order is Mon, Tue, Mon, the
        // second Monday run gets no divider of its own.
        val dayDividerDays = mutableListOf<LocalDate>()

        // An event whose start date does not parse still gets a row but never a divider.
        events?.forEach { event ->
            val eventTime = DateTimeUtil.parseStringToDateTime(event.startDate)
            // Show day divider
            if (eventTime != null && !DateTimeUtil.isDateTimeToday(eventTime) && !dayDividerDays.contains(eventTime.toLocalDate())) {
                // Today's events never get a divider, so they sit at the top unlabelled when
                // listed first.
                addDayDivider(binding.dashboardTimetableItems, eventTime)
                dayDividerDays.add(eventTime.toLocalDate())
            }
            TimetableEventItemBinding.inflate(inflater, null, false).also {
                it.style = viewModel
                it.event = event
                // The status note text is looked up from a resource id only for events that need
                // it.
                if (event.shouldShowStatusMessage()) {
                    it.notesView.text = binding.root.resources.getString(event.getStatusMessageResId())
                }
                binding.dashboardTimetableItems.addView(it.root)
            }
        }
    }

}
