/*
 * Pages a ViewPager through months, one CalendarMonthView per page. populateDates fills one date
 * per month around a given date. scrollToDate maps a date to the page of its month and hands that
 * index to the view model.
 */
package app.timetable.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import com.velsazo.mijnstucommapp.controller.screens.timetable.TimetableOverviewViewModel
import com.velsazo.mijnstucommapp.controller.screens.timetable.calendar_manager.CalendarMonthView
import org.joda.time.DateTime

class TimetablePagerAdapter(
    private val viewModel: TimetableOverviewViewModel,
    private val lifecycleOwner: LifecycleOwner) : PagerAdapter() {
    private val dates = mutableListOf<DateTime>()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount() = dates.size

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Each page is built from its position alone.
        val totalWeekView = CalendarMonthView(container.context, position, viewModel, lifecycleOwner)
        container.addView(totalWeekView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))

        return totalWeekView
    }

    fun scrollToDate(dateTime: DateTime): Int {
        // If no entry shares the year and month, the result stays -1 and is still passed to the
        // view model.
        var position = dates.indexOf(dateTime)

        // The last date that matches on both values wins
        dates.forEachIndexed { index, date ->
            if (date.getYear() == dateTime.getYear() && date.getMonthOfYear() == dateTime.getMonthOfYear()) {
                position = index
            }
        }

        viewModel.setInitialPosition(position)
        return position
    }

    fun populateDates(dateTime: DateTime) {
        var from = dateTime.minusYears(5)
        val to = dateTime.plusYears(5)

        // Appends one date per month from five years before up to, but not including, five years
        // after: 120 entries. The day of month can only drop, for example a start on the 31st
        // becomes the 30th after the first 30-day month.
        while (from.getMillis() < to.getMillis()) {
            dates.add(from)
            from = from.plusMonths(1)
        }

        notifyDataSetChanged()
    }
}
