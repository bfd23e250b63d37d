/*
 * Shows the user's space check-ins in a list and keeps device alarms in step with each
 * registration's status. onViewCreated styles the refresh and progress views and fetches the
 * AlarmManager. It then builds the adapter, attaches it to the recycler view, feeds it every
 * check-in list the view model publishes, and passes it the recycler view's measured height.
 * Approved registrations emitted by the view model get an alarm scheduled, and every other
 * registration has its alarm cancelled. onResume asks the view model to reload, and onDataReady
 * scrolls back to the first item.
 */
package com.velsazo.mijnstucommapp.controller.screens.check_in.overview

import android.app.AlarmManager
import android.content.Context
import android.os.Bundle
import android.view.View
import app.bindingadapters.BaseFragment
import app.databinding.CheckInOverviewBinding
import app.util.CheckInAlarms
import app.util.ViewUtils
import checkin.list.CheckInAdapter
import com.velsazo.mijncheapp.R

class CheckInOverviewFragment
	: BaseFragment<CheckInOverviewBinding, CheckInOverviewViewModel>() {

	override fun getLayoutId() = R.layout.check_in_overview_fragment
	private var alarmManager: AlarmManager? = null

	// The listener runs each time the recycler view's layout bounds change, so the adapter always
	// receives the height measured in the latest layout pass.
	private fun setupRecyclerViewHeightListener(adapter: CheckInAdapter) {
		binding.recyclerView.addOnLayoutChangeListener { view: View, _, _, _, _, _, _, _, _ ->
			adapter.onItemSelected(view.measuredHeight)
		}
	}

	private fun createAdapter(): CheckInAdapter {
		return CheckInAdapter(viewModel).also { adapter ->
			binding.recyclerView.adapter = adapter
		}
	}

	private fun observeRegistrations(adapter: CheckInAdapter) {
		viewModel.checkIns.observe(viewLifecycleOwner) { registrations ->
			adapter.updateCheckIns(registrations)
		}

		viewModel.approvedRegistrations.observe(viewLifecycleOwner) { registration ->
			CheckInAlarms.scheduleCheckInAlarm(registration, context, alarmManager)
		}

		viewModel.nonApprovedRegistrations.observe(viewLifecycleOwner) { registration ->
			CheckInAlarms.cancelCheckInAlarm(registration, context, alarmManager)
		}
	}

	override fun onDataReady() {
		binding.recyclerView.smoothScrollToPosition(0)
	}

	override fun onResume() {
		super.onResume()

		viewModel.reloadCheckIns()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		ViewUtils.applySwipeRefreshColors(binding.refreshLayout)
		ViewUtils.setProgressBarColor(binding.pbCheckInOverview, viewModel.iconColor)

		alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager

		createAdapter().also { adapter ->
			setupRecyclerViewHeightListener(adapter)
			observeRegistrations(adapter)
		}
	}
}
