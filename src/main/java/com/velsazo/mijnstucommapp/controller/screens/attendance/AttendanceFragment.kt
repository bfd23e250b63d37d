/*
 * Sets up the attendance screen: it binds AttendanceViewModel, gives the recent-absences list an
 * ItemAdapter that also receives the view model as an extra binding value, and colours the
 * swipe-refresh and progress bar. The companion's @JvmStatic helpers work on views passed in from
 * outside. submitAbsences pushes a list into the adapter that onViewCreated installed,
 * formatPercentage renders a LiveData value as text, and attachMarkerLayoutListener places a
 * minimum-percentage marker along its parent's width.
 */
package com.velsazo.mijnstucommapp.controller.screens.attendance

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.bindingadapters.BaseFragment
import app.bindingadapters.ItemAdapter
import app.databinding.AttendanceBinding
import app.util.ViewUtils.applySwipeRefreshColors
import app.util.ViewUtils.setProgressBarColor
import app.util.NumberFormatter
import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.config.ConfigProviderAttendance
import com.velsazo.mijnstucommapp.models.attendance.AttendanceInfo

class AttendanceFragment : BaseFragment<AttendanceBinding, AttendanceViewModel>() {

    override fun getLayoutId() = R.layout.attendance_fragment

    /**
     * Scrolls the content back to the top each time onDataReady runs.
     */
    override fun onDataReady() {
        binding.svAttendance.smoothScrollTo(0, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val absencesAdapter = ItemAdapter<AttendanceInfo>(layoutId = R.layout.attendance_list_item_recent_absence)
        // data-binding variable id of the item's view model
        absencesAdapter.setExtraValue(58, viewModel)
        binding.rvRecentAbsences.adapter = absencesAdapter
        // The list is inside a scroll view, so its own nested scrolling is turned off and it
        // scrolls along with the outer view.
        binding.rvRecentAbsences.isNestedScrollingEnabled = false

        applySwipeRefreshColors(binding.srlAttendance)
        setProgressBarColor(binding.pbAttendance, viewModel.iconColor)
    }

    companion object {
        @JvmStatic
        fun submitAbsences(recycler: RecyclerView, absences: List<AttendanceInfo>?) {
            @Suppress("UNCHECKED_CAST")
            val adapter = recycler.adapter as ItemAdapter<AttendanceInfo>?
            adapter?.apply { setItems(absences) }
        }

        @JvmStatic
        fun formatPercentage(view: TextView, percentage: MutableLiveData<Double>) {
            // The decimal count comes from config, and "%%" adds a literal percent sign, so a
            // formatted "75" is shown as "75%".
            view.text = String.format("%s%%", NumberFormatter.formatNumber(percentage.getValue(), ConfigProviderAttendance.numberOfDecimalsInPercentages))
        }

        @JvmStatic
        fun attachMarkerLayoutListener(markerLayout: View, minimumPercentage: Int?) {
            // With no minimum, no listener is added and the marker keeps its layout position.
            if (minimumPercentage == null) return

            val containerLayout = markerLayout.parent as View
            // The parent's width is only known after layout, so the marker is placed again on
            // every layout change of the parent. Each call adds one more listener.
            containerLayout.addOnLayoutChangeListener { v, l, t, r, b, oldLeft, oldTop, oldRight, oldBottom ->
                positionMarker(minimumPercentage, markerLayout, v, l, t, r, b, oldLeft, oldTop, oldRight, oldBottom)
            }
        }

        private fun positionMarker(minimumPercentage: Int, markerLayout: View, v: View, l: Int, t: Int, r: Int, b: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // The offset is a share of the parent width, and values above 98 are clamped to 99. On
            // a 400px container, 75 gives 300px, while 100 gives 396px instead of 400px.
            markerLayout.translationX = (if (minimumPercentage > 98) 99f else minimumPercentage.toFloat()) * v.width / 100
        }
    }
}
