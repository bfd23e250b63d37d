/*
 * Displays the details of a single TimetableEvent passed in the fragment arguments under "event".
 * onViewCreated hands the event to the view model and then attaches two ItemAdapters: one for
 * generic detail rows and one for staff members. The companion functions are exposed as static
 * methods for filling the staff list and toggling a view's height.
 */
package com.velsazo.mijnstucommapp.controller.screens.timetable.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.TimetableDetailBinding

import app.bindingadapters.BaseFragment
import app.bindingadapters.DetailItem
import app.bindingadapters.ItemAdapter

import com.velsazo.mijncheapp.R
import com.velsazo.mijnstucommapp.models.staffmembers.StaffMember
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent

class TimetableDetailFragment : BaseFragment<TimetableDetailBinding, TimetableDetailViewModel>() {

    private fun setupAdapters() {
        val adapter = ItemAdapter<DetailItem>(R.layout.item_generic_detail)
        adapter.setExtraValue(58, viewModel)
        binding.listView.adapter = adapter
        // Nested scrolling is turned off on both lists, so neither list handles nested scroll on
        // its own.
        binding.listView.isNestedScrollingEnabled = false

        val staffMemberAdapter = ItemAdapter<StaffMember>(R.layout.lecturer_info_list_item)
        staffMemberAdapter.setExtraValue(58, viewModel)
        binding.secondListView.adapter = staffMemberAdapter
        binding.secondListView.isNestedScrollingEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument yields null, and the view model then produces no rows. A stored value
        // of another type throws ClassCastException.
        val event = arguments?.getSerializable("event") as TimetableEvent?
        viewModel.setTimetableEvent(event)
        setupAdapters()
    }

    override fun getLayoutId() = R.layout.timetable_event_detail_layout

    companion object {

        @JvmStatic
        fun updateStaffMembers(recyclerView: RecyclerView, list: List<StaffMember>?) {
            (recyclerView.adapter as ItemAdapter<StaffMember>).setItems(list)
        }

        @JvmStatic
        fun setWrapContentHeight(view: View, wrap: Boolean) {
            // Mutates the view's existing layout params, then reassigns them so the new height is
            // applied.
            val lp = view.layoutParams
            lp.height = if (wrap) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            view.layoutParams = lp
        }
    }
}
